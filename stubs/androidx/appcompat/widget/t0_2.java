package androidx.appcompat.widget;

public class t0_2 {}
