/*
 * Holds styling and layout hooks that screens call to dress their views: fonts loaded from the
 * app's assets, a styled dialog, the home screen images with its order button, and fixed values
 * such as the section height. Every method that touches assets or views reaches them through
 * mem().ma, the current activity held in shared state, and not through this object's own context.
 * That is why callers such as the menu search screen can create it with new and use it only as a
 * helper. Many hooks have empty bodies or return empty or fixed values, so callers get neutral
 * defaults from them.
 */
package com.lanbevo.citypizza.CityPizza;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.BaselineLayout;
import com.lanbevo.citypizza.CityPizza.Core.Utility;
import com.lanbevo.citypizza.CityPizza.Model.Extra;
import com.lanbevo.citypizza.CityPizza.Model.Location;
import com.lanbevo.citypizza.CityPizza.Model.TypefaceSpan;
import com.lanbevo.citypizza.CityPizza.Utente.RegistratiActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import static com.lanbevo.citypizza.CityPizza.Core.Utility.mem;

public class Custom extends AppCompatActivity {

    public String orderByDefault="";
    public String recuperaVia="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void test(){

        Log.i("GINGU","SONO IN BRISKET");

    }

    /**
     * Builds the dialog on mem().ma with the logo fitted into a white header and the caller's
     * layout as its body with no padding; show() is called inside, so the returned Dialog is
     * already on screen.
     */
    public Dialog skinDialog(LinearLayout ll) {
        return new MaterialStyledDialog.Builder(mem().ma)
                .setDescription("")
                .setTitle("")
                .setStyle(Style.HEADER_WITH_TITLE)
                .setHeaderDrawable(R.drawable.logo3voglie)
                .setHeaderScaleType(ImageView.ScaleType.FIT_CENTER)
                .setHeaderColor(R.color.white)
                .setCustomView(ll, 0, 0, 0, 0)
                .show();
    }

    public void setStyle(TextView tv,String lbl){
        lbl.equals("DESCRIZIONEPRODOTTO");
    }


    public void colorSection(TextView tv) {

    }
    public void setButtonSection( Button bttSection) {

            // setTextSize with a plain float is in scaled pixels, so 20 grows with the user's
            // font-size setting.
            bttSection.setAllCaps(false);
            bttSection.setTypeface(getFont("Gagalin-Regular"));
            bttSection.setTextSize(20);

    }

    /**
     * Left empty, so the bottom-navigation items keep whatever icon they already have.
     */
    public void setIconMenu(int currMenuIndex, BottomNavigationItemView itemView) {

    }


    public void customCoverDetail(ImageView imageCover) {


    }

    public void sistemaVistaRegister(RegistratiActivity registratiActivity) {

    }

    public int getSectionHeight() {

        return 85;
    }

    public boolean isDetailFullscreen() {

        return false;
    }

    public List<Location> getLocationGrouped() {
        return new ArrayList<Location>();

    }

    public void setFontTextLeaveColor(TextView txt,boolean isBold, int size) {

    }
    public void setFontTextSezione(ImageView icona,TextView txt,boolean isBold, int size) {


    }
    public void setFontSection(TextView txt) {

    }

    /**
     * Walks the BottomNavigationView tree by position: child 0 holds the menu items, each item is
     * treated as a ViewGroup, and label TextViews are looked for only inside BaselineLayout
     * children. A non-ViewGroup at either of the first two levels throws ClassCastException.
     */
    public void setNavigationTypeface(BottomNavigationView nv){
        // Loaded once and shared by every label; this is the same asset path
        // getFont("Gagalin-Regular") would build.
        Typeface tf = Typeface.createFromAsset(mem().ma.getAssets(), "fonts/Gagalin-Regular.otf");
        ViewGroup mainChildren = (ViewGroup)nv.getChildAt(0);
        for (int i = 0; i < mainChildren.getChildCount(); i++) {
            ViewGroup childChildren = (ViewGroup)mainChildren.getChildAt(i);
            for (int j = 0; j < childChildren.getChildCount(); j++) {
                View child = childChildren.getChildAt(j);
                if (child instanceof BaselineLayout) {
                    BaselineLayout baseLayout=(BaselineLayout)child;
                    for (int x = 0; x < baseLayout.getChildCount(); x++) {
                        View txt=baseLayout.getChildAt(x);
                        if (txt instanceof TextView)
                            ((TextView) txt).setTypeface(tf);
                    }
                }
            }
        }

    }
    /**
     * Builds the asset path from the bare name, e.g. "Gagalin-Regular" gives
     * "fonts/Gagalin-Regular.otf"; every call loads a new Typeface, and a missing asset makes
     * createFromAsset throw.
     */
    public Typeface getFont(String p){
        return Typeface.createFromAsset(mem().ma.getAssets(), "fonts/"+p+".otf");
    }

    public List<Extra> getDataExtra(String Lang) {
        return new ArrayList<Extra>();
    }

    /**
     * Only the bold case changes the typeface; a non-bold call leaves the text as it was, and size
     * is ignored.
     */
    public void setFontText(TextView txt,boolean isBold, int size) {
        if(isBold)
        txt.setTypeface(getFont("Gagalin-Regular"));

    }
    /**
     * Both branches set the same font, so isBlue, isBold and size do not change the result.
     */
    public void setFontButton(Button bttSection,boolean isBold, int size, boolean isBlue) {
            if(isBlue)
            bttSection.setTypeface(getFont("Gagalin-Regular"));
        else
            bttSection.setTypeface(getFont("Gagalin-Regular"));
    }
    public void setCustomActionBar(ActionBar act) {

    }

    public void numeroQrCodeObbligatorio(EditText txt) {
    }

    public boolean skinAlert(String title, Button bttY, LinearLayout llContainer) {
        return false;
    }


    public String getBasePath() {
        return "";
    }

    /**
     * The title flag picks the font file and the span covers the whole message, e.g. ("Menu",
     * false) spans 0 to 4 with SourceSansPro-Regular.ttf.
     */
    public Spannable getCustomFont(String message,boolean isTitle) {
        String fontFile = "";
        if(isTitle)
            fontFile="Poppins-SemiBold.ttf";
        else
            fontFile = "SourceSansPro-Regular.ttf";

        Spannable spannable = new SpannableString( message );
        // SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either end of the span does not
        // take the font.
        spannable.setSpan (new TypefaceSpan(mem().ma.getApplicationContext(), fontFile), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static void topicSpecifici(String convenzioneID, boolean ExtraCard, String codiceConvenzione) {

    }
    /**
     * Must run after mem().ma shows a layout containing imgLogo, imgBackground and imgEntra, since
     * all three are looked up there. Each image URL is baseURL, then the folder string resource,
     * then the file name, and Picasso loads them in the background.
     */
    public void initCustomViewHome() {

        // inizializzo campo logo
        ImageView logo=(ImageView) mem().ma.findViewById(R.id.imgLogo);
        Picasso.get()
                .load(mem().baseURL+mem().ma.getResources().getString(R.string.folder)+"/logo.png")
                .into(logo);


        // inizializzo immagine di backgroud
        ImageView imgBackground=(ImageView) mem().ma.findViewById(R.id.imgBackground);
        Picasso.get()
                .load(mem().baseURL+mem().ma.getResources().getString(R.string.folder)+"/bg.jpg")
                .into(imgBackground);

        // settaggi vari campi
        final ImageView btnEntra=(ImageView) mem().ma.findViewById(R.id.imgEntra);
        Picasso.get()
                .load(mem().baseURL+mem().ma.getResources().getString(R.string.folder)+"/bttordina.png")
                .into(btnEntra);


        btnEntra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The value "1" in servizioAttivo lets the user go on to choose a service
                    // type; any other value shows the not-active message instead.
                    if(mem().servizioAttivo.equals("1"))
                        mem().ma.checkTipiDiServizio();
                    else
                        Utility.showMsg(mem().ma, mem().getLbl("TESTOINFOHOMENONATTIVO"));

            }
        });
        logo.setVisibility(View.VISIBLE);
    }

    /**
     * Only "HOME" maps to a layout; any other page returns -1 to signal that no custom layout
     * exists. A null page makes the String switch throw NullPointerException.
     */
    public int getCustomFragment(String page) {
        int idLayout=-1;
        switch (page){
            case "HOME":
                idLayout=R.layout.fragment_custom_home;
                break;

        }
        return idLayout;
    }
}
