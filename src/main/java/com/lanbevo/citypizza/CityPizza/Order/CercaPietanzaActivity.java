/*
 * Searches the menu. The typed text is posted to the service's getResourceList action, the JSON
 * array in the reply becomes Pietanza items, and these fill a list whose taps open either a
 * simple-product screen or a detail screen. A cart summary shows the state of mem().ordine and
 * opens CartActivity. Shared state comes from mem(): current activity, location, language, order,
 * colours and labels. Search runs once on create and again on each tap of the search button, and
 * onResume redraws the list and cart only once results exist.
 */
package com.lanbevo.citypizza.CityPizza.Order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanbevo.citypizza.CityPizza.BuildConfig;
import com.lanbevo.citypizza.CityPizza.Carrello.CartActivity;
import com.lanbevo.citypizza.CityPizza.Core.Utility;
import com.lanbevo.citypizza.CityPizza.Custom;
import com.lanbevo.citypizza.CityPizza.Model.Pietanza;
import com.lanbevo.citypizza.CityPizza.R;

import cz.msebera.android.httpclient.Header;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import static com.lanbevo.citypizza.CityPizza.Core.Utility.mem;

public class CercaPietanzaActivity extends AppCompatActivity {

    /**
     * fillPietanze clears and refills this same list instead of replacing it, and it is the list
     * handed to the adapter when the adapter is first built.
     */
    public List<Pietanza> pietanze=new ArrayList<>();
    /**
     * Created on the first riempiLista call and reused afterwards, so later searches never build a
     * second adapter.
     */
    private PietanzeListAdapter adapterPietanze;
    /**
     * Row last opened in the detail screen, restored as the list selection when the list is
     * rebuilt; e.g. after tapping row 12 and coming back, onResume scrolls to row 12.
     */
    int lastPositionScroll=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cerca_pietanza);
        getSupportActionBar().hide(); //Hide the toolbar

        // ViewPump.init is static, so this default font configuration is app-wide, not limited to
        // this screen.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/SourceSansPro-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

       initView();
    }
    /**
     * loadData runs first, before the user has typed, so the first request searches with whatever
     * text the layout puts in the box.
     */
    private void initView(){
        loadData();

        customizzami();

        // mostro icona cart
        final View cart=findViewById(R.id.viewCart);
        cart.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getApplicationContext(), CartActivity.class);
                        startActivity(intent);
                    }
                }
        );

        // Color.parseColor throws IllegalArgumentException on a colour string it cannot read;
        // MULTIPLY tints the existing background drawable rather than replacing it.
        cart.getBackground().setColorFilter(Color.parseColor(Utility.mem().ColorCart), PorterDuff.Mode.MULTIPLY);
        TextView txtQuantCart=(TextView) findViewById(R.id.txtQuantCart);
        txtQuantCart.getBackground().setColorFilter(Color.parseColor(Utility.mem().ColorCart), PorterDuff.Mode.MULTIPLY);
        txtQuantCart.setTextColor(Color.parseColor(Utility.mem().ColorTxtCart));

        TextView txtPrice=(TextView) findViewById(R.id.txtPrice);
        txtPrice.setTextColor(Color.parseColor(Utility.mem().ColorTxtCart));

        final Button bttCerca=(Button) findViewById(R.id.bttSearch);
        bttCerca.setText(mem().getLbl("CERCA"));
        bttCerca.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                }
        );


        costruisciCart();
        EditText edt=(EditText) findViewById(R.id.edtSearch);
        edt.setHint(Utility.mem().getLbl("CERCANELMENU")+"...");
        edt.requestFocus();

    }

    /**
     * The summary shows only when an order exists and holds at least one item; INVISIBLE hides the
     * views but keeps their space, so the layout does not shift.
     */
    private void costruisciCart(){
        final View cart=findViewById(R.id.viewCart);
        TextView txtQuantCart=(TextView) findViewById(R.id.txtQuantCart);
        TextView txtVediCarrello=(TextView) findViewById(R.id.txtVediCarrello);
        TextView txtPrice=(TextView) findViewById(R.id.txtPrice);

        // il carrello si vede solo se l'ordine esiste e non e' vuoto
        if(mem().ordine!=null && mem().ordine.pietanze.size()>0){
            cart.setVisibility(View.VISIBLE);
            txtQuantCart.setVisibility(View.VISIBLE);
            txtVediCarrello.setVisibility(View.VISIBLE);
            txtPrice.setVisibility(View.VISIBLE);

            // Appending "" sends a String; passing the int straight to setText would be read as a
            // string resource id.
            txtQuantCart.setText(mem().ordine.calcolaQuantita()+"");

            // visualizzo price
            String prezzo = mem().ordine.calcolaPrice(true ,false);

            prezzo = Utility.getPriceFormat(prezzo);

            txtPrice.setText(prezzo);
        }
        else {
            cart.setVisibility(View.INVISIBLE);
            txtQuantCart.setVisibility(View.INVISIBLE);
            txtVediCarrello.setVisibility(View.INVISIBLE);
            txtPrice.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * On the first start the request is still pending, so nothing is redrawn; after returning from
     * the cart or a product screen this rebuilds the rows and the cart totals.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(pietanze.size()>0){
            riempiLista();
            costruisciCart();
        }
    }

    /**
     * A missing connection only shows a message; the request below is still sent.
     */
    private void loadData(){
        // controllo la connettività
        if (!mem().hasConnectivity(mem().ma, true)) {
            mem().showMSG(mem().getLbl("TITLENOCONN"), mem().getLbl("DESCRNOCONN"));
        }
        // Arguments are: no SSL socket fix, HTTP port 80, HTTPS port 443.
        AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
        EditText edt=(EditText) findViewById(R.id.edtSearch);

        // Creo l'oggetto Params da passare alla post.
        String token="";
        // A user who is not logged in sends an empty token.
        if(mem().getUserLogged(this)!=null)
            token = mem().getUserLogged(this).token;
        RequestParams params = new RequestParams();
        params.add("IDService", "");
        params.add("IDCategory", "");
        params.add("searchQuery", edt.getText().toString());
        params.add("Popolare", "");
        // Asks for up to 1000 results starting at offset 0, so no paging happens on this screen.
        params.add("start", "0");
        params.add("limit", "1000");
        params.add("onlyNextEvent", "");
        params.add("token", token);
        params.add("Codice",Utility.mem().currentTipoMenu);
        params.add("typeOrdine",mem().currentOrderType);
        params.add("version",BuildConfig.VERSION_CODE+"");
        // Without an order the agreement code is sent as an empty string.
        params.add("codiceConvenzione", mem().ordine!=null ? mem().ordine.codiceConvenzione : "");
        // Invocazione API di ricerca pietanze
        client.post(mem().urlService + "?action=getResourceList&IDLocation="+mem().location+"&IDLang="+mem().lang, params
                , new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String result) {
                Log.i("GINGU", "RESULT:" + result + mem().urlService);
                // The handler is created on the UI thread, so this callback runs there as well and
                // can go on to touch views.
                fillPietanze(result);
            }
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A failure only logs; pietanze and the rows already shown stay as they were.
                Log.i("GINGU", "ERROR");
            }
        });
    }
    /**
     * The list is cleared before parsing, so a reply that is not a JSON array leaves pietanze
     * empty and skips riempiLista. An item whose loadData throws is logged and skipped while the
     * others are kept; e.g. ten items with one bad entry gives nine rows.
     */
    private void fillPietanze(String jArray){
        pietanze.clear();
        try{
            JSONArray json = new JSONArray(jArray);
            for (int i=0; i < json.length(); i++) {
                try {
                    Pietanza p = new Pietanza();
                    p.loadData(json, i);
                    pietanze.add(p);
                } catch (Exception te) {
                    Log.i("CITYPIZZA", "Error parse data"+te.getMessage()+"  "+te.getStackTrace());
                }
            }
            riempiLista();
        } catch (Exception te) {
            Log.i("ERRORE JsonARRAY",te.getMessage() );
        }
    }

    /**
     * Passes the screen width in pixels to the adapter. The adapter is built with mem().ma as its
     * context, not this activity, and setAdapter is called every time so the ListView reloads its
     * rows from pietanze.
     */
    private void riempiLista(){
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int width = size.x;

        ListView listPietanze=(ListView)findViewById(R.id.listPietanze);
        Log.i("GINGU","POSTION:"+lastPositionScroll);
        // costruisco l'adapter
        if(adapterPietanze==null)
            adapterPietanze = new PietanzeListAdapter(mem().ma, pietanze, width, R.layout.pietanze_list_layout, "");
        listPietanze.setAdapter(adapterPietanze);
        // The click listener is replaced on each rebuild, so only one is ever active.
        listPietanze.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.i("GINGU","CLICCATOOO");
                        // position indexes pietanze directly, the list the adapter was built with.
                        Pietanza pietanza = pietanze.get(position);
                        // Type "C" opens the simple-products screen under the extra key
                        // "Pietanza". Every other type opens the detail screen under
                        // AlarmClock.EXTRA_MESSAGE, so each receiving screen must read its own
                        // key.
                        if(pietanza.TipoProdotto.equals("C")) {
                            Intent intent = new Intent(getApplicationContext(), ProdottiSempliceiActivity.class);
                            intent.putExtra("Pietanza", pietanza);
                            startActivity(intent);
                        }
                        else {
                            Intent intent = new Intent(getApplicationContext(), PietanzaDetailActivity.class);
                            // Only this branch stores the position, so coming back from the
                            // simple-products screen restores the earlier detail row.
                            lastPositionScroll=position;
                            intent.putExtra(AlarmClock.EXTRA_MESSAGE, pietanza);
                            startActivity(intent);
                        }
                    }
                }
        );
        // Restores the scroll after setAdapter, which would otherwise show the list from its top.
        listPietanze.setSelection(lastPositionScroll);
    }
    /**
     * setStatusBarColor exists only from API 21, hence the version check, and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to appear. The action bar is
     * hidden in onCreate but still gets the colour.
     */
    private void customizzami(){
        // cambio colore barra superiore su android 5

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();

            // abilito il disegno dello sfondo delle barre di sistema
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.parseColor(mem().ColorTabBar));
        }

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(mem().ColorTabBar));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        EditText edt=(EditText) findViewById(R.id.edtSearch);
        edt.setTextColor(Color.parseColor(Utility.mem().ColorText));
        Button btnSearch=(Button) findViewById(R.id.bttSearch);
        btnSearch.setTextColor(Color.parseColor(Utility.mem().ColorTextBtn));
        btnSearch.getBackground().setColorFilter(Color.parseColor(Utility.mem().ColorBgBtn), PorterDuff.Mode.MULTIPLY);


        // setting font campi
        Custom custom=new Custom();
        custom.setFontText((EditText) findViewById(R.id.edtSearch),true,18);
        custom.setFontButton((Button) findViewById(R.id.bttSearch),true,18,true);

    }
}
