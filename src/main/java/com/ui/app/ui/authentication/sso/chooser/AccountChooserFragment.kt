/*
 * Shows a Compose account chooser and passes its view model's events to the activity. Injection in
 * onCreate fills the factory and helper that the lazily built view model needs. Events are
 * observed on the main thread only between onStart and onStop, and each one becomes a Host call.
 */
package com.ui.app.ui.authentication.sso.chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.ui.app.inject.UlpInjector
import com.ui.sso.auth.UiAuth
import com.privovio.basebusiness.extensions.assistedViewModel
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.basebusiness.unifi.account.SharedAccountHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class AccountChooserFragment : Fragment() {

    @Inject lateinit var sharedAccountHelper: SharedAccountHelper

    @Inject lateinit var viewModelFactory: AccountChooserViewModelImpl.Factory

    /**
     * Built on first access through the assisted factory, so it must not be touched before
     * injection in onCreate fills both lateinit fields.
     */
    private val viewModel by assistedViewModel {
        viewModelFactory.create(sharedAccountHelper)
    }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because its Compose content reads viewModel.
        UlpInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        AccessTheme {
            AccountChooserScreen(viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribed on each start, so events reach handleEvent only while the fragment is
        // started.
        viewModel.events()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.w(it, "Error handling events") },
                onNext = ::handleEvent,
            )
            .addTo(disposables)
    }

    override fun onStop() {
        // clear() rather than dispose() keeps the container reusable for the next onStart
        // subscription.
        disposables.clear()
        super.onStop()
    }

    private fun handleEvent(event: AccountChooserViewModelImpl.Event) {
        when (event) {
            is AccountChooserViewModelImpl.Event.OpenLoginScreen ->
                (activity as? Host)?.onSsoRequired(event.forceAuth)

            is AccountChooserViewModelImpl.Event.SharedAccountSelected ->
                (activity as? Host)?.onSharedAccountSelected(event.auth, event.forceAuthOnError)
        }
    }

    interface Host {
        fun onSsoRequired(forceAuth: Boolean)

        fun onSharedAccountSelected(auth: UiAuth, forceAuth: Boolean)
    }

    companion object
}
