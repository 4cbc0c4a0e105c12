package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.VideoTextureActivity;

/**
 * The Video tab of My Creations: a grid of the saved videos; a tap plays one in
 * VideoTextureActivity.
 */
public class VideoFragment extends PhotoFragment {

    @Override
    int folderName() {
        return R.string.glitch_video;
    }

    @Override
    Class<?> viewer() {
        return VideoTextureActivity.class;
    }

    @Override
    Bitmap thumbnail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }
}
