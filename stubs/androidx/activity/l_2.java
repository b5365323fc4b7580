package androidx.activity;

public class l_2 {}
