/*
 * Collects feedback text and an optional email and hands both to FeedbackViewModel. It then reacts
 * to two async results in that model's state. A successful post shows a toast and closes the
 * screen, and a failed post shows the error. A successful domain request opens a chooser whose
 * pick is written to AppPreference. invalidate keeps a progress dialog in step with the posting
 * request.
 */
package com.ui.app.ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.api.UlpRepository
import com.ui.app.databinding.UlpActivityFeedbackBinding
import com.ui.app.inject.UlpInjector
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.Domain
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import javax.inject.Inject

class FeedbackActivity : MvRxActivityWithBinding<UlpActivityFeedbackBinding>() {
    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var ulpRepository: UlpRepository

    private val viewModel: FeedbackViewModel by activityViewModel()

    override fun initInjector() = UlpInjector.inject(this)

    override fun createBinding(inflater: LayoutInflater) =
        UlpActivityFeedbackBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnCommit.setOnClickListener {
            // The email is optional. The error shows only when the trimmed email is non-empty and
            // fails isValidEmail, so a blank email goes straight to the view model.
            if (binding.etEmail.text?.trim().isNullOrEmpty().not() && !isValidEmail(binding.etEmail.text?.trim()
                    .toString())
            ) {
                appToast.showError(getString(R.string.uum_invalid_email))
                return@setOnClickListener
            }
            viewModel.onCommitClick(
                binding.etFeedback.text?.trim().toString(),
                binding.etEmail.text?.trim().toString()
            )
        }

        // uniqueOnly() keeps a result that was already handled from being delivered again, so the
        // toast and finish() are not repeated.
        viewModel.asyncSubscribe(
            FeedbackViewState::postFeedbackRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
            },
            onSuccess = {
                appToast.showSuccess(R.string.uum_commit_success)
                finish()
            }
        )
        viewModel.asyncSubscribe(
            FeedbackViewState::domainRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
            },
            onSuccess = { showApiDomainDialog(it) }
        )
    }

    /**
     * 邮箱正则验证
     */
    private fun isValidEmail(email: String): Boolean {
        return Regex(
            "^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,63}$"
        ).matches(email)
    }

    override fun invalidate(binding: UlpActivityFeedbackBinding) = withState(viewModel) {
        // The dialog is shown while the posting request is Loading and hidden in any other state.
        if (it.postFeedbackRequest is Loading || it.postFeedbackRequest is Loading)
            showProgressDialog()
        else
            hideProgressDialog()
    }

    /**
     * "custom" is placed at index 0, so the dialog index which maps to domains[which - 1] for any
     * which of 1 or more.
     */
    private fun showApiDomainDialog(domains: List<Domain>) {
        val items =
            mutableListOf<String>().apply {
                add(0, "custom")
                addAll(domains.map { it.env })
            }

        MaterialDialog.Builder(this)
            .title("API DOMAIN")
            .items(items)
            .itemsCallback { dialog, view, which, text ->
                appPreference.setApiDomain(items[which])
                // The chosen label is first stored as the API domain. Picking "custom" then opens
                // an input prefilled with the stored custom domain, and its third argument rejects
                // empty input.
                if (which == 0) {
                    MaterialDialog.Builder(this)
                        .input(
                            "domain",
                            appPreference.getCustomApiDomain(),
                            false
                        ) { dialog, input -> appPreference.setCustomApiDomain(input.toString()) }
                        .show()
                } else {
                    // Otherwise the matching domain's url is stored. For example, which = 2 stores
                    // domains[1].url.
                    appPreference.setCustomApiDomain(domains[which - 1].url)
                }
            }
            .show()
    }
}
