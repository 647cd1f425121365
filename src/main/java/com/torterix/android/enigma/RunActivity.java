/*
 * Runs an interactive cipher keyboard screen: it receives a Machine and a plug array through its
 * launching Intent, applies the plug pairs, and mirrors the machine's rotor positions in three
 * spinners. Each of the 26 letter buttons pushes the spinner choices back into the machine,
 * encrypts its own letter, appends the result to the output text, lights the matching lamp and
 * writes the machine's new positions back into the spinners. The spinners and the Machine share
 * rotor state, so every key press syncs in both directions. Reset restores the machine's starting
 * positions and clears lamps and output, and Menu closes the screen.
 */
package com.torterix.android.enigma;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Activity holding one on-screen keyboard of 26 buttons, a matching board of 26 lamp views and the
 * Machine they drive; all listeners are attached in onCreate and share the fields below.
 */
public class RunActivity extends AppCompatActivity {

    /**
     * Extra key under which newIntent stores the Machine and onCreate reads it back as a
     * Parcelable; both sides must use this same constant.
     */
    private static final String EXTRA_MACHINE = "com.example.android.enigma.mach1";
    /**
     * Extra key for the int array of plug pairs; onCreate expects at least 26 entries under this
     * key.
     */
    private static final String EXTRA_PLUGS = "com.example.android.enigma.plugs";


    /**
     * Letter buttons, one per letter, laid out in keyboard order; each one's listener encrypts the
     * fixed letter written in its handler, not the button's label.
     */
    private Button keyQ;
    private Button keyW;
    private Button keyE;
    private Button keyR;
    private Button keyT;
    private Button keyY;
    private Button keyU;
    private Button keyI;
    private Button keyO;
    private Button keyP;
    private Button keyA;
    private Button keyS;
    private Button keyD;
    private Button keyF;
    private Button keyG;
    private Button keyH;
    private Button keyJ;
    private Button keyK;
    private Button keyL;
    private Button keyZ;
    private Button keyX;
    private Button keyC;
    private Button keyV;
    private Button keyB;
    private Button keyN;
    private Button keyM;

    /**
     * Restores the machine's starting rotor positions and clears the display.
     */
    private Button Reset;
    /**
     * Closes this activity and returns to whatever screen launched it.
     */
    private Button Menu;



    /**
     * Flat array of plug pairs: entries 2k and 2k+1 form pair k, and a zero in the even slot marks
     * the pair as unused.
     */
    private int[] plugs;

    /**
     * Rotor position pickers; each selected item's first character is what gets sent to the
     * machine, and each spinner index is set from the machine's returned positions.
     */
    private Spinner Rotor1;
    private Spinner Rotor2;
    private Spinner Rotor3;

    /**
     * Running output text; update appends one character per key press, so it grows for the whole
     * session until Reset.
     */
    private TextView out;

    /**
     * Machine rebuilt from the Intent in onCreate; all key, Reset and plug calls mutate this one
     * instance.
     */
    private Machine mach1;

    /**
     * Lamp views, one per letter; resetcolors paints all of them white and setcolor paints one
     * yellow to show the latest output letter.
     */
    private TextView lampQ;
    private TextView lampW;
    private TextView lampE;
    private TextView lampR;
    private TextView lampT;
    private TextView lampY;
    private TextView lampU;
    private TextView lampI;
    private TextView lampO;
    private TextView lampP;
    private TextView lampA;
    private TextView lampS;
    private TextView lampD;
    private TextView lampF;
    private TextView lampG;
    private TextView lampH;
    private TextView lampJ;
    private TextView lampK;
    private TextView lampL;
    private TextView lampZ;
    private TextView lampX;
    private TextView lampC;
    private TextView lampV;
    private TextView lampB;
    private TextView lampN;
    private TextView lampM;


