package r4;

public class u_2 {}
