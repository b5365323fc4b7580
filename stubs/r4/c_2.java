package r4;

public interface c_2 {}
