package androidx.fragment.app;

public class p_2 {}
