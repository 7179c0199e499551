/*
 * Shows the current order in a ListView built in code: one row per dish, then the formatted total
 * as a footer. Both come from the shared mem().ordine and are read once, in onCreate.
 */
package com.lanbevo.citypizza.CityPizza.Carrello;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbevo.citypizza.CityPizza.Core.Utility;
import com.lanbevo.citypizza.CityPizza.Order.PietanzeListAdapter;
import com.lanbevo.citypizza.CityPizza.R;

import static com.lanbevo.citypizza.CityPizza.Core.Utility.mem;

/** The cart: the dishes of the order, with its total below them. */
public class CartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listCart = new ListView(this);
        TextView txtTotale = new TextView(this);
        txtTotale.setPadding(24, 24, 24, 24);
        txtTotale.setText(Utility.getPriceFormat(mem().ordine.calcolaPrice(true, false)));
        // The footer is added before setAdapter, which older Android versions require for
        // addFooterView.
        listCart.addFooterView(txtTotale);
        listCart.setAdapter(new PietanzeListAdapter(this, mem().ordine.pietanze, 0, R.layout.pietanze_list_layout, ""));
        setContentView(listCart);
    }
}
