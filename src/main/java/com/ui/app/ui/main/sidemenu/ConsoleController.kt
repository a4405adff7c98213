/*
 * Builds the side-menu list of consoles from the current MainViewState. Consoles with Access
 * installed come first, then, if there are any, a "ready to install" header and the consoles
 * without it, followed by a bottom spacer. Each group passes its own index and size to the console
 * models, so rounded backgrounds start and end within each group. Clicks go to the Callback, and
 * every swipe item is closed after each build.
 */
package com.ui.app.ui.main.sidemenu

import android.content.Context
import androidx.annotation.IdRes
import com.ui.access.app.R
import com.ui.app.ui.main.MainViewState
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo

class ConsoleController(val authHelper: AuthHelper) : AccessMultiStatusSwipeController() {

    interface Callback {
        fun onControllerClicked(controllerInfo: ControllerInfo)

        fun onControllerDeleteClicked(controllerInfo: ControllerInfo)
    }

    var callback: Callback? = null

    var state: MainViewState? = null

    var contextByUiMode: Context? = null

    override fun buildContentModels() {
        val currentId = state?.controllerInfo?.id
        // A null state or controller list gives both groups as empty lists, so only the spacer is
        // built.
        val accessInstalled = state?.controllerInfos?.filter { it.accessInstalled } ?: emptyList()
        val accessNotInstalled = state?.controllerInfos?.filterNot { it.accessInstalled } ?: emptyList()
        if (accessInstalled.isNotEmpty()) {
            accessInstalled.forEachIndexed { index, item ->
                val hideDivider = index == accessInstalled.size - 1
                console {
                    id(item.id)
                    index(index)
                    size(accessInstalled.size)
                    contextByUiMode(contextByUiMode)
                    controllerInfo(item)
                    itemManagerImpl(mItemManger)
                    // The same login-mode flag is passed to every row; it decides whether the
                    // local badge or the online-state icon is shown.
                    local(authHelper.isLoggedInLocally())
                    hideDivider(hideDivider)
                    selected(item.id == currentId)
                    clickListener {
                        callback?.onControllerClicked(item)
                    }
                    forgetClickListener {
                        callback?.onControllerDeleteClicked(item)
                    }
                }
            }
        }
        // The header is added only when both groups have rows, so it always separates the two
        // groups.
        if (accessInstalled.isNotEmpty() && accessNotInstalled.isNotEmpty()) {
            TitleDefaultBgV2Model_().id("title").titleRes(R.string.uum_ready_to_install_access).titlePaddingStart(16.dp)
                .contextByUiMode(contextByUiMode).addTo(this)
        }
        if (accessNotInstalled.isNotEmpty()) {
            accessNotInstalled.forEachIndexed { index, item ->
                val hideDivider = index == accessNotInstalled.size - 1
                console {
                    id(item.id)
                    index(index)
                    size(accessNotInstalled.size)
                    contextByUiMode(contextByUiMode)
                    controllerInfo(item)
                    itemManagerImpl(mItemManger)
                    local(authHelper.isLoggedInLocally())
                    hideDivider(hideDivider)
                    selected(item.id == currentId)
                    clickListener {
                        callback?.onControllerClicked(item)
                    }
                    // Rows without Access get an empty forget handler, so tapping forget on them
                    // does nothing.
                    forgetClickListener {

                    }
                }
            }
        }
        SpaceModel_().id("space").height(16.dp).addTo(this)

        // Closes any swipe row that was open, so a rebuild never shows a row stuck open.
        mItemManger.closeAllItems()
    }

    /**
     * Drops the callback before clearing, so the controller no longer holds a reference to its
     * host.
     */
    override fun onClear() {
        callback = null
        super.onClear()
    }

    @IdRes
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return R.id.swipeLayout
    }
}
