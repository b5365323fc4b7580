package r4;

public class g_2 extends androidx.fragment.app.Fragment implements c_2 {}
