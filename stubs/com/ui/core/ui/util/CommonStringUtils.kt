// Stand-in for the UI kit library's com.ui.core.ui.util string helpers (library not served): a CommonString as
// the text shown.
package com.ui.core.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import com.ui.core.ui.common.CommonString

@Composable
fun CommonString.string(): AnnotatedString = when (this) {
    is CommonString.Factory -> factory(LocalContext.current).let { it as? AnnotatedString ?: AnnotatedString(it.toString()) }
    else -> AnnotatedString(stringPlain())
}

@Composable
@JvmName("stringOf")
fun string(id: CommonString): AnnotatedString = id.string()

@Composable
fun CommonString.stringPlain(): String {
    val context = LocalContext.current
    return when (this) {
        is CommonString.Res -> if (args.isEmpty()) context.getString(res) else context.getString(res, *args.toTypedArray())
        is CommonString.Str -> value.toString()
        is CommonString.Factory -> factory(context).toString()
    }
}

@Composable
@JvmName("stringPlainOf")
fun stringPlain(id: CommonString): String = id.stringPlain()
