/*
 * Robolectric tests for the three-point calculator. They fill six easting/northing fields, click
 * calculate and compare the two result fields with a circumcentre computed here independently.
 * They also check that bad input is ignored and that the last input is restored.
 */
package com.ixronex.tarek.centerpile;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Padg1Test {

    Padg1 calc;

    @Before
    public void open() {
        MainActivityTest.registerClickSound();
        calc = Robolectric.buildActivity(Padg1.class).setup().get();
    }

    /**
     * Values go to E1, N1, E2, N2, E3, N3 in that order; fewer than six throws
     * ArrayIndexOutOfBoundsException.
     */
    void enter(String... values) {
        EditText[] fields = {calc.E1, calc.N1, calc.E2, calc.N2, calc.E3, calc.N3};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        calc.clc.performClick();
    }

    /** Checks the shown centre against the exact circumcentre, allowing the round-up. */
    void assertCentre(double... p) {
        enter(String.valueOf(p[0]), String.valueOf(p[1]), String.valueOf(p[2]),
                String.valueOf(p[3]), String.valueOf(p[4]), String.valueOf(p[5]));
        double a = p[0] * p[0] + p[1] * p[1], b = p[2] * p[2] + p[3] * p[3], c = p[4] * p[4] + p[5] * p[5];
        // Twice the signed triangle area; collinear points make it zero and both expected values
        // infinite or NaN.
        double d = 2 * (p[0] * (p[3] - p[5]) + p[2] * (p[5] - p[1]) + p[4] * (p[1] - p[3]));
        // For 0,0 6,0 0,8: a=0, b=36, c=64, d=96, so east = 288/96 = 3 and north = 384/96 = 4.
        double east = (a * (p[3] - p[5]) + b * (p[5] - p[1]) + c * (p[1] - p[3])) / d;
        double north = (a * (p[4] - p[2]) + b * (p[0] - p[4]) + c * (p[2] - p[0])) / d;
        // Centring on exact + 0.00005 with a 0.00006 delta accepts values from exact − 0.00001 to
        // exact + 0.00011, covering a round-up at the fourth decimal.
        assertEquals(east + 0.00005, Double.parseDouble(calc.EAST_CP.getText().toString()), 0.00006);
        assertEquals(north + 0.00005, Double.parseDouble(calc.NOURTH_CP.getText().toString()), 0.00006);
    }

    @Test
    public void showsTheCentreOfThreePointsWithTheClickSound() {
        assertCentre(0, 0, 6, 0, 0, 8);
        assertTrue(calc.playclik.isPlaying());
    }

    @Test
    public void anEmptyOrUnreadableFieldShowsAndSavesNothing() {
        enter("0", "0", "6", "0", "0", "");
        // Each call leaves one field empty or holding only a sign or a point, none of which
        // parses.
        enter("-", "0", "6", "0", "0", "8");
        enter("0", "0", ".", "0", "0", "8");
        assertEquals("", calc.EAST_CP.getText().toString());
        assertFalse(calc.myData.contains("east1"));
    }

    @Test
    public void theLastInputComesBack() {
        enter("-1.5", "2", "6", "0", "0", "8");
        Padg1 again = Robolectric.buildActivity(Padg1.class).setup().get();
        assertEquals("-1.5", again.E1.getText().toString());
        assertEquals("8", again.N3.getText().toString());
    }

    @Test
    public void everyBearingCaseAndAnObtuseAngleFindTheCircumcentre() {
        assertCentre(0, 0, 0, 8, 6, 0);      // point 2 anticlockwise of point 3
        assertCentre(0, 0, -1, 10, 1, 10);   // bearings wrap through north, point 2 anticlockwise
        assertCentre(0, 0, 1, 10, -1, 10);   // bearings wrap through north, point 2 clockwise
        // Here d = −12, so east = 3 and north = −4: the centre lies below the chord y=0 while
        // point 2 lies above it.
        assertCentre(0, 0, 3, 1, 6, 0);      // obtuse at point 2: centre beyond chord 1-3
    }
}
