package androidx.appcompat.app;

public class AppCompatActivity extends c_2 {}
