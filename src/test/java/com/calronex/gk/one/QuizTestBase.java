/*
 * Shared setup for the activity tests. It clears the app's static singletons before each test,
 * reads private fields by reflection, steps the main looper's clock, and starts GameScreen with
 * questions loaded. option and answer choose a button by comparing its text with the screen's
 * current answer, so tests can answer right or wrong without knowing the order of the options.
 */
package com.calronex.gk.one;

import static org.robolectric.Shadows.shadowOf;

import UtilsClass.DataClass;
import UtilsClass.DataModel;
import UtilsClass.sharePrefrenceClass;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.Button;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/** Resets the app's process-wide singletons so that each test starts as the app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizTestBase {

    /**
     * The order in which option searches the four buttons.
     */
    static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};

    /**
     * Static fields keep their values between tests in the same run, so without this a test would
     * meet the question list and preferences handle left by the one before.
     */
    @Before
    public void resetSingletons() throws Exception {
        clearStatic(DataClass.class, "dataClassInstance");
        clearStatic(sharePrefrenceClass.class, "sharedPreferences");
    }

    static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not in a superclass; otherwise NoSuchFieldException fails the test.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    static void clearStatic(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        // A null target is how reflection writes a static field.
        f.set(null, null);
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs the tasks that fall due in that span,
        // which is how the screens' delayed steps are reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ShadowSoundPool sounds(Activity activity) throws Exception {
        // The sound manager lives in the shared DataClass, so its pool is the one every screen
        // plays through.
        Object soundManager = DataClass.getDataClassInstance(activity).getSoundManager();
        return shadowOf((SoundPool) field(soundManager, "mSoundPool"));
    }

    static sharePrefrenceClass prefs() {
        return sharePrefrenceClass.getSharePrefrenceInstance(RuntimeEnvironment.getApplication());
    }

    static void store(String key, String value) {
        prefs().addDataToSharePrfrence(key, value);
    }

    /** Creates GameScreen, loads the questions as the splash screen would, then resumes it. */
    static ActivityController<GameScreen> startGame(String... keyValues) {
        // Arguments come as key, value pairs, written before the activity is built so every
        // lifecycle step sees them; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            store(keyValues[i], keyValues[i + 1]);
        }
        ActivityController<GameScreen> controller = Robolectric.buildActivity(GameScreen.class).create();
        GameScreen game = controller.get();
        // The activity must exist first, because loading takes it as its context.
        DataClass.getDataClassInstance(game).uploadQuestionData(game);
        return controller.start().postCreate(null).resume().visible();
    }

    /** The option button holding the current question's answer, or one that does not. */
    static Button option(GameScreen game, boolean right) throws Exception {
        // Reads GameScreen's private current-question field; with right false, the first button
        // whose text differs from the answer is returned.
        String answer = ((DataModel) field(game, "data")).getAnswer();
        for (int id : OPTIONS) {
            Button button = game.findViewById(id);
            if (answer.equals(button.getText().toString()) == right) {
                return button;
            }
        }
        throw new AssertionError("no such option");
    }

    /** Picks an option and waits out the 500 ms check and the 2 s until the next question. */
    static void answer(GameScreen game, boolean right) throws Exception {
        option(game, right).performClick();
        // The first step runs the 500 ms check, the second the 2 s move to the next question.
        idle(500);
        idle(2000);
    }
}
