/*
 * Keeps the chosen app language in sync across state, stored preferences, the active locale and
 * event listeners. On creation it resolves the stored language code against the available list.
 * setLanguage then updates state, stores the code, applies the locale and posts a change event.
 * Once connections are ensured, it refreshes system log localization through an IO call.
 */
package com.ui.app.ui.apppreferences

import android.content.Context
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.events.LanguageChangeEvent
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.PermanentPreference
import com.privovio.basebusiness.rxjava.LogSingleSubscriber
import com.privovio.basebusiness.utils.LocaleHelper
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager
import org.greenrobot.eventbus.EventBus

class SelectLanguageViewModel(
        state: SelectLanguageState,
        private val permanentPreference: PermanentPreference,
        private val serverHolder: ServerHolder,
        private val appController: AppController) : MvRxViewModel<SelectLanguageState>(state) {

    companion object : DaggerMvRxViewModelFactory<SelectLanguageViewModel, SelectLanguageState>(SelectLanguageViewModel::class.java,
            { (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories() })

    private val logger = LoggerManager.get().getLogger("ui", "SelectLanguageViewModel")

    init {
        // Fall back to US English when the stored code matches no available language
        setState {
            // Matching is by code only, so the list entry is used rather than the default; a null
            // or unknown stored code gives US English.
            val currentLanguage = availableLanguages.firstOrNull { language -> language.code == permanentPreference.selectLanguageCode }
                    ?: Language(code = "en-US", name = "English", baseName = "English (US)")
            copy(currentLanguage = currentLanguage)
        }
    }

    fun setLanguage(context: Context, applicationContext: Context, language: Language) {
        setState {
            copy(currentLanguage = language)
        }

        // Storing the code lets the init lookup restore this language when the view model is
        // created again.
        permanentPreference.selectLanguageCode = language.code
        LocaleHelper.setLocale(context, applicationContext, language.code)
        EventBus.getDefault().post(LanguageChangeEvent(language.code))

        // Only the first connection emission is taken; if the stream errors, doOnSuccess is
        // skipped and the logging subscriber receives the error.
        BusinessUtilsK.doOnIO(appController.ensureConnections()
                .firstOrError()
                .doOnSuccess {
                    // The refresh is skipped when systemLogService is null.
                    serverHolder.systemLogService?.refreshSystemLogLocalizationV2()
                })
                .subscribe(LogSingleSubscriber(logger, "ensureConnections"))
    }
}
