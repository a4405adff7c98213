/*
 * Turns one AddVisitor held in memory into the Epoxy rows of a visitor-add form. setAddVisitor
 * stores the data and asks the base controller to show content; buildContentModels then emits the
 * sections in a fixed order: names and details, schedule, locations, credentials, bottom space.
 * User input never writes into addVisitor here; every edit or tap is reported through Callback, so
 * changes reach the form only when a new AddVisitor is passed in. Assigning performValidate
 * rebuilds the models with validation rules, red error colours and the empty-name tip. Credential
 * rows, the check-in row and the grouped credential section are built by CommonUserController.
 */
package com.privovio.user.ui.visitor.add.general

import android.content.Context
import android.text.InputType
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.domain.LocationsResourceCase
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.AddItemV3Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.ui.model.InfoRoundModel
import com.privovio.basebusiness.ui.model.ItemEditV2Model
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleNoPaddingModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.VisitorUtils
import com.privovio.basebusiness.validation.rules.EmailOrEmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.data.models.visitor.AddVisitor
import com.privovio.data.models.visitor.VisitorReason
import com.privovio.user.R
import com.privovio.user.ui.controller.CommonUserController
import com.privovio.user.utils.UsersUtils
import kotlin.properties.Delegates

/**
 * Rows are built by buildContentModels through the AccessMultiStatusSwipeController base class,
 * which asks getSwipeLayoutResourceId for each row's swipe layout.
 */
