/*
 * Builds ResultScreen from the score, right and wrong counts passed as string extras, and checks
 * the level message, the stored level and the three buttons. Eight right answers complete the
 * level and raise the stored level by one. Seven leave it as it is.
 */
package com.calronex.gk.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calronex.gk.two.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ResultScreenTest extends QuizTestBase {

    /**
     * The counts go in as strings, the form the screen reads them in.
     */
    private static ActivityController<ResultScreen> result(String score, String right, String wrong) {
        // HomeScreen sets the package name before any result is shown.
        Constants.getAdInitializer();
        Intent intent = new Intent().putExtra("scoreCount", score).putExtra("rightCount", right)
                .putExtra("wrongCount", wrong);
        return Robolectric.buildActivity(ResultScreen.class, intent).setup();
    }

    private static String text(ResultScreen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The one-argument getter gives an empty string for a key never stored, as the second test
     * shows.
     */
    private static String storedLevel() {
        return prefs().getDtataToSharePrefrence(Constants.PREFERENCE_FOR_COMPLETELEVEL);
    }

    @Test
    public void eightRightCompletesTheLevelAndTheButtonsWork() throws Exception {
        // Stored level 3 with 8 right gives the completed message for level 3 and stores "4".
        store(Constants.PREFERENCE_FOR_COMPLETELEVEL, "3");
        ActivityController<ResultScreen> controller = result("74", "8", "2");
        ResultScreen screen = controller.get();
        assertEquals("74", text(screen, R.id.scoreCount));
        assertEquals("74", text(screen, R.id.levelScore));
        assertEquals("Level 3 is completed please play for next level.", text(screen, R.id.levelCompletedText));
        assertEquals("4", storedLevel());

        // A rotation recreates the screen; the level moves on only once.
        screen = controller.recreate().get();
        // After the recreate the message still names level 3 and the store still holds "4", not
        // "5".
        assertEquals("Level 3 is completed please play for next level.", text(screen, R.id.levelCompletedText));
        assertEquals("4", storedLevel());

        // The share button wraps an ACTION_SEND text intent in a chooser; the text ends with the
        // score and the store link for the package.
        screen.findViewById(R.id.googlePlus).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String sent = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent, sent.endsWith("and my score is 74\nhttps://play.google.com/store/apps/details?id=com.calronex.gk.two"));
        assertEquals(1, sounds(screen).getResourcePlaybacks(R.raw.beep1).size());

        // Play opens a new game and finishes this screen; home only finishes it.
        screen.findViewById(R.id.playButton).performClick();
        assertEquals(GameScreen.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        ResultScreen other = result("0", "0", "0").get();
        other.findViewById(R.id.homeButton).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void fewerThanEightRightLeavesTheLevelUnfinished() {
        // 7 right is below the eight needed, so nothing is stored and the message uses the default
        // level 1.
        ResultScreen screen = result("46", "7", "8").get();
        assertEquals("Level 1 is not completed please try again.", text(screen, R.id.levelCompletedText));
        assertEquals("46", text(screen, R.id.levelScore));
        assertEquals("", storedLevel());
    }
}
