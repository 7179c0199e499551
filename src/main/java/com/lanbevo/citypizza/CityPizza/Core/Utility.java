package com.lanbevo.citypizza.CityPizza.Core;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lanbevo.citypizza.CityPizza.MainActivity;
import com.lanbevo.citypizza.CityPizza.Model.Ordine;
import com.lanbevo.citypizza.CityPizza.Model.Utente;

import java.util.Locale;

/**
 * The app's state (settings, current order, launcher activity) and its shared helpers. The server
 * address points at the stub server on this machine.
 */
public class Utility {

    private static Utility instance;

    public static Utility mem() {
        if (instance == null)
            instance = new Utility();
        return instance;
    }

    public MainActivity ma;
    public String baseURL = "http://localhost:8765/";
    public String urlService = baseURL + "api";
    public String servizioAttivo = "1";
    public String location = "1";
    public String lang = "it";
    public String currentTipoMenu = "MENU";
    public String currentOrderType = "ASPORTO";
    public String ColorCart = "#C62828";
    public String ColorTxtCart = "#FFFFFF";
    public String ColorTabBar = "#B71C1C";
    public String ColorText = "#212121";
    public String ColorTextBtn = "#FFFFFF";
    public String ColorBgBtn = "#C62828";
    public Ordine ordine = new Ordine();

    /** The label of key from the string resources. */
    public String getLbl(String key) {
        return ma.getString(ma.getResources().getIdentifier(key, "string", ma.getPackageName()));
    }

    public boolean hasConnectivity(Context context, boolean flag) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A toast, so the message shows on whichever screen is in front. */
    public void showMSG(String title, String descr) {
        Toast.makeText(ma.getApplicationContext(), title + "\n" + descr, Toast.LENGTH_LONG).show();
    }

    /** The user saved on this device, or null when none is. */
    public Utente getUserLogged(Context context) {
        String token = context.getSharedPreferences("utente", Context.MODE_PRIVATE).getString("token", null);
        if (token == null)
            return null;
        Utente utente = new Utente();
        utente.token = token;
        return utente;
    }

    public static void showMsg(Activity activity, String msg) {
        new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }

    /** "7.5" becomes "7,50 €". */
    public static String getPriceFormat(String price) {
        return String.format(Locale.ITALY, "%.2f \u20ac", Double.parseDouble(price));
    }
}
