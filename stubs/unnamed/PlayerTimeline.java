/* Stand-in for the video player's timeline: a single window, nothing to hold. */
package unnamed;

/** A player timeline. */
public class PlayerTimeline {

    /** A window of the timeline. */
    public static class WindowInfo {
    }
}
