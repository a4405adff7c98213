/*
 * Shows a visitor's license plate credentials from the view model in an Epoxy list built by the
 * inner Controller. The toolbar add button and row clicks open the same editor route with request
 * code 1. The editor's result comes back through onActivityResult and goes to the view model's
 * updateLicensePlate. Leaving the page, by pressing back or by the list becoming empty, returns
 * the current credentials as an OK result.
 */
package com.privovio.user.ui.visitor.licenseplate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.privovio.library.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R.dimen
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.DeleteItemInfoRoundModel_
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.UserLicensePlateEditArg
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.databinding.UserFragmentCommonListBinding
import com.privovio.user.inject.UserInjector

/**
 * Comments:
 * Lists a visitor's license plates and opens the editor to add or change one.
 * The edited list is handed back to the caller when the page is left.
 */
class VisitorLicensePlateActivity : MvRxActivityWithBinding<UserFragmentCommonListBinding>() {

    override fun shouldMakeStatusBarIconDark() = ViewUtilsK.isIconDark(this)

    override fun createBinding(inflater: LayoutInflater) = UserFragmentCommonListBinding.inflate(
        inflater
    )

    private val viewModel: VisitorLicensePlateViewModel by activityViewModel()

    /**
     * Created with the activity; onCreate attaches it to the RecyclerView and sets its callback
     * before any state is rendered.
     */
    private val controller = Controller()


    override fun initInjector() = UserInjector.inject(this)

    /**
     * Runs on each state change of the view model. An empty credential list finishes the page at
     * once, including on the first render if the page opened with no plates.
     */
    override fun invalidate(binding: UserFragmentCommonListBinding) = withState(
        viewModel
    ) {
        if (it.credentials.isEmpty()) {
            finishWithParam()
        } else {
            // Assigned before showContent so the content models are built from the latest list.
            controller.credentials = it.credentials
            controller.showContent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.uiToolbarView.init(title = getString(R.string.uum_license_plate),
            saveBtnText = getString(R.string.uum_add),
            mode = UiToolbarMode.BackSave,
            onSaveBtnClick = {
                withState(viewModel) {
                    // Adding passes a null credential plus the full current list; request code 1
                    // is the value onActivityResult checks.
                    Router.build("/visitor/license_plate/add")
                        .with(
                            "mavericks:arg",
                            CommonActorEditArg(it.visitor, UserLicensePlateEditArg(credential = null, credentials = it.credentials))
                        )
                        .requestCode(1)
                        .go(this)
                }
            }, onBackClick = {
                finishWithParam()
            })
        binding.rvList.withOuterPadding(top = dimen.page_top_space)
        binding.rvList.setController(controller)
        controller.callback = object : Callback {
            override fun onLicensePlateClicked(credential: ICommonUserCredential) {
                withState(viewModel) {
                    // Editing passes the tapped credential together with the whole list, through
                    // the same route and request code as adding.
                    Router.build("/visitor/license_plate/add")
                        .with(
                            "mavericks:arg",
                            CommonActorEditArg(
                                it.visitor,
                                UserLicensePlateEditArg(credential = credential, credentials = it.credentials)
                            )
                        )
                        .requestCode(1)
                        .go(this@VisitorLicensePlateActivity)
                }
            }

            override fun onLicensePlateRemove(credential: ICommonUserCredential) {

            }

        }
    }


    /**
     * Uses the key "EXTRA_EDIT_RESULT", the same key onActivityResult reads from the editor, and
     * wraps the current credentials from state.
     */
    private fun finishWithParam() = withState(viewModel) {
        setResult(
            Activity.RESULT_OK, Intent().putExtra(
                "EXTRA_EDIT_RESULT",
                UserLicensePlateEditResult(it.credentials)
            )
        )
        finish()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1 is applied; a cancelled edit leaves state unchanged. If
        // data is null, a null result is passed to updateLicensePlate.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val result = data?.getParcelableExtra<UserLicensePlateEditResult>("EXTRA_EDIT_RESULT")
            viewModel.updateLicensePlate(result)
        }
    }

    /**
     * Lets the Controller forward row taps and delete taps to the activity without holding a
     * direct reference to it.
     */
    interface Callback {
        fun onLicensePlateClicked(credential: ICommonUserCredential)
        fun onLicensePlateRemove(credential: ICommonUserCredential)
    }

    private inner class Controller : AccessMultiStatusController() {

        var callback: Callback? = null

        /**
         * Starts as an empty list until invalidate assigns the view model's credentials.
         */
        var credentials by EpoxyModelProperty<List<ICommonUserCredential>> { listOf() }

        /**
         * Row ids are list positions, so with three plates, removing the first gives the former
         * second row id 0.
         */
        override fun buildContentModels() = addModelsAutoBgDivider(credentials.mapIndexed { index, credential ->
            DeleteItemInfoRoundModel_()
                .id(index)
                .title(credential.credential)
                .res(R.drawable.ic_credential_license_plate)
                .deleteAbleButAlphaEnable(true)
                .showArrow(true)
                .deleteCallback { callback?.onLicensePlateRemove(credential) }
                .clickCallback { callback?.onLicensePlateClicked(credential) }
        })
    }

    companion object
}
