/*
 * Gets a photo from the gallery picker or the camera, both through startActivityForResult. The
 * decoded bitmap goes into the static photo, and Cropping_Village is opened to read it from there.
 * A cancelled or empty result leaves photo as it was and opens nothing.
 */
package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.io.FileNotFoundException;

/**
 * Takes the photo from the gallery or the camera and hands it to Cropping_Village.
 */
public class SelectPhotoFrom_Village extends Activity {

    /**
     * These request codes let onActivityResult tell the two sources apart; any code other than
     * CAMERA is read as a gallery result.
     */
    static final int GALLERY = 1, CAMERA = 2;
    public static Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectphoto);

        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
            }
        });
        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            // The camera hands back a small bitmap; the gallery a content uri to read.
            photo = requestCode == CAMERA ? (Bitmap) data.getExtras().get("data")
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
        } catch (FileNotFoundException e) {
            // If the uri cannot be opened, the method stops here without starting the crop screen.
            return;
        }
        startActivity(new Intent(getApplicationContext(), Cropping_Village.class));
    }
}
