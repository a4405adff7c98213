/*
 * Presents a developer settings screen where each switch mirrors one flag in AppPreference:
 * onCreate copies the stored value into the switch, then attaches a listener that writes every
 * toggle straight back. Buttons open the console connection statistics screen, clear cached
 * console databases along with the default RxCache, reset the app rate manager, and pick a
 * doorbell type from a dialog. Injection has to run before any preference is read. Each switch
 * receives its stored state before its listener is attached, so opening the screen triggers no
 * writes or side effects.
 */
package com.ui.app.ui.debug

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.ui.app.databinding.AppDebugSettingLayoutBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.debug.console.ConsoleConnectStatActivity
import com.ui.rxcache.RxCache
import com.privovio.basebusiness.apprate.AppRateManager
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.BaseActivityWithBinding
import javax.inject.Inject

class DebugSettingActivity : BaseActivityWithBinding<AppDebugSettingLayoutBinding>() {

    /**
     * Injected dependencies stay unset until UlpInjector.inject runs in onCreate, and reading any
     * of these lateinit fields before then throws.
     */
    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var scopesValidator: UniFiScopesValidator

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appConsoleDataSource: IAppConsoleDataSource

    @Inject
    lateinit var appRateManager: AppRateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before the first appPreference read below, or that read hits an
        // uninitialized lateinit field.
        UlpInjector.inject(this)
        requireBinding().btConsoleStat.setOnClickListener {
            startActivity(Intent(this, ConsoleConnectStatActivity::class.java))
        }
        binding.useStg.isChecked = appPreference.stgEnv
        binding.useStg.setOnCheckedChangeListener { _, isChecked ->
            appPreference.stgEnv = isChecked
        }
        requireBinding().btnClearDb.setOnClickListener {
            // Each cached database is cleared before it is closed. With no cached ids the loop
            // does nothing, and only the RxCache clear and the toast run.
            val dbIds = appConsoleDataSource.getCachedConnectedDbIds()
            for (dbId in dbIds) {
                appConsoleDataSource.getDatabase(dbId).run {
                    clearCache()
                    close()
                }
            }
            // The default RxCache is cleared as well, so a tap wipes both the per-console
            // databases and that shared cache.
            RxCache.getDefault().clear()
            appToast.showSuccess("clear", true)
        }
        requireBinding().swGoGooglePlay.isChecked = appPreference.goGooglePlay
        requireBinding().swGoGooglePlay.setOnCheckedChangeListener { _, isChecked ->
            appPreference.goGooglePlay = isChecked
        }
        requireBinding().captureSwitch.isChecked = appPreference.forceExportTypeCapture
        requireBinding().captureSwitch.setOnCheckedChangeListener { _, isChecked ->
            appPreference.forceExportTypeCapture = isChecked
        }

        requireBinding().captureResultSwitch.isChecked = appPreference.showCaptureLoadingResult
        requireBinding().captureResultSwitch.setOnCheckedChangeListener { _, isChecked ->
            appPreference.showCaptureLoadingResult = isChecked
        }

        // These values are only pushed into the switches here; their listeners are attached
        // further down, so setting isChecked now does not call them.
        val checkUpdate = appPreference.checkUpdate
        requireBinding().updateSwitch.isChecked = checkUpdate

        val showElevator = appPreference.showElevator
        requireBinding().deviceSwitch.isChecked = showElevator

        val showHotel = appPreference.showHotel
        requireBinding().hotelSwitch.isChecked = showHotel

        val ignoreRootCheck = appPreference.ignoreRootCheck
        requireBinding().rootCheckSwitch.isChecked = ignoreRootCheck

        val multilingualCheck = appPreference.multilingualCheck
        requireBinding().multilingualSwitch.isChecked = multilingualCheck

        val bleBridgeFirst = appPreference.bleBridgeFirst
        requireBinding().bleBridgeFirstSwitch.isChecked = bleBridgeFirst

        val supportPKCE = appPreference.isSupportPKCE
        requireBinding().supportPkceSwitch.isChecked = supportPKCE

        val showSystemLog = appPreference.showSystemLog
        requireBinding().showSystemLog.isChecked = showSystemLog

