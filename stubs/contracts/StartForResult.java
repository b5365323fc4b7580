/** Stand-in for AndroidX ActivityResultContracts.StartActivityForResult under the name StartForResult. */
package contracts;

public class StartForResult extends e.StartActivityForResult {
}
