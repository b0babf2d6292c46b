/*
 * Only shows the padg2 layout; the main menu's second button opens it.
 */
package com.ixronex.tarek.centerpile;

import android.app.Activity;
import android.os.Bundle;

public class Padg2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.padg2);
    }
}
