package androidx.fragment.app;

public class BackStackRecord {}
