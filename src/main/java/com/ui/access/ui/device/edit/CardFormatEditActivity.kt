/*
 * Lets the user pick a Wiegand card format, either as the global setting or for one door of a
 * multi-door device, and saves it through the shared edit-screen base. initArgs seeds the original
 * and current format and the use-global flag from the arguments. The Epoxy controller renders a
 * checkable row for each entry of the terminals case maps. Each click changes the current values,
 * rebuilds the models and calls handleOnTextChanges, which puts the toolbar in edit mode whenever
 * they differ from the originals. Saving calls the view model: a device refresh after a
 * confirmation dialog when an actor exists, otherwise a global refresh.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.access.ui.device.edit

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.applyArgAnnotations
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.edit.CommonEditActivity
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.ui.model.infoRoundModel
import com.privovio.basebusiness.ui.model.spaceModel
import com.privovio.basebusiness.ui.model.tipSpannableModel
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.args.GlobalCardFormatArg
import com.privovio.data.args.MultiDoorDeviceArg
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject

/**
 * The actor is a multi-door device argument and the payload carries the global card format;
 * originArgs.actor is null when the global setting is being edited.
 */
class CardFormatEditActivity : CommonEditActivity<MultiDoorDeviceArg, GlobalCardFormatArg, CommonDeviceEditViewModel>() {

    /**
     * Provides cardFormatNormalMap and cardFormatNotFCMap, whose entries become the selectable
     * rows; it is filled by initInjector, so it must not be read before injection runs.
     */
    @Inject
    lateinit var retrofitTerminalsCase: RetrofitTerminalsCase

