/*
 * Shared space constants and a number format that always shows a sign.
 */
package com.privovio.basebusiness.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class Utility {
    public static final Character SPACE_CHAR = ' ';
    public static final String SPACE_STRING = SPACE_CHAR.toString();
    public static final Character SPACE_UNBREAKABLE_CHAR = 0x00A0;
    public static final String SPACE_UNBREAKABLE_STRING = SPACE_UNBREAKABLE_CHAR.toString();
    /**
     * The pattern "+#;-#" prints an explicit sign and no fraction digits, so 5 becomes "+5", -5
     * becomes "-5" and 0 becomes "+0".
     */
    public static final NumberFormat PLUS_MINUS_SIGN_NUMBER_FORMAT = new DecimalFormat("+#;-#");

    public static boolean isIconDark() {
        return true;
    }
}
