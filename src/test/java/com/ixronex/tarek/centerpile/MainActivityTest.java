/*
 * Robolectric tests for the menu activity: each test starts it as the launcher would, clicks one
 * of its three buttons and checks the result. The click sound is registered before any activity is
 * built, so the shadow media player can open it, and Padg1Test reuses that step. Started
 * activities are read from the shadow's queue of started intents rather than run. The info screen
 * is the exception: it is built from the captured intent so its text can be checked.
 */
package com.ixronex.tarek.centerpile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The host's device set-up: lets MediaPlayer.create open the click sound. */
    static void registerClickSound() {
        // Describes the resource URI to the shadow player as an 80 ms clip with no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://com.ixronex.tarek.centerpile/" + R.raw.btnclick),
                new ShadowMediaPlayer.MediaInfo(80, 0));
    }

    MainActivity menu;

    @Before
    public void startFromLauncher() throws Exception {
        registerClickSound();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixronex.tarek.centerpile");
        // Resolves the class from the manifest's launcher entry, so the cast below fails if the
        // launcher activity is not MainActivity.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        menu = (MainActivity) Robolectric.buildActivity(start, launch).setup().get();
    }

    @Test
    public void goOpensTheCalculatorWithTheClickSound() {
        menu.btnGo.performClick();
        assertTrue(menu.playclik.isPlaying());
        assertEquals(Padg1.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void infoOpensTheInfoScreenAndItsTextShows() {
        menu.btnInfo.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Padg2.class.getName(), next.getComponent().getClassName());
        // The captured intent is replayed into a real build, and the screen is expected to set a
        // bare TextView as its whole content.
        Padg2 info = Robolectric.buildActivity(Padg2.class, next).setup().get();
        ViewGroup content = info.findViewById(android.R.id.content);
        TextView text = (TextView) content.getChildAt(0);
        assertEquals(info.getString(R.string.about), text.getText().toString());
    }

    @Test
    public void exitWaitsOrCloses() {
        menu.btnExit.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs anything the dialog posted to the main looper before checking whether the activity
        // is finishing.
        shadowOf(menu.getMainLooper()).idle();
        assertFalse(menu.isFinishing());

        menu.btnExit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        shadowOf(menu.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
