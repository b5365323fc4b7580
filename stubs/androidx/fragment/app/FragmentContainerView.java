package androidx.fragment.app;

public class FragmentContainerView extends android.widget.FrameLayout { public FragmentContainerView(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }
