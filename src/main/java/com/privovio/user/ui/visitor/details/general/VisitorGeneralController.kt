/*
 * Builds the row models for a visitor details screen from the visitor held in a mutable property,
 * for an Epoxy-style swipe controller. buildContentModels runs the sections in a fixed order:
 * header, visit times, credentials and reason, check-in details, then contact and creation info,
 * with a closing spacer. Each section gathers its rows in a local list and passes them to
 * addModelsAutoBgDivider, with 16dp spacer models between sections. Most rows appear only when
 * their source field has content. The times and the reason row are always added. The only row that
 * reacts to a tap is the photo row, which reports its path through Callback.
 */
package com.privovio.user.ui.visitor.details.general

import android.content.Context
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.VisitorUtils
import com.privovio.data.models.visitor.Visitor
import com.privovio.user.R

/**
 * The visitor must be assigned before models are built, and the context resolves every title
 * string and the time format.
 */
class VisitorGeneralController(val context: Context,
                               private val uniFiScopesValidator: UniFiScopesValidator
) : AccessMultiStatusSwipeController() {
    /**
     * While this is null, buildContentModels adds no models at all.
     */
    var visitor: Visitor? = null
    /**
     * Optional listener; when it is null, taps on the photo row do nothing.
     */
    var callback: Callback? = null

    /**
     * Adds a fixed 16dp top gap and then the header model for the visitor; the header gets a click
     * listener that does nothing.
     */
    private fun showHeadInfo(visitor: Visitor) {
        val spaceModel = SpaceModel_()
        spaceModel.id("head top")
        spaceModel.height(16.dp)
        add(spaceModel)
        val headerModel = VisitorHeaderModel_()
        headerModel.id("header")
        headerModel.visitor(visitor)
        headerModel.clickListener { }
        add(headerModel)
    }

    /**
     * Adds the phone, email, company and remarks rows, each only when not blank, and the creation
     * time only when it is positive.
     */
    private fun showBaseInfo(visitor: Visitor) {
        val models = mutableListOf<InfoRoundModel_>()

        if (visitor.mobilePhone.isNotBlank()) {
            val phoneModel = InfoRoundModel_()
            phoneModel.id("Phone")
            phoneModel.title(context.getString(R.string.visitor_add_phone))
            phoneModel.info(visitor.mobilePhone)
            phoneModel.showArrow(false)
            models.add(phoneModel)
        }

        if (visitor.email.isNotBlank()) {
            val emailModel = InfoRoundModel_()
            emailModel.id("Email")
            emailModel.title(context.getString(R.string.visitor_add_email))
            emailModel.info(visitor.email)
            emailModel.showArrow(false)
            models.add(emailModel)
        }

        if (visitor.visitorCompany.isNotBlank()) {
            val companyModel = InfoRoundModel_()
            companyModel.id("Company")
            companyModel.title(context.getString(R.string.visitor_add_company))
            companyModel.info(visitor.visitorCompany)
            companyModel.showArrow(false)
            models.add(companyModel)
        }
        if (visitor.remarks.isNotBlank()) {
            val remarksModel = InfoRoundModel_()
            remarksModel.id("Remarks")
            remarksModel.title(context.getString(R.string.visitor_add_remarks))
            remarksModel.info(visitor.remarks)
            remarksModel.showArrow(false)
            models.add(remarksModel)
        }

        // A null createTime becomes 0 and so gets no row; the value is in seconds, as getTimeInfo
        // expects.
        val checkedInTime = visitor.createTime ?: 0L
        if (checkedInTime > 0L) {
            val checkedInTimeModel = InfoRoundModel_()
            checkedInTimeModel.id("create time")
            checkedInTimeModel.title(context.getString(R.string.uum_created_on))
            checkedInTimeModel.info(getTimeInfo(checkedInTime))
            checkedInTimeModel.showArrow(false)
            models.add(checkedInTimeModel)
        }

        // The spacer depends on there being at least one row, so a visitor with no contact data
        // leaves no empty gap.
        if (models.isNotEmpty()) {
            val spaceModel = SpaceModel_()
            spaceModel.id("base info space")
            spaceModel.height(16.dp)
            add(spaceModel)
        }

        addModelsAutoBgDivider(models)
    }

    /**
     * Unlike the base and check-in sections, this section always adds its leading spacer, because
     * the reason row below is always present.
     */
    private fun showCredentialsInfo(visitor: Visitor) {
        val spaceModel = SpaceModel_()
        spaceModel.id("credentials info space")
        spaceModel.height(16.dp)
        add(spaceModel)
        val models = mutableListOf<InfoRoundModel_>()
        // Drawable ids collect in a fixed order: QR code, NFC, license plate, PIN, fingerprint.
        val credentialsInfo = mutableListOf<Int>()
        visitor.let {
            if (it.hasQrCode == true) credentialsInfo.add(R.drawable.ic_credential_qr_code_24dp)
            if (!it.nfcCards.isNullOrEmpty()) credentialsInfo.add(R.drawable.ic_credential_nfc)
            // License plate and fingerprint icons also depend on what the scopes validator reports
            // as supported, not only on the visitor's data.
            if (uniFiScopesValidator.isSupportVisitorLpr() && !it.licensePlates.isNullOrEmpty()) credentialsInfo.add(R.drawable.ic_credential_license_plate)
            if (!it.pinCode?.pinCodeToken.isNullOrEmpty()) credentialsInfo.add(R.drawable.ic_credential_pin_code)
            if (uniFiScopesValidator.supportFingerprint
                    && !it.fingerprintDataList.isNullOrEmpty()) credentialsInfo.add(R.drawable.ic_credential_fingerprint)
            if (credentialsInfo.isNotEmpty()) {
                val credentials = InfoRoundModel_()
                credentials.id("credentials")
                credentials.titleRes(R.string.uum_credentials_v2)
                credentials.infoResHeight(24F)
                // Icons fill the slots in reverse naming order: the first goes to infoRes4 and the
                // fifth to infoRes0. Any slot with no icon gets null from getOrNull. For example,
                // a visitor with only a QR code and a PIN gets QR in infoRes4, PIN in infoRes3,
                // and null in infoRes2, infoRes and infoRes0.
                credentials.infoRes4(credentialsInfo.getOrNull(0))
                credentials.infoRes3(credentialsInfo.getOrNull(1))
                credentials.infoRes2(credentialsInfo.getOrNull(2))
                credentials.infoRes(credentialsInfo.getOrNull(3))
                credentials.infoRes0(credentialsInfo.getOrNull(4))
                models.add(credentials)
            }
            // The visit reason is mapped in two steps through VisitorUtils: first to a reason
            // value, then to a string resource id that getString resolves.
            val reasonValue = VisitorUtils.fetchVisitorReason(it.visitReason)
            val reasonResId = VisitorUtils.fetchVisitorReasonValue(reasonValue)
            val reasonModel = InfoRoundModel_()
            reasonModel.id("Reason")
            reasonModel.title(context.getString(R.string.visitor_detail_reason))
            reasonModel.showArrow(false)
            reasonModel.info(context.getString(reasonResId))
            models.add(reasonModel)

            // The row appears only when at least one user is listed. With one user the text is the
            // merged first and last name. With more, the count goes through choiceFormat, so 3
            // users format the users string with 3.
            if (it.informUsers?.isNotEmpty() == true) {
                val users = it.informUsers
                val inviteInfo = when {
                    users.isNullOrEmpty() -> context.getString(R.string.uum_none)
                    users.size == 1 -> NameUtils.getMergeName(users[0].firstName, users[0].lastName)
                    else -> context.getString(R.string.uum_size_format_users).choiceFormat(users.size)
                }

                val model = InfoRoundModel_()
                model.id("Person to visit")
                model.title(context.getString(R.string.visitor_edit_inform_users))
                model.info(inviteInfo)
                model.showArrow(false)
                models.add(model)
            }
            addModelsAutoBgDivider(models)
        }
    }

    /**
     * Sections are built in this order, which is also the order they appear on screen. The bottom
     * spacer is added only when a visitor is set.
     */
    override fun buildContentModels() {
        visitor?.let {
            showHeadInfo(it)
            showTimeInfo(it)
            showCredentialsInfo(it)
            showCheckedInInfo(it)
            showBaseInfo(it)
            val spaceModel = SpaceModel_()
            spaceModel.id("space bottom")
            spaceModel.height(16.dp)
            add(spaceModel)
        }
    }

    /**
     * Adds the check-in time when it is positive, the ID card when it is non-empty, and a tappable
     * photo row when there is a photo path.
     */
    private fun showCheckedInInfo(visitor: Visitor) {
        val models = mutableListOf<InfoRoundModel_>()
        val checkedInTime = visitor.checkInAt ?: 0L
        if (checkedInTime > 0L) {
            val checkedInTimeModel = InfoRoundModel_()
            checkedInTimeModel.id("checked in time")
            checkedInTimeModel.title(context.getString(R.string.uum_checked_in))
            checkedInTimeModel.info(getTimeInfo(checkedInTime))
            checkedInTimeModel.showArrow(false)
            models.add(checkedInTimeModel)
        }
        if (!visitor.idCard.isNullOrEmpty()) {
            val idCardModel = InfoRoundModel_()
            idCardModel.id("visit id card")
            idCardModel.title(context.getString(R.string.uum_id_card))
            idCardModel.info(visitor.idCard)
            idCardModel.showArrow(false)
            models.add(idCardModel)
        }
        if (!visitor.photoPath.isNullOrEmpty()) {
            val photoModel = InfoRoundModel_()
            photoModel.id("visit photo")
            photoModel.title(context.getString(R.string.uum_photo))
            photoModel.info(context.getString(R.string.uum_view))
            photoModel.showArrow(true)
            photoModel.clickListener {
                // The visitor is captured at build time, and a null path is sent as an empty
                // string.
                callback?.onViewPhotoClicked(visitor.photoPath ?: "")
            }
            models.add(photoModel)
        }

        // As in the base section, the leading spacer appears only if at least one check-in row was
        // made.
        if (models.isNotEmpty()) {
            val spaceModel = SpaceModel_()
            spaceModel.id("checked in space")
            spaceModel.height(16.dp)
            add(spaceModel)
        }

        addModelsAutoBgDivider(models)
    }

    /**
     * Always adds a spacer and both start and end rows. There is no presence check here, so
     * whatever values the visitor carries are formatted as given.
     */
    private fun showTimeInfo(visitor: Visitor) {
        val spaceModel = SpaceModel_()
        spaceModel.id("time space")
        spaceModel.height(16.dp)
        add(spaceModel)
        val models = mutableListOf<InfoRoundModel_>()
        val startTime = getTimeInfo(visitor.startTime)
        val endTime = getTimeInfo(visitor.endTime)

        val startTimeModel = InfoRoundModel_()
        startTimeModel.id("visit start time")
        startTimeModel.title(context.getString(R.string.uum_start_time))
        startTimeModel.info(startTime)
        startTimeModel.showArrow(false)
        models.add(startTimeModel)

        val endTimeModel = InfoRoundModel_()
        endTimeModel.id("visit end time")
        endTimeModel.title(context.getString(R.string.uum_end_time))
        endTimeModel.info(endTime)
        endTimeModel.showArrow(false)
        models.add(endTimeModel)
        // getTimeInfo multiplies by 1000, so the 1700000000 seconds becomes 1700000000000
        // milliseconds, then formats the time with its time zone in the visitor overview format
        // for this context.
        addModelsAutoBgDivider(models)
    }

    // time is in seconds
    private fun getTimeInfo(time: Long): String = TimeZoneHelper.getTimeWithTimeZone(
        time * 1000,
        DateFormatHelper.getVisitorOverviewTimeFormat(context)
    )

    /**
     * The host implements this to open the visitor photo. The path passed on is the visitor's
     * photoPath.
     */
    interface Callback {
        fun onViewPhotoClicked(path: String)
    }

    /**
     * Every position uses the same swipe layout id, so the base controller looks for the
     * swipeLayout view in each row.
     */
    override fun getSwipeLayoutResourceId(position: Long): Int {
        return R.id.swipeLayout
    }
}
