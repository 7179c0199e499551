package com.lanbevo.citypizza.CityPizza.Order;

/** The dish screen for simple products (type "C"), which reads the dish under "Pietanza". */
public class ProdottiSempliceiActivity extends PietanzaDetailActivity {

    public ProdottiSempliceiActivity() {
        extraKey = "Pietanza";
    }
}
