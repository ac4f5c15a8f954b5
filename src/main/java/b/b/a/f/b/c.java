package b.b.a.f.b;

import com.google.zxing.qrcode.decoder.Mode;

class c {
    /**
     * Indexed by the ordinal of the QR code Mode; a slot left 0 matches none of the case values
     * 1 to 4.
     */
    static final int[] $SwitchMap$com$google$zxing$qrcode$decoder$Mode = new int[Mode.values().length];

    static {
        // Each constant is guarded on its own, so a missing one leaves only its own slot at 0.
        try {
            $SwitchMap$com$google$zxing$qrcode$decoder$Mode[Mode.NUMERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$zxing$qrcode$decoder$Mode[Mode.ALPHANUMERIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$zxing$qrcode$decoder$Mode[Mode.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$zxing$qrcode$decoder$Mode[Mode.KANJI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
