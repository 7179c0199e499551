/*
 * A user; getUserLogged fills only the token, from saved preferences.
 */
package com.lanbevo.citypizza.CityPizza.Model;

public class Utente {
    public String token;
}
