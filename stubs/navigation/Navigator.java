package navigation;

public class Navigator {}
