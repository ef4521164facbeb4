/*
 * Shows the outcome of a quiz session from the counts GameScreen passes as string extras, updates
 * the stored completed level, and offers home, play-again and share buttons. loadResultView
 * decides whether the level is passed and writes the next level number to preferences, which
 * GameScreen shows in its level label. Each button tap plays sound 1 first.
 */
package com.calronex.gk.one;

import UtilsClass.DataClass;
import UtilsClass.sharePrefrenceClass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.calronex.gk.two.Constants;

public class ResultScreen extends Activity implements View.OnClickListener {


    private String SHARE_MSG ="I am playing an awesome game GK Quiz Hindi . Get your GK Quiz Hindi on android now link";

    /**
     * Store page link appended to the shared text, built from Constants.packageName.
     */
    private String PLAY_STORE_URL ="https://play.google.com/store/apps/details?id="+ Constants.packageName;
    private String scoreCount = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultscreen);
        Intent intent = getIntent();
        // Kept in a field because the share text also includes it.
        scoreCount = intent.getStringExtra("scoreCount");
        String rightCount = intent.getStringExtra("rightCount");
        String wrongCount = intent.getStringExtra("wrongCount");

        loadResultView(scoreCount, rightCount,wrongCount, savedInstanceState);


        Button homeButton = findViewById(R.id.homeButton);
        homeButton.setOnClickListener(this);

        Button playButton = findViewById(R.id.playButton);
        playButton.setOnClickListener(this);

        Button facebookShare = findViewById(R.id.facebook);
        facebookShare.setOnClickListener(this);

        Button shareApp = findViewById(R.id.shareApp);
        shareApp.setOnClickListener(this);

        Button googlePlus = findViewById(R.id.googlePlus);
        googlePlus.setOnClickListener(this);


        AdView mAdView = findViewById(R.id.gametimeAdsLayout);
        Constants.showSmallAd(this,mAdView);


    }

    /**
     * The score line shows the running total passed in, while the level score counts this session
     * alone as right times 10 minus wrong times 3, so 9 right and 1 wrong give 90 - 3 = 87.
     */
    private void loadResultView(String scoreCount, String rightCount, String wrongCount, Bundle savedInstanceState) {
        String completeLevel = sharePrefrenceClass.getSharePrefrenceInstance(this).getDtataToSharePrefrence(Constants.PREFERENCE_FOR_COMPLETELEVEL);
        int level;
        // With no level stored yet the player is on level 1.
        if(completeLevel != null && !TextUtils.isEmpty(completeLevel))
            level = Integer.parseInt(completeLevel);
        else
            level = 1;


        // Eight or more right answers completes the level and stores the next level number, for
        // example 3 becomes 4. A recreated screen (after a rotation) finds that number already
        // stored, so it steps back to the level it completed and stores the same number again.
        if(Integer.parseInt(rightCount) >= 8){
            if(savedInstanceState != null)
                level = level - 1;
            ((TextView)findViewById(R.id.levelCompletedText)).setText("Level "+(level)+" is completed please play for next level.");
            level = level +1;
            sharePrefrenceClass.getSharePrefrenceInstance(this).addDataToSharePrfrence(Constants.PREFERENCE_FOR_COMPLETELEVEL,""+level);

        }else{
            ((TextView)findViewById(R.id.levelCompletedText)).setText("Level "+(level)+" is not completed please try again.");

        }

        ((TextView)findViewById(R.id.scoreCount)).setText(scoreCount);
        ((TextView)findViewById(R.id.levelScore)).setText((""+((Integer.parseInt(rightCount) * 10) - (Integer.parseInt(wrongCount) * 3))));
    }

    @Override
    public void onClick(View v) {
        DataClass.getDataClassInstance(this).getSoundManager().playSound(1);
        if(v.getId() == R.id.homeButton){
            // GameScreen finished itself before opening this screen, so closing this one returns
            // to the screen beneath it.
            finish();
        }
        else if(v.getId() == R.id.playButton){
            // Starts a fresh GameScreen, whose right and wrong counts begin at zero, and removes
            // this screen from the back stack.
            startActivity(new Intent(this,GameScreen.class));
            finish();

        }else if(v.getId() == R.id.facebook || v.getId() == R.id.shareApp || v.getId() == R.id.googlePlus ){
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            // Add data to the intent, the receiving app will decide what to do with it.
            share.putExtra(Intent.EXTRA_SUBJECT, "GK Quiz Hindi");
            share.putExtra(Intent.EXTRA_TEXT, (SHARE_MSG + "and my score is " + scoreCount + "\n" + PLAY_STORE_URL));
            startActivity(Intent.createChooser(share, "Share link!"));

        }
    }
}
