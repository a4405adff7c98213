/*
 * Renders the header card of a hub device's detail screen: a thumbnail, a door-state icon and
 * text, and an inflated unlock-action item. On each bind, the root view is stored and the
 * thumbnail is loaded. Then showUnlockLayout takes a base icon, color and text from
 * DoorUtils.fetchDoorStateUxInfo, lets refreshUnlockTypeView override the icon and color, and
 * rebuilds the action area. One of four action variants (locked, unsupported rule, unlocked,
 * normal) is chosen from doorLockRuleType and doorState, and every tap goes to Callback only when
 * editable is true. A one-second Rx countdown to the lock end time is kept in the root view's tag,
 * so later binds, the loading color and unbind can find it.
 */
package com.ui.access.ui.device.details.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceHubHeadItemBinding
import com.privovio.basebusiness.databinding.UumDoorEmerUnlockItemBinding
import com.privovio.basebusiness.databinding.UumDoorLeaveUnlockNormalItemBinding
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.DoorUtils
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DoorLockRuleType
import com.privovio.data.models.device.DoorLockStatus
import com.privovio.library.epoxy.ViewBindingHolder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Callers set the properties below before binding, and every bind reads them again. Subclasses may
 * override refreshUnlockTypeView and refreshLockdownUnlockItem to change the action area.
 */
abstract class DeviceHubHeadModel : ComponentViewBindingModel<AccessDeviceHubHeadItemBinding>() {

    /**
     * Actions forwarded from the card. The ones raised from the unlock area fire only while
     * editable is true.
     */
    interface Callback {
        fun onDoorStatusClicked(context: Context)
        fun onNormalUnlockClicked()
        /**
         * type is one of "suspend", "lock_now", "lock_early" or "reset", as chosen in
         * showUnlockedLayout.
         */
        fun onLockNowClicked(type: String)
        fun onLockDeactivateClicked()
        fun onMoreOptionsClicked()
        fun onResetGlobalEmerClicked()
    }

    var hubDevice: Device? = null
    var deviceExtensionsExtra: DeviceExtensionsExtras? = null
    /**
     * The default -1 matches none of the numeric states tested below, so the neutral text color
     * and the non-emergency path are used.
     */
    var doorState: Int = -1
    /**
     * Replaces the default tap-to-unlock label in the normal and unsupported-rule layouts; null
     * falls back to the string resource.
     */
    var unlockText: String? = null
    /**
     * doorLockStatus drives the normal, unsupported-rule and lockdown unlock items, while
     * doorLockRuleStatus drives the lock-now and deactivate items.
     */
    var doorLockStatus: DoorLockStatus? = null
    var doorLockRuleStatus: DoorLockStatus? = null
    /**
     * Its subtype picks the unlock layout, and outside emergencies its value replaces the status
     * text.
     */
    var doorLockRuleType: DoorLockRuleType? = null
    /**
     * The pencil overlay and the thumbnail tap need both showChangePencil and editable; editable
     * also dims and disables the unlock item.
     */
    var showChangePencil = false
    var editable = false
    var thumbnailUrl: String? = null
    /**
     * Receives the thumbnail url currently shown, which may be null or empty.
     */
    var clickListener: ((url: String?) -> Unit)? = null
    /**
     * Shows the warning icon and is also passed to fetchDoorStateUxInfo.
     */
    var hubGateHasNotDps = false
    /**
     * When true, the lock-now tap sends "suspend" or "lock_now" before any rule or state check.
     */
    var supportLockNowRuleType = false
    /**
     * When true, refreshUnlockItem hides endLayout.
     */
    var supportManuAction = false

    var callback: Callback? = null

    /**
     * Root of the last bind; its tag carries the running countdown Disposable.
     */
    private var rootView: View? = null

    /**
     * Computed on first access from hubDevice and deviceExtensionsExtra as they are at that
     * moment, then reused for this model instance; later changes to those properties do not
     * recompute it.
     */
    private val lockRule by lazy {
        DoorUtils.getDoorLockRule(hubDevice, deviceExtensionsExtra)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.access_device_hub_head_item
    }

    /**
     * rootView is assigned before showUnlockLayout because the countdown and the loading color
     * read rootView.tag during that call.
     */
    override fun AccessDeviceHubHeadItemBinding.bind() {
        autoComponentBind(root, null)
        disableRippleEffect(root)
        rootView = root

        val context = root.context
        // 更新缩略图
        showCapture(this, context)

        showUnlockLayout(this, context)
    }

