package s4;

public class c_2 {}
