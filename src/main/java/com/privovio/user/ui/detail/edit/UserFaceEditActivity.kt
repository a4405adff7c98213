/*
 * Shows a user's face photo credential with a status row and, when a face ID exists, actions to
 * re-upload or remove it. The Epoxy controller reads currentArgs.arg.faceInfo on each build, so a
 * warning tip, the status text and the action rows all follow its flags. Re-upload opens the
 * face-add route with REQUEST_CODE_ADD_FACE. A successful result then clears shouldReuploadPhoto
 * and rebuilds the models. Remove asks for confirmation first and then calls deleteFace. The whole
 * arg is returned to the caller under "EXTRA_DATA".
 */
package com.privovio.user.ui.detail.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.applyUpOpenTransition
import com.privovio.data.args.UserFaceEditArg
import com.privovio.data.models.user.User
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.ui.detail.face.UserAddFaceParam
import com.privovio.user.utils.UsersUtils

class UserFaceEditActivity : CommonUserEditActivity<UserFaceEditArg>() {

    companion object {
        /**
         * Tags the face-add request so onActivityResult can pick out its result from others.
         */
        private const val REQUEST_CODE_ADD_FACE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireBinding().uiToolbarView.updateMode(UiToolbarMode.Normal)
    }

    override fun initController(): EpoxyController {
        return EditController()
    }

    override fun requestSave(user: User) {

    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // Returns the whole arg, faceInfo included, so the caller sees any reupload flag cleared
        // on this screen.
        result.putExtra("EXTRA_DATA", currentArgs.arg)
    }

    override val showTitle: String get() {
        return getString(R.string.uum_face_photo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored for every request code, so faceInfo stays
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == REQUEST_CODE_ADD_FACE) {
            // shouldReuploadPhoto is cleared on a copy, and a null faceInfo stays null. The rebuild
            // then redraws the tip and rows from the updated faceInfo.
            currentArgs.arg.faceInfo = currentArgs.arg.faceInfo?.copy(shouldReuploadPhoto = false)
            controller.requestModelBuild()
        }
    }

    /**
     * The dialog names the actor, or uses an empty name when the actor or fullName is null.
     * deleteFace runs only from the confirm button.
     */
    private fun showDeleteDialog(faceId: String) {
        val title = getString(R.string.user_face_dialog_remove_title)
        val content = getString(R.string.user_face_dialog_remove_content, originArgs.actor?.fullName.orEmpty())
        val secondButton = getString(R.string.user_face_dialog_remove_remove)
        DialogUtils.showDialogWithTitleV2(
            this,
            title,
            content,
            R.color.uum_action_delete,
            confirm = secondButton,
            confirmAction = {
                viewModel.deleteFace(faceId)
            },
            contentGravity = Gravity.START)
    }

    private inner class EditController : CommonEditActivity<User, UserFaceEditArg, CommonUserEditViewModel>.CommonEditController() {

        /**
         * A null faceInfo counts as false for both checks, so with no faceInfo no tip is shown and
         * the status reads as uploaded.
         */
        private fun shouldReupload() = currentArgs.arg.faceInfo?.shouldReupload() ?: false
        private fun isGeneratingFaceFeature() = currentArgs.arg.faceInfo?.isGeneratingFaceFeature() ?: false

        override fun buildModels() {
            // Read once per build so the tip, the status row and the re-upload row all use the
            // same flags.
            val reupload = shouldReupload()
            val generatingFaceFeature = isGeneratingFaceFeature()
            // The tip appears if either flag is set. If both are true, the waiting-for-credential
            // text is shown, not the re-upload text.
            if (reupload || generatingFaceFeature) {
                addModelsAutoBgDivider {
                    UumTipModel_().apply {
                        id("face upload tip")
                        if (generatingFaceFeature) {
                            tip(getString(R.string.uum_face_waiting_generate_credential_tips))
                        } else {
                            tip(getString(R.string.uum_face_reupload_tip))
                        }
                        tipColor(R.color.neutral10)
                        tipRes(ContextCompat.getDrawable(this@UserFaceEditActivity, R.drawable.icon_orange_warn_v2))
                    }.also { add(it) }
                }
                // A 16dp gap added only together with the tip, which separates it from the status
                // row.
                SpaceModel_().apply {
                    id("face upload tip tip")
                    height(getDp(16))
                }.also { add(it) }
            }

            // The status row is always added. It reads "queued" while the face feature is being
            // generated and "uploaded" otherwise.
            addModelsAutoBgDivider {
                InfoRoundModel_().apply {
                    id("face")
                    UsersUtils.setCommonState(
                        this,
                        R.drawable.ic_credential_faceid,
                        R.string.uum_face_photo,
                        if (isGeneratingFaceFeature()) getString(R.string.uum_face_activation_queued) else getString(R.string.uum_uploaded),
                        false,
                        showArrow = false
                    )
                }.also { add(it) }
            }

            // With no faceId, the build stops here, so the screen shows only the tip and the
            // status row with no actions.
            val faceId = currentArgs.arg.faceInfo?.faceId ?: return

            SpaceModel_().apply {
                id("space remove")
                height(getDp(16))
            }.also { add(it) }

            addModelsAutoBgDivider {
                // The update-photo row is offered only when a re-upload is needed.
                if (reupload) {
                    InfoRoundModel_().apply {
                        id("reupload")
                        title(getString(R.string.uum_update_photo))
                        titleColor(R.color.blue6)
                        // Passes the actor's uniqueId and true to the face-add screen. Its result
                        // returns through onActivityResult with REQUEST_CODE_ADD_FACE.
                        clickListener { view ->
                            Router.build("/user/face_add").applyUpOpenTransition()
                                .with("mavericks:arg", UserAddFaceParam(currentArgs.actor?.uniqueId, true))
                                .requestCode(REQUEST_CODE_ADD_FACE)
                                .go(this@UserFaceEditActivity)
                        }
                    }.also { add(it) }
                }


                // The remove row is always added once a faceId exists, with or without the
                // re-upload row.
                InfoRoundModel_().apply {
                    id("remove")
                    title(getString(R.string.uum_remove))
                    titleColor(R.color.uum_action_delete)
                    clickListener {
                        showDeleteDialog(faceId)
                    }
                }.also { add(it) }
            }
        }
    }
}
