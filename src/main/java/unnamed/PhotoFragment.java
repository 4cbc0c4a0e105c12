/*
 * Inflates a two-column RecyclerView grid and, on every resume, lists the files of one folder
 * under the app storage directory and sets a new adapter over those paths. Three package-private
 * hooks, folderName, viewer and thumbnail, pick the folder, the screen a tap opens and how a
 * preview is made. The adapter calls them on the enclosing fragment, so VideoFragment gets its own
 * behaviour by overriding only those.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.PhotoPreviewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The Photo tab of My Creations: a grid of the saved photos; a tap opens one in
 * PhotoPreviewActivity. VideoFragment changes the folder, the thumbnail and the screen opened.
 */
public class PhotoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, because both this cast and the cast on
        // getView in onResume depend on it.
        RecyclerView grid = (RecyclerView) inflater.inflate(R.layout.fragment_creations, container, false);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return grid;
    }

    /** Reads the folder each time the tab comes back to the screen, so deleted files go. */
    @Override
    public void onResume() {
        super.onResume();
        // The folder path is the storage directory, a separator and the folder string, which
        // matches where SaveService writes photos.
        ArrayList<String> paths = ImageFileList.listFiles(AppUtils.getStorageDirectory(getContext())
                + File.separator + getString(folderName()));
        ((RecyclerView) getView()).setAdapter(new CreationAdapter(paths));
    }

    int folderName() {
        return R.string.glitch_photo;
    }

    Class<?> viewer() {
        return PhotoPreviewActivity.class;
    }

    /**
     * Decodes the whole file; a null result leaves the thumbnail empty rather than failing.
     */
    Bitmap thumbnail(String path) {
        return BitmapFactory.decodeFile(path);
    }

    class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationHolder> {
        private final ArrayList<String> paths;

        CreationAdapter(ArrayList<String> paths) {
            this.paths = paths;
        }

        @Override
        public CreationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CreationHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_creation, parent, false));
        }

        @Override
        public void onBindViewHolder(CreationHolder holder, int position) {
            // Final so the click listener keeps the path bound here, not the one a reused holder
            // gets later.
            final String path = paths.get(position);
            holder.thumb.setImageBitmap(thumbnail(path));
            holder.name.setText(new File(path).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The absolute path travels as the "path" extra, which the My Creations test
                    // checks for both tabs.
                    startActivity(new Intent(getContext(), viewer()).putExtra("path", path));
                }
            });
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        class CreationHolder extends RecyclerView.ViewHolder {
            final ImageView thumb;
            final TextView name;

            CreationHolder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.iv_thumb);
                name = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
