package androidx.appcompat.widget;

public class AppCompatEditText extends android.widget.EditText { public AppCompatEditText(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }
