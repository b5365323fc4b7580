/** Stand-in for RxJava's Subject under the name EnginePagerAdapter uses: db.PublishSubject implements it. */
package db;

public interface Callback<T> {}
