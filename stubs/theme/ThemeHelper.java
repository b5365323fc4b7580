package theme;

public class ThemeHelper {}
