package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;

/**
 * The glitch filters: five kinds of short fragment shaders, each at six strengths, so thirty
 * filters in all. Filter i is kind i % 5 at strength i / 5 + 1.
 */
public class FilterFactory {

    /**
     * Index of the filter last handed out by getFilter, read by PhotoPreviewActivity.
     */
    public static int selectedIndex = 0;

    private static final String HEAD = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float uStrength;\n"
            + "uniform float uTime;\n"
            + "uniform vec2 uTouch;\n"
            + "void main() {\n"
            + "    vec2 uv = textureCoordinate;\n";

    private static final String[] KINDS = {
            // RGB split: red and blue are pulled apart around the touch point.
            "    vec2 d = (uv - uTouch) * 0.05 * uStrength;\n"
                    + "    gl_FragColor = vec4(texture2D(inputImageTexture, uv + d).r,"
                    + " texture2D(inputImageTexture, uv).g, texture2D(inputImageTexture, uv - d).b, 1.0);\n",
            // Tear: bands of rows slide sideways.
            "    float band = floor(uv.y * 20.0 + uTime);\n"
                    + "    uv.x += (fract(sin(band * 12.9898) * 43758.5453) - 0.5) * 0.1 * uStrength;\n"
                    + "    gl_FragColor = texture2D(inputImageTexture, uv);\n",
            // Blocks: the picture breaks into square pixels.
            "    float size = 0.005 + 0.01 * uStrength;\n"
                    + "    gl_FragColor = texture2D(inputImageTexture, floor(uv / size) * size);\n",
            // Wave: rows bend around the touch height.
            "    uv.x += sin((uv.y - uTouch.y) * 40.0 + uTime) * 0.01 * uStrength;\n"
                    + "    gl_FragColor = texture2D(inputImageTexture, uv);\n",
            // Scan lines: every other line is inverted.
            "    vec4 c = texture2D(inputImageTexture, uv);\n"
                    + "    float line = step(0.5, fract(uv.y * 100.0 * uStrength + uTime));\n"
                    + "    gl_FragColor = vec4(mix(c.rgb, 1.0 - c.rgb, line * 0.5), c.a);\n",
    };

    private static final int[] COLORS = {
            Color.rgb(229, 57, 53), Color.rgb(30, 136, 229), Color.rgb(67, 160, 71),
            Color.rgb(251, 140, 0), Color.rgb(142, 36, 170)
    };

    /**
     * One entry per filter, the colour of its item in FilterAdapter.
     */
    public int[] filters = new int[30];

    private final DisplayMetrics metrics;
    private final boolean photo;
    private FilterEffect current;

    /**
     * photo is true for the photo screens, whose filters stand still so a capture matches the
     * preview, and false for the video screen, whose filters move with time.
     */
    public FilterFactory(Context context, boolean photo) {
        this.metrics = context.getResources().getDisplayMetrics();
        this.photo = photo;
        for (int i = 0; i < filters.length; i++) {
            filters[i] = COLORS[i % KINDS.length];
        }
    }

    public FilterEffect getFilter(int index) {
        FilterEffect filter = new FilterEffect(HEAD + KINDS[index % KINDS.length] + "}\n");
        filter.setUniform("uStrength", index / KINDS.length + 1);
        filter.setUniform("uTime", photo ? 0 : 1);
        filter.setUniform("uTouch", 0.5f, 0.5f);
        current = filter;
        selectedIndex = index;
        return filter;
    }

    /**
     * Passes a touch on the preview, in pixels, to the current filter as a point from 0 to 1.
     */
    public void handleTouch(int x, int y) {
        current.setUniform("uTouch", (float) x / metrics.widthPixels, (float) y / metrics.heightPixels);
    }
}
