package e;

public class d_2 {}
