/*
 * Runs the quiz: each round shows one question with its four options shuffled, grades the tapped
 * option after a short animation, updates the right, wrong and score counts, and moves on.
 * onResume restores the question position and running score from preferences and shows a question;
 * onPause writes them back. A tap locks the buttons, a step delayed by 500 ms grades it, and a
 * further 2000 ms step shows the next question and unlocks them. When right plus wrong reaches
 * Constants.sessionQuestionLimit, the counts go to ResultScreen and this screen finishes.
 */
package com.calronex.gk.one;

import UtilsClass.DataClass;
import UtilsClass.DataModel;
import UtilsClass.SoundManager;
import UtilsClass.sharePrefrenceClass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.calronex.gk.two.Constants;

import java.util.ArrayList;
import java.util.Collections;

public class GameScreen extends Activity implements View.OnClickListener {


    private TextView questionTextView;
    private Button option1,option2,option3,option4;
    private  String answer;
    private ArrayList<DataModel> questionArray;
    /**
     * Index into the shared question list of the question being shown. It is saved and restored
     * through preferences, so play resumes where it stopped.
     */
    int questioncCounter=0;
    private AdView mAdView;
    /**
     * Right and wrong counts belong to this screen instance and start at zero each time it is
     * created, unlike scoreCount, which onResume restores.
     */
    private int rightCount = 0, wrongCount = 0;
    private int scoreCount = 0;
    private AnimationDrawable frameAnimation;
    private DataModel data;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamescreen);
        // This is the list DataClass filled at startup; if it is still empty, showGame closes the
        // screen.
        questionArray = DataClass.getDataClassInstance(this).getQuestionArray();
        init();
        mAdView = findViewById(R.id.gametimeAdsLayout);
        Constants.showSmallAd(this,mAdView);

    }

    private void init() {
        questionTextView = (TextView) findViewById(R.id.questionTextView);
        option1 = findViewById(R.id.option1);
        option2 = findViewById(R.id.option2);
        option3 = findViewById(R.id.option3);
        option4 = findViewById(R.id.option4);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);

        String mLevel = sharePrefrenceClass.getSharePrefrenceInstance(this).getDtataToSharePrefrence(Constants.PREFERENCE_FOR_COMPLETELEVEL);
        // Before any level is stored the preference read returns an empty string, so the label
        // shows level 1.
        if(mLevel == null || TextUtils.isEmpty(mLevel))
            mLevel = "1";
        ((TextView) findViewById(R.id.quizLevel)).setText("Play Quiz Level: "+mLevel);
    }

    private void showGame() {
        // Checked first, so the session ends as soon as the graded answers reach the limit, before
        // another question is drawn.
        if (rightCount + wrongCount == Constants.sessionQuestionLimit) {
            Intent intent = new Intent(GameScreen.this, ResultScreen.class);
            intent.putExtra("scoreCount", "" + scoreCount);
            intent.putExtra("rightCount", "" + rightCount);
            intent.putExtra("wrongCount", "" + wrongCount);
            startActivity(intent);
            finish();
        } else {
            if (questionArray.size() == 0) {
                finish();
                return;
            }

          data = questionArray.get(questioncCounter);
            // The options list is shuffled in place inside the shared DataModel, so the answer's
            // position changes each time the question comes up; grading compares text, not
            // position.
            Collections.shuffle(data.getOptionlist());


              questionTextView.setText(data.getQuestion());
              // Each question needs at least four options, one from each option file.
              option1.setText(data.getOptionlist().get(0));
              option2.setText(data.getOptionlist().get(1));
              option3.setText(data.getOptionlist().get(2));
              option4.setText(data.getOptionlist().get(3));

              // Clears the green and red marks left by the previous round.
              option1.setBackgroundResource(R.color.colorPrimary);
              option2.setBackgroundResource(R.color.colorPrimary);
              option3.setBackgroundResource(R.color.colorPrimary);
              option4.setBackgroundResource(R.color.colorPrimary);

            translationAnimation();
        }
    }

    private void translationAnimation() {
        // Options 1 and 3 slide in 500 px from the left and options 2 and 4 from the right, over
        // 600 ms; setFillAfter keeps them at their final place.
        Animation fromLeftAnimation = new TranslateAnimation(-500, 0, 0, 0);
        fromLeftAnimation.setDuration(600);
        fromLeftAnimation.setFillAfter(true);
        option1.startAnimation(fromLeftAnimation);
        option3.startAnimation(fromLeftAnimation);

        Animation fromRightAnimation = new TranslateAnimation(500, 0, 0, 0);
        fromRightAnimation.setDuration(600);
        fromRightAnimation.setFillAfter(true);
        option2.startAnimation(fromRightAnimation);
        option4.startAnimation(fromRightAnimation);
    }


    @Override
    public void onClick(View v) {
        // data was set by the showGame call in onResume, so it holds the question on screen when a
        // tap arrives.
        answer = data.getAnswer();
        // Locking all four buttons stops a second tap from grading the same question again before
        // the next one is shown.
        clickButtonFalse();
        Button mButton = (Button) v;
        optionClick(mButton);
    }

    private void optionClick(Button mButton) {

        mButton.setBackgroundResource(R.drawable.answer_animation);
        frameAnimation = (AnimationDrawable) mButton.getBackground();
        frameAnimation.start();
        exitAnimation(mButton);

    }


    private void exitAnimation(final Button mClickButton) {

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                frameAnimation.stop();


                SoundManager sounmanager =DataClass.getDataClassInstance(GameScreen.this).getSoundManager();

                // Matching is by button text, ignoring case. A right tap adds 10 points. Otherwise
                // the option whose text equals the answer turns green, the tapped one turns red,
                // and 3 points are taken off, so 8 right and 2 wrong change the score by 80 - 6 =
                // 74.
                if(answer.equalsIgnoreCase(mClickButton.getText().toString())){

                    mClickButton.setBackgroundResource(R.color.greencolor);
                    rightCount = rightCount+1;
                    scoreCount = scoreCount + 10;
                    sounmanager.playSound(3);

                }else if(answer.equalsIgnoreCase(option1.getText().toString())){
                    option1.setBackgroundResource(R.color.greencolor);
                    mClickButton.setBackgroundResource(R.color.redcolor);
                    wrongCount = wrongCount + 1;
                    scoreCount = scoreCount - 3;
                    sounmanager.playSound(2);
                }else if(answer.equalsIgnoreCase(option2.getText().toString())){
                    option2.setBackgroundResource(R.color.greencolor);
                    mClickButton.setBackgroundResource(R.color.redcolor);
                    wrongCount = wrongCount + 1;
                    scoreCount = scoreCount - 3;
                    sounmanager.playSound(2);
                }else if(answer.equalsIgnoreCase(option3.getText().toString())){
                    option3.setBackgroundResource(R.color.greencolor);
                    mClickButton.setBackgroundResource(R.color.redcolor);
                    wrongCount = wrongCount + 1;
                    scoreCount = scoreCount - 3;
                    sounmanager.playSound(2);
                }else if(answer.equalsIgnoreCase(option4.getText().toString())){
                    option4.setBackgroundResource(R.color.greencolor);
                    mClickButton.setBackgroundResource(R.color.redcolor);
                    wrongCount = wrongCount + 1;
                    scoreCount = scoreCount - 3;
                    sounmanager.playSound(2);
                }


               // The position advances until it reaches Constants.maxQuestionLimit and then wraps
               // to 0, so after that index the first question comes again.
               if(questioncCounter < Constants.maxQuestionLimit)
                    questioncCounter++;
               else
                questioncCounter = 0;
                ((TextView) findViewById(R.id.falseCount)).setText(":" + wrongCount);
                ((TextView) findViewById(R.id.trueCount)).setText(":" + rightCount);
                ((TextView) findViewById(R.id.scoreCount)).setText("Score :" + scoreCount);
                reCallGame();
            }
        },500);

    }

    private void reCallGame(){

        // Constants.showRateDialoge is called whenever the new position is a multiple of 15, for
        // example after the question at index 14 or when the position wraps to 0.
        if(questioncCounter % 15 == 0)
           Constants.showRateDialoge(this);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showGame();
                // Buttons are unlocked only once the next question is on screen.
                clickButtonTrue();
            }
        },2000);


    }

    private void clickButtonFalse(){
        option1.setClickable(false);
        option2.setClickable(false);
        option3.setClickable(false);
        option4.setClickable(false);
    }
    private void clickButtonTrue(){
        option1.setClickable(true);
        option2.setClickable(true);
        option3.setClickable(true);
        option4.setClickable(true);
    }


    @Override
    protected void onResume() {
        super.onResume();

        String mTempCount = sharePrefrenceClass.getSharePrefrenceInstance(this).getDtataToSharePrefrence(Constants.PREFRENCE_FOR_QUESTION_COUNT);
        if(mTempCount != null && !TextUtils.isEmpty(mTempCount))
            questioncCounter = Integer.parseInt(mTempCount);
        else
            questioncCounter = 0;


        String scores = sharePrefrenceClass.getSharePrefrenceInstance(this).getDtataToSharePrefrence(Constants.PREFRENCE_FOR_SCORE);
        if(scores != null && !TextUtils.isEmpty(scores)){
            scoreCount = Integer.parseInt(scores);
        }
        else {
            scoreCount = 0;
        }
        ((TextView) findViewById(R.id.scoreCount)).setText("Score :" + scoreCount);

        showGame();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both values are saved as strings, which onResume parses back; the right and wrong counts
        // are not saved.
        sharePrefrenceClass.getSharePrefrenceInstance(this).addDataToSharePrfrence(Constants.PREFRENCE_FOR_QUESTION_COUNT,""+questioncCounter);
        sharePrefrenceClass.getSharePrefrenceInstance(this).addDataToSharePrfrence(Constants.PREFRENCE_FOR_SCORE,""+scoreCount);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving while an answer is checked or the next question waits cancels both.
        mHandler.removeCallbacksAndMessages(null);
    }
}
