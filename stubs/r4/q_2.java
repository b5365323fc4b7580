package r4;

public class q_2 {}
