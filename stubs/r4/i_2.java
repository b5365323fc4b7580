package r4;

public class i_2 {}
