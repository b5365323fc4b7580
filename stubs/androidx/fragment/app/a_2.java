package androidx.fragment.app;

public class a_2 extends BackStackRecord {}
