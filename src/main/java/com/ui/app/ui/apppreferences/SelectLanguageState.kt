/*
 * Holds the screen state for picking the app language: the language now selected and the fixed
 * list of choices offered. Each choice pairs a locale code with its native name and its English
 * name. The view model resolves the stored code against this list and replaces currentLanguage
 * when the user chooses.
 */
package com.ui.app.ui.apppreferences

import com.airbnb.mvrx.MvRxState

/**
 * Both fields have defaults, so the state can be built with no arguments. The default
 * currentLanguage has baseName "English (US)" while the list's en-US entry has "English", so the
 * two are not equal under data-class equality even though their codes match. Lookups by code, as
 * in the view model, still find the list entry.
 */
data class SelectLanguageState(
        val currentLanguage: Language = Language(code = "en-US", name = "English", baseName = "English (US)"),
        val availableLanguages: List<Language> = listOf(
                Language(code = "ar-SA", name = "العربية", baseName = "Arabic"),
                Language(code = "ca-ES", name = "Català", baseName = "Catalan"),
                Language(code = "zh-CN", name = "简体中文", baseName = "Chinese (Simplified)"),
                Language(code = "zh-TW", name = "繁體中文", baseName = "Chinese (Traditional)"),
                Language(code = "cs-CZ", name = "Čeština", baseName = "Czech"),
                Language(code = "da-DK", name = "Dansk", baseName = "Danish"),
                Language(code = "nl-NL", name = "Nederlands", baseName = "Dutch"),
                Language(code = "en-US", name = "English", baseName = "English"),
                Language(code = "fr-FR", name = "Français", baseName = "French"),
                Language(code = "de-DE", name = "Deutsch", baseName = "German"),
                Language(code = "el-GR", name = "Ελληνικά", baseName = "Greek"),
                Language(code = "it-IT", name = "Italiano", baseName = "Italian"),
                Language(code = "ja-JP", name = "日本語", baseName = "Japanese"),
                Language(code = "ko-KR", name = "한국어", baseName = "Korean"),
                Language(code = "nb-NO", name = "Norsk", baseName = "Norwegian"),
                Language(code = "pl-Pl", name = "Polski", baseName = "Polish"),
                Language(code = "pt-BR", name = "Português (Brasil)", baseName = "Portuguese (Brazil)"),
                Language(code = "pt-PT", name = "Português (Portugal)", baseName = "Portuguese (Portugal)"),
                Language(code = "ru-RU", name = "Русский", baseName = "Russian"),
                Language(code = "es-ES", name = "Español (España)", baseName = "Spanish (Spain)"),
                Language(code = "es-MX", name = "Español (México)", baseName = "Spanish (Mexican)"),
                Language(code = "sv-SE", name = "Svenska", baseName = "Swedish"),
                Language(code = "tr-TR", name = "Türkçe", baseName = "Turkish")
        )
) : MvRxState
