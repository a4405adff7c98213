/*
 * Builds the Epoxy model list for the add-user form from the current addUser state and a few
 * display flags, and reports edits and taps through Callback instead of changing addUser itself.
 * Each buildModels pass emits the name, email and optional employee ID and start date rows first.
 * Unless the keep-alive version is active, it then emits the group, credential and policy
 * sections. Those sections are built by a CommonUserController created with the same context and
 * scopes validator; the public getAccess* and addInfoRoundModelGroup methods only forward to it.
 * The host is expected to write changed values back into addUser and the flags so that the next
 * build shows them.
 */
package com.privovio.user.ui.add

import android.content.Context
import android.text.InputType
import android.view.View
import com.airbnb.epoxy.ModelCollector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.AddItemV3Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditCapCharactersModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleNoPaddingModel_
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.validation.rules.EmailOrEmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.EpoxySwipeController
import com.privovio.user.R
import com.privovio.user.ui.controller.CommonUserController
import java.text.DateFormat
import kotlin.properties.Delegates

class AddUserController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) : EpoxySwipeController() {

    /**
     * Every listener calls this with ?., so taps and edits are dropped while it is null, for
     * example after onClear.
     */
    var callback: Callback? = null
    /**
     * Stays true only until the first buildModels pass has emitted the first-name row, so the soft
     * keyboard is requested on that build alone.
     */
    private var isFirstInit = true
    private val commonUserController = CommonUserController(context, uniFiScopesValidator)

    var showMore: Boolean by EpoxyModelProperty { false }

    /**
     * 是否以 Apple Pass 呈现
     */
    var showApplePass:Boolean by EpoxyModelProperty { false }

    var addUser: AddUser by EpoxyModelProperty { AddUser() }

    // rebuilds the models whenever validation is toggled
    var performValidate: Boolean by Delegates.observable(false) { _, _, _ -> requestModelBuild() }
    /**
     * Both flags start on and are turned off for good once the user types in that field, so later
     * rebuilds do not re-apply auto-capitalisation to text the user entered.
     */
    var autoCapitalizeFirstName = true
    var autoCapitalizeLastName = true

    /**
     * Built once when the controller is created, from the year-month-day pattern for this context
     * and the access time zone, and used only for the start date row.
     */
    private val dateFormat: DateFormat = TimeZoneHelper.getAccessTimeZoneFormat(DateFormatHelper.YEAR_MONTH_DAY_DATE_FORMAT.invoke(context))

