/* Stand-in for the video player's transfer listener type. */
package unnamed;

/** Listens to data transfers. */
public interface TransferListener {
}
