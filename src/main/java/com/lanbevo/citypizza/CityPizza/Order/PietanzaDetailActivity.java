/*
 * Detail screen for one dish carried in the launching Intent as a Serializable extra: it fills the
 * row views with that dish, and its add button appends the dish to the shared order and closes the
 * screen. Subclasses vary only extraKey.
 */
package com.lanbevo.citypizza.CityPizza.Order;

import android.os.Bundle;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbevo.citypizza.CityPizza.Model.Pietanza;
import com.lanbevo.citypizza.CityPizza.R;

import static com.lanbevo.citypizza.CityPizza.Core.Utility.mem;

/** Shows the dish under AlarmClock.EXTRA_MESSAGE; its button adds it to the order and goes back. */
public class PietanzaDetailActivity extends AppCompatActivity {

    /**
     * Read in onCreate, so a subclass constructor may replace it first, as
     * ProdottiSempliceiActivity does.
     */
    protected String extraKey = AlarmClock.EXTRA_MESSAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pietanza_detail);
        final Pietanza pietanza = (Pietanza) getIntent().getSerializableExtra(extraKey);
        PietanzeListAdapter.mostra(findViewById(android.R.id.content), pietanza);
        Button bttAggiungi = (Button) findViewById(R.id.bttAggiungi);
        bttAggiungi.setText(mem().getLbl("AGGIUNGI"));
        bttAggiungi.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds this very instance; adding a dish twice lists it twice.
                        mem().ordine.pietanze.add(pietanza);
                        finish();
                    }
                }
        );
    }
}
