/*
 * Builds the Epoxy list of locally found controllers, with empty and loading views. Row clicks are
 * forwarded to an optional Callback.
 */
package com.ui.app.ui.login.local

import com.ui.app.ui.controller.list.ControllerModel_
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.library.epoxy.MultiStatusEpoxyModelProperty

class LocalControllersController : AccessMultiStatusController() {

    var controllers: List<ControllerInfo> by MultiStatusEpoxyModelProperty { emptyList<ControllerInfo>() }

    var callback: Callback? = null

    /**
     * Each row is keyed by its controller id and marked local. The click passes that controller to
     * the callback, or does nothing when no callback is set.
     */
    override fun buildContentModels() {
        for (controller in controllers) {
            ControllerModel_()
                .id(controller.id)
                .controllerInfo(controller)
                .local(true)
                .clickListener {
                    callback?.onControllerClicked(controller)
                }
                .addTo(this)
        }
    }


    /**
     * The empty view offers a link to the network app through the callback.
     */
    override fun buildEmptyView() {
        LocalEmptyModel_().id("empty").clickListener {
            callback?.onGoNetWorkAppClicked()
        }.addTo(this)
    }

    override fun buildLoadingView() {
        ControllersLocalLoadingModel().id("loading").addTo(this)
    }

    /**
     * Drops the callback when the controller is cleared, so it no longer holds a reference to its
     * listener.
     */
    override fun onClear() {
        super.onClear()
        callback = null
    }


    interface Callback {

        fun onControllerClicked(controller: ControllerInfo)

        fun onGoNetWorkAppClicked()
    }


}
