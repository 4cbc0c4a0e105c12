/* Stand-in for the video player's default bandwidth meter: measures nothing. */
package unnamed;

/** The default bandwidth meter. */
public class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {

    public DefaultBandwidthMeter() {
    }
}
