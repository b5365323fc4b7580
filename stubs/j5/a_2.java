/** Stand-in for Firebase DataTransport's Encoding: the name of a payload's encoding. */
package j5;

public final class a_2 {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }
}
