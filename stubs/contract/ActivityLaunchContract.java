/** Stand-in for AndroidX ActivityResultContracts.StartActivityForResult under the name ActivityLaunchContract. */
package contract;

public class ActivityLaunchContract extends e.StartActivityForResult {
}
