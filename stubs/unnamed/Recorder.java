/*
 * Stand-in for the GL filter renderer's built pipeline: no GL. It keeps its nodes and filters in
 * order, hands out a bitmap of the source on capture, and while recording holds the output file
 * open (nothing is encoded into it).
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A built filter pipeline. */
public class Recorder {

    private final Object source;
    private final FilterNode startNode;
    private final int width;
    private final int height;
    private final List<FilterEffect> filters = new ArrayList<>();
    private final List<FilterNode> renders = new ArrayList<>();
    private String outputPath;
    private FileOutputStream output;

    /** Made by PipelineBuilder. */
    Recorder(Object source, FilterNode startNode, int width, int height) {
        this.source = source;
        this.startNode = startNode;
        this.width = width;
        this.height = height;
    }

    /** Appends a filter. */
    public void addFilter(FilterEffect filter) {
        filters.add(filter);
    }

    /** Removes that filter; a null or absent one is ignored. */
    public void removeFilter(FilterEffect filter) {
        filters.remove(filter);
    }

    /** Drops all filters and render nodes. */
    public void clear() {
        filters.clear();
        renders.clear();
    }

    /** Appends a render node. */
    public void addRender(FilterNode node) {
        renders.add(node);
    }

    /** The input node: a FilterRecorder for camera sources. */
    public FilterNode getStartNode() {
        return startNode;
    }

    /**
     * Hands the listener a bitmap of the source at once: a copy of a bitmap source, else a new
     * frame of the frame size. Nothing to flip without GL.
     */
    public void capture(CaptureCallbacks.OnCaptureListener listener, boolean flip) {
        Bitmap bitmap;
        if (source instanceof Bitmap) {
            bitmap = ((Bitmap) source).copy(Bitmap.Config.ARGB_8888, false);
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        listener.onCaptured(bitmap);
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    /** Creates the file at the output path and holds it open; its folder must exist. */
    public void startRecording() {
        try {
            output = new FileOutputStream(outputPath);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes the output file. */
    public void stopRecording() {
        if (output == null) {
            return;
        }
        try {
            output.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            output = null;
        }
    }

    public boolean isRecording() {
        return output != null;
    }

    /** Stops recording if it runs. */
    public void stop() {
        stopRecording();
    }

    public List<FilterEffect> getFilters() {
        return filters;
    }

    public List<FilterNode> getRenders() {
        return renders;
    }

    public Object getSource() {
        return source;
    }

    public String getOutputPath() {
        return outputPath;
    }
}
