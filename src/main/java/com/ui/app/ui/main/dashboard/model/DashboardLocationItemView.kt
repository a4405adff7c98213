/*
 * Renders one dashboard location card in one of two layouts and maps the item's door state to a
 * status text, icon and colour for each lock button. setData reads the thumbnail preference, puts
 * the matching layout in as the only child and then fills it. The thumbnail layout also loads the
 * image and the other shows a live-view control, after which both fill the lock-state area. The
 * button icons share one cache of spinning animations keyed by view id. Clicks are forwarded to
 * the callback, which can be set before or after setData because every listener reads it only when
 * clicked.
 */
package com.ui.app.ui.main.dashboard.model

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.shape.CornerFamily
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardLocationsItemBinding
import com.ui.app.databinding.UlpDashboardLocationsItemV2Binding
import com.ui.app.ui.main.dashboard.DashboardItemCallback
import com.privovio.basebusiness.App
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.imageloader.ImageLoaderCallback
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.stat.DashboardLoadTimeUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.models.dashboard.DashboardItemData
import com.privovio.data.models.device.DoorLockStatus
import com.privovio.data.models.device.ManuallyControlAction
import com.privovio.data.models.device.ManuallyControlValue

class DashboardLocationItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Thumbnail-style layout, inflated on first use with attachToParent false so that
     * showLocationItemViewStyle alone decides when it becomes a child of this frame.
     */
    private val viewBinding: UlpDashboardLocationsItemBinding by lazy {
        UlpDashboardLocationsItemBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    /**
     * Layout used when thumbnails are turned off; inflated lazily and attached manually, like
     * viewBinding.
     */
    private val noThumbnailViewBinding: UlpDashboardLocationsItemV2Binding by lazy {
        UlpDashboardLocationsItemV2Binding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    /**
     * Read only inside click listeners, so a null value turns every click into a no-op rather than
     * an error.
     */
    private var callback: DashboardItemCallback? = null

    /**
     * Read on every setData call, so changing the thumbnail preference takes effect on the next
     * bind without recreating the view.
     */
    private val appPreference: AppPreference by lazy {
        App.baseComponent.appPreference
    }

    // 缓存解锁动画
    private val unlockAnimatorSetMap = ArrayMap<String, AnimatorSet>()

    /**
     * 根据config显示不同的布局
     */
    private fun showLocationItemViewStyle(showThumbnail: Boolean): Boolean {
        // The frame holds at most one of the two roots, always at index 0. On the first bind it is
        // empty, so the chosen root is simply added.
        if (childCount == 0) {
            if (showThumbnail) {
                addView(viewBinding.root)
            } else {
                addView(noThumbnailViewBinding.root)
            }
        } else {
            // On later binds, the layouts are swapped only when the wrong one is attached, so
            // rebinding with an unchanged preference keeps the existing views and the image tag
            // stored on them.
            val view = getChildAt(0)
            if (showThumbnail) {
                if (view == noThumbnailViewBinding.root) {
                    removeView(noThumbnailViewBinding.root)
                    addView(viewBinding.root)
                }
            } else {
                if (view == viewBinding.root) {
                    removeView(viewBinding.root)
                    addView(noThumbnailViewBinding.root)
                }
            }
        }
        // Returns the preference unchanged. The caller treats true as the thumbnail layout.
        return showThumbnail
    }

    fun setData(itemData: DashboardItemData?) {
        val showThumbnail = appPreference.dashboardThumbnailEnable
        // The layout is switched before the null check, so a null item still leaves the right
        // layout attached but skips all filling.
        val useGrid = showLocationItemViewStyle(showThumbnail)
        val context = context
        if (useGrid) {
            if (itemData == null) {
                return
            }
            // Order matters: refreshDoorStatueLayout runs last and overwrites tvText visibility
            // and text set by refreshThumbnailLayout when the item is offline or needs gate setup.
            refreshView(itemData)
            refreshThumbnailLayout(itemData)
            refreshDoorStatueLayout(context, itemData)
        } else {
            if (itemData == null) {
                return
            }
            // refreshDoorStatueLayout2 must run after refreshView2 because its gate-setup branch
            // hides clLiveView, which refreshView2 just made visible.
            refreshView2(itemData)
            refreshDoorStatueLayout2(context, itemData)
        }
    }

    /**
     * 需要根据状态刷新的view
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun refreshView(itemData: DashboardItemData) {
        // The warning shows only when hasNoDps is true and isGateClosingActionNotSetup is exactly
        // false. A null multiDoorHubProp yields false for both checks and hides it.
        viewBinding.ivWarn.isVisible = itemData.multiDoorHubProp?.hasNoDps == true
                && itemData.multiDoorHubProp?.isGateClosingActionNotSetup == false
        viewBinding.ivWarn.setOnClickListener { callback?.onWarnClicked() }
        // The dimming mask appears only for an offline item that has a thumbnail path. Without an
        // image, the placeholder is left undimmed.
        viewBinding.vMask.isVisible = itemData.isOffline && !itemData.thumbnailPath.isNullOrEmpty()
        viewBinding.tvName.text = itemData.name
        viewBinding.ivPinned.isVisible = itemData.isPinned
        // Listeners are rebound on every setData so that they capture the latest itemData rather
        // than the one from the first bind.
        viewBinding.root.setOnClickListener {
            if (itemData.multiDoorHubProp?.isGateClosingActionNotSetup == true) {
                callback?.gateSetupClickListener()
            } else {
                callback?.onItemClicked()
            }
        }
        // The thumbnail has its own click listener, so it also needs its own long-click listener
        // to get the same behaviour as the card root.
        viewBinding.ivThumbnail.setOnLongClickListener {
            callback?.onItemLongClicked(it)
            true
        }
        viewBinding.root.setOnLongClickListener {
            callback?.onItemLongClicked(it)
            true
        }
    }

    /**
     * 需要根据状态刷新的view
     */
    @SuppressLint("SetTextI18n")
    private fun refreshView2(itemData: DashboardItemData) {
        // Uses the same warning rule as refreshView: visible only when hasNoDps is true and gate
        // setup is known to be done.
        noThumbnailViewBinding.ivWarn.isVisible = itemData.multiDoorHubProp?.hasNoDps == true
                && itemData.multiDoorHubProp?.isGateClosingActionNotSetup == false
        noThumbnailViewBinding.ivWarn.setOnClickListener { callback?.onWarnClicked() }
        noThumbnailViewBinding.tvName.text = itemData.name
        noThumbnailViewBinding.ivPinned.isVisible = itemData.isPinned
        noThumbnailViewBinding.clLiveView.isVisible = itemData.canRemoteView
        // The live-view label is hidden in larger groups. For example, a groupItemsCount of 4
        // hides the text while clLiveView itself stays visible whenever canRemoteView is true.
        noThumbnailViewBinding.tvLiveView.isVisible = itemData.groupItemsCount <= 3
        // A gate that still needs setup sends the user to setup even from the live-view button,
        // matching the root click rule below.
        noThumbnailViewBinding.clLiveView.setOnClickListener {
            if (itemData.multiDoorHubProp?.isGateClosingActionNotSetup == true) {
                callback?.gateSetupClickListener()
            } else {
                callback?.onLiveViewClicked()
            }
        }
        noThumbnailViewBinding.root.setOnClickListener {
            if (itemData.multiDoorHubProp?.isGateClosingActionNotSetup == true) {
                callback?.gateSetupClickListener()
            } else {
                callback?.onItemClicked()
            }
        }
        noThumbnailViewBinding.root.setOnLongClickListener {
            callback?.onItemLongClicked(it)
            true
        }
    }

    /**
     * 图片/缩略图布局
     */
    private fun refreshThumbnailLayout(itemData: DashboardItemData) {

        // Rounds only the top-left and top-right corners by 8 dp, keeping the rest of the existing
        // shape. It is reapplied on each bind from the current model.
        viewBinding.ivThumbnail.shapeAppearanceModel = viewBinding.ivThumbnail.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, getDp(8).toFloat())
            .setTopRightCorner(CornerFamily.ROUNDED, getDp(8).toFloat())
            .build()

        // With no thumbnail path, the name is drawn as text over a placeholder drawable, and the
        // play icon stays hidden.
        if (itemData.thumbnailPath.isNullOrEmpty()) {
            viewBinding.ivIcon.isVisible = false
            viewBinding.tvText.isVisible = true
            viewBinding.tvText.text = itemData.name
            // Clearing the tag ensures that, if a path appears later, the tag comparison below
            // differs and the image is loaded.
            viewBinding.ivThumbnail.tag = ""
            viewBinding.ivThumbnail.setImageResource(R.drawable.access_dashboard_location_thumbnail)
            // Click priority without an image: gate setup first, then live view if allowed,
            // otherwise the normal item click.
            viewBinding.ivThumbnail.setOnClickListener {
                if (itemData.multiDoorHubProp?.isGateClosingActionNotSetup == true) {
                    callback?.gateSetupClickListener()
                } else if (itemData.canRemoteView) {
                    callback?.onLiveViewClicked()
                } else {
                    callback?.onItemClicked()
                }
            }
            // No image load happens here, so the load-time report is made at once with false. The
            // image branch reports true from its callbacks.
            DashboardLoadTimeUtils.loaded(false)
        } else {
            val imageUrl = "/proxy/access" + itemData.thumbnailPath
            // The tag combines the URL and offline flag, for example "/proxy/access/a.jpg|true".
            // The image is reloaded only when either part changes, so going offline reloads it
            // with blur and coming back reloads it without.
            val thumbnailTag = "$imageUrl|${itemData.isOffline}"
            if (viewBinding.ivThumbnail.tag != thumbnailTag) {
                // Offline items get a blur transformation added to the request. Online items use
                // the plain request.
                ImageLoaderManager.instance.uniFiLoad(imageUrl).let {
                    if (itemData.isOffline) {
                        it.blurTransformation()
                    } else {
                        it
                    }
                }
                    .placeholder(R.drawable.access_dashboard_location_thumbnail)
                    .error(R.drawable.access_dashboard_location_thumbnail)
                    .centerCrop()
                    .into(viewBinding.ivThumbnail, object : ImageLoaderCallback {

                        override fun onSuccess() {
                            DashboardLoadTimeUtils.loaded(true)
                            // After a successful load, the name text is hidden so that only the
                            // image shows.
                            viewBinding.tvText.isVisible = false
                            viewBinding.tvText.text = itemData.name
                            // The play icon appears at half opacity only when remote viewing is
                            // allowed. The else value of 1f applies only while the icon is hidden.
                            viewBinding.ivIcon.isVisible = itemData.canRemoteView
                            viewBinding.ivIcon.alpha = if (itemData.canRemoteView) {
                                0.5f
                            } else {
                                1f
                            }
                            if (itemData.canRemoteView) {
                                viewBinding.ivIcon.setImageResource(R.drawable.icon_play)
                            }

                            if (itemData.canRemoteView) {
                                viewBinding.ivThumbnail.setOnClickListener {
                                    callback?.onLiveViewClicked()
                                }
                            } else {
                                viewBinding.ivThumbnail.setOnClickListener {
                                    // Forwarding to the root click reuses its gate-setup and
                                    // item-click rule instead of duplicating it.
                                    viewBinding.root.performClick()
                                }
                            }
                        }

                        override fun onError() {
                            // Clearing the tag on failure makes the next setData with the same URL
                            // and flag try the load again, provided this callback runs after the
                            // tag is stored below.
                            viewBinding.ivThumbnail.tag = ""
                            DashboardLoadTimeUtils.loaded(true)
                            viewBinding.tvText.isVisible = true
                            viewBinding.tvText.text = itemData.name

                            if (itemData.canRemoteView) {
                                viewBinding.ivThumbnail.setOnClickListener {
                                    callback?.onLiveViewClicked()
                                }
                            } else {
                                viewBinding.ivThumbnail.setOnClickListener {
                                    viewBinding.root.performClick()
                                }
                            }
                        }
                    })
            }
            // The tag is stored whether or not a load was started, so it always reflects the last
            // requested URL and offline flag.
            viewBinding.ivThumbnail.tag = thumbnailTag
        }
    }


    /**
     * 门锁状态布局
     */
    @SuppressLint("SetTextI18n")
    private fun refreshDoorStatueLayout(context: Context, itemData: DashboardItemData) {
        // The colour is reset first because refreshDoorUnlockLayout may have set a state-specific
        // colour on a previous bind.
        viewBinding.tvState.setTextColor(context.getColor(R.color.uum2_text_73))
        // Offline has priority over gate setup. Both hide the lock buttons and show the status on
        // the image overlay text instead of the play icon.
        if (itemData.isOffline) {
            viewBinding.clState.root.isGone = true
            viewBinding.tvText.isVisible = true
            viewBinding.ivIcon.isVisible = false
            viewBinding.tvState.text = context.getString(R.string.uum_offline)
            viewBinding.tvText.text = context.getString(R.string.uum_offline)
        } else if (itemData.multiDoorHubProp?.isGateClosingActionNotSetup == true) {
            viewBinding.clState.root.isGone = true
            viewBinding.tvText.isVisible = true
            viewBinding.ivIcon.isVisible = false
            viewBinding.tvState.text = context.getString(R.string.uum_tap_to_proceed)
            viewBinding.tvText.text = context.getString(R.string.uum_actions_required)
        } else {
            // Only an online, fully set-up item reaches the lock buttons, which also overwrite
            // tvState.
            refreshDoorUnlockLayout(
                viewBinding.clState.root, viewBinding.tvState, itemData
            )
        }
    }

    /**
     * 门锁状态布局
     */

    @SuppressLint("SetTextI18n")
    private fun refreshDoorStatueLayout2(context: Context, itemData: DashboardItemData) {
        // The tap-to-proceed label is hidden up front so that it shows only while the gate-setup
        // branch below applies on this bind.
        noThumbnailViewBinding.tvTap2Process.isVisible = false
        noThumbnailViewBinding.tvState.setTextColor(context.getColor(R.color.uum2_text_73))
        if (itemData.isOffline) {
            noThumbnailViewBinding.clState.root.isGone = true
            noThumbnailViewBinding.tvState.text = context.getString(R.string.uum_offline)
        } else if (itemData.multiDoorHubProp?.isGateClosingActionNotSetup == true) {
            noThumbnailViewBinding.clState.root.isGone = true
            noThumbnailViewBinding.tvState.text = context.getString(R.string.uum_actions_required)
            // Hiding live view here overrides the canRemoteView visibility set in refreshView2, so
            // that only the setup prompt can be tapped.
            noThumbnailViewBinding.clLiveView.isVisible = false
            noThumbnailViewBinding.tvTap2Process.isVisible = true
            noThumbnailViewBinding.tvTap2Process.setOnClickListener {
                callback?.gateSetupClickListener()
            }
        } else {
            refreshDoorUnlockLayout(
                noThumbnailViewBinding.clState.root,
                noThumbnailViewBinding.tvState,
                itemData
            )
        }
    }


    /**
     * 是否显示门锁状态
     */
    private fun showDoorUnlockLayout(itemData: DashboardItemData): Boolean {
        // Controls only each button's visibility. The status text is still updated when this is
        // false.
        return itemData.canUnlock
    }

    /**
     * 门锁状态布局
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun refreshDoorUnlockLayout(
        unlockLayout: ConstraintLayout, tvState: TextView, itemData: DashboardItemData
    ) {
        // Every child of the container is hidden first, and only the buttons reached by the branch
        // below are shown again, so buttons from an earlier bind never stay visible.
        unlockLayout.isVisible = true
        unlockLayout.children.forEach {
            it.isVisible = false
        }

        val isDoubleDriveway = itemData.multiDoorHubProp?.isDoubleDriveway ?: false
        // 是否疏散状态
        val isEvacuation = itemData.doorState == 10 || itemData.doorState == 13
        val controlAction = itemData.multiDoorHubProp?.controlAction

        // Branch priority: emergency loading, then a manual control action, then a double
        // driveway, and otherwise a single door. Only the first matching branch runs.
        if (itemData.showEmerLoading) {
            val ivBtn1 = unlockLayout.findViewById<ImageView>(R.id.ivBtn1)
            if (ivBtn1 != null) {
                // While emergency loading is shown, only the first button is used, and its click
                // does nothing.
                refreshDoorUnlockIcon(
                    tvState,
                    ivBtn1,
                    context,
                    itemData = itemData,
                    imageViewClick = {},
                )
            }
        } else if (controlAction != null) {
            val ivBtn1 = unlockLayout.findViewById<ImageView>(R.id.ivBtn1)
            if (ivBtn1 != null) {
                // The first button sends DEFAULT when the action is BTN_1 and OPEN for any other
                // action. For example, BTN_3 gives OPEN, STOP and CLOSE across three buttons,
                // BTN_2 gives OPEN and CLOSE, and BTN_1 gives a single DEFAULT button.
                val isStop = controlAction == ManuallyControlAction.BTN_1
                val manuallyControlValue = if (isStop) {
                    ManuallyControlValue.DEFAULT
                } else {
                    ManuallyControlValue.OPEN
                }
                refreshDoorUnlockIcon(
                    tvState,
                    ivBtn1,
                    context,
                    manuallyControlValue = manuallyControlValue,
                    itemData = itemData,
                    imageViewClick = {
                        callback?.unlockDoorByControlAction(manuallyControlValue)
                    },
                )
            }
            // BTN_1 uses a single button, so the second is left hidden by the reset above.
            if (controlAction == ManuallyControlAction.BTN_1) {
                // nothing to do
            } else {
                val ivBtn2 = unlockLayout.findViewById<ImageView>(R.id.ivBtn2)
                if (ivBtn2 != null) {
                    // The second button sends CLOSE when BTN_2 is the action, and STOP otherwise.
                    val isStop = controlAction == ManuallyControlAction.BTN_2
                    val manuallyControlValue = if (isStop) {
                        ManuallyControlValue.CLOSE
                    } else {
                        ManuallyControlValue.STOP
                    }
                    refreshDoorUnlockIcon(
                        tvState,
                        ivBtn2,
                        context,
                        manuallyControlValue = manuallyControlValue,
                        itemData = itemData,
                        imageViewClick = {
                            callback?.unlockDoorByControlAction(manuallyControlValue)
                        },
                    )
                }
            }

            // The third button is used only for BTN_3. Any other non-BTN_1 action shows at most
            // two buttons.
            if (controlAction == ManuallyControlAction.BTN_3) {
                val ivBtn3 = unlockLayout.findViewById<ImageView>(R.id.ivBtn3)
                if (ivBtn3 != null) {
                    // Each refreshDoorUnlockIcon call overwrites tvState, so the last button
                    // processed decides the status text shown.
                    val manuallyControlValue = ManuallyControlValue.CLOSE
                    refreshDoorUnlockIcon(
                        tvState, ivBtn3, context, manuallyControlValue = manuallyControlValue,
                        itemData = itemData,
                        imageViewClick = {
                            callback?.unlockDoorByControlAction(manuallyControlValue)
                        },
                    )
                }
            }
        } else if (isDoubleDriveway) {
            // Entry button of a double driveway. Its lock status is read from doorEntryLockStatus
            // in getDoorStateUxInfo.
            val ivBtn1 = unlockLayout.findViewById<ImageView>(R.id.ivBtn1)
            if (ivBtn1 != null) {
                refreshDoorUnlockIcon(
                    tvState,
                    ivBtn1,
                    context,
                    isDoubleDrivewayEntry = true,
                    itemData = itemData,
                    imageViewClick = {
                        callback?.unlockEntryDoor()
                    },
                )
            }
            // During evacuation, only the entry button is shown. The exit button stays hidden by
            // the reset at the top.
            if (!isEvacuation) {
                val ivBtn2 = unlockLayout.findViewById<ImageView>(R.id.ivBtn2)
                if (ivBtn2 != null) {
                    refreshDoorUnlockIcon(
                        tvState,
                        ivBtn2,
                        context,
                        isDoubleDrivewayExit = true,
                        itemData = itemData,
                        imageViewClick = {
                            callback?.unlockExitDoor()
                        },
                    )
                }
            }
        } else {
            val ivBtn1 = unlockLayout.findViewById<ImageView>(R.id.ivBtn1)
            if (ivBtn1 != null) {
                refreshDoorUnlockIcon(
                    tvState,
                    ivBtn1,
                    context,
                    itemData = itemData,
                    imageViewClick = {
                        if (DeviceHelper.isUelType(itemData.hubDeviceType)) {
                            DialogUtils.showElevatorUnlockConfirmDialog(context) {
                                callback?.unlockDoor()
                            }
                        } else {
                            callback?.unlockDoor()
                        }
                    },
                )
            }
        }
    }

    private fun refreshDoorUnlockIcon(
        tvState: TextView,
        imageView: ImageView,
        context: Context,
        isDoubleDrivewayEntry: Boolean = false,
        isDoubleDrivewayExit: Boolean = false,
        manuallyControlValue: ManuallyControlValue? = null,
        itemData: DashboardItemData,
        imageViewClick: () -> Unit,
    ) {
        // Visibility depends only on canUnlock. The icon and text below are computed and applied
        // even when the button stays hidden.
        imageView.isVisible = showDoorUnlockLayout(itemData)
        // The click is passed through as a new lambda. getDoorStateUxInfo installs it as the
        // listener, and it may remove it again for evacuation.
        val uxInfo = getDoorStateUxInfo(
            imageView,
            context,
            isDoubleDrivewayEntry,
            isDoubleDrivewayExit,
            manuallyControlValue,
            itemData,
            {
                imageViewClick.invoke()
            },
        )
        // The Triple holds the status text first, the drawable resource second and the text colour
        // third.
        tvState.text = uxInfo.first
        tvState.setTextColor(uxInfo.third)
        imageView.setImageResource(uxInfo.second)
    }

    // 开始旋转动画
    private fun startUnlockingAnimation(view: View) {
        // Animations are cached by view id, so the same button view reuses its animator across
        // binds instead of stacking new ones.
        val tag = view.id.toString()
        var animatorSet = unlockAnimatorSetMap[tag]
        // A cached set is rebuilt when its rotator targets a different view, such as after the
        // layouts swap and a same-id button in the other layout is used. The old set is cancelled
        // first.
        if (animatorSet == null || (animatorSet.childAnimations.firstOrNull() as? ObjectAnimator)?.target != view) {
            animatorSet?.cancel()
            animatorSet = AnimatorSet()
            val rotateAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f)
            // One full 0 to 360 degree turn every 800 ms, at a linear speed and repeated
            // indefinitely, until stopUnlockingAnimation cancels it.
            rotateAnimator.duration = 800
            rotateAnimator.interpolator = LinearInterpolator()
            rotateAnimator.repeatCount = ObjectAnimator.INFINITE
            animatorSet.play(rotateAnimator)
            unlockAnimatorSetMap[tag] = animatorSet
        }
        // Starting a running set again would restart the rotation from 0 and cause a visible jump,
        // so repeated binds leave it running.
        if (animatorSet.isRunning) {
            return
        }
        animatorSet.start()
    }

    // 按钮点击，文本，颜色，事件
    private fun getDoorStateUxInfo(
        imageView: ImageView,
        context: Context,
        isDoubleDrivewayEntry: Boolean,
        isDoubleDrivewayExit: Boolean,
        manuallyControlValue: ManuallyControlValue?,
        itemData: DashboardItemData,
        imageViewClick: () -> Unit,
    ): Triple<String, Int, Int> {
        val readOnly = itemData.readOnly
        val doorState = itemData.doorState
        val lockEndTime = itemData.lockEndTime
        val gateDoorType = itemData.multiDoorHubProp?.isGateDoorType ?: false
        // Chooses which lock status drives the busy or result icon. A manual value of OPEN, STOP
        // or CLOSE wins, then the entry flag, then the item's own status. The exit status applies
        // only when the exit flag is set. For example, DEFAULT with no driveway flags falls
        // through to itemData.doorLockStatus.
        val finalDoorStatus = when {
            manuallyControlValue == ManuallyControlValue.OPEN -> {
                itemData.multiDoorHubProp?.controlOpenLockStatus
            }

            manuallyControlValue == ManuallyControlValue.STOP -> {
                itemData.multiDoorHubProp?.controlStopLockStatus
            }

            manuallyControlValue == ManuallyControlValue.CLOSE -> {
                itemData.multiDoorHubProp?.controlCloseLockStatus
            }

            isDoubleDrivewayEntry -> {
                itemData.multiDoorHubProp?.doorEntryLockStatus
            }

            !isDoubleDrivewayExit -> {
                itemData.doorLockStatus
            }

            else -> {
                itemData.multiDoorHubProp?.doorExitLockStatus
            }
        }
        // The listener is installed before the state switch so that the evacuation case can remove
        // it again.
        imageView.setOnClickListener {
            imageViewClick.invoke()
        }
        // Colour starts as the neutral text colour and is changed by a state only when the item is
        // readOnly.
        var controlTextColor = context.getColor(R.color.uum2_text_73)
        val hasNoDps = itemData.multiDoorHubProp?.hasNoDps == true
        var controlDrawableRes = R.drawable.ic_door_state_unlocked
        // 是否封锁、疏散状态
        var isEmergency = false

        // Maps the numeric door state to a text and a base icon. Later checks for loading or a
        // lock status can replace the icon, and in one case the text.
        var controlText = when (doorState) {
            // States 0, 16 and 17 show the opened text. The icon is the locked one when hasNoDps
            // is true.
            0, 16, 17 -> {
                controlDrawableRes =
                    if (hasNoDps) R.drawable.ic_door_state_locked else R.drawable.ic_door_state_opened
                if (readOnly) {
                    controlTextColor = context.getColor(R.color.uiBlue6)
                }
                context.getString(R.string.uum_opened)
            }

            1 -> {
                controlDrawableRes = R.drawable.ic_door_state_locked
                if (readOnly) {
                    controlTextColor = context.getColor(R.color.uum2_text_73)
                }
                context.getString(R.string.uum_closed)
            }

            2 -> {
                controlDrawableRes = R.drawable.ic_door_state_locked
                if (readOnly) {
                    controlTextColor = context.getColor(R.color.uum2_text_73)
                }
                context.getString(R.string.uum_locked)
            }

            3 -> {
                if (readOnly) {
                    controlTextColor = context.getColor(R.color.uiBlue6)
                }
                context.getString(R.string.uum_unlocked)
            }

            6 -> {
                controlDrawableRes = R.drawable.ic_door_state_unauthoried_opened
                if (readOnly) {
                    controlTextColor = context.getColor(R.color.red6)
                }
                context.getString(R.string.uum_unauthorized_opening)
            }

            // Lockdown states choose an entry, exit or plain lockdown icon depending on which
            // driveway button is being drawn.
            7, 11, 14 -> {
                if (isDoubleDrivewayEntry) {
                    controlDrawableRes = R.drawable.ic_emer_lockdown_entry
                } else if (isDoubleDrivewayExit) {
                    controlDrawableRes = R.drawable.ic_emer_lockdown_exit
                } else {
                    controlDrawableRes = R.drawable.ic_emer_lockdown
                }
                if (readOnly) {
                    controlTextColor = context.getColor(R.color.red6)
                }
                // Marking an emergency prevents the double-driveway entry and exit icons below
                // from replacing the lockdown icon.
                isEmergency = true
                context.getString(R.string.uum_lockdown)
            }

            // State 8 shows remain-open text for gate doors and remain-unlocked text otherwise.
            // The icon is locked when hasNoDps is true, regardless of door type.
            8 -> {
                controlDrawableRes = if (hasNoDps) {
                    R.drawable.ic_door_state_locked
                } else if (gateDoorType) {
                    R.drawable.ic_door_state_opened
                } else {
                    R.drawable.ic_door_state_unlocked
                }
                if (readOnly) {
                    controlTextColor = context.getColor(R.color.uiBlue6)
                }
                if (gateDoorType) {
                    context.getString(R.string.uum_remain_open)
                } else {
                    context.getString(R.string.uum_remain_unlocked)
                }
            }

            // States 9 and 15 add the friendly form of lockEndTime to the open or unlock rule
            // text.
            9, 15 -> {
                controlDrawableRes = if (hasNoDps) {
                    R.drawable.ic_door_state_locked
                } else if (gateDoorType) {
                    R.drawable.ic_door_state_opened
                } else {
                    R.drawable.ic_door_state_unlocked
                }
                if (readOnly) {
                    controlTextColor = context.getColor(R.color.uiBlue6)
                }
                if (gateDoorType) {
                    context.getString(
                        R.string.uum_open_rule_tip,
                        TimeZoneHelper.getFriendlyTimeString(context, lockEndTime)
                    )
                } else {
                    context.getString(
                        R.string.uum_unlock_rule_tip,
                        TimeZoneHelper.getFriendlyTimeString(context, lockEndTime)
                    )
                }
            }

            10, 13 -> {
                controlDrawableRes = R.drawable.ic_emer_evacuation
                if (readOnly) {
                    controlTextColor = context.getColor(R.color.green6)
                }
                // Evacuation removes the click listener just installed, so tapping the button does
                // nothing in states 10 and 13.
                imageView.setOnClickListener(null)
                isEmergency = true
                context.getString(R.string.uum_evacuation)
            }

            // State 12 uses the elevator icon and a bare dash as its text.
            12 -> {
                controlDrawableRes = R.drawable.ic_door_state_elevator
                if (readOnly) {
                    controlTextColor = context.getColor(R.color.uum2_text_73)
                }
                "-"
            }

            else -> {
                // Any unlisted state is shown as locked with the locked icon.
                if (readOnly) {
                    controlTextColor = context.getColor(R.color.uum2_text_73)
                }
                controlDrawableRes = R.drawable.ic_door_state_locked
                context.getString(R.string.uum_locked)
            }
        }

        // DoorLockLoading 状态
        if (itemData.showEmerLoading || itemData.showLockdownLoading) {
            // Loading takes precedence over every lock status. The icon spins, and the text
            // becomes the emergency tip if showEmerLoading is set, otherwise the lockdown tip,
            // returning before finalDoorStatus is checked.
            startUnlockingAnimation(imageView)
            controlDrawableRes = R.drawable.ic_door_state_emer_loading
            imageView.setImageResource(controlDrawableRes)
            return Triple(
                if (itemData.showEmerLoading) itemData.emerLoadingTip else itemData.lockdownLoadingTip,
                controlDrawableRes,
                controlTextColor
            )
        }

        if (finalDoorStatus == DoorLockStatus.UNLOCKING) {
            controlDrawableRes = R.drawable.ic_door_state_unlocking
            // While unlocking, the state text is kept for driveway buttons and for OPEN, STOP or
            // CLOSE buttons. Only single-door or DEFAULT buttons switch to the unlocking text.
            if (isDoubleDrivewayEntry || isDoubleDrivewayExit || (manuallyControlValue != null && manuallyControlValue != ManuallyControlValue.DEFAULT)) {
                // nothing to do
            } else {
                controlText = context.getString(R.string.uum_unlocking)
            }
            imageView.setImageResource(controlDrawableRes)
            startUnlockingAnimation(imageView)

        } else if (finalDoorStatus == DoorLockStatus.LOCKING) {
            // Locking reuses the spinning unlocking icon but keeps the state text unchanged.
            controlDrawableRes = R.drawable.ic_door_state_unlocking
            imageView.setImageResource(controlDrawableRes)
            startUnlockingAnimation(imageView)

        } else if (finalDoorStatus == DoorLockStatus.UNLOCK_FAIL) {
            // Every non-busy branch stops the spin so the icon does not keep rotating after an
            // unlock attempt ends.
            controlDrawableRes = R.drawable.ic_door_state_locked
            stopUnlockingAnimation(imageView)
        } else if (finalDoorStatus == DoorLockStatus.UNLOCK_SUCCESS) {
            controlDrawableRes = R.drawable.ic_door_state_unlock_success
            stopUnlockingAnimation(imageView)
        } else if (!isEmergency && isDoubleDrivewayEntry) {
            controlDrawableRes = R.drawable.ic_door_state_double_driveway_entry
            stopUnlockingAnimation(imageView)
        } else if (!isEmergency && isDoubleDrivewayExit) {
            controlDrawableRes = R.drawable.ic_door_state_double_driveway_exit
            stopUnlockingAnimation(imageView)
        } else if (manuallyControlValue == ManuallyControlValue.OPEN) {
            controlDrawableRes = R.drawable.icon_door_state_action_open
            stopUnlockingAnimation(imageView)
        } else if (manuallyControlValue == ManuallyControlValue.STOP) {
            controlDrawableRes = R.drawable.icon_door_state_action_stop
            stopUnlockingAnimation(imageView)
        } else if (manuallyControlValue == ManuallyControlValue.CLOSE) {
            controlDrawableRes = R.drawable.icon_door_state_action_close
            stopUnlockingAnimation(imageView)
        } else if (manuallyControlValue == ManuallyControlValue.DEFAULT) {
            controlDrawableRes = R.drawable.ic_door_state_locked
            stopUnlockingAnimation(imageView)
        } else {
            // Otherwise the base icon from the state switch is kept, and any leftover spin is
            // stopped.
            stopUnlockingAnimation(imageView)
        }
        return Triple(controlText, controlDrawableRes, controlTextColor)
    }

    // 停止旋转
    private fun stopUnlockingAnimation(view: View) {
        val tag = view.id.toString()
        // Cancelling leaves the view at whatever angle it had reached, so the rotation is reset to
        // 0 to show the icon upright.
        unlockAnimatorSetMap[tag]?.cancel()
        view.rotation = 0f
    }

    /**
     * Can be called before or after setData, since listeners look up the callback only when a
     * click happens.
     */
    fun setCallback(callback: DashboardItemCallback?) {
        this.callback = callback
    }

}
