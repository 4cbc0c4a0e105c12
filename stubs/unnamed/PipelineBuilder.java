/*
 * Stand-in for the GL filter renderer's pipeline builder: no GL. It fills a Recorder with the
 * source, the filters and the record path, and into() hands it out.
 */
package unnamed;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.util.Size;

import cn.ezandroid.ezfilter.environment.SurfaceFitView;
import cn.ezandroid.ezfilter.environment.TextureFitView;

/** Builds a Recorder from a camera, bitmap or video source. */
public class PipelineBuilder {

    private final Recorder recorder;

    private PipelineBuilder(Object source, FilterNode startNode, int width, int height) {
        recorder = new Recorder(source, startNode, width, height);
    }

    /** A Camera1 source; into() starts its preview. */
    public static PipelineBuilder fromCamera(Camera camera, Camera.Size previewSize) {
        return new PipelineBuilder(camera, new FilterRecorder(camera),
                previewSize.width, previewSize.height);
    }

    /** A Camera2 source. */
    public static PipelineBuilder fromCamera(CameraDevice device, Size previewSize) {
        return new PipelineBuilder(device, new FilterRecorder(device),
                previewSize.getWidth(), previewSize.getHeight());
    }

    /** A still image source. */
    public static PipelineBuilder fromBitmap(Bitmap bitmap) {
        return new PipelineBuilder(bitmap, new FilterNode(), bitmap.getWidth(), bitmap.getHeight());
    }

    /** A video source (frame size fixed at 1280x720). */
    public static PipelineBuilder fromVideo(Uri uri) {
        return new PipelineBuilder(uri, new FilterNode(), 1280, 720);
    }

    /** Appends a filter. */
    public PipelineBuilder addFilter(FilterEffect filter) {
        recorder.addFilter(filter);
        return this;
    }

    /** Sets the output path of a later recording; nothing is written yet. */
    public PipelineBuilder enableRecord(String outputPath, boolean recordVideo, boolean recordAudio) {
        recorder.setOutputPath(outputPath);
        return this;
    }

    /** Builds the pipeline for a surface view. */
    public Recorder into(SurfaceFitView view) {
        return build();
    }

    /** Builds the pipeline for a texture view. */
    public Recorder into(TextureFitView view) {
        return build();
    }

    private Recorder build() {
        if (recorder.getSource() instanceof Camera) {
            ((Camera) recorder.getSource()).startPreview();
        }
        return recorder;
    }
}
