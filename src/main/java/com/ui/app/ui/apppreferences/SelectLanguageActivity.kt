/*
 * Shows a Compose list of languages inside a view-binding layout, marks the one held in the view
 * model state, and asks the view model to switch when a row's checkbox changes. The Compose
 * content reads state through collectAsState, so the list recomposes whenever currentLanguage or
 * availableLanguages changes. The activity registers with the default EventBus in onCreate and
 * unregisters in onDestroy. Between those calls, a LanguageChangeEvent makes it recreate itself,
 * so the screen is rebuilt and its strings are read again.
 */
package com.ui.app.ui.apppreferences

import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import com.privovio.basebusiness.compose.Card
import com.privovio.basebusiness.databinding.UumComposeContentLayoutBinding
import com.privovio.basebusiness.events.LanguageChangeEvent
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectLanguageActivity : MvRxActivityWithBinding<UumComposeContentLayoutBinding>() {

    /**
     * Read by the Compose content below; setLanguage is the only call this screen makes to change
     * it.
     */
    private val viewModel: SelectLanguageViewModel by activityViewModel()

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
        // Registering requires at least one @Subscribe method on this class, which
        // onLanguageChanged provides; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

        // 使用 ComposeView 来显示 Compose 内容
        requireBinding().composeView.setContent {
            // Each delegate follows one property of SelectLanguageState, so a change to either
            // property recomposes this content.
            val currentLanguage: Language by viewModel.collectAsState(SelectLanguageState::currentLanguage)
            val availableLanguages: List<Language> by viewModel.collectAsState(SelectLanguageState::availableLanguages)
            AccessTheme(false) {
                Scaffold(modifier = Modifier.fillMaxSize(),
                    topBar = {
                        UiToolbar(
                            title = getString(R.string.uum_app_preferences_select_language_title),
                            navigation = UiToolbar.Navigation.Back,
                            onNavigationClick = { finish() }
                        )
                    },
                    containerColor = Color(ContextCompat.getColor(this, R.color.immersion_tool_bg)),
                    content = { paddingValues ->
                        Card(this@SelectLanguageActivity, modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 16.dp)
                            .padding(paddingValues)) {
                            LazyColumn {
                                items(availableLanguages) { language ->
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(text = language.name, modifier = Modifier.weight(1f))
                                        // A row shows checked only when its language equals
                                        // currentLanguage. The new boolean passed to
                                        // onCheckedChange is ignored, so tapping an already
                                        // checked row calls setLanguage again with the same
                                        // language; for example, tapping the checked first row
                                        // passes that same first language.
                                        Checkbox(
                                            checked = language == currentLanguage,
                                            onCheckedChange = {
                                                viewModel.setLanguage(
                                                    this@SelectLanguageActivity,
                                                    applicationContext,
                                                    language
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }


    /**
     * Nothing is redrawn here on state change, because the Compose content collects state itself.
     */
    override fun invalidate(binding: UumComposeContentLayoutBinding) = Unit

    /**
     * MAIN delivery puts the handler on the UI thread, where recreate must run, even if the event
     * was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        // Rebuilding the activity runs onCreate again, so the toolbar title from getString is read
        // afresh after the language change.
        recreate()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Keeps the bus from holding this destroyed activity and delivering further events to it.
        EventBus.getDefault().unregister(this)
    }
}
