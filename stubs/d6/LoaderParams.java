/** Stand-in for the Mobile Ads client's no-op loader parameters. */
package d6;

public final class LoaderParams {
}
