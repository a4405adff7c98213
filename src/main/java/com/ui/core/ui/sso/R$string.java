/*
 * Holds one public int constant per string name and nothing else. Each field is a compile-time
 * constant, so a class that reads it gets the value copied in when that class is compiled and
 * keeps the old number until it is rebuilt. The 116 fields take every value from 2132018256 to
 * 2132018371 exactly once, and the values rise in ASCII order of the names, with underscore
 * sorting before letters. Because they are constants, they can also serve as case labels in a
 * switch.
 */
package com.ui.core.ui.sso;

public final class R$string {
  /**
   * Declared first, but its value follows the name order: 2132018274 falls between
   * ui_sso_login_error_internal_mfa at 2132018273 and ui_sso_login_error_invalid_credentials at
   * 2132018275. A repeated value would make two names indistinguishable to code that compares
   * them, and a switch using both as labels would not compile.
   */
  public static final int ui_sso_login_error_internal_system_account_management = 2132018274;

  /**
   * The five ui_sso_add_passkey_* entries hold 2132018256 to 2132018260, the lowest values in the
   * class, in line with their names sorting first.
   */
  public static final int ui_sso_add_passkey_cancel = 2132018256;

  public static final int ui_sso_add_passkey_dont_show_again = 2132018257;

  public static final int ui_sso_add_passkey_set_up = 2132018258;

  public static final int ui_sso_add_passkey_subtitle = 2132018259;

  public static final int ui_sso_add_passkey_title = 2132018260;

  public static final int ui_sso_auto_verify = 2132018261;

  public static final int ui_sso_email_verify_edit_email = 2132018262;

  public static final int ui_sso_email_verify_resend_email = 2132018263;

  public static final int ui_sso_email_verify_resend_in = 2132018264;

  public static final int ui_sso_email_verify_subtitle = 2132018265;

  public static final int ui_sso_email_verify_title = 2132018266;

  public static final int ui_sso_error_unknown = 2132018267;

  public static final int ui_sso_login_btn_create_account = 2132018268;

  public static final int ui_sso_login_btn_password_forgot = 2132018269;

  public static final int ui_sso_login_btn_sign_in = 2132018270;

  public static final int ui_sso_login_btn_sign_in_progress = 2132018271;

  public static final int ui_sso_login_error_email_not_verified = 2132018272;

  public static final int ui_sso_login_error_internal_mfa = 2132018273;

  public static final int ui_sso_login_error_invalid_credentials = 2132018275;

  public static final int ui_sso_login_error_network = 2132018276;

  public static final int ui_sso_login_password_label = 2132018277;

  public static final int ui_sso_login_title = 2132018278;

  public static final int ui_sso_login_username_label = 2132018279;

  /**
   * The ui_sso_mfa_* entries span 2132018280 to 2132018321, 42 consecutive values in declaration
   * order.
   */
  public static final int ui_sso_mfa_auth_btn_another_method = 2132018280;

  public static final int ui_sso_mfa_auth_verify_banner_text = 2132018281;

  public static final int ui_sso_mfa_code_btn_resend = 2132018282;

  public static final int ui_sso_mfa_code_btn_resend_remaining_format = 2132018283;

  public static final int ui_sso_mfa_code_error_invalid = 2132018284;

  public static final int ui_sso_mfa_code_error_invalid_recovery = 2132018285;

  public static final int ui_sso_mfa_code_error_too_many_code_requests = 2132018286;

  public static final int ui_sso_mfa_code_header = 2132018287;

  /**
   * The subtitle and title groups list the same methods in the same order (authenticator, email,
   * recovery, sms, verify), so each title sits five above its subtitle: authenticator is
   * 2132018288 here and 2132018293 as a title.
   */
  public static final int ui_sso_mfa_code_subtitle_authenticator = 2132018288;

  public static final int ui_sso_mfa_code_subtitle_email_format = 2132018289;

  public static final int ui_sso_mfa_code_subtitle_recovery = 2132018290;

  public static final int ui_sso_mfa_code_subtitle_sms_format = 2132018291;

  public static final int ui_sso_mfa_code_subtitle_verify = 2132018292;

  public static final int ui_sso_mfa_code_title_authenticator = 2132018293;

  public static final int ui_sso_mfa_code_title_email = 2132018294;

  public static final int ui_sso_mfa_code_title_recovery = 2132018295;

  public static final int ui_sso_mfa_code_title_sms = 2132018296;

  public static final int ui_sso_mfa_code_title_verify = 2132018297;

  public static final int ui_sso_mfa_lost_access_btn_cancel = 2132018298;

  public static final int ui_sso_mfa_lost_access_btn_create_account = 2132018299;

  public static final int ui_sso_mfa_lost_access_header = 2132018300;

  public static final int ui_sso_mfa_lost_access_text = 2132018301;

  public static final int ui_sso_mfa_method_picker_btn_lost_access = 2132018302;

  public static final int ui_sso_mfa_method_picker_btn_recovery_code = 2132018303;

  public static final int ui_sso_mfa_method_picker_subtitle = 2132018304;

  public static final int ui_sso_mfa_method_picker_title = 2132018305;

  public static final int ui_sso_mfa_passkey_device_config_error = 2132018306;

  public static final int ui_sso_mfa_passkey_resend = 2132018307;

  public static final int ui_sso_mfa_passkey_subtitle = 2132018308;

  public static final int ui_sso_mfa_passkey_title = 2132018309;