    private fun showCapture(binding: AccessDeviceHubHeadItemBinding, context: Context) {
        // Multi-door hub categories use the model's thumbnailUrl; other hubs use the device's own
        // thumbnail path.
        val url = if (DeviceHelper.isMultiDoorHubCategoryType(hubDevice)) {
            thumbnailUrl
        } else {
            hubDevice?.thumbnailPath
        }
        // The pencil appears only with a non-empty url, so an empty card shows only the add/no-add
        // background.
        binding.ivPlayMid.isVisible = showChangePencil && url != null && url.isNotEmpty() && editable

        if (url != null && url.isNotEmpty()) {
            ImageLoaderManager.getInstance().uniFiLoad(url)
                .placeholder(R.drawable.uum_door_live_bg)
                .error(R.drawable.uum_door_live_bg)
                .noFade()
                .into(binding.ivBackground)
        } else {
            // Without a url, the background depends on editable: the editable drawable or the "no
            // add" variant.
            binding.ivBackground.setImageResource(
                if (editable) R.drawable.uum_device_thumbnail_bg else R.drawable.uum_device_thumbnail_no_add_bg
            )
        }
        if (showChangePencil && editable) {
            binding.cardView.setOnClickListener {
                clickListener?.invoke(url)
            }
        } else {
            // The listener is cleared and clickability turned off, so a view recycled from an
            // editable bind stops reacting to taps.
            binding.cardView.setOnClickListener(null)
            binding.cardView.isClickable = false
        }
    }

    private fun showUnlockLayout(binding: AccessDeviceHubHeadItemBinding, context: Context) {
        val isGateDoorType = isGateDoorType()
        // The Triple is read as (icon resource, color, status text).
        val deviceStateTriple =
            DoorUtils.fetchDoorStateUxInfo(context, doorState, lockRule, isGateDoorType, hubGateHasNotDps)

        var status = deviceStateTriple.third
        var imgId = deviceStateTriple.first
        var statusColor = deviceStateTriple.second

        // 非全局、设备紧急行为时使用默认文字颜色
        val isGlobalEmer = isGlobalEmer()
        val isDeviceEmer = isDeviceEmer()
        // Outside global or device emergencies and doorState 12, the triple's color is replaced.
        // For example, doorState 5 gets the neutral color, while 13 keeps the triple's color,
        // which refreshUnlockTypeView then overrides.
        if (!(isGlobalEmer || isDeviceEmer) && doorState != 12) {
            statusColor = ContextCompat.getColor(context, R.color.uum2_text_neutral10)
        }

        // showUnlockActionLayout adds a new child on every bind, so old children are removed
        // first; otherwise items would pile up on rebind.
        binding.layoutUnlockType.removeAllViews()
        binding.layoutUnlockType.isVisible = true

        // A non-null pair overrides both icon and color; null keeps the values from the triple.
        val imgIdAndStatusColor = refreshUnlockTypeView(binding, isGlobalEmer, isDeviceEmer)
        imgIdAndStatusColor?.let {
            imgId = it.first
            statusColor = it.second
        }
        binding.ivStatus.setImageResource(imgId)
        // During emergencies the triple's status text is shown; otherwise the rule type's value
        // wins when present.
        binding.tvUnlockState.text = if (isGlobalEmer || isDeviceEmer) {
            status
        } else {
            doorLockRuleType?.value ?: status
        }
        binding.tvUnlockState.setTextColor(statusColor)

        // The listener is always set, but the icon is visible only when hubGateHasNotDps is true.
        binding.ivNotDpsWarn.setOnClickListener {
            callback?.onDoorStatusClicked(context)
        }
        binding.ivNotDpsWarn.isVisible = hubGateHasNotDps
    }

    /**
     * States 10 and 11 count as global emergency.
     */
    private fun isGlobalEmer() =
        doorState == 10 || doorState == 11

    /**
     * States 13 and 14 count as device emergency.
     */
    private fun isDeviceEmer() =
        doorState == 13 || doorState == 14


