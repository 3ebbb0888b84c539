/*
 * Robolectric tests that drive ResistorActivity only through clicks and read back the value text,
 * band highlights and palette visibility. The helper methods share one activity that is built
 * fresh before each test, so band colours set by one set call carry into the next call within the
 * same test. Palette states are compared as strings of '1' and '0', one character per colour code
 * from black to silver.
 */
package iyok.com.resistorcal;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drives ResistorActivity as a user does: taps on its views, readings from valueText. */
@RunWith(RobolectricTestRunner.class)
public class ResistorActivityTest {

    /**
     * Index 0 is padding so that BANDS[n] is band n.
     */
    private static final int[] BANDS = {0, R.id.band1, R.id.band2, R.id.band3, R.id.band4, R.id.band5};
    private static final int[] PALETTE = {R.id.black, R.id.brown, R.id.red, R.id.orange, R.id.yellow,
            R.id.green, R.id.blue, R.id.violet, R.id.gray, R.id.white, R.id.gold, R.id.silver};
    /**
     * Visible-colour masks in PALETTE order: digit bands hide gold and silver, while multiplier
     * and tolerance bands hide violet, gray and white.
     */
    private static final String DIGITS = "111111111100";
    private static final String MULTIPLIERS = "111111100011";
    private static final int HIGHLIGHT = Color.rgb(33, 153, 255);

    private ResistorActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ResistorActivity.class).setup().get();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /** Gives bands first, first + 1, ... the colour codes in turn. */
    private String set(int first, int... codes) {
        for (int i = 0; i < codes.length; i++) {
            tap(BANDS[first + i]);
            tap(PALETTE[codes[i]]);
        }
        return reading();
    }

    private String reading() {
        return ((TextView) activity.findViewById(R.id.valueText)).getText().toString();
    }

    private void assertPalette(String shown) {
        StringBuilder palette = new StringBuilder();
        for (int id : PALETTE) {
            palette.append(activity.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        assertEquals(shown, palette.toString());
    }

    /**
     * Returns 0 when no band is highlighted, and fails if more than one band carries HIGHLIGHT or
     * an inactive band is not transparent.
     */
    private int activeBand() {
        int active = 0;
        for (int band = 1; band <= 5; band++) {
            ColorDrawable background = (ColorDrawable) activity.findViewById(BANDS[band]).getBackground();
            if (background.getColor() == HIGHLIGHT) {
                assertEquals("one band at a time", 0, active);
                active = band;
            } else {
                assertEquals(Color.TRANSPARENT, background.getColor());
            }
        }
        return active;
    }

    @Test
    public void startsWithDefaultResistorInFiveBandMode() {
        assertEquals("47kΩ     +/- 5%", reading());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.band4).getVisibility());
        assertPalette(DIGITS);
    }

    @Test
    public void pickingBandHighlightsItAndSetsPalette() {
        tap(R.id.band2);
        assertEquals(2, activeBand());
        assertPalette(DIGITS);
        tap(R.id.band4);
        assertEquals(4, activeBand());
        assertPalette(MULTIPLIERS);
        tap(R.id.band1);
        assertPalette(DIGITS);
        tap(R.id.band5);
        assertEquals(5, activeBand());
        assertPalette(MULTIPLIERS);
        tap(R.id.band3);
        assertEquals(3, activeBand());
        assertPalette(DIGITS);
        tap(R.id.button_4);
        tap(R.id.band3);
        assertPalette(MULTIPLIERS);
    }

    @Test
    public void colourSetsActiveBandAndRecalculates() {
        // Brown, black, black gives 100, and red multiplies it by 100 to make 10kΩ, with brown
        // tolerance at 1%.
        assertEquals("10kΩ     +/- 1%", set(1, 1, 0, 0, 2, 1));
    }

    @Test
    public void fourBandModeHidesBandFourAndMakesBandThreeMultiplier() {
        set(3, 9);
        tap(R.id.band4);
        tap(R.id.button_4);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.band4).getVisibility());
        // Band 4 was active when it was hidden, so the highlight falls back to band 3, and the
        // reading of 47Ω matches 4 and 7 with a ×1 multiplier.
        assertEquals(3, activeBand());
        assertPalette(MULTIPLIERS);
        assertEquals("47Ω     +/- 5%", reading());
    }

    @Test
    public void fiveBandModeShowsBandFourAndRecalculates() {
        tap(R.id.button_4);
        set(3, 10);
        tap(R.id.button_5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.band4).getVisibility());
        assertPalette(DIGITS);
        assertEquals("47kΩ     +/- 5%", reading());
    }

    @Test
    public void focusMakesScreenImmersive() {
        activity.onWindowFocusChanged(true);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(flags, activity.getWindow().getDecorView().getSystemUiVisibility() & flags);
    }

    @Test
    public void eachToleranceColourHasItsTolerance() {
        // Indexed by colour code, and an empty entry marks a colour with no tolerance, which the
        // loop skips.
        String[] tolerance = {"20%", "1%", "2%", "0.5%", "0.25%", "0.1%", "0.05%", "", "", "", "5%", "10%"};
        for (int code = 0; code < PALETTE.length; code++) {
            if (!tolerance[code].isEmpty()) {
                assertEquals("47kΩ     +/- " + tolerance[code], set(5, code));
            }
        }
    }

    @Test
    public void unitsInFiveBandMode() {
        // Five-band traces: 470 × 10 = 4700 shows as 4.7kΩ, and 470 × 10⁴ shows as 4.7MΩ.
        assertEquals("100Ω     +/- 5%", set(1, 1, 0, 0, 0));
        assertEquals("4.7kΩ     +/- 5%", set(1, 4, 7, 0, 1));
        assertEquals("4.75kΩ     +/- 5%", set(1, 4, 7, 5, 1));
        assertEquals("1MΩ     +/- 5%", set(1, 1, 0, 0, 4));
        assertEquals("4.7MΩ     +/- 5%", set(1, 4, 7, 0, 4));
        assertEquals("4.75MΩ     +/- 5%", set(1, 4, 7, 5, 4));
    }

    @Test
    public void unitsInFourBandMode() {
        tap(R.id.button_4);
        // Four-band traces: 47 × 10 = 470Ω, and 10 × 10⁵ = 1MΩ.
        assertEquals("470Ω     +/- 5%", set(1, 4, 7, 1));
        assertEquals("4.7kΩ     +/- 5%", set(1, 4, 7, 2));
        assertEquals("47kΩ     +/- 5%", set(1, 4, 7, 3));
        assertEquals("1MΩ     +/- 5%", set(1, 1, 0, 5));
        assertEquals("4.7MΩ     +/- 5%", set(1, 4, 7, 5));
    }

    @Test
    public void goldAndSilverMultipliersGiveDecimals() {
        // The digits stay 4, 7, 0, so gold gives 470 × 0.1 = 47Ω and silver gives 470 × 0.01 =
        // 4.70Ω, keeping two decimals.
        assertEquals("47Ω     +/- 5%", set(4, 10));
        assertEquals("4.70Ω     +/- 5%", set(4, 11));
        tap(R.id.button_4);
        assertEquals("5Ω     +/- 5%", set(1, 5, 0, 10));
        // After 5, 0 with gold gives 5Ω, changing only band 3 to silver gives 50 × 0.01 = 0.50Ω.
        assertEquals("0.50Ω     +/- 5%", set(3, 11));
    }
}
