/*
 * Hosts the general settings screens in one container and swaps fragments in response to
 * navigation events from an activity-scoped SettingAdvanceViewModel. onCreate registers the view
 * model subscriptions and then places the main settings fragment. Each jumpEventRequest value maps
 * to a tagged fragment transaction pushed onto the back stack, and backPressedRequest triggers a
 * back press. A setting update shows a loading indicator through invalidate, shows a dialog or
 * toast on failure, and pops a top selection picker on success. The opt-in is required because the
 * view model is built directly with MavericksViewModelProvider, which Mavericks marks as internal
 * API.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.app.ui.setting.general

import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.SettingViewState
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.ui.app.ui.setting.general.advanced.AdvancedFragment
import com.ui.app.ui.setting.general.doorbell.DoorBellFragment
import com.ui.app.ui.setting.general.doorbell.DoorBellSplitFragment
import com.ui.app.ui.setting.general.face.FaceUnlockFragment
import com.ui.app.ui.setting.general.face.FaceUnlockTermFragment
import com.ui.app.ui.setting.general.greeting.ReaderGreetingFragment
import com.ui.app.ui.setting.general.network.NetworkFragment
import com.ui.app.ui.setting.general.pin.PinFragment
import com.ui.app.ui.setting.general.pin.PinLengthFragment
import com.ui.app.ui.setting.general.recording.RecordingFragment
import com.ui.app.ui.setting.general.remoteunlock.RemoteUnlockViaIdentityFragment
import com.ui.app.ui.setting.general.retention.RetentionFragment
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.ui.select.check.PopSelectCheckFragmentV2
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.Utility
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject

class SettingGeneralActivity :
    ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {

    // Activity-scoped view model; every state change re-runs invalidate()
    private val viewModel: SettingAdvanceViewModel by lifecycleAwareLazy(this) {
        // The provider key is the class name, so lookups in this activity context that use the
        // same class and key resolve to this single instance rather than creating another.
        val viewModelClass = SettingAdvanceViewModel::class
        MavericksViewModelProvider.get(
            viewModelClass.java,
            SettingViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        ).apply {
            onEach { postInvalidate() }
        }
    }

    /**
     * Set by UlpInjector.inject in initInjector. As a lateinit property, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appToast: AppToast

    /**
     * Decides which fragment variant opens for the Pin and DoorbellRing jump events.
     */
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscriptions are registered on every creation, including after recreation, because each
        // one is bound to this activity instance's lifecycle.
        initViewModelSubscribe()
        initClickListener()

        val fm = supportFragmentManager
        // After recreation the fragment manager restores the "Main" fragment by tag, so this check
        // stops a second copy from being stacked on top of the restored one.
        if (fm.findFragmentByTag("Main") !is SettingGeneralFragment) {
            fm.commit {
                slideInSlideOut()
                replace(R.id.container, SettingGeneralFragment(), "Main")
                addToBackStack("Main")
            }
        }
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark() = Utility.isIconDark()

    override fun createBinding(inflater: LayoutInflater) =
        ActivityContainerImmersionLayoutBinding.inflate(inflater)

    private fun initClickListener() {

    }

    /**
     * Wires three state properties: back-press requests, navigation requests, and the result of
     * updating a setting. Each uses uniqueOnly delivery.
     */
    private fun initViewModelSubscribe() {
        // uniqueOnly delivers a given Async value once, so a re-subscription after recreation does
        // not replay an old back press.
        viewModel.onAsync(SettingViewState::backPressedRequest, uniqueOnly()) {
            onBackPressed()
        }
        // Most branches follow one pattern: skip the step if a fragment with that tag is already
        // present, otherwise replace the container and push the transaction under the same name.
        // Pressing back then returns to the previous screen.
        viewModel.onAsync(SettingViewState::jumpEventRequest, uniqueOnly()) { jumpEvent ->
            when (jumpEvent) {
                is SettingAdvanceViewModel.JumpEvent.Pin -> {
                    val fm = supportFragmentManager
                    // The check is against the common base type because either PinLengthFragment
                    // or PinFragment can sit under the "Pin" tag. For example, if
                    // isSupportDeviceLevelSetting() returns true, the length variant is shown.
                    if (fm.findFragmentByTag("Pin") !is MvRxFragmentWithBinding<*>) {
                        fm.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                if (uniFiScopesValidator.isSupportDeviceLevelSetting())
                                    PinLengthFragment() else PinFragment(),
                                "Pin"
                            )
                            addToBackStack("Pin")
                        }
                    }
                }

                is SettingAdvanceViewModel.JumpEvent.Network -> {
                    val fm = supportFragmentManager
                    if (fm.findFragmentByTag("Network") !is NetworkFragment) {
                        fm.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                NetworkFragment(),
                                "Network"
                            )
                            addToBackStack("Network")
                        }
                    }
                }
                is SettingAdvanceViewModel.JumpEvent.EntryGreeting -> {
                    // One fragment class serves both greetings. The argument 1 here and 2 in the
                    // exit branch, together with the distinct tags, keep the two screens apart.
                    if (supportFragmentManager.findFragmentByTag("EntryGreeting") !is ReaderGreetingFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                ReaderGreetingFragment.create(1),
                                "EntryGreeting"
                            )
                            addToBackStack("EntryGreeting")
                        }
                    }
                }
                is SettingAdvanceViewModel.JumpEvent.ExitGreeting -> {
                    if (supportFragmentManager.findFragmentByTag("ExitGreeting") !is ReaderGreetingFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                ReaderGreetingFragment.create(2),
                                "ExitGreeting"
                            )
                            addToBackStack("ExitGreeting")
                        }
                    }

                }
                is SettingAdvanceViewModel.JumpEvent.FaceUnlock -> {
                    if (supportFragmentManager.findFragmentByTag("FaceUnlock") !is FaceUnlockFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                FaceUnlockFragment(),
                                "FaceUnlock"
                            )
                            addToBackStack("FaceUnlock")
                        }
                    }
                }
                is SettingAdvanceViewModel.JumpEvent.FaceUnlockTerm -> {
                    if (supportFragmentManager.findFragmentByTag("FaceUnlockTerm") !is FaceUnlockTermFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                FaceUnlockTermFragment(),
                                "FaceUnlockTerm"
                            )
                            addToBackStack("FaceUnlockTerm")
                        }
                    }
                }
                is SettingAdvanceViewModel.JumpEvent.SelectCheck -> {
                    if (supportFragmentManager.findFragmentByTag("SelectCheck") !is PopSelectCheckFragmentV2) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                PopSelectCheckFragmentV2().apply {
                                    // The selection arguments and the edit flag are set on the new
                                    // instance before it is committed, so they are in place when
                                    // the fragment is created.
                                    setSelectCheckArg2(jumpEvent.selectCheckArg, jumpEvent.canEdit)
                                },
                                "SelectCheck"
                            )
                            addToBackStack("SelectCheck")
                        }
                    }
                }
                is SettingAdvanceViewModel.JumpEvent.ProtectApp -> {
                    // This event leaves the activity through AppUtils instead of a fragment
                    // transaction. Nothing is pushed onto this back stack.
                    AppUtils.openProtectApp(
                        this@SettingGeneralActivity,
                        jumpEvent.userId,
                        jumpEvent.consoleId
                    )
                }
                is SettingAdvanceViewModel.JumpEvent.RetentionData -> {
                    if (supportFragmentManager.findFragmentByTag("RetentionData") !is RetentionFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                RetentionFragment(),
                                "RetentionData"
                            )
                            addToBackStack("RetentionData")
                        }
                    }
                }
                is SettingAdvanceViewModel.JumpEvent.VideoRecording -> {
                    if (supportFragmentManager.findFragmentByTag("VideoRecording") !is RecordingFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                RecordingFragment(),
                                "VideoRecording"
                            )
                            addToBackStack("VideoRecording")
                        }
                    }
                }
                is SettingAdvanceViewModel.JumpEvent.Advance -> {
                    if (supportFragmentManager.findFragmentByTag("Advance") !is AdvancedFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                AdvancedFragment(),
                                "Advance"
                            )
                            addToBackStack("Advance")
                        }
                    }
                }
                is SettingAdvanceViewModel.JumpEvent.DoorbellRing -> {
                    // As with Pin, the tag can hold either of two doorbell fragments, chosen by
                    // isSupportSplitRemoteTime(), so only the shared base type is checked.
                    if (supportFragmentManager.findFragmentByTag("DoorbellRing") !is MvRxFragmentWithBinding<*>) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                if (uniFiScopesValidator.isSupportSplitRemoteTime())
                                    DoorBellSplitFragment() else DoorBellFragment(),
                                "DoorbellRing"
                            )
                            addToBackStack("DoorbellRing")
                        }
                    }
                }
                is SettingAdvanceViewModel.JumpEvent.RemoteUnlockViaIdentity -> {
                    if (supportFragmentManager.findFragmentByTag("RemoteUnlockViaIdentity") !is RemoteUnlockViaIdentityFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                RemoteUnlockViaIdentityFragment(),
                                "RemoteUnlockViaIdentity"
                            )
                            addToBackStack("RemoteUnlockViaIdentity")
                        }
                    }
                }
            }
            // Runs after every branch, including ProtectApp, so the handled request is cleared
            // from state once navigation has been dispatched.
            viewModel.cleanJumpRequest()
        }

        // A failed update is reported to the user, and a successful update closes the picker that
        // triggered it. uniqueOnly prevents either outcome from being handled twice.
        viewModel.asyncSubscribe(
            SettingViewState::updateSettingRequest,
            onFail = {
                if (it is RetrofitResponseException && it.code == 770011) {
                    // Only a RetrofitResponseException with code 770011 gets the titled capture
                    // dialog. Any other failure, including other response codes, falls through to
                    // the error toast.
                    DialogUtils.showDialogWithTitle(
                        this,
                        getString(R.string.ulp_setting_enable_capture_title),
                        getString(R.string.ulp_setting_enable_capture_tip)
                    )
                } else {
                    appToast.showError(it)
                }
            },
            onSuccess = {
                when (val topFragment = getTopFragment()) {
                    is PopSelectCheckFragmentV2 -> {
                        // The picker is popped only when it is the top fragment. A success that
                        // arrives while any other fragment is on top leaves the stack unchanged.
                        topFragment.pop()
                    }
                }
            },
            deliveryMode = uniqueOnly()
        )
    }

    /**
     * Runs after each posted state change. The base loading indicator is shown exactly while
     * updateSettingRequest is Loading; Uninitialized, Success and Fail all hide it.
     */
    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding) {
        withState(viewModel) { state ->
            ViewUtilsK.showBaseLoading(this, state.updateSettingRequest is Loading)
        }
    }

    /**
     * Swipe-back is turned off, so leaving these screens goes only through back presses, which
     * unwind the fragment back stack.
     */
    override fun canSwipeBack(): Boolean {
        return false
    }
}
