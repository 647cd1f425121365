/*
 * Shows an instructions screen in which three tab buttons swap the text in one TextView, and a
 * menu button closes the screen. Each tab's listener first calls resetbuttons to turn all three
 * tabs white. It then paints its own tab yellow and loads its string resource, so exactly one tab
 * is highlighted after any tap.
 */
package com.torterix.android.enigma;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class InstructionsActivity extends AppCompatActivity {

    private Button history;
    private Button work;
    private Button how;
    private Button menu;
    private TextView text;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        history=findViewById(R.id.his);
        work=findViewById(R.id.work);
        how=findViewById(R.id.how);
        menu=findViewById(R.id.menu);
        text=findViewById(R.id.text);
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing must come before highlighting; in the reverse order the tap would leave
                // no tab highlighted.
                resetbuttons();
                history.setBackgroundColor(Color.YELLOW);
                text.setText(R.string.historytext);
            }
        });
        work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetbuttons();
                work.setBackgroundColor(Color.YELLOW);
                text.setText(R.string.worktext);
            }
        });
        how.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetbuttons();
                how.setBackgroundColor(Color.YELLOW);
                text.setText(R.string.howtext);
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity and returns to the screen that started it.
                finish();
            }
        });
    }

    /**
     * The menu button is left out because it is never highlighted.
     */
    private void resetbuttons()
    {
        history.setBackgroundColor(Color.WHITE);
        work.setBackgroundColor(Color.WHITE);
        how.setBackgroundColor(Color.WHITE);
    }
}
