/*
 * Checks navigation from the launcher. It builds whichever activity the package's launch intent
 * names. That activity's settings button must start SettingsActivity, whose main button must
 * finish it, and its instructions button must start InstructionsActivity.
 */
package com.torterix.android.enigma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensSettingsAndInstructionsAndTheirMenuReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager makes the test depend on the
        // manifest's launch entry rather than on MainActivity by name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        main.findViewById(R.id.settings).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // instructions click.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // Robolectric only records started intents, so the settings screen is built here from the
        // recorded intent.
        Activity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        screen.findViewById(R.id.main).performClick();
        assertTrue(screen.isFinishing());

        main.findViewById(R.id.instructions).performClick();
        assertEquals(InstructionsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
