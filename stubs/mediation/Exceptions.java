/** Stand-in for RxJava's Exceptions: throwIfFatal rethrows errors no stream may swallow. */
package mediation;

public class Exceptions {
    public static void throwIfFatal(Throwable error) {
        io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error);
    }
}
