/* Stand-in for the video player's extractors factory: MediaPlayer does the extracting. */
package unnamed;

/** Makes extractors. */
public class ExtractorsFactory {

    public ExtractorsFactory() {
    }
}
