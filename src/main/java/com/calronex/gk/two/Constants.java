/*
 * Holds shared static settings for an Android quiz app, plus a banner-ad loader and a one-time
 * rate prompt. getAdInitializer picks the AdMob app id, package name and interstitial unit from
 * the set flag and rebuilds the store review URL from that package name, so it must run before
 * showSmallAd or reviewTheApp read those fields. showRateDialoge checks a stored flag, shows a
 * dialog, and on "rate" opens the review link through reviewTheApp and records the flag so the
 * prompt stops appearing.
 */
package com.calronex.gk.two;

import UtilsClass.sharePrefrenceClass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Constants {

    public static String adsInitialiser;
    public static String packageName;
    public static String interstitialAdUnitOne;


    /**
     * Of these flags, getAdInitializer reads only gkZero and gkOne; gkOne defaults to true, so its
     * branch runs unless gkZero is set.
     */
    public static boolean routineexpenceManager = false;
    public static boolean gkZero = false;
    public static boolean gkOne = true;
    public static boolean gkTwo = false;
    public static boolean gkThree = false;
    public static boolean gkFour = false;
    public static boolean gkFive = false;
    public static boolean gkSix = false;
    public static boolean gkSeven = false;
    public static boolean gkEight = false;
    public static boolean gkNine = false;
    public static boolean gkTen = false;


    /**
     * Built at class load while packageName is still null; getAdInitializer reassigns it once
     * packageName is chosen.
     */
    public static String googleReviewURL = "market://details?id=" + packageName;

    public static String PREFRENCE_FOR_RATE_THEAPP = "PREFRENCE_FOR_RATE_THEAPP";
    public static String PREFRENCE_FOR_SCORE = "PERFERNCE_FOR_SCORE";
    public static String PREFRENCE_FOR_QUESTION_COUNT = "PREFRENCE_FOR_QUESTION_COUNT";
    public static String PREFERENCE_FOR_COMPLETELEVEL = "PREFERENCE_FOR_COMPLETELEVEL";

    public static int maxQuestionLimit = 29;
    public static int sessionQuestionLimit = 15;

    //initialising the admoblist
    public static void getAdInitializer() {
        // gkZero is tested first, so it wins when both flags are true; with neither set the ad
        // fields keep their prior values and the URL is rebuilt from them.
        if (gkZero) {
            adsInitialiser = "<ADMOB_APP_ID_ROUTINE_EXPENSE>";
            packageName = "com.Routine.Expense.Manager";
        } else if (gkOne) {
            adsInitialiser = "<ADMOB_APP_ID_GK_TWO>";
            packageName = "com.calronex.gk.two";
            interstitialAdUnitOne = "<ADMOB_INTERSTITIAL_UNIT_ID_GK_TWO>";
        }
        googleReviewURL = "market://details?id=" + packageName;
    }

    public static void showSmallAd(Activity context, final AdView mAdView) {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(context, adsInitialiser);
        // Load an ad into the AdMob banner view.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        // The request marks the emulator as a test device, so ads loaded there are test ads.
        mAdView.loadAd(adRequest);
    }

    public static void showRateDialoge(final Context context) {
        // 0 is both the default for an unset key and the "not yet rated" state; tapping cancel
        // leaves it at 0, so the dialog shows again on the next call.
        if (sharePrefrenceClass.getSharePrefrenceInstance(context).getDtataToSharePrefrence(PREFRENCE_FOR_RATE_THEAPP, 0) == 0) {
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.custom_dialog);
            dialog.setTitle("Rate the App...");

            dialog.getWindow().setBackgroundDrawableResource(R.drawable.text_rextagle);
            Button cancle = dialog.findViewById(R.id.cancle);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button rateus = dialog.findViewById(R.id.rateUs);
            rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reviewTheApp(context);
                    dialog.dismiss();
                    // Setting 1 makes the check above fail on later calls, so the prompt appears
                    // no more once the user chose to rate.
                    sharePrefrenceClass.getSharePrefrenceInstance(context).addDataToSharePrfrence(PREFRENCE_FOR_RATE_THEAPP, 1);
                }
            });
            dialog.show();

        }
    }

    public static void reviewTheApp(Context context) {
        // ACTION_VIEW on a market: URI needs an installed app that handles that scheme, otherwise
        // startActivity throws ActivityNotFoundException.
        Intent browserIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.googleReviewURL));
        browserIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        browserIntent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.startActivity(browserIntent1);

    }
}
