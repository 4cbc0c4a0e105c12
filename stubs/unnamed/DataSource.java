/* Stand-in for the video player's data source type. */
package unnamed;

/** A data source. */
public interface DataSource {

    /** Makes data sources. */
    interface Factory {
    }
}
