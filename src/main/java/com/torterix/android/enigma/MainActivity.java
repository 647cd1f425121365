/*
 * Wires the launcher layout's two buttons to start the settings and instructions activities by
 * explicit intent, passing no extras and awaiting no result.
 */
package com.torterix.android.enigma;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Launcher menu. Opens the settings screen or the instructions screen; their Menu buttons finish
 * and so return here.
 */
public class MainActivity extends AppCompatActivity {

    private Button settings;
    private Button instructions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The lookups must come after setContentView, because until then the activity has no view
        // hierarchy to search.
        settings=findViewById(R.id.settings);
        instructions=findViewById(R.id.instructions);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed here because plain this would be the anonymous
                // listener, which is not a Context.
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });
        instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, InstructionsActivity.class));
            }
        });
    }
}
