// Stand-in for the UI kit library's com.ui.core.ui.common.CommonString (library not served): a text given as a
// string resource (with format arguments), a plain string, or a factory that builds it from a Context.
package com.ui.core.ui.common

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

sealed class CommonString {
    data class Res(@StringRes val res: Int, val args: List<Any> = emptyList()) : CommonString()

    data class Str(val value: CharSequence) : CommonString()

    /** [id] tells two factories apart (equality); [factory] makes the text when it is shown. */
    class Factory(val id: String, val factory: @Composable (Context) -> CharSequence) : CommonString() {
        override fun equals(other: Any?) = other is Factory && other.id == id
        override fun hashCode() = id.hashCode()
    }
}
