package androidx.fragment.app;

public class m_2 extends DialogFragment {}
