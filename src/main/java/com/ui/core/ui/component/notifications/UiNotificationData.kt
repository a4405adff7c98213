/*
 * Describes one notification as immutable data: an id, an icon and a message, an optional action
 * that is either a text title or an icon, and a display type that is either Regular or Expandable.
 */
package com.ui.core.ui.component.notifications

import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonString

data class UiNotificationData(
    val id: String,
    val icon: CommonDrawable,
    val message: CommonString,
    val action: Action? = null,
    val type: NotificationType = NotificationType.Regular(),
) {
    sealed interface Action {
        data class Text(
            val title: CommonString
        ) : Action

        data class Icon(
            val icon: CommonDrawable
        ) : Action
    }

    sealed interface NotificationType {
        /**
         * When a notification is built without a type, it is Regular with one line.
         */
        data class Regular(
            val maxLines: Int = 1,
        ) : NotificationType

        data object Expandable : NotificationType
    }
}
