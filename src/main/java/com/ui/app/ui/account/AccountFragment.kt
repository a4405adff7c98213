/*
 * Shows the signed-in account screen: profile details, web page entries, an appearance switcher,
 * log export and a QR scan menu action. AccountViewModel state is drawn in invalidate, while its
 * one-shot navigation and toast events arrive through asyncSubscribe callbacks.
 * QrCodeAuthViewModel gets a deep link from the host activity's intent in onCreate, and gets the
 * scan request once camera permission is granted. Log export builds a zip on the IO scheduler and
 * hands it to a share chooser. The progress dialog stays up until the chooser returns or the
 * fragment pauses, and a pending export is disposed along with the view.
 */
package com.ui.app.ui.account

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.permissionx.guolindev.PermissionX
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentAccountBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.debug.console.ConsoleConnectStatActivity
import com.ui.core.ui.component.dialog.UiDialogEventHelper
import com.ui.core.ui.component.theme.UIAppearanceSwitcher
import com.ui.core.ui.component.theme.UiAppearanceSwitcher
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ThemeHelper
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.permission.CameraPermissionHelper
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.UploadUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.library.ui.base.MultipleClickHandler
import com.privovio.router.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class AccountFragment : MvRxFragmentWithBinding<UlpFragmentAccountBinding>() {

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var cameraHelper: CameraPermissionHelper.Impl

    private val viewModel: AccountViewModel by fragmentViewModel()
    private val qrCodeAuthViewModel: QrCodeAuthViewModel by fragmentViewModel()

    private var isMultipleClicked = false
    /**
     * The handler's callback only sets a flag; a later long press on the name consumes that flag
     * to open the debug route.
     */
    private val mMultipleClickHandler = MultipleClickHandler(2) {
        isMultipleClicked = true
    }

    /**
     * Set once the share chooser is launched, so the next onPause can dismiss the progress dialog
     * that getLogFile left showing.
     */
    private var isShowSharing:Boolean = false

    /**
     * Holds the running export so a new export or view teardown can cancel it.
     */
    private var logFileDisposable: Disposable? = null

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentAccountBinding {
        return UlpFragmentAccountBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity's intent data is read only once, at creation, and handed to the QR
        // view model for any deep-link authentication it carries.
        val uri = activity?.intent?.data
        if (uri != null) {
            qrCodeAuthViewModel.checkDeepLinkUri(uri)
        }
    }

    /**
     * setupMenu reads view-model state and requires the view lifecycle, so the whole setup runs
     * here rather than in onCreate.
     */
    override fun onViewCreated(binding: UlpFragmentAccountBinding, savedInstanceState: Bundle?) {
        setupMenu()
        initView(binding)
        initClickListener(binding)
        initViewModelSubscribe()
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly keeps a Success value that was already handled from being delivered again
        // when the view is recreated, so the screen does not navigate twice. The new-task and
        // clear-task flags drop the back stack so the user cannot go back into the account screen
        // after logout.
        viewModel.asyncSubscribe(AccountState::logoutRequest, uniqueOnly()) {
            Router.build("/ulp/authentication").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).go(this)
        }

        // Toggles the shared loading overlay while the view model reports an account switch in
        // progress.
        viewModel.onEach(AccountState::isSwitching, uniqueOnly()) {
            ViewUtilsK.showBaseLoading(this, it)
        }

        viewModel.asyncSubscribe(AccountState::jumpEventRequest, uniqueOnly()) {
            when (it) {
                JumpEvent.Close -> requireActivity().finish()
                JumpEvent.OpenConsolesList -> {
                    // go to console list
                    Router.build("/ulp/controller/list").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).go(this)
                }

                is JumpEvent.OpenLoginScreen-> {
                    val router = Router.build("/ulp/authentication")
                    // Only a finishAffinity request clears the task; otherwise the login screen is
                    // pushed above this one and back returns here.
                    if (it.finishAffinity) {
                        router.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }

                    router.with("forceAuth", it.forceAuth).go(this)
                }

                is JumpEvent.ShowToast -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        qrCodeAuthViewModel.asyncSubscribe(QrCodeAuthViewState::qrCodeAuthEvent, uniqueOnly()) {
            when (it) {
                QrCodeAuthEvent.Close -> requireActivity().finish()
                is QrCodeAuthEvent.OpenLoginScreen -> {
                    // This event clears the task by finishing the activity's affinity before
                    // routing, rather than by adding intent flags. overridePendingTransition(0, 0)
                    // suppresses the closing animation.
                    if (it.finishAffinity) {
                        requireActivity().overridePendingTransition(0, 0)
                        requireActivity().finishAffinity()
                    }
                    Router.build("/ulp/authentication").with("forceAuth", it.forceAuth)
                        .go(this)
                }
            }
        }
    }

    private fun initView(binding: UlpFragmentAccountBinding) {
        // The version label is the resource template filled with the literal argument shown.
        val version = getString(R.string.ulp_app_version, "2.16.1 (2534)")
        binding.tvVersion.text = version

        // This compose host renders no layout of its own; it carries the account picker sheet, the
        // QR auth pane and dialogs driven by viewModel.dialogEvents().
        binding.composeView.setContent {
            AccessTheme{
                UiAccountPickerSheet(viewModel)
                QrCodeAuthPane(qrCodeAuthViewModel)
                UiDialogEventHelper(
                    viewModel.dialogEvents(),
                    viewModel,
                    dialogBuilder(viewModel)
                )
            }

        }

        binding.composeAppearanceView.setContent {
            AccessTheme {
                // The switcher state is seeded once from AppCompatDelegate and updated locally
                // before the theme is applied, so the control shows the new choice immediately.
                val state = remember { mutableStateOf(getCurrentAppearance()) }
                val changeAppearance = remember(this) {
                    { newValue: UiAppearanceSwitcher.Appearance ->
                        state.value = newValue
                        this@AccountFragment.changeAppearance(newValue)
                    }
                }
                UIAppearanceSwitcher(
                    value = state.value,
                    onValueChanged = changeAppearance
                )
            }

        }

    }


    /**
     * Turns the switcher choice into the key ThemeHelper.applyTheme takes: Light gives "light",
     * Dark gives "dark" and System gives "follow_system".
     */
    private fun changeAppearance(appearance: UiAppearanceSwitcher.Appearance) {
        when (appearance) {
            UiAppearanceSwitcher.Appearance.Light -> ThemeHelper.applyTheme("light")
            UiAppearanceSwitcher.Appearance.Dark -> ThemeHelper.applyTheme("dark")
            UiAppearanceSwitcher.Appearance.System -> ThemeHelper.applyTheme("follow_system")
        }
    }

    /**
     * Any night mode besides NO and YES, such as MODE_NIGHT_UNSPECIFIED, is shown as System.
     */
    private fun getCurrentAppearance(): UiAppearanceSwitcher.Appearance {
        val mode = AppCompatDelegate.getDefaultNightMode()
        return when (mode) {
            AppCompatDelegate.MODE_NIGHT_NO -> UiAppearanceSwitcher.Appearance.Light
            AppCompatDelegate.MODE_NIGHT_YES -> UiAppearanceSwitcher.Appearance.Dark
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> UiAppearanceSwitcher.Appearance.System
            else -> UiAppearanceSwitcher.Appearance.System
        }
    }


    private fun initClickListener(binding: UlpFragmentAccountBinding) {
        binding.tvSignOut.setOnClickListener {
            viewModel.logoutClick()
        }

        // Each web entry opens AuthorizedWebViewActivity with a fixed URL and a localized title.
        // invalidate hides these entries for local logins.
        binding.manageAccountLayout.setOnClickListener {
            val url = "https://account.vendor.example/?appview=true"
            val title = getString(R.string.uum_manage_account)
            AuthorizedWebViewActivity.open(requireContext(), url, title)
        }

        binding.submitTicketLayout.setOnClickListener {
            val url = "https://account.vendor.example/supportform?appview=true"
            val title = getString(R.string.uum_submit_support_ticket)
            AuthorizedWebViewActivity.open(requireContext(), url, title)
        }

        binding.portalLayout.setOnClickListener {
            val url = "https://portal.vendor.example/"
            val title = getString(R.string.uum_unifi_portal)
            AuthorizedWebViewActivity.open(requireContext(), url, title)
        }

        binding.appPreferencesLayout.setOnClickListener {
            Router.build("/ulp/app/perfrences").go(this)
        }

        binding.exportLayout.setOnClickListener {
            getLogFile()
        }

        binding.tvName.setOnClickListener {
            mMultipleClickHandler.handleClick()
        }

        // A long press opens the debug route only if the multiple-click callback fired first, and
        // it resets the flag so each unlock works once. It always returns true, so the long press
        // counts as consumed.
        binding.tvName.setOnLongClickListener {
            if (isMultipleClicked) {
                isMultipleClicked = false
                Router.build("/debug").go(this)
            }
            return@setOnLongClickListener true
        }

        binding.debugSettingLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), ConsoleConnectStatActivity::class.java))
        }

        binding.tvSummary.setOnClickListener {
            viewModel.summaryClickAction()
        }

        // Log export is offered only in mobile flavors, and the same flavor check gates the scan
        // menu item.
        binding.exportLayout.visibility = if (FlavorsUtils.isMobileFlavors()) View.VISIBLE else View.GONE
    }

    /**
     * PermissionX shows a rationale dialog for a denial and a settings dialog for a permanent
     * denial. Scanning starts only when the camera permission ends up granted.
     */
    private fun requestPermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.uum_rationale_message_permission),
                    getString(R.string.uum_confirm),
                    getString(R.string.uum_cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.uum_rationale_message_permission_always_failed_no_format),
                    getString(R.string.uum_ok),
                    getString(R.string.uum_cancel)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    qrCodeAuthViewModel.scanButtonClicked()
                }
            }
    }

    private fun getLogFile() {
        // Disposing the previous subscription first means a repeated tap restarts the export
        // instead of running two at once.
        logFileDisposable?.dispose()
        logFileDisposable = UploadUtils.getZipFile(baseActivity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The dialog opens as soon as the subscription starts. On error it is closed here;
                // on success it stays open until the chooser comes back.
                baseActivity.showProgressDialog()
            }
            .doOnError {
                baseActivity.hideProgressDialog()
            }
            .subscribe({
                // The emitted item is cast to File without a check, so a result whose data is not
                // a File throws inside this callback.
                isShowSharing = true
                val file = (it.data as File)
                // The authority string must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                val path = FileProvider.getUriForFile(baseActivity, "com.ui.access.app.picture.fileprovider", file)
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, path)
                intent.type = "application/zip"
                // The request code is checked again in onActivityResult to close the progress
                // dialog.
                startActivityForResult(Intent.createChooser(intent, "Share to..."), 10001)
            }, {
                it.printStackTrace()
                Toast.makeText(requireContext(), "Failed to export logs", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Disposing here stops a late result from touching the binding or starting the chooser after
     * the view is gone.
     */
    override fun onDestroyView() {
        logFileDisposable?.dispose()
        logFileDisposable = null
        super.onDestroyView()
    }

    /**
     * When the chooser covers the screen this fragment pauses, so the progress dialog is closed
     * here as well as in onActivityResult.
     */
    override fun onPause() {
        super.onPause()
        if (isShowSharing) {
            isShowSharing = false
            baseActivity.hideProgressDialog()
        }
    }

    /**
     * Mavericks calls invalidate on state changes, so every assignment here must be idempotent.
     * The profile fields are filled only once accountsRequest has a value.
     */
    override fun invalidate(binding: UlpFragmentAccountBinding) {
        withState(viewModel) {
            it.accountsRequest.invoke()?.let { userData ->
                ImageLoaderManager.getInstance().load(userData.fetchProfileImg())
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .asCircle()
                    .into(binding.ivAvatar)
                binding.tvName.text = userData.fetchName()
                binding.tvSummary.text = userData.fetchEmail()
                binding.tvSummary.visibility = if (userData.fetchEmail().isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            // The progress dialog follows the logout request: it shows while Loading and is hidden
            // for every other state, including Uninitialized.
            if (it.logoutRequest is Loading) {
                baseActivity.showProgressDialog()
            } else {
                baseActivity.hideProgressDialog()
            }

            requireBinding().debugSettingLayout.visibility =
                if (it.showDebugSetting) View.VISIBLE else View.GONE
            // A local login hides the support, portal and manage-account entries, which need the
            // web account.
            requireBinding().submitTicketLayout.visibility =
                if (it.isLocalLogin()) View.GONE else View.VISIBLE
            requireBinding().portalLayout.visibility =
                if (it.isLocalLogin()) View.GONE else View.VISIBLE
            requireBinding().manageAccountLayout.visibility =
                if (it.isLocalLogin()) View.GONE else View.VISIBLE
        }
    }

    private fun setupMenu() {
        // Binding the provider to viewLifecycleOwner at RESUMED shows the menu only while the view
        // is resumed and removes it when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.account_menu, menu)
                // Visibility is read from the state at the moment the menu is inflated, so a later
                // change to local login does not update it by itself.
                withState(viewModel) { state ->
                    menu.findItem(R.id.scanQr).isVisible =
                        FlavorsUtils.isMobileFlavors() && !state.isLocalLogin()
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.scanQr) {
                    requestPermission()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * The view model is told about every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes the progress dialog left open by a successful export once the share chooser
        // returns, whatever the result code.
        if (requestCode == 10001) {
            baseActivity.hideProgressDialog()
        }
    }
}
