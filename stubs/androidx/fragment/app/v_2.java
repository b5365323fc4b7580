package androidx.fragment.app;

public class v_2 extends android.app.Activity {}
