/*
 * Base view model for edit screens that hold a CommonEditViewState.
 */
package com.privovio.basebusiness.ui.edit

import com.privovio.basebusiness.mvrx.MvRxViewModel

abstract class CommonEditViewModel(state: CommonEditViewState) :
    MvRxViewModel<CommonEditViewState>(state)
