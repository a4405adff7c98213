/*
 * Runs a multi-factor sign-in flow: it receives MfaActivityExtras through the companion contract,
 * shows a detail screen for the default authenticator, and returns an MfaResult to the caller. The
 * view model is built from the extras by an injected factory. It emits outputs that open the
 * verify app, push a detail screen or show the authenticator bottom sheet, and a separate
 * mfaResult stream ends the activity with its result. Both subscriptions live from onStart to
 * onStop in one CompositeDisposable. Detail screens go into the bottom sheet while it is added,
 * otherwise onto the activity's back stack, and back or up pops that stack before finishing.
 */
package com.privovio.basebusiness.mfa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.databinding.ActivityMfaBinding
import com.privovio.basebusiness.extensions.assistedViewModel
import com.privovio.basebusiness.inject.BaseInjector
import com.privovio.basebusiness.mfa.MfaViewModel.Output
import com.privovio.basebusiness.mfa.fragments.detail.MfaDetailFragment
import com.privovio.basebusiness.mfa.model.MfaDetailData
import com.privovio.basebusiness.mfa.model.MfaResult
import com.privovio.basebusiness.mfa.sheet.MfaBottomSheet
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.slideInSlideOut
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class MfaActivity : AppCompatActivity() {

    /**
     * Injected in onCreate and read only when viewModel is first built from extras.
     */
    @Inject
    lateinit var factory: MfaViewModel.Factory

    companion object {
        /**
         * Launch and result contract for callers; its keys must match the ones read by extras and
         * written by passResult.
         */
        val contract = object : ActivityResultContract<MfaActivityExtras, MfaResult>() {
            override fun parseResult(resultCode: Int, intent: Intent?): MfaResult {
                // resultCode is ignored, so any finish without an extra.result extra parses as
                // MfaResult.Canceled, for example back with an empty stack.
                return intent?.let { IntentCompat.getParcelableExtra(it, "extra.result", MfaResult::class.java) }
                    ?: MfaResult.Canceled
            }

            override fun createIntent(context: Context, extras: MfaActivityExtras): Intent {
                return Intent(context, MfaActivity::class.java).apply {
                    putExtra("extra.data", extras)
                }
            }
        }
    }

    private lateinit var binding: ActivityMfaBinding

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPressed()
        }
    }

    /**
     * Throws if the activity was started without an extra.data parcel, for example when it is not
     * launched through contract.
     */
    private val extras: MfaActivityExtras by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, "extra.data", MfaActivityExtras::class.java) } ?: throw IllegalStateException(
            "No extras provided"
        )
    }
    private val viewModel: MfaViewModel by assistedViewModel {
        factory.create(extras)
    }

    /**
     * Holds both view model subscriptions between onStart and onStop; clear() leaves it usable for
     * the next onStart.
     */
    private val disposable = CompositeDisposable()
    /**
     * One sheet instance per activity, shown under tag.mfa_sheet, the same tag findBottomSheet
     * looks up.
     */
    private val sheet: MfaBottomSheet by lazy { MfaBottomSheet() }


    /**
     * Pushes onto the activity's back stack so back or up returns to the previous screen.
     */
    private fun openFragment(fragment: Fragment) {
        val fm = supportFragmentManager.beginTransaction()
        fm.slideInSlideOut()
        fm.replace(binding.mfaFragmentContainer.id, fragment)
        fm.addToBackStack(null)
        fm.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so that factory is set before anything can reach viewModel.
        BaseInjector.inject(this)
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding = ActivityMfaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Only on first creation: after recreation the fragment manager restores the tagged
        // detail, and adding it again would put a duplicate on screen. It is not added to the back
        // stack, so backing out of it finishes the activity.
        if (supportFragmentManager.findFragmentByTag("tag.default_detail") == null) {
            supportFragmentManager.beginTransaction().apply {
                val authenticator = extras.defaultAuthenticator
                // True when some authenticator other than the default is neither Unknown nor
                // Backup. For example, the default plus a Backup gives false, and adding a third
                // authenticator of another type with a different id gives true.
                val containsNotSupported = extras.authenticators.any {
                    it.id != extras.defaultAuthenticator.id
                            && it !is TwoFaAuthenticator.Unknown
                            && it !is TwoFaAuthenticator.Backup
                }
                val data = MfaDetailData(authenticator, true, containsNotSupported, false)
                replace(
                    binding.mfaFragmentContainer.id,
                    MfaDetailFragment.newInstance(data),
                    "tag.default_detail"
                )
                commit()
            }
        }
    }

    override fun setTitle(title: Int) {
        // Sends the title to the sheet while it is added; otherwise the activity's own title is
        // set.
        findBottomSheet()?.setTitle(title) ?: super.setTitle(title)
    }

    override fun onStart() {
        subscribeToViewModel()
        super.onStart()
        // Lets the sheet report its dismissal to viewModel; onStop resets it to null so the sheet
        // does not keep the view model after stop.
        sheet.setDismissListener(viewModel)
    }

    override fun onStop() {
        super.onStop()
        disposable.clear()
        sheet.setDismissListener(null)
    }

    private fun subscribeToViewModel() {
        viewModel.outputs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.w(it, "Error handing outputs") },
                onNext = ::handleOutput
            )
            .addTo(disposable)
        viewModel.mfaResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.w(it, "Error handling mfa result") },
                onNext = ::passResult
            )
            .addTo(disposable)
    }

    private fun handleOutput(output: Output) {
        when (output) {
            Output.OpenVerifyApp -> openVerifyApp()
            is Output.OpenDetail -> openDetail(output.data)
            Output.ShowAuthenticators -> sheet.show(supportFragmentManager, "tag.mfa_sheet")
        }
    }

    private fun openDetail(data: MfaDetailData) {
        val fragment = MfaDetailFragment.newInstance(data)
        // Detail goes into the sheet if one is added, else onto the activity's back stack.
        findBottomSheet()?.openFragment(fragment)
            ?: openFragment(fragment)
    }

    private fun passResult(mfaResult: MfaResult) {
        // Uses the key parseResult reads, so the caller receives this result.
        setResult(RESULT_OK, Intent().putExtra("extra.result", mfaResult))
        finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.mfaToolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun openVerifyApp() {
        AppUtils.openApp(
            this,
            "com.ui.uid.authenticator",
            "https://play.google.com/store/apps/details?id=com.ui.uid.authenticator"
        )
    }

    private fun findBottomSheet(): MfaBottomSheet? {
        val fragment = supportFragmentManager.findFragmentByTag("tag.mfa_sheet")
        // isAdded rules out a sheet that carries the tag but is dismissed or not yet attached.
        return if (fragment is MfaBottomSheet && fragment.isAdded) fragment
        else null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves exactly like system back.
            android.R.id.home -> {
                handleBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun handleBackPressed() {
        // Pops only the activity's back stack, not the sheet's; with nothing pushed, finishing
        // without a result gives the caller Canceled.
        val backstackCount = supportFragmentManager.backStackEntryCount
        if (backstackCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
