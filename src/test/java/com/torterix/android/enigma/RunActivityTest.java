/*
 * Runs the run screen with rotors 1 2 3, reflector argument 2, and all start positions and rings
 * at 1. Its letter keys are pressed by resource name. The tests read back the output text, the
 * three position spinners and the lamp colours. They check the cipher, that only the last output
 * letter's lamp is lit, that a spinner changed by hand is used by the next key, and that reset
 * restores the start.
 */
package com.torterix.android.enigma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RunActivityTest {

    /**
     * Lamps are scanned in this order, so when several are lit they are listed in it.
     */
    private static final String LAMPS = "QWERTYUIOPASDFGHJKLZXCVBNM";

    private RunActivity run;

    @Before
    public void startWithRotors123ReflectorBAtAAA() {
        Machine m = new Machine(1, 2, 3, 2, 1, 1, 1, 1, 1, 1);
        run = Robolectric.buildActivity(RunActivity.class,
                RunActivity.newIntent(RuntimeEnvironment.getApplication(), m, new int[26])).setup().get();
    }

    private int id(String name) {
        // Views are found by name: a key button is its lower-case letter plus b, a lamp the bare
        // lower-case letter.
        return run.getResources().getIdentifier(name, "id", run.getPackageName());
    }

    private void press(String letters) {
        for (char c : letters.toCharArray()) {
            run.findViewById(id(Character.toLowerCase(c) + "b")).performClick();
        }
    }

    private String output() {
        return ((TextView) run.findViewById(R.id.out)).getText().toString();
    }

    private String positions() {
        // Joining the three selected spinner items reads the positions left to right as letters.
        return "" + ((Spinner) run.findViewById(R.id.rots1)).getSelectedItem()
                + ((Spinner) run.findViewById(R.id.rots2)).getSelectedItem()
                + ((Spinner) run.findViewById(R.id.rots3)).getSelectedItem();
    }

    private String litLamps() {
        StringBuilder lit = new StringBuilder();
        for (char c : LAMPS.toCharArray()) {
            TextView lamp = (TextView) run.findViewById(id("" + Character.toLowerCase(c)));
            int color = ((ColorDrawable) lamp.getBackground()).getColor();
            // Every lamp must be yellow or white; any other colour fails the assertion.
            if (color == Color.YELLOW) lit.append(c);
            else assertEquals(Color.WHITE, color);
        }
        return lit.toString();
    }

    @Test
    public void keysEncryptLightOneLampAndStepTheSpinners() {
        assertEquals("Output: ", output());
        assertEquals("AAA", positions());
        press("AAAAA");
        assertEquals("Output: BDZGO", output());
        assertEquals("O", litLamps());
        // Five keys from A A A move only the right rotor, to F, since no notch is passed.
        assertEquals("AAF", positions());

        // A position set by hand is used by the next key.
        ((Spinner) run.findViewById(R.id.rots3)).setSelection(0);
        press("A");
        assertEquals("Output: BDZGOB", output());
        assertEquals("AAB", positions());
    }

    @Test
    public void resetBringsBackTheStartAndMenuCloses() {
        press("HELLO");
        run.findViewById(R.id.res).performClick();
        assertEquals("Output: ", output());
        assertEquals("AAA", positions());
        assertEquals("", litLamps());
        // Reset must also show the reset string as a toast.
        assertEquals(run.getString(R.string.reset), ShadowToast.getTextOfLatestToast());
        // The same five keys give the same cipher again, so reset restored the machine's rotors
        // and not just the spinners.
        press("AAAAA");
        assertEquals("Output: BDZGO", output());

        run.findViewById(R.id.ret).performClick();
        assertTrue(run.isFinishing());
    }
}
