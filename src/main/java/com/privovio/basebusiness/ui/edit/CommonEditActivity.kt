/*
 * Abstract edit screen made of a toolbar over an Epoxy list, with subclasses supplying the title,
 * controller, view model and save call. onCreate assigns the view model, deep-copies the launch
 * arguments into a working copy, builds the controller and wires the toolbar and list. It then
 * subscribes to the save and delete requests. The save button runs the suspend check and then
 * saveIgnoreCheck, which ends in setSaveResult: the activity returns RESULT_OK with an optional
 * Parcelable extra and finishes.
 */
package com.privovio.basebusiness.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpActivityListWithEditLayoutBinding
import com.privovio.basebusiness.utils.ParcelUtils
import com.privovio.data.args.CommonEditArg
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.args
import kotlinx.coroutines.launch

/**
 *
 * 通用编辑页面，由顶部 toolbar 和中间列表组成
 */
abstract class CommonEditActivity<ACTOR : Parcelable, ARGUMENT : Parcelable, V : CommonEditViewModel> :
    MvRxActivityWithBinding<UlpActivityListWithEditLayoutBinding>() {

    protected lateinit var viewModel: V
    protected lateinit var controller: EpoxyController
    /**
     * Working copy that edit views change; handleOnTextChanges compares it with originArgs to
     * switch the toolbar mode.
     */
    lateinit var currentArgs: CommonEditArg<ACTOR, ARGUMENT> //用于当前实时编辑中的参数

    val originArgs by args<CommonEditArg<ACTOR, ARGUMENT>>()//用于对式编辑模式，进入页面时的原配置

    override fun createBinding(inflater: LayoutInflater) = UlpActivityListWithEditLayoutBinding.inflate(inflater)

    override fun invalidate(binding: UlpActivityListWithEditLayoutBinding) {
        // Relies on viewModel being assigned in onCreate; saving shows the toolbar progress,
        // deleting shows the page-wide loading view.
        withState(viewModel) { state ->
            binding.uiToolbarView.updateShowProgress(state.saveRequest is Loading)
            ViewUtilsK.showBaseLoading(this, state.deleteRequest is Loading)
        }
    }

    open fun initArgs() {
        // A deep copy keeps originArgs untouched; if both shared one actor object, the change
        // check would never see a difference.
        currentArgs = ParcelUtils.deepClone(originArgs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModel()
        initArgs()
        // The controller is built after currentArgs exists, so initController can read the working
        // copy.
        controller = initController()
        requireBinding().uiToolbarView.init(
            title = showTitle,
            mode = UiToolbarMode.Normal,
            onBackClick = {
                if (handleBackAsApply()) {
                    // In apply mode, back still returns RESULT_OK with a null extra, while cancel
                    // finishes without setting a result.
                    setSaveResult(null)
                } else {
                    finish()
                }
            },
            onCancelBtnClick = {
                finish()
            },
            onSaveBtnClick = {
                lifecycleScope.launch {
                    // The check is suspend, so it runs in lifecycleScope; a false result leaves
                    // the page open.
                    if (!checkCanSaveOnClickApply()) return@launch
                    saveIgnoreCheck()
                }
            }
        )

        with(requireBinding().rvList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = controller.adapter
            setAnimation(null)
            // Item animations are off so rebuilt models redraw without transition effects.
            this.itemAnimator = null
            with(ViewUtilsK) {
                withOuterPadding(top = R.dimen.page_top_space)
            }
        }
        // The first model build runs only after the adapter is attached to the list.
        controller.requestModelBuild()
        viewModel.onAsync(CommonEditViewState::saveRequest) {
            // A successful result that is not Parcelable still closes the page, just with a null
            // extra.
            if (it is Parcelable) { //如果返回类型是 parcelbal 则进行设置，否则设置空
                setSaveResult(it)
            } else {
                setSaveResult(null)
            }
        }
        viewModel.onAsync(CommonEditViewState::deleteRequest) {
            if (it is Parcelable) { //如果返回类型是 parcelbal 则进行设置，否则设置空
                setSaveResult(it)
            } else {
                setSaveResult(null)
            }
        }
    }

    /**
     * 是否是应用模式
     */
    open fun handleBackAsApply(): Boolean {
        // saveMode true makes back a plain finish.
        return !originArgs.saveMode
    }

    fun updateTopEditLayout(showEdit: Boolean) {
        requireBinding().uiToolbarView.updateMode(if (showEdit) UiToolbarMode.Edit else UiToolbarMode.Normal)
    }

    //校验器检查通过后，立即执行保存
    fun saveIgnoreCheck() {
        // With a null actor there is nothing to pass to requestSave, so the default path closes
        // the page with a null result.
        currentArgs.actor?.let {
            requestSave(it)
        } ?: run {
            requestSaveWithoutActor()
        }
    }

    open fun requestSaveWithoutActor() {
        setSaveResult(null)
    }

    private fun <R : Parcelable> setSaveResult(saveResult: R?) {

        val data = Intent().apply {
            putResultExtra(this, saveResult)
        }
        // The result code is always RESULT_OK, so the caller must check the extra to learn what
        // was saved.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    open suspend fun checkCanSaveOnClickApply(): Boolean {
        return true
    }

    open fun handleOnTextChanges() {
        // Relies on equals: for example, if only arg differs, hasChanged is true and the toolbar
        // switches to Edit mode.
        val hasChanged = originArgs.actor != currentArgs.actor || originArgs.arg != currentArgs.arg || originArgs.saveMode != currentArgs.saveMode
        requireBinding().uiToolbarView.updateMode(if (hasChanged) UiToolbarMode.Edit else UiToolbarMode.Normal)
    }

    abstract val showTitle: String
    abstract fun initController(): EpoxyController
    abstract fun requestSave(actor: ACTOR)

    open fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        // Subclasses may override this to change the key or the extra layout the caller reads.
        result.putExtra("EXTRA_EDIT_RESULT", saveResult)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Clears edit focus before normal dispatch, so the touch itself still reaches the views.
        ViewUtilsK.clearEditFocusOnDispatchTouchEvent(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    abstract fun viewModel(): V

    abstract inner class CommonEditController : EpoxyController()
}
