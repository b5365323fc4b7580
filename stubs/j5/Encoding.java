/** Stand-in for Firebase DataTransport's Encoding: the name of a payload's encoding. */
package j5;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
