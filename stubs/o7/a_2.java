/** Stand-in for Play services' Continuation (obfuscated): then(task). */
package o7;

public interface a_2 {
    Object h(i_2 task);
}
