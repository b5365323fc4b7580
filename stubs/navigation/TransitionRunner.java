package navigation;

public class TransitionRunner {}
