/*
 * Callback that takes a visitor and installs it in the view state through InitVisitorReducer.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.visitor.AddVisitor

internal class InitVisitorAction(private val viewModel: VisitorAddViewModel) :
    ((AddVisitor) -> Unit) {
    override fun invoke(visitor: AddVisitor) {
        viewModel.setState(InitVisitorReducer(visitor))
    }
}
