/*
 * Binds log data onto Android views through extension functions on CommonLogEventInfo and
 * LogSource. Each binder asks SystemLogUtils about the log and then sets an image resource, text,
 * color, visibility, margin or click listener on the view it is given. The avatar and entry-image
 * binders first check for special call types and show a fixed drawable for them. Otherwise they
 * fall through to a loaded image or a direction icon. A WithData result marks a view that is
 * already handled, and Otherwise sends the code to the second step.
 */
package com.ui.systemlog.ui.logs.model

import android.annotation.SuppressLint
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ui.systemlog.R
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.data.models.log.CommonLogEventInfo
import com.privovio.data.models.log.LogSource

/**
 * Intercom actors and remote missed calls get a fixed drawable and an early return. A null actor
 * returns before the view is touched, so the ImageView keeps whatever image it already had.
 */
fun CommonLogEventInfo.bindAvatar(ivAvatar: ImageView, viewHeight: Int) {
    val logActor = actor
    if (logActor?.isIntercom() == true) {
        ivAvatar.setImageResource(R.drawable.icon_log_viewer_avatar_square)
        return
    }
    if (logActor?.isRemoteMissCallType() == true) {
        ivAvatar.setImageResource(R.drawable.icon_log_door_avatar_square)
        return
    }
    val currentActor = actor ?: return
    // Someone-type actors get a fixed icon, everyone else gets a loaded avatar
    val ext = if (currentActor.isSomeoneType()) {
        ivAvatar.setImageResource(R.drawable.icon_default_some_avatar_square)
        // WithData(Unit) only marks this branch as finished; the when below does nothing more for
        // it.
        WithData(Unit)
    } else {
        Otherwise
    }
    when (ext) {
        is Otherwise -> {
            // Requests the actor's avatar at viewHeight pixels and passes the actor's display name
            // along with the request before loading into the view.
            ImageLoaderManager.instance
                .loadAvatarForListItem(logActor?.avatar, viewHeight)
                .name(actor?.showDisplayName())
                .into(ivAvatar)
        }

        is WithData -> ext.data
    }
}

/**
 * viewHeight defaults to the avatar-size dimension read from the ImageView's own resources. The
 * special-type checks run on the whole LogSource through SystemLogUtils, not on the actor.
 */
fun LogSource.bindAvatar(
    ivAvatar: ImageView,
    viewHeight: Int = ivAvatar.context.resources.getDimensionPixelOffset(R.dimen.uum_spacing_log_avatar_size),
) {
    if (SystemLogUtils.isRemoteWithInterViewer(this)) {
        ivAvatar.setImageResource(R.drawable.icon_log_viewer_avatar_square)
        return
    }
    if (SystemLogUtils.isRemoteMissCallType(this)) {
        ivAvatar.setImageResource(R.drawable.icon_log_door_avatar_square)
        return
    }
    val logActor = actor ?: return
    // Someone-type actors get a fixed icon, everyone else gets a loaded avatar
    val ext = if (logActor.isSomeoneType()) {
        ivAvatar.setImageResource(R.drawable.icon_default_some_avatar_square)
        WithData(Unit)
    } else {
        Otherwise
    }
    when (ext) {
        is Otherwise -> {
            ImageLoaderManager.instance
                .loadAvatarForListItem(logActor.avatar, viewHeight)
                .name(actor?.showDisplayName())
                .into(ivAvatar)
        }

        is WithData -> ext.data
    }
}

fun LogSource.bindDoorEntryImage(imageView: ImageView) {
    // Remote call events hide the entry image
    val ext = if (SystemLogUtils.isRemoteCallUnlockType(this) or
        SystemLogUtils.isRemoteCallAcceptedType(this) or
        SystemLogUtils.isRemoteCancelType(this) or
        SystemLogUtils.isRemoteMissCallType(this) or
        SystemLogUtils.isRemoteEndCallType(this) or
        SystemLogUtils.isRemoteCallRequestType(this)
    ) {
        // The checks are joined with non-short-circuit or, so all six predicates run on every
        // call; any single match hides the image.
        imageView.visibility = View.GONE
        WithData(Unit)
    } else {
        Otherwise
    }
    when (ext) {
        is Otherwise -> {
            // Success or failure picks the unlock or fail icon, and isDaEntry picks the in or out
            // variant, giving four possible drawables. VISIBLE is set explicitly because the
            // remote branch above sets GONE.
            val daEntry = SystemLogUtils.isDaEntry(this)
            if (SystemLogUtils.isResultSuccess(this)) {
                imageView.setImageResource(if (daEntry) R.drawable.icon_log_unlock_in else R.drawable.icon_log_unlock_out)
            } else {
                imageView.setImageResource(if (daEntry) R.drawable.icon_log_unlock_fail_in else R.drawable.icon_log_unlock_fail_out)
            }
            imageView.visibility = View.VISIBLE
        }

        is WithData -> ext.data
    }
}

/**
 * A missing event or published time falls back to 0L, so the span is worked out from epoch zero.
 */
fun LogSource.bindTextTime(textView: TextView) {
    val context = textView.context
    val timeFormat = DateFormatHelper.getTimeFormat(context)
    textView.text = SystemLogUtils.getLogFriendlyTimeSpan(
        context, event?.published ?: 0L, timeFormat
    )
}

