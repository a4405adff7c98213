/*
 * Hands a router handler a fixed table of app screen routes, one register call per path, in source
 * order. Each call passes a path and the fully qualified name of an activity class as plain
 * strings. The compiler does not check these names, so renaming or moving an activity means
 * changing its string here by hand.
 */
package com.privovio.router.generated;

import com.privovio.router.common.IUriAnnotationInit;
import com.privovio.router.common.UriAnnotationHandler;

public class UriAnnotationInit_22061a384bb139e2eaafa2079d301784 implements IUriAnnotationInit {
  @Override
  public void init(UriAnnotationHandler handler) {
    handler.register("","","/ulp/feedback","com.ui.app.ui.feedback.FeedbackActivity",false);
    // This path and the welcome and thumbnail paths below have no "/ulp" prefix, unlike the rest
    // of this table.
    handler.register("","","/debug","com.ui.app.ui.debug.DebugSettingActivity",false);
    handler.register("","","/ulp/login","com.ui.app.ui.login.LoginActivity",false);
    handler.register("","","/ulp/setting/general","com.ui.app.ui.setting.general.SettingGeneralActivity",false);
    handler.register("","","/ulp/app/perfrences","com.ui.app.ui.apppreferences.AppPreferencesActivity",false);
    // Path strings are passed as written, including their spelling, such as "perfrences" and
    // "notifacation" above.
    handler.register("","","/ulp/main","com.ui.app.ui.main.MainActivity",false);
    handler.register("","","/welcome/standard","com.ui.app.ui.main.identity.welcome.WelcomeStandardActivity",false);
    handler.register("","","/thumbnail/manager","com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerActivity",false);
    handler.register("","","/thumbnail/select","com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorActivity",false);
    handler.register("","","/ulp/app/notifacation_mute","com.ui.app.ui.main.dashboard.notification.mute.NotificationMuteActivity",false);
    handler.register("","","/ulp/app/notifacation_setting","com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingActivity",false);
    handler.register("","","/ulp/splash","com.ui.app.ui.splash.SplashActivity",false);
    handler.register("","","/ulp/account","com.ui.app.ui.account.AccountActivity",false);
    handler.register("","","/ulp/controller/no/setup","com.ui.app.ui.controller.nosetup.ControllerNoSetupActivity",false);
    handler.register("","","/ulp/controller/list","com.ui.app.ui.controller.list.ControllerListActivity",false);
    handler.register("","","/ulp/authentication","com.ui.app.ui.authentication.AuthenticationActivity",false);
  }
}
