/*
 * Translates between TransportPriority constants and small ints in both directions, using two
 * static tables that are filled once at class load.
 */
package priority;

import android.util.SparseArray;

import androidx.activity.StringConcat;

import transport.TransportPriority;

import java.util.HashMap;

/**
 * Maps between {@link TransportPriority} and ints.
 */
public final class PriorityMapping {
  public static SparseArray<TransportPriority> priorityByValue = new SparseArray<>();
  public static HashMap<TransportPriority, Integer> valueByPriority = new HashMap<>();

  static {
    // Only three priorities are mapped: DEFAULT to 0, VERY_LOW to 1 and HIGHEST to 2.
    valueByPriority.put(TransportPriority.DEFAULT, 0);
    valueByPriority.put(TransportPriority.VERY_LOW, 1);
    valueByPriority.put(TransportPriority.HIGHEST, 2);

    for (TransportPriority priority : valueByPriority.keySet()) {
      // HashMap key order is unspecified, but SparseArray.append falls back to a sorted insert for
      // keys that arrive out of order.
      priorityByValue.append(valueByPriority.get(priority), priority);
    }
  }

  public static TransportPriority fromValue(int value) {
    TransportPriority priority = priorityByValue.get(value);
    // Any int without an entry, such as 3, throws.
    if (priority == null) {
      throw new IllegalArgumentException(StringConcat.concat("Unknown Priority for value ", value));
    }
    return priority;
  }

  public static int toInt(TransportPriority priority) {
    Integer value = valueByPriority.get(priority);
    // Unmapped priorities, including null, throw here.
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }
}
