package androidx.fragment.app;

public class a0_2 {}
