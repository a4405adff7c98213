/*
 * Hosts the NFC card management flow in one content container and swaps between list, select,
 * register and register-result fragments as the view model's async requests resolve. In onCreate,
 * the activity subscribes to jump events, the card fetch, card registration, scan clicks and
 * device updates. The page-changing results go through refreshPage, which uses lastPage to avoid
 * reloading the page already shown; back navigation resets lastPage. When the pre-register scope
 * is allowed and NFC is on, foreground dispatch runs from onResume to onPause, and tags that
 * arrive while the register dialog is open are read and sent to the view model.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.identification.ui.nfcmanager

import com.airbnb.mvrx.InternalMavericksApi
import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.events.ShowDeviceTabEvent
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.NfcAddArgs
import com.privovio.identification.databinding.IdentificationNfcManagerActivityLayoutBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.nfcmanager.choose.NfcCardSelectFragment
import com.privovio.identification.ui.nfcmanager.list.NfcCardListFragment
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterFragment
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterResultFragment
import com.privovio.identification.ui.nfcmanager.register.NfcPermissionFragment
import com.privovio.identification.ui.nfcmanager.register.RegisterCardDialog
import com.privovio.identification.ui.nfcmanager.register.RegisterNfcUtils
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.library.mvrx.argsOrNull
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class NfcCardManagerActivity : ConsoleActivity<IdentificationNfcManagerActivityLayoutBinding>() {

    // Activity-scoped view model; every state change invalidates the view
    private val viewModel: NfcCardManagerViewModel by lifecycleAwareLazy(this) {
        // The provider is keyed by the view model class name within this activity's context, with
        // the activity args supplied through _activityArgsProvider.
        MavericksViewModelProvider.get(
            NfcCardManagerViewModel::class.java,
            NfcCardManagerViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            NfcCardManagerViewModel::class.java.name
        ).apply {
            onEach {
                postInvalidate()
            }
        }
    }
    private val logger: Logger by lazy {
        LoggerManager.get().getLogger("ui", "NfcCardManagerActivity")
    }
    private val registerNfcUtils by lazy {
        RegisterNfcUtils()
    }
    /**
     * It is expected to be set by the injection in initInjector before onResume, onPause or
     * onNewIntent read it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * This is nullable, so every use goes through a safe call, and a null value flows into the
     * page args unchanged.
     */
    private val args: NfcAddArgs? by argsOrNull()
    /**
     * This starts as NONE, so the first refreshPage call always loads a fragment.
     */
    private var lastPage: PageType = PageType.NONE
    /**
     * Only showRegisterNfcCardDialog assigns this, and it is never cleared on dismiss, which is
     * why onNewIntent checks isShowing rather than null.
     */
    private var registerCardDialog: RegisterCardDialog? = null

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun createBinding(inflater: LayoutInflater): IdentificationNfcManagerActivityLayoutBinding {
        return IdentificationNfcManagerActivityLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uniqueOnly makes each distinct jump event value trigger navigation once, instead of
        // replaying on every state emission.
        viewModel.onAsync(NfcCardManagerViewState::jumpEventRequest, uniqueOnly(), onSuccess = {
            when (it) {
                is JumpEvent.ToNfcCardList -> {
                    // When popTo is set, the card list is reloaded before its page is shown.
                    if (it.popTo) {
                        viewModel.refresh(true)
                    }
                    refreshPage(
                        NfcManagerPageArgs(
                            PageType.NFC_CARD_LIST_PAGE,
                            args
                        )
                    )
                }
                is JumpEvent.ToNfcCardRegister -> {
                    refreshPage(
                        NfcManagerPageArgs(
                            PageType.NFC_CARD_REGISTER_PAGE,
                            args
                        )
                    )
                }
                is JumpEvent.ToNfcCardSelect -> {
                    refreshPage(
                        NfcManagerPageArgs(
                            PageType.NFC_CARD_SELECT_PAGE,
                            args
                        )
                    )
                }
                is JumpEvent.ToNfcCardRegisterResult -> {
                    // The dialog's result view is only used for phone-tap registration, so reader
                    // registrations skip it.
                    if (!it.isRegisterByReader) {
                        registerCardDialog?.showResultView()
                    }
                    // A reader registration outside card inventory marks the args as coming from
                    // card inventory. For example, isFromCardInventory false and
                    // isRegisterByReader true gives a copy with isFrom set; null args stay null.
                    val newArgs =
                        if (args?.isFromCardInventory != true && it.isRegisterByReader) {
                            args?.copy(isFrom = "FROM_CARD_INVENTORY")
                        } else {
                            args
                        }
                    refreshPage(
                        NfcManagerPageArgs(
                            PageType.NFC_CARD_REGISTER_RESULT_PAGE,
                            newArgs,
                            it.nfcCard
                        )
                    )
                }
            }
        })
        // On failure the loading animation is hidden and the list page is shown as the fallback.
        viewModel.asyncSubscribe(NfcCardManagerViewState::cardsRequest, uniqueOnly(), onFail = {
            binding.lottieAnimationView.cancelAnimation()
            binding.lottieAnimationView.isVisible = false
            refreshPage(NfcManagerPageArgs(PageType.NFC_CARD_LIST_PAGE, args))
        }, onSuccess = {
            binding.lottieAnimationView.cancelAnimation()
            binding.lottieAnimationView.isVisible = false
            if (topFragment != null && !it.data.isNullOrEmpty()) {
                // If a fragment is already shown and the fetch returned cards, the current page is
                // kept.
                return@asyncSubscribe
            }
            withState(viewModel) { state ->
                if (!args?.cards.isNullOrEmpty()) {
                    // Cards passed in through args already opened the list page at the end of
                    // onCreate.
                    return@withState
                }
                // Card inventory (real or fake) leads to the list, no unbound cards leads to
                // register, and otherwise the select page opens. The new page uses state.args, not
                // the activity's args.
                refreshPage(
                    NfcManagerPageArgs(
                        if (args?.isFromCardInventory == true || state.fakeCardInventoryIn)
                            PageType.NFC_CARD_LIST_PAGE
                        else if (!state.hasUnboundCards)
                            PageType.NFC_CARD_REGISTER_PAGE
                        else
                            PageType.NFC_CARD_SELECT_PAGE,
                        state.args
                    )
                )
            }
        })
        // Failures are ignored here. On success the new card is passed to the result page and the
        // dialog switches to its result view.
        viewModel.asyncSubscribe(NfcCardManagerViewState::registerNfcCardRequest, uniqueOnly(), onFail = {

        }, onSuccess = {
            registerCardDialog?.showResultView()
            refreshPage(
                NfcManagerPageArgs(
                    PageType.NFC_CARD_REGISTER_RESULT_PAGE,
                    args,
                    newNfcCard = it
                )
            )
        })
        // runOnUiThread runs the dialog code directly when already on the main thread and posts it
        // otherwise.
        viewModel.asyncSubscribe(NfcCardManagerViewState::scanRegisterClickedRequest, uniqueOnly()) {
            runOnUiThread {
                showRegisterNfcCardDialog()
            }
        }
        // The activity closes itself and posts ShowDeviceTabEvent so EventBus subscribers can
        // switch to the device tab.
        viewModel.asyncSubscribe(NfcCardManagerViewState::updateDevicesRequest, uniqueOnly()) {
            finish()
            EventBus.getDefault().post(ShowDeviceTabEvent())
        }

        // Preloaded cards open the list at once instead of waiting for cardsRequest.
        withState(viewModel) { state ->
            if (!state.args?.cards.isNullOrEmpty()) {
                refreshPage(
                    NfcManagerPageArgs(
                        PageType.NFC_CARD_LIST_PAGE,
                        state.args
                    )
                )
            }
        }
        // The animation stays visible until cardsRequest resolves; both its branches hide it.
        binding.lottieAnimationView.isVisible = true
    }

    override fun onResume() {
        super.onResume()
        // Without the pre-register scope, NFC foreground dispatch is never set up, so onPause and
        // onNewIntent bail out on the same check.
        if (!uniFiScopesValidator.supportPreRegisterCard()) {
            return
        }
        if (registerNfcUtils.isNfcEnabled(this)) {
            registerNfcUtils.register(this)
            registerNfcUtils.startForeGroundDispatch()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!uniFiScopesValidator.supportPreRegisterCard()) {
            return
        }
        // Dispatch is stopped only while NFC is enabled, mirroring the start condition in
        // onResume.
        if (registerNfcUtils.isNfcEnabled(this)) {
            registerNfcUtils.stopForeGroundDispatch()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (!uniFiScopesValidator.supportPreRegisterCard()) {
            return
        }
        // Tags are handled only while the register dialog is open; at any other time they are
        // dropped.
        if (registerCardDialog?.isShowing == true) {
            logger.i("onNewIntent: $intent")
            handleNfc(intent)
        }
    }

    /**
     * Any exception from reading the tag or starting registration is caught and logged as a
     * warning, so a bad tag does not crash the activity. The triple's parts are passed in the
     * order first, third, second.
     */
    private fun handleNfc(intent: Intent) {
        runCatching {
            if (intent.hasExtra(NfcAdapter.EXTRA_TAG)) {
                registerNfcUtils.getCardInfo(intent)?.let {
                    viewModel.registerNfcCard(it.first, it.third, it.second)
                }
            }
        }.onFailure {
            logger.w("handleNfc: ${it.message}")
        }
    }

    private fun showRegisterNfcCardDialog() {
        val adapter = NfcAdapter.getDefaultAdapter(this)
        // When NFC is off, the permission fragment is shown instead of the scan dialog.
        if (!adapter.isEnabled) {
            NfcPermissionFragment().show(supportFragmentManager, "NfcPermissionFragment")
            return
        }
        val dialog = RegisterCardDialog(this)
        dialog.setOnShowListener {
            Timber.d("show register card dialog")
        }
        dialog.setOnDismissListener {
            Timber.d("dismiss register card dialog")
        }
        dialog.show()
        // Each call creates a new dialog and replaces this reference, which later result events
        // and onNewIntent use.
        registerCardDialog = dialog
    }

    private fun refreshPage(args: NfcManagerPageArgs) {
        // This is computed before the duplicate check: the first page loads without a back stack
        // entry, and later pages are added so back returns to the previous one.
        val shouldAddToStack = topFragment != null
        // For example, a list request arriving while the list is shown is ignored.
        if (lastPage == args.pageType) return
        lastPage = args.pageType
        when(args.pageType) {
            PageType.NFC_CARD_SELECT_PAGE -> loadRootFragment(binding.flContent.id, NfcCardSelectFragment.create(args.nfcAddArgs), true, shouldAddToStack)
            PageType.NFC_CARD_REGISTER_PAGE -> loadRootFragment(binding.flContent.id, NfcCardRegisterFragment.create(args.nfcAddArgs), true, shouldAddToStack)
            PageType.NFC_CARD_REGISTER_RESULT_PAGE -> loadRootFragment(binding.flContent.id, NfcCardRegisterResultFragment.create(NfcRegisterResult(args.nfcAddArgs, args.newNfcCard)), true, shouldAddToStack)
            else -> loadRootFragment(binding.flContent.id, NfcCardListFragment.create(args.nfcAddArgs), true, shouldAddToStack)
        }
    }

    override fun onBackPressedSupport() {
        // Resetting this lets the page left behind, or any other page, load again after a pop.
        lastPage = PageType.NONE
        // Back on the result page ends the flow with RESULT_OK instead of popping to the previous
        // page.
        if (topFragment is NfcCardRegisterResultFragment) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * State is read but nothing is rendered here; page changes come only from the subscriptions
     * set up in onCreate.
     */
    override fun invalidate(binding: IdentificationNfcManagerActivityLayoutBinding) {
        withState(viewModel) { state ->

        }
    }
}
