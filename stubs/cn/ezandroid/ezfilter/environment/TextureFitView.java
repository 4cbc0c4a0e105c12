/*
 * Stand-in for the GL filter renderer's texture view: no GL. It only keeps the scale type; the
 * render mode is not used.
 */
package cn.ezandroid.ezfilter.environment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import unnamed.ScaleType;

/** A TextureView the pipeline would draw into. */
public class TextureFitView extends TextureView {

    private ScaleType.ScaleMode scaleType = ScaleType.ScaleMode.CENTER_CROP;

    public TextureFitView(Context context) {
        super(context);
    }

    public TextureFitView(Context context, AttributeSet attrs) {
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
}
