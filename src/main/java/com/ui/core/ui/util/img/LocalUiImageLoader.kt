package com.ui.core.ui.util.img

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The loader CommonDrawable.Image draws with. A theme provides its own (AccessTheme provides the
 * Glide one); without a provider, the default loader draws local drawables only.
 */
val LocalUiImageLoader = staticCompositionLocalOf<UiImageLoader> { UiImageLoaderDefault() }
