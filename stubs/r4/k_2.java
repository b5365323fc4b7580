package r4;

public class k_2 {}
