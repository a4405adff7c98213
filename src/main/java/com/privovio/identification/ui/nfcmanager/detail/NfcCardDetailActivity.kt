/*
 * Hosts the NFC card detail screen in a single container. It opens the card log page when the view
 * model emits a jump event. It finishes with RESULT_OK once a card delete request succeeds. On any
 * finish, it also sets RESULT_OK if the card held in state differs from the card passed in the
 * arguments.
 */
package com.privovio.identification.ui.nfcmanager.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.data.args.NfcCardArgs
import com.privovio.identification.R
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.argsOrNull
import javax.inject.Inject

class NfcCardDetailActivity : ConsoleActivity<ActivityDfContainerBinding>() {
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator
    private val viewModel: NfcCardDetailViewModel by activityViewModel()
    private val args: NfcCardArgs? by argsOrNull()

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored fragment is already attached, so adding it again would
        // stack a second copy.
        if (findFragment(NfcCardDetailFragment::class.java) == null) {
            loadRootFragment(R.id.container, NfcCardDetailFragment())
        }

        // uniqueOnly delivers each distinct request value once, so the same value redelivered
        // after recreation does not reopen the log page.
        viewModel.onAsync(NfcCardDetailViewState::jumpEventRequest, uniqueOnly(),) {
            when (it) {
                is JumpEvent.LogPageEvent -> openNfcLogPage()
            }
        }

        viewModel.asyncSubscribe(NfcCardDetailViewState::cardDeleteRequest, uniqueOnly()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun finish() {
        // Report a change to the caller when the card differs from the one passed in
        withState(viewModel) {
            val card = it.nfcCard
            // No result is set while state holds no card.
            if (card != null && !card.equalsNfcCard(args?.nfcCard)) {
                setResult(Activity.RESULT_OK)
            }
        }
        super.finish()
    }

    private fun openNfcLogPage() {
        // The tag check keeps a second log page from being pushed when one is already showing, for
        // example on a repeated tap.
        if (supportFragmentManager.findFragmentByTag(Log) !is NfcCardLogFragment) {
            supportFragmentManager.commit {
                slideInSlideOut()
                replace(R.id.container, NfcCardLogFragment(), Log)
                // The back-stack entry lets Back return to the detail fragment instead of closing
                // the activity.
                addToBackStack(Log)
            }
        }
    }

    override fun invalidate(binding: ActivityDfContainerBinding) {
        withState(viewModel) {
        }
    }

    companion object {
        private const val Log = "Log"
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }
}
