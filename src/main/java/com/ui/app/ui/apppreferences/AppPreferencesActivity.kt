package com.ui.app.ui.apppreferences

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.compose.collectAsState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.core.ui.component.toolbar.UiToolbar
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumComposeContentLayoutBinding
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import javax.inject.Inject

/**
 * The app's own preferences (route "/ulp/app/perfrences"): keeping the stored secrets behind the
 * device's authentication, thumbnails on the dashboard's locations, doorbell calls on this phone,
 * and the entry to the language choice. Every switch goes through the view model, which stores it.
 */
class AppPreferencesActivity : MvRxActivityWithBinding<UumComposeContentLayoutBinding>() {

    @Inject
    lateinit var appPreference: AppPreference

    private val viewModel: AppPreferencesViewModel by activityViewModel()

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun createBinding(inflater: LayoutInflater): UumComposeContentLayoutBinding {
        return UumComposeContentLayoutBinding.inflate(inflater)
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireBinding().composeView.setContent {
            val state by viewModel.collectAsState()
            AccessTheme(false) {
                Scaffold(modifier = Modifier.fillMaxSize(),
                    topBar = {
                        UiToolbar(
                            title = getString(R.string.uum_app_preferences),
                            navigation = UiToolbar.Navigation.Back,
                            onNavigationClick = { finish() }
                        )
                    },
                    containerColor = Color(ContextCompat.getColor(this, R.color.immersion_tool_bg)),
                    content = { paddingValues ->
                        Column(modifier = Modifier
                            .padding(paddingValues)
                            .padding(horizontal = 16.dp)) {
                            // The keystore row is offered only on a device that can use it.
                            if (viewModel.canBeKeystoreEnabled()) {
                                PreferenceSwitch(getString(R.string.ulp_app_preferences_keystore), state.keystoreEnabled) {
                                    viewModel.authenticationEnableChange(it)
                                }
                            }
                            PreferenceSwitch(getString(R.string.uum_thumbnail), state.locationThumbnailEnable) {
                                viewModel.locationThumbnailEnableChange(it)
                            }
                            PreferenceSwitch(getString(R.string.uum_show_doorbell_on_screen), state.doorbellVoipEnable) {
                                viewModel.doorbellVoipEnableChange(it)
                            }
                            Text(
                                text = getString(R.string.uum_app_preferences_select_language_title),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        startActivity(Intent(this@AppPreferencesActivity, SelectLanguageActivity::class.java))
                                    }
                                    .padding(vertical = 12.dp)
                            )
                        }
                    })
            }
        }
    }

    @Composable
    private fun PreferenceSwitch(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }

    /**
     * Nothing to do here because the Compose content reads view model state directly.
     */
    override fun invalidate(binding: UumComposeContentLayoutBinding) = Unit
}
