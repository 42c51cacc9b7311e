/*
 * Shows the alphabet grid and opens QaidaWord for a tapped letter. Both the on-screen back button
 * and the system back key go to Main.
 */
package com.NorteVia.appurduanimal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class Qaida extends BaseActivity {

    public void urduAlphabetClick(View v) {


        final Intent intent = new Intent();
        intent.setClass(this, QaidaWord.class);
        // The view tag must be an integer string. QaidaWord reads this value as a 1-based
        // position.
        intent.putExtra("Id", Integer.parseInt(v.getTag().toString()));

        startActivity(intent);
    }

    public void backButtonClick(View v) {
          
        navigateToActivity(Main.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.qaida);
        
    }

    @Override
    public void onBackPressed() {

        navigateToActivity(Main.class);
    }
}
