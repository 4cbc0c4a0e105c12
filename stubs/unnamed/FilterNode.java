/* Stand-in for the GL filter renderer's pipeline node: no GL. */
package unnamed;

/** Base of the pipeline nodes. */
public class FilterNode {
}
