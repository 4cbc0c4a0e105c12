/* Stand-in for the video player's track selection: selects nothing. */
package unnamed;

/** A track selection. */
public class TrackSelection {

    /** Makes track selections. */
    public static class Factory {

        public Factory(BandwidthMeter meter) {
        }
    }
}
