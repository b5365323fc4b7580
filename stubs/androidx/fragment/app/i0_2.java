package androidx.fragment.app;

public class i0_2 extends FragmentManager {}
