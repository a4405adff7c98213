/*
 * Declares a single integer style resource identifier constant, DialogWindowTheme.
 */
package com.dokar.sheets.core;

public final class R$style {
    public static final int DialogWindowTheme = 0x7f150156;
}
