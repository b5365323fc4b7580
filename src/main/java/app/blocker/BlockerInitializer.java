/*
 * Loads each block list whose BlockerConfig switch is on, as modes 1 to 4 in the order ad_block,
 * trackers, social_trackers, advance_trackers. load does this only while BlockerConfig.initialized
 * is false and returns true for the call that did the loading, false otherwise.
 */
package app.blocker;

import app.browser.util.IoSupplier;

public final class BlockerInitializer implements IoSupplier {
  public static final BlockerInitializer primary = new BlockerInitializer();
  public static final BlockerInitializer secondary = new BlockerInitializer();

  @Override
  public final Object load() {
    boolean newlyLoaded = true;
    if (BlockerConfig.initialized) {
      newlyLoaded = false;
    } else {
      if (BlockerConfig.adBlockEnabled) {
        BlockerConfig.loadBlockList(1, "ad_block");
      }
      if (BlockerConfig.analyticTrackBlockEnabled) {
        BlockerConfig.loadBlockList(2, "trackers");
      }
      if (BlockerConfig.socialTrackBlockEnabled) {
        BlockerConfig.loadBlockList(3, "social_trackers");
      }
      if (BlockerConfig.otherTrackBlockEnabled) {
        BlockerConfig.loadBlockList(4, "advance_trackers");
      }
      // This is set even when a list failed to copy, because loadBlockList returns quietly on
      // failure, so later load calls do not retry it.
      BlockerConfig.initialized = true;
    }
    return newlyLoaded;
  }
}
