package androidx.activity.result;

public interface b_2 {}
