/*
 * Shows a searchable list of country calling codes and writes the tapped one into the
 * activity-scoped phone-number view model, then closes itself. Search text, pull-to-refresh and
 * retry all go to that view model. Each state change reaches invalidate, which hands the loaded
 * list and current country to the inner controller to build rows.
 */
package com.ui.access.ui.device.details.caller.phone.choose

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.murgupluoglu.flagkit.FlagKit
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumSearchRvlistLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoSelectModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.data.models.device.AreaCode
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberViewModel

class ChooseAreaCodeFragment : MvRxFragmentWithBinding<UumSearchRvlistLayoutBinding>() {

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): UumSearchRvlistLayoutBinding = UumSearchRvlistLayoutBinding.inflate(inflater, container, false)

  override fun initInjector() = AccessInjector.inject(this)

  /**
   * Scoped to the host activity, so the selection made here is seen by the screen that opened this
   * one.
   */
  private val viewModel: CallerAddPhoneNumberViewModel by activityViewModel()

  override fun onViewCreated(binding: UumSearchRvlistLayoutBinding, savedInstanceState: Bundle?) {
    binding.uiToolbarView.init(title = getString(R.string.access_country_area_code)) { baseActivity.onBackPressedSupport() }
    binding.searchLayout.bindRefreshLayout(binding.refreshLayout, binding.rvList)
    binding.searchLayout.setCallback(object : SearchSimpleLayout.Callback {
      override fun onSearchTextChanged(key: String) {
        // Only whitespace or empty text leaves search mode; the raw key is still passed on as the
        // query.
        viewModel.setSearchMode(key.isNotBlank())
        viewModel.onQueryChange(key.toString())
      }
    })

    binding.rvList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = controller.adapter
      with(ViewUtilsK) {
        withOuterPadding(R.dimen.page_horizontal_space, R.dimen.zero_space)
      }
    }

    binding.refreshLayout.setOnRefreshListener {
      // Pull-to-refresh passes false and the retry button passes true, so the two reloads stay
      // distinguishable to the view model.
      viewModel.requestAreaCode(false)
    }

    controller.setOnRetryClickListener {
      viewModel.requestAreaCode(true)
    }
  }

  /**
   * When checkContent yields no list, rendering stops here and the controller keeps its previous
   * rows.
   */
  override fun invalidate(binding: UumSearchRvlistLayoutBinding) = withState(viewModel) { state ->
    val list = state.areaCodeHolder.checkContent(controller, binding.refreshLayout)
      ?: return@withState
    controller.areaCodes = list
    controller.countryCode = state.countryCode
    controller.showContent(true)
  }

  /**
   * Lazy, so requireContext runs on first use in onViewCreated, once the fragment is attached.
   */
  val controller by lazy { Controller(requireContext()) }

  inner class Controller(val context: Context) : AccessMultiStatusController() {
    var areaCodes: List<AreaCode> = listOf()
    var countryCode: String? = null
    override fun buildContentModels() {
      // A missing selection and rows without a code both fall back to "US", so with nothing
      // selected those rows show as checked.
      val selectCountryCode = this.countryCode ?: "US"
      areaCodes.forEachIndexed { i, code ->
        InfoSelectModel_()
          .id("${code.countryCode}$i")
          .iconRes(FlagKit.getResId(context, code.countryCode ?: "US"))
          .title(code.fetchAreaCodeName())
          .enable(true)
          .hideDivider(i == areaCodes.size - 1)
          .layoutBg(ViewUtilsK.getOuterBGRes(i, areaCodes.size))
          .check((code.countryCode ?: "US") == selectCountryCode)
          .listener {
            viewModel.updateAreaCode(code)
            // The selection is stored before going back, so the previous screen reads the new
            // code.
            baseActivity.onBackPressedSupport()
          }
          .addTo(this)
      }
      // Adds a 16dp gap after the last row.
      SpaceModel_()
        .id("space")
        .height(16.getDp())
        .addTo(this)
    }
  }
}
