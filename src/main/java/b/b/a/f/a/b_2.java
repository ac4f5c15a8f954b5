package b.b.a.f.a;

/**
 * QR code data modes.
 */
public enum b_2 {
    NUMERIC, ALPHANUMERIC, BYTE, KANJI
}
