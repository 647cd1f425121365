/*
 * Drives the instructions screen under Robolectric. Clicking each of the three topic buttons in
 * turn must put that topic's string resource in the text view. It must also colour only that
 * button yellow and the other two white, and afterwards the menu button must finish the activity.
 */
package com.torterix.android.enigma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionsActivityTest {

    @Test
    public void eachTopicShowsItsTextAndAloneTurnsYellow() {
        InstructionsActivity a = Robolectric.setupActivity(InstructionsActivity.class);
        // buttons and texts are parallel arrays: index i pairs a topic button with the string it
        // must show.
        int[] buttons = {R.id.his, R.id.work, R.id.how};
        int[] texts = {R.string.historytext, R.string.worktext, R.string.howtext};
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(a.getString(texts[i]), ((TextView) a.findViewById(R.id.text)).getText().toString());
            for (int j = 0; j < 3; j++) {
                Button b = (Button) a.findViewById(buttons[j]);
                // The cast assumes every button background is a plain ColorDrawable, and the check
                // runs after each click, so a yellow left over from an earlier topic fails.
                assertEquals(i == j ? Color.YELLOW : Color.WHITE, ((ColorDrawable) b.getBackground()).getColor());
            }
        }
        a.findViewById(R.id.menu).performClick();
        assertTrue(a.isFinishing());
    }
}
