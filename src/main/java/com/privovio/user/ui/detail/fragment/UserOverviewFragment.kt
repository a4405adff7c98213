/*
 * Shows a user's detail overview as a list driven by a shared view model, and handles the avatar,
 * invitation, device-removal and organization-manager actions raised from that list. The
 * controller renders state pushed from invalidate and reports taps through a callback set in
 * onViewCreated. Changing the avatar runs as a chain of activity results: the camera or gallery
 * supplies a picture, UCrop turns it into a square image in cropFile, and the cropped file goes to
 * the view model. The photo and crop file paths are saved with the instance state so the chain can
 * finish after the fragment is recreated.
 */
package com.privovio.user.ui.detail.fragment

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.permissionx.guolindev.PermissionX
import com.privovio.base.ui.SelectDialog2
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.databinding.UumDfRefreshListBinding
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.UserRole
import com.privovio.library.BaseActivity
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.StaffDetailViewState
import com.privovio.user.ui.detail.UserDetailViewModel
import com.privovio.user.ui.detail.invite.InviteStandardDialogFragment
import com.yalantis.ucrop.UCrop
import timber.log.Timber
import java.io.File
import javax.inject.Inject

/**
 * Fragment that connects the user detail view model to UserOverviewController and to the pickers,
 * dialogs and web view it opens.
 */
