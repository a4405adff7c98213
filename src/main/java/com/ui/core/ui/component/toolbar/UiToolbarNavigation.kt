package com.ui.core.ui.component.toolbar

import androidx.compose.runtime.Composable
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonString

/**
 * Namespace for toolbar types. Navigation is sealed, so a `when` over it must cover Back, Close
 * and each Custom subtype. Content is a plain class, so two instances are equal only when they are
 * the same object, even if they wrap the same lambda.
 */
object UiToolbar {

    /**
     * Sealed class defining navigation elements for UiToolbar.
     */
    sealed class Navigation {

        /**
         * Represents the "Back" navigation icon typically used to navigate to the previous screen.
         */
        data object Back : Navigation()

        /**
         * Represents the "Close" navigation icon typically used to exit the current context or screen.
         */
        data object Close : Navigation()

        /**
         * Represents a custom navigation element for the toolbar.
         */
        sealed class Custom : Navigation() {
            /**
             * Custom navigation element represented by an icon.
             *
             * @property icon The icon to be displayed in the navigation section.
             */
            data class Icon(val icon: CommonIcon) : Custom()

            /**
             * Custom navigation element represented by text.
             *
             * @property text The text to be displayed in the navigation section.
             * @property enabled Whether the navigation element is enabled and clickable. Defaults to true.
             */
            data class Text(val text: CommonString, val enabled: Boolean = true) : Custom()

            /**
             * Custom navigation element represented by arbitrary composable content.
             *
             * @property content The composable function that defines the appearance of the content.
             */
            class Content(val content: @Composable () -> Unit) : Custom()
        }
    }
}
