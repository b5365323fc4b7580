package theme;

public class ThemeDelegate {}
