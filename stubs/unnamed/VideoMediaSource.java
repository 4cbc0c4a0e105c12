/* Stand-in for the video player's extractor media source: it only keeps the Uri. */
package unnamed;

import android.net.Uri;
import android.os.Handler;

/** A video file source. */
public class VideoMediaSource implements MediaSource {

    private final Uri uri;

    public VideoMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            ExtractorsFactory extractorsFactory, Handler handler, Object listener) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** Makes sources from one data source factory. */
    public static class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public VideoMediaSource create(Uri uri) {
            return new VideoMediaSource(uri, dataSourceFactory, new ExtractorsFactory(), null, null);
        }
    }
}
