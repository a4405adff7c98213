/*
 * Builds and immediately shows bottom-sheet dialogs, with each helper configuring one dialog
 * instance (title, content, button texts, colors and callbacks) before calling show. The two V2
 * helpers and showDialogWithTitle return the shown dialog so callers can keep it, while the other
 * helpers return nothing. Some helpers are thin wrappers: showTipsDialog delegates to
 * showDialogWithTitle, and showElevatorUnlockConfirmDialog delegates to showDialogWithTitleV2.
 * Caller lambdas are nullable and wrapped with safe calls, so a null lambda turns the registered
 * callback into a no-op.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import android.text.Spannable
import android.view.Gravity
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.component.switch_.UiToggle
import com.ui.core.ui.theme.UiTheme
import com.privovio.base.ui.BottomComposeContentDialog
import com.privovio.base.ui.BottomConfirmDialog
import com.privovio.base.ui.BottomCustomConfirmDialog
import com.privovio.basebusiness.R

/**
 * 对话框工具类
 */
object DialogUtils {

    /**
     * The default cancel and OK labels are read from context through getString at each call, and
     * passing null for cancelTip or confirm hands null straight to the dialog setters.
     */
    @JvmStatic
    fun showDialogWithoutTitleV2(
        context: Context,
        tip: String?,
        @DrawableRes
        contentColor: Int? = null,
        @ColorRes
        bgColor: Int = R.color.uum_white,
        @DrawableRes
        actionBgRes: Int? = R.color.transparent,
        @ColorRes
        textColor: Int = R.color.uiBlue6,
        cancelTip: String? = context.getString(R.string.uum_cancel),
        cancelAction: (() -> Unit)? = null,
        confirm: String? = context.getString(R.string.uum_ok),
        confirmAction: (() -> Unit)? = null,
        contentGravity: Int = Gravity.START
    ): BottomConfirmDialog {
        val dialog = BottomConfirmDialog(context).apply {
            setTitleIsVisible(false)
            setContent(tip)
            setContentColor(contentColor)
            setActionText(confirm)
            setCancelText(cancelTip)
            setContentGravity(contentGravity)
            // Here actionBgRes defaults to transparent, unlike showDialogWithTitleV2 where it
            // defaults to null, and both pass it through unchanged as the third argument.
            setActionColor(bgColor, textColor, actionBgRes)
            setCallback {
                confirmAction?.invoke()
            }
            setCancelCallback {
                cancelAction?.invoke()
            }
        }
        // The dialog is shown before it is returned, so the caller receives an already shown
        // dialog and can keep the reference to dismiss it later.
        dialog.show()
        return dialog
    }

    /**
     * Its defaults give a filled action-colored button background with white text, the reverse of
     * the transparent background and action-colored text used by showDialogWithTitle.
     */
    @JvmStatic
    fun showDialogWithTitleV2(
        context: Context,
        title: String?,
        tip: String? = null,
        @ColorRes
        bgColor: Int = R.color.uum_action_action,
        @DrawableRes
        actionBgRes: Int? = null,
        @ColorRes
        textColor: Int = R.color.uum_white,
        cancelTip: String? = context.getString(R.string.uum_cancel),
        cancelAction: (() -> Unit)? = null,
        confirm: String? = context.getString(R.string.uum_ok),
        confirmAction: (() -> Unit)? = null,
        contentGravity: Int = Gravity.START,
        spanTip: Spannable? = null
    ): BottomConfirmDialog {
        val dialog = BottomConfirmDialog(context)
            .apply {
                setTitle(title)
                // Both tip and spanTip may be given; each is applied only when non-null, and the
                // spannable setter is called second.
                if (tip != null) setContent(tip)
                if (spanTip != null) setSpannableContent(spanTip)
                setActionText(confirm)
                setCancelText(cancelTip)
                setContentGravity(contentGravity)
                setActionColor(bgColor, textColor, actionBgRes)
                setCallback {
                    confirmAction?.invoke()
                }
                setCancelCallback {
                    cancelAction?.invoke()
                }
            }
        dialog.show()
        return dialog
    }

    /**
     * The positional arguments map to bgColor transparent, textColor uum_action_action and confirm
     * set to the close label, with no action, and the returned dialog is discarded.
     */
    @JvmStatic
    fun showTipsDialog(context: Context, title: String?, tip: String?) {
        showDialogWithTitle(
            context, title, tip, R.color.transparent, R.color.uum_action_action,
            context.getString(R.string.uum_close)
        )
    }

    @JvmStatic
    fun showDialogWithTitle(
        context: Context,
        title: String?,
        tip: String? = null,
        @ColorRes
        bgColor: Int = R.color.transparent,
        @ColorRes
        textColor: Int = R.color.uum_action_action,
        confirm: String? = context.getString(R.string.uum_ok),
        action: (() -> Unit)? = null,
        gravity: Int = Gravity.START,
        spanTip: Spannable? = null
    ): BottomConfirmDialog {
        val dialog = BottomConfirmDialog(context)
            .apply {
                setTitle(title)
                if (tip != null) setContent(tip)
                if (spanTip != null) setSpannableContent(spanTip)
                setContentGravity(gravity)
                setActionText(confirm)
                // Hiding the cancel button leaves a single confirm button, and no cancel callback
                // is registered here.
                setActionIsVisible(cancelIsVisible = false)
                // The two-argument setActionColor is used, so no action background drawable is
                // passed, unlike the V2 helpers.
                setActionColor(bgColor, textColor)
                setCallback {
                    action?.invoke()
                }
            }
        dialog.show()
        return dialog
    }