        val testAppUpdateAvailable = appPreference.testAppUpdateAvailable
        requireBinding().testAppUpdateAvailable.isChecked = testAppUpdateAvailable
        val useNewLocationApi = appPreference.useNewLocationApi
        requireBinding().useNewLocationApi.isChecked = useNewLocationApi
        val allFeature = appPreference.allFeature
        requireBinding().allFeatureSwitch.isChecked = allFeature
        // From Android O on, installing packages needs a per-app permission. When the switch is
        // turned on without it, the unknown-sources settings page opens; turning the switch off
        // never opens it.
        requireBinding().updateSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
                startInstallPermissionSettingActivity()
            }
            // The flag is saved even when the settings page was just opened, so it stays true
            // whether or not the user then grants the permission.
            appPreference.checkUpdate = isChecked
        }
        val showRegisterCard = appPreference.showRegisterCard
        requireBinding().showRegisterCardSwitch.isChecked = showRegisterCard
        requireBinding().showRegisterCardSwitch.setOnCheckedChangeListener { _, isChecked ->
            appPreference.showRegisterCard = isChecked
        }
        requireBinding().deviceSwitch.setOnCheckedChangeListener { _, isChecked ->
            appPreference.showElevator = isChecked
        }
        requireBinding().hotelSwitch.setOnCheckedChangeListener { _, isChecked ->
            appPreference.showHotel = isChecked
        }
        requireBinding().rootCheckSwitch.setOnCheckedChangeListener { _, isChecked ->
            appPreference.ignoreRootCheck = isChecked
        }
        requireBinding().multilingualSwitch.setOnCheckedChangeListener { _, isChecked ->
            appPreference.multilingualCheck = isChecked
        }
        requireBinding().bleBridgeFirstSwitch.setOnCheckedChangeListener { _, isChecked ->
            appPreference.bleBridgeFirst = isChecked
        }
        requireBinding().supportPkceSwitch.setOnCheckedChangeListener { _, isChecked ->
            appPreference.isSupportPKCE = isChecked
        }
        requireBinding().allFeatureSwitch.setOnCheckedChangeListener { _, isChecked ->
            appPreference.allFeature = isChecked
        }
        requireBinding().showSystemLog.setOnCheckedChangeListener { _, isChecked ->
            appPreference.showSystemLog = isChecked
        }
        requireBinding().testAppUpdateAvailable.setOnCheckedChangeListener { _, isChecked ->
            appPreference.testAppUpdateAvailable = isChecked
        }
        requireBinding().useNewLocationApi.setOnCheckedChangeListener { _, isChecked ->
            appPreference.useNewLocationApi = isChecked
        }
        requireBinding().btnImage.setOnClickListener {
            loadDoorbellImage()

        }
        requireBinding().btClearAppRateCache.setOnClickListener {
            appRateManager.reset()
        }

        requireBinding().btnDoorbellType.setOnClickListener {
            // The chosen index maps directly into this array; for example, tapping the third item
            // stores "PROTECT" as doorbellType.
            val strings = arrayOf("TWILLIO", "WEBRTC", "PROTECT", "AUTO")
            AlertDialog.Builder(this).setItems(strings) { _, which ->
                appPreference.doorbellType = strings[which]
            }.show()
        }

        val devUpdateChannel = appPreference.isDevUpdateChannel
        // The stored state is applied before the listener exists, so opening the screen does not
        // kill the process.
        requireBinding().channelSwitch.isChecked = devUpdateChannel
        requireBinding().channelSwitch.setOnCheckedChangeListener { _, isChecked ->
            appPreference.isDevUpdateChannel = isChecked
            // Kill the process so the new update channel takes effect on next launch
            Process.killProcess(Process.myPid())
        }
    }

    private fun loadDoorbellImage() {
    }

    override fun createBinding(inflater: LayoutInflater): AppDebugSettingLayoutBinding {
        return AppDebugSettingLayoutBinding.inflate(inflater)
    }

    private fun startInstallPermissionSettingActivity() {
        // The "package:" URI limits the unknown-sources settings page to this app's own entry.
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        startActivity(intent)
    }
}
