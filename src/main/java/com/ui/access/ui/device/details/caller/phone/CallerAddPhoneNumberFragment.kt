/*
 * Drives a screen for adding or editing one caller phone number or SIP entry, backed by a view
 * model scoped to the host activity. The fragment sets up the list and toolbar once in
 * onViewCreated. Each invalidate then sets the toolbar mode and, depending on the area-code list
 * request, shows loading, error or content through the inner Controller. Controller builds an
 * input row, then a tip or a spacer, and in edit mode a remove row. Validation rules are attached
 * only while performValidate is true: saving sets it, and tapping the flag icon clears it.
 */
package com.ui.access.ui.device.details.caller.phone

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.murgupluoglu.flagkit.FlagKit
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpActivityListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleNoPaddingModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.NameExistRule
import com.privovio.basebusiness.validation.rules.PhoneNumberAndAreaCodeRule
import com.privovio.data.models.device.AreaCode
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import kotlinx.coroutines.flow.update
import java.util.Locale
import kotlin.properties.Delegates

class CallerAddPhoneNumberFragment : MvRxFragmentWithBinding<UlpActivityListWithEditLayoutBinding>() {

    /**
     * Obtained with activityViewModel, so every fragment in the same activity shares this instance
     * and its state.
     */
    private val viewModel: CallerAddPhoneNumberViewModel by activityViewModel()
    /**
     * Lazy because requireContext only works once the fragment is attached; the first access
     * happens in onViewCreated when the adapter is assigned.
     */
    val controller: Controller by lazy { Controller(requireContext()) }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpActivityListWithEditLayoutBinding {
        return UlpActivityListWithEditLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UlpActivityListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            with(ViewUtilsK) {
                withOuterPadding(
                    R.dimen.page_horizontal_space,
                    com.privovio.basebusiness.R.dimen.zero_space
                )
            }
        }

