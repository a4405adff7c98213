/*
 * Shows a caller manager screen: a toolbar and a list whose adapter belongs to an injected
 * controller, both driven by an activity-scoped view model. invalidate copies the vertex list and
 * state into the controller according to the request status. Controller callbacks open either the
 * directory editor (request code 1002) or the receiver chooser (request code 2). When either
 * screen returns RESULT_OK, onActivityResult refreshes the view model or passes it the chosen
 * receivers. Both toolbar back and system back set RESULT_OK on the host activity and finish it.
 */
package com.ui.access.ui.device.details.caller.manager.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.caller.group.CallerReceiverGroupFragment
import com.ui.access.ui.device.details.caller.manager.CallerManagerViewModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.data.args.CallerDirectoryArgs
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.args.ReceiverUserArgs
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class CallerManagerFragmentV2 : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for it this way
     * gets the same instance and state.
     */
    private val viewModel: CallerManagerViewModel by activityViewModel()

    /**
     * Used in onViewCreated for the adapter and callback, so it must be injected before then or
     * the lateinit access throws.
     */
    @Inject
    lateinit var controller: CallerManagerControllerV2

    override fun initInjector() {
        AccessInjector.inject(this)
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumTitleListLayoutBinding {
        return UumTitleListLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) {
        withState(viewModel) {
            // Back sets RESULT_OK whether or not anything changed, so the activity that opened
            // this one always sees a successful return.
            binding.uiToolbarView.init(it.title, onBackClick = {
                baseActivity.setResult(Activity.RESULT_OK)
                baseActivity.finish()
            })
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            with(ViewUtilsK) {
                withOuterPadding(top = com.privovio.basebusiness.R.dimen.zero_space)
            }
        }
        controller.callBack = object : CallerManagerControllerV2.CallBack {
            override fun onEditDirectoryClicked(nodeId: String?, name: String?) {
                // A null name becomes an empty title; isCreate false means the current room and
                // edges are passed along.
                editDirectoryRoom(name?:"", nodeId, false)
            }

            override fun onCreateDirectoryClick() {
                // A new directory has no node id, so the localized create title is used as its
                // name.
                val groupName = requireContext().getString(R.string.access_manage_directory_create_title)
                editDirectoryRoom(groupName, null, true)
            }

            override fun onSelectReceiversClick() {
                withState(viewModel) {
                    val receivers = it.verticesHolder.listHolder.list
                    val title = requireContext().getString(R.string.access_manage_receivers_add)
                    val sureBtnTxt = getString(R.string.uum_add)
                    val device = it.device
                    val receiverArgs = ReceiverUserArgs(
                        ids = receivers.map { item -> item.id ?: "" },
                        device = device,
                        title = title,
                        rightButtonText = sureBtnTxt
                    )
                    // request code 2: receivers selected
                    Router.build("/access/caller_manager_choose")
                        .with(Mavericks.KEY_ARG, receiverArgs)
                        .requestCode(2)
                        .go(this@CallerManagerFragmentV2)
                }
            }

            override fun onReceiversClick() {
                start(CallerReceiverGroupFragment())
            }
        }
    }


    /**
     * Finds the vertex whose nodeId matches and takes its extra as the current room. Example:
     * nodeId "a" with a vertex "a" gives currentRoom = that vertex's extra and edges =
     * state.edges. On create, both are dropped (null and empty list) even if a vertex with a null
     * nodeId matched.
     */
    fun editDirectoryRoom(name: String, nodeId: String?, isCreate: Boolean) {
        withState(viewModel) { state ->
            val vertices = state.vertices
            val currVertices = vertices.firstOrNull { it.nodeId == nodeId }
            val currExtra = currVertices?.extra
            val directoryArgs = CallerDirectoryArgs(
                title = name,
                id = nodeId ?: "",
                isCreate = isCreate,
                currentRoom = if (isCreate) null else currExtra,
                device = state.device,
                vertices = vertices,
                edges = if (isCreate) emptyList() else state.edges,
                isOrgDirectory = true
            )
            // request code 1002: directory edited
            Router.build("/access/caller_manager_directory")
                .with(Mavericks.KEY_ARG, directoryArgs)
                .requestCode(1002)
                .go(this@CallerManagerFragmentV2)
        }
    }

    override fun invalidate(binding: UumTitleListLayoutBinding) {
        withState(viewModel) { state ->
            binding.uiToolbarView.updateTitle(state.title)

            // A Loading state shows the spinner only when showLoading is set; otherwise the
            // controller keeps its current content. Any status other than Loading, Fail or Success
            // changes nothing.
            when (state.verticesHolder.listHolder.request) {
                is Loading -> {
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    controller.showError()
                }
                is Success -> {
                    val list = state.verticesHolder.listHolder.list
                    // The list and state are set before showContent so that the controller renders
                    // the new data.
                    controller.vertices = list
                    controller.mState = state
                    controller.showContent(true)
                }
                else -> {}
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful directory edit reloads everything instead of patching local state.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            // The chooser returns its selection under "EXTRA_DATA"; a missing extra is ignored.
            val receiveData = data.getParcelableExtra<CallerSelectBundle>("EXTRA_DATA")
            if (receiveData != null) {
                viewModel.updateReceivers(receiveData)
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Same exit path as the toolbar back button; super is still called after finish and its
        // result is returned.
        baseActivity.setResult(Activity.RESULT_OK)
        baseActivity.finish()
        return super.onBackPressedSupport()
    }
}
