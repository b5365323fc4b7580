package androidx.fragment.app;

public class FragmentManager { public abstract static class l_2 {} }
