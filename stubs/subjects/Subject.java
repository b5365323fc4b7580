/** Stand-in for RxJava's Subject: a PublishSubject, so onNext reaches every current subscriber. */
package subjects;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The one subject type; db.PublishSubject extends it. */
public class Subject<T> extends ma.Observable<T> {
    private final PublishSubject<T> subject;

    public Subject() {
        this(PublishSubject.create());
    }

    private Subject(PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    /**
     * Only onNext is exposed here, whereas RxJava's Subject also takes onError and onComplete.
     */
    public final void onNext(T value) {
        subject.onNext(value);
    }
}
