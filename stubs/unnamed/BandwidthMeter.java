/* Stand-in for the video player's bandwidth meter type. */
package unnamed;

/** Estimates bandwidth. */
public interface BandwidthMeter {
}
