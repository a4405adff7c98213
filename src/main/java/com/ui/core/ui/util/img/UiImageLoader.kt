/*
 * Declares the rendering contract that the top-level Image composable looks up from
 * LocalUiImageLoader.
 */
package com.ui.core.ui.util.img

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

import com.ui.core.ui.common.CommonDrawable

interface UiImageLoader {

    /**
     * Called with every argument already resolved, including the final color filter.
     */
    @Composable
    fun Image(
        drawable: CommonDrawable,
        modifier: Modifier,
        local: CommonDrawable.Local?,
        placeholder: CommonDrawable.Local?,
        contentDescription: String?,
        alignment: Alignment,
        scale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
    )

}
