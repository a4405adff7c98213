/*
 * Places an anchored popup around the anchor rectangle given at construction. The popup goes below
 * the anchor, or above it when there is no room, and is centred horizontally but kept inside the
 * window. The final offset and content size go to the callback before the offset is returned.
 */
package com.ui.core.ui.component.popup.anchored

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class UiAnchoredPopupPositionProvider(
    private val anchor: Rect,
    private val density: Density,
    private val onSizeAndPositionChanged: (menuPosition: IntOffset, contentSize: IntSize) -> Unit
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The margin between the anchor and the popup, in pixels.
        val verticalMargin = density.density * 16

        // Compute vertical position.
        // Place below the anchor unless the popup would overflow the window height;
        // otherwise place it above the anchor.
        val bottom = anchor.bottom + verticalMargin
        val y = when {
            // With density 2 the margin is 32 px. An anchor bottom of 500 and a popup height of
            // 300 give 832, which is past an 800 px window, so y becomes anchor top − 32 − 300.
            bottom + popupContentSize.height > windowSize.height ->
                (anchor.top - verticalMargin - popupContentSize.height)
            else -> anchor.bottom + verticalMargin
        }

        // Compute horizontal position.
        val horizontal = (anchor.left + anchor.size.width / 2 - popupContentSize.width / 2).toInt()
        // For example, a 200-wide popup over an anchor at left 100 with width 40 gives 100 + 20 −
        // 100 = 20, which is kept as is.
        val x = when {
            // When centring would go past the left edge, the popup is left-aligned to the anchor.
            // It is shifted a further margin to the left if its right side would then pass the
            // window width less the margin.
            horizontal < 0 ->
                if (anchor.left + popupContentSize.width > windowSize.width - verticalMargin) {
                    anchor.left.toInt() - verticalMargin.toInt()
                } else {
                    anchor.left.toInt()
                }
            // On right overflow, the popup's right edge is aligned with the anchor's right edge.
            horizontal + popupContentSize.width > windowSize.width ->
                anchor.right.toInt() - popupContentSize.width
            else -> horizontal
        }
        val position = IntOffset(x, y.toInt())
        // The callback runs on every position calculation, so listeners always get the size the
        // popup was measured at.
        onSizeAndPositionChanged(position, popupContentSize)
        return position
    }
}
