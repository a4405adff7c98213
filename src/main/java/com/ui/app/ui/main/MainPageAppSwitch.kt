package com.ui.app.ui.main

import androidx.compose.runtime.Composable
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.ui.core.ui.component.appswitcher.AppSwitcher

/**
 * The app switcher of the main toolbar, themed dark or light as the activity's current context is
 * (the body RefreshAppSwitchTheme holds in compiled form).
 */
@Composable
fun MainPageAppSwitch(isDarkMode: Boolean, activity: MainActivity) {
    AccessTheme(isDarkMode) {
        AppSwitcher(activity.viewModel)
    }
}