    private fun setupUserInfo() {

        // Worked case: with performValidate true, firstName "  " and lastName "", both trim to
        // empty, so this is true; if either name has any non-blank character, it is false and no
        // name error is shown.
        val showFirstLastNameRequire =
            performValidate && addUser.firstName.trim().length == 0 && addUser.lastName.trim().length == 0

        ItemEditV2Model_().id("first name")
            .maxCount(30)
            .key(context.getString(R.string.uum_info_first_name))
            .hint(context.getString(R.string.uum_info_first_name_hint))
            .value(addUser.firstName.trim())
            .useError(!showFirstLastNameRequire)
            .textColor(if (showFirstLastNameRequire) R.color.red6 else R.color.text_black_1c1e2d)
            .showSoftInput(isFirstInit)
            .layoutBg(ViewUtilsK.getOuterBGRes(true))
            .userErrorV2(true)
            .showDivider(true)
            .autoCapitalize(autoCapitalizeFirstName)
            .rules(if (performValidate) listOf(MaxLengthRule(30)) else null)
            .onTextChanged { text ->
                autoCapitalizeFirstName = false
                callback?.onFirstNameChange(text.toString())
            }.addTo(this)

        ItemEditV2Model_().id("last name")
            .maxCount(30)
            .key(context.getString(R.string.uum_info_last_name))
            .hint(context.getString(R.string.uum_info_last_name_hint))
            .value(addUser.lastName.trim())
            .useError(!showFirstLastNameRequire)
            .textColor(if (showFirstLastNameRequire) R.color.red6 else R.color.text_black_1c1e2d)
            .layoutBg(ViewUtilsK.getOuterBGRes(false, true))
            .autoCapitalize(autoCapitalizeLastName)
            .userErrorV2(true)
            .showDivider(true)
            .rules(if (performValidate) listOf(MaxLengthRule(30)) else null)
            .onTextChanged { text ->
                autoCapitalizeLastName = false
                callback?.onLastNameChange(text.toString())
            }.addTo(this)

        // One tip covers both name fields, because the rule is that at least one name is needed,
        // not both.
        if (showFirstLastNameRequire) {
            TitleNoPaddingModel_()
                .id("name tip")
                .titleRes(R.string.uum_first_last_name_empty_tip)
                .titleColor(R.color.red6)
                .paddingTop(10.dp)
                .addTo(this)
        }

        SpaceModel_().id("name space")
            .height(with(ViewUtilsK) { 16.toPxInt })
            .addTo(this)

        // The email rule accepts an empty value. Its result is forwarded through
        // onEmailValidateChange so the host can track whether the form may be submitted.
        ItemEditV2Model_().id("email")
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            .key(context.getString(R.string.visitor_add_email))
            .value(addUser.email)
            .layoutBg(ViewUtilsK.getOuterBGRes(true))
            .hint(context.getString(R.string.visitor_add_email_hint))
            .rules(if (performValidate) listOf(EmailOrEmptyRule(context.getString(R.string.uum_invalid_email))) else null)
            .showDivider(true)
            .userErrorV2(true)
            .onTextChanged { text ->
                callback?.onEmailChange(text.toString())
            }.callback(object : ItemEditV2Model.Callback {
                override fun onValidate(success: Boolean) {
                    callback?.onEmailValidateChange(success)
                }
            }).addTo(this)

        // The employee ID and start date rows exist only in the expanded state, which the host
        // controls through showMore.
        if (showMore) {
            ItemEditCapCharactersModel_()
                .id("Employee ID")
                .maxCount(8)
                .key(context.getString(R.string.user_employee_id_tip))
                .value(addUser.employeeNumber)
                .showDivider(true)
                .listener { callback?.onEmployeeChanged(it!!) }
                .addTo(this)
            // A startDateSecond of 0 means no date is set and shows an empty value. Any other
            // value is turned into milliseconds through ViewUtilsK and formatted with dateFormat.
            val start = if (addUser.startDateSecond == 0L) "" else dateFormat.format(
                with(ViewUtilsK) { addUser.startDateSecond.toMillSecond }
            )
            InfoRoundModel_().id("start date")
                .showArrow(true)
                .info(start)
                .title(context.getString(R.string.user_add_start_date))
                .clickListener { callback?.onStartDateClicked(addUser.startDateSecond) }
                .addTo(this)
        }

        AddItemV3Model_()
            .layoutBg(ViewUtilsK.getOuterBGRes(false, true))
            .addTip(
                context.getString(
                    if (showMore) R.string.user_add_show_less else R.string.user_add_show_more
                )
            )
            .clickListener {
                // Sends the opposite of the current state but does not change showMore itself, so
                // the row label only switches after the host assigns the new value.
                callback?.onShowMoreAndLessClicked(showMore.not())
            }.id("show more").addTo(this)
    }

    override fun getSwipeLayoutResourceId(id: Long): Int = R.id.swipeLayout

    override fun buildModels() {

        setupUserInfo()
        // This must come after setupUserInfo. Clearing the flag first would mean the keyboard is
        // never requested.
        isFirstInit = false
        // the keep-alive version shows no groups, access methods or policies
        if(uniFiScopesValidator.isUaKeepAliveVersion()){
            // Returning here leaves only the user info rows and skips the trailing end space as
            // well.
            return
        }

        SpaceModel_().id("group space")
            .height(16.dp)
            .addTo(this)

        addInfoRoundModelGroup(this, null, true, {
            val groupName = if (addUser.userGroups.size > 1) {
                addUser.userGroups.size.toString()
            } else {
                addUser.userGroups.firstOrNull()?.name ?: ""
            }
            getAccessGroupModel(groupName,canEdit = true){
                callback?.onGroupClicked()
            }
        })

        showAccessMethods()

        addInfoRoundModelGroup(this, R.string.uum_resources, true, {
            val policiesName = if (addUser.polices.size > 1) {
                addUser.polices.size.toString()
            } else {
                addUser.polices.firstOrNull()?.showName ?: ""
            }
            getAccessPolicyModel(policiesName,canEdit = true){
                callback?.onPolicyClicked()
            }
        })

        SpaceModel_().id("end space")
            .height(16.dp)
            .addTo(this)

    }

