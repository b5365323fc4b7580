/** Stand-in for Glide's ResourceDecoder under a second name: app.core.ResourceDecoder. */
package core;

public interface SourceDecoder extends app.core.ResourceDecoder {
}
