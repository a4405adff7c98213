/*
 * Shows the alternative MFA authenticators from the activity-scoped LoginViewModel state inside an
 * MfaBottomSheet parent, and routes taps back into that view model. On view creation it wires the
 * lost-access and recovery buttons, then reads state once to set the sheet title, show or hide the
 * recovery button and inflate one row per listed authenticator. Each row carries its authenticator
 * id in its tag, which the shared click listener reads before opening MfaDetailsFragment. Every
 * navigation step casts parentFragment, so this fragment must be hosted by MfaBottomSheet.
 */
package com.ui.app.ui.login.mfav2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentMfaListBinding
import com.ui.app.databinding.UlpRowMfaAuthenticatorBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.login.LoginErrorListener
import com.ui.app.ui.login.LoginViewModel
import com.ui.app.ui.login.mfav2.MfaAuthenticatorItem
import com.ui.app.ui.login.mfav2.determineIcon
import com.ui.app.ui.login.mfav2.determineSubtitle
import com.ui.app.ui.login.mfav2.determineTitle
import com.ui.app.ui.login.mfav2.sheet.MfaBottomSheet
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.unifi.LoginErrorState
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class MfaListFragment : MvRxFragmentWithBinding<UlpFragmentMfaListBinding>(),
    LoginErrorListener {

    @Inject
    lateinit var appToast: AppToast

    /**
     * Scoped to the activity, so the same LoginViewModel instance is shared with other fragments
     * of that activity.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * Views whose tag is null or not a String are ignored, so neither the view model nor
     * navigation is touched.
     */
    private val clickListener = View.OnClickListener { view ->
        (view.tag as? String)?.let {
            viewModel.onAuthenticatorClicked(it)
            (parentFragment as MfaBottomSheet).openFragment(
                MfaDetailsFragment.create(isOtherAuthenticator = true)
            )
        }
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        UlpFragmentMfaListBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: UlpFragmentMfaListBinding, savedInstanceState: Bundle?) {
        binding.mfaLostAccess.setOnClickListener {
            (parentFragment as MfaBottomSheet).openLostAccess()
        }

        // The recovery path ends on the same details screen as a row tap, also with
        // isOtherAuthenticator set to true.
        binding.mfaUseRecovery.setOnClickListener {
            viewModel.onUseRecoveryClicked()
            (parentFragment as MfaBottomSheet).openFragment(
                MfaDetailsFragment.create(isOtherAuthenticator = true)
            )
        }

        initView()
    }

    private fun initView() {
        // Reads a single state snapshot; since invalidate does nothing, later state changes do not
        // rebuild this list.
        withState(viewModel) {
            (parentFragment as MfaBottomSheet).setTitle(R.string.mfa_title_authenticators_list)

            // The recovery option is offered only when a backup authenticator exists
            val hasBackup = it.otherAuthenticators.any { authenticator ->
                authenticator is TwoFaAuthenticator.Backup
            }
            requireBinding().mfaUseRecovery.isVisible = hasBackup

            // Example: a state holding one Backup and one Unknown authenticator shows the recovery
            // button but leaves the list empty.
            val authenticators = it.otherAuthenticators
                .filter { authenticator ->
                    authenticator !is TwoFaAuthenticator.Unknown
                            && authenticator !is TwoFaAuthenticator.Backup
                }
                .map(::toAuthenticatorItem)
            populateAuthenticators(authenticators)

        }
    }

    private fun toAuthenticatorItem(authenticator: TwoFaAuthenticator) =
        MfaAuthenticatorItem(
            id = authenticator.id,
            title = authenticator.determineTitle(),
            subtitle = authenticator.determineSubtitle(),
            icon = authenticator.determineIcon()
        )

    private fun populateAuthenticators(items: List<MfaAuthenticatorItem>) {
        val authenticatorsList = requireBinding().mfaAuthenticatorsList
        // Clearing first keeps rows from piling up if this runs again on the same binding.
        authenticatorsList.removeAllViews()
        items
            .map { toAuthenticatorView(it, authenticatorsList) }
            .forEach {
                authenticatorsList.addView(it)
            }
    }

    private fun toAuthenticatorView(item: MfaAuthenticatorItem, parent: LinearLayout) =
        UlpRowMfaAuthenticatorBinding.inflate(layoutInflater, parent, false).apply {
            mfaAuthenticatorTitle.setText(item.title)
            mfaAuthenticatorSubtitle.text = item.subtitle
            mfaAuthenticatorIcon.setImageResource(item.icon)
            // The tag is the only link from a row back to its authenticator id.
            mfaAuthenticatorContainer.tag = item.id
            mfaAuthenticatorContainer.setOnClickListener(clickListener)
        }.root

    override fun invalidate(binding: UlpFragmentMfaListBinding) {}

    override fun onLoginError(state: LoginErrorState) {
    }
}
