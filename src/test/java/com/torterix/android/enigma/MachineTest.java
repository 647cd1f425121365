/*
 * Exercises Machine directly, feeding letters through encrypt and reading index 0 of its result as
 * the output letter and indexes 1 to 3 as the 0-based left, middle and right positions after the
 * key. Tests cover plug order, notch stepping, ring settings, decryption with the same settings,
 * reset and parcel round trips.
 */
package com.torterix.android.enigma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MachineTest {

    /** Rotors are given left, middle, right, as SettingsActivity passes them. */
    private static Machine machine(int left, int middle, int right, char l, char m, char r, int ringL, int ringM, int ringR) {
        // Subtracting 64 turns a start letter into a 1-based number, so 'A' gives 1 and 'Z' gives
        // 26; the fourth argument is fixed at 2, the reflector value the run-screen test also
        // uses.
        return new Machine(left, middle, right, 2, l - 64, m - 64, r - 64, ringL, ringM, ringR);
    }

    private static String type(Machine m, String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Index 0 holds the output letter as 0 to 25, so adding 65 gives its capital.
            out.append((char) (m.encrypt(c)[0] + 65));
        }
        return out.toString();
    }

    @Test
    public void plugPairsGiveTheSameCipherInEitherOrder() {
        Machine clicked = machine(1, 2, 3, 'A', 'A', 'A', 1, 1, 1);
        // setplug takes 1-based letter numbers, so this pairs A with Q and C with B; the second
        // machine gives the same pairs in reverse order.
        clicked.setplug(1, 17);
        clicked.setplug(3, 2);
        Machine reversed = machine(1, 2, 3, 'A', 'A', 'A', 1, 1, 1);
        reversed.setplug(17, 1);
        reversed.setplug(2, 3);
        assertEquals("BNVIW", type(clicked, "AAAAA"));
        assertEquals("BNVIW", type(reversed, "AAAAA"));
    }

    @Test
    public void rotorsStepAtTheirNotches() {
        // Right rotor III carries at V to W; middle rotor II then carries the left rotor at E to F.
        Machine m = machine(1, 2, 3, 'A', 'E', 'V', 1, 1, 1);
        // Start A E V is 0 4 21 in 0-based form, and one key moves it to 1 5 22.
        assertArrayEquals(new int[]{1, 5, 22}, Arrays.copyOfRange(m.encrypt('A'), 1, 4));
        // Rotors 6 to 8 carry at Z to A and again at M to N.
        Machine six = machine(1, 2, 6, 'A', 'A', 'M', 1, 1, 1);
        assertArrayEquals(new int[]{0, 1, 13}, Arrays.copyOfRange(six.encrypt('A'), 1, 4));
        // The second key steps from N, which is no notch, so only the right rotor moves, to O.
        assertArrayEquals(new int[]{0, 1, 14}, Arrays.copyOfRange(six.encrypt('A'), 1, 4));
        // changepos takes letters rather than numbers and sets the positions that the next key
        // steps from.
        six.changepos('A', 'A', 'Z');
        // The middle rotor goes from A to B, so the right rotor wrapping from Z to A carried.
        assertArrayEquals(new int[]{0, 1, 0}, Arrays.copyOfRange(six.encrypt('A'), 1, 4));
        // Rotor 5 has only the one notch: M to N carries nothing.
        Machine five = machine(1, 2, 5, 'A', 'A', 'M', 1, 1, 1);
        assertArrayEquals(new int[]{0, 0, 13}, Arrays.copyOfRange(five.encrypt('A'), 1, 4));
    }

    @Test
    public void ringSettingsShiftTheWiring() {
        assertEquals("EWTYX", type(machine(1, 2, 3, 'A', 'A', 'A', 2, 2, 2), "AAAAA"));
    }

    @Test
    public void sameSettingsDecryptAndResetRestoresTheStart() {
        Machine m = machine(4, 7, 8, 'Q', 'E', 'Z', 5, 12, 20);
        m.setplug(1, 26);
        m.setplug(5, 9);
        String cipher = type(m, "ATTACKATDAWNZZ");
        // reset returns the 0-based start, Q E Z as 16 4 25, and returns the rotors to it, so the
        // same settings turn the cipher back into the plaintext.
        assertArrayEquals(new int[]{16, 4, 25}, m.reset());
        assertEquals("ATTACKATDAWNZZ", type(m, cipher));
    }

    @Test
    public void parcelRoundTripKeepsTheSettingsPlugsAndStart() {
        Machine m = machine(5, 6, 7, 'C', 'X', 'K', 3, 9, 14);
        m.setplug(1, 26);
        m.setplug(8, 12);
        // Typing moves the rotors off the start, so the checks below need the parcel to carry both
        // the current positions and the start that reset returns.
        type(m, "RUN");
        Parcel p = Parcel.obtain();
        m.writeToParcel(p, 0);
        // The read position must be rewound to 0 before createFromParcel reads back what was just
        // written.
        p.setDataPosition(0);
        Machine copy = Machine.CREATOR.createFromParcel(p);
        p.recycle();
        assertEquals(type(m, "HELLOWORLD"), type(copy, "HELLOWORLD"));
        assertArrayEquals(new int[]{2, 23, 10}, copy.reset());
    }
}
