/* Stand-in for the video player's default data source factory: holds nothing. */
package unnamed;

import android.content.Context;

/** The default data source factory. */
public class DataSourceFactory implements DataSource.Factory {

    public DataSourceFactory(Context context, String userAgent, TransferListener listener) {
    }
}
