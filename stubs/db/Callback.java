/** Stand-in for RxJava's Subject under the name EnginePagerAdapter uses: db.a_2 implements it. */
package db;

public interface Callback<T> {}
