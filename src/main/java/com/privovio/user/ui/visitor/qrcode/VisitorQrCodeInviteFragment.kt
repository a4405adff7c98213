/*
 * Shows an editable form for emailing a visitor invitation, built as an Epoxy list inside an MvRx
 * fragment. Edits to the email, greeting message, company and address go through callbacks to a
 * view model shared with the host activity. Each state change runs invalidate, which gives the
 * latest state to the inner controller so it can rebuild its rows. The toolbar's send button calls
 * sendInvite with the email rule. A subscription on the invite request shows an error toast on
 * failure and closes the activity on success.
 */
package com.privovio.user.ui.visitor.qrcode

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.TextWatcherKt
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoManageModel_
import com.privovio.basebusiness.ui.model.ItemEditLongTextModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.ActivityStackManager
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.validation.rules.EmailNotEmptyRule
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.visitor.add.VisitorAddActivity
import javax.inject.Inject

class VisitorQrCodeInviteFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    /**
     * Scoped to the host activity, so this fragment and any other fragment of that activity read
     * and write the same state.
     */
    private val viewModel: VisitorQrCodeInviteViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    /**
     * Assigned in initView; invalidate dereferences it, so it relies on onViewCreated having run
     * first.
     */
    lateinit var controller: InviteController

    /**
     * Lazy because getString needs an attached context. The same instance is handed to sendInvite
     * and to the email row's rules.
     */
    private val emailOrEmptyRule by lazy {
        EmailNotEmptyRule(getString(R.string.uum_invalid_email))
    }

    private val emptyRule by lazy {
        EmptyRule()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        // The list and toolbar are set up before any VisitorAddActivity still on the stack is
        // finished, so a user arriving from the add flow cannot go back to it.
        initView()
        //关闭VisitorAddActivity
        ActivityStackManager.getActivityStack()
            .firstOrNull { it is VisitorAddActivity }
            ?.finish()
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) { state ->
        with(binding) {
            // The toolbar spinner follows only the invite request, independently of the settings
            // request that drives the list below.
            uiToolbarView.updateShowProgress(ViewUtilsK.isLoading(state.inviteRequest))
            when (val request = state.visitorSettingsRequest) {
                is Loading -> if (state.showLoading) {
                    controller.showLoading()
                }

                is Fail -> controller.showError(ErrorUtils.getErrorMessage(request.error))
                is Success -> {
                    // The state must be stored before showContent, because buildContentModels
                    // reads it to build the rows.
                    controller.state = state
                    controller.showContent(true)
                }

                else -> controller.showLoading()
            }
        }
    }

    private fun initView() {
        controller = InviteController()
        with(binding) {
            with(ViewUtilsK) {
                rvList.withOuterPadding(R.dimen.page_horizontal_space, R.dimen.page_top_space)
                setupDefList(this@VisitorQrCodeInviteFragment, rvList, controller.adapter)
            }
            // Item animations are turned off, so the rebuilds that follow each edit do not animate
            // rows.
            rvList.itemAnimator = null
            controller.setOnRetryClickListener { viewModel.retry() }
            // The back label comes from the activity intent's "EXTRA_DATA" string, falling back to
            // the cancel text when that extra is absent.
            uiToolbarView.init(
                getString(R.string.uum_send_invitation_email),
                activity?.intent?.getStringExtra("EXTRA_DATA") ?: getString(R.string.uum_cancel),
                getString(R.string.uum_send),
                mode = UiToolbarMode.Edit,
                onBackClick = { activity?.finish() },
                onSaveBtnClick = {
                    viewModel.sendInvite(emailOrEmptyRule)
                }
            )

            // With uniqueOnly, each distinct invite result triggers the toast or finish once,
            // rather than again on every later state emission.
            viewModel.asyncSubscribe(VisitorQrCodeInviteViewState::inviteRequest, uniqueOnly(), {
                appToast.showError(it)
            }, {
                //发送成功
                activity?.finish()

            })
        }
    }

    /**
     * Declared inner so it can reach the fragment's view model, rules and getString while building
     * rows.
     */
    inner class InviteController : AccessMultiStatusController() {

        /**
         * Stays null until the first successful settings load; until then buildContentModels adds
         * no content rows.
         */
        var state: VisitorQrCodeInviteViewState? = null

        /**
         * Requests the keyboard for the email row. It is narrowed to whether the email is blank
         * just before that row is built, then cleared at the end of every build. Only the first
         * build after state arrives can open the keyboard: a blank email opens it, while a
         * prefilled one leaves it closed.
         */
        private var showSoftInput: Boolean = true

        override fun buildContentModels() {
            val state = state ?: return
            with(this) {
                // 有 PIN 码时显示发送 PIN 码的提示
                val pinCodeToken = state.visitor.pinCode?.pinCodeToken
                // The PIN tip and its spacer appear only when the visitor has a non-empty PIN
                // token; a null or empty token adds neither.
                if (pinCodeToken != null) {
                    if (pinCodeToken.isNotEmpty()) {
                        add(
                            UumTipModel_()
                                .id("tip")
                                .tip(getString(R.string.uum_send_pin_tip))
                        )

                        //中间间隔
                        add(
                            SpaceModel_()
                                .id("space tip")
                                .height(getDp(16))
                        )
                        WithData(Unit)
                    } else {
                        Otherwise
                    }
                }

                // One flag controls validation for both the email field and the message field;
                // when it is false, both get null rules.
                val showEmailEditRules = state.showEmailEditRules
                val email = state.email
                // 没有值且空白时就一直获取焦点
                showSoftInput = if (showSoftInput) email.isBlank() else showSoftInput

                addModelsAutoBgDivider {
                    add(
                        ItemEditV2Model_()
                            .id("email").key(getString(R.string.uum_info_email)).value(state.email)
                            .hint(getString(R.string.uum_enter_email))
                            .showSoftInput(this@InviteController.showSoftInput)
                            .rules(if (showEmailEditRules) listOf(emailOrEmptyRule) else null)
                            .userErrorV2(true)
                            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                            .onTextChanged { text ->
                                viewModel.onEmailChanged(text.orEmpty().trim())
                            }
                    )
                }

                add(
                    TitleDefaultBgV2Model_()
                        .id("msg title").title(getString(R.string.uum_greeting_msg))
                )

                // The message row uses a blank hint. Its empty check applies only when validation
                // is switched on.
                add(
                    ItemEditLongTextModel_()
                        .id("msg content").hint("").value(state.msg).itemHeight(getDp(150))
                        .rules(if (showEmailEditRules) listOf(emptyRule) else null)
                        .textWatcher(TextWatcherKt().apply {
                            afterTextChanged {
                                // A null Editable is reported as an empty string, so the view
                                // model never receives null.
                                viewModel.onMsgChanged(it?.toString().orEmpty())
                            }
                        })
                )

                add(
                    TitleDefaultBgV2Model_()
                        .id("company title").title(getString(R.string.visitor_add_company))
                )

                // Company and address carry no rules, and each edit sends the whole current text
                // to the view model.
                add(
                    ItemEditLongTextModel_()
                        .id("company content").hint(getString(R.string.uum_enter_company)).value(state.company).itemHeight(getDp(80))
                        .textWatcher(TextWatcherKt().apply {
                            afterTextChanged {
                                viewModel.onCompanyChanged(it?.toString().orEmpty())
                            }
                        })
                )

                add(
                    TitleDefaultBgV2Model_()
                        .id("address title").title(getString(R.string.uum_address))
                )

                add(
                    ItemEditLongTextModel_()
                        .id("address content").hint(getString(R.string.uum_enter_address)).value(state.address).itemHeight(getDp(80))
                        .textWatcher(TextWatcherKt().apply {
                            afterTextChanged {
                                viewModel.onAddressChanged(it?.toString().orEmpty())
                            }
                        })
                )

                add(
                    SpaceModel_()
                        .id("space bottom")
                        .height(getDp(16))
                )

                // When the form already holds the defaults, the restore row is drawn at half
                // opacity but still responds to clicks.
                val isDefault = state.isDefault
                addModelsAutoBgDivider {
                    // Clicking opens a confirmation dialog. Only its confirm action calls onReset;
                    // cancelling leaves every field unchanged.
                    add(
                        InfoManageModel_()
                            .id("use default")
                            .title(getString(R.string.uum_use_the_default_message))
                            .halfAlpha(isDefault)
                            .titleColor(R.color.uiBlue6)
                            .clickListener { _ ->
                                DialogUtils.showDialogWithTitleV2(
                                    baseActivity,
                                    getString(R.string.uum_use_the_default_message),
                                    getString(R.string.uum_use_the_default_message_tip),
                                    R.color.uum_action_action,
                                    cancelTip = getString(R.string.uum_cancel),
                                    confirm = getString(R.string.uum_restore),
                                    confirmAction = { viewModel.onReset() },
                                    contentGravity = Gravity.START
                                )
                            }
                    )
                }

                // Cleared at the end of every build, so later rebuilds caused by typing do not
                // pull focus back to the email field.
                showSoftInput = false
            }
        }

    }
}
