/*
 * Lets the user type a caption and draws it into a copy of EditFrameWithPhoto_Village.finalbitmap.
 * The copy is left in the static textbitmap, and FinalDisplayPage_Village reads it from there once
 * opened.
 */
package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Writes the user's text on the framed image; the result is textbitmap.
 */
public class Addingtext_Vilage extends Activity {

    public static Bitmap textbitmap;
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addingtext);

        ((ImageView) findViewById(R.id.textimage)).setImageBitmap(EditFrameWithPhoto_Village.finalbitmap);
        editText = findViewById(R.id.edittext);

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copy must be mutable, because a Canvas can only draw into a mutable bitmap.
                // The source bitmap stays untouched, so the no-text path still shows it as it was.
                textbitmap = EditFrameWithPhoto_Village.finalbitmap.copy(Bitmap.Config.ARGB_8888, true);
                Paint paint = new Paint();
                paint.setColor(Color.RED);
                // Text size follows the image width: a 200 px wide image gets 20 px text. The
                // baseline sits 20 px above the bottom edge and 20 px in from the left.
                paint.setTextSize(textbitmap.getWidth() / 10f);
                new Canvas(textbitmap).drawText(editText.getText().toString(), 20, textbitmap.getHeight() - 20, paint);
                startActivity(new Intent(getApplicationContext(), FinalDisplayPage_Village.class));
            }
        });
    }
}
