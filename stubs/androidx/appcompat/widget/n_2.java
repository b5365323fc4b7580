package androidx.appcompat.widget;

public class n_2 {}
