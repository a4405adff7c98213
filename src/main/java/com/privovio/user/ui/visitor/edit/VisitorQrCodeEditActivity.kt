/*
 * Lets the user assign, remove or share a visitor's access QR code in an Epoxy-driven edit screen.
 * The list shows one of two states. With hasQrCode set, it shows the assigned code, an optional
 * share row and a remove row. Without it, it shows a single assign row. The starting state is
 * captured in initArgs, and requestSave compares it with the current flag to decide between just
 * finishing and calling the view model. Sharing downloads the code image off the main thread,
 * renders it into a card with the visitor's details, saves that as a file and opens a send
 * chooser.
 */
package com.privovio.user.ui.visitor.edit

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import com.airbnb.epoxy.EpoxyController
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.api.ResourceRepository
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.InfoManageModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.args.VisitorQrCodeEditArg
import com.privovio.data.models.visitor.Visitor
import com.privovio.user.R
import com.privovio.user.databinding.VisitorQrCodeSaveLayoutLightBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.utils.ImageUtils
import com.privovio.user.utils.UsersUtils
import kotlinx.coroutines.flow.update
import java.io.File

class VisitorQrCodeEditActivity : VisitorEditActivity<VisitorQrCodeEditArg>() {

    lateinit var resourceRepository: ResourceRepository
    lateinit var appToast: AppToast
    /**
     * Overwritten in initArgs from the incoming args; it stays fixed afterwards while
     * currentArgs.arg.hasQrCode is toggled by the rows.
     */
    private var originHasQrCode: Boolean = true
    /**
     * Passed to updateTopEditLayout only when the visitor started with a code.
     */
    private var hasQrCodeChange: Boolean = false
    private var showShareItem: Boolean = false
    /**
     * Set just before the chooser opens, so the next onPause hides the progress dialog once and
     * then clears itself.
     */
    private var isShowSharing: Boolean = false

    override fun initArgs() {
        super.initArgs()
        // Captured here so that later changes to the arg flag can be compared against the original
        // state in requestSave.
        originHasQrCode = currentArgs.arg.hasQrCode
        // The share row needs a visitor to download for and an already assigned code; a code
        // assigned on this screen is not shareable.
        showShareItem = currentArgs.actor != null && originHasQrCode
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starting without a code turns the screen into an add flow, so the toolbar title and save
        // button text are swapped.
        if (!originHasQrCode) {
            requireBinding().uiToolbarView.uiState.update {
                it.copy(
                    title = getString(R.string.uum_add_qr_code),
                    saveBtnText = getString(R.string.uum_add)
                )
            }
        }
    }

