/*
 * Shows a user's license-plate credentials as a tappable list and sends both adding and editing to
 * a separate edit screen. State comes from the activity view model. Each invalidate either gives
 * the credentials to the Epoxy controller or, when the list is empty, closes the screen. Add and
 * edit are launched with request code 1, and their EXTRA_EDIT_RESULT payload goes back to the view
 * model. On exit, when the argument has no user, the current credentials are returned under that
 * same extra key.
 */
package com.privovio.user.ui.detail.licenseplate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R as BaseBusinessR
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.DeleteItemInfoRoundModel_
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.UserLicensePlateEditArg
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.args
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.databinding.UserFragmentCommonListBinding
import com.privovio.user.inject.UserInjector

class UserLicensePlateActivity : MvRxActivityWithBinding<UserFragmentCommonListBinding>() {
    private val argument: UserLicensePlateArgument by args()
    private val viewModel: UserLicensePlateViewModel by activityViewModel()
    /**
     * Created once with the activity and reused by every invalidate; it is attached to the list in
     * onCreate.
     */
    private val controller = Controller()

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

    override fun createBinding(inflater: LayoutInflater): UserFragmentCommonListBinding =
        UserFragmentCommonListBinding.inflate(inflater)

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun invalidate(binding: UserFragmentCommonListBinding) {
        withState(viewModel) { state ->
            if (state.credentials.isEmpty()) {
                finishWithParam()
            } else {
                controller.credentials = state.credentials
                controller.showContent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.uiToolbarView.let {
            // The toolbar's save button is relabelled as add. It opens the edit route with a null
            // credential plus the full current list. Both this and row taps use request code 1, so
            // one onActivityResult branch handles both.
            it.init(
                getString(R.string.uum_license_plate),
                mode = UiToolbarMode.BackSave, saveBtnText = getString(R.string.uum_add),
                onBackClick = {
                    finishWithParam()
                },
                onSaveBtnClick = {
                    withState(viewModel) { state ->
                        Router.build("/user/license_plate/add")
                            .with(
                                "mavericks:arg", CommonActorEditArg(state.user, UserLicensePlateEditArg(null, state.credentials))
                            )
                            .requestCode(1)
                            .go(this)
                    }
                }
            )
        }
        binding.rvList.withOuterPadding(top = BaseBusinessR.dimen.page_top_space)
        binding.rvList.setController(controller)
        // The callback is assigned after setController; until then it is null, so row clicks call
        // nothing.
        controller.callback = object : Callback {
            override fun onLicensePlateClicked(credential: ICommonUserCredential) {
                // Same route as the add button, but it passes the tapped credential instead of
                // null, together with the current list.
                withState(viewModel) { state ->
                    Router.build("/user/license_plate/add")
                        .with(
                            "mavericks:arg",
                            CommonActorEditArg(state.user, UserLicensePlateEditArg(credential, state.credentials))
                        )
                        .requestCode(1)
                        .go(this@UserLicensePlateActivity)
                }
            }
        }
    }

    private fun finishWithParam() {
        if (argument.user == null) {
            // No user yet: hand the edited credentials back to the caller
            withState(viewModel) { state ->
                setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("EXTRA_EDIT_RESULT", UserLicensePlateEditResult(state.credentials))
                )
                // finish is called inside withState, so the result is built from the same state
                // snapshot right before closing.
                finish()
            }
        } else {
            // With a user present, no result is set, so the caller gets the default cancelled
            // result.
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled; a cancelled add or edit leaves the state
        // unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // result is null when data is missing or lacks the extra, and that null is still
            // passed on to updateLicensePlate.
            val result = data?.getParcelableExtra<UserLicensePlateEditResult>("EXTRA_EDIT_RESULT")
            viewModel.updateLicensePlate(result)
        }
    }

    interface Callback {
        fun onLicensePlateClicked(credential: ICommonUserCredential)
    }

    companion object {}

    private inner class Controller : AccessMultiStatusController() {
        /**
         * Defaults to an empty list, so buildContentModels produces no rows until invalidate
         * assigns real credentials.
         */
        var credentials: List<ICommonUserCredential> by EpoxyModelProperty { listOf() }

        var callback: Callback? = null

        override fun buildContentModels() {
            credentials.mapIndexed { index: Int, credential: ICommonUserCredential ->
                val model = DeleteItemInfoRoundModel_()
                // Ids come from list position, so an id follows the index, not the credential; for
                // example, after the first of three plates is removed, the former second row takes
                // id 0.
                model.id(index)
                model.title(credential.credential)
                model.res(R.drawable.ic_credential_license_plate)
                model.deleteAbleButAlphaEnable(true)
                model.showArrow(true)
                // Each click lambda captures its own credential, so the callback receives the
                // tapped item even though ids are positional.
                model.clickCallback {
                    callback?.onLicensePlateClicked(credential)
                }
                model
            }.let {
                // All rows are added in one call, so dividers and backgrounds are applied across
                // the whole group.
                addModelsAutoBgDivider(it)
            }
        }

    }
}
