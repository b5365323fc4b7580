/** Stand-in for RxJava's Action under the name CallbackTask implements: the same type as pa.Action. */
package app.reactive;

public interface RunAction extends functions.Action {}
