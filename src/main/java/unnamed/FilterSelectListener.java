package unnamed;

/**
 * Told by FilterAdapter which filter item was tapped.
 */
public interface FilterSelectListener {
    void onFilterSelected(int position);
}
