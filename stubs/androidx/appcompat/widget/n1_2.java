package androidx.appcompat.widget;

public class n1_2 {}
