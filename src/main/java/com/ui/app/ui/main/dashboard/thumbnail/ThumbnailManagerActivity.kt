/*
 * Screen that shows a location's thumbnail and lets the user replace or remove it. Button clicks
 * hand off to ThumbnailManagerViewModel. Changing routes to a selection screen and closes this
 * one. Removing asks for confirmation first and then starts the remove request. A subscription on
 * removeRequest closes the screen with RESULT_OK on success or offers a retry dialog on failure.
 * invalidate redraws the loading indicator and the image from that same state whenever it changes.
 */
package com.ui.app.ui.main.dashboard.thumbnail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardThumbnailManagerBinding
import com.ui.app.inject.UlpInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.log.LoggerManager

class ThumbnailManagerActivity : MvRxActivityWithBinding<UlpDashboardThumbnailManagerBinding>() {

    private val logger = LoggerManager.get().getLogger("ui", "ThumbnailManagerActivity")

    val viewModel: ThumbnailManagerViewModel by activityViewModel()


    override fun createBinding(inflater: LayoutInflater): UlpDashboardThumbnailManagerBinding {
        return UlpDashboardThumbnailManagerBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.uiToolbarView.init(
            title = getString(R.string.uum_thumbnail),
            onBackClick = {
                finish()
            }
        )

        // finish() runs whether or not navigation happened: goChangeThumbnail returns early when
        // locationId or hubId is null, yet the screen still closes.
        binding.tvChangeThumbnail.setOnClickListener {
            viewModel.goChangeThumbnail(this)
            finish()
        }

        // Removal starts only from the dialog's confirm action; the request runs in the view model
        // and its outcome arrives through the removeRequest subscription below.
        binding.tvRemoveThumbnail.setOnClickListener {
            val title = getString(R.string.uum_remove_thumbnail)
            val message = getString(R.string.uum_remove_thumbnail_tip)
            DialogUtils.showDialogWithTitleV2(
                context = this,
                title = title,
                tip = message,
                textColor = R.color.white,
                actionBgRes = R.drawable.shape_red_button_bg,
                bgColor = R.color.white,
                confirm = getString(R.string.uum_remove),
                confirmAction = {
                    viewModel.removeThumbnail()
                },
            )
        }

        // uniqueOnly delivers each distinct Async value once, so a Success or Fail is not replayed
        // after the activity is recreated, and finish or the retry dialog does not repeat.
        viewModel.selectSubscribe(ThumbnailManagerViewState::removeRequest, deliveryMode = uniqueOnly()) {
            if (it is Loading) {
                // the loading indicator is driven by invalidate()
            } else if (it is Success) {
                // Signals the caller that removal succeeded before closing.
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it is Fail) {
                // Hides the spinner before the retry dialog; confirming calls removeThumbnail
                // again, which the view model ignores only while a request is still Loading.
                ViewUtilsK.showBaseLoading(this, false)
                DialogUtils.showDialogWithoutTitleV2(
                    this,
                    getString(R.string.uum_remove_thumbnail_failed_tip),
                    contentColor = R.color.text_black_212327,
                    confirm = getString(R.string.uum_try_again),
                    confirmAction = {
                        viewModel.removeThumbnail()
                    },
                    cancelTip = getString(R.string.uum_cancel),
                    cancelAction = {}
                )
            } else {
                // Uninitialized is the only Async case left here, so any loading indicator is
                // cleared.
                ViewUtilsK.showBaseLoading(this, false)
            }
        }
    }

    override fun invalidate(binding: UlpDashboardThumbnailManagerBinding) {
        withState(viewModel) { state ->
            ViewUtilsK.showBaseLoading(this, ViewUtilsK.isLoading(state.removeRequest))

            // A null or empty path skips loading, so the image view keeps its existing content.
            state.thumbnailPath?.let {
                if (it.isNotEmpty()) {
                    // The path is appended directly to the proxy prefix, e.g. /a/b.jpg loads
                    // /proxy/access/a/b.jpg; one drawable serves as both placeholder and error
                    // image.
                    ImageLoaderManager.getInstance()
                        .uniFiLoad("/proxy/access$it")
                        .placeholder(R.drawable.access_dashboard_location_thumbnail)
                        .error(R.drawable.access_dashboard_location_thumbnail)
                        .centerCrop()
                        .into(binding.ivThumbnail)
                }
            }
        }
    }
}
