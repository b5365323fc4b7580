package menu;

public class AppMenuInflater {}
