/*
 * Sets up a base edit screen for a Visitor that gets its VisitorEditViewModel from Mavericks and
 * gives it to CommonEditActivity through viewModel(). The model is built from the activity's own
 * arguments and keyed by the view model class name. Subclasses choose the argument type A.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.user.ui.visitor.edit

import com.airbnb.mvrx.InternalMavericksApi
import android.os.Parcelable
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.mvrx._activityArgsProvider

abstract class VisitorEditActivity<A : Parcelable> : CommonEditActivity<Visitor, A, VisitorEditViewModel>() {
    // Activity-scoped view model; every state change redraws this screen.
    private val userViewModel: VisitorEditViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = VisitorEditViewModel::class
        // Because the key is the class name, any lookup in this activity's scope with the same key
        // returns the same instance.
        MavericksViewModelProvider.get(
            viewModelClass.java,
            CommonEditViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        ).also { model ->
            model.onEach { postInvalidate() }
        }
    }

    override fun viewModel(): VisitorEditViewModel = userViewModel

    /**
     * This base injects nothing.
     */
    override fun initInjector() = Unit
}
