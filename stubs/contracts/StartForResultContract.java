package contracts;

public class StartForResultContract {}