    /**
     * Builds the launch Intent for this screen, packing the machine and plug array under the two
     * extra keys that onCreate reads; use this instead of a bare Intent so neither extra is
     * missing.
     */
    public static Intent newIntent(Context context, Machine m, int[] plug){
        Intent intent = new Intent(context, RunActivity.class);
        // Resolves to the Parcelable overload of putExtra, which is why onCreate can use
        // getParcelableExtra for it.
        intent.putExtra(EXTRA_MACHINE, m);
        // The array goes in as an int array extra, matching the getIntArray call in onCreate.
        intent.putExtra(EXTRA_PLUGS, plug);
        return intent;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and every findViewById below, as the framework requires
        // for activity setup.
        super.onCreate(savedInstanceState);
        // Inflates the layout that owns every view id looked up below; a missing id there would
        // leave the matching field null and crash when a listener or lamp call uses it.
        setContentView(R.layout.activity_run);

        // Letter buttons are bound in keyboard row order; each field must point at the button
        // whose listener encrypts the same letter.
        keyQ=findViewById(R.id.qb);
        keyW=findViewById(R.id.wb);
        keyE=findViewById(R.id.eb);
        keyR=findViewById(R.id.rb);
        keyT=findViewById(R.id.tb);
        keyY=findViewById(R.id.yb);
        keyU=findViewById(R.id.ub);
        keyI=findViewById(R.id.ib);
        keyO=findViewById(R.id.ob);
        keyP=findViewById(R.id.pb);
        keyA=findViewById(R.id.ab);
        keyS=findViewById(R.id.sb);
        keyD=findViewById(R.id.db);
        keyF=findViewById(R.id.fb);
        keyG=findViewById(R.id.gb);
        keyH=findViewById(R.id.hb);
        keyJ=findViewById(R.id.jb);
        keyK=findViewById(R.id.kb);
        keyL=findViewById(R.id.lb);
        keyZ=findViewById(R.id.zb);
        keyX=findViewById(R.id.xb);
        keyC=findViewById(R.id.cb);
        keyV=findViewById(R.id.vb);
        keyB=findViewById(R.id.bb);
        keyN=findViewById(R.id.nb);
        keyM=findViewById(R.id.mb);


        // Control buttons bound by their layout ids.
        Reset=findViewById(R.id.res);
        Menu=findViewById(R.id.ret);

        // The three spinners are indexed left to right as rotor one, two and three, the same order
        // used by getpos, changepos, encrypt and reset.
        Rotor1=findViewById(R.id.rots1);
        Rotor2=findViewById(R.id.rots2);
        Rotor3=findViewById(R.id.rots3);


        // Lamp views use single-letter ids; setcolor relies on each lamp field holding the view
        // for its own letter.
        lampQ=findViewById(R.id.q);
        lampW=findViewById(R.id.w);
        lampE=findViewById(R.id.e);
        lampR=findViewById(R.id.r);
        lampT=findViewById(R.id.t);
        lampY=findViewById(R.id.y);
        lampU=findViewById(R.id.u);
        lampI=findViewById(R.id.i);
        lampO=findViewById(R.id.o);
        lampP=findViewById(R.id.p);
        lampA=findViewById(R.id.a);
        lampS=findViewById(R.id.s);
        lampD=findViewById(R.id.d);
        lampF=findViewById(R.id.f);
        lampG=findViewById(R.id.g);
        lampH=findViewById(R.id.h);
        lampJ=findViewById(R.id.j);
        lampK=findViewById(R.id.k);
        lampL=findViewById(R.id.l);
        lampZ=findViewById(R.id.z);
        lampX=findViewById(R.id.x);
        lampC=findViewById(R.id.c);
        lampV=findViewById(R.id.v);
        lampB=findViewById(R.id.b);
        lampN=findViewById(R.id.n);
        lampM=findViewById(R.id.m);



        // Output text view that update appends to and Reset clears.
        out=findViewById(R.id.out);


        // Extras are read on every onCreate, so a recreated activity starts again from the machine
        // and plugs in the Intent, not from any positions reached by earlier key presses.
        Bundle bd = getIntent().getExtras();
        // Restores the Machine from its Parcelable extra; if it is absent this is null and the
        // plug loop below fails.
        mach1=getIntent().getParcelableExtra(EXTRA_MACHINE);
        // A missing plug extra yields null here, and the loop below then throws on its first read.
        plugs = bd.getIntArray(EXTRA_PLUGS);

        // Walks 13 pairs, reading indices 0 through 25, so the array needs at least 26 entries.
        // For example, with entries 3, 7, 0, 0 and the rest zero, only pair 0 is applied as
        // setplug(3, 7) and all later pairs are skipped.
        for(int i=0;i<13;i++){
            // An even slot holding zero means that pair is unset; only the first member is
            // checked, so the odd slot of a skipped pair is never read.
            if(plugs[i*2]!=0) {
                mach1.setplug(plugs[i * 2], plugs[i * 2+1]);
            }
        }
        // Reads the starting rotor positions after the plugs are applied, and shows them so the
        // spinners match the machine before the first key press.
        int[] pos=mach1.getpos();
        // Entries 0, 1 and 2 are used as spinner indices, so each must lie within its spinner's
        // item range.
        Rotor1.setSelection(pos[0]);
        Rotor2.setSelection(pos[1]);
        Rotor3.setSelection(pos[2]);

        // Every letter handler follows the same sequence: sync spinners into the machine, encrypt,
        // clear lamps, append output, light the lamp, then sync the machine's positions back into
        // the spinners.
        keyQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes only the first character of each selected item's text, so spinner entries
                // must begin with the character changepos expects for that rotor.
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                // Applied before encrypting so a rotor the user changed by hand since the last
                // press is honoured; without it the machine would keep its own earlier positions
                // and the spinners would be ignored.
                mach1.changepos(r1,r2,r3);
                // The returned array holds the output letter as an offset from A in slot 0 and the
                // new spinner indices in slots 1 to 3.
                int[] up=mach1.encrypt('Q');
                // Clears every lamp first so only the new output stays lit instead of all lamps
                // from earlier presses.
                resetcolors();
                // Adds 65, the code of A, to turn the offset into a capital letter; for example
                // up[0] of 4 gives 69, which is E.
                update((char) (up[0]+65));
                // An offset outside 0 to 25 yields a character that setcolor matches to no lamp,
                // so no lamp lights, though update still appends that character.
                setcolor((char) (up[0]+65));
                // Moves the spinners to the positions the machine reached during encrypt, so the
                // next press reads them back unchanged unless the user edits them.
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
                }
            }
        );

        // Same sync, encrypt and display sequence as the Q key; only the letter literal passed to
        // encrypt differs.
        keyW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                // This literal alone decides what is encrypted, so it must match the button this
                // listener is attached to.
                int[] up=mach1.encrypt('W');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }

        });

        keyE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int[] up=mach1.encrypt('E');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int[] up=mach1.encrypt('R');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int[] up=mach1.encrypt('T');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int[] up=mach1.encrypt('Y');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                // The sequence is the same for U and every remaining key; a change to the flow has
                // to be repeated in all 26 handlers to keep them consistent.
                int [] up=mach1.encrypt('U');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('I');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('O');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('P');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                // Same flow for the middle row, starting here with A.
                int [] up=mach1.encrypt('A');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('S');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('D');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('F');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('G');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('H');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('J');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('K');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('L');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                // Same flow for the bottom row, starting here with Z.
                int [] up=mach1.encrypt('Z');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('X');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('C');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('V');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('B');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                int [] up=mach1.encrypt('N');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });

        keyM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                char r1= String.valueOf(Rotor1.getSelectedItem()).charAt(0);
                char r2= String.valueOf(Rotor2.getSelectedItem()).charAt(0);
                char r3= String.valueOf(Rotor3.getSelectedItem()).charAt(0);
                mach1.changepos(r1,r2,r3);
                // Last letter handler; after it all 26 buttons have listeners.
                int [] up=mach1.encrypt('M');
                resetcolors();
                update((char) (up[0]+65));
                setcolor((char) (up[0]+65));
                Rotor1.setSelection(up[1]);
                Rotor2.setSelection(up[2]);
                Rotor3.setSelection(up[3]);
            }
        });




        // Reset handler: returns the machine to its starting positions, mirrors them in the
        // spinners, and clears lamps and output text.
        Reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array returned here is read like getpos's result, with positions in slots 0
                // to 2.
                int[] pos=mach1.reset();
                Rotor1.setSelection(pos[0]);
                Rotor2.setSelection(pos[1]);
                Rotor3.setSelection(pos[2]);
                // Lamps are cleared so no lamp stays lit from the last key press.
                resetcolors();
                // Replaces the whole output with its label, so the next key press appends its
                // letter directly after it.
                out.setText("Output: ");
                // Short confirmation toast using the reset string resource.
                Toast.makeText(RunActivity.this,R.string.reset, Toast.LENGTH_SHORT).show();

            }
        });

        // Menu handler: closes this activity without returning a result to the caller.
        Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity; the machine's current positions are not passed back
                // anywhere.
                finish();
            }
        });
    }
    /**
     * Appends one output character by reading the current text and setting the concatenation, so
     * earlier output, including any leading label, is kept.
     */
    private void update(char a){
        // Reads the text view's own content each time rather than keeping a separate buffer, so
        // the view text is the only record of the output.
        out.setText(out.getText().toString()+a);
    }

    /**
     * Paints all 26 lamps white; called before setcolor so at most one lamp is lit after a key
     * press, and by Reset to clear the board.
     */
    private void resetcolors(){
        lampQ.setBackgroundColor(Color.WHITE);
        lampW.setBackgroundColor(Color.WHITE);
        lampE.setBackgroundColor(Color.WHITE);
        lampR.setBackgroundColor(Color.WHITE);
        lampT.setBackgroundColor(Color.WHITE);
        lampY.setBackgroundColor(Color.WHITE);
        lampU.setBackgroundColor(Color.WHITE);
        lampI.setBackgroundColor(Color.WHITE);
        lampO.setBackgroundColor(Color.WHITE);
        lampP.setBackgroundColor(Color.WHITE);
        lampA.setBackgroundColor(Color.WHITE);
        lampS.setBackgroundColor(Color.WHITE);
        lampD.setBackgroundColor(Color.WHITE);
        lampF.setBackgroundColor(Color.WHITE);
        lampG.setBackgroundColor(Color.WHITE);
        lampH.setBackgroundColor(Color.WHITE);
        lampJ.setBackgroundColor(Color.WHITE);
        lampK.setBackgroundColor(Color.WHITE);
        lampL.setBackgroundColor(Color.WHITE);
        lampZ.setBackgroundColor(Color.WHITE);
        lampC.setBackgroundColor(Color.WHITE);
        lampV.setBackgroundColor(Color.WHITE);
        lampB.setBackgroundColor(Color.WHITE);
        lampN.setBackgroundColor(Color.WHITE);
        lampM.setBackgroundColor(Color.WHITE);
        lampX.setBackgroundColor(Color.WHITE);
    }

    /**
     * Lights the lamp for a capital letter A to Z in yellow; any other character matches no branch
     * and leaves every lamp unchanged.
     */
    private void setcolor(char a){
        // Independent checks rather than else-if, but since each compares against a different
        // letter at most one branch can run.
        if(a=='Q') lampQ.setBackgroundColor(Color.YELLOW);
        if(a=='W') lampW.setBackgroundColor(Color.YELLOW);
        if(a=='E') lampE.setBackgroundColor(Color.YELLOW);
        if(a=='R') lampR.setBackgroundColor(Color.YELLOW);
        if(a=='T') lampT.setBackgroundColor(Color.YELLOW);
        if(a=='Y') lampY.setBackgroundColor(Color.YELLOW);
        if(a=='U') lampU.setBackgroundColor(Color.YELLOW);
        if(a=='I') lampI.setBackgroundColor(Color.YELLOW);
        if(a=='O') lampO.setBackgroundColor(Color.YELLOW);
        if(a=='P') lampP.setBackgroundColor(Color.YELLOW);
        if(a=='A') lampA.setBackgroundColor(Color.YELLOW);
        if(a=='S') lampS.setBackgroundColor(Color.YELLOW);
        if(a=='D') lampD.setBackgroundColor(Color.YELLOW);
        if(a=='F') lampF.setBackgroundColor(Color.YELLOW);
        if(a=='G') lampG.setBackgroundColor(Color.YELLOW);
        if(a=='H') lampH.setBackgroundColor(Color.YELLOW);
        if(a=='J') lampJ.setBackgroundColor(Color.YELLOW);
        if(a=='K') lampK.setBackgroundColor(Color.YELLOW);
        if(a=='L') lampL.setBackgroundColor(Color.YELLOW);
        if(a=='Z') lampZ.setBackgroundColor(Color.YELLOW);
        if(a=='X') lampX.setBackgroundColor(Color.YELLOW);
        if(a=='C') lampC.setBackgroundColor(Color.YELLOW);
        if(a=='V') lampV.setBackgroundColor(Color.YELLOW);
        if(a=='B') lampB.setBackgroundColor(Color.YELLOW);
        if(a=='N') lampN.setBackgroundColor(Color.YELLOW);
        if(a=='M') lampM.setBackgroundColor(Color.YELLOW);
    }
}
