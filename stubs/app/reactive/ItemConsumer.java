/** Stand-in for RxJava's Consumer under the name CallbackTask implements: the same type as
 * functions.ResultCallback (implementers write accept). */
package app.reactive;

public interface ItemConsumer<T> extends functions.ResultCallback<T> {}
