package com.ui.core.ui.component.settings

import androidx.compose.ui.text.TextStyle

import com.ui.core.ui.common.CommonString

/**
 * Nested sealed hierarchy, so a `when` over the notification variants can be exhaustive.
 */
sealed class UiSettingsNotification {

    sealed class UiSettingsNotificationTypeData {

        /**
         * Only text is required; title and titleStyle default to null.
         */
        data class Default(
            val text: CommonString,
            val title: CommonString? = null,
            val titleStyle: TextStyle? = null
        ) : UiSettingsNotificationTypeData()

        data class Expandable(
            val initialText: CommonString,
            val expandableText: CommonString,
            val clickableInitialText: CommonString,
            val clickableExpandableText: CommonString
        ) : UiSettingsNotificationTypeData()

        data class ClickableText(
            val text: CommonString,
            val tag: String,
            val onClick: (String) -> Unit
        ) : UiSettingsNotificationTypeData()
    }
}
