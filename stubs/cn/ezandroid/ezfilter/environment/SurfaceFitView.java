/*
 * Stand-in for the GL filter renderer's surface view: no GL. It only keeps the scale type; the
 * render mode and render requests are not used.
 */
package cn.ezandroid.ezfilter.environment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import unnamed.ScaleType;

/** A SurfaceView the pipeline would draw into. */
public class SurfaceFitView extends SurfaceView {

    private ScaleType.ScaleMode scaleType = ScaleType.ScaleMode.CENTER_CROP;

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

    /** Takes the render mode; without GL there is nothing to render. */
    public void setRenderMode(int renderMode) {
    }

    /** Asks for a new frame; without GL it does nothing. */
    public void requestRender() {
    }
}
