package androidx.fragment.app;

public interface x_2<O> { void k(O observer); }
