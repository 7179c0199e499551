// Stand-in for the MaterialStyledDialogs library (not served by any registry here): a Builder with
// just the members the app calls, showing an androidx AlertDialog under a header image.
package com.github.javiersantos.materialstyleddialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class MaterialStyledDialog {

    public static class Builder {
        private final Context context;
        private CharSequence title = "";
        private CharSequence description = "";
        private int headerDrawable;
        private int headerColor;
        private ImageView.ScaleType headerScaleType = ImageView.ScaleType.CENTER_CROP;
        private View customView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        /** HEADER_WITH_TITLE is the only style. */
        public Builder setStyle(Style style) {
            // The style argument is ignored in this stub, unlike the library, where setStyle
            // chooses between a header showing an icon and one showing the title.
            return this;
        }

        public Builder setHeaderDrawable(int drawableRes) {
            headerDrawable = drawableRes;
            return this;
        }

        public Builder setHeaderScaleType(ImageView.ScaleType scaleType) {
            headerScaleType = scaleType;
            return this;
        }

        public Builder setHeaderColor(int colorRes) {
            headerColor = colorRes;
            return this;
        }

        public Builder setCustomView(View view, int left, int top, int right, int bottom) {
            view.setPadding(left, top, right, bottom);
            customView = view;
            return this;
        }

        /** Builds and shows the dialog: header, then title and description when not empty, then the custom view. */
        public Dialog show() {
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            ImageView header = new ImageView(context);
            header.setImageResource(headerDrawable);
            header.setScaleType(headerScaleType);
            header.setBackgroundColor(ContextCompat.getColor(context, headerColor));
            content.addView(header);
            content.addView(customView);
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(content);
            if (title.length() > 0)
                builder.setTitle(title);
            if (description.length() > 0)
                builder.setMessage(description);
            return builder.show();
        }
    }
}
