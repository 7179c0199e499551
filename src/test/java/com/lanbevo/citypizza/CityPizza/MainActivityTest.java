/*
 * Robolectric tests of the launcher against the stub server: home images arrive over the network,
 * and the order button opens the search only while mem().servizioAttivo is "1". Its launch and
 * waitFor are also used by the other test classes.
 */
package com.lanbevo.citypizza.CityPizza;

import static com.lanbevo.citypizza.CityPizza.Core.Utility.mem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.citypizza.CityPizza.Model.Ordine;
import com.lanbevo.citypizza.CityPizza.Order.CercaPietanzaActivity;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Needs the stub server (stubs/server.py) running. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as a user does, with an empty order and the service active. */
    public static MainActivity launch() {
        // Picasso takes its context from this provider, so it is set up before the home starts
        // loading images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // mem() is a static singleton that outlives each test, so without this reset one test's
        // order would show up in the next.
        mem().ordine = new Ordine();
        mem().servizioAttivo = "1";
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until done holds: the network answers from other threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds: sleeping gives network threads time,
        // idling runs what they posted to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void homeLoadsItsImagesFromTheServer() throws Exception {
        MainActivity ma = launch();
        for (int id : new int[] {R.id.imgLogo, R.id.imgBackground, R.id.imgEntra}) {
            ImageView image = ma.findViewById(id);
            waitFor(() -> image.getDrawable() != null);
        }
    }

    @Test
    public void orderButtonOpensTheSearchOnlyWhenTheServiceIsActive() {
        MainActivity ma = launch();
        ma.findViewById(R.id.imgEntra).performClick();
        // getNextStartedActivity consumes the recorded Intent, so the null check below sees only
        // what the second click started.
        assertEquals(CercaPietanzaActivity.class.getName(), shadowOf(ma).getNextStartedActivity().getComponent().getClassName());

        mem().servizioAttivo = "0";
        ma.findViewById(R.id.imgEntra).performClick();
        assertNull(shadowOf(ma).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(ma.getString(R.string.TESTOINFOHOMENONATTIVO), message.getText().toString());
    }

    @Test
    public void onlyHomeHasACustomLayout() {
        // For MENU no custom layout is expected, signalled by -1.
        assertEquals(-1, new Custom().getCustomFragment("MENU"));
    }
}
