/*
 * Drives GameScreen under Robolectric through the base class's startGame, which stores any given
 * preferences and loads the questions before resuming, then checks what the screen shows and how
 * it scores. Time moves only when a test steps the main looper by hand: a pick is judged after 500
 * ms and the next question follows 2000 ms later, so assertions placed between those steps see the
 * states in between. Each test starts with fresh question and preference singletons, but
 * preferences written inside a test carry over to later startGame calls in that same test.
 */
package com.calronex.gk.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import UtilsClass.DataClass;
import UtilsClass.DataModel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.calronex.gk.two.Constants;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class GameScreenTest extends QuizTestBase {

    /**
     * Casts the view to TextView, so the id must belong to a text view or a button.
     */
    private static String text(GameScreen game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * Works only while the background is a plain ColorDrawable; during the answer animation it is
     * an AnimationDrawable and this cast would fail, so colours are read only after the 500 ms
     * step.
     */
    private static int color(Button button) {
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    /**
     * Reads the shared question list, so it yields the same question objects the screen is
     * showing.
     */
    private static DataModel question(GameScreen game, int index) {
        return DataClass.getDataClassInstance(game).getQuestionArray().get(index);
    }

    @Test
    public void showsTheLevelTheQuestionAndItsFourOptionsInPrimaryColour() {
        GameScreen game = startGame().get();
        assertEquals("Play Quiz Level: 1", text(game, R.id.quizLevel));
        assertEquals(question(game, 0).getQuestion(), text(game, R.id.questionTextView));
        // The options are compared as a set, so the test holds for any order the four buttons are
        // filled in, as long as their texts are the question's options.
        HashSet<String> shown = new HashSet<>();
        for (int id : OPTIONS) {
            Button option = game.findViewById(id);
            shown.add(option.getText().toString());
            assertEquals(game.getColor(R.color.colorPrimary), color(option));
        }
        assertEquals(new HashSet<>(question(game, 0).getOptionlist()), shown);

        // With a stored completed level of "3" the heading reads level 3; with nothing stored, as
        // above, it reads level 1.
        GameScreen stored = startGame(Constants.PREFERENCE_FOR_COMPLETELEVEL, "3").get();
        assertEquals("Play Quiz Level: 3", text(stored, R.id.quizLevel));
    }

    @Test
    public void aRightPickAnimatesThenTurnsGreenScoresTenAndMovesOn() throws Exception {
        GameScreen game = startGame().get();
        Button right = option(game, true);
        right.performClick();
        // Straight after the click, before any looper time passes, the pick is animating and all
        // four buttons are locked against a second pick.
        assertTrue(right.getBackground() instanceof AnimationDrawable);
        for (int id : OPTIONS) {
            assertFalse(game.findViewById(id).isClickable());
        }
        idle(500);
        assertEquals(game.getColor(R.color.greencolor), color(right));
        assertEquals(":1", text(game, R.id.trueCount));
        assertEquals("Score :10", text(game, R.id.scoreCount));
        assertEquals(1, sounds(game).getResourcePlaybacks(R.raw.right_ans).size());
        // After 500 ms the score already counts the pick, but the question has not changed yet.
        assertEquals(question(game, 0).getQuestion(), text(game, R.id.questionTextView));
        // The further 2000 ms brings question 1 and unlocks the buttons again.
        idle(2000);
        assertEquals(question(game, 1).getQuestion(), text(game, R.id.questionTextView));
        for (int id : OPTIONS) {
            assertTrue(game.findViewById(id).isClickable());
        }
    }

    @Test
    public void aWrongPickTurnsRedShowsTheRightOneGreenAndTakesThree() throws Exception {
        GameScreen game = startGame().get();
        Button right = option(game, true);
        Button wrong = option(game, false);
        wrong.performClick();
        idle(500);
        assertEquals(game.getColor(R.color.redcolor), color(wrong));
        assertEquals(game.getColor(R.color.greencolor), color(right));
        assertEquals(":1", text(game, R.id.falseCount));
        // A wrong pick takes three from a score of zero, giving -3.
        assertEquals("Score :-3", text(game, R.id.scoreCount));
        assertEquals(1, sounds(game).getResourcePlaybacks(R.raw.wronge_ans).size());
    }

    @Test
    public void fifteenAnswersOpenTheResultWithTheCounts() throws Exception {
        ActivityController<GameScreen> controller = startGame();
        GameScreen game = controller.get();
        // Ten right and five wrong give 10 × 10 − 5 × 3 = 85, passed on as strings with the counts
        // 10 and 5.
        for (int i = 0; i < 15; i++) {
            answer(game, i < 10);
        }
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(ResultScreen.class.getName(), result.getComponent().getClassName());
        assertEquals("85", result.getStringExtra("scoreCount"));
        assertEquals("10", result.getStringExtra("rightCount"));
        assertEquals("5", result.getStringExtra("wrongCount"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void pauseSavesThePositionAndScoreThatResumeTakesBack() throws Exception {
        ActivityController<GameScreen> controller = startGame();
        answer(controller.get(), true);
        // The activity is torn down after one right answer; the next screen resumes at question 1
        // with score 10, so position and score must be stored on the way down.
        controller.pause().stop().destroy();

        GameScreen next = startGame().get();
        assertEquals(question(next, 1).getQuestion(), text(next, R.id.questionTextView));
        assertEquals("Score :10", text(next, R.id.scoreCount));
    }

    @Test
    public void theCounterWrapsToTheFirstQuestionAfterTheLast() throws Exception {
        // The stored question count is the index of the question shown, here 29, the last of the
        // 30; one answer brings back index 0.
        GameScreen game = startGame(Constants.PREFRENCE_FOR_QUESTION_COUNT, "29").get();
        assertEquals(question(game, 29).getQuestion(), text(game, R.id.questionTextView));
        answer(game, true);
        assertEquals(question(game, 0).getQuestion(), text(game, R.id.questionTextView));
    }

    @Test
    public void rateDialogAtEachFifteenthQuestionUntilRated() throws Exception {
        // Leaving during the check shows nothing afterwards.
        ActivityController<GameScreen> left = startGame(Constants.PREFRENCE_FOR_QUESTION_COUNT, "14");
        // The pick is made on the fifteenth question (index 14), then the activity is destroyed
        // before either delay runs, and idling afterwards must show no dialog.
        option(left.get(), true).performClick();
        left.pause().stop().destroy();
        idle(500);
        idle(2000);
        assertNull(ShadowDialog.getLatestDialog());

        // Answering index 14 in full shows the rate dialog; cancel only closes it and leaves the
        // rated flag at 0.
        GameScreen game = startGame(Constants.PREFRENCE_FOR_QUESTION_COUNT, "14").get();
        answer(game, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, prefs().getDtataToSharePrefrence(Constants.PREFRENCE_FOR_RATE_THEAPP, 0));

        // Index 29, the thirtieth question, shows the dialog again because cancel did not count as
        // rating.
        GameScreen again = startGame(Constants.PREFRENCE_FOR_QUESTION_COUNT, "29").get();
        answer(again, true);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Rate opens the review address as a view intent and closes the dialog.
        dialog.findViewById(R.id.rateUs).performClick();
        Intent review = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals(Constants.googleReviewURL, review.getDataString());
        assertFalse(dialog.isShowing());

        // Clears the latest dialog so the final null check passes only if no new dialog appears;
        // after the rate tap, index 14 shows none.
        ShadowDialog.reset();
        GameScreen rated = startGame(Constants.PREFRENCE_FOR_QUESTION_COUNT, "14").get();
        answer(rated, true);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
