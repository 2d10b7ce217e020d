package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows the picked photo in the crop area, where it is moved and zoomed; what the area holds
 * becomes the cropped photo for EditFrameWithPhoto_Village.
 */
public class Cropping_Village extends Activity {

    public static Bitmap cropped;
    FrameLayout cropArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropping);

        cropArea = findViewById(R.id.croparea);
        ImageView cropImage = findViewById(R.id.cropimage);
        cropImage.setImageBitmap(SelectPhotoFrom_Village.photo);
        cropImage.setOnTouchListener(new Multitouch());

        findViewById(R.id.crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropped = DisplayCreation_Village.getBitmapFromView(cropArea);
                startActivity(new Intent(getApplicationContext(), EditFrameWithPhoto_Village.class));
            }
        });
    }
}
