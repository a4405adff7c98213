/*
 * Shows a door wiring test as an Epoxy list built from the shared EntDetailsViewModel state. The
 * controller picks rows by curTestWiringStep, and each row's callback hands the user's choice back
 * to the view model, which moves the step on and causes the list to be rebuilt. In TEST every door
 * can be tested. In TESTING and WRONG the door under test gets a result or wrong-wiring card at
 * the top, and the other doors are listed with testing turned off. COMPLETE shows only a reset
 * row.
 */
package com.ui.access.ui.device.details.ent.dialog

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.activityViewModel
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.ent.EntDetailsViewModel
import com.ui.access.ui.device.details.ent.EntDetailsViewState
import com.ui.access.ui.device.details.ent.TestWiringStep
import com.ui.access.ui.device.details.model.EntTestWiringCompleteModel_
import com.ui.access.ui.device.details.model.EntTestWiringDoorModel
import com.ui.access.ui.device.details.model.EntTestWiringDoorModel_
import com.ui.access.ui.device.details.model.EntTestWiringProgressModel_
import com.ui.access.ui.device.details.model.EntTestWiringResultModel
import com.ui.access.ui.device.details.model.EntTestWiringResultModel_
import com.ui.access.ui.device.details.model.EntTestWiringWrongModel
import com.ui.access.ui.device.details.model.EntTestWiringWrongModel_
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.privovio.basebusiness.databinding.UumRefreshListPaddingLayoutBinding
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.MvRxListFragment
import com.privovio.library.mvrx.simpleController
import com.privovio.library.viewbinding.viewBinding

class TestWiringContentFragment : MvRxListFragment() {

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    companion object {
        fun create() = TestWiringContentFragment()
    }

    private val viewModel: DetailsViewModel by activityViewModel()

    /**
     * Scoped to the activity, so the wiring state and step are shared with any other fragment that
     * reads this view model from the same activity.
     */
    internal val entViewModel: EntDetailsViewModel by activityViewModel()

    override fun initContentView(): Int = R.layout.uum_refresh_list_padding_layout

