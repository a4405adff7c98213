/*
 * Wraps composable content in UiTheme and provides a remembered Glide-based image loader through
 * LocalUiImageLoader. It maps the Material3 window width class to UiWindowSizeClass, using
 * findActivity to reach the host AppCompatActivity. If no activity is found, the size class falls
 * back to COMPACT. The theme is dark when forced or when the system was dark.
 */
package com.privovio.basebusiness.ui.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.theme.window.UiWindowSizeClass
import com.ui.core.ui.util.img.LocalUiImageLoader

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun AccessTheme(
    forceDarkTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    val loader = remember { AccessGlideImageLoader() }
    val context = LocalContext.current
    val activity = findActivity(context)
    // calculateWindowSizeClass needs an Activity. Compact and any other width class map to
    // COMPACT.
    val uwsc = activity?.let {
        when(calculateWindowSizeClass(it).widthSizeClass) {
            WindowWidthSizeClass.Medium -> UiWindowSizeClass.MEDIUM
            WindowWidthSizeClass.Expanded -> UiWindowSizeClass.EXPANDED
            else -> UiWindowSizeClass.COMPACT
        }
    } ?: UiWindowSizeClass.COMPACT
    CompositionLocalProvider(
        LocalUiImageLoader provides loader
    ) {
        val systemInDarkTheme = isSystemInDarkTheme()
        // Holds the system value read at first composition. Nothing here writes it later.
        val dark = remember { mutableStateOf(systemInDarkTheme) }
        UiTheme(forceDarkTheme || dark.value, uwsc, content)
    }
}

/**
 * Unwraps the chain of base contexts until an AppCompatActivity is found. A context that is not a
 * wrapper yields null.
 */
private fun findActivity(context: Context): AppCompatActivity? = when(context) {
    is AppCompatActivity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}
