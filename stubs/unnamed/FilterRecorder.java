/* Stand-in for the GL filter renderer's camera input node: no GL; it only holds the camera. */
package unnamed;

/** The camera input node of a pipeline. */
public class FilterRecorder extends FilterNode {

    private final Object camera;

    public FilterRecorder(Object camera) {
        this.camera = camera;
    }

    public Object getCamera() {
        return camera;
    }
}
