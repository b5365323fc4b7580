/** Stand-in for Play services' AbstractSafeParcelable under its obfuscated name: the same as parcel.ParcelableBase. */
package v6;

public abstract class a_2 extends parcel.ParcelableBase {
}
