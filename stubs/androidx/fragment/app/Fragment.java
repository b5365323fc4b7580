package androidx.fragment.app;

public class Fragment extends p_2 {}
