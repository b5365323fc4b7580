package s4;

public class a_2 extends c_2 {}
