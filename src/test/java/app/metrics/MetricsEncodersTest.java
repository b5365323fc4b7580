/*
 * Checks that the client-metrics encoders pass every field of a nested report to an
 * ObjectEncoderContext, along with the field's protobuf tag. The test context mimics a real
 * encoder's caller. When it gets a value with a known encoder, it encodes that value and recurses;
 * any other value is recorded as a leaf under a slash-separated path of name#tag steps. The
 * expected list therefore shows both the nesting and the order in which the encoders emit fields.
 */
package app.metrics;

import static org.junit.Assert.assertEquals;

import analytics.LogEventDropped;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import protobuf.Protobuf;
import transport.CacheSize;
import transport.ClientMetrics;
import transport.LogSourceMetrics;
import transport.StorageMetrics;
import transport.TimeWindow;

/** The client-metrics encoders hand every field of a report, with its protobuf tag, to the caller's context. */
@RunWith(RobolectricTestRunner.class)
public class MetricsEncodersTest {
    /** The caller's part: a context that walks nested records through their encoders and notes each leaf. */
    private static final class RecordingContext implements ObjectEncoderContext {
        /**
         * Maps each record class to the encoder that should handle it. Values of any other class
         * are treated as leaves.
         */
        final Map<Class<?>, ObjectEncoder> encoders = Map.of(
                ClientMetrics.class, ClientMetricsEncoder.INSTANCE,
                TimeWindow.class, TimeWindowEncoder.INSTANCE,
                LogSourceMetrics.class, LogSourceEncoder.INSTANCE,
                LogEventDropped.class, LogEventDroppedEncoder.INSTANCE,
                StorageMetrics.class, StorageMetricsEncoder.INSTANCE,
                CacheSize.class, CacheSizeEncoder.INSTANCE);
        final List<String> seen = new ArrayList<>();
        /**
         * The path of the field being encoded. It is extended on entry to add and restored on
         * exit, so sibling fields never see each other's steps.
         */
        String path = "";

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
            Protobuf tag = field.getProperty(Protobuf.class);
            String outer = path;
            // A field with no Protobuf property shows "-" as its tag, as the root's clientMetrics
            // field does ("/clientMetrics#-").
            path = outer + "/" + field.getName() + "#" + (tag == null ? "-" : tag.tag());
            // A List value is walked item by item under the same path; any other value is treated
            // as a one-item list. This is how the two logSourceMetrics and logEventDropped lists
            // show up.
            for (Object item : value instanceof List ? (List<?>) value : List.of(value)) {
                ObjectEncoder encoder = encoders.get(item.getClass());
                if (encoder != null) {
                    encoder.encode(item, this);
                } else {
                    seen.add(path + "=" + item);
                }
            }
            path = outer;
            return this;
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
            // Boxes the long so numbers take the same path as objects and are recorded as leaves,
            // for example "startMs#1=1000".
            return add(field, (Object) value);
        }
    }

    @Test
    public void clientMetricsReportReachesContextWithTags() throws IOException {
        ClientMetrics metrics = new ClientMetrics(new TimeWindow(1000L, 5000L),
                Arrays.asList(new LogSourceMetrics("crash", Arrays.asList(
                        new LogEventDropped(7L, LogEventDropped.Reason.CACHE_FULL)))),
                new StorageMetrics(new CacheSize(300L, 4096L)), "com.example");
        RecordingContext context = new RecordingContext();

        ClientMetricsRootEncoder.INSTANCE.encode(new ClientMetricsRoot() {
            @Override
            public ClientMetrics getClientMetrics() {
                return metrics;
            }
        }, context);

        // Each leaf shows its full path of field names and tags. For example, the cache's 300
        // bytes sit under globalMetrics#3, then storageMetrics#1, then currentCacheSizeBytes#1.
        assertEquals(Arrays.asList(
                "/clientMetrics#-/window#1/startMs#1=1000",
                "/clientMetrics#-/window#1/endMs#2=5000",
                "/clientMetrics#-/logSourceMetrics#2/logSource#1=crash",
                "/clientMetrics#-/logSourceMetrics#2/logEventDropped#2/eventsDroppedCount#1=7",
                "/clientMetrics#-/logSourceMetrics#2/logEventDropped#2/reason#3=CACHE_FULL",
                "/clientMetrics#-/globalMetrics#3/storageMetrics#1/currentCacheSizeBytes#1=300",
                "/clientMetrics#-/globalMetrics#3/storageMetrics#1/maxCacheSizeBytes#2=4096",
                "/clientMetrics#-/appNamespace#4=com.example"), context.seen);
    }
}
