/*
 * Checks what the app draws under Robolectric: twelve grid cells with distinct icons and Bamini
 * labels, and the weekly forecast in Bamini, or a restart message when no sign is selected. It
 * also checks sample conversions by TamilUtil.
 */
package com.lorrono.rasipalan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrono.tamilandroidunicodeutil.TamilUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

import java.util.HashSet;
import java.util.Set;

/** The sign grid, the weekly forecast screen and the Bamini conversion they draw with. */
@RunWith(RobolectricTestRunner.class)
public class SignsTest {

    /**
     * Null when no typeface is set; otherwise the family name Robolectric's shadow recorded, which
     * the asserts compare with the font file name.
     */
    private static String font(TextView view) {
        Typeface tf = view.getTypeface();
        return tf == null ? null : ((ShadowTypeface) Shadow.extract(tf)).getFontDescription().getFamilyName();
    }

    @Test
    public void gridShowsTwelveSignsInBaminiWithOwnIcons() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        assertEquals(12, grid.getAdapter().getCount());
        Set<Integer> icons = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            android.view.View cell = grid.getAdapter().getView(i, null, grid);
            // Drawable resource ids go into a set, so a size of 12 proves that no two cells share
            // an icon.
            icons.add(shadowOf(((ImageView) cell.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
            // Text and font are checked on the first cell only.
            if (i == 0) {
                TextView label = cell.findViewById(R.id.label);
                assertEquals("Nklk;", label.getText().toString());
                assertEquals("Bamini.ttf", font(label));
            }
        }
        assertEquals(12, icons.size());
    }

    @Test
    public void weeklyForecastShowsSelectedSignOrRestartMessage() {
        GlobalValues.selectedRaasi = new Raasi(8, "தனுசு", "தனுசு வாரம்", "m", "a");
        TextView text = (TextView) Robolectric.setupActivity(RasiDetails.class).findViewById(R.id.section_label);
        // The weekly text converted: த gives j, னு gives D, சு gives R, வா gives th and ம் gives
        // k;.
        assertEquals("jDR thuk;", text.getText().toString());
        assertEquals("Bamini.ttf", font(text));
        assertEquals(20f, text.getTextSize(), 0.01f);

        // With no sign selected, the fragment shows an English message instead.
        GlobalValues.selectedRaasi = null;
        text = (TextView) Robolectric.setupActivity(RasiDetails.class).findViewById(R.id.section_label);
        assertEquals("Something went wrong. Please restart the app", text.getText().toString());
    }

    @Test
    public void convertsUnicodeTamilToBamini() {
        assertEquals("tpUr;rpfk; Fk;gk; kPdk;", TamilUtil.convertToTamil(0, "விருச்சிகம் கும்பம் மீனம்"));
        assertEquals("mM,<cCvVIxXxs/ A1!", TamilUtil.convertToTamil(0, "அஆஇஈஉஊஎஏஐஒஓஔஃ A1!"));
        // Covers the reordering cases: கொ becomes n, f, h with the e-sign glyph before the
        // consonant, ட takes its own glyphs b and B, and ஸ்ரீ becomes a single =.
        assertEquals("nfh Nfh nfs nf Nf if b B $ [{ [_ =", TamilUtil.convertToTamil(0, "கொ கோ கௌ கெ கே கை டி டீ கூ ஜு ஜூ ஸ்ரீ"));
    }
}
