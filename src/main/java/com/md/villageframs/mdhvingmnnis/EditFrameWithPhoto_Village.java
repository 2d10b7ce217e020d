/*
 * Places the user's cropped photo inside a chosen decorative frame and saves the composed result.
 * The frame index, stored in preferences under positionValue when a frame is picked, selects the
 * background drawable from ImageList and also which of three photo holders is shown and filled
 * with Cropping_Village.cropped. Each holder gets its own Multitouch listener, so the photo can be
 * moved within the frame. Next renders the whole totalframe layout into the static finalbitmap,
 * which later screens read, writes it as a JPEG to the photo_vlg folder and then opens
 * DialoguePage.
 */
package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class EditFrameWithPhoto_Village extends Activity {

    int position =0;
    RelativeLayout relativeLayout1,relativeLayout2,inner_linear_layout3;
    ImageView imageView1, imageView2,imageView3;
    FrameLayout totalframe;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    public static Bitmap finalbitmap;
    ImageView frameimage;
    AdClass adsManager = new AdClass();
    /**
     * Ten frame drawables. A stored position indexes this array directly, so it has to stay within
     * 0 to 9, and FrameSelectPage_Village builds its grid from this same array.
     */
    public static  int[] ImageList = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
            R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,R.drawable.frame9,R.drawable.frame10};
    /**
     * Holds the file most recently written by myImage and is replaced on each save.
     */
    public static  File filee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editeithphoto);

        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        // Read through AdClass from preferences; this is the grid position saved by
        // FrameSelectPage_Village.
        position = adsManager.sharedPreferenceReturning(this,"positionValue");
        frameimage=findViewById(R.id.backgroundimg);
        frameimage.setBackgroundResource(ImageList[position]);


        relativeLayout1=findViewById(R.id.relativelayout1);
        relativeLayout2=findViewById(R.id.relativelayout2);
        inner_linear_layout3=findViewById(R.id.inner_linear_layout3);
        imageView1=findViewById(R.id.imageView1);
        imageView2=findViewById(R.id.imageView2);
        imageView3=findViewById(R.id.imageView3);
        totalframe=findViewById(R.id.totalframe);


        imageView1.setOnTouchListener(new Multitouch());
        imageView2.setOnTouchListener(new Multitouch());
        imageView3.setOnTouchListener(new Multitouch());

        // Frames 0, 1 and 8 use the second holder and frame 4 uses the third. Every other index,
        // for example 5 showing frame6, falls through to the first holder. Only the chosen holder
        // is made visible and given the cropped bitmap.
        if(position==0) {
            relativeLayout2=findViewById(R.id.relativelayout2);
            relativeLayout2.setVisibility(View.VISIBLE);
            imageView2=findViewById(R.id.imageView2);
            imageView2.setImageBitmap(Cropping_Village.cropped);

        } else if(position==1){
            relativeLayout2=findViewById(R.id.relativelayout2);
            relativeLayout2.setVisibility(View.VISIBLE);
            imageView2=findViewById(R.id.imageView2);
            imageView2.setImageBitmap(Cropping_Village.cropped);
        }else if(position==8){
            relativeLayout2=findViewById(R.id.relativelayout2);
            relativeLayout2.setVisibility(View.VISIBLE);
            imageView2=findViewById(R.id.imageView2);
            imageView2.setImageBitmap(Cropping_Village.cropped);
        } else if(position==4){
            inner_linear_layout3=findViewById(R.id.inner_linear_layout3);
            inner_linear_layout3.setVisibility(View.VISIBLE);
            imageView3=findViewById(R.id.imageView3);
            imageView3.setImageBitmap(Cropping_Village.cropped);
        }else {
            relativeLayout1 = findViewById(R.id.relativelayout1);
            relativeLayout1.setVisibility(View.VISIBLE);
            imageView1 = findViewById(R.id.imageView1);
            imageView1.setImageBitmap(Cropping_Village.cropped);

        }

        findViewById(R.id.nextid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveme();
                startActivity(new Intent(getApplicationContext(),DialoguePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 5 is the value FrameSelectPage_Village passes to setResult after a pick. On
        // that result the stored position is read again and only the background frame is swapped,
        // while the visible photo holder stays as chosen in onCreate.
        if(resultCode==5){

            frameimage=findViewById(R.id.backgroundimg);
            pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = pref.edit();

            position = adsManager.sharedPreferenceReturning(this,"positionValue");

            frameimage.setBackgroundResource(ImageList[position]);
        }
    }
    public void saveme(){
        totalframe.setDrawingCacheEnabled(true);
        // The bitmap is built from the drawing cache while caching is still enabled; disabling it
        // afterwards lets the next capture build a fresh cache.
        totalframe.buildDrawingCache(true);
        finalbitmap = Bitmap.createBitmap(totalframe.getDrawingCache());
        totalframe.setDrawingCacheEnabled(false);
        myImage(finalbitmap);
    }
    private void myImage(Bitmap myBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/photo_vlg");
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        // The name is Image plus the current time in milliseconds, for example Image123456.jpg.
        String fname = "Image" + System.currentTimeMillis() + ".jpg";
        filee = new File(myDir, fname);

        boolean saved = false;
        try {
            OutputStream out = new FileOutputStream(filee);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // saved becomes true once the file is closed, so a later media store failure is
            // swallowed by the catch and shows no toast.
            saved = true;

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filee.getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, filee.lastModified());
            // Registering the path with the media store lets gallery apps list the new file.
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + filee.getPath()), null);


        } catch (Exception e) {
        }
        if (!saved) {
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        }

    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // After this screen finishes, the frame picker is brought to the front with CLEAR_TOP and
        // SINGLE_TOP instead of being stacked again.
        startActivity(new Intent(getApplicationContext(),FrameSelectPage_Village.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }


}
