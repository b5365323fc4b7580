/** Stand-in for RxJava's Scheduler under the name cb.a_2.a holds (the computation scheduler): the
 * same type as ma.i_2. */
package xa;

public final class b_2 extends ma.i_2 {
    public b_2(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
