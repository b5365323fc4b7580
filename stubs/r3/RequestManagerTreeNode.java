/** Stand-in for Glide's RequestManagerTreeNode: a root with no child managers. */
package r3;

public class RequestManagerTreeNode {
}
