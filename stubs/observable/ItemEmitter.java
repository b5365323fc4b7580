/** Stand-in for RxJava's ObservableEmitter under the name DownloadObserver2 uses: the same type as
 * ma.ObservableEmitter. */
package observable;

public interface ItemEmitter<T> extends ma.ObservableEmitter<T> {}