  /**
   * The seven ui_sso_mfa_push_* entries hold 2132018310 to 2132018316; the two btn_resend names
   * differ only by a suffix and get adjacent values, 2132018311 and 2132018312.
   */
  public static final int ui_sso_mfa_push_btn_enter_manually = 2132018310;

  public static final int ui_sso_mfa_push_btn_resend = 2132018311;

  public static final int ui_sso_mfa_push_btn_resend_remaining_format = 2132018312;

  public static final int ui_sso_mfa_push_denied_subtitle = 2132018313;

  public static final int ui_sso_mfa_push_denied_title = 2132018314;

  public static final int ui_sso_mfa_push_subtitle = 2132018315;

  public static final int ui_sso_mfa_push_title = 2132018316;

  /**
   * The five ui_sso_mfa_type_* entries, 2132018317 to 2132018321, name authenticator, email,
   * passkey, recovery and sms; passkey has no matching ui_sso_mfa_code_title_* entry, and verify
   * has no type entry.
   */
  public static final int ui_sso_mfa_type_authenticator = 2132018317;

  public static final int ui_sso_mfa_type_email = 2132018318;

  public static final int ui_sso_mfa_type_passkey = 2132018319;

  public static final int ui_sso_mfa_type_recovery = 2132018320;

  public static final int ui_sso_mfa_type_sms = 2132018321;

  public static final int ui_sso_or_separator = 2132018322;

  /**
   * The ui_sso_register_* entries span 2132018323 to 2132018347, 25 consecutive values.
   */
  public static final int ui_sso_register_announcements = 2132018323;

  public static final int ui_sso_register_announcements_description = 2132018324;

  public static final int ui_sso_register_create_account = 2132018325;

  public static final int ui_sso_register_email = 2132018326;

  public static final int ui_sso_register_email_invalid = 2132018327;

  public static final int ui_sso_register_email_taken = 2132018328;

  public static final int ui_sso_register_password = 2132018329;

  public static final int ui_sso_register_password_short = 2132018330;

  /**
   * The nine entries starting with ui_sso_register_password_strength take 2132018331 to 2132018339
   * in alphabetical order of their names.
   */
  public static final int ui_sso_register_password_strength = 2132018331;

  public static final int ui_sso_register_password_strength_dialog_close = 2132018332;

  public static final int ui_sso_register_password_strength_empty = 2132018333;

  public static final int ui_sso_register_password_strength_good = 2132018334;

  public static final int ui_sso_register_password_strength_great = 2132018335;

  public static final int ui_sso_register_password_strength_intermediate = 2132018336;

  public static final int ui_sso_register_password_strength_poor = 2132018337;

  public static final int ui_sso_register_password_strength_short = 2132018338;

  public static final int ui_sso_register_password_strength_weak = 2132018339;

  public static final int ui_sso_register_terms = 2132018340;

  public static final int ui_sso_register_terms_description = 2132018341;

  public static final int ui_sso_register_terms_description_eula = 2132018342;

  public static final int ui_sso_register_terms_description_tos = 2132018343;

  public static final int ui_sso_register_title = 2132018344;

  public static final int ui_sso_register_username = 2132018345;

  public static final int ui_sso_register_username_invalid = 2132018346;

  public static final int ui_sso_register_username_taken = 2132018347;

  /**
   * The ui_sso_reset_password_* entries span 2132018348 to 2132018365, 18 values;
   * button_send_reset_email precedes button_sending because underscore sorts before letters.
   */
  public static final int ui_sso_reset_password_button_not_received = 2132018348;

  public static final int ui_sso_reset_password_button_resend_email = 2132018349;

  public static final int ui_sso_reset_password_button_reset = 2132018350;

  public static final int ui_sso_reset_password_button_send_reset_email = 2132018351;

  public static final int ui_sso_reset_password_button_sending = 2132018352;

  public static final int ui_sso_reset_password_dialog_cancel = 2132018353;

  public static final int ui_sso_reset_password_dialog_resend_email = 2132018354;

  public static final int ui_sso_reset_password_dialog_send_email = 2132018355;

  public static final int ui_sso_reset_password_dialog_subtitle = 2132018356;

  public static final int ui_sso_reset_password_input_hint = 2132018357;

  public static final int ui_sso_reset_password_subtitle = 2132018358;

  public static final int ui_sso_reset_password_subtitle_sent = 2132018359;

  public static final int ui_sso_reset_password_subtitle_verify = 2132018360;

  public static final int ui_sso_reset_password_title_reset_email_sent = 2132018361;

  public static final int ui_sso_reset_password_title_reset_password = 2132018362;

  public static final int ui_sso_reset_password_title_verify = 2132018363;

  public static final int ui_sso_reset_password_unexpected_error = 2132018364;

  public static final int ui_sso_reset_password_user_not_found = 2132018365;

  /**
   * The five ui_sso_trusted_* entries hold 2132018366 to 2132018370.
   */
  public static final int ui_sso_trusted_action_accept = 2132018366;

  public static final int ui_sso_trusted_action_deny = 2132018367;

  public static final int ui_sso_trusted_manage_info = 2132018368;

  public static final int ui_sso_trusted_subtitle = 2132018369;

  public static final int ui_sso_trusted_title = 2132018370;

  /**
   * Highest value in the class, 2132018371, one past ui_sso_trusted_title, so the 116 constants
   * end with no gap.
   */
  public static final int ui_sso_ui_verify_app_name = 2132018371;
}
