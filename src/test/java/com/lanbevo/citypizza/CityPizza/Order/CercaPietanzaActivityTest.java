/*
 * Robolectric tests of the dish search screen, run against the stub server's five dishes:
 * searching by text, the no-connection toast, the hidden cart bar, skipping items that fail to
 * parse, the path from a dish screen through the cart bar to CartActivity, and the two-decimal
 * total. Most tests start from launch, so mem() holds a fresh empty order and mem().ma is set;
 * that shared order is how the dish screens, the cart bar and CartActivity see each other's
 * changes.
 */
package com.lanbevo.citypizza.CityPizza.Order;

import static com.lanbevo.citypizza.CityPizza.Core.Utility.mem;
import static com.lanbevo.citypizza.CityPizza.MainActivityTest.launch;
import static com.lanbevo.citypizza.CityPizza.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.citypizza.CityPizza.Carrello.CartActivity;
import com.lanbevo.citypizza.CityPizza.Core.Utility;
import com.lanbevo.citypizza.CityPizza.MainActivity;
import com.lanbevo.citypizza.CityPizza.Model.Ordine;
import com.lanbevo.citypizza.CityPizza.Model.Pietanza;
import com.lanbevo.citypizza.CityPizza.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Needs the stub server (stubs/server.py) running; its dishes.json holds five dishes. */
@RunWith(RobolectricTestRunner.class)
public class CercaPietanzaActivityTest {

    /**
     * Opens the search and blocks until the server's five dishes are in the list; the adapter
     * stays null until the response is handled, hence the null check.
     */
    private static ActivityController<CercaPietanzaActivity> openSearch() throws Exception {
        launch();
        ActivityController<CercaPietanzaActivity> search = Robolectric.buildActivity(CercaPietanzaActivity.class).setup();
        ListView list = search.get().findViewById(R.id.listPietanze);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        return search;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsTheDishesThatHoldTheText() throws Exception {
        CercaPietanzaActivity search = openSearch().get();
        ListView list = search.findViewById(R.id.listPietanze);
        ((EditText) search.findViewById(R.id.edtSearch)).setText("POMODORO");
        // Among the five dishes two match POMODORO, Diavola being the second.
        search.findViewById(R.id.bttSearch).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Diavola", ((Pietanza) list.getItemAtPosition(1)).Nome);
    }

    @Test
    public void noConnectivityShowsTheMessage() {
        MainActivity ma = launch();
        // With no active network, hasConnectivity is false for the search opened next; showMSG
        // writes the title, a newline, then the description, so only the start of the toast is
        // compared.
        shadowOf((ConnectivityManager) ma.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(CercaPietanzaActivity.class).setup();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(ma.getString(R.string.TITLENOCONN)));
    }

    @Test
    public void cartBarStaysHiddenWithoutAnOrder() {
        launch();
        // A null order is expected to leave the cart bar hidden instead of failing.
        mem().ordine = null;
        CercaPietanzaActivity search = Robolectric.buildActivity(CercaPietanzaActivity.class).setup().get();
        assertEquals(View.INVISIBLE, search.findViewById(R.id.viewCart).getVisibility());
    }

    @Test
    public void anItemThatFailsToParseIsSkipped() throws Exception {
        launch();
        CercaPietanzaActivity search = Robolectric.buildActivity(CercaPietanzaActivity.class).setup().get();
        // fillPietanze is private, so reflection feeds it raw JSON as the server would send it.
        Method fillPietanze = CercaPietanzaActivity.class.getDeclaredMethod("fillPietanze", String.class);
        fillPietanze.setAccessible(true);
        // Of four items only A and C parse: B lacks TipoProdotto, so getString throws, and 7 is
        // not an object, so getJSONObject throws; each failure must skip just that item.
        fillPietanze.invoke(search, "[{\"ID\":\"1\",\"Nome\":\"A\",\"TipoProdotto\":\"P\",\"Prezzo\":5},{\"Nome\":\"B\"},7,"
                + "{\"ID\":\"3\",\"Nome\":\"C\",\"TipoProdotto\":\"C\",\"Prezzo\":2}]");
        assertEquals(2, ((ListView) search.findViewById(R.id.listPietanze)).getAdapter().getCount());
        // C at index 1 shows the remaining items keep their order.
        assertEquals("C", search.pietanze.get(1).Nome);
    }

    @Test
    public void dishScreensAddToTheOrderShownByTheCartBar() throws Exception {
        ActivityController<CercaPietanzaActivity> controller = openSearch();
        CercaPietanzaActivity search = controller.get();
        ListView list = search.findViewById(R.id.listPietanze);
        View cart = search.findViewById(R.id.viewCart);
        // Hidden at first, since launch left the order empty.
        assertEquals(View.INVISIBLE, cart.getVisibility());

        shadowOf(list).performItemClick(0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(PietanzaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Robolectric only records the Intent, so the dish screen is built from it by hand; the
        // dish travels as the Serializable extra.
        PietanzaDetailActivity detailScreen = Robolectric.buildActivity(PietanzaDetailActivity.class, detail).setup().get();
        assertEquals("Margherita", text(detailScreen.findViewById(android.R.id.content), R.id.txtNome));

        // Item 3 is a simple product of type C, expected to open ProdottiSempliceiActivity.
        shadowOf(list).performItemClick(3);
        Intent simple = shadowOf(search).getNextStartedActivity();
        assertEquals(ProdottiSempliceiActivity.class.getName(), simple.getComponent().getClassName());
        ProdottiSempliceiActivity simpleScreen = Robolectric.buildActivity(ProdottiSempliceiActivity.class, simple).setup().get();
        simpleScreen.findViewById(R.id.bttAggiungi).performClick();
        assertTrue(simpleScreen.isFinishing());

        // Pausing and resuming is expected to refresh the bar from the order: one dish priced 1.5,
        // calcolaPrice gives "1.5", shown as "1,50 €".
        controller.pause().resume();
        assertEquals(View.VISIBLE, cart.getVisibility());
        assertEquals("1", text(search.findViewById(android.R.id.content), R.id.txtQuantCart));
        assertEquals("1,50 \u20ac", text(search.findViewById(android.R.id.content), R.id.txtPrice));

        cart.performClick();
        CartActivity cartScreen = Robolectric.buildActivity(CartActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        // CartActivity's ListView is the content view, so it is the frame's only child.
        ListView cartList = (ListView) ((ViewGroup) cartScreen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Acqua naturale", ((Pietanza) cartList.getItemAtPosition(0)).Nome);
        // addFooterView wraps the adapter, so position 1, after the single dish, is the footer
        // TextView holding the total.
        assertEquals("1,50 \u20ac", ((TextView) cartList.getAdapter().getView(1, null, cartList)).getText().toString());
    }

    @Test
    public void orderTotalIsShownWithTwoDecimals() {
        Ordine ordine = new Ordine();
        // 6.5 + 0.1 + 0.2 sums to 6.8, which getPriceFormat shows with the Italian comma and two
        // decimals.
        for (double prezzo : new double[] {6.5, 0.1, 0.2}) {
            Pietanza p = new Pietanza();
            p.Prezzo = prezzo;
            ordine.pietanze.add(p);
        }
        assertEquals(3, ordine.calcolaQuantita());
        assertEquals("6,80 \u20ac", Utility.getPriceFormat(ordine.calcolaPrice(true, false)));
    }
}
