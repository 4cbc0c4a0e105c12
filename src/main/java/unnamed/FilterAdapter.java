/*
 * Binds one item per int in filters: the label shows the one-based position, the background uses
 * that int as a colour, and a tap reports the holder's current position to the listener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;

/**
 * One numbered item per filter, in the filter's colour; a tap reports its position.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    private final Context context;
    private final int[] filters;
    private final FilterSelectListener listener;

    public FilterAdapter(Context context, int[] filters, FilterSelectListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(final FilterHolder holder, int position) {
        // Item 0 shows "1", and item 29 shows "30".
        holder.label.setText(String.valueOf(position + 1));
        holder.label.setBackgroundColor(filters[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // if items shift; it is RecyclerView.NO_POSITION, -1, while the item is being
                // removed.
                listener.onFilterSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.length;
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final TextView label;

        FilterHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_filter);
        }
    }
}
