/** Stand-in for RxJava's ObservableEmitter under the name DownloadObserver2 uses: the same type as
 * ma.e_2. */
package observable;

public interface ItemEmitter<T> extends ma.e_2<T> {}