class VisitorAddController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator,
    val locationsResourceCase: LocationsResourceCase
) : AccessMultiStatusSwipeController() {

    /**
     * Built from the same context and validator as this controller; every getAccess*Model wrapper
     * and addInfoRoundModelGroup below simply forwards to it.
     */
    private val commonUserController = CommonUserController(context, uniFiScopesValidator)

    /**
     * Every section reads this, so setAddVisitor must run before the first model build, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var addVisitor: AddVisitor
    /**
     * All rows reach the listener with ?., so events that arrive after onClear has cleared it are
     * silently dropped.
     */
    var callback: Callback? = null

    /**
     * Controls whether phone, email, company and remarks are shown; only the show-more row flips
     * it, and setAddVisitor does not reset it.
     */
    private var showMore = false

    /**
     * Any assignment, even of the same value, triggers requestModelBuild; when true the name
     * check, MaxLengthRule, email rule and red locations placeholder take effect.
     */
    var performValidate: Boolean by Delegates.observable(false) { _, _, _ ->
        requestModelBuild()
    }

    /**
     * Stays true until the first buildContentModels pass finishes, so the soft keyboard is
     * requested for the first-name field only on that first build.
     */
    private var isFirstInit = true

    private fun showBaseInfo() {
        // First Name and Last Name
        val isEmptyName = performValidate && addVisitor.firstName.trim().isEmpty() && addVisitor.lastName.trim().isEmpty()

        // Both name rows show the trimmed value, turn red6 when isEmptyName holds, and get a
        // 50-character MaxLengthRule only while validating.
        add(
            ItemEditV2Model_()
                .id("first name")
                .key(context.getString(R.string.uum_info_first_name))
                .hint(context.getString(R.string.uum_info_first_name_hint))
                .useError(!isEmptyName)
                .textColor(if (isEmptyName) R.color.red6 else R.color.text_black_1c1e2d)
                .value(addVisitor.firstName.trim())
                .showSoftInput(isFirstInit)
                .layoutBg(ViewUtilsK.getOuterBGRes(true))
                .userErrorV2(true)
                .showDivider(true)
                .autoCapitalize(true)
                .rules(if (performValidate) listOf(MaxLengthRule(50)) else null)
                .onTextChanged { callback?.onFirstNameChange(it.toString()) }
        )

        add(
            ItemEditV2Model_()
                .id("last name")
                .key(context.getString(R.string.uum_info_last_name))
                .hint(context.getString(R.string.uum_info_last_name_hint))
                .value(addVisitor.lastName.trim())
                .useError(!isEmptyName)
                .textColor(if (isEmptyName) R.color.red6 else R.color.text_black_1c1e2d)
                .layoutBg(ViewUtilsK.getOuterBGRes(bottom = true))
                .userErrorV2(true)
                .showDivider(true)
                .autoCapitalize(true)
                .rules(if (performValidate) listOf(MaxLengthRule(50)) else null)
                .onTextChanged { callback?.onLastNameChange(it.toString()) }
        )

        // A single red tip under both name fields stands in for a per-field error.
        if (isEmptyName) {
            add(
                TitleNoPaddingModel_()
                    .id("name tip")
                    .titleRes(R.string.uum_first_last_name_empty_tip)
                    .titleColor(R.color.red6)
                    .paddingTop(10.dp)
            )
        }

        // The 16 is converted to pixels through ViewUtilsK's toPxInt extension, unlike the bottom
        // space, which uses dp.
        add(SpaceModel_().id("name space").height(with(ViewUtilsK) { 16.toPxInt }))

        add(
            InfoRoundModel_()
                .id("reason")
                .layoutBg(ViewUtilsK.getOuterBGRes(true))
                .info(context.getString(VisitorUtils.fetchVisitorReasonValue(addVisitor.reason)))
                .showArrow(true)
                .canEdit(true)
                .title(context.getString(R.string.visitor_add_reason))
                .clickListener { callback?.onReasonClicked(addVisitor.reason) }
        )

        add(
            InfoRoundModel_()
                .id("inform employee")
                .title(context.getString(R.string.visitor_edit_inform_users))
                .info(
                    when (val size = addVisitor.users.size) {
                        0 -> ""
                        1 -> addVisitor.users.first().name
                        else -> size.toString()
                    }
                )
                .showArrow(true)
                .canEdit(true)
                .clickListener { callback?.onAddInformUserClicked() }
        )

        // The optional contact fields appear only after the show-more row has been tapped.
        if (showMore) {
            add(
                ItemEditV2Model_()
                    .id("phone")
                    .inputType(InputType.TYPE_CLASS_PHONE)
                    .value(addVisitor.phone)
                    .key(context.getString(R.string.visitor_add_phone))
                    .hint(context.getString(R.string.visitor_add_phone_hint))
                    .showDivider(true)
                    .onTextChanged { callback?.onPhoneChange(it.toString()) }
            )

            // The email rule is attached only while validating; the field's own pass or fail
            // result is forwarded through onEmailValidateChange.
            add(
                ItemEditV2Model_()
                    .id("email")
                    .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    .key(context.getString(R.string.visitor_add_email))
                    .value(addVisitor.email)
                    .hint(context.getString(R.string.visitor_add_email_hint))
                    .rules(
                        if (performValidate) {
                            listOf(EmailOrEmptyRule(context.getString(R.string.uum_invalid_email)))
                        } else {
                            null
                        }
                    )
                    .showDivider(true)
                    .userErrorV2(true)
                    .onTextChanged { callback?.onEmailChange(it.toString()) }
                    .callback(
                        object : ItemEditV2Model.Callback {
                            override fun onValidate(validate: Boolean) {
                                callback?.onEmailValidateChange(validate)
                            }
                        }
                    )
            )

            // Company and remarks are not edited inline; tapping only notifies the callback.
            add(
                InfoRoundModel_()
                    .id("company")
                    .title(context.getString(R.string.visitor_add_company))
                    .info(addVisitor.company)
                    .showArrow(true)
                    .canEdit(true)
                    .clickListener { callback?.onCompanyClicked() }
            )

            add(
                InfoRoundModel_()
                    .id("remarks")
                    .title(context.getString(R.string.visitor_add_remarks))
                    .info(addVisitor.remarks)
                    .showArrow(true)
                    .canEdit(true)
                    .clickListener { callback?.onRemarksClicked() }
            )
        }

        // Sits below the optional block and always closes the rounded group at the bottom; its
        // label switches between show more and show less.
        add(
            AddItemV3Model_()
                .id("show more")
                .layoutBg(ViewUtilsK.getOuterBGRes(bottom = true))
                .addTip(
                    context.getString(
                        if (showMore) R.string.visitor_edit_show_less
                        else R.string.visitor_edit_show_more
                    )
                )
                .clickListener {
                    // Toggled and rebuilt locally without telling the callback, so the expanded
                    // state lives only in this controller.
                    showMore = !showMore
                    requestModelBuild()
                }
        )
    }

    /**
     * Replaces the whole visitor object that later builds read, then calls the base controller's
     * showContent(true).
     */
    fun setAddVisitor(addVisitor: AddVisitor) {
        this.addVisitor = addVisitor
        showContent(true)
    }

    /**
     * Every row resolves to the same swipe layout view id, whatever its model id.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return R.id.swipeLayout
    }

    /**
     * The call order here is the on-screen order of the sections.
     */
    override fun buildContentModels() {
        showBaseInfo()

        showSchedule()

        showLocations()

        showCredentials()

        // Cleared only after showBaseInfo has run, so the keyboard request on first name applies
        // to the first build alone.
        isFirstInit = false

        add(SpaceModel_().id("Bottom").height(16.dp))
    }

    private fun showSchedule() {
        add(SpaceModel_().id("schedule title").height(with(ViewUtilsK) { 16.toPxInt }))

        // A one-time visit shows the period label, and anything else shows the recurring label.
        val text = context.getString(
            if (addVisitor.isOneTimeVisit) R.string.visitor_visit_type_period
            else R.string.visitor_visit_recurring
        )

        add(
            InfoRoundModel_()
                .id("schedule type")
                .title(context.getString(R.string.visitor_visit_details))
                .info(text)
                .layoutBg(ViewUtilsK.getOuterBGRes())
                .showArrow(true)
                .canEdit(true)
                .hideDivider(true)
                .clickListener { callback?.onVisitTypeClick() }
        )
    }

    private fun showCredentials() {
        // Read once so the group header and the QR row state use the same availability value.
        val isUserAssetsServiceAvailable = uniFiScopesValidator.isUserAssetsServiceAvailable
        addInfoRoundModelGroup(
            this,
            R.string.uum_credentials_v2,
            isUserAssetsServiceAvailable,
            {
                // The QR row exists only when the visitor supports QR codes; it reads assigned
                // when hasQrCode is true and blank otherwise, and the lambda returns null if
                // unsupported.
                if (addVisitor.supportQrCode) {
                    val model = InfoRoundModel_()
                    model.id("qr_code")

                    UsersUtils.setCommonState(
                        model,
                        com.privovio.basebusiness.R.drawable.ic_credential_qr_code_24dp,
                        com.privovio.basebusiness.R.string.uum_access_qr_code,
                        if (addVisitor.hasQrCode) {
                            context.getString(R.string.uum_assigned)
                        } else {
                            ""
                        },
                        isUserAssetsServiceAvailable,
                        true,
                        isUserAssetsServiceAvailable.not()
                    )

                    model.clickListener { callback?.onQrCodeClicked() }
                    model
                } else {
                    null
                }
            },
            {
                // The NFC row is always requested and is given the visitor's NFC card list.
                getAccessNfcCardModel(addVisitor.visitorNfcInfos, true) { callback?.onNfcCardClicked() }
            },
            {
                // The licence-plate row is offered only when the scopes validator supports visitor
                // LPR; null credentials become an empty list.
                if (uniFiScopesValidator.isSupportVisitorLpr) {
                    getAccessLPRModel(addVisitor.credentials ?: emptyList(), true) { callback?.onLicensePlateClicked() }
                } else {
                    null
                }
            },
            {
                // The length passed is taken from the pin itself, so a null pin gives a null
                // length.
                getAccessPinCodeModel(addVisitor.pinCode, addVisitor.pinCode?.length, true) { callback?.onPinCodeClicked() }
            },
            {
                // Only the first fingerprint id is passed; a null or empty list gives null.
                getAccessFingerprintModel(addVisitor.fingerprintIds?.firstOrNull(), true) { callback?.onFingerprintClicked() }
            }
        )
    }


    private fun showLocations() {
        add(SpaceModel_().id("location title").height(with(ViewUtilsK) { 16.toPxInt }))

        val locationStr =
            locationsResourceCase.fetchPolicyLocationsTip(
                context,
                addVisitor.accessGroupTypeResources,
                addVisitor.elevatorListTypeResources,
                addVisitor.resourceListTypeResources,
                false,
                false,
            )
        val color: Int
        // An empty summary shows the select-locations prompt, red6 while validating and
        // uum2_text_4 otherwise; a non-empty summary is shown as-is in neutral8.
        val text = if (locationStr.isEmpty()) {
            color = if (performValidate) {
                com.privovio.basebusiness.R.color.red6
            } else {
                com.privovio.basebusiness.R.color.uum2_text_4
            }
            context.getString(R.string.uum_select_visit_locations)
        } else {
            color = com.privovio.basebusiness.R.color.neutral8
            locationStr
        }

        val list = buildList<EpoxyModel<*>> {
            add(
                InfoRoundModel_()
                    .id("location info")
                    .title(context.getString(R.string.uum_accessible_locations))
                    .info(text)
                    .color(color)
                    .showArrow(true)
                    .canEdit(true)
                    .clickListener { callback?.onLocationAddClicked() }
            )

            // The helper may return null, and the check-in row is added only when a model comes
            // back.
            getVisitorRequestCheckInModel(addVisitor.requireCheckIn, canEdit = true, checkedChangeListener = { checked ->
                callback?.onRequestCheckInChanged(checked)
            })?.let { add(it) }
        }

        // Both rows go through addModelsAutoBgDivider together instead of through individual add
        // calls.
        addModelsAutoBgDivider(list)
    }

    /**
     * Runs the base cleanup first, then drops the callback so no row can call into the host
     * afterwards.
     */
    override fun onClear() {
        super.onClear()
        callback = null
    }

    /**
     * Takes a ModelCollector so callers such as showCredentials can pass this controller; each
     * initializer builds one optional row or returns null.
     */
    fun addInfoRoundModelGroup(
        modelCollector: ModelCollector,
        titleRes: Int?,
        isUserAssetServiceAvailable: Boolean,
        vararg modelInitializers: InfoRoundModelBuilder.() -> InfoRoundModel?,
    ) {
        commonUserController.addInfoRoundModelGroup(
            modelCollector,
            titleRes,
            isUserAssetServiceAvailable,
            *modelInitializers
        )
    }

    /**
     * This and the getAccess*Model functions below add no logic of their own; each returns
     * whatever the matching CommonUserController method builds.
     */
    fun getAccessApplePassModel(
        status: ApplePassStatus?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ) = commonUserController.getAccessApplePassModel(status, canEdit, clickListener)

    fun getAccessFaceUnlockModel(
        faceUnlockImageFilePathOrId: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ) = commonUserController.getAccessFaceUnlockModel(faceUnlockImageFilePathOrId, canEdit, clickListener)

    fun getAccessFingerprintModel(
        assetId: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ) = commonUserController.getAccessFingerprintModel(assetId, canEdit, clickListener)

    fun getAccessGroupModel(
        group: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ) = commonUserController.getAccessGroupModel(group, canEdit, clickListener)

    fun getAccessLPRModel(
        credentials: List<ICommonUserCredential>?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ) = commonUserController.getAccessLPRModel(credentials, canEdit, clickListener)

    fun getAccessNfcCardModel(
        cards: List<ICommonUserNfcCard>,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ) = commonUserController.getAccessNfcCardModel(cards, canEdit, clickListener)

    fun getAccessPinCodeModel(
        pinCode: String?,
        pinCodeLength: Int?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ) = commonUserController.getAccessPinCodeModel(pinCode, pinCodeLength, canEdit, clickListener)

    fun getAccessPolicyModel(
        policy: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ) = commonUserController.getAccessPolicyModel(policy, canEdit, clickListener)

    /**
     * The listener receives the new checked state, which showLocations forwards to
     * onRequestCheckInChanged.
     */
    fun getVisitorRequestCheckInModel(
        checked: Boolean,
        canEdit: Boolean,
        checkedChangeListener: (Boolean) -> Unit,
    ) = commonUserController.getVisitorRequestCheckInModel(checked, canEdit, checkedChangeListener)

    /**
     * Events the form emits; none of them change addVisitor inside this controller.
     */
    interface Callback {
        fun onFirstNameChange(firstName: String)
        fun onLastNameChange(lastName: String)

        fun onReasonClicked(reason: VisitorReason?)

        fun onAddInformUserClicked()

        fun onPhoneChange(phone: String)
        // Carries the email rule's result, which is separate from the raw text sent through
        // onEmailChange.
        fun onEmailValidateChange(validate: Boolean)
        fun onEmailChange(email: String)
        fun onCompanyClicked()
        fun onRemarksClicked()

        fun onVisitTypeClick()

        fun onQrCodeClicked()
        fun onNfcCardClicked()
        fun onLicensePlateClicked()
        fun onPinCodeClicked()
        fun onFingerprintClicked()
        fun onRequestCheckInChanged(checked: Boolean)

        fun onLocationAddClicked()
    }
}
