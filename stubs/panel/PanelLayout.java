package panel;

public class PanelLayout extends android.widget.FrameLayout { public PanelLayout(android.content.Context c) { super(c); } public interface StateListener {} }
