/** Stand-in for the Play services flags Supplier: gives the current value of something. */
package flags;

public interface Holder {
    Object get();
}
