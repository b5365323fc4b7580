/*
 * Checks PriorityMapping both ways: toInt gives DEFAULT 0, VERY_LOW 1 and HIGHEST 2, fromValue
 * turns each of these ints back into its priority, and 3, which has no priority, throws
 * IllegalArgumentException.
 */
package priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import transport.TransportPriority;

/** Transport priorities are stored as ints and read back as the same priority. */
@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void priorityMapsToItsValueAndBack() {
        assertEquals(0, PriorityMapping.toInt(TransportPriority.DEFAULT));
        assertEquals(1, PriorityMapping.toInt(TransportPriority.VERY_LOW));
        assertEquals(2, PriorityMapping.toInt(TransportPriority.HIGHEST));
        // The round trip covers every enum constant, so any priority that is not mapped both ways
        // fails here.
        for (TransportPriority priority : TransportPriority.values()) {
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toInt(priority)));
        }
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(3));
        assertEquals("Unknown Priority for value 3", error.getMessage());
    }
}
