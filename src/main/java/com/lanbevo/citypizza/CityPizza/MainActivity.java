/*
 * Launcher: stores itself in mem().ma, which getLbl and showMSG read, then sets the home layout
 * Custom supplies and lets Custom wire it; checkTipiDiServizio opens the dish search.
 */
package com.lanbevo.citypizza.CityPizza;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbevo.citypizza.CityPizza.Order.CercaPietanzaActivity;

import static com.lanbevo.citypizza.CityPizza.Core.Utility.mem;

/** Launcher: shows the flavour's home. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation, so a recreated launcher replaces the old one.
        mem().ma = this;
        Custom custom = new Custom();
        setContentView(custom.getCustomFragment("HOME"));
        custom.initCustomViewHome();
    }

    public void checkTipiDiServizio() {
        startActivity(new Intent(this, CercaPietanzaActivity.class));
    }
}
