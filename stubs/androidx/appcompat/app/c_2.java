package androidx.appcompat.app;

public class c_2 extends androidx.fragment.app.v_2 {}
