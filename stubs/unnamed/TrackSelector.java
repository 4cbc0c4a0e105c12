/* Stand-in for the video player's track selector: selects nothing. */
package unnamed;

/** A track selector. */
public class TrackSelector {

    public TrackSelector(TrackSelection.Factory factory) {
    }
}
