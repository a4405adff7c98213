package com.ui.core.ui.component.battery

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.ui.core.ui.theme.UiTheme

/**
 * Battery status icon
 */
internal object UiBatteryStatus {

    /**
     * Возвращает цвет заполнения батареи в зависимости от уровня
     *
     * @param level Уровень батареи (0.0 - 1.0)
     *
     * @return Цвет заполнения батареи
     */
    @Composable
    fun levelColor(
        level: Float
    ): Color = when {
        // Thresholds are checked from the top: 0.30 and above is green, 0.15 up to 0.30 is orange,
        // and anything lower is red.
        level >= 0.30f -> UiTheme.colors.base.green._6
        level >= 0.15f -> UiTheme.colors.base.orange._6
        else -> UiTheme.colors.base.red._6
    }
}