    /**
     * It returns Unit, so callers cannot hold the dialog to dismiss it later; use
     * showDialogWithTitle-style helpers when that is needed.
     */
    @JvmStatic
    fun showDialogWithoutTitle(
        context: Context,
        tip: String?,
        @ColorRes bgColor: Int = R.color.transparent,
        @ColorRes textColor: Int = R.color.uum_action_action,
        confirm: String? = context.getString(R.string.uum_ok),
        action: (() -> Unit)? = null,
        contentGravity: Int = Gravity.START
    ) {
        val dialog = BottomConfirmDialog(context)
        dialog.setTitleIsVisible(false)
        dialog.setContent(tip)
        dialog.setActionText(confirm)
        dialog.setActionIsVisible(cancelIsVisible = false)
        dialog.setActionColor(bgColor, textColor)
        dialog.setContentGravity(contentGravity)

        dialog.setCallback {
            action?.invoke()
        }

        dialog.show()
    }

    @JvmStatic
    fun showDialogWithCustomContent(
        context: Context,
        title: String?,
        contentLayout: View,
        @ColorRes bgColor: Int = R.color.transparent,
        @ColorRes textColor: Int = R.color.uum_action_action,
        confirm: String? = context.getString(R.string.uum_ok),
        action: (() -> Unit)? = null
    ) {
        // The caller's View is handed to the dialog as its content, with only a title and one
        // confirm button configured around it.
        val dialog = BottomCustomConfirmDialog(context)
        dialog.setTitle(title)
        dialog.setContentLayout(contentLayout)
        dialog.setActionText(confirm)
        dialog.setActionColor(bgColor, textColor)

        dialog.setCallback {
            action?.invoke()
        }

        dialog.show()
    }

    /**
     * 显示删除确认对话框
     * 
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param action 确认删除的回调
     */
    @JvmStatic
    fun showDeleteConfirmDialog(
        context: Context,
        title: String?,
        content: String,
        action: (() -> Unit)?
    ) {
        val dialog = BottomConfirmDialog(context)
        dialog.setTitle(title)
        dialog.setContent(content)
        dialog.setContentGravity(Gravity.START)
        // The label and the red6/white colors are fixed, and no cancel callback is registered, so
        // only the confirm path reports back to the caller.
        dialog.setActionText(context.getString(R.string.uum_remove))
        dialog.setActionColor(R.color.red6, R.color.uum_white)
        dialog.setCallback {
            action?.invoke()
        }
        dialog.show()
    }

    /**
     * 显示电梯解锁确认对话框
     * 
     * @param context 上下文
     * @param action 确认解锁的回调
     */
    @JvmStatic
    fun showElevatorUnlockConfirmDialog(context: Context, action: (() -> Unit)?) {
        val title = context.getString(R.string.uum_unlock_floor_buttons)
        val content = context.getString(R.string.uum_unlock_floor_buttons_tip)
        val actionText = context.getString(R.string.uum_unlock)
        
        // Colors come from the V2 defaults; the cancel label passed here is the same string as the
        // default.
        showDialogWithTitleV2(
            context = context,
            title = title,
            tip = content,
            cancelTip = context.getString(R.string.uum_cancel),
            confirm = actionText,
            confirmAction = { action?.invoke() }
        )
    }

    /**
     *    移除设备确认弹窗
     *    confirmListener 回调是否轮换用户凭证（开关状态）
     */
    @JvmStatic
    fun showRemoveUserInvitedDialog(
        context: Context,
        deviceName: String,
        confirmListener: ((isCheck: Boolean) -> Unit)? = null,
        cancelListener: (() -> Unit)? = null
    ) {
        val title = context.getString(R.string.uum_remove_device)
        val dialog = BottomComposeContentDialog(context)
        // The state is created outside composition, once per dialog, and starts at true, so
        // credential rotation is reported as on unless the user turns the toggle off.
        val isCheck = mutableStateOf(true)
        dialog.apply {
            setTitle(title)
            setCloseButtonVisible(false)
            setConfirmButtonText(context.getString(R.string.uum_remove))
            setConfirmButtonColor(R.color.red6, R.color.uum_white)
            setConfirmCallback {
                // The value is read when confirm fires, not when the dialog is built; for example,
                // if the user flips the toggle off and then confirms, the listener receives false.
                confirmListener?.invoke(isCheck.value)
            }
            setCancelCallback {
                cancelListener?.invoke()
            }
            setComposeViewContent {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // deviceName is formatted into the localized tip string.
                    Text(
                        text = context.getString(R.string.uum_identity_invitation_remove_device_extra_tip, deviceName),
                        modifier = Modifier.fillMaxWidth(),
                        style = UiTheme.typography.regular.header16.copy(color = UiTheme.colors.base.neutral._8)
                    )
                    // The Spacer's top padding produces the 16dp gap between the tip and the
                    // toggle row.
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = context.getString(R.string.uum_rotate_user_credential),
                            modifier = Modifier.wrapContentWidth(),
                            style = UiTheme.typography.regular.header16.copy(color = UiTheme.colors.base.neutral._8)
                        )
                        UiToggle(
                            checked = isCheck.value,
                            onCheckedChange = remember(isCheck) { { newValue: Boolean -> isCheck.value = newValue } }
                        )
                    }
                }
            }
            // show runs last inside apply, after the compose content and callbacks are set.
            show()
        }
    }

}
