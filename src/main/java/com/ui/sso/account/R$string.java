/*
 * Holds generated integer resource IDs for three string resources in the account package.
 */
package com.ui.sso.account;

public final class R$string {
    public static final int ui_account_auth_token_label = 2132018220;
    public static final int ui_account_type_name = 2132018221;
    public static final int ui_sso_account_type = 2132018255;
}
