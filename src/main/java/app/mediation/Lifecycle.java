/** Stand-in for RxJava's Consumer under the name CompatUtils implements: the served interface itself. */
package app.mediation;

public interface Lifecycle extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
