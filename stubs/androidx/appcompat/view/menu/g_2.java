package androidx.appcompat.view.menu;

public class g_2 {}
