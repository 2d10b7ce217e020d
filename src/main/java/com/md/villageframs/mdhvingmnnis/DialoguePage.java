/*
 * Asks whether to add text to the framed image and stores the answer in the static myvalue before
 * moving on. Yes opens Addingtext_Vilage; no goes straight to FinalDisplayPage_Village.
 */
package com.md.villageframs.mdhvingmnnis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Asks whether to add text: myvalue is 1 for yes, 0 for no.
 */
public class DialoguePage extends Activity {

    /**
     * It is static, so a later screen can read it without an intent extra. It keeps its last value
     * until one of the buttons sets it again.
     */
    public static int myvalue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialoguepage);

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myvalue = 1;
                startActivity(new Intent(getApplicationContext(), Addingtext_Vilage.class));
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myvalue = 0;
                startActivity(new Intent(getApplicationContext(), FinalDisplayPage_Village.class));
            }
        });
    }
}
