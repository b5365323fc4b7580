/** Stand-in for AndroidX AppCompatActivity under its real name; all of it is in {@link c_2}. */
package androidx.appcompat.app;

public class AppCompatActivity extends c_2 {
}