    private fun showAccessMethods(){
        // Whether user asset services are available is passed through, so the credential section
        // can react to it. Each lambda below builds one credential row.
        addInfoRoundModelGroup(this, R.string.uum_credentials_v2, uniFiScopesValidator.isUserAssetsServiceAvailable,
            {
            // This lambda returns null when Apple Pass is not supported or showApplePass is false.
            if(uniFiScopesValidator.isSupportApplePass() && showApplePass){
                getAccessApplePassModel(addUser.applePass?.getStatus(),canEdit = true){
                    // The status is read again when the row is tapped, not when it is built. A
                    // pending pass sends the unassign callback; any other status, including null,
                    // sends onApplePassClicked.
                    if(addUser.applePass?.getStatus() == ApplePassStatus.PENDING_PASS){
                        callback?.onApplePassUnAssignClicked()
                    }else{
                        callback?.onApplePassClicked()
                    }
                }
            }else{  null }
        },{
            getAccessNfcCardModel(cards = addUser.cards, canEdit = true){
                callback?.onNfcClick()
            }
        },
            {
                getAccessFaceUnlockModel(addUser.faceUnlockImageFilePath,canEdit = true){
                    callback?.onFaceUnlockClicked()
                }
            },
            {
                getAccessLPRModel(addUser.credentials,canEdit = true){
                    callback?.onLicensePlateClicked()
                }
            },
            {
                // When pinCode is null, its length is passed as null as well.
                getAccessPinCodeModel(addUser.pinCode, addUser.pinCode?.length,canEdit = true) {
                    callback?.onPinCodeClicked()
                }
            },{
                // Only the first fingerprint ID is passed. It is null when the list is null or
                // empty.
                getAccessFingerprintModel(addUser.fingerprintIds?.firstOrNull(),canEdit = true){
                    callback?.onFingerprintClicked()
                }
            })

    }

    /**
     * Clearing the callback means that listeners still attached to earlier models can no longer
     * reach the host.
     */
    override fun onClear() {
        super.onClear()
        callback = null
    }


    /**
     * Each change method carries the new value for the host to store, because the controller never
     * writes addUser itself.
     */
    interface Callback {
        fun onEmailChange(email: String)
        fun onEmailValidateChange(validate: Boolean)
        fun onFirstNameChange(firstName: String)
        fun onLastNameChange(lastName: String)
        fun onShowMoreAndLessClicked(show: Boolean)
        fun onEmployeeChanged(employeeId: String)
        fun onStartDateClicked(time: Long)
        fun onGroupClicked()
        fun onPolicyClicked()
        fun onNfcClick()
        fun onLicensePlateClicked()
        fun onFaceUnlockClicked()
        fun onPinCodeClicked()
        fun onFingerprintClicked()

        /**
         * apple pass 类型区分
         */
        fun onApplePassClicked()

        /**
         * apple pass 未生成
         */
        fun onApplePassUnAssignClicked()
    }


    /**
     * Forwards to the shared controller. Each initializer configures one InfoRoundModel and may
     * return null.
     */
    fun addInfoRoundModelGroup(
        modelCollector: ModelCollector,
        titleRes: Int?,
        isUserAssetServiceAvailable: Boolean,
        vararg modelInitializers: InfoRoundModelBuilder.() -> InfoRoundModel?
    ){
        commonUserController.addInfoRoundModelGroup(modelCollector,titleRes,isUserAssetServiceAvailable,*modelInitializers)
    }

    /**
     * This and the getAccess* methods below return whatever the shared controller builds for the
     * given state, with canEdit and the click listener passed through unchanged.
     */
    fun getAccessApplePassModel(
        status: ApplePassStatus?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    )=commonUserController.getAccessApplePassModel(status,canEdit,clickListener)

    fun getAccessFaceUnlockModel(
        faceUnlockImageFilePathOrId: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    )=commonUserController.getAccessFaceUnlockModel(faceUnlockImageFilePathOrId,canEdit,clickListener)

    fun getAccessFingerprintModel(
        assetId: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    )=commonUserController.getAccessFingerprintModel(assetId,canEdit,clickListener)

    fun getAccessGroupModel(
        group: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    )=commonUserController.getAccessGroupModel(group,canEdit,clickListener)

    fun getAccessLPRModel(
        credentials: List<ICommonUserCredential>?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    )=commonUserController.getAccessLPRModel(credentials,canEdit,clickListener)

    fun getAccessNfcCardModel(
        cards: List<ICommonUserNfcCard>,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    )=commonUserController.getAccessNfcCardModel(cards,canEdit,clickListener)

    fun getAccessPinCodeModel(
        pinCode:String?,
        pinCodeLength:Int?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    )=commonUserController.getAccessPinCodeModel(pinCode,pinCodeLength,canEdit,clickListener)

    fun getAccessPolicyModel(
        policy: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    )=commonUserController.getAccessPolicyModel(policy,canEdit,clickListener)

    fun getVisitorRequestCheckInModel(
        checked: Boolean,
        canEdit: Boolean,
        checkedChangeListener: (Boolean) -> Unit
    )=commonUserController.getVisitorRequestCheckInModel(checked,canEdit,checkedChangeListener)
}
