/*
 * Given the current state, writes code into its AddVisitor in place and submits a
 * PinCodeStateUpdate through model.setState.
 */
package com.privovio.user.ui.visitor.add

internal class PinCodeStateSetter(private val code: String, private val model: VisitorAddViewModel) :
    (VisitorAddViewState) -> Unit {
    override fun invoke(state: VisitorAddViewState) {
        model.setState(PinCodeStateUpdate(state.addVisitor.apply {
            pinCode = code
        }))
    }
}
