/* Stand-in for the GL filter renderer's scale types: no GL. */
package unnamed;

/** Holds the ways a frame is fitted into its view. */
public class ScaleType {

    /** Fit modes. */
    public enum ScaleMode { CENTER_CROP, FIT_CENTER }
}
