/*
 * Shows a splash layout, loads the question data into DataClass, and opens HomeScreen five seconds
 * later, finishing itself so back does not return here.
 */
package com.calronex.gk.one;

import UtilsClass.DataClass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplaceScreen extends Activity {

    private final Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splace);

                // The load runs on the main thread before the delay starts, so the layout is drawn
                // only after the asset files are read.
                DataClass.getDataClassInstance(this).uploadQuestionData(this);
                swithToMainScreen();

    }

    private void swithToMainScreen() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(SplaceScreen.this,HomeScreen.class));
                finish();
            }
        },5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the delay cancels the switch to the home screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
