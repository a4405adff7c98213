package com.privovio.basebusiness;

/**
 * The layout IDs that this package's bindings inflate, one static field per layout, with the
 * values aapt gives them (the same as the nested R.layout). Each value has the form 0x7f0eEEEE:
 * package 0x7f, type 0x0e (layout), entry EEEE.
 */
public final class R$layout {
    public static final int dialog_bottom_custom_content_confirm             = 0x7f0e00a1;
    public static final int dialog_multi_factor_auth_token                   = 0x7f0e00a4;
    public static final int ulp_access_user_device_tab_shimmer               = 0x7f0e01c1;
    public static final int ulp_activity_container_no_divider_layout         = 0x7f0e01c5;
    public static final int ulp_activity_container_with_action_layout        = 0x7f0e01c6;
    public static final int ulp_activity_container_with_right_action_layout  = 0x7f0e01c7;
    public static final int ulp_activity_list_with_edit_layout               = 0x7f0e01cb;
    public static final int ulp_activity_tab_multiple_viewpage_layout        = 0x7f0e01cf;
    public static final int ulp_activity_tab_viewpage_with_edit_layout       = 0x7f0e01d1;
    public static final int ulp_activity_title_tab_multiple_viewpage_layout  = 0x7f0e01d2;
    public static final int ulp_activity_webview                             = 0x7f0e01d3;
    public static final int ulp_device_adopt_progress                        = 0x7f0e01fb;
    public static final int ulp_df_fragment_layout                           = 0x7f0e01ff;
    public static final int ulp_ent_relay_layout                             = 0x7f0e0207;
    public static final int uum_list_layout                                  = 0x7f0e0289;
    public static final int uum_refresh_list_layout                          = 0x7f0e028b;
    public static final int uum_refresh_list_padding_layout                  = 0x7f0e028c;
    public static final int uum_search_content_layout                        = 0x7f0e028d;
    public static final int uum_search_layout                                = 0x7f0e028f;
    public static final int uum_search_rvlist_layout                         = 0x7f0e0291;
    public static final int uum_search_simple_item                           = 0x7f0e0292;
    public static final int uum_title_list_layout                            = 0x7f0e02ac;
    public static final int view_connecting_controller                       = 0x7f0e02b0;
    public static final int view_lock_slider                                 = 0x7f0e02b2;
}
