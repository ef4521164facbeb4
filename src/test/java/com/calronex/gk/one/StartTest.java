/*
 * Starts the app as the launcher does and follows it to the home screen, then checks the question
 * list built at startup. The launcher class is looked up from the package's launch intent rather
 * than named, so the test also proves which activity is declared as the entry point.
 */
package com.calronex.gk.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import UtilsClass.DataClass;
import UtilsClass.DataModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** README's start command runs this class: the launcher activity, on to the home screen. */
public class StartTest extends QuizTestBase {

    @Test
    public void launcherLoadsQuestionsAndOpensHomeAfterFiveSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity is declared as the launcher,
        // which would fail the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(SplaceScreen.class, launcher);
        // The splash screen fills the shared list with 30 questions during setup.
        assertEquals(30, DataClass.getDataClassInstance(splash).getQuestionArray().size());

        // At 4900 ms nothing has started; the last 100 ms reaches five seconds, when HomeScreen
        // starts and the splash finishes.
        idle(4900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertEquals(HomeScreen.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Prints the route taken, so a run from the command line shows it.
        System.out.println("Started " + launcher.getSimpleName() + ", then HomeScreen");
    }

    @Test
    public void questionsTakeTheirOptionsLineByLineWithTheFirstAsAnswer() throws Exception {
        Activity splash = Robolectric.buildActivity(SplaceScreen.class).setup().get();
        DataClass data = DataClass.getDataClassInstance(splash);
        List<DataModel> questions = data.getQuestionArray();
        // Indexes 0 and 29 are the first and last of the 30 questions.
        assertEquals("भारत की राजधानी क्या है?", questions.get(0).getQuestion());
        assertEquals("नई दिल्ली", questions.get(0).getAnswer());
        assertEquals("कंप्यूटर का मस्तिष्क किसे कहा जाता है?", questions.get(29).getQuestion());
        // Each question has four options with no repeats, and its answer is the first option as
        // loaded.
        for (DataModel question : questions) {
            assertEquals(4, new HashSet<>(question.getOptionlist()).size());
            assertEquals(question.getAnswer(), question.getOptionlist().get(0));
        }
        // A second load adds nothing: the five files load once.
        data.uploadQuestionData(splash);
        // The same list object is checked again after the second load, so any question or option
        // appended to it would show here.
        assertEquals(30, questions.size());
        assertFalse(questions.get(0).getOptionlist().size() > 4);
    }
}
