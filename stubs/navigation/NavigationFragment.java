package navigation;

public class NavigationFragment extends r4.g_2 {}
