/*
 * Serves as the app's start menu, with three buttons that each play the same click sound first.
 * The first button opens the centre-point calculator screen and the second opens a screen that
 * only shows a layout. The third asks for confirmation in a dialog, and only its positive button
 * closes this activity. The click player is shared across all three handlers, so it must exist
 * before any button is pressed.
 */
package com.ixronex.tarek.centerpile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {


    Button btnGo,btnInfo,btnExit;
    /**
     * One player, created once in onCreate, is reused by all three buttons and released in
     * onDestroy.
     */
    MediaPlayer playclik;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnGo=findViewById(R.id.btn_go);
        btnInfo=findViewById(R.id.btn_inf);
        btnExit=findViewById(R.id.btn_exet);
        // Load the sound file.
        playclik = MediaPlayer.create(MainActivity.this, R.raw.btnclick);

        btnGo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Play the click sound.
                playclik.start();
                // Padg1 is the screen that computes a centre from three points; this activity
                // stays on the back stack beneath it.
                startActivity(new Intent(MainActivity.this, Padg1.class));
            }
        });

        btnInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                playclik.start();
                startActivity(new Intent(MainActivity.this,Padg2.class));

            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                playclik.start();
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setTitle("أغلاق التطبيق");
                builder.setMessage("السلام عليكم ورحمة الله  ؟؟" );

                builder.setPositiveButton("وعليكم السلام", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish() closes only this activity; the dialog itself is dismissed by
                        // the button press.
                        finish();

                    }
                });
                // The negative button needs no action because a button press already dismisses the
                // dialog and leaves the menu open.
                builder.setNegativeButton("انتظار", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });






    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released here rather than earlier because every button handler calls start on this
        // player.
        playclik.release();
    }
}