    /**
     * Obtained lazily from the Mavericks provider with this activity's arguments, keyed by the
     * view model class name; every state emission calls postInvalidate so the screen redraws.
     */
    private val commonEditViewModel: CommonDeviceEditViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = CommonDeviceEditViewModel::class
        val viewModel = MavericksViewModelProvider.get(
            viewModelClass.java,
            CommonEditViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        )
        viewModel.onEach { postInvalidate() }
        viewModel
    }

    /**
     * The current values are changed by the controller's click handlers, while the origin values
     * are fixed in initArgs and used only to detect edits.
     */
    var currentCardFormat: String = ""
    private var originCardFormat: String = ""

    private var originUseGlobal: Boolean = false
    var currentUseGlobal: Boolean = false

    override fun viewModel(): CommonDeviceEditViewModel {
        return commonEditViewModel
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireBinding().uiToolbarView.updateMode(UiToolbarMode.Normal)
    }

    /**
     * A missing actor means the screen edits the global format rather than a single door.
     */
    private fun isGlobalSettings(): Boolean {
        return originArgs.actor == null
    }

    override fun initArgs() {
        super.initArgs()
        val actor = originArgs.actor
        currentCardFormat = if (isGlobalSettings()) {
            originArgs.arg.cardFormat
        } else {
            // Per-door settings live in the device extension whose target is this door
            val extension = actor?.device?.extensions?.find {
                it.targetValue == actor.doorId
            }
            // Only the exact string "true" counts, so a missing extension, config list or key
            // leaves the flag false.
            originUseGlobal = extension?.targetConfig?.find {
                it.key == "use_global_card_format"
            }?.value == "true"
            // For example, with the flag false and no card_format key in the extension, the door
            // falls back to the global format from the argument.
            val cardFormat = if (originUseGlobal) {
                originArgs.arg.cardFormat
            } else {
                extension?.targetConfig?.find {
                    it.key == "card_format"
                }?.value ?: originArgs.arg.cardFormat
            }
            cardFormat
        }
        // Copying the current values into the originals makes the first handleOnTextChanges call
        // report no edit.
        originCardFormat = currentCardFormat
        currentUseGlobal = originUseGlobal
    }

    override fun handleOnTextChanges() {
        // Switching to another format and then back restores equality, so the toolbar returns to
        // Normal mode.
        val isEdit = currentCardFormat != originCardFormat || currentUseGlobal != originUseGlobal
        requireBinding().uiToolbarView.updateMode(if (isEdit) UiToolbarMode.Edit else UiToolbarMode.Normal)
    }

    /**
     * Nothing is sent until the user confirms the dialog. The use-global flag sent to the view
     * model is recomputed by comparing the chosen format with the global one, rather than taken
     * from currentUseGlobal.
     */
    override fun requestSave(actor: MultiDoorDeviceArg) {
        DialogUtils.showDialogWithTitleV2(
            this,
            title = getString(R.string.uum_wiegand_card_format),
            tip = getString(R.string.uum_card_format_change_tip),
            confirm = getString(R.string.uum_apply_changes),
            bgColor = R.color.blue6,
            confirmAction = {
                val useGlobal = currentCardFormat == originArgs.arg.cardFormat
                commonEditViewModel.refreshDeviceCardFormat(actor, currentCardFormat, useGlobal)
            }
        )
    }

    /**
     * On the global screen, only the format string is sent.
     */
    override fun requestSaveWithoutActor() {
        commonEditViewModel.refreshGlobalCardFormat(currentCardFormat)
    }

    override fun initController(): EpoxyController {
        return EditController()
    }

    /**
     * The chosen format is added under EXTRA_DATA after the base extras, whatever saveResult
     * holds.
     */
    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        result.putExtra("EXTRA_DATA", currentCardFormat)
    }

    private inner class EditController : CommonEditController() {
        override fun buildModels() {
            val isGlobalMode = isGlobalSettings()
            // This gates the reset row: it requires a door screen and the argument's
            // supportGlobalSettings.
            val supportGlobal = !isGlobalMode && originArgs.arg.supportGlobalSettings
            if (isGlobalMode) {
                tipSpannableModel {
                    id("card format default tip")
                    val builder = SpannableStringBuilder(
                        this@CardFormatEditActivity.getText(R.string.uum_card_format_default_tip)
                    )
                    builder.applyArgAnnotations(
                        ContextCompat.getColor(this@CardFormatEditActivity, R.color.text_black_212327)
                    ) {
                    }
                    spannableStringBuilder(builder)
                }
            }

            // Set during the loop so that the without-FC sub-list appears only while the "others"
            // row is checked.
            var useCustom = false
            val normalModels = ArrayList<ItemCheckModel_>()
            for ((key, value) in retrofitTerminalsCase.cardFormatNormalMap) {
                // "others" is checked while any format without facility code is selected
                val checked = if (key == "others") {
                    // So for wiegand-34-without-fc the "others" row shows as checked even though
                    // its key differs.
                    currentCardFormat == "wiegand-26-without-fc" || currentCardFormat == "wiegand-34-without-fc"
                } else {
                    key == currentCardFormat
                }

                if (key == "others") {
                    useCustom = checked
                }

                normalModels.add(ItemCheckModel_().apply {
                    id(key)
                    title(value)
                    editEnable(true)
                    checked(checked)
                    itemOnClicked {
                        // Tapping an already checked row does nothing. Choosing "others" selects
                        // the 26-bit without-FC format, which makes the sub-list appear on
                        // rebuild.
                        if (!checked) {
                            currentCardFormat = if (key == "others") {
                                "wiegand-26-without-fc"
                            } else {
                                key
                            }
                            // On a door screen, picking the global format's value marks the door
                            // as using the global setting; on the global screen the flag stays
                            // false.
                            currentUseGlobal = !isGlobalMode && currentCardFormat == originArgs.arg.cardFormat
                            // The rebuild refreshes the check marks first, and then the toolbar
                            // mode is recomputed against the originals.
                            requestModelBuild()
                            handleOnTextChanges()
                        }
                    }
                })
            }

            // Adds the rows with automatic grouped backgrounds and dividers.
            addModelsAutoBgDivider(normalModels)

            if(useCustom) {
                spaceModel {
                    id("others card format space")
                    height(16.dp)
                }

                val customModels = ArrayList<ItemCheckModel_>()
                // These rows come from the map of formats without facility code, and a tap stores
                // the row's key directly as the format.
                for ((key, value) in retrofitTerminalsCase.cardFormatNotFCMap) {
                    customModels.add(ItemCheckModel_().apply {
                        val checked = key == currentCardFormat
                        id(key)
                        title(value)
                        editEnable(true)
                        checked(checked)
                        itemOnClicked {
                            if (!checked) {
                                currentCardFormat = key
                                currentUseGlobal = !isGlobalMode && currentCardFormat == originArgs.arg.cardFormat
                                requestModelBuild()
                                handleOnTextChanges()
                            }
                        }
                    })
                }
                addModelsAutoBgDivider(customModels)
            }

            val isDefault = currentCardFormat == originArgs.arg.cardFormat
            // The reset row appears only on door screens that support global settings while the
            // choice differs from the global format; tapping it restores both the format and the
            // flag to global.
            if (supportGlobal && !isDefault) {
                spaceModel {
                    id("reset to default space")
                    height(16.dp)
                }
                infoRoundModel {
                    id("reset to default")
                    canEdit(true)
                    layoutBg(com.privovio.basebusiness.R.drawable.bg_round_item)
                    clickListener {
                        currentUseGlobal = true
                        currentCardFormat = originArgs.arg.cardFormat
                        requestModelBuild()
                        handleOnTextChanges()
                    }
                    title(this@CardFormatEditActivity.getString(R.string.uum_reset_default))
                    titleColor(R.color.blue6)
                }
            }
            val helpGuideUrl = "https://help.vendor.example/hc/en-us/articles/card-format-guide"
            tipSpannableModel {
                id("card format learn more tip")
                val builder = SpannableStringBuilder(
                    this@CardFormatEditActivity.getText(R.string.uum_wiegand_card_format_tips)
                )
                // Annotated spans in the tip text are tinted and, when tapped, open the help
                // article in an authorized web view titled with the help-center string.
                builder.applyArgAnnotations(
                    ContextCompat.getColor(this@CardFormatEditActivity, com.privovio.basebusiness.R.color.blue6)
                ) {
                    AuthorizedWebViewActivity.open(
                        this@CardFormatEditActivity,
                        helpGuideUrl,
                        this@CardFormatEditActivity.getString(R.string.uum_help_center)
                    )
                }
                spannableStringBuilder(builder)
            }
        }
    }

    /**
     * The toolbar title uses the same string as the confirmation dialog's title.
     */
    override val showTitle: String
        get() = getString(R.string.uum_wiegand_card_format)

}