    private val viewBinding: UumRefreshListPaddingLayoutBinding by viewBinding(
        UumRefreshListPaddingLayoutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.refreshLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.default_neutral_bg)
        )

        // With no item animator, rows are swapped in place without the default change animations
        // when a step change rebuilds the list.
        viewBinding.rvList.itemAnimator = null

        // Pull-to-refresh and load-more are both turned off because every row comes from view
        // model state rather than from a paged or reloadable source.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableRefresh(false)

        // Builds the first list at once instead of waiting for a step change.
        epoxyController.showContent(true)

        // Rebuild the list whenever the wiring test step changes
        entViewModel.selectSubscribe(
            EntDetailsViewState::curTestWiringStep,
            uniqueOnly()
        ) {
            // Because of uniqueOnly(), this runs only when the step value differs from the last
            // one seen, so state changes that keep the same step do not trigger a rebuild here.
            epoxyController.showContent(true)
        }
    }

    /**
     * Runs on the current view model state. Which branch runs is set by curTestWiringStep alone,
     * and the progress header comes first in every branch except COMPLETE.
     */
    override fun epoxyController(): MultiStatusController = simpleController(entViewModel) { state ->
        when (state.curTestWiringStep) {
            TestWiringStep.TEST -> {
                showProgressView(this, state)
                // Door rows and their spacers take their ids from targetValue, so each door keeps
                // the same id across rebuilds. The spacer id adds a suffix so it never clashes
                // with the door row's id.
                state.toTestWiringDoorExtensions.forEachIndexed { index, doorExtensions ->
                    EntTestWiringDoorModel_()
                        .modelWithId(doorExtensions.targetValue)
                        .doorName(doorExtensions.targetName ?: "")
                        .canTest(true)
                        .callback(object : EntTestWiringDoorModel.Callback {
                            override fun onTestClicked() {
                                entViewModel.testWiringDoor(doorExtensions)
                            }
                        })
                        .addTo(this)

                    SpaceModel_()
                        .id_4("${doorExtensions.targetValue} progress space")
                        .height(16.dp)
                        .addTo(this)
                }
            }

            TestWiringStep.TESTING -> {
                showProgressView(this, state)

                // Copied into a local so the null check can smart-cast it and so the callbacks
                // below keep the door that was current when the list was built.
                val curTestWiringDoorExtensions = state.curTestWiringDoorExtensions
                // With no current door there is no result card, but the loop below still lists the
                // doors, since none of them matches a null targetValue.
                if (curTestWiringDoorExtensions != null) {
                    EntTestWiringResultModel_()
                        .modelWithId(curTestWiringDoorExtensions.targetValue)
                        .doorName(curTestWiringDoorExtensions.targetName ?: "")
                        .callback(object : EntTestWiringResultModel.Callback {
                            override fun onCorrectClicked() {
                                // Correct and wrong both pass the same door back, so the view
                                // model records the outcome against the door that was shown.
                                entViewModel.testWiringDoorCorrect(curTestWiringDoorExtensions)
                            }

                            override fun onWrongClicked() {
                                entViewModel.testWiringDoorWrong(curTestWiringDoorExtensions)
                            }

                            override fun onTestAnotherClicked() {
                                entViewModel.testWiringAnother()
                            }
                        })
                        .addTo(this)

                    SpaceModel_()
                        .id_4("${curTestWiringDoorExtensions.targetValue} progress space")
                        .height(16.dp)
                        .addTo(this)
                }

                state.toTestWiringDoorExtensions.forEachIndexed { index, doorExtensions ->
                    if (doorExtensions.targetValue == curTestWiringDoorExtensions?.targetValue) return@forEachIndexed
                    EntTestWiringDoorModel_()
                        .modelWithId(doorExtensions.targetValue)
                        .doorName(doorExtensions.targetName ?: "")
                        .canTest(false)
                        .callback(object : EntTestWiringDoorModel.Callback {
                            override fun onTestClicked() {
                                entViewModel.testWiringDoor(doorExtensions)
                            }
                        })
                        .addTo(this)

                    SpaceModel_()
                        .id_4("${doorExtensions.targetValue} progress space")
                        .height(16.dp)
                        .addTo(this)
                }
            }

            TestWiringStep.WRONG -> {
                showProgressView(this, state)

                val curTestWiringDoorExtensions = state.curTestWiringDoorExtensions
                if (curTestWiringDoorExtensions != null) {
                    // The wrong-wiring card replaces the result card for the same door and offers
                    // two ways out: re-pair the reader, or test the door again.
                    EntTestWiringWrongModel_()
                        .modelWithId(curTestWiringDoorExtensions.targetValue)
                        .doorName(curTestWiringDoorExtensions.targetName ?: "")
                        .callback(object : EntTestWiringWrongModel.Callback {
                            override fun onRePairReaderClicked() {
                                entViewModel.onRePairReaderClicked()
                            }

                            override fun onTestAgainClicked() {
                                // Testing again goes through the same testWiringDoor call that
                                // TEST uses, passing the door that was found to be wrong.
                                entViewModel.testWiringDoor(curTestWiringDoorExtensions)
                            }
                        })
                        .addTo(this)

                    SpaceModel_()
                        .id_4("${curTestWiringDoorExtensions.targetValue} progress space")
                        .height(16.dp)
                        .addTo(this)
                }

                state.toTestWiringDoorExtensions.forEachIndexed { index, doorExtensions ->
                    if (doorExtensions.targetValue == curTestWiringDoorExtensions?.targetValue) return@forEachIndexed
                    EntTestWiringDoorModel_()
                        .modelWithId(doorExtensions.targetValue)
                        .doorName(doorExtensions.targetName ?: "")
                        .canTest(false)
                        .callback(object : EntTestWiringDoorModel.Callback {
                            override fun onTestClicked() {
                                entViewModel.testWiringDoor(doorExtensions)
                            }
                        })
                        .addTo(this)

                    SpaceModel_()
                        .id_4("${doorExtensions.targetValue} progress space")
                        .height(16.dp)
                        .addTo(this)
                }
            }

            TestWiringStep.COMPLETE -> {
                // The completed view has no progress header and no door rows, only a reset action
                // that hands control back to the view model.
                EntTestWiringCompleteModel_()
                    .modelWithId("test wiring complete")
                    .resetClickListener {
                        entViewModel.resetTestWiring()
                    }
                    .addTo(this)
            }
            else -> {}
        }
    }

    /**
     * Adds the progress header to the given controller. For example, totalDoorCount 4 and
     * confirmedDoorCount 1 are passed on as 4 and 1. Its spacer uses the fixed id "progress
     * space", which differs from every per-door spacer id because those begin with a targetValue.
     */
    private fun showProgressView(controller: MultiStatusController, state: EntDetailsViewState) {
        EntTestWiringProgressModel_()
            .modelWithId("progress")
            .totalCount(state.totalDoorCount)
            .confirmedCount(state.confirmedDoorCount)
            .addTo(controller)

        SpaceModel_()
            .id_4("progress space")
            .height(16.dp)
            .addTo(controller)
    }

    override fun onRetryClicked() {

    }

    override fun invalidate() {
    }
}
