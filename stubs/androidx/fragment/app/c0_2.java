package androidx.fragment.app;

public class c0_2 { public static final class a_2 {} }
