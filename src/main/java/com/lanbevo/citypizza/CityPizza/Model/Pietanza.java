package com.lanbevo.citypizza.CityPizza.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** A dish of the menu, as the menu API sends it. */
public class Pietanza implements Serializable {

    public String Nome;
    public String Descrizione;
    public String TipoProdotto;
    public double Prezzo;

    /** Fills this dish from item i; throws when the item is not a dish. */
    public void loadData(JSONArray json, int i) throws JSONException {
        JSONObject o = json.getJSONObject(i);
        Nome = o.getString("Nome");
        Descrizione = o.optString("Descrizione");
        TipoProdotto = o.getString("TipoProdotto");
        Prezzo = o.getDouble("Prezzo");
    }
}
