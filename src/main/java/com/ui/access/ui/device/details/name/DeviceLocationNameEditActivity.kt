/*
 * Screen for editing one location name, returning the edited name to its caller. The launch
 * arguments are deep-cloned into currentArgs, so typing changes only the copy. An Epoxy controller
 * draws a single edit row whose rules depend on canEmpty. Pressing back runs the same rules in
 * code: a passing name is returned with RESULT_OK and the screen finishes, while a failing one
 * falls through to the default back handling with no result.
 */
package com.ui.access.ui.device.details.name

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpActivityListWithEditLayoutBinding
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.utils.ParcelUtils
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.basebusiness.validation.rules.NameExistRule
import com.privovio.data.args.LocationNameEditArg
import com.privovio.library.BaseActivityWithBinding
import com.privovio.library.mvrx.args

class DeviceLocationNameEditActivity : BaseActivityWithBinding<UlpActivityListWithEditLayoutBinding>() {
	override fun shouldMakeStatusBarIconDark(): Boolean {
		return ViewUtilsK.isIconDark(this)
	}

	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		ViewUtilsK.clearEditFocusOnDispatchTouchEvent(this, ev)
		return super.dispatchTouchEvent(ev)
	}

	companion object

	/**
	 * originArgs keeps the launch values, which supply the row's title and the toolbar title.
	 */
	val originArgs: LocationNameEditArg by args()
	/**
	 * Working copy made in initArgs; the edit row writes the typed name into it.
	 */
	lateinit var currentArgs: LocationNameEditArg
	// The soft keyboard is only requested on the first model build
	private var isFirst = true
	protected lateinit var controller: EpoxyController
	private lateinit var emptyRule: EmptyRule
	private lateinit var nameExistRule: NameExistRule
	private lateinit var maxLengthRule: MaxLengthRule
	private var showNameEditRules = false

	override fun createBinding(inflater: LayoutInflater): UlpActivityListWithEditLayoutBinding {
		return UlpActivityListWithEditLayoutBinding.inflate(inflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Must run before the controller is built, since buildModels reads currentArgs and the
		// lateinit rules.
		initArgs()

		updateTopEditLayout(false)

		controller = initController()
		requireBinding().uiToolbarView.init(
			title = originArgs.title,
			onBackClick = ::onBackPressedSupport
		)
		val rvList = requireBinding().rvList
		rvList.layoutManager = LinearLayoutManager(rvList.context)
		rvList.adapter = controller.adapter
		rvList.animation = null
		with(ViewUtilsK) {
			rvList.withOuterPadding(top = R.dimen.page_top_space)
		}
		controller.requestModelBuild()
	}

	fun initController(): EpoxyController {
		return EditController()
	}

	inner class EditController : EpoxyController() {
		override fun buildModels() {
			addModelsAutoBgDivider {
				add(
					ItemEditV2Model_()
						.id("edit_name")
						.key(originArgs.title)
						.value(currentArgs.name)
						.hint(getString(R.string.uum_edit_enter))
						.showSoftInput(isFirst)
						.userErrorV2(true)
						.rules(
							if (currentArgs.canEmpty) {
								listOf(
									maxLengthRule,
									nameExistRule
								)
							} else {
								listOf(
									emptyRule,
									maxLengthRule,
									nameExistRule
								)
							}
						)
						.onTextChanged { s ->
							currentArgs.name = s?.trim()?.toString().orEmpty()
						}
				)
			}
			// Later rebuilds, such as the one in checkCanSaveOnClickApply, pass showSoftInput
			// false, so the keyboard is not requested again.
			isFirst = false
		}

	}

	private fun updateTopEditLayout(isEditMode: Boolean) {
		requireBinding().uiToolbarView.updateMode(
			if (isEditMode) {
				UiToolbarMode.Edit
			} else {
				UiToolbarMode.Normal
			}
		)
	}

	/**
	 * Back works as save: valid input returns a result, and invalid input takes the plain back
	 * path.
	 */
	override fun onBackPressedSupport() {
		if (checkCanSaveOnClickApply()) {
			setSaveResult()
		} else {
			super.onBackPressedSupport()
		}
	}

	private fun setSaveResult() {
		val intent = Intent()
		// Only name and uniqueId are copied into the returned argument.
		intent.putExtra("EXTRA_DATA", LocationNameEditArg(name = currentArgs.name, uniqueId = currentArgs.uniqueId))
		setResult(RESULT_OK, intent)
		finish()
	}

	private fun initArgs() {
		currentArgs = ParcelUtils.deepClone(originArgs)
		emptyRule = EmptyRule()
		nameExistRule = NameExistRule(currentArgs.existNames)
		// Names longer than 100 characters fail validation.
		maxLengthRule = MaxLengthRule(100)
	}

	private fun checkCanSaveOnClickApply(): Boolean {
		showNameEditRules = true
		// Rebuilds the edit row before the rules are checked in code below.
		controller.requestModelBuild()
		return if (currentArgs.canEmpty) {
			maxLengthAndExistValidate()
		} else {
			// && stops early, so an empty name fails without the length or existence checks.
			emptyRule.validate(currentArgs.name) && maxLengthAndExistValidate()
		}
	}

	private fun maxLengthAndExistValidate(): Boolean {
		// Same order as the row's rule list: length first, then the check against existNames.
		return maxLengthRule.validate(currentArgs.name) && nameExistRule.validate(currentArgs.name)
	}

}
