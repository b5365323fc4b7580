package contracts;

public class StartForResult {}
