package anim;

public class FragmentAnimation extends s4.c_2 {}
