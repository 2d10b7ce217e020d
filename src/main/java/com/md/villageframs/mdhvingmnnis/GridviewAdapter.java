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
    private ArrayList<String> listCountry;
    private ArrayList<Integer> listFlag;

    public GridviewAdapter(Context context, ArrayList<String> listCountry, ArrayList<Integer> listFlag) {
        this.context = context;
        this.listCountry = listCountry;
        this.listFlag = listFlag;
    }

    @Override
    public int getCount() {
        return listFlag.size();
    }

    @Override
    public Object getItem(int position) {
        return listCountry.get(position);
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
        ((ImageView) convertView.findViewById(R.id.image)).setImageResource(listFlag.get(position));
        ((TextView) convertView.findViewById(R.id.text)).setText(listCountry.get(position));
        return convertView;
    }
}
