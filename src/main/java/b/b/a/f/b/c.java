package b.b.a.f.b;

class c {
    /**
     * Indexed by the ordinal of b.b.a.f.a.b_2; a slot left 0 matches none of the case values 1 to
     * 4.
     */
    static final int[] $SwitchMap$b$b$a$f$a$b_2 = new int[b.b.a.f.a.b_2.values().length];

    static {
        // Each constant is guarded on its own, so a missing one leaves only its own slot at 0.
        try {
            $SwitchMap$b$b$a$f$a$b_2[b.b.a.f.a.b_2.NUMERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$b$a$f$a$b_2[b.b.a.f.a.b_2.ALPHANUMERIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$b$a$f$a$b_2[b.b.a.f.a.b_2.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$b$b$a$f$a$b_2[b.b.a.f.a.b_2.KANJI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
