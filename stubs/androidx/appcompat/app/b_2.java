package androidx.appcompat.app;

public class b_2 {}
