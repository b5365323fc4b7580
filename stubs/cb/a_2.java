/** Stand-in for RxJava's Schedulers (obfuscated name): a = computation(), b = io(). */
package cb;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {
    public static final xa.b_2 a = new xa.b_2(Schedulers.computation());
    public static final ma.i_2 b = new ma.i_2(Schedulers.io());
}
