// Stand-in for com.airbnb.android:epoxy-compose (not served by Maven Central): an Epoxy model whose
// view is a ComposeView showing the given composable; the keys decide when it is rebound.
package com.airbnb.epoxy

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

class ComposeEpoxyModel(
    vararg val keys: Any,
    private val composeFunction: @Composable () -> Unit
) : EpoxyModel<ComposeView>() {

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = ComposeView(parent.context)

    override fun bind(view: ComposeView) {
        super.bind(view)
        view.setContent(composeFunction)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeEpoxyModel) return false
        return super.equals(other) && keys.contentEquals(other.keys)
    }

    override fun hashCode(): Int = 31 * super.hashCode() + keys.contentHashCode()
}
