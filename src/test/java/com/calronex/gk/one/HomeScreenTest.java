/*
 * Checks HomeScreen's buttons and ads. Play opens the game only once the shared question list is
 * filled, and the other two buttons start view intents. Every screen loads a banner, and back
 * shows the interstitial before finishing. Ad state is read from private fields by reflection,
 * because these ad classes only keep the request they were given.
 */
package com.calronex.gk.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import UtilsClass.DataClass;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeScreenTest extends QuizTestBase {

    /**
     * setup() runs create through visible, so the screen is fully resumed before any tap.
     */
    private HomeScreen home() {
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    /**
     * Returns the next activity the tap started, or null when it started none.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void playOpensTheGameWhenQuestionsAreLoadedAfterSoundOne() throws Exception {
        HomeScreen home = home();
        // Fills the question list first, so the play tap goes straight to the game.
        DataClass.getDataClassInstance(home).uploadQuestionData(home);
        Intent started = tap(home, R.id.playButton);
        assertEquals(GameScreen.class.getName(), started.getComponent().getClassName());
        assertEquals(1, sounds(home).getResourcePlaybacks(R.raw.beep1).size());
    }

    @Test
    public void playWithNoQuestionsLoadsThemAndTheNextTapOpensTheGame() {
        HomeScreen home = home();
        // With an empty list the first tap starts nothing but loads all 30 questions, so the
        // second tap opens the game.
        assertNull(tap(home, R.id.playButton));
        assertEquals(30, DataClass.getDataClassInstance(home).getQuestionArray().size());
        assertEquals(GameScreen.class.getName(), tap(home, R.id.playButton).getComponent().getClassName());
    }

    @Test
    public void moreOpensTheDeveloperPage() {
        Intent started = tap(home(), R.id.moreButton);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en",
                started.getDataString());
    }

    @Test
    public void reviewOpensTheStorePageOfThePackage() {
        Intent started = tap(home(), R.id.reviewButton);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.calronex.gk.two", started.getDataString());
    }

    @Test
    public void bannersLoadAndBackShowsTheInterstitialThenRequestsAnother() throws Exception {
        HomeScreen home = home();
        Activity game = startGame().get();
        // ResultScreen reads these three string extras, so they must be present for it to build.
        Intent result = new Intent().putExtra("scoreCount", "0").putExtra("rightCount", "0")
                .putExtra("wrongCount", "0");
        Activity resultScreen = Robolectric.buildActivity(ResultScreen.class, result).setup().get();
        for (Activity screen : new Activity[] {home, game, resultScreen}) {
            // Each banner view keeps the request it was asked to load, so a non-null value means
            // that screen called loadAd.
            assertNotNull(field(screen.findViewById(R.id.gametimeAdsLayout), "loadedRequest"));
        }

        InterstitialAd interstitial = (InterstitialAd) field(home, "mInterstitialAd");
        // HomeScreen must already have asked for an interstitial during setup.
        Object firstRequest = field(interstitial, "loadedRequest");
        assertNotNull(firstRequest);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // show() closed the ad at once and HomeScreen's listener asked for a new one.
        assertNotSame(firstRequest, field(interstitial, "loadedRequest"));
        assertTrue(interstitial.isLoaded());
    }
}
