/*
 * Lets each piece of a shape group be told which sibling pieces come before and after it, so it
 * can find the ones it works with.
 */
package app.drawing;

import java.util.List;

/**
 * Stand-in for Lottie Content: one piece of a shape group (a path, trim, stroke or modifier). The
 * group hands each piece its siblings, split at its own place, so it can find the pieces it works with.
 */
public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
