package navigation;

public class ShowTabTransition {}