    /**
     * For a device emergency, a gate door still gets an action item (its returned pair is
     * dropped), and any other door hides the area. Either way a fixed pair is returned: 13 gives
     * the evacuation icon in green, 14 the lockdown icon in red. Other states return whatever
     * showUnlockActionLayout decides.
     */
    open fun refreshUnlockTypeView(
        binding: AccessDeviceHubHeadItemBinding,
        isGlobalEmer: Boolean,
        isDeviceEmer: Boolean
    ): Pair<Int, Int>? {
        val context = binding.root.context

        if (isDeviceEmer) {
            if (isGateDoorType()) {
                showUnlockActionLayout(context, binding, isGlobalEmer)
                binding.layoutUnlockType.isVisible = true
            } else {
                binding.layoutUnlockType.isVisible = false
            }
            return if (doorState == 13) {
                Pair(R.drawable.icon_emergency_evacuation, ContextCompat.getColor(context, R.color.green6))
            } else {
                Pair(R.drawable.icon_emergency_lockdown, ContextCompat.getColor(context, R.color.red6))
            }
        }

        return showUnlockActionLayout(context, binding, isGlobalEmer)
    }

    /**
     * A gate door needs both the hub-gate device type and the extras' sourceId "port1".
     */
    private fun isGateDoorType() = DeviceHelper.isHubGate(hubDevice?.deviceType) && deviceExtensionsExtra?.sourceId == "port1"

    private fun showUnlockActionLayout(
        context: Context,
        binding: AccessDeviceHubHeadItemBinding,
        isGlobalEmer: Boolean
    ): Pair<Int, Int>? {
        // The item is inflated unattached, then added by hand to the emptied container.
        val layoutBinding =
            UumDoorLeaveUnlockNormalItemBinding.inflate(LayoutInflater.from(context), binding.layoutUnlockType, false)
        binding.layoutUnlockType.addView(layoutBinding.root)
        // In a global emergency the locked layout is shown with isGlobalEmer true, so deactivate
        // calls onResetGlobalEmerClicked. Null is returned, so the triple's icon and color remain.
        return if (isGlobalEmer) {
            layoutBinding.showLockedLayout(true, false)
            return null
        } else {
            getUnlockLayout(layoutBinding)
        }
    }

    /**
     * The checks run in a fixed order: locked, unsupported rule, unlocked, normal. So doorState 7
     * with a keep-unlock rule still gets the locked layout. Only the locked case returns an
     * icon/color pair (lockdown, red).
     */
    private fun getUnlockLayout(binding: UumDoorLeaveUnlockNormalItemBinding): Pair<Int, Int>? {
        val context = binding.root.context
        return if (showLockedLayout()) {
            val normal = Pair(R.drawable.icon_emergency_lockdown, ContextCompat.getColor(context, R.color.red6))
            binding.showLockedLayout(false, false)
            normal
        } else {
            if (showNotSupportLayout()) {
                binding.showNotSupportLockRuleLayout()
            } else if (showUnlockedLayout()) {
                binding.showUnlockedLayout()
            } else {
                binding.showNormalLayout()
            }
            null
        }
    }

    fun showLockedLayout() =
        doorLockRuleType is DoorLockRuleType.KeepLockDoorLockRuleType || doorState == 7

    /**
     * Also used by refreshUnlockItem to hide endLayout and to decide whether to show the
     * countdown.
     */
    fun showUnlockedLayout() =
        doorLockRuleType is DoorLockRuleType.CustomDoorLockRuleType ||
                doorLockRuleType is DoorLockRuleType.KeepUnlockDoorLockRuleType ||
                (doorState == 8
                        || doorState == 9
                        || doorState == 15
                        || doorState == 16
                        || doorState == 17)

    fun showNotSupportLayout() = doorLockRuleType is DoorLockRuleType.NotSupportDoorLockRuleType

    private fun UumDoorLeaveUnlockNormalItemBinding.showNormalLayout() {
        val context = root.context
        // Only this variant passes showOptionLayout true, so the options button appears only in
        // the normal layout.
        val tapToUnlock = unlockText ?: context.getString(R.string.uum_tap_to_unlock)
        refreshUnlockItem(this, tapToUnlock, doorLockStatus, true) {
            if (editable) {
                callback?.onNormalUnlockClicked()
            }
        }
    }

    private fun UumDoorLeaveUnlockNormalItemBinding.showNotSupportLockRuleLayout() {
        val context = root.context
        val tapToUnlock = unlockText ?: context.getString(R.string.uum_tap_to_unlock)
        // Same label and action as the normal layout, but without the options button.
        refreshUnlockItem(this, tapToUnlock, doorLockStatus) {
            // 不支持锁门规则时，点击 tap to unlock
            if (editable) {
                callback?.onNormalUnlockClicked()
            }
        }
    }

