/*
 * A span that loads one font from assets when built and sets it on the paint for both measuring
 * and drawing, so width and rendering agree.
 */
package com.lanbevo.citypizza.CityPizza.Model;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Draws its text in the font of the given name from assets/fonts. */
public class TypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public TypefaceSpan(Context context, String fontName) {
        // Throws if fonts/fontName is not an asset.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
