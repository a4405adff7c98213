/*
 * Shows the authenticators a user can choose for MFA inside a parent MfaBottomSheet, rebuilding
 * one row per item each time the view model emits a list. The subscription runs from onStart to
 * onStop, so the list only updates while the fragment is started. Row taps send the item id, kept
 * in the row's tag, to the view model. The recovery link also goes to the view model, and the
 * lost-access link goes to the parent sheet.
 */
package com.privovio.basebusiness.mfa.fragments.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpFragmentMfaListBinding
import com.privovio.basebusiness.databinding.UlpRowMfaAuthenticatorBinding
import com.privovio.basebusiness.extensions.lifecycleBinding
import com.privovio.basebusiness.mfa.MfaViewModel
import com.privovio.basebusiness.mfa.model.MfaAuthenticatorItem
import com.privovio.basebusiness.mfa.sheet.MfaBottomSheet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class MfaListFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares one MfaViewModel instance with the other
     * fragments of that activity.
     */
    private val viewModel: MfaViewModel by activityViewModels()
    private val disposable = CompositeDisposable()
    /**
     * One listener serves every row and reads the authenticator id from the tapped view's tag; a
     * tag that is not a String is ignored.
     */
    private val clickListener = View.OnClickListener { view ->
        (view.tag as? String)?.let {
            viewModel.onAuthenticatorClicked(it)
        }
    }

    private var binding: UlpFragmentMfaListBinding by lifecycleBinding()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = UlpFragmentMfaListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parent must be an MfaBottomSheet, or this cast throws ClassCastException.
        binding.mfaLostAccess.setOnClickListener {
            (parentFragment as MfaBottomSheet).openLostAccess()
        }

        binding.mfaUseRecovery.setOnClickListener {
            viewModel.onUseRecoveryClicked()
        }
    }

    private fun populateAuthenticators(authenticators: List<MfaAuthenticatorItem>) {
        binding.mfaAuthenticatorsList.apply {
            // Old rows are removed first so each emission replaces the list instead of appending
            // to it; an empty list leaves no rows.
            removeAllViews()
            authenticators.map { toAuthenticatorView(it, this) }.forEach { addView(it) }
        }
    }

    private fun toAuthenticatorView(
        item: MfaAuthenticatorItem,
        parent: LinearLayout
    ): View {

        val binding = UlpRowMfaAuthenticatorBinding.inflate(layoutInflater, parent, false)
        binding.apply {
            mfaAuthenticatorTitle.setText(item.title)
            mfaAuthenticatorSubtitle.text = item.subtitle
            mfaAuthenticatorIcon.setImageResource(item.icon)

            // Stored here so the shared clickListener can recover which authenticator was tapped.
            mfaAuthenticatorContainer.tag = item.id
            mfaAuthenticatorContainer.setOnClickListener(clickListener)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (parentFragment as MfaBottomSheet).setTitle(R.string.mfa_title_authenticators_list)

        // Checked once per start, so a later change is only shown after the next onStart.
        if (viewModel.hasRecoveryConfigured) {
            binding.mfaUseRecovery.visibility = View.VISIBLE
        } else {
            binding.mfaUseRecovery.visibility = View.GONE
        }

        // Results are moved to the main thread because populateAuthenticators touches views.
        viewModel
            .authenticators()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = ::populateAuthenticators,
                onError = {
                    Timber.w(it, "Error handling authenticators")
                }
            )
            .addTo(disposable)
    }

    override fun onStop() {
        super.onStop()
        // clear() keeps the container usable, so the next onStart can add a new subscription to
        // it.
        disposable.clear()
    }
}
