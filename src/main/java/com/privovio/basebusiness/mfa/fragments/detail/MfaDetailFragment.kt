/*
 * Shows one MFA authenticator's verification screen, built from the MfaDetailData passed in the
 * fragment arguments. The view model is created from that data through the injected factory. On
 * each start it is registered with the shared activity view model under the authenticator id, its
 * state stream is subscribed, and the input and action helpers are attached for the same id. Each
 * emitted State updates the title, subtitle, actions and progress bar, then shows either the code
 * input or a pending-verify image. onStop clears the subscriptions and detaches the helpers, so
 * this wiring only exists between start and stop.
 */
package com.privovio.basebusiness.mfa.fragments.detail

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.privovio.basebusiness.databinding.UlpFragmentMfaDetailBinding
import com.privovio.basebusiness.extensions.assistedViewModel
import com.privovio.basebusiness.extensions.lifecycleBinding
import com.privovio.basebusiness.inject.BaseInjector
import com.privovio.basebusiness.mfa.MfaActivity
import com.privovio.basebusiness.mfa.MfaViewModel
import com.privovio.basebusiness.mfa.determineTitle
import com.privovio.basebusiness.mfa.helpers.MfaActionsHelper
import com.privovio.basebusiness.mfa.helpers.MfaInputHelper
import com.privovio.basebusiness.mfa.model.MfaDetailData

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class MfaDetailFragment : Fragment() {

    @Inject lateinit var factory: MfaDetailViewModel.Factory
    @Inject lateinit var mfaActionsHelper: MfaActionsHelper
    @Inject lateinit var mfaInputHelper: MfaInputHelper

    private val disposable = CompositeDisposable()
    private val activityViewModel by activityViewModels<MfaViewModel>()
    /**
     * Throws IllegalStateException when the arguments are missing; the key must match the one
     * written in newInstance.
     */
    private val detailData by lazy {
        arguments?.let { BundleCompat.getParcelable(it, "extras.detail_data", MfaDetailData::class.java) }
            ?: error("Detail data not passed")
    }
    /**
     * Needs factory injected first, so it must not be read before onCreate.
     */
    private val viewModel by assistedViewModel { factory.create(detailData) }
    private var binding by lifecycleBinding<UlpFragmentMfaDetailBinding>()

    companion object {
        fun newInstance(data: MfaDetailData): MfaDetailFragment {
            return MfaDetailFragment().apply {
                arguments = bundleOf(
                    "extras.detail_data" to data
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory and helpers are set before any later
        // lifecycle step reads them.
        BaseInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return UlpFragmentMfaDetailBinding.inflate(inflater, container, false)
            .apply { binding = this }
            .root
    }

    override fun onStart() {
        super.onStart()
        // Registers the view model before subscribing and attaching helpers, so callbacks routed
        // by authenticator id have a receiver.
        activityViewModel.setDetailListener(detailData.authenticator.id, viewModel)
        subscribeToViewModel()
        mfaInputHelper.attach(binding.mfaInputField, activityViewModel, detailData.authenticator.id)
        mfaActionsHelper.attach(binding.mfaActions, activityViewModel, detailData.authenticator.id)
        (activity as MfaActivity)
            .setTitle(detailData.authenticator.determineTitle())
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() keeps the CompositeDisposable usable, so the next onStart
        // can add a new subscription.
        disposable.clear()
        mfaInputHelper.detach()
        mfaActionsHelper.detach()
    }

    private fun subscribeToViewModel() {
        viewModel.state()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.w(it, "Error handling state") },
                onNext = ::handleState
            )
            .addTo(disposable)
    }

    /**
     * Public so tests can push a State directly without the view model stream.
     */
    @VisibleForTesting
    fun handleState(state: MfaDetailViewModel.State) {
        binding.mfaTitle.text = getString(state.title)
        binding.mfaSubtitle.text = getSubtitleText(state.subtitle)

        mfaActionsHelper.setState(state.actionState)

        binding.mfaProgressBar.isVisible = state.isLoading

        // The two branches switch visibility of the image and the input field in opposite
        // directions, so only one of them shows at a time.
        when (state) {
            is MfaDetailViewModel.State.ShowInput -> showInput(state)
            is MfaDetailViewModel.State.ShowPendingVerify -> showVerify(state)
        }
    }

    private fun showVerify(state: MfaDetailViewModel.State.ShowPendingVerify) {
        binding.mfaVerifyImage.isVisible = true
        binding.mfaInputField.root.isVisible = false
        binding.mfaVerifyImage.setImageResource(state.image)
    }

    private fun showInput(state: MfaDetailViewModel.State.ShowInput) {
        mfaInputHelper.setInputData(
            type = state.inputState.type,
            enableResendAt = state.inputState.enableResendAt
        )
        binding.mfaVerifyImage.isVisible = false
        binding.mfaInputField.root.isVisible = true

        mfaInputHelper.handleLoading(state.isLoading)
        mfaInputHelper.handleError(state.inputState.error)
    }

    private fun getSubtitleText(subtitle: MfaDetailViewModel.Subtitle): Spannable = when (subtitle) {
        is MfaDetailViewModel.Subtitle.String -> SpannableString(
            getString(subtitle.res)
        )
        is MfaDetailViewModel.Subtitle.Spannable -> formatSubtitle(subtitle.res, subtitle.text)
    }

    private fun formatSubtitle(@StringRes res: Int, text: String): SpannableString {
        val formatSubtitle = getString(res)
        val subtitle = String.format(formatSubtitle, text)
        return SpannableString(subtitle).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                subtitle.length - text.length,
                subtitle.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}
