/*
 * Hosts the touch pass management screen, swapping a management fragment and a player fragment in
 * one container as jump events arrive from the view model scoped to this activity. onCreate
 * subscribes to those events. invalidate redraws a loading animation from view model state unless
 * adoptedByUcs is set. onActivityResult reads what the create and multi-assign screens return,
 * passes it to the view model, and may open an invite dialog for a user with no email.
 */
package com.privovio.identification.ui.touchpass.manager

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.AssignTouchPassArgs
import com.privovio.data.models.user.ApplePassMultiAssignParam
import com.privovio.data.models.user.User
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationNfcManagerActivityLayoutBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.activityViewModel
import com.privovio.log.LoggerManager
import javax.inject.Inject

class TouchPassManagerActivity : ConsoleActivity<IdentificationNfcManagerActivityLayoutBinding>() {

    /**
     * Request codes matched in onActivityResult to tell which launched screen returned; each code
     * decides how the EXTRA_DATA extra is read.
     */
    companion object {
        const val REQUEST_CODE_CREATE = 1005
        const val REQUEST_CODE_MULTI_ASSIGN = 1006
    }

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    private val logger by lazy { LoggerManager.get().getLogger("ui", "TouchPassManagerActivity") }

    private val viewModel: TouchPassManagerViewModel by activityViewModel()

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun createBinding(inflater: LayoutInflater): IdentificationNfcManagerActivityLayoutBinding {
        return IdentificationNfcManagerActivityLayoutBinding.inflate(inflater)
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // uniqueOnly() delivers each distinct jumpEventRequest value once, so re-subscribing (for
        // example after recreation) does not replay a jump that was already applied.
        viewModel.onAsync(TouchPassManagerState::jumpEventRequest, uniqueOnly()) {
            when (it) {
                is TouchPassManagerViewModel.JumpEvent.Main -> {
                    supportFragmentManager.commit {
                        // Zero animation ids switch fragments with no transition.
                        setCustomAnimations(0, 0)
                        val container = R.id.flContent
                        val tagFragment =
                            supportFragmentManager.findFragmentByTag("TouchPassManagerFragment")
                        // Whatever currently sits in flContent is hidden first, whichever branch
                        // follows.
                        supportFragmentManager.findFragmentById(container)?.let {
                            hide(it)
                        }
                        // With no fragment under this tag, every fragment is hidden and a new one
                        // is added with the tag, so later Main events find and reuse it instead of
                        // stacking another instance.
                        if (tagFragment !is TouchPassManagerFragment) {
                            for (fragment in supportFragmentManager.fragments) {
                                hide(fragment)
                            }
                            add(container, TouchPassManagerFragment(), "TouchPassManagerFragment")
                        } else {
                            // Otherwise the tagged fragment is shown and all others hidden; it is
                            // kept rather than recreated, so its own state survives switching back
                            // and forth.
                            for (fragment in supportFragmentManager.fragments) {
                                if (tagFragment == fragment) {
                                    show(fragment)
                                } else {
                                    hide(fragment)
                                }
                            }
                        }
                    }
                }
                is TouchPassManagerViewModel.JumpEvent.Guide -> {
                    // Same pattern as Main, with the player fragment and its own tag; the two tags
                    // must differ so each fragment is looked up on its own.
                    supportFragmentManager.commit {
                        setCustomAnimations(0, 0)
                        val container = R.id.flContent
                        val tagFragment =
                            supportFragmentManager.findFragmentByTag("TouchPassPlayerFragment")
                        supportFragmentManager.findFragmentById(container)?.let {
                            hide(it)
                        }
                        if (tagFragment !is TouchPassPlayerFragment) {
                            for (fragment in supportFragmentManager.fragments) {
                                hide(fragment)
                            }
                            add(container, TouchPassPlayerFragment(), "TouchPassPlayerFragment")
                        } else {
                            for (fragment in supportFragmentManager.fragments) {
                                if (tagFragment == fragment) {
                                    show(fragment)
                                } else {
                                    hide(fragment)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Runs through withState on state changes; when adoptedByUcs is true the loading animation is
     * left as it is.
     */
    override fun invalidate(binding: IdentificationNfcManagerActivityLayoutBinding) = withState(viewModel) {
        if (uniFiScopesValidator.adoptedByUcs) {
            return@withState
        }
        // Example: settingsRequest still loading and showLoading true makes the animation visible;
        // once settings succeed or showLoading turns false, it is cancelled and hidden, but only
        // if it is animating, so a visible idle animation is not touched.
        if (it.settingsRequest !is Success && it.showLoading) {
            binding.lottieAnimationView.visibility = View.VISIBLE
        } else if (binding.lottieAnimationView.isAnimating) {
            binding.lottieAnimationView.cancelAnimation()
            binding.lottieAnimationView.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for both request codes.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_CREATE -> {
                if (data == null) return
                // The pass is added to the list only when the args carry one, while the refresh
                // and settings reload run whenever the args are present.
                data.getParcelableExtra<AssignTouchPassArgs>("EXTRA_DATA")?.let {
                    it.applePass?.let { pass -> viewModel.updateTouchPassList(pass) }
                    viewModel.refresh(false)
                    viewModel.loadSettings()
                }
            }
            REQUEST_CODE_MULTI_ASSIGN -> {
                if (data == null) return
                // Read as a plain Parcelable because this request can return either of two types;
                // the type checks pick the path, and any other type is ignored.
                data.getParcelableExtra<Parcelable>("EXTRA_DATA")?.let {
                    if (it is ApplePassMultiAssignParam) {
                        viewModel.multiAssignPass(it)
                    } else if (it is AssignTouchPassArgs) {
                        viewModel.refresh(false)
                        viewModel.loadSettings()
                        val user = it.user
                        // The invite opens only for a user with an empty email when a pass exists;
                        // the empty-string fallback covers applePass being read again as a
                        // nullable property.
                        if (user != null && user.email.isEmpty() && it.applePass != null) {
                            goInviteUser(it.applePass?.uniqueId ?: "", user)
                        }
                    }
                }
            }
        }
    }

    private fun goInviteUser(touchPassId: String, user: User) {
        // If userService is null, no fragment is built and no dialog appears.
        val fragment = serverHolder.userService?.getUserTouchPassInviteDialogFragment(touchPassId, user)
        fragment?.show(supportFragmentManager, "ApplePassInviteDialogFragment")
    }
}
