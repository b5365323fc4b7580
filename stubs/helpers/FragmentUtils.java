package helpers;

public class FragmentUtils {}