        // State is read only once here, so the title and save-button text depend on isEdit at view
        // creation. Clicking save sets performValidate first, which rebuilds the models with
        // rules, and only then asks the view model to save.
        withState(viewModel) { state ->
            binding.uiToolbarView.init(
                if (state.isEdit) getString(R.string.access_edit_phone_number) else getString(R.string.access_add_phone_number),
                saveBtnText = if (state.isEdit) getString(R.string.uum_save) else getString(R.string.uum_create),
                mode = UiToolbarMode.Edit,
                onBackClick = {
                    baseActivity.finish()
                },
                onCancelBtnClick = {
                    baseActivity.finish()
                },
                onSaveBtnClick = {
                    controller.performValidate = true
                    viewModel.editPhoneNumber()
                })

        }
    }


    /**
     * Runs on every state change and keeps the toolbar mode and the list content in step with the
     * current state.
     */
    override fun invalidate(binding: UlpActivityListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            binding.uiToolbarView.uiState.update {
                it.copy(
                    mode = if (state.isEdit) {
                        if (state.isChange) {
                            UiToolbarMode.Edit
                        } else {
                            UiToolbarMode.Normal
                        }
                    } else {
                        UiToolbarMode.Edit
                    },
                    isSaveBtnEnabled = true,
                )
            }

            val areaCodeState = state.areaCodeHolder
            // The list content depends on the status of the area-code request, not on the phone
            // number itself.
            when (areaCodeState.listHolder.request) {
                is Loading -> {
                    // While loading, the spinner appears only if showLoading is set; otherwise the
                    // current content stays on screen.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    controller.showError()
                }
                is Success -> {
                    // The list and the state are stored before showContent, so the rebuild that
                    // follows reads fresh values.
                    controller.areaCodeList = areaCodeState.listHolder.list
                    controller.state = state
                    controller.showContent(true)

                }
                else -> {
                    // State is not copied here, so a controller whose state was never set builds
                    // no content models.
                    controller.showContent(true)
                }
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // The OK result is set before finishing, so the caller sees RESULT_OK even when the user
        // just goes back.
        baseActivity.setResult(RESULT_OK)
        baseActivity.finish()
        return super.onBackPressedSupport()
    }
    inner class Controller(val context: Context) : AccessMultiStatusController() {
        /**
         * Stays null until the first successful area-code load; buildContentModels returns early
         * while it is null.
         */
        var state: CallerAddPhoneNumberState? = null
        var areaCodeList: List<AreaCode> = emptyList()
        // Rebuilds the models so the validation rules are applied or cleared
        var performValidate: Boolean by Delegates.observable(false) { _, _, _ ->
            requestModelBuild()
        }

        override fun buildContentModels() {

            val state = state ?: return
            val isSip = state.isSip
            // Falls back from the state, to the first loaded area code, to a fixed default. With
            // countryCode null and an empty list, this gives "us", and the line below gives "+1".
            val countryCode = state.countryCode ?: areaCodeList.firstOrNull()?.countryCode ?: "us"
            val areaCode = state.areaCode ?: areaCodeList.firstOrNull()?.areaCode ?: "+1"


            ItemEditV2Model_()
                .id("phone")
                .apply {
                    // SIP entries are free text with the visible-password variation; phone numbers
                    // use the phone keypad. The two flags do not share bits, so adding them gives
                    // the same value as or-ing them.
                    inputType(if (!isSip) InputType.TYPE_CLASS_PHONE else InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT)
                    layoutBg(R.drawable.bg_round_item_not_ripple)
                    // Only phone numbers show a country flag and an area-code prefix.
                    if(!isSip){
                        iconRes(FlagKit.getResId(context, countryCode))
                        key(areaCode)
                    }
                    showDividerH(!isSip)
                    userErrorV2(true)
                    // Until save sets performValidate, the row gets no rules. Numbers equal to the
                    // original number are filtered out, so saving an unchanged edit is not
                    // reported as a duplicate. For example, with names [A, B] and original A, only
                    // B counts as taken.
                    rules(if(performValidate){
                        if (isSip) {
                            listOf(
                                NameExistRule(
                                    nameExists = state.phoneNumbers.map { it.fetchRealName() }
                                        .filter { it != state.orgRealPhoneNumber },
                                    errorMsg = context.getString(R.string.uum_floor_already_exists)
                                ), EmptyRule()
                            )
                        } else {
                            // The country code is uppercased with Locale.ROOT, so "us" becomes
                            // "US" whatever the device locale is.
                            listOf(
                                PhoneNumberAndAreaCodeRule(
                                    countryCode.uppercase(Locale.ROOT),
                                    areaCode,
                                    nameExists =  state.phoneNumbers.map { it.fetchRealName() }
                                        .filter { it != state.orgRealPhoneNumber },
                                    nameExistsErrorMsg = context.getString(R.string.uum_floor_already_exists),
                                    isValidNumberForRegionErrorMsg = context.getString(R.string.uum_invalid_format)
                                )
                            )
                        }
                    }else null)
                    if(isSip){
                       hint(context.getString(R.string.uum_enter_hint))
                    }
                    // A null number shows an empty field rather than text.
                    value(state.phoneNumber ?: "")
                        showDivider(false)
                        gravity(Gravity.START or Gravity.CENTER_VERTICAL)
                        textColor(R.color.blue6)
                        // Each edit is sent with the country code captured in this build, which is
                        // either the resolved fallback or the state value.
                        onTextChanged { text ->
                            viewModel.updatePhoneNumber(
                                text,
                                countryCode = countryCode
                            )

                        }
                    // Tapping the flag asks for the area/country selection and turns validation
                    // off. The observable delegate then rebuilds the models without rules, which
                    // clears any error shown.
                    iconClickListener {
                        viewModel.jumpEventChange(CallerAddPhoneNumberViewModel.JumpEvent.AreaCountry)
                        controller.performValidate = false

                    }
                }.let {
                    add(it)
                }

            // Phone numbers get an explanatory tip under the field; SIP entries get only a 16dp
            // spacer.
            if(!isSip){
                TitleNoPaddingModel_().id("tip")
                    .titleRes(R.string.access_country_area_code_phone_number_tip)
                    .paddingTop(8.dp)
                    .paddingBottom(16.dp)
                    .addTo(this)
            }else{
                SpaceModel_().id("space").height(16.dp).addTo(this)


            }
            // The remove row appears only in edit mode. Deletion runs only after the user confirms
            // in the dialog.
            if (state.isEdit) {
                InfoRoundModel_().apply {
                    id("remove")
                    height(20f)
                    layoutBg(R.drawable.bg_round_item)
                    titleColor(R.color.uum_action_delete)
                    info("")
                    titleRes(R.string.uum_remove)
                    showArrow(false)
                    hideDivider(true)
                    clickListener {
                        // The dialog is attached to the host activity, while its strings come from
                        // the controller's context.
                        DialogUtils.showDialogWithTitleV2(
                            context = baseActivity,
                            title = context.getString(R.string.uum_remove_phone_number),
                            tip = context.getString(R.string.uum_remove_phone_number_content),
                            bgColor = R.color.uum_action_delete,
                            cancelTip = context.getString(R.string.uum_cancel),
                            confirm = context.getString(R.string.uum_remove),
                            confirmAction = {
                                viewModel.deletePhoneNumber()
                                Unit
                            },
                            contentGravity = Gravity.START
                        )
                    }
                }.addTo(this)
            }
        }
    }

}
