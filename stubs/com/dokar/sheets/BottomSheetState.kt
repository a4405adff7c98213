// Stand-in for io.github.dokar3:sheets (not served by Maven Central): the state of a modal bottom
// sheet, expanded (shown) or collapsed (hidden).
package com.dokar.sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

enum class BottomSheetValue { Collapsed, Peeked, Expanded }

class BottomSheetState(initialValue: BottomSheetValue = BottomSheetValue.Collapsed) {

    var value by mutableStateOf(initialValue)
        private set

    /**
     * True while the sheet is expanding; this stand-in expands at once, so only during expand().
     */
    var isExpanding by mutableStateOf(false)
        private set

    val visible: Boolean
        get() = value != BottomSheetValue.Collapsed

    suspend fun expand(animate: Boolean = true) {
        isExpanding = true
        value = BottomSheetValue.Expanded
        isExpanding = false
    }

    suspend fun collapse(animate: Boolean = true) {
        value = BottomSheetValue.Collapsed
    }
}

@Composable
fun rememberBottomSheetState(initialValue: BottomSheetValue = BottomSheetValue.Collapsed): BottomSheetState =
    remember { BottomSheetState(initialValue) }