    private fun UumDoorLeaveUnlockNormalItemBinding.showUnlockedLayout() {
        val context = root.context
        // Gate doors read "close now", other doors "lock now"; the item's progress follows
        // doorLockRuleStatus.
        val closeNow = context.getString(if (isGateDoorType()) R.string.uum_close_now else R.string.uum_lock_now)
        refreshUnlockItem(this, closeNow, doorLockRuleStatus) {
            if (editable) {
                /**
                 * 支持锁门规则的门禁点 -> suspend or lock now
                 * 如果当前的规则为计划锁门 -> lock early
                 * doorState 为 15 或 17 -> lock early
                 * 其他情况下 -> reset
                 */
                val type = when {
                    // Whether "suspend" or "lock_now" is sent depends on the device's
                    // unlock-suspend support. For example, with supportLockNowRuleType false, no
                    // scheduled rule and doorState 16, the type is "reset".
                    supportLockNowRuleType -> if (hubDevice?.supportUnlockSuspend() == true) {
                        "suspend"
                    } else {
                        "lock_now"
                    }
                    doorLockRuleType?.useScheduleTime == true -> "lock_early"
                    doorState == 15 || doorState == 17 -> "lock_early"
                    else -> "reset"
                }
                callback?.onLockNowClicked(type)
            }
        }
    }

    private fun UumDoorLeaveUnlockNormalItemBinding.showLockedLayout(isGlobalEmer: Boolean, isDeviceEmer: Boolean) {
        val context = root.context
        // The secondary unlock item is hidden only for doorState 10, not for 11.
        unlockDefaultGroup.isVisible = !isGlobalEvacuation()
        val deactivate = context.getString(R.string.uum_deactivate)
        // Deactivate goes to the global reset only when isGlobalEmer is true; the call from
        // getUnlockLayout passes false.
        refreshUnlockItem(this, deactivate, doorLockRuleStatus) {
            if (editable) {
                if (isGlobalEmer) {
                    callback?.onResetGlobalEmerClicked()
                } else {
                    callback?.onLockDeactivateClicked()
                }
            }
        }
        // After the deactivate item, the secondary unlock item is refreshed.
        refreshLockdownUnlockItem(this)
    }

