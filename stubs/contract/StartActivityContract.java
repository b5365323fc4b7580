/** Stand-in for AndroidX ActivityResultContracts.StartActivityForResult under the name StartActivityContract. */
package contract;

public class StartActivityContract extends e.StartActivityForResult {
}
