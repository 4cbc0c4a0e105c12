/* Stand-in for the GL filter renderer's shader filter: no GL; it keeps the shader text and uniforms. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A filter node with a fragment shader. */
public class FilterEffect extends FilterNode {

    private final String fragmentShader;
    private final Map<String, float[]> uniforms = new HashMap<>();

    public FilterEffect(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    public String getFragmentShader() {
        return fragmentShader;
    }

    /** Stores the values of a uniform. */
    public void setUniform(String name, float... values) {
        uniforms.put(name, values);
    }

    /** Returns the stored values of a uniform, or null. */
    public float[] getUniform(String name) {
        return uniforms.get(name);
    }
}