    /**
     * Restyles the embedded unlockDefault item with the rule-options background and closed-door
     * icon, and wires it to onNormalUnlockClicked.
     */
    open fun refreshLockdownUnlockItem(
        binding: UumDoorLeaveUnlockNormalItemBinding
    ) {
        val context = binding.root.context
        binding.unlockDefault.root.background =
            ContextCompat.getDrawable(context, R.drawable.bg_door_leave_unlock_rule_options)
        binding.unlockDefault.ivUnlock.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.icon_door_state_close
            )
        )
        val unlockDefault = binding.unlockDefault
        refreshLockdownUnlockItem(unlockDefault, doorLockStatus) {
            if (editable) {
                callback?.onNormalUnlockClicked()
            }
        }
    }

    /**
     * Shows one of three groups: success, loading (spinner running) or idle. Only the idle branch
     * attaches clickedCallback.
     */
    protected fun refreshLockdownUnlockItem(
        itemBinding: UumDoorEmerUnlockItemBinding,
        doorLockStatus: DoorLockStatus?,
        clickedCallback: () -> Unit
    ) {
        when (doorLockStatus) {
            DoorLockStatus.UNLOCK_SUCCESS -> {
                itemBinding.successGroup.isVisible = true
                itemBinding.loadingGroup.isVisible = false
                itemBinding.normalGroup.isVisible = false

                itemBinding.loadingView.reset()
            }
            DoorLockStatus.UNLOCKING -> {
                itemBinding.successGroup.isVisible = false
                itemBinding.loadingGroup.isVisible = true
                itemBinding.normalGroup.isVisible = false

                itemBinding.loadingView.showLoading()
            }
            else -> {
                itemBinding.successGroup.isVisible = false
                itemBinding.loadingGroup.isVisible = false
                itemBinding.normalGroup.isVisible = true

                itemBinding.loadingView.reset()

                itemBinding.root.setOnClickListener {
                    clickedCallback()
                }
            }
        }
    }

    /**
     * Drives one unlock item from doorLockStatus: success, loading, or idle with text, options and
     * countdown. The doubleDrivewayPair default (false, 0) keeps the text label; true swaps in the
     * icon resource given as its second value.
     */
    protected fun refreshUnlockItem(
        itemBinding: UumDoorLeaveUnlockNormalItemBinding,
        unlockStr: String,
        doorLockStatus: DoorLockStatus?,
        showOptionLayout: Boolean = false,
        doubleDrivewayPair: Pair<Boolean, Int> = Pair(false, 0),
        clickedCallback: () -> Unit
    ) {
        val context = itemBinding.root.context
        val isStateEight = doorState == 8
        // Options are treated as disabled for doorState 7 and for any global or device emergency.
        val isNeedOptionDisabled =
            doorState == 7 || isDeviceEmer() || isGlobalEmer()
        val isUnlockedLayout = showUnlockedLayout()

        itemBinding.root.alpha = if (editable) 1.0f else 0.5f
        itemBinding.root.isEnabled = editable
        itemBinding.layoutOptions.isEnabled = editable

        // endLayout starts hidden for the unlocked layout, the double-driveway icon and
        // manual-action support; the branches below may hide or resize it further.
        itemBinding.endLayout.isVisible = !(isUnlockedLayout || doubleDrivewayPair.first || supportManuAction)

        when (doorLockStatus) {
            DoorLockStatus.UNLOCK_SUCCESS -> {

                // On success, endLayout is also hidden when options are disabled.
                if (isNeedOptionDisabled) {
                    itemBinding.endLayout.isVisible = false
                }

                itemBinding.layoutCountDown.isVisible = false

                itemBinding.optionsGroup.isVisible = true
                itemBinding.successGroup.isVisible = true
                itemBinding.loadingGroup.isVisible = false
                itemBinding.normalGroup.isVisible = false
                itemBinding.normalSubGroup.isVisible = false

                itemBinding.loadingView.reset()
            }

            DoorLockStatus.UNLOCKING -> {
                if (isNeedOptionDisabled) {
                    // While unlocking with options disabled, endLayout shrinks to its content
                    // width.
                    updateEndLayoutWrapContent(itemBinding, true)
                }

                itemBinding.layoutCountDown.isVisible = false
                itemBinding.optionsGroup.isVisible = !isNeedOptionDisabled
                itemBinding.successGroup.isVisible = false
                itemBinding.loadingGroup.isVisible = true
                itemBinding.normalGroup.isVisible = false
                itemBinding.normalSubGroup.isVisible = false

                // A null color leaves the loading view's own default color.
                itemBinding.loadingView.showLoading(
                    // 倒计时进行中或 doorState 为 8 时显示橙色
                    if ((rootView?.tag as? Disposable)?.isDisposed == false || isStateEight) {
                        ContextCompat.getColor(
                            context,
                            R.color.orange6
                        )
                    } else {
                        null
                    }
                )
            }

            else -> {
                // The previous timer is read before the branches. It is disposed here only when
                // the layout is not the unlocked one; startCountDown disposes it itself otherwise.
                val oldDisposable = rootView?.tag as? Disposable
                val suspendType = hubDevice?.configs?.firstOrNull {
                    it.key == "unlock_suspend_type"
                }?.value
                val suspendStatus = hubDevice?.configs?.firstOrNull {
                    it.key == "unlock_suspend_status"
                }?.value
                // Options count as disabled only when the device's configs report a "suspend"
                // status of type "unlock_schedule".
                val disabled = suspendStatus == "suspend" && suspendType == "unlock_schedule"


                if (showOptionLayout) {
                    itemBinding.layoutOptions.setOnClickListener {
                        // When disabled, the tap opens a tips dialog instead of calling
                        // onMoreOptionsClicked, and the text below turns grey at half alpha.
                        if (disabled) {
                            DialogUtils.showTipsDialog(
                                context,
                                context.getString(R.string.uum_leave_unlock),
                                context.getString(R.string.uum_leave_unlock_tip)
                            )
                        } else {
                            callback?.onMoreOptionsClicked()
                        }
                    }

                    val tvOptionsTextColorId = if (disabled) {
                        R.color.text_808893
                    } else {
                        R.color.blue6
                    }
                    itemBinding.tvOptions.setTextColor(ContextCompat.getColor(context, tvOptionsTextColorId))
                    itemBinding.tvOptions.alpha = if (disabled) { 0.5f } else { 1f }
                    itemBinding.optionsGroup.alpha = if (disabled) { 0.5f } else { 1f }
                }

                // Options visibility follows showOptionLayout alone, whatever the suspend state.
                itemBinding.optionsGroup.isVisible = showOptionLayout
                itemBinding.successGroup.isVisible = false
                itemBinding.loadingGroup.isVisible = false
                if (doubleDrivewayPair.first) {
                    itemBinding.normalGroup.isVisible = false
                    itemBinding.normalSubGroup.isVisible = true
                    itemBinding.ivUnlock.setImageResource(doubleDrivewayPair.second)
                } else {
                    itemBinding.normalSubGroup.isVisible = false
                    itemBinding.normalGroup.isVisible = true

                    itemBinding.tvUnlock.text = unlockStr
                }

                itemBinding.loadingView.reset()

                itemBinding.layoutUnlock.isEnabled = editable
                // The callback is attached on every bind, but a non-editable item is disabled, and
                // each callback also checks editable.
                itemBinding.layoutUnlock.setOnClickListener { clickedCallback() }

                // In the unlocked layout the label turns orange and the countdown row shows.
                // doorState 8 shows the "always" text with no timer; other states count down to
                // lockRule.lockEndTime when a rule exists.
                if (isUnlockedLayout) {
                    itemBinding.tvUnlock.setTextColor(ContextCompat.getColor(context, R.color.orange6))
                    itemBinding.layoutCountDown.isVisible = true
                    if (isStateEight) {
                        itemBinding.tvCountDown.text = context.getString(R.string.uum_always)
                    } else {
                        lockRule?.let { startCountDown(it.lockEndTime, itemBinding.tvCountDown) }
                    }
                } else {
                    oldDisposable?.dispose()
                    itemBinding.tvUnlock.setTextColor(ContextCompat.getColor(context, R.color.blue6))
                    itemBinding.layoutCountDown.isVisible = false
                    // endLayout wraps its content when options are gone and spreads across its
                    // constraints otherwise.
                    updateEndLayoutWrapContent(itemBinding, itemBinding.optionsGroup.isGone)
                }
            }
        }
    }

    /**
     * Only state 10 counts here, while isGlobalEmer also covers 11.
     */
    protected fun isGlobalEvacuation() = doorState == 10

    /**
     * The params are assigned back to the view so the new width takes effect.
     */
    private fun updateEndLayoutWrapContent(itemBinding: UumDoorLeaveUnlockNormalItemBinding, wrapContentWidth: Boolean) {
        (itemBinding.endLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = if (wrapContentWidth) {
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            } else {
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
            }
        }.also {
            itemBinding.endLayout.layoutParams = it
        }
    }

    /**
     * lockEndTime is compared in seconds since the epoch. For example, an end time of now + 90
     * gives a remaining time of 90; a past end time gives a negative value, which is passed on
     * unchanged.
     */
    private fun startCountDown(lockEndTime: Long, tvCountDownTime: TextView) {
        val remainTime: Long = lockEndTime - (System.currentTimeMillis() / 1000)
        val timeString = TimeZoneHelper.getCountDownTimeString(remainTime)
        tvCountDownTime.text = timeString

        (rootView?.tag as? Disposable)?.let {
            it.dispose()
        }

        // The first tick comes at once. Each tick recomputes the time from the clock instead of
        // counting down, so late ticks do not build up drift.
        val countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .map {
                TimeZoneHelper.getCountDownTimeString(lockEndTime - (System.currentTimeMillis() / 1000))
            }
            .scheduler()
            .subscribe({
                tvCountDownTime.text = it
            }, {
                // On error the message is logged and whatever Disposable is in the tag is
                // disposed.
                Timber.e(it, "DeviceHubHeadModel startCountDown error")
                (rootView?.tag as? Disposable)?.let { disposable ->
                    disposable.dispose()
                }
            }, {
                Timber.i("DeviceHubHeadModel startCountDown onComplete")
            })

        // Storing the subscription in the tag lets the next bind, the loading color check and
        // unbind find it.
        rootView?.tag = countDownDisposable
    }

    /**
     * Disposing here stops the timer from writing into a view that has been recycled.
     */
    override fun unbind(holder: ViewBindingHolder) {
        (rootView?.tag as? Disposable)?.dispose()
        super.unbind(holder)
    }
}