class UserOverviewFragment :
    MvRxFragmentWithBinding<UumDfRefreshListBinding>() {

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModel
     * reads and changes the same user detail state.
     */
    private val viewModel: UserDetailViewModel by activityViewModel()

    /**
     * Target file the camera writes into; it also becomes the UCrop source after a capture.
     */
    private var photoFile: File? = null
    /**
     * Destination UCrop writes the cropped avatar into, for both the camera and the gallery path.
     */
    private var cropFile: File? = null

    @Inject
    lateinit var scopesValidator: UniFiScopesValidator

    @Inject
    lateinit var userProfileManager: UserProfileManager

    @Inject
    lateinit var controller: UserOverviewController

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var appPreference: AppPreference

    /**
     * Kept so the invite-request subscription can dismiss the dialog once the invitation has been
     * sent.
     */
    var inviteStandardDialogFragment: InviteStandardDialogFragment? = null

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): UumDfRefreshListBinding {
        return UumDfRefreshListBinding.inflate(inflater, container, false)
    }

    /**
     * The camera and crop screens run in other activities, so this fragment may be destroyed
     * meanwhile; saving the paths lets onActivityResult find the same files afterwards.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoFile?.let { outState.putString(KEY_PHOTO_FILE, it.absolutePath) }
        cropFile?.let { outState.putString(KEY_CROP_FILE, it.absolutePath) }
    }

    override fun onViewCreated(binding: UumDfRefreshListBinding, savedInstanceState: Bundle?) {
        // Restores the paths saved in onSaveInstanceState; on a first launch the bundle is null
        // and both files stay null.
        savedInstanceState?.getString(KEY_PHOTO_FILE)?.let { photoFile = File(it) }
        savedInstanceState?.getString(KEY_CROP_FILE)?.let { cropFile = File(it) }
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        with(ViewUtilsK) {
            binding.rvList.withOuterPadding(top = com.privovio.basebusiness.R.dimen.list_top_space_under_tab)
        }
        binding.rvList.overScrollMode = View.OVER_SCROLL_NEVER


        // Gives the controller the current state before loadData, so it has state to work with
        // before the first invalidate.
        withState(viewModel) {
            controller.state = it
        }
        viewModel.loadData()

        controller.callback = object : UserOverviewController.Callback {
            override fun onAvatarClick() {
                withState(viewModel) { state ->
                    val builder = SelectDialog2.Builder(requireContext())
                    builder.addItem(
                        SelectDialog2.SelectItem(text = getString(R.string.user_take_photo), clickListener = View.OnClickListener {
                            getPhotoFile()
                            getCropFile()
                            openAvatarCamera()
                        }),
                        SelectDialog2.Builder.STATE.ACTIVE
                    )
                    builder.addItem(
                        SelectDialog2.SelectItem(text = getString(R.string.user_choose_photo), clickListener = View.OnClickListener {
                            getPhotoFile()
                            getCropFile()
                            dispatchGalleryIntent()
                        }),
                        SelectDialog2.Builder.STATE.ACTIVE
                    )

                    // The remove option appears only when the user has a non-empty avatar, and it
                    // uses the DELETE item style.
                    if (state.user?.getUserAvatar() != null && state.user?.getUserAvatar()?.isNotEmpty() == true) {
                        builder.addItem(
                            SelectDialog2.SelectItem(text = getString(R.string.user_remove_photo), clickListener = View.OnClickListener {
                                viewModel.deleteAvatar()
                            }),
                            SelectDialog2.Builder.STATE.DELETE
                        )
                    }

                    builder.show()
                }
            }

            override fun onSendInviteStandardEmailClicked() {
                // The tag lookup stops repeated taps from stacking a second invite dialog while
                // one is already showing.
                if (childFragmentManager.findFragmentByTag("InviteStandardDialogFragment") == null) {
                    inviteStandardDialogFragment = InviteStandardDialogFragment.create()
                    inviteStandardDialogFragment?.show(
                        childFragmentManager,
                        "InviteStandardDialogFragment"
                    )
                }
            }

            override fun onSendInviteTipClicked() {
                val context = requireContext()
                DialogUtils.showTipsDialog(
                    context,
                    context.getString(R.string.uum_identity_invitation),
                    context.getString(R.string.uum_identity_invitation_tip)
                )
            }

            override fun onRemoveDeviceClicked(hasMultiDevices: Boolean, deviceId: String, deviceName: String) {
                // With several devices the dialog lets the user choose whether to grant the mobile
                // credential; with a single device the confirm action always passes true.
                if(hasMultiDevices){
                    DialogUtils.showRemoveUserInvitedDialog(
                        baseActivity,
                        deviceName,
                        confirmListener = { grantMobileCredential ->
                            viewModel.removeInvitedDevice(deviceId, grantMobileCredential)
                        }
                    )
                } else {
                    DialogUtils.showDialogWithTitleV2(
                        baseActivity,
                        title = baseActivity.getString(R.string.uum_remove_device),
                        tip = baseActivity.getString(R.string.uum_identity_invitation_remove_device_tip, deviceName),
                        bgColor = R.color.uum_action_delete,
                        confirm = getString(R.string.uum_remove),
                        confirmAction = {
                            viewModel.removeInvitedDevice(deviceId, true)
                        })
                }
            }

            override fun onOrganizationManagerClicked() {
                withState(viewModel) { state ->
                    val subdomain = scopesValidator.orgManage?.subdomain ?: ""
                    // Users whose role key matches UserRole.USER open the directory overview page
                    // keyed by userId. Any other role opens the admins page keyed by ssoUuid. Both
                    // use the domain from the organization-management scope.
                    val url = if (state.user?.getUserRole()?.key == UserRole.USER().key) {
                        String.format(
                            "https://%s/admins-list/directory/%s/overview",
                            scopesValidator.orgManage?.domain,
                            state.userId
                        )
                    } else {
                        String.format(
                            "https://%s/admins-list/admins/%s",
                            scopesValidator.orgManage?.domain,
                            state.user?.ssoUuid
                        )
                    }
                    AuthorizedWebViewActivity.open(
                        requireContext(),
                        url = url,
                        title = subdomain
                    )
                }
            }
        }
        // uniqueOnly makes each new async result run its handler once. Both outcomes hide the
        // progress dialog, and success also closes the invite dialog.
        viewModel.asyncSubscribe(
            StaffDetailViewState::userSendInviteRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
                (activity as BaseActivity).hideProgressDialog()
            }, onSuccess = {
                (activity as BaseActivity).hideProgressDialog()
                appToast.showSuccess(getString(R.string.uum_invitations_sent))
                inviteStandardDialogFragment?.dismiss()
            })

        // Only hides the progress dialog, and shows an error toast on failure; a successful fetch
        // reaches the screen through invalidate.
        viewModel.asyncSubscribe(
            StaffDetailViewState::userFetchInviteRequest,
            uniqueOnly(),
            onFail = {
                (activity as BaseActivity).hideProgressDialog()
                appToast.showError(it)
            }, onSuccess = {
                (activity as BaseActivity).hideProgressDialog()
            })
    }

    /**
     * Loading shows the controller's loading view, and Success pushes the new state and refreshes
     * the content. Any other request state leaves the list as it is.
     */
    override fun invalidate(binding: UumDfRefreshListBinding) {
        withState(viewModel) { state ->
            when (state.userInfoRequest) {
                is Loading -> {
                    controller.showLoading()
                }
                is Success -> {
                    controller.state = state
                    controller.showContent(refresh = true)
                }
                else -> {}
            }
        }
    }

    /**
     * Deletes the previous photo file before making a new one in the app's private files
     * directory. The file is named after the milliseconds since boot, so earlier attempts do not
     * pile up.
     */
    private fun getPhotoFile() {
        photoFile?.delete()
        photoFile = File(
            ContextWrapper(requireContext()).filesDir,
            "${SystemClock.elapsedRealtime()}"
        )
    }

    /**
     * Built right after the photo file, so both may get the same timestamp. The .jpg suffix keeps
     * the names apart, for example 123456 and 123456.jpg.
     */
    private fun getCropFile() {
        cropFile?.delete()
        cropFile = File(
            ContextWrapper(requireContext()).filesDir,
            "${SystemClock.elapsedRealtime()}.jpg"
        )
    }

    /**
     * Asks for the camera permission with a reason dialog, and a settings dialog for permanent
     * denial. The capture intent starts only when every requested permission is granted; a denial
     * does nothing further.
     */
    private fun openAvatarCamera() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.uum_rationale_message_permission),
                    getString(R.string.uum_confirm),
                    getString(R.string.uum_cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.uum_rationale_message_permission_always_failed_no_format),
                    getString(R.string.uum_ok),
                    getString(R.string.uum_cancel)
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    dispatchTakePictureIntent()
                }
            }
    }

    /*
     *  Call gallery to pick from gallery
     * */
    private fun dispatchGalleryIntent() {
        // ACTION_GET_CONTENT with an image MIME type lets any app that provides content pick a
        // picture, and the chooser lists those apps for the user.
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, getString(R.string.user_select_picture)), REQUEST_SELECT_IMAGE)
    }

    /*
     *  Call camera to take a photo
     * */
    private fun dispatchTakePictureIntent() {
        // Nothing starts when photoFile is null. FileProvider gives the camera app a content URI,
        // since a plain file path to private storage cannot be shared.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // The camera writes the photo into photoFile through the FileProvider
            photoFile?.let {
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.ui.access.app.picture.fileprovider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results fall through and are ignored, so the avatar stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SELECT_IMAGE -> {
                    Timber.d("UCrop.REQUEST_SELECT_IMAGE data=$data")
                    // The picked image arrives as a URI in data.data and is cropped into cropFile
                    // as a 1:1 image no larger than 480 by 480. Any error while building or
                    // starting the crop is logged rather than thrown.
                    if(data != null) {
                        data.data?.let { uri: Uri ->
                            kotlin.runCatching {
                                UCrop.of(uri, Uri.fromFile(cropFile))
                                    .withAspectRatio(1F, 1F)
                                    .withMaxResultSize(480, 480)
                                    .withOptions(ViewUtilsK.getDefaultUCropOptions(requireContext()))
                                    .getIntent(requireContext()).let { startActivityForResult(it, UCrop.REQUEST_CROP) };
                            }.onFailure {
                                Timber.e("Error REQUEST_SELECT_IMAGE: ${it.stackTraceToString()}")
                            }
                        }
                    }
                }
                // The image is read from photoFile rather than from data, because the camera wrote
                // straight to the EXTRA_OUTPUT URI.
                REQUEST_IMAGE_CAPTURE -> {
                    Timber.d("UCrop.REQUEST_IMAGE_CAPTURE data=$data")
                    runCatching {
                        UCrop.of(Uri.fromFile(photoFile), Uri.fromFile(cropFile))
                            .withAspectRatio(1F, 1F)
                            .withMaxResultSize(480, 480)
                            .withOptions(ViewUtilsK.getDefaultUCropOptions(requireContext()))
                            .getIntent(requireContext()).let { startActivityForResult(it, UCrop.REQUEST_CROP) };
                    }.onFailure {
                        Timber.e("Error starting uCrop after image capture: ${it.stackTraceToString()}")
                    }
                }
                // Returns early when UCrop gives no output URI or the URI has no path. Otherwise
                // the cropped file is passed to updateAvatar.
                UCrop.REQUEST_CROP -> {
                    Timber.d("UCrop.REQUEST_CROP data=$data")
                    if(data != null) {
                        val requestUri = UCrop.getOutput(data) ?: return
                        val file = File(requestUri.path ?: return)
                        Timber.d("requestUri=$requestUri")
                        Timber.d("File=${file.absolutePath}")
                        viewModel.updateAvatar(file)
                    }
                }
            }
        }
    }

    /**
     * The two request codes tell the camera and gallery results apart from each other and from
     * UCrop.REQUEST_CROP in onActivityResult. The keys name the saved file paths.
     */
    companion object {
        private const val REQUEST_SELECT_IMAGE = 1001
        private const val REQUEST_IMAGE_CAPTURE = 1002
        private const val KEY_PHOTO_FILE = "photo_file"
        private const val KEY_CROP_FILE = "crop_file"
    }
}
