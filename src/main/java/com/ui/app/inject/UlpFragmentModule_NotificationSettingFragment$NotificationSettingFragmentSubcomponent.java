/*
 * Declares the Dagger Android injector for NotificationSettingFragment; the nested Factory creates
 * an injector tied to one fragment instance so its members can be set.
 */
package com.ui.app.inject;

import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_NotificationSettingFragment$NotificationSettingFragmentSubcomponent extends AndroidInjector<NotificationSettingFragment> {
    interface Factory extends AndroidInjector.Factory<NotificationSettingFragment> {

    }
}
