/*
 * Holds one public int constant per drawable name for callers to read directly; the class has no
 * methods or state, and all 17 values are distinct.
 */
package com.ui.core.ui.sso;

public final class R$drawable {
  public static final int ic_auto_verify = 2131232684;

  public static final int ic_mfa_authenticator = 2131233100;

  public static final int ic_mfa_email = 2131233101;

  public static final int ic_mfa_passkey = 2131233102;

  public static final int ic_mfa_sms = 2131233104;

  public static final int img_android_device = 2131233872;

  public static final int img_app_icon_verify = 2131233873;

  public static final int img_mfa_lost_access = 2131233874;

  public static final int img_mfa_passkey = 2131233875;

  public static final int img_mfa_passkey_dark = 2131233876;

  public static final int img_mfa_push_denied = 2131233877;

  public static final int img_mfa_push_denied_dark = 2131233878;

  public static final int img_mfa_push_verify = 2131233879;

  public static final int img_mfa_push_verify_dark = 2131233880;

  public static final int img_ubiquiti_logo = 2131233883;

  public static final int toast_background = 2131234254;

  /**
   * Declared last, yet its value 2131232506 is the smallest here, matching its name coming first
   * alphabetically; every other value rises in name order.
   */
  public static final int email_verify = 2131232506;
}
