/** Stand-in for AndroidX ActivityResultContracts.StartActivityForResult under the name StartForResultContract. */
package contracts;

public class StartForResultContract extends e.StartActivityForResult {
}
