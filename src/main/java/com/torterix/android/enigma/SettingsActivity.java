/*
 * Lets the user pick three rotors, a reflector, three start letters and three wire values from
 * spinners, and link letter pairs by tapping 26 letter keys. It then starts RunActivity with a
 * Machine built from those choices and the pairs as a flat int array. Every key handler works on
 * shared fields: its own selected flag, the pending first letter held in Check and Link, and the
 * 13-slot plugboard table. switcher labels a partner key and setcolor returns a key to the
 * unpaired state. A pair forms from two clicks in a row on free keys; clicking a coloured key
 * undoes its pair and also drops any pending letter.
 */
package com.torterix.android.enigma;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

/**
 * All screen state lives in fields of this activity, so it lasts only as long as the activity
 * instance.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Rotor spinners. At launch each selected item goes through String.valueOf and
     * Integer.parseInt, so every item must be whole-number text or the click throws
     * NumberFormatException.
     */
    private Spinner mRotor1;
    private Spinner mRotor2;
    private Spinner mRotor3;
    /**
     * Only the first character of the reflector item is used, turned into 1-26 by subtracting 64
     * at launch.
     */
    private Spinner mReflector;

    /**
     * Start-position spinners. At launch the first character of each item minus 64 becomes the
     * start value, so "A" gives 1 and "Z" gives 26.
     */
    private Spinner mStart1;
    private Spinner mStart2;
    private Spinner mStart3;

    /**
     * Wire spinners, parsed as whole numbers at launch in the same way as the rotor spinners.
     */
    private Spinner mWire1;
    private Spinner mWire2;
    private Spinner mWire3;

    /**
     * The 26 letter keys, in keyboard rows. Each key's text is read as three characters: its own
     * letter, a dash and its partner. That is "Q-Q" when Q is free and "Q-W" when it is paired
     * with W. The handlers keep characters 0-1 and read the partner at index 2.
     */
    private Button keyQButton;
    private Button keyWButton;
    private Button keyEButton;
    private Button keyRButton;
    private Button keyTButton;
    private Button keyYButton;
    private Button keyUButton;
    private Button keyIButton;
    private Button keyOButton;
    private Button keyPButton;

    private Button keyAButton;
    private Button keySButton;
    private Button keyDButton;
    private Button keyFButton;
    private Button keyGButton;
    private Button keyHButton;
    private Button keyJButton;
    private Button keyKButton;
    private Button keyLButton;

    private Button keyZButton;
    private Button keyXButton;
    private Button keyCButton;
    private Button keyVButton;
    private Button keyBButton;
    private Button keyNButton;
    private Button keyMButton;

    /**
     * mLauncher builds the machine and opens the run screen; mMenu only finishes this activity.
     */
    private Button mLauncher;
    private Button mMenu;

    /**
     * True means the key is free and white. False means it is coloured, either paired or waiting
     * as the pending first letter. Each click branches on this flag, so it must stay in step with
     * the key's colour and label. Only the key's own handler and setcolor set it back to true.
     */
    private Boolean keyQSelected = true;
    private Boolean keyWSelected = true;
    private Boolean keyESelected = true;
    private Boolean keyRSelected = true;
    private Boolean keyTSelected = true;
    private Boolean keyYSelected = true;
    private Boolean keyUSelected = true;
    private Boolean keyISelected = true;
    private Boolean keyOSelected = true;
    private Boolean keyPSelected = true;

    /**
     * Second-row flags, same meaning as the first row.
     */
    private Boolean keyASelected = true;
    private Boolean keySSelected = true;
    private Boolean keyDSelected = true;
    private Boolean keyFSelected = true;
    private Boolean keyGSelected = true;
    private Boolean keyHSelected = true;
    private Boolean keyJSelected = true;
    private Boolean keyKSelected = true;
    private Boolean keyLSelected = true;

    /**
     * Third-row flags, same meaning as the first row.
     */
    private Boolean keyZSelected = true;
    private Boolean keyXSelected = true;
    private Boolean keyCSelected = true;
    private Boolean keyVSelected = true;
    private Boolean keyBSelected = true;
    private Boolean keyNSelected = true;
    private Boolean keyMSelected = true;

    // Connected letter pairs as 1-26; a pair of 0 marks an empty slot
    private int [][] plugboard =  {{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0}};
    /**
     * Flattened copy of plugboard, written only by the launch handler: slot i lands at indexes 2i
     * and 2i+1. Thirteen slots fill all 26 entries, so each launch overwrites the whole array.
     */
    int [] plugs = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    // 1 while a first letter, kept in Link, waits for its partner
    private int Check = 0;
    /**
     * Letter of the pending key, as a one-letter string. It is read only when Check is 1, and
     * every assignment of 1 to Check sets Link at the same time, so the initial "A" is never read.
     */
    private String Link = "A";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below; otherwise findViewById finds no views
        // and the setOnClickListener calls further down throw NullPointerException.
        setContentView(R.layout.activity_settings);

        // rots1 to rots3 are the rotor spinners and rots4 is the reflector spinner.
        mRotor1 = findViewById(R.id.rots1);
        mRotor2 = findViewById(R.id.rots2);
        mRotor3 = findViewById(R.id.rots3);
        mReflector = findViewById(R.id.rots4);

        mStart1 = findViewById(R.id.rotst1);
        mStart2 = findViewById(R.id.rotst2);
        mStart3 = findViewById(R.id.rotst3);

        mWire1 = findViewById(R.id.wire1);
        mWire2 = findViewById(R.id.wire2);
        mWire3 = findViewById(R.id.wire3);

        // Keys are reached only through these fields, both from their own listeners and from
        // setcolor and switcher. A key missing from the layout would break every method that names
        // it.
        keyQButton = findViewById(R.id.qb);
        keyWButton = findViewById(R.id.wb);
        keyEButton = findViewById(R.id.eb);
        keyRButton = findViewById(R.id.rb);
        keyTButton = findViewById(R.id.tb);
        keyYButton = findViewById(R.id.yb);
        keyUButton = findViewById(R.id.ub);
        keyIButton = findViewById(R.id.ib);
        keyOButton = findViewById(R.id.ob);
        keyPButton = findViewById(R.id.pb);

        keyAButton = findViewById(R.id.ab);
        keySButton = findViewById(R.id.sb);
        keyDButton = findViewById(R.id.db);
        keyFButton = findViewById(R.id.fb);
        keyGButton = findViewById(R.id.gb);
        keyHButton = findViewById(R.id.hb);
        keyJButton = findViewById(R.id.jb);
        keyKButton = findViewById(R.id.kb);
        keyLButton = findViewById(R.id.lb);

        keyZButton = findViewById(R.id.zb);
        keyXButton = findViewById(R.id.xb);
        keyCButton = findViewById(R.id.cb);
        keyVButton = findViewById(R.id.vb);
        keyBButton = findViewById(R.id.bb);
        keyNButton = findViewById(R.id.nb);
        keyMButton = findViewById(R.id.mb);

        mLauncher = findViewById(R.id.launch);
        mMenu = findViewById(R.id.main);


        // Pairing toggle for Q. On a free key the click either makes Q the pending letter or, if
        // another letter is pending, completes a pair. On a coloured key it undoes Q's pair. The
        // 25 handlers below repeat this body, each with its own letter, number and reset label.
        keyQButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keyQSelected true means Q is free, so this click joins a pair rather than
                // breaking one.
                if (keyQSelected) {

                    // Flag and colour change before the pending check, so Q shows as taken whether
                    // it becomes the pending letter or completes a pair.
                    keyQSelected = false;
                    keyQButton.setBackgroundColor(Color.rgb(85, 26, 139));

                    // No letter is pending, so Q waits in Link for a partner. Nothing goes into
                    // plugboard until the second key is clicked.
                    if(Check == 0){
                        Check = 1;
                        Link = "Q";
                    }

                    else{
                        // Second key of a pair. Clearing Check first means the next free-key click
                        // starts a new pair.
                        Check = 0;
                        // Keeps "Q-" from the current label and appends the pending letter. With W
                        // pending, the label becomes "Q-W".
                        String strText = keyQButton.getText().toString().substring(0,2) + Link;
                        keyQButton.setText(strText);

                        // ch is this key's letter and ch1 is the partner's, read back from
                        // positions 0 and 2 of the new label.
                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        // The arguments are swapped for switcher so the partner is labelled from
                        // its own side. With W pending, switcher("W","Q") sets the W key to "W-Q".
                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        // bool lets only the first empty slot take the pair. The loop still runs
                        // all 13 passes but writes at most once.
                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            // A slot counts as empty when its first entry is 0, which no letter
                            // produces because letters map to 1-26. Example: clicking W then Q
                            // stores {17, 23}, 'Q' 81 minus 64 and 'W' 87 minus 64, with the key
                            // clicked second first.
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    // Q is coloured, so this click undoes it: Q is reset, then its partner, then
                    // the plugboard slot holding Q.
                    keyQSelected = true;
                    keyQButton.setBackgroundColor(Color.WHITE);

                    // The partner is everything after "Q-". "Q-W" gives "W". A pending Q still
                    // labelled "Q-Q" gives "Q", so setcolor just resets Q again.
                    String strText = keyQButton.getText().toString().substring(2);
                    keyQButton.setText("Q-Q");
                    // setcolor frees the partner's flag, colour and label. Without it the partner
                    // would stay coloured, and its next click would be taken as an unpair.
                    setcolor(strText);
                    // Clears every slot holding 17, Q's number, in either column. The partner
                    // shares that slot, so it needs no separate clear.
                    for(int i = 0; i < 13; i++) {

                        if(plugboard[i][0] == 17 || plugboard[i][1] == 17){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    // Any pending letter is dropped as well, even one unrelated to Q. With A
                    // pending, unpairing Q also turns A white, so a half-made pair never outlives
                    // an unpair.
                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // W toggle, letter number 23, same flow as Q.
        keyWButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyWSelected) {

                    keyWSelected = false;
                    keyWButton.setBackgroundColor(Color.rgb(85, 26, 139));

                    if(Check == 0){
                        Check = 1;
                        Link = "W";
                    }

                    else{
                        Check = 0;
                        // With Q pending, the label becomes "W-Q", switcher("Q","W") relabels Q to
                        // "Q-W", and the slot stores {23, 17}.
                        String strText = keyWButton.getText().toString().substring(0,2) + Link;
                        keyWButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            // The first slot whose left entry is 0 takes the pair. After earlier
                            // unpairs this may be a low slot between live ones, because freed
                            // slots are reused.
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyWSelected = true;
                    keyWButton.setBackgroundColor(Color.WHITE);

                    // Trace: W labelled "W-Q" gives "Q", so Q is freed before the loop clears the
                    // slot holding 23 and 17.
                    String strText = keyWButton.getText().toString().substring(2);
                    keyWButton.setText("W-W");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 23 is 'W' minus 64. The slot is matched in either column, so it clears
                        // whether W or Q was clicked second.
                        if(plugboard[i][0] == 23 || plugboard[i][1] == 23){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // E toggle, letter number 5.
        keyEButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyESelected) {

                    keyESelected = false;
                    keyEButton.setBackgroundColor(Color.rgb(85, 26, 139));

                    // Clicking E while it is the pending letter cannot reach here, because E's
                    // flag is already false; that click takes the unpair branch instead.
                    if(Check == 0){
                        Check = 1;
                        Link = "E";
                    }

                    else{
                        Check = 0;
                        String strText = keyEButton.getText().toString().substring(0,2) + Link;
                        keyEButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        // switcher changes only the partner's label. Its flag and colour were set
                        // when it became the pending letter, so they already show it as taken.
                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyESelected = true;
                    keyEButton.setBackgroundColor(Color.WHITE);

                    // Trace: with E paired to R, "E-R".substring(2) is "R", so setcolor("R") frees
                    // R and the loop clears the slot holding 5 and 18.
                    String strText = keyEButton.getText().toString().substring(2);
                    keyEButton.setText("E-E");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        if(plugboard[i][0] == 5 || plugboard[i][1] == 5){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // Same flow as the Q handler, for R.
        keyRButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // R is free only while its flag is true; after pairing, the next click on R always
                // unpairs.
                if (keyRSelected) {

                    keyRSelected = false;
                    keyRButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "R";
                    }

                    else{
                        Check = 0;
                        // With E pending, R's label becomes "R-E" and the slot holds {18, 5}.
                        String strText = keyRButton.getText().toString().substring(0,2) + Link;
                        keyRButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyRSelected = true;
                    keyRButton.setBackgroundColor(Color.WHITE);

                    String strText = keyRButton.getText().toString().substring(2);
                    keyRButton.setText("R-R");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 18 is 'R' minus 64.
                        if(plugboard[i][0] == 18 || plugboard[i][1] == 18){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    // After this block Check is always 0, so the next free-key click starts a new
                    // pair.
                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // T toggle, letter number 20.
        keyTButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyTSelected) {

                    keyTSelected = false;
                    keyTButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    // With nothing pending, T becomes the pending letter; Link changes from
                    // whatever letter it last held to "T".
                    if(Check == 0){
                        Check = 1;
                        Link = "T";
                    }

                    else{
                        Check = 0;
                        // With Y pending, the label becomes "T-Y" and Y is relabelled "Y-T".
                        String strText = keyTButton.getText().toString().substring(0,2) + Link;
                        keyTButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            // Example: T clicked after Y stores {20, 25} in the first free slot.
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyTSelected = true;
                    keyTButton.setBackgroundColor(Color.WHITE);

                    // For a T labelled "T-Y" this gives "Y". Y is reset first, then the slot
                    // holding 20 is cleared.
                    String strText = keyTButton.getText().toString().substring(2);
                    keyTButton.setText("T-T");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        if(plugboard[i][0] == 20 || plugboard[i][1] == 20){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    // If T itself was the pending letter, Link is "T" and this resets T a third
                    // time, which is harmless because setcolor only reassigns the same values.
                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // Y toggle, letter number 25.
        keyYButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyYSelected) {

                    keyYSelected = false;
                    keyYButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "Y";
                    }

                    else{
                        Check = 0;
                        // With T pending, the label becomes "Y-T" and the slot stores {25, 20}.
                        String strText = keyYButton.getText().toString().substring(0,2) + Link;
                        keyYButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        // Only one slot can hold Y, since a paired Y is coloured and cannot join
                        // another pair until it is freed.
                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyYSelected = true;
                    keyYButton.setBackgroundColor(Color.WHITE);

                    String strText = keyYButton.getText().toString().substring(2);
                    keyYButton.setText("Y-Y");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 25 is 'Y' minus 64. A match in either column clears the whole slot back
                        // to the empty marker {0, 0}.
                        if(plugboard[i][0] == 25 || plugboard[i][1] == 25){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // U toggle, letter number 21.
        keyUButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyUSelected) {

                    keyUSelected = false;
                    keyUButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "U";
                    }

                    else{
                        Check = 0;
                        String strText = keyUButton.getText().toString().substring(0,2) + Link;
                        keyUButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyUSelected = true;
                    keyUButton.setBackgroundColor(Color.WHITE);

                    // Reads U's partner before the label is overwritten on the next line; swapping
                    // these two lines would always yield "U" and leave the partner coloured.
                    String strText = keyUButton.getText().toString().substring(2);
                    keyUButton.setText("U-U");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 21 is 'U' minus 64.
                        if(plugboard[i][0] == 21 || plugboard[i][1] == 21){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        keyIButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyISelected) {

                    keyISelected = false;
                    keyIButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "I";
                    }

                    else{
                        Check = 0;
                        // With U pending, the label becomes "I-U" and the slot stores {9, 21}.
                        String strText = keyIButton.getText().toString().substring(0,2) + Link;
                        keyIButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyISelected = true;
                    keyIButton.setBackgroundColor(Color.WHITE);

                    // Trace: "I-U" gives "U", so U is freed before the slot holding 9 and 21 is
                    // cleared.
                    String strText = keyIButton.getText().toString().substring(2);
                    keyIButton.setText("I-I");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 9 is 'I' minus 64.
                        if(plugboard[i][0] == 9 || plugboard[i][1] == 9){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // O toggle, letter number 15.
        keyOButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyOSelected) {

                    keyOSelected = false;
                    keyOButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "O";
                    }

                    else{
                        Check = 0;
                        // With P pending, the label becomes "O-P" and P is relabelled "P-O".
                        String strText = keyOButton.getText().toString().substring(0,2) + Link;
                        keyOButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            // Example: O clicked after P stores {15, 16}.
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyOSelected = true;
                    keyOButton.setBackgroundColor(Color.WHITE);

                    // A pending O still reads "O-O", so this yields "O" and only O is reset.
                    String strText = keyOButton.getText().toString().substring(2);
                    keyOButton.setText("O-O");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 15 is 'O' minus 64.
                        if(plugboard[i][0] == 15 || plugboard[i][1] == 15){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // P toggle, letter number 16.
        keyPButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyPSelected) {

                    keyPSelected = false;
                    keyPButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "P";
                    }

                    else{
                        Check = 0;
                        // With O pending, the label becomes "P-O" and the slot stores {16, 15}.
                        String strText = keyPButton.getText().toString().substring(0,2) + Link;
                        keyPButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            // The left entry is tested because it is 0 only in an empty slot;
                            // every stored pair has both entries in 1-26.
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyPSelected = true;
                    keyPButton.setBackgroundColor(Color.WHITE);

                    // Trace: "P-O" gives "O", which setcolor resets.
                    String strText = keyPButton.getText().toString().substring(2);
                    keyPButton.setText("P-P");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 16 is 'P' minus 64.
                        if(plugboard[i][0] == 16 || plugboard[i][1] == 16){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // A toggle, letter number 1, the lowest letter value, which keeps it apart from the empty
        // marker 0.
        keyAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyASelected) {

                    keyASelected = false;
                    keyAButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        // "A" here is a real pending letter. The initial field value "A" is never
                        // read, because Check starts at 0.
                        Link = "A";
                    }

                    else{
                        Check = 0;
                        // With S pending, the label becomes "A-S" and S is relabelled "S-A".
                        String strText = keyAButton.getText().toString().substring(0,2) + Link;
                        keyAButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                // Example: A clicked after S stores {1, 19}.
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyASelected = true;
                    keyAButton.setBackgroundColor(Color.WHITE);

                    // Trace: "A-S" gives "S", so S is freed and the slot holding 1 is cleared.
                    String strText = keyAButton.getText().toString().substring(2);
                    keyAButton.setText("A-A");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 1 is 'A' minus 64.
                        if(plugboard[i][0] == 1 || plugboard[i][1] == 1){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // S toggle, letter number 19.
        keySButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keySSelected) {

                    keySSelected = false;
                    keySButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "S";
                    }

                    else{
                        Check = 0;
                        // With A pending, the label becomes "S-A" and the slot stores {19, 1}.
                        String strText = keySButton.getText().toString().substring(0,2) + Link;
                        keySButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keySSelected = true;
                    keySButton.setBackgroundColor(Color.WHITE);

                    // For "S-A" this yields "A", so A is reset along with S.
                    String strText = keySButton.getText().toString().substring(2);
                    keySButton.setText("S-S");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 19 is 'S' minus 64.
                        if(plugboard[i][0] == 19 || plugboard[i][1] == 19){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // D toggle, letter number 4.
        keyDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyDSelected) {

                    keyDSelected = false;
                    keyDButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "D";
                    }

                    else{
                        Check = 0;
                        // With F pending, the label becomes "D-F" and F is relabelled "F-D".
                        String strText = keyDButton.getText().toString().substring(0,2) + Link;
                        keyDButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                // Example: D clicked after F stores {4, 6}.
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyDSelected = true;
                    keyDButton.setBackgroundColor(Color.WHITE);

                    // Trace: "D-F" gives "F".
                    String strText = keyDButton.getText().toString().substring(2);
                    keyDButton.setText("D-D");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 4 is 'D' minus 64.
                        if(plugboard[i][0] == 4 || plugboard[i][1] == 4){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // F toggle, letter number 6.
        keyFButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyFSelected) {

                    keyFSelected = false;
                    keyFButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "F";
                    }

                    else{
                        Check = 0;
                        // With D pending, the label becomes "F-D" and the slot stores {6, 4}.
                        String strText = keyFButton.getText().toString().substring(0,2) + Link;
                        keyFButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyFSelected = true;
                    keyFButton.setBackgroundColor(Color.WHITE);

                    // Trace: "F-D" gives "D", which setcolor frees.
                    String strText = keyFButton.getText().toString().substring(2);
                    keyFButton.setText("F-F");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 6 is 'F' minus 64.
                        if(plugboard[i][0] == 6 || plugboard[i][1] == 6){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // G toggle, letter number 7.
        keyGButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyGSelected) {

                    keyGSelected = false;
                    keyGButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "G";
                    }

                    else{
                        Check = 0;
                        // With H pending, the label becomes "G-H" and H is relabelled "H-G".
                        String strText = keyGButton.getText().toString().substring(0,2) + Link;
                        keyGButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                // Example: G clicked after H stores {7, 8}.
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyGSelected = true;
                    keyGButton.setBackgroundColor(Color.WHITE);

                    // Trace: "G-H" gives "H".
                    String strText = keyGButton.getText().toString().substring(2);
                    keyGButton.setText("G-G");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 7 is 'G' minus 64.
                        if(plugboard[i][0] == 7 || plugboard[i][1] == 7){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // H toggle, letter number 8.
        keyHButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyHSelected) {

                    keyHSelected = false;
                    keyHButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "H";
                    }

                    else{
                        Check = 0;
                        // With G pending, the label becomes "H-G" and the slot stores {8, 7}.
                        String strText = keyHButton.getText().toString().substring(0,2) + Link;
                        keyHButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyHSelected = true;
                    keyHButton.setBackgroundColor(Color.WHITE);

                    // Trace: "H-G" gives "G".
                    String strText = keyHButton.getText().toString().substring(2);
                    keyHButton.setText("H-H");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 8 is 'H' minus 64.
                        if(plugboard[i][0] == 8 || plugboard[i][1] == 8){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // J toggle, letter number 10.
        keyJButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyJSelected) {

                    keyJSelected = false;
                    keyJButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "J";
                    }

                    else{
                        Check = 0;
                        // With K pending, the label becomes "J-K" and K is relabelled "K-J".
                        String strText = keyJButton.getText().toString().substring(0,2) + Link;
                        keyJButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                // Example: J clicked after K stores {10, 11}.
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyJSelected = true;
                    keyJButton.setBackgroundColor(Color.WHITE);

                    // Trace: "J-K" gives "K".
                    String strText = keyJButton.getText().toString().substring(2);
                    keyJButton.setText("J-J");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 10 is 'J' minus 64.
                        if(plugboard[i][0] == 10 || plugboard[i][1] == 10){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // K toggle, letter number 11.
        keyKButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyKSelected) {

                    keyKSelected = false;
                    keyKButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "K";
                    }

                    else{
                        Check = 0;
                        // With J pending, the label becomes "K-J" and the slot stores {11, 10}.
                        String strText = keyKButton.getText().toString().substring(0,2) + Link;
                        keyKButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyKSelected = true;
                    keyKButton.setBackgroundColor(Color.WHITE);

                    // Trace: "K-J" gives "J".
                    String strText = keyKButton.getText().toString().substring(2);
                    keyKButton.setText("K-K");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 11 is 'K' minus 64.
                        if(plugboard[i][0] == 11 || plugboard[i][1] == 11){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // L toggle, letter number 12.
        keyLButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyLSelected) {

                    keyLSelected = false;
                    keyLButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "L";
                    }

                    else{
                        Check = 0;
                        // With Z pending, the label becomes "L-Z" and Z is relabelled "Z-L".
                        String strText = keyLButton.getText().toString().substring(0,2) + Link;
                        keyLButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                // Example: L clicked after Z stores {12, 26}.
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyLSelected = true;
                    keyLButton.setBackgroundColor(Color.WHITE);

                    // Trace: "L-Z" gives "Z".
                    String strText = keyLButton.getText().toString().substring(2);
                    keyLButton.setText("L-L");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 12 is 'L' minus 64.
                        if(plugboard[i][0] == 12 || plugboard[i][1] == 12){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // Z toggle, letter number 26, the highest letter value.
        keyZButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyZSelected) {

                    keyZSelected = false;
                    keyZButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "Z";
                    }

                    else{
                        Check = 0;
                        // With L pending, the label becomes "Z-L" and the slot stores {26, 12}.
                        String strText = keyZButton.getText().toString().substring(0,2) + Link;
                        keyZButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                // 'Z' is 90, so it stores 26; no letter value exceeds 26.
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyZSelected = true;
                    keyZButton.setBackgroundColor(Color.WHITE);

                    // Trace: "Z-L" gives "L".
                    String strText = keyZButton.getText().toString().substring(2);
                    keyZButton.setText("Z-Z");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 26 is 'Z' minus 64.
                        if(plugboard[i][0] == 26 || plugboard[i][1] == 26){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // X toggle, letter number 24.
        keyXButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyXSelected) {

                    keyXSelected = false;
                    keyXButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "X";
                    }

                    else{
                        Check = 0;
                        // With C pending, the label becomes "X-C" and C is relabelled "C-X".
                        String strText = keyXButton.getText().toString().substring(0,2) + Link;
                        keyXButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                // Example: X clicked after C stores {24, 3}.
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyXSelected = true;
                    keyXButton.setBackgroundColor(Color.WHITE);

                    // Trace: "X-C" gives "C".
                    String strText = keyXButton.getText().toString().substring(2);
                    keyXButton.setText("X-X");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 24 is 'X' minus 64.
                        if(plugboard[i][0] == 24 || plugboard[i][1] == 24){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // C toggle, letter number 3.
        keyCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyCSelected) {

                    keyCSelected = false;
                    keyCButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "C";
                    }

                    else{
                        Check = 0;
                        // With X pending, the label becomes "C-X" and the slot stores {3, 24}.
                        String strText = keyCButton.getText().toString().substring(0,2) + Link;
                        keyCButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyCSelected = true;
                    keyCButton.setBackgroundColor(Color.WHITE);

                    // Trace: "C-X" gives "X".
                    String strText = keyCButton.getText().toString().substring(2);
                    keyCButton.setText("C-C");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 3 is 'C' minus 64.
                        if(plugboard[i][0] == 3 || plugboard[i][1] == 3){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // V toggle, letter number 22.
        keyVButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyVSelected) {

                    keyVSelected = false;
                    keyVButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "V";
                    }

                    else{
                        Check = 0;
                        // With B pending, the label becomes "V-B" and B is relabelled "B-V".
                        String strText = keyVButton.getText().toString().substring(0,2) + Link;
                        keyVButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                // Example: V clicked after B stores {22, 2}.
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyVSelected = true;
                    keyVButton.setBackgroundColor(Color.WHITE);

                    // Trace: "V-B" gives "B".
                    String strText = keyVButton.getText().toString().substring(2);
                    keyVButton.setText("V-V");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 22 is 'V' minus 64.
                        if(plugboard[i][0] == 22 || plugboard[i][1] == 22){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // B toggle, letter number 2.
        keyBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyBSelected) {

                    keyBSelected = false;
                    keyBButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "B";
                    }

                    else{
                        Check = 0;
                        // With V pending, the label becomes "B-V" and the slot stores {2, 22}.
                        String strText = keyBButton.getText().toString().substring(0,2) + Link;
                        keyBButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyBSelected = true;
                    keyBButton.setBackgroundColor(Color.WHITE);

                    // Trace: "B-V" gives "V".
                    String strText = keyBButton.getText().toString().substring(2);
                    keyBButton.setText("B-B");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 2 is 'B' minus 64.
                        if(plugboard[i][0] == 2 || plugboard[i][1] == 2){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // N toggle, letter number 14.
        keyNButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyNSelected) {

                    keyNSelected = false;
                    keyNButton.setBackgroundColor(Color.rgb(85, 26, 139));


                    if(Check == 0){
                        Check = 1;
                        Link = "N";
                    }

                    else{
                        Check = 0;
                        // With M pending, the label becomes "N-M" and M is relabelled "M-N".
                        String strText = keyNButton.getText().toString().substring(0,2) + Link;
                        keyNButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                // Example: N clicked after M stores {14, 13}.
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyNSelected = true;
                    keyNButton.setBackgroundColor(Color.WHITE);

                    // Trace: "N-M" gives "M".
                    String strText = keyNButton.getText().toString().substring(2);
                    keyNButton.setText("N-N");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 14 is 'N' minus 64.
                        if(plugboard[i][0] == 14 || plugboard[i][1] == 14){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // M toggle, letter number 13.
        keyMButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyMSelected) {

                    keyMSelected = false;
                    keyMButton.setBackgroundColor(Color.rgb(85, 26, 139));

                    if(Check == 0){
                        Check = 1;
                        Link = "M";
                    }

                    else{
                        Check = 0;
                        String strText = keyMButton.getText().toString().substring(0,2) + Link;
                        // With N pending, the label becomes "M-N" and the slot stores {13, 14}.
                        keyMButton.setText(strText);

                        char ch = strText.charAt(0);
                        char ch1 = strText.charAt(2);

                        String first = "" + ch1;
                        String second = "" + ch;

                        switcher(first, second);

                        int bool = 0;

                        for(int i = 0; i < 13; i++) {
                            if(bool == 0 && plugboard[i][0] == 0){
                                plugboard[i][0] = (ch)-64;
                                plugboard[i][1] = (ch1)-64;
                                bool = 1;
                            }
                        }
                    }

                }

                else {
                    keyMSelected = true;
                    keyMButton.setBackgroundColor(Color.WHITE);

                    String strText = keyMButton.getText().toString().substring(2);
                    // Trace: "M-N" gives "N".
                    keyMButton.setText("M-M");
                    setcolor(strText);
                    for(int i = 0; i < 13; i++) {

                        // 13 is 'M' minus 64.
                        if(plugboard[i][0] == 13 || plugboard[i][1] == 13){
                            plugboard[i][0] = 0;
                            plugboard[i][1] = 0;
                        }
                    }

                    if(Check == 1){
                        Check = 0;
                        setcolor(Link);

                    }
                }
            }
        });

        // Reads every spinner at click time, builds a Machine and passes it with the flattened
        // pairs to RunActivity. Spinner or pairing changes made after one launch take effect on
        // the next. A pending letter with no partner is simply left out, because it never reached
        // plugboard.
        mLauncher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each rotor item must be whole-number text; Integer.parseInt throws
                // NumberFormatException otherwise.
                int rot1 = Integer.parseInt(String.valueOf(mRotor1.getSelectedItem()));
                int rot2 = Integer.parseInt(String.valueOf(mRotor2.getSelectedItem()));
                int rot3 = Integer.parseInt(String.valueOf(mRotor3.getSelectedItem()));
                // The reflector stays as text here; only its first character is used below.
                String reflector = String.valueOf(mReflector.getSelectedItem());

                String start1 = String.valueOf(mStart1.getSelectedItem());
                String start2 = String.valueOf(mStart2.getSelectedItem());
                String start3 = String.valueOf(mStart3.getSelectedItem());

                int wire1 = Integer.parseInt(String.valueOf(mWire1.getSelectedItem()));
                int wire2 = Integer.parseInt(String.valueOf(mWire2.getSelectedItem()));
                int wire3 = Integer.parseInt(String.valueOf(mWire3.getSelectedItem()));

                // Start letters become 1-26 the same way as plugboard letters: "A" gives 1, "C"
                // gives 3.
                int strt1 = start1.charAt(0) - 64;
                int strt2 = start2.charAt(0) - 64;
                int strt3 = start3.charAt(0) - 64;

                // A reflector item starting with "B" gives 2.
                int reflect = reflector.charAt(0) - 64;

                // Machine takes the ten values in this order: three rotors, the reflector, three
                // start values and three wire values.
                Machine m1 = new Machine(rot1,rot2,rot3,reflect,strt1,strt2,strt3,wire1,wire2,wire3);

                // j walks the flat array two at a time: slot 0 fills plugs[0] and plugs[1], and
                // slot 12 fills plugs[24] and plugs[25]. Empty slots copy as 0, 0, and pairs keep
                // their slot order, so freed slots show up as zero pairs between live ones.
                int j = 0;
                for(int i = 0;i < 13; i++) {
                    plugs[j] = plugboard[i][0];
                    plugs[j+1] = plugboard[i][1];
                    j+=2;
                }

                // The same plugs array object is handed over on every launch and is rewritten just
                // before each one.
                Intent i = RunActivity.newIntent(SettingsActivity.this, m1, plugs);
                startActivity(i);


            }
        });

        mMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity. The pairs, spinner choices and pending state live only in
                // its fields, so they go with it.
                finish();
            }
        });




    }

    /**
     * Frees the key named by a one-letter string: white colour, flag true, label back to
     * letter-dash-letter. It leaves plugboard and the pending state alone, so callers clear those
     * themselves. A string that names no key changes nothing; at most one of the independent
     * checks can match.
     */
    protected void setcolor(String strText){

        // Each block restores all three parts of a key together, so the key's next click takes the
        // pairing branch.
        if(strText.equals("Q")) {
            keyQButton.setBackgroundColor(Color.WHITE);
            keyQSelected = true;
            keyQButton.setText("Q-Q");
        }

        if(strText.equals("W")) {
            keyWButton.setBackgroundColor(Color.WHITE);
            keyWSelected = true;
            keyWButton.setText("W-W");
        }

        if(strText.equals("E")) {
            keyEButton.setBackgroundColor(Color.WHITE);
            keyESelected = true;
            keyEButton.setText("E-E");
        }

        if(strText.equals("R")) {
            keyRButton.setBackgroundColor(Color.WHITE);
            keyRSelected = true;
            keyRButton.setText("R-R");
        }

        if(strText.equals("T")) {
            keyTButton.setBackgroundColor(Color.WHITE);
            keyTSelected = true;
            keyTButton.setText("T-T");
        }

        if(strText.equals("Y")) {
            keyYButton.setBackgroundColor(Color.WHITE);
            keyYSelected = true;
            keyYButton.setText("Y-Y");
        }

        if(strText.equals("U")) {
            keyUButton.setBackgroundColor(Color.WHITE);
            keyUSelected = true;
            keyUButton.setText("U-U");
        }

        if(strText.equals("I")) {
            keyIButton.setBackgroundColor(Color.WHITE);
            keyISelected = true;
            keyIButton.setText("I-I");
        }

        if(strText.equals("O")) {
            keyOButton.setBackgroundColor(Color.WHITE);
            keyOSelected = true;
            keyOButton.setText("O-O");
        }

        if(strText.equals("P")) {
            keyPButton.setBackgroundColor(Color.WHITE);
            keyPSelected = true;
            keyPButton.setText("P-P");
        }

        // Second keyboard row starts here; the checks follow the layout order, not the alphabet,
        // which has no effect because only one can match.
        if(strText.equals("A")) {
            keyAButton.setBackgroundColor(Color.WHITE);
            keyASelected = true;
            keyAButton.setText("A-A");
        }

        if(strText.equals("S")) {
            keySButton.setBackgroundColor(Color.WHITE);
            keySSelected = true;
            keySButton.setText("S-S");
        }

        if(strText.equals("D")) {
            keyDButton.setBackgroundColor(Color.WHITE);
            keyDSelected = true;
            keyDButton.setText("D-D");
        }

        if(strText.equals("F")) {
            keyFButton.setBackgroundColor(Color.WHITE);
            keyFSelected = true;
            keyFButton.setText("F-F");
        }

        if(strText.equals("G")) {
            keyGButton.setBackgroundColor(Color.WHITE);
            keyGSelected = true;
            keyGButton.setText("G-G");
        }

        if(strText.equals("H")) {
            keyHButton.setBackgroundColor(Color.WHITE);
            keyHSelected = true;
            keyHButton.setText("H-H");
        }

        if(strText.equals("J")) {
            keyJButton.setBackgroundColor(Color.WHITE);
            keyJSelected = true;
            keyJButton.setText("J-J");
        }

        if(strText.equals("K")) {
            keyKButton.setBackgroundColor(Color.WHITE);
            keyKSelected = true;
            keyKButton.setText("K-K");
        }

        if(strText.equals("L")) {
            keyLButton.setBackgroundColor(Color.WHITE);
            keyLSelected = true;
            keyLButton.setText("L-L");
        }

        // Third keyboard row.
        if(strText.equals("Z")) {
            keyZButton.setBackgroundColor(Color.WHITE);
            keyZSelected = true;
            keyZButton.setText("Z-Z");
        }

        if(strText.equals("X")) {
            keyXButton.setBackgroundColor(Color.WHITE);
            keyXSelected = true;
            keyXButton.setText("X-X");
        }

        if(strText.equals("C")) {
            keyCButton.setBackgroundColor(Color.WHITE);
            keyCSelected = true;
            keyCButton.setText("C-C");
        }

        if(strText.equals("V")) {
            keyVButton.setBackgroundColor(Color.WHITE);
            keyVSelected = true;
            keyVButton.setText("V-V");
        }

        if(strText.equals("B")) {
            keyBButton.setBackgroundColor(Color.WHITE);
            keyBSelected = true;
            keyBButton.setText("B-B");
        }

        if(strText.equals("N")) {
            keyNButton.setBackgroundColor(Color.WHITE);
            keyNSelected = true;
            keyNButton.setText("N-N");
        }

        if(strText.equals("M")) {
            keyMButton.setBackgroundColor(Color.WHITE);
            keyMSelected = true;
            keyMButton.setText("M-M");
        }

    }


    /**
     * Relabels the key named by ch to "ch-ch1": switcher("W","Q") gives "W-Q". Only the text
     * changes; flag, colour and plugboard are left to the caller. A string that names no key
     * changes nothing.
     */
    protected void switcher(String ch, String ch1){

        // ch must be the key's own letter, because the handlers later read the partner from index
        // 2 of this label when unpairing.
        if(ch.equals("Q")) {
            keyQButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("W")) {
            keyWButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("E")) {
            keyEButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("R")) {
            keyRButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("T")) {
            keyTButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("Y")) {
            keyYButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("U")) {
            keyUButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("I")) {
            keyIButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("O")) {
            keyOButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("P")) {
            keyPButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("A")) {
            keyAButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("S")) {
            keySButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("D")) {
            keyDButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("F")) {
            keyFButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("G")) {
            keyGButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("H")) {
            keyHButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("J")) {
            keyJButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("K")) {
            keyKButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("L")) {
            keyLButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("Z")) {
            keyZButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("X")) {
            keyXButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("C")) {
            keyCButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("V")) {
            keyVButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("B")) {
            keyBButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("N")) {
            keyNButton.setText(ch + "-" + ch1);
        }

        if(ch.equals("M")) {
            keyMButton.setText(ch + "-" + ch1);
        }

    }

    /**
     * Writes a fixed debug line under the tag "trace".
     */
    private void print(){
        Log.d("trace","f");
    }
}
