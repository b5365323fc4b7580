/** Stand-in for AndroidX ActivityResultContracts.RequestPermission under the name RequestPermissionContract. */
package app.contract;

public class RequestPermissionContract extends contracts.PermissionContract {
}
