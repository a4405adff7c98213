/*
 * Switches between an enable layout and a welcome layout based on the state of the activity-scoped
 * WelcomeStandardViewModel, and opens the identity standard app through a user link. refreshLayout
 * chooses the layout from enableStandardRequest. It runs each time the fragment becomes visible
 * and after that request succeeds, while a failure shows an error and closes the activity. The
 * action button opens the app when a link is known; otherwise it calls openStandard and lets a
 * subscription open the app once the link arrives. invalidate mirrors the link request's loading
 * state in a progress dialog.
 */
package com.ui.app.ui.main.identity.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentIdentityStandardBinding
import com.ui.app.inject.UlpInjector
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class WelcomeStandardFragment : MvRxFragmentWithBinding<UlpFragmentIdentityStandardBinding>() {

    private val viewModel: WelcomeStandardViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentIdentityStandardBinding {
        setHasOptionsMenu(true)
        return UlpFragmentIdentityStandardBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun invalidate(binding: UlpFragmentIdentityStandardBinding) {
        withState(viewModel) {
            // Both flags are needed, and every other state, including Success and Fail, hides the
            // dialog.
            if (it.showLinkLoading && it.userLinkRequest is Loading) {
                baseActivity.showProgressDialog()
            } else {
                baseActivity.hideProgressDialog()
            }
        }
    }

    override fun onViewCreated(binding: UlpFragmentIdentityStandardBinding, savedInstanceState: Bundle?) {
        initClickListener()
        initViewModelSubscribe()
    }

    private fun initViewModelSubscribe() {
        // With uniqueOnly, the block fires only when the pair changes: a click before the link
        // loads emits (true, null), then (true, link) opens the app.
        viewModel.selectSubscribe(
            WelcomeStandardViewState::isOpenStandardClicked,
            WelcomeStandardViewState::userLink,
            uniqueOnly(),
        ) { openClicked, userLink ->
            if (openClicked) {
                withState(viewModel) {
                    if (userLink.isNullOrEmpty()) {
                        // An empty link after a click only reports a failed load; while the
                        // request is still loading, this waits for the next emission.
                        if (it.userLinkRequest is Fail) {
                            appToast.showError(it.userLinkRequest.error)
                        }
                    } else {
                        AppUtils.openIdentityStandardApp(baseActivity, userLink)
                    }
                }
            }
        }

        // A failed enable request is fatal here: the error is shown and the activity finishes.
        viewModel.asyncSubscribe(WelcomeStandardViewState::enableStandardRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
            activity?.finish()
        }) {
            refreshLayout()
        }

        // Link errors are only shown once the user has asked to open the app
        viewModel.asyncSubscribe(WelcomeStandardViewState::userLinkRequest, uniqueOnly(), onFail = { error ->
            withState(viewModel) {
                if (it.isOpenStandardClicked) {
                    appToast.showError(error)
                }
            }
        }) {

        }
    }

    /**
     * Runs on each return to the screen, so the installed check in showWelcomeLayout is redone.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        refreshLayout()
    }

    private fun refreshLayout() {
        withState(viewModel) {
            // Uninitialized, Loading and Fail all show the enable layout.
            if (it.enableStandardRequest is Success) {
                showWelcomeLayout()
            } else {
                showEnableLayout()
            }
        }
    }

    private fun initClickListener() {
        requireBinding().ivClose.setOnClickListener {
            baseActivity.finish()
        }
        requireBinding().welcomeLayout.tvAction.setOnClickListener {
            withState(viewModel) {
                // Without a link, viewModel.openStandard runs, and the selectSubscribe above opens
                // the app once the state holds both the click flag and a link.
                if (it.userLink.isNullOrEmpty()) {
                    viewModel.openStandard()
                } else {
                    // orEmpty only satisfies the nullable type, since this branch already has a
                    // non-empty link.
                    AppUtils.openIdentityStandardApp(baseActivity, it.userLink.orEmpty())
                }
            }
        }
    }

    private fun showEnableLayout() {
        requireBinding().enableLayout.root.isVisible = true
        requireBinding().welcomeLayout.root.isGone = true
    }

    private fun showWelcomeLayout() {
        requireBinding().enableLayout.root.isGone = true
        requireBinding().welcomeLayout.root.isVisible = true
        // Only the texts depend on installation; the click handler calls openIdentityStandardApp
        // either way.
        if (AppUtils.isIdentityStandardInstall(baseActivity)) {
            requireBinding().welcomeLayout.tvTip.text = getString(R.string.uum_guide_standard_open_tip)
            requireBinding().welcomeLayout.tvAction.text = getString(R.string.uum_guide_standard_open_action)
        } else {
            requireBinding().welcomeLayout.tvTip.text = getString(R.string.uum_guide_standard_download_tip)
            requireBinding().welcomeLayout.tvAction.text = getString(R.string.uum_guide_standard_download_action)
        }
    }
}
