/*
 * Holds a single public int constant for one layout name.
 */
package com.ui.core.ui.sso;

public final class R$layout {
  public static final int toast_auto_verify = 2131624370;
}
