package com.lanbevo.citypizza.CityPizza.Model;

import java.util.ArrayList;
import java.util.List;

/** The order being built: its dishes and their total. */
public class Ordine {

    public List<Pietanza> pietanze = new ArrayList<>();
    public String codiceConvenzione = "";

    public int calcolaQuantita() {
        return pietanze.size();
    }

    /** The total of the dishes, e.g. "15.5"; neither flag changes it in this flavour. */
    public String calcolaPrice(boolean flag1, boolean flag2) {
        double totale = 0;
        for (Pietanza p : pietanze)
            totale += p.Prezzo;
        return String.valueOf(totale);
    }
}
