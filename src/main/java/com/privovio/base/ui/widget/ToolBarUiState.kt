/*
 * Holds the immutable state a toolbar is drawn from: title, mode, button text, visibility and
 * enabled flags, progress, and dropdown title settings, with helpers that each test the stored
 * mode against one UiToolbarMode constant.
 */
package com.privovio.base.ui.widget

import com.ui.core.ui.common.CommonDrawable

data class ToolBarUiState(
    val title: String,
    val mode: UiToolbarMode = UiToolbarMode.Normal,
    val cancelBtnText: String? = null,
    val saveBtnText: String? = null,
    val isCancelBtnVisible: Boolean = true,
    val isCancelBtnEnabled: Boolean = true,
    val isSaveBtnEnabled : Boolean = true,
    val isSaveBtnVisible: Boolean = true,
    val showProgress: Boolean = false,
    val showDropdownTitleView: Boolean = false,
    val dropdownTitle: String? = null,
    val dropdownIcon: CommonDrawable? = null,
    val dropdownShown: Boolean = false
) {
    fun isNormalMode(): Boolean {
        return this.mode == UiToolbarMode.Normal
    }

    fun isEditMode(): Boolean {
        return this.mode == UiToolbarMode.Edit
    }

    fun isBackSaveMode() : Boolean {
        return this.mode == UiToolbarMode.BackSave
    }

    fun isCustomMode(): Boolean {
        return this.mode == UiToolbarMode.CUSTOM
    }
}
