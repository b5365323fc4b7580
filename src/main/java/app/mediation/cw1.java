/** Stand-in for Guava's ListenableFuture under its obfuscated name: the same as ResultFuture. */
package app.mediation;

public interface cw1 extends ResultFuture {
}
