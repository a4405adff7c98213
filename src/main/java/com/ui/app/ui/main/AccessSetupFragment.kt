/*
 * Shows a status title, a message and an optional button for a controller passed in as fragment
 * arguments. create bundles the ControllerInfo, the lazy args reads it back, and onViewCreated
 * hands it to updateViews, which callers may also run again with newer data. updateViews keeps two
 * permission flags across calls, picks texts from the controller's install, setup and permission
 * state, and stores a web target in triple. The button's click handler reads triple at click time,
 * so it opens the page chosen by the latest updateViews call.
 */
package com.ui.app.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.activityViewModel
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentAccessSetupBinding
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.library.mvrx.MvRxFragmentWithBinding

class AccessSetupFragment :
    MvRxFragmentWithBinding<UlpFragmentAccessSetupBinding>() {

    /**
     * Null when the fragment was not built through create; onViewCreated then returns early and
     * never calls updateViews or sets the click listener.
     */
    private val args: ControllerInfo? by lazy {
        arguments?.getParcelable(Mavericks.KEY_ARG)
    }

    companion object {
        fun create(
            controllerInfo: ControllerInfo
        ): AccessSetupFragment {
            return AccessSetupFragment().apply {
                // Stored under the same key that args reads back, so both places must use the same
                // key.
                arguments = bundleOf(
                    Mavericks.KEY_ARG to controllerInfo
                )
            }
        }
    }

    private val mainViewModel: MainViewModel by activityViewModel()

    /**
     * 标识是否拥有控制器应用的更新与安装权限
     */
    private var hasUpdateAndInstallPermission = true

    /**
     * 标识安装权限请求是否已完成，一旦为 true 便不再被覆盖
     */
    private var hasUpdateAndInstallPermissionRequestFinished = false

    /**
     * 需要跳转的控制器网页地址、页面名称、按钮文案
     */
    private var triple = Triple("", "", "")

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initInjector() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpFragmentAccessSetupBinding.inflate(inflater, container!!, false)

    override fun invalidate(binding: UlpFragmentAccessSetupBinding) {
    }

    override fun onViewCreated(
        binding: UlpFragmentAccessSetupBinding,
        savedInstanceState: Bundle?
    ) {
        val args = args ?: return
        updateViews(args)

        binding.tvManageConsole.setOnClickListener {
            AuthorizedWebViewActivity.open(requireContext(), triple.first, triple.second, true)
        }
    }

    /**
     * 根据控制器存量数据更新控件
     *
     * @param controllerInfo 控制器数据
     * @param refreshPermission 为 true 时根据控制器数据更新"是否有安装权限"和"权限请求是否完成"的标志位；否则使用上次更新的值
     */
    fun updateViews(controllerInfo: ControllerInfo, refreshPermission: Boolean = true) {
        // With refreshPermission false, the flags kept from the previous call are reused, and only
        // the title, message, target and button visibility are recomputed.
        if (refreshPermission) {
            hasUpdateAndInstallPermission = controllerInfo.hasUpdateAndInstallPermission
            // The finished flag only moves from false to true: once any ControllerInfo reports the
            // request finished, a later one reporting false is ignored.
            if (!hasUpdateAndInstallPermissionRequestFinished) {
                hasUpdateAndInstallPermissionRequestFinished =
                    controllerInfo.hasUpdateAndInstallPermissionRequestFinished
            }
        }

        // Branches are checked in order. For example, request finished, installed, not set up and
        // no permission gives the setup title with the no-permission tip.
        val (title, description) = when {
            !hasUpdateAndInstallPermissionRequestFinished -> getString(R.string.uum_get_started_with_unifi_access) to ""

            !controllerInfo.accessInstalled -> getString(R.string.uum_ready_to_install_access) to
                    if (hasUpdateAndInstallPermission) getString(R.string.uum_ready_to_install_access_tip)
                    else getString(R.string.uum_ready_to_install_access_tip_no_permission)

            !controllerInfo.accessSetup -> getString(R.string.uum_ready_to_setup_access) to
                    if (hasUpdateAndInstallPermission) getString(R.string.uum_ready_to_setup_access_tip)
                    else getString(R.string.uum_ready_to_setup_access_tip_no_permission)

            else -> getString(R.string.uum_access_offline) to
                    if (hasUpdateAndInstallPermission) getString(R.string.uum_access_stop_tip)
                    else getString(R.string.uum_access_stop_tip_no_permission)
        }
        binding.tvTitle.text = title
        binding.tvMessage.text = description


        // Tests accessRunning, not accessInstalled, so an installed but not running controller
        // that is not set up gets the settings page; the controller id fills the %s.
        triple =
            if (controllerInfo.accessRunning && !controllerInfo.accessSetup) {
                Triple(
                    String.format("https://unifi.ui.com/consoles/%s/access/setup", controllerInfo.id),
                    getString(R.string.uum_access),
                    getString(R.string.uum_set_up)
                )
            } else {
                Triple(
                    String.format("https://unifi.ui.com/consoles/%s/settings", controllerInfo.id),
                    getString(R.string.uum_control_plane),
                    getString(R.string.uum_manage_console)
                )
            }

        // 权限请求已完成且拥有权限时才显示跳转按钮
        binding.tvManageConsole.isVisible = hasUpdateAndInstallPermissionRequestFinished && hasUpdateAndInstallPermission
        binding.tvManageConsole.text = triple.third
    }


    override fun onBackPressedSupport(): Boolean {
        return false
    }
}
