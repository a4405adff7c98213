package com.ui.core.ui.util.img

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.ui.core.ui.common.CommonDrawable

@Composable
fun painter(drawable: CommonDrawable.Local): Painter = drawable.painter()
