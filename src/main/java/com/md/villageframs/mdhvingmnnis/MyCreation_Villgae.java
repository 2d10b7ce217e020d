/*
 * Shows the images saved in the grm_vlg folder of external storage as a grid of 300 by 300
 * thumbnails. A tapped image opens DisplayCreation_Village, with its grid position passed as the
 * "POS" extra. The adapter is built in onResume rather than onCreate, and back returns to the home
 * screen.
 */
package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

/**
 * The saved images of the grm_vlg folder, in listFiles() order, as DisplayCreation_Village
 * indexes them with "POS".
 */
public class MyCreation_Villgae extends Activity {

    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycreation);
        gridView = findViewById(R.id.gridView1);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getApplicationContext(), DisplayCreation_Village.class).putExtra("POS", position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a creation deleted meanwhile is gone from the grid.
        File[] listFile = new File(Environment.getExternalStorageDirectory(), "grm_vlg").listFiles();
        // listFiles() returns null when the folder is absent or unreadable, and the empty array
        // then gives an empty grid. Layout id 0 is never inflated, because getView builds its own
        // ImageView.
        gridView.setAdapter(new ArrayAdapter<File>(this, 0, listFile == null ? new File[0] : listFile) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
                imageView.setLayoutParams(new GridView.LayoutParams(300, 300));
                return imageView;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() has already finished this screen. CLEAR_TOP with SINGLE_TOP brings
        // an existing home screen forward and drops the screens above it, instead of stacking a
        // new home.
        startActivity(new Intent(getApplicationContext(), AboutApp_Village.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
