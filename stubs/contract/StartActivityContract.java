package contract;

public class StartActivityContract {}
