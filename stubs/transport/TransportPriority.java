/** Stand-in for Firebase DataTransport's Priority: how urgently a backend's events are sent. */
package transport;

public enum TransportPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
