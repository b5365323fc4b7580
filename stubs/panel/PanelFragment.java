package panel;

public class PanelFragment extends r4.g_2 {}
