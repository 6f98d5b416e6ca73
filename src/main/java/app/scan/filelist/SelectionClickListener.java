/*
 * Flips a file's selection when its row control is clicked and swaps the row icon to match. It
 * then reports the file and its row position to the adapter's item listener, if one is set.
 */
package app.scan.filelist;

import android.view.View;

import com.melbeto.phonecleaner.R;

import app.search.model.SavedFile;

public final class SelectionClickListener implements View.OnClickListener {
    public final SavedFile savedFile;
    public final FileScanAdapter.FileViewHolder holder;
    public final FileScanAdapter parent;

    @Override
    public final void onClick(View view) {
        SavedFile file = savedFile;
        FileScanAdapter.FileViewHolder viewHolder = holder;
        FileScanAdapter adapter = parent;
        // The selection state lives on the SavedFile itself, so the icon choice and the listener
        // both see the new value.
        file.selected = !file.selected;
        if (file.selected) {
            viewHolder.selectView.setImageResource(R.drawable.ic_selected);
        } else {
            viewHolder.selectView.setImageResource(R.drawable.ic_select);
        }

        FileScanAdapter.OnFileItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onFileItemClick(file, viewHolder.getPosition());
        }

    }

    public SelectionClickListener(SavedFile savedFile, FileScanAdapter.FileViewHolder holder, FileScanAdapter parent) {
        super();
        this.savedFile = savedFile;
        this.holder = holder;
        this.parent = parent;
    }
}
