/*
 * Shows one side of a reader's greeting settings, entry or exit, picked by the integer fragment
 * argument. The activity-scoped SettingAdvanceViewModel holds the settings; each invalidate hands
 * its state to the inner Epoxy Controller, which builds a sound toggle and, when the toggle is on,
 * a message row and a salutation row. Row taps go through Callback back to the fragment. The
 * fragment builds an option list from the current value and asks the view model to open a picker,
 * whose chosen string is posted back to the view model. onViewCreated wires the list adapter,
 * toolbar, retry action and callback before the user can interact.
 */
package com.ui.app.ui.setting.general.greeting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.args
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.AdvancedSettingsArg
import com.ui.app.ui.setting.SettingViewState
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.ui.app.utils.AdvancedSettingUtils
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.ui.model.credentialModel
import com.privovio.basebusiness.ui.model.infoRoundModel
import com.privovio.basebusiness.ui.model.spaceModel
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class ReaderGreetingFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    /**
     * Read from the arguments bundle under Mavericks.KEY_ARG, which is where create stores it.
     */
    private val type by args<Int>()

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Created together with the fragment, before initInjector runs, so anything it reads from the
     * injected validator must be deferred until models are built.
     */
    private var controller = Controller()

    /**
     * Scoped to the activity, so values posted here are shared with the other settings screens
     * hosted in the same activity.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()

    companion object {
        fun create(type: Int) = ReaderGreetingFragment().apply {
            arguments = bundleOf(Mavericks.KEY_ARG to type)
        }
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    /**
     * Runs on every view model state change; while the activity is finishing the list is left
     * untouched, otherwise the controller keeps the latest state and is told to show its content.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            if ((activity?.isFinishing == true)) return@withState
            controller.state = state
            controller.showContent(true)
        }
    }

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        // Attaches the controller's adapter to the recycler view, so models built by
        // buildContentModels appear in rvList.
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)

        // The toolbar title follows the side shown, and back navigation is delegated to the shared
        // view model instead of being handled locally.
        binding.uiToolbarView.init(
            title = getString(
                if (isEntry()) R.string.uum_entry_greeting
                else R.string.uum_exit_greeting
            ), onBackClick = {
                viewModel.backPressed()
            })

        controller.setOnRetryClickListener {
            viewModel.retry()
        }
        // Until this assignment the controller's callback is null, and row listeners that call
        // callback?. do nothing.
        initControllerCallback()
    }

    // type 1 means the entry side, anything else the exit side
    private fun isEntry(): Boolean {
        return type == 1
    }

    /**
     * Entry and exit actions share one interface, but buildContentModels renders only one side, so
     * only three of these are reachable on a given screen.
     */
    interface Callback {
        fun onShowEntryGreetChecked(check: Boolean)
        fun onEntryGreetClicked()
        fun onEntrySalutationClicked()

        fun onShowExitGreetChecked(check: Boolean)
        fun onExitGreetClicked()
        fun onExitSalutationClicked()
    }

    private fun initControllerCallback() {
        controller.callback = object : Callback {
            override fun onShowEntryGreetChecked(check: Boolean) {
                viewModel.postEntryGreetEnable(check)
            }

            override fun onEntryGreetClicked() {
                // Reads a snapshot of the current state so the option list is built from the saved
                // entry greeting; the picked value comes back through the lambda and is posted as
                // the new message.
                withState(viewModel) { viewState ->
                    val list =
                        AdvancedSettingUtils.fetchGreetingMsgEnterData(viewState.accessSettingModel?.entryGreet, context)
                    // The title falls back to an empty string when the fragment has no context at
                    // the moment of the tap.
                    startPopSelectFragment(
                        list, context?.getString(R.string.uum_greeting_msg) ?: ""
                    ) {
                        viewModel.postEntryGreetMsg(it)
                    }
                }
            }

            override fun onEntrySalutationClicked() {
                // Same flow as the message row, but for the entry salutation, using the salutation
                // option list and title.
                withState(viewModel) { viewState ->
                    val list =
                        AdvancedSettingUtils.fetchSalutationData(viewState.accessSettingModel?.entrySalutation, context)
                    startPopSelectFragment(
                        list, context?.getString(R.string.uum_salutation) ?: ""
                    ) {
                        viewModel.postEntrySalutation(it)
                    }
                }
            }

            override fun onShowExitGreetChecked(check: Boolean) {
                viewModel.postExitGreetEnable(check)
            }

            override fun onExitGreetClicked() {
                // Exit counterpart of onEntryGreetClicked, built from exitGreet with the exit
                // message option list.
                withState(viewModel) { viewState ->
                    val list =
                        AdvancedSettingUtils.fetchGreetingMsgExitData(viewState.accessSettingModel?.exitGreet, context)
                    startPopSelectFragment(
                        list, context?.getString(R.string.uum_greeting_msg) ?: ""
                    ) {
                        viewModel.postExitGreetMsg(it)
                    }
                }
            }

            override fun onExitSalutationClicked() {
                // Exit counterpart of onEntrySalutationClicked; the option list comes from the
                // same fetchSalutationData helper fed with exitSalutation.
                withState(viewModel) { viewState ->
                    val list =
                        AdvancedSettingUtils.fetchSalutationData(viewState.accessSettingModel?.exitSalutation, context)
                    startPopSelectFragment(
                        list, context?.getString(R.string.uum_salutation) ?: ""
                    ) {
                        viewModel.postExitSalutation(it)
                    }
                }
            }
        }
    }

    private fun startPopSelectFragment(
        args: ArrayList<AdvancedSettingsArg>, title: String, block: (String) -> Unit
    ) {
        // Edit permission is queried again on every call, unlike Controller.editable, which is
        // read once and cached.
        viewModel.startPopSelectFragment(args, title, uniFiScopesValidator.canEditAccessSettings(), block)
    }

    inner class Controller : AccessMultiStatusController() {
        var callback: Callback? = null

        /**
         * Null until the first invalidate; the build methods then add no rows because the let
         * block is skipped.
         */
        var state: SettingViewState? = null

        /**
         * Lazy so the lateinit validator is read only at the first model build, after injection;
         * the result stays fixed for the controller's lifetime.
         */
        val editable by lazy {
            uniFiScopesValidator.canEditAccessSettings()
        }

        private fun showEntryInfo() {
            // When the settings model is null, no rows are added for this side.
            state?.accessSettingModel?.let {
                // A null flag is treated as off, so the toggle shows unchecked and the detail rows
                // are omitted.
                val showEntryGreet = it.showEntryGreet ?: false
                credentialModel {
                    id("entry greeting")
                    layoutBg(ViewUtilsK.getOuterBGRes())
                    typeTextRes(R.string.uum_greeting_sound)
                    editable(editable)
                    checked(showEntryGreet)
                    // The divider under the toggle appears only when detail rows follow it.
                    hideDivider(!showEntryGreet)
                    checkedChangeListener { isChecked ->
                        callback?.onShowEntryGreetChecked(isChecked!!)
                    }
                }
                // Spacer, message and salutation rows exist only while the greeting is enabled;
                // turning it off removes them on the next build.
                if (showEntryGreet) {
                    spaceModel {
                        id("entry details")
                        height(ViewUtilsK.getToPxInt(16))
                    }
                    infoRoundModel {
                        val entryGreet = it.entryGreet
                        // The displayed text is derived from the stored entryGreet value through
                        // AdvancedSettingUtils, not shown raw.
                        val greetingMsg = AdvancedSettingUtils.getGreetingMsg(requireContext(), entryGreet)
                        id("entry message")
                        title(getString(R.string.uum_greeting_msg))
                        // Without edit permission the arrow is hidden and the row is marked
                        // non-editable.
                        showArrow(editable)
                        canEdit(editable)
                        layoutBg(ViewUtilsK.getOuterBGRes(true))
                        info(greetingMsg)
                        hideDivider(false)
                        clickListener { view ->
                            callback?.onEntryGreetClicked()
                        }
                    }
                    infoRoundModel {
                        val entrySalutation = it.entrySalutation
                        val greetingSalutation =
                            AdvancedSettingUtils.getGreetingSalutation(requireContext(), entrySalutation)
                        id("entry salutation")
                        title(getString(R.string.uum_salutation))
                        showArrow(editable)
                        canEdit(editable)
                        // The salutation row is last in the group, so it gets a different
                        // background variant and no divider.
                        layoutBg(ViewUtilsK.getOuterBGRes(false, true))
                        info(greetingSalutation)
                        hideDivider(true)
                        titleDescRes(R.drawable.icon_light_blue_warn)
                        // The warning icon next to the title opens a dialog that shows the
                        // uum_only_supported_on_pro_reader_and_intercom text with a single close
                        // button and start-aligned content.
                        titleDescListener { v ->
                            DialogUtils.showDialogWithTitle(
                                baseActivity,
                                getString(R.string.uum_salutation),
                                getString(R.string.uum_only_supported_on_pro_reader_and_intercom),
                                R.color.transparent,
                                R.color.uum_action_action,
                                getString(R.string.uum_close),
                                null,
                                Gravity.START,
                            )
                        }
                        // Taps are forwarded to the fragment through the callback, which opens the
                        // salutation picker.
                        clickListener { view ->
                            callback?.onEntrySalutationClicked()
                        }
                    }
                }
            }
        }

        private fun showExitInfo() {
            state?.accessSettingModel?.let {
                // Mirrors showEntryInfo for the exit side, reading showExitGreet, exitGreet and
                // exitSalutation instead.
                val showExitGreet = it.showExitGreet ?: false
                credentialModel {
                    id("exit greeting")
                    layoutBg(ViewUtilsK.getOuterBGRes())
                    typeTextRes(R.string.uum_greeting_sound)
                    editable(editable)
                    checked(showExitGreet)
                    hideDivider(!showExitGreet)
                    // Forwards the new toggle state to the fragment, which posts it to the view
                    // model as the exit greeting flag.
                    checkedChangeListener { isChecked ->
                        callback?.onShowExitGreetChecked(isChecked!!)
                    }
                }
                if (showExitGreet) {
                    spaceModel {
                        id("entry details")
                        height(ViewUtilsK.getToPxInt(16))
                    }
                    infoRoundModel {
                        val exitGreet = it.exitGreet
                        // The exit message uses the same getGreetingMsg helper as the entry side,
                        // fed with exitGreet.
                        val greetingMsg = AdvancedSettingUtils.getGreetingMsg(requireContext(), exitGreet)
                        id("exit message")
                        title(getString(R.string.uum_greeting_msg))
                        showArrow(editable)
                        canEdit(editable)
                        layoutBg(ViewUtilsK.getOuterBGRes(true))
                        info(greetingMsg)
                        hideDivider(false)
                        clickListener { view ->
                            callback?.onExitGreetClicked()
                        }
                    }
                    // Same properties as the entry salutation row, set in a different order; the
                    // icon dialog and picker behave the same.
                    infoRoundModel {
                        val exitSalutation = it.exitSalutation
                        val greetingSalutation =
                            AdvancedSettingUtils.getGreetingSalutation(requireContext(), exitSalutation)
                        id("exit salutation")
                        title(getString(R.string.uum_salutation))
                        showArrow(editable)
                        canEdit(editable)
                        titleDescRes(R.drawable.icon_light_blue_warn)
                        titleDescListener { v ->
                            DialogUtils.showDialogWithTitle(
                                baseActivity,
                                getString(R.string.uum_salutation),
                                getString(R.string.uum_only_supported_on_pro_reader_and_intercom),
                                R.color.transparent,
                                R.color.uum_action_action,
                                getString(R.string.uum_close),
                                null,
                                Gravity.START,
                            )
                        }
                        layoutBg(ViewUtilsK.getOuterBGRes(false, true))
                        info(greetingSalutation)
                        hideDivider(true)
                        clickListener { view ->
                            callback?.onExitSalutationClicked()
                        }
                    }
                }
            }
        }

        /**
         * Only the side matching the fragment argument is built; for example, type 1 yields the
         * entry rows and type 2 the exit rows.
         */
        override fun buildContentModels() {
            if (isEntry()) {
                showEntryInfo()
            } else {
                showExitInfo()
            }
        }
    }
}
