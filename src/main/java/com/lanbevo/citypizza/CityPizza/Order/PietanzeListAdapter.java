/*
 * Adapter that shows dishes in a row layout chosen by the caller, inflating only when no recycled
 * row is given and filling each row through mostra, which PietanzaDetailActivity also applies to
 * its whole screen. ArrayAdapter keeps the given list itself, so the cart adapter reads the
 * order's own list.
 */
package com.lanbevo.citypizza.CityPizza.Order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanbevo.citypizza.CityPizza.Core.Utility;
import com.lanbevo.citypizza.CityPizza.Model.Pietanza;
import com.lanbevo.citypizza.CityPizza.R;

import java.util.List;

/** Lists dishes in the given row layout: name, description and price. */
public class PietanzeListAdapter extends ArrayAdapter<Pietanza> {

    private final int layout;

    public PietanzeListAdapter(Context context, List<Pietanza> pietanze, int width, int layout, String filtro) {
        super(context, layout, pietanze);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        // Any view passed to mostra needs txtNome, txtDescrizione and txtPrezzo; a price of 7.5
        // shows as "7,50 €".
        mostra(view, getItem(position));
        return view;
    }

    /** Fills the row views (txtNome, txtDescrizione, txtPrezzo) found under view. */
    static void mostra(View view, Pietanza pietanza) {
        ((TextView) view.findViewById(R.id.txtNome)).setText(pietanza.Nome);
        ((TextView) view.findViewById(R.id.txtDescrizione)).setText(pietanza.Descrizione);
        ((TextView) view.findViewById(R.id.txtPrezzo)).setText(Utility.getPriceFormat(pietanza.Prezzo + ""));
    }
}
