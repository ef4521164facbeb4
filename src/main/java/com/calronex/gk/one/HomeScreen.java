/*
 * Shows the start menu with play, more and review buttons, a banner ad and an interstitial ad.
 * Play opens GameScreen when DataClass already holds questions; otherwise it loads them and waits
 * for another tap. The interstitial is requested on creation, shown on back if it has loaded, and
 * requested again after it is closed.
 */
package com.calronex.gk.one;

import UtilsClass.DataClass;
import UtilsClass.DataModel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calronex.gk.two.Constants;

import java.util.ArrayList;

public class HomeScreen extends Activity implements View.OnClickListener{

    private int InterStitialAdCounter = 0;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homescreen);
        Constants.getAdInitializer();
        Button mPlayButton = findViewById(R.id.playButton);
        mPlayButton.setOnClickListener(this);

        Button moreButton = findViewById(R.id.moreButton);
        moreButton.setOnClickListener(this);

        Button reviewbButton = findViewById(R.id.reviewButton);
        reviewbButton.setOnClickListener(this);

        AdView mAdView = findViewById(R.id.gametimeAdsLayout);
        Constants.showSmallAd(this,mAdView);
        ShowInterStitialAd();
    }




    @Override
    public void onClick(View v) {
        // Every button tap plays sound 1 before acting.
        DataClass.getDataClassInstance(this).getSoundManager().playSound(1);
        switch (v.getId()){
            case R.id.playButton:

                ArrayList<DataModel> array = DataClass.getDataClassInstance(this).getQuestionArray();
                if(array != null && array.size() > 0){
                    launchGameScreen();
                }else{
                    // This only loads the data, so the player has to tap play again to start. The
                    // load reads nothing once DataClass has already run through all five files.
                    DataClass.getDataClassInstance(this).uploadQuestionData(this);
                }
                break;

            case R.id.moreButton:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en"));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                browserIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(browserIntent);
                break;

            case R.id.reviewButton:
                Constants.reviewTheApp(this);
                break;


        }

    }

    private void launchGameScreen() {
        startActivity(new Intent(this,GameScreen.class));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling finishes this screen; the interstitial is then shown only if
        // one has finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void ShowInterStitialAd() {
        // Create the interstitial.

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constants.interstitialAdUnitOne);

        // Set the AdListener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requesting a new ad as soon as one closes keeps one ready for the next back
                // press.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        // Marks the emulator as a test device, so requests made there get test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
