/*
 * Stand-in for the GL filter renderer's surface view: no GL. It only keeps the scale type and
 * render mode; render requests do nothing.
 */
package cn.ezandroid.ezfilter.environment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import unnamed.ScaleType;

/** A SurfaceView the pipeline would draw into. */
public class SurfaceFitView extends SurfaceView {

    private ScaleType.ScaleMode scaleType = ScaleType.ScaleMode.CENTER_CROP;
    private int renderMode;

    public SurfaceFitView(Context context) {
        super(context);
    }

    public SurfaceFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets how the frame is fitted into the view. */
    public void setScaleType(ScaleType.ScaleMode scaleType) {
        this.scaleType = scaleType;
    }

    public ScaleType.ScaleMode getScaleType() {
        return scaleType;
    }

    /** Sets the render mode (kept only). */
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    /** Asks for a new frame; without GL it does nothing. */
    public void requestRender() {
    }
}
