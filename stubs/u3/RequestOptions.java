/** Stand-in for Glide's RequestOptions: options that stand alone from a request. */
package u3;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
