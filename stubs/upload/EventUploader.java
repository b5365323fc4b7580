/** Stand-in for Firebase DataTransport's Uploader: sends stored events and records the outcome. */
package upload;

import eventstore.EventStore;

public class EventUploader {
    public EventStore eventStore;
}
