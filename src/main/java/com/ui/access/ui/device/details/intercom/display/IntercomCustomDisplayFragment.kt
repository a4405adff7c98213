/*
 * Shows the intercom display settings as a list built by an injected controller, and handles two
 * kinds of edits from that list. A heading edit opens a text input screen whose result returns as
 * request code 3 and goes to the view model. An image change goes through the gallery (request
 * code 1), then through uCrop into a file in the app's private directory (request code 2), and
 * finally hands the cropped file path to the view model. The key and size chosen at click time are
 * kept in fields, because each later result step reads them. Each invalidate passes the current
 * state and the crop directory path to the controller.
 */
package com.ui.access.ui.device.details.intercom.display

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.ui.SelectDialog2
import com.privovio.base.utils.FileUtils
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R as BaseBusinessR
import com.privovio.basebusiness.databinding.UumListLayoutBinding
import com.privovio.data.args.CustomInputArg
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.yalantis.ucrop.UCrop
import java.io.File
import javax.inject.Inject

class IntercomCustomDisplayFragment : MvRxFragmentWithBinding<UumListLayoutBinding>() {

    @Inject
    lateinit var controller: IntercomCustomDisplayController
    /**
     * Scoped to the activity, so this fragment shares the view model with the activity's other
     * screens.
     */
    private val viewModel: IntercomCustomViewModel by activityViewModel()

    // Directory for cropped images; created on first access
    private val cropFileDir by lazy {
        // The path is only recorded when this lazy is first read, which is when a gallery result
        // arrives.
        val path = "${requireContext().filesDir.absolutePath}${File.separator}intercom_display"
        cropFileDirPath = path
        File(path).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }
    /**
     * Stays null until a crop target is first created, so earlier invalidates pass null to the
     * controller.
     */
    private var cropFileDirPath: String? = null
    /**
     * Set as soon as a RESULT_OK arrives for request code 2, even if that result then proves
     * unusable. It gates the cleanup in onDestroy.
     */
    private var hasCropResultOK: Boolean = false

    /**
     * These three fields carry the clicked image's key and target size across the gallery and crop
     * round trips. The size defaults to 1080 × 1080.
     */
    private var currentChangeImageKey = ""
    private var currentChangeImageWidth: Int = 1080
    private var currentChangeImageHeight: Int = 1080

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumListLayoutBinding = UumListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(binding: UumListLayoutBinding, savedInstanceState: Bundle?) {
        requireBinding().rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            ViewUtilsK.run {
                withOuterPadding(top = BaseBusinessR.dimen.page_top_space)
            }
        }

        controller.callback = object : IntercomCustomDisplayController.Callback {
            override fun onIntercomHeadingClicked(heading: String?) {
                // The result comes back through onActivityResult as request code 3, with the text
                // in the "EXTRA_DATA" extra.
                val arg = CustomInputArg(getString(R.string.uum_heading), heading, getString(R.string.uum_enter_heading))
                Router.build("/da/custom_input")
                    .with("mavericks:arg", arg)
                    .requestCode(3)
                    .go(this@IntercomCustomDisplayFragment)
            }

            override fun onImageChangeClicked(key: String, currentValue: String?, width: Int, height: Int) {
                currentChangeImageKey = key
                currentChangeImageWidth = width
                currentChangeImageHeight = height
                // When an image is already set, a dialog offers change or reset. When there is
                // none, the gallery opens straight away.
                if (!currentValue.isNullOrBlank()) {
                    SelectDialog2.Builder(requireContext()).apply {
                        addItem(SelectDialog2.SelectItem(getString(R.string.uum_change), View.OnClickListener {
                            dispatchGalleryIntent(1)
                        }), SelectDialog2.Builder.STATE.ACTIVE)
                        addItem(SelectDialog2.SelectItem(getString(R.string.uum_reset), View.OnClickListener {
                            viewModel.resetImage(key)
                        }), SelectDialog2.Builder.STATE.DELETE)
                    }.show()
                } else {
                    dispatchGalleryIntent(1)
                }
            }
        }
    }

    private fun dispatchGalleryIntent(requestCode: Int) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(
                intent,
                getString(R.string.uum_select_photo)
            ), requestCode
        )
    }

    /**
     * The controller is given fresh state on every invalidate and rebuilds its models from it.
     */
    override fun invalidate(binding: UumListLayoutBinding) {
        withState(viewModel) {
            controller.state = it
            controller.cropFileDirPath = cropFileDirPath
            controller.requestModelBuild()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results leave all state unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Picks the crop target file for each request code. Code 1 makes a new name from the key
        // and the elapsed time, such as "logo_52340.jpg", so repeated picks do not overwrite each
        // other. Code 2 reuses the file uCrop wrote.
        val cropFile = when (requestCode) {
            1 -> {
                File(cropFileDir, "${currentChangeImageKey}_${SystemClock.elapsedRealtime()}.jpg")
            }
            2 -> {
                hasCropResultOK = true
                if (data == null) {
                    return
                }
                // Any missing piece (no intent, no output URI, empty path or missing file) ends
                // the handling silently.
                val uri = UCrop.getOutput(data) ?: return
                val path = uri.path
                if (path.isNullOrEmpty()) {
                    return
                }
                val file = File(path)
                if (file.exists()) {
                    file
                } else {
                    return
                }
            }
            3 -> {
                if (data == null) {
                    return
                }
                // A missing extra is passed on as an empty string.
                val content = data.getStringExtra("EXTRA_DATA") ?: ""
                viewModel.updateIntercomHeading(content)
                return
            }
            else -> return
        }

        // For code 1 the source is the picked content URI. For code 2, data was already checked as
        // non-null in the branch above.
        val imageUri = if (requestCode == 1) {
            data?.data ?: return
        }
        else {
            UCrop.getOutput(data!!)
        }

        if (requestCode == 1) {
            val options = ViewUtilsK.getDefaultUCropOptions(requireContext())
            // Keys containing "logo" keep full quality. All other images are compressed at quality
            // 90.
            if (currentChangeImageKey.contains("logo")) {
                options.setCompressionQuality(100)
            }
            else {
                options.setCompressionQuality(90)
            }
            // Ratio and maximum size share the requested dimensions. With the 1080×1080 default,
            // the result is square and at most 1080 px. It returns here as request code 2.
            // The served uCrop starts only support-library fragments, so its intent is started
            // from this fragment directly.
            startActivityForResult(
                UCrop.of(imageUri!!, Uri.fromFile(cropFile))
                    .withAspectRatio(currentChangeImageWidth.toFloat(), currentChangeImageHeight.toFloat())
                    .withMaxResultSize(currentChangeImageWidth, currentChangeImageHeight)
                    .withOptions(options)
                    .getIntent(requireContext()), 2
            )
        } else {
            // Only request code 2 reaches here, with the cropped file stored under the key saved
            // at click time.
            viewModel.updateImage(currentChangeImageKey, cropFile.absolutePath)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (hasCropResultOK) {
            // Removes the whole crop directory, including files whose paths were handed to the
            // view model.
            FileUtils.deleteFileOrDir(cropFileDir)
        }
    }

    companion object
}
