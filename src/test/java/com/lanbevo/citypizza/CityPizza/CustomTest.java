/*
 * Robolectric tests of Custom's visual helpers: the dialog skin with its logo header, the font
 * span for titles, and the Gagalin font on text views and bottom-navigation labels. Each test
 * first starts the launcher through MainActivityTest.launch, so an activity context exists and
 * mem().ma is set before Custom is called.
 */
package com.lanbevo.citypizza.CityPizza;

import static com.lanbevo.citypizza.CityPizza.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanbevo.citypizza.CityPizza.Model.TypefaceSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTest {

    private static final String GAGALIN = "fonts/Gagalin-Regular.otf";

    /**
     * Robolectric records how a Typeface was made; for asset fonts these tests expect the family
     * name to be the asset path.
     */
    private static String font(Typeface typeface) {
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    @Test
    public void skinDialogShowsTheLayoutUnderTheLogoOnly() {
        LinearLayout layout = new LinearLayout(launch());
        Dialog dialog = new Custom().skinDialog(layout);
        assertTrue(dialog.isShowing());
        // The layout's parent is the container the dialog built, whose first child is expected to
        // be the logo header.
        ViewGroup content = (ViewGroup) layout.getParent();
        ImageView header = (ImageView) content.getChildAt(0);
        assertEquals(R.drawable.logo3voglie, shadowOf(header.getDrawable()).getCreatedFromResId());
        // Empty title and message mean the dialog shows no text of its own, only the header and
        // the layout.
        assertEquals("", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void customFontSpansTheWholeMessage() {
        launch();
        Spannable title = new Custom().getCustomFont("Ordina ora", true);
        TypefaceSpan[] spans = title.getSpans(0, title.length(), TypefaceSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, title.getSpanStart(spans[0]));
        // One span from 0 to the end covers the whole text, not just part of it.
        assertEquals(title.length(), title.getSpanEnd(spans[0]));
        TextPaint paint = new TextPaint();
        // The paint exposes which typeface the span sets when drawing.
        spans[0].updateDrawState(paint);
        assertEquals("fonts/Poppins-SemiBold.ttf", font(paint.getTypeface()));
    }

    @Test
    public void fontTextGivesOnlyBoldTextTheFont() {
        MainActivity ma = launch();
        TextView bold = new TextView(ma);
        TextView plain = new TextView(ma);
        Typeface before = plain.getTypeface();
        new Custom().setFontText(bold, true, 18);
        new Custom().setFontText(plain, false, 18);
        assertEquals(GAGALIN, font(bold.getTypeface()));
        // assertSame: the plain view must keep the very Typeface object, not merely an equal one.
        assertSame(before, plain.getTypeface());
    }

    @Test
    public void navigationTypefaceReachesEveryLabel() {
        BottomNavigationView navigation = new BottomNavigationView(launch());
        for (String item : new String[] {"Menu", "Ordini", "Profilo"})
            navigation.getMenu().add(item);
        new Custom().setNavigationTypeface(navigation);
        // The navigation's first child holds one item view per menu item.
        ViewGroup items = (ViewGroup) navigation.getChildAt(0);
        assertEquals(3, items.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Both labels are checked because the small one shows while an item is unselected and
            // the large one once it is selected.
            assertEquals(GAGALIN, font(((TextView) items.getChildAt(i).findViewById(R.id.navigation_bar_item_small_label_view)).getTypeface()));
            assertEquals(GAGALIN, font(((TextView) items.getChildAt(i).findViewById(R.id.navigation_bar_item_large_label_view)).getTypeface()));
        }
    }
}