fun LogSource.bindTargetImageLayout(imageView: ImageView) {
    val context = imageView.context
    val is24HourFormat = DateFormat.is24HourFormat(context)
    // The cast throws if the view's parent does not give it MarginLayoutParams. Assigning
    // layoutParams back makes the view lay out again with the new margin.
    val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
    // The start margin depends on whether the device clock uses the 24-hour or the 12-hour format.
    params.marginStart = if (is24HourFormat) {
        context.resources.getDimensionPixelSize(R.dimen.systemlog_item_time_24_format_image_margin_start)
    } else {
        context.resources.getDimensionPixelSize(R.dimen.systemlog_item_time_12_format_image_margin_start)
    }
    imageView.layoutParams = params
}

/**
 * With no views passed, returns false and changes nothing. Otherwise every view gets the same
 * color. For example, two TextViews on a failed log both take the fail color and the call returns
 * false.
 */
fun LogSource.bindTextColor(vararg textView: TextView): Boolean {
    val context = textView.firstOrNull()?.context ?: return false
    val isResultSuccess = SystemLogUtils.isResultSuccess(this)
    val color = if (isResultSuccess) {
        ContextCompat.getColor(context, R.color.systemlog_item_success)
    } else {
        ContextCompat.getColor(context, R.color.systemlog_item_fail)
    }
    textView.forEach { it.setTextColor(color) }
    return isResultSuccess
}

fun CommonLogEventInfo.bindCredentialImage(imageView: ImageView) {
    // CommonLogEventInfo uses the common credential lookup, while the LogSource overload below
    // uses getCredentialImageRes.
    imageView.setImageResource(SystemLogUtils.getCommonCredentialImageRes(this))
}

fun LogSource.bindCredentialImage(imageView: ImageView) {
    imageView.setImageResource(SystemLogUtils.getCredentialImageRes(this))
}

@SuppressLint("SetTextI18n")
fun LogSource.bindDoorTypeEventDisplay(
    tvEvent: TextView,
    withDoorName: Boolean = false,
) {
    val context = tvEvent.context
    val target = SystemLogUtils.getTarget(this)
    val floorTarget = SystemLogUtils.getFloorTarget(this)
    // targetDesc stays empty unless withDoorName is set. Target "Front" with floor "2F" gives
    // "Front, 2F". An empty target gives just "2F", because the comma needs both parts.
    val targetDesc = buildString {
        if (withDoorName) {
            append(target)
            if (floorTarget.isNotEmpty()) {
                if (target.isNotEmpty()) {
                    append(", ")
                }
                append(floorTarget)
            }
        }
    }
    // Branches are tested in order and the first match wins. The door suffix is added in
    // parentheses with no space. Missed calls never show it. Call requests and all other logs show
    // only targetDesc, which is empty without withDoorName.
    tvEvent.text = when {
        SystemLogUtils.isRemoteCallUnlockType(this) -> {
            //Remote unlocked door
            context.getString(R.string.uum_log_remote_unlock) + if (withDoorName) "($targetDesc)" else ""
        }

        SystemLogUtils.isRemoteCallAcceptedType(this) -> {
            //Remote video talk
            context.getString(R.string.uum_log_remote_talk) + if (withDoorName) "($targetDesc)" else ""
        }

        SystemLogUtils.isRemoteCancelType(this) -> {
            //Remote call canceled
            context.getString(R.string.uum_call_canceled) + if (withDoorName) "($targetDesc)" else ""
        }

        SystemLogUtils.isRemoteMissCallType(this) -> {
            //Remote call missed
            context.getString(R.string.uum_log_remote_missed)
        }

        SystemLogUtils.isRemoteEndCallType(this) -> {
            context.getString(R.string.uum_log_remote_end_call) + if (withDoorName) "($targetDesc)" else ""
        }

        SystemLogUtils.isRemoteCallRequestType(this) -> {
            targetDesc
        }

        else -> {
            targetDesc
        }
    }
}

fun LogSource.bindDoorTypeActorDisplay(tvActorDisplay: TextView) {
    val context = tvActorDisplay.context
    val isResultSuccess = SystemLogUtils.isResultSuccess(this)
    val successColor = ContextCompat.getColor(context, R.color.systemlog_item_success)
    // The text and its color both come from fetchDoorTypeActorDisplayInfo, which receives the
    // success color as an input.
    val doorTypeActorDisplayInfo = SystemLogUtils.fetchDoorTypeActorDisplayInfo(
        this, successColor, context
    )
    tvActorDisplay.text = doorTypeActorDisplayInfo.displayName
    tvActorDisplay.setTextColor(doorTypeActorDisplayInfo.displayColor)
}

fun LogSource.bindWarnAction(imageView: ImageView, actionListener: (() -> Unit)?) {
    // The icon is visible only for logs that isLogNaclType accepts. The click listener is attached
    // either way and does nothing when actionListener is null.
    imageView.visibility = if (SystemLogUtils.isLogNaclType(this)) View.VISIBLE else View.GONE
    imageView.setOnClickListener {
        actionListener?.invoke()
    }
}

fun LogSource.bindDivider(divider: View, showDivider: Boolean) {
    divider.visibility = if (showDivider) View.VISIBLE else View.GONE
}
