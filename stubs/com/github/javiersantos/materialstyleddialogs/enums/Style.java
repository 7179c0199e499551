// Stand-in for the MaterialStyledDialogs library (not served by any registry here): the one style the app uses.
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    HEADER_WITH_TITLE
}
