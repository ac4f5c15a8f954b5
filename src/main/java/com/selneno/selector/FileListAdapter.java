/*
 * Adapter that shows a list of FileEntry rows, each drawn as an IconLabelRow with the entry's name
 * and an icon chosen by its type.
 */
package com.selneno.selector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cieprintdemo2.R;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

    private final ArrayList<FileEntry> entries;
    private final Context context;

    public FileListAdapter(Context context, List<FileEntry> files) {
        // The list must really be an ArrayList or this cast throws; it is kept by reference, not
        // copied.
        this.entries = (ArrayList<FileEntry>) files;
        this.context = context;
    }

    public int getCount() {
        return entries.size();
    }

    public Object getItem(int position) {
        return entries.get(position);
    }

    /**
     * The id equals the position, which FileItemClickListener tests for 0 to spot the "../" row.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View layout, ViewGroup parent) {
        FileEntry hfile = entries.get(position);
        // A new row is built on each call; the layout argument passed in is not reused.
        IconLabelRow row = new IconLabelRow(context);
        row.setText(hfile.getFileName());
        int iconId;

        switch (hfile.getType()) {
            case 0:
                iconId = R.drawable.up_folder;
                break;
            case 1:
                iconId = R.drawable.folder;
                break;
            case 2:
                iconId = R.mipmap.image;
                break;
            // FileEntry's constructor allows only types 0 to 2, so entries from it never reach
            // this branch.
            default:
                // This file should not be in the list
                iconId = -1;
        }
        row.setImageResource(iconId);
        return (row);
    }

}