    override fun initController(): EpoxyController {
        return EditController()
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun requestSave(actor: Visitor) {
        // If the visitor started with a code, then tapping remove and later assign leaves the
        // flags equal, so the screen finishes without a request. Only a real difference calls
        // updateQrCode with the new flag.
        if (originHasQrCode == currentArgs.arg.hasQrCode) {
            finish()
        } else {
            viewModel.updateQrCode(actor, currentArgs.arg.hasQrCode)
        }
    }

    private inner class EditController : CommonEditController() {
        override fun buildModels() {

            if (originHasQrCode) {
                updateTopEditLayout(hasQrCodeChange)
            }
            if (currentArgs.arg.hasQrCode) {
                addModelsAutoBgDivider {
                    val qrCodeItem = InfoRoundModel_()
                    qrCodeItem.id("qr_code")
                    with(UsersUtils) {
                        qrCodeItem.setCommonState(
                            com.privovio.basebusiness.R.drawable.ic_credential_qr_code_24dp,
                            com.privovio.basebusiness.R.string.uum_access_qr_code,
                            getString(R.string.uum_assigned),
                            false,
                            false
                        )
                    }
                    add(qrCodeItem)
                }
                // A 16dp gap separates the assigned-code card from the action rows below it.
                val spaceModel = SpaceModel_()
                spaceModel.id("space")
                spaceModel.height(16.dp)
                add(spaceModel)
                addModelsAutoBgDivider {

                    val shareItem = InfoManageModel_().apply {
                        id("share with visitor")
                        title(getString(R.string.uum_share_qr_code))
                        titleColor(R.color.uiBlue6)
                        clickListener {
                            shareQrCode(currentArgs.actor)
                        }
                    }
                    // The share model is always built but added only when sharing is allowed.
                    if (showShareItem) {
                        add(shareItem)
                    }

                    val removeItem = InfoManageModel_().apply {
                        id("remove")
                        title(getString(R.string.uum_remove))
                        titleColor(R.color.red6)
                        clickListener {
                            // Removal clears the flag and calls saveIgnoreCheck directly instead
                            // of rebuilding the list.
                            currentArgs.arg.hasQrCode = false
                            saveIgnoreCheck()
                        }
                    }
                    add(removeItem)
                }

            } else {
                addModelsAutoBgDivider {
                    val assignItem = InfoManageModel_().apply {
                        id("Assign QR Code to Visitor")
                        title(getString(R.string.uum_assign_qr_code))
                        titleColor(R.color.uiBlue6)
                        clickListener {
                            // Setting the flag and rebuilding switches the list to the assigned
                            // branch. handleOnTextChanges runs only when editing an existing
                            // visitor, not when adding one.
                            currentArgs.arg.hasQrCode = true
                            if (!currentArgs.arg.isAdd) {
                                handleOnTextChanges()
                            }
                            requestModelBuild()
                        }
                    }
                    add(assignItem)
                }
            }

        }


    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        // Returns the final boolean flag under EXTRA_DATA.
        result.putExtra("EXTRA_DATA", (currentArgs.arg.hasQrCode))
    }

    override val showTitle: String get() {
        return getString(R.string.uum_access_qr_code)
    }

    fun shareQrCode(visitor: Visitor?) {
        // A null visitor returns before the progress dialog is shown, so nothing needs hiding.
        if (visitor == null) {
            return
        }
        showProgressDialog()

        val url = "/api/v2/credential/user/${visitor.uniqueId}/download_qrcode"
        // The same uniqueId always yields the same file name; hashCode may be negative, giving
        // names like visit_QRCode_-123.
        val fileName = "visit_QRCode_${visitor.uniqueId.hashCode()}"

        // The download and the bitmap decode run through doOnIO; the subscribe callbacks fill in
        // the inflated layout.
        BusinessUtilsK.doOnIO(resourceRepository.fetchResource(url).map {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }).subscribe({
            val qrCodeView = VisitorQrCodeSaveLayoutLightBinding.inflate(LayoutInflater.from(this))
            qrCodeView.tvName.text = NameUtils.getMergeName(visitor.firstName, visitor.lastName)
            val informUsers = visitor.informUsers
            val informedNamesCount = informUsers?.size ?: 0
            // With three inform users, the first one's name is shown plus ", +2". With one user,
            // the suffix is empty and its view hidden. With none, the name is empty and the whole
            // host row is hidden.
            val informedItemsCount =
                if (informedNamesCount > 1) ", +${informedNamesCount - 1}" else ""
            val informedName = if (!informUsers.isNullOrEmpty()) {
                NameUtils.getMergeName(
                    informUsers[0].firstName,
                    informUsers[0].lastName
                )
            } else {
                ""
            }
            qrCodeView.visitPersonValue.text = informedName
            qrCodeView.visitPersonLayout.visibility =
                if (informedName.isNotEmpty()) View.VISIBLE else View.GONE
            qrCodeView.visitPersonCount.text = informedItemsCount
            qrCodeView.visitPersonCount.visibility =
                if (informedItemsCount.isEmpty()) View.GONE else View.VISIBLE
            val dateFormat =
                DateFormatHelper.getVisitorQrCodeTimeFormat(this, visitor.isOneTimeVisit())
            // Times are multiplied by 1000 before formatting, so seconds such as 1700000000 become
            // 1700000000000 milliseconds.
            val startTime = TimeZoneHelper.getTimeWithTimeZone(visitor.startTime * 1000, dateFormat)
            val endTime = TimeZoneHelper.getTimeWithTimeZone(visitor.endTime * 1000, dateFormat)

            qrCodeView.arrivalValue.text = startTime
            qrCodeView.expirationValue.text = endTime
            qrCodeView.ivCode.setImageBitmap(it)
            // The layout is rendered to a bitmap only after every field is filled. The file is
            // saved under "qrcode" and its path handed to the chooser.
            val bitmap = ImageUtils.createBitmapFromLayout(qrCodeView.root)
            val path = ImageUtils.saveBitmapToLocal(this, bitmap, "qrcode", fileName)
            showShareActivity(path)
        }, {
            // On failure the dialog is hidden here, because the onPause and onActivityResult paths
            // are never reached.
            appToast.showError(it)
            hideProgressDialog()
            it.printStackTrace()
        })
    }

    private fun showShareActivity(path: String) {
        isShowSharing = true
        // A FileProvider content URI lets the receiving app read the locally saved file.
        val imageUri =
            FileProvider.getUriForFile(this, "com.ui.access.app.picture.fileprovider", File(path))!!
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        intent.type = "image/jpeg"
        startActivityForResult(
            Intent.createChooser(intent, "Share to..."),
            SHARE_QR_CODE
        )
    }

    override fun onPause() {
        super.onPause()
        if (isShowSharing) {
            isShowSharing = false
            hideProgressDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the chooser also hides the dialog, covering cases where onPause did not
        // do so.
        if (requestCode == SHARE_QR_CODE) {
            hideProgressDialog()
        }
    }
    companion object {
        private const val SHARE_QR_CODE = 10001
    }

}
