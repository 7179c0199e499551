/*
 * An activity that adds nothing to AppCompatActivity: no layout or behaviour.
 */
package com.lanbevo.citypizza.CityPizza.Utente;

import androidx.appcompat.app.AppCompatActivity;

public class RegistratiActivity extends AppCompatActivity {
}
