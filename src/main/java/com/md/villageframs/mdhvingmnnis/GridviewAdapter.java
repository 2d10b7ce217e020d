/*
 * Feeds a grid from two parallel lists, one of frame names and one of drawable ids, where position
 * n in each list describes the same frame. Rows are inflated from gridview_row, and a view the
 * grid hands back is reused instead of inflating a new one.
 */
package com.md.villageframs.mdhvingmnnis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The frame grid of FrameSelectPage_Village: each item shows a frame's image and name.
 */
public class GridviewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> frameNames;
    private ArrayList<Integer> frameImages;

    public GridviewAdapter(Context context, ArrayList<String> frameNames, ArrayList<Integer> frameImages) {
        this.context = context;
        this.frameNames = frameNames;
        this.frameImages = frameImages;
    }

    @Override
    public int getCount() {
        // The count comes from the image list, so the name list must be at least as long;
        // otherwise getView and getItem fail at the missing index.
        return frameImages.size();
    }

    @Override
    public Object getItem(int position) {
        return frameNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_row, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.image)).setImageResource(frameImages.get(position));
        ((TextView) convertView.findViewById(R.id.text)).setText(frameNames.get(position));
        return convertView;
    }
}
