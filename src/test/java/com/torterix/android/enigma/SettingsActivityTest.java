/*
 * Drives the settings screen. Clicking two letter keys pairs them as plugs, shown by labels such
 * as Q-A and a non-white background, and clicking a paired key frees both. Spinners and plugs are
 * then set, and launch must start RunActivity. The run screen built from that intent must encrypt
 * a message exactly as a Machine built directly from the same numbers.
 */
package com.torterix.android.enigma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity settings;

    private Button key(char c) {
        return (Button) settings.findViewById(
                settings.getResources().getIdentifier(Character.toLowerCase(c) + "b", "id", settings.getPackageName()));
    }

    private void click(String letters) {
        for (char c : letters.toCharArray()) key(c).performClick();
    }

    private String state(char c) {
        // Any non-white background counts as taken, so a key picked but not yet paired also reads
        // as taken.
        boolean white = ((ColorDrawable) key(c).getBackground()).getColor() == Color.WHITE;
        return key(c).getText() + (white ? " free" : " taken");
    }

    private void select(int spinner, int index) {
        ((Spinner) settings.findViewById(spinner)).setSelection(index);
    }

    @Test
    public void plugPairsAndSpinnersReachTheRunScreen() {
        settings = Robolectric.setupActivity(SettingsActivity.class);
        click("QA");
        assertEquals("Q-A taken", state('Q'));
        assertEquals("A-Q taken", state('A'));
        click("Q");
        // Freeing one key of a pair frees both and resets each label to the letter paired with
        // itself.
        assertEquals("Q-Q free", state('Q'));
        assertEquals("A-A free", state('A'));

        // A pending pick is dropped when another letter is freed.
        click("BCW");
        assertEquals("W-W taken", state('W'));
        click("C");
        assertEquals("W-W free", state('W'));
        assertEquals("B-B free", state('B'));

        // Rotors 4 7 8, reflector C, starts Q E Z, rings 5 12 20; pairs Q-A, C-B, P-W.
        select(R.id.rots1, 3);
        select(R.id.rots2, 6);
        select(R.id.rots3, 7);
        select(R.id.rots4, 2);
        select(R.id.rotst1, 16);
        select(R.id.rotst2, 4);
        select(R.id.rotst3, 25);
        select(R.id.wire1, 4);
        select(R.id.wire2, 11);
        select(R.id.wire3, 19);
        click("QACBPW");
        settings.findViewById(R.id.launch).performClick();

        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(RunActivity.class.getName(), started.getComponent().getClassName());
        RunActivity run = Robolectric.buildActivity(RunActivity.class, started).setup().get();
        // The expected Machine takes 1-based numbers: reflector index 2 becomes 3, starts Q E Z
        // become 17 5 26, and P-W becomes setplug(16, 23).
        Machine expected = new Machine(4, 7, 8, 3, 17, 5, 26, 5, 12, 20);
        expected.setplug(17, 1);
        expected.setplug(2, 3);
        expected.setplug(16, 23);
        StringBuilder out = new StringBuilder("Output: ");
        for (char c : "ATTACKATDAWN".toCharArray()) {
            run.findViewById(run.getResources().getIdentifier(Character.toLowerCase(c) + "b", "id", run.getPackageName()))
                    .performClick();
            // The expected machine steps key by key alongside the screen, so each letter is
            // compared at the same rotor state.
            out.append((char) (expected.encrypt(c)[0] + 65));
        }
        assertEquals(out.toString(), ((TextView) run.findViewById(R.id.out)).getText().toString());
    }
}
