/*
 * Lets the user capture a face photo with CameraX or pick an image from storage, crop it, and pass
 * it to UserFaceAddViewModel, then returns the outcome to the caller as an activity result. On the
 * camera path, the camera permission is requested first; setupCamera and bindCameraUseCases then
 * bind preview and capture to a private lifecycle owner, and captureCallback decodes, rotates and
 * mirrors each shot before handing it to onPicTake. On the gallery path, OpenDocument leads to
 * goToCrop, UCrop with request code 1, onActivityResult and finally onFilePick. invalidate
 * switches between the live preview and the confirm layout and starts or stops the camera
 * lifecycle to match. Subscriptions to the upload, check and path requests drive the progress UI
 * and finish the screen with RESULT_OK.
 */
package com.privovio.user.ui.detail.face

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.permissionx.guolindev.PermissionX
import com.privovio.base.utils.FileUtils
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.events.UserFaceUpdateEvent
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.applyDownCloseTransition
import com.privovio.data.models.user.AddUserFaceBundle
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.user.R
import com.privovio.user.databinding.UserFaceAddActivityBinding
import com.privovio.user.inject.UserInjector
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class UserFaceAddActivity : MvRxActivityWithBinding<UserFaceAddActivityBinding>() {

    companion object {}

    private val logger: Logger = LoggerManager.get().getLogger("ui", "UserFaceAddActivity")

    private val viewModel: UserFaceAddViewModel by activityViewModel()

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appToast: AppToast

    /**
     * Capture callbacks run on this single thread, so JPEG decoding, rotation and mirroring stay
     * off the main thread and one shot is processed at a time.
     */
    private val mExecutors: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Stays null until the first getInstance future completes; after that, setupCamera reuses it,
     * for example when a flip triggers another permission request.
     */
    private var cameraProviderFuture: ProcessCameraProvider? = null

    /**
     * A separate lifecycle owner drives the camera, so the preview can be paused while a photo is
     * confirmed without depending on the activity's own lifecycle. RESUMED lets the bound use
     * cases run, while CREATED halts them and keeps the binding. Being lazy, it yields a single
     * instance for every bind.
     */
    private val cameraLiveCycle by lazy {
        object : LifecycleOwner {
            private val lifecycleRegistry = LifecycleRegistry(this)

            fun start() {
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }

            fun stop() {
                // cameraLiveCycle 不能进入 Destroyed 状态
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
            }

            override val lifecycle: Lifecycle get() {
                return lifecycleRegistry
            }
        }
    }
    private var mCamera: Camera? = null

    /**
     * Stays null until bindCameraUseCases runs, so a shutter tap before the camera is ready is
     * ignored by the safe call.
     */
    private var imageCapture: ImageCapture? = null

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): UserFaceAddActivityBinding {
        return UserFaceAddActivityBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires this launcher to be registered during onCreate; the Uri
        // is null when the picker is cancelled.
        val registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            // Handle the returned Uri
            if (it != null) {
                goToCrop(it)
            }
        }
        selectFile = registerForActivityResult
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.ivFlip.setOnClickListener {
            // When the state forces the back camera, the first tap clears that flag and selects
            // the front camera. Otherwise it toggles the stored preference, for example true to
            // false. requestPermission then rebinds the camera with the new facing.
            withState(viewModel) { state ->
                if (state.forceFacingBack) {
                    appPreference.faceFrontCamera = true
                    viewModel.setForceFacingBack(false)
                } else {
                    appPreference.faceFrontCamera = appPreference.faceFrontCamera.not()
                }
                requestPermission()
            }
        }
        // Retry resets the view model and resumes the camera lifecycle.
        binding.tvRetry.setOnClickListener {
            startBusiness(true)
        }
        binding.tvImport.setOnClickListener {
            viewModel.uploadPic(this)
        }
        binding.tvTakePhoto.setOnClickListener {
            // The result arrives on mExecutors in captureCallback.
            imageCapture?.takePicture(mExecutors, captureCallback)
        }
        binding.ivPhotos.setOnClickListener {
            selectFile.launch(
                arrayOf("image/*")
            )
        }
        // Upload and check requests share one renderer; uniqueOnly skips repeated identical
        // values.
        viewModel.selectSubscribe(
            UserFaceAddViewState::uploadRequest,
            uniqueOnly()
        ) { checkOrUploadShowTip(it) }
        viewModel.selectSubscribe(
            UserFaceAddViewState::checkRequest,
            uniqueOnly()
        ) { checkOrUploadShowTip(it) }
        // On success the returned path goes back as EXTRA_DATA and the screen closes. On failure
        // it logs, shows a toast and stays open.
        viewModel.asyncSubscribe(UserFaceAddViewState::faceImagePathRequest, uniqueOnly(), onFail = {
            logger.e("faceImagePathRequest", it)
            appToast.showError(it)
        }) {
            val intent = Intent().apply {
                putExtra("EXTRA_DATA", it)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // The camera is set up only after the permission is granted.
        requestPermission()
    }

    /**
     * Maps an Async request to the UI. Loading shows progress and hides retry and import. Success
     * always finishes with RESULT_OK: an AddUserFaceBundle result goes back as EXTRA_DATA, and any
     * other value posts UserFaceUpdateEvent instead. Fail shows retry and the error background,
     * with a status text only for RetrofitResponseException. Any other state restores the import
     * and retry controls.
     */
    private fun checkOrUploadShowTip(request: Async<Any>) {
        when (request) {
            is Loading -> {
                binding.pbUpload.isVisible = true
                binding.tvUploadStatus.isVisible = true
                binding.tvRetry.isVisible = false
                binding.tvImport.isVisible = false
                binding.tvUploadStatus.text = getString(R.string.uum_uploading_face)
            }
            is Success -> {
                when (val result = request.invoke()) {
                    is AddUserFaceBundle -> {
                        val intent = Intent().apply {
                            putExtra("EXTRA_DATA", result)
                        }
                        setResult(Activity.RESULT_OK, intent)
                    }
                    else -> {
                        // notify upload face success.
                        EventBus.getDefault().post(UserFaceUpdateEvent())
                        setResult(Activity.RESULT_OK, intent)
                    }
                }
                finish()
            }
            is Fail -> {
                binding.pbUpload.isVisible = false
                binding.tvRetry.isVisible = true
                binding.previewBg.setImageResource(R.drawable.user_face_camera_preview_error_bg)
                (request.error as? RetrofitResponseException)?.let {
                    binding.tvUploadStatus.text = appToast.getExceptionMessage(it)
                }
            }
            else -> {
                binding.pbUpload.isVisible = false
                binding.tvUploadStatus.isVisible = false
                binding.tvImport.isVisible = true
                binding.tvRetry.isVisible = true
                binding.previewBg.setImageResource(R.drawable.user_face_camera_preview_bg)
            }
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var selectFile: ActivityResultLauncher<Array<String>>

    private fun goToCrop(uri: Uri) {
        // Always the same file, so each crop overwrites the previous one.
        val path = "${FileUtils.getImageDir(this)}/face_crop" + ".jpg"
        val fileUri = File(path)
        val defaultUCropOptions = ViewUtilsK.getDefaultUCropOptions(this)
        // The crop is square, capped at 1080x1080, saved at full JPEG quality, and tied to request
        // code 1 for onActivityResult.
        defaultUCropOptions.setCompressionQuality(100)
        // request code 1 is checked in onActivityResult
        UCrop.of(uri, Uri.fromFile(fileUri))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(1080, 1080)
            .withOptions(defaultUCropOptions)
            .start(this, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful UCrop result is handled. A cancelled crop, a missing output Uri or
        // path, or a file that doesn't exist is silently ignored.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    1 -> {
                        data?.let {
                            val resultUri = UCrop.getOutput(it) ?: return
                            val path = resultUri.path ?: return
                            val file = File(path)
                            if (file.exists()) {
                                viewModel.onFilePick(this@UserFaceAddActivity, resultUri)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the camera lifecycle without clearing any state.
        startBusiness(false)
        cameraProviderFuture?.let { bindCameraUseCases(it) }
    }

    /**
     * With needCleanUp, the view model state is reset first; the camera lifecycle then returns to
     * RESUMED in both cases.
     */
    private fun startBusiness(needCleanUp: Boolean) {
        withState(viewModel) {
            if (needCleanUp) {
                viewModel.cleanUp()
            }
            cameraLiveCycle.start()
        }
    }

    private fun requestPermission() {
        // A rationale dialog appears after a denial, and a settings dialog after a permanent
        // denial. Any outcome without the grant closes the screen.
        PermissionX.init(this)
            .permissions(listOf(Manifest.permission.CAMERA))
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.uum_rationale_message_permission)
                scope.showRequestReasonDialog(
                    deniedList,
                    message,
                    positiveText = getString(R.string.uum_confirm),
                    negativeText = getString(R.string.uum_cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                val message = getString(R.string.uum_rationale_message_permission_always_failed_no_format)
                scope.showForwardToSettingsDialog(
                    deniedList,
                    message,
                    positiveText = getString(R.string.uum_ok),
                    negativeText = getString(R.string.uum_cancel)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    setupCamera()
                } else {
                    finish()
                }
            }
    }

    private fun setupCamera() {
        // Later calls bind immediately with the cached provider. The first call fetches it
        // asynchronously, and the listener on the main executor stores it and binds it.
        if (cameraProviderFuture != null) {
            cameraProviderFuture?.let { bindCameraUseCases(it) }
        } else {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener(
                {
                    // Used to bind the lifecycle of cameras to the lifecycle owner
                    logger.i("cameraProviderFuture listener call")
                    // Errors from get or from binding are only logged, so the preview stays empty.
                    runCatching {
                        this.cameraProviderFuture = cameraProviderFuture.get()
                        bindCameraUseCases(cameraProviderFuture.get())
                    }.onFailure {
                        logger.e("cameraProviderFuture bindCameraUseCases error $it")
                    }
                },
                ContextCompat.getMainExecutor(this)
            )
        }
    }

    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) = withState(viewModel) {
        logger.i("cameraProvider init $cameraProvider")
        // The front camera is used only when the preference asks for it and the state does not
        // force the back camera.
        val isFacingFront = appPreference.faceFrontCamera && it.forceFacingBack.not()
        val lensFacing = if (isFacingFront) {
            CameraSelector.LENS_FACING_FRONT
        } else {
            CameraSelector.LENS_FACING_BACK
        }
        // Takes the sensor rotation of the first available camera with the chosen facing; it is
        // null when there is none.
        val sensorRotationDegrees = cameraProvider.availableCameraInfos.firstOrNull {
            it.lensFacing == lensFacing
        }?.sensorRotationDegrees
        // A rotation of 0 or 180 gives 1600x1200. A rotation of 90 or 270, or a null rotation,
        // gives 1200x1600, so the target matches the sensor's orientation.
        val targetResolution = if (sensorRotationDegrees?.mod(180)?.equals(0) == true) {
            Size(1600, 1200)
        } else {
            Size(1200, 1600)
        }
        logger.i("bindCameraUseCases sensorRotationDegrees:$sensorRotationDegrees  targetResolution:$targetResolution")
        val preview = Preview.Builder().build().apply {
            setSurfaceProvider(binding.previewView.surfaceProvider)
        }
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setJpegQuality(100)
            .setTargetResolution(targetResolution)
            .build()
        // Sharing the PreviewView's viewport crops captures to the visible preview area; before
        // layout the viewport is null and none is set.
        val useCaseGroup = UseCaseGroup.Builder().apply {
            addUseCase(preview)
            addUseCase(imageCapture ?: return@apply)
            binding.previewView.viewPort?.let(::setViewPort)
        }.build()
        // Drops earlier bindings so only one preview and capture pair stays bound after a flip or
        // re-setup.
        cameraProvider.unbindAll()
        mCamera = cameraProvider.bindToLifecycle(cameraLiveCycle, if (isFacingFront) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }, useCaseGroup)
    }

    private val captureCallback = object : ImageCapture.OnImageCapturedCallback() {
        // Decodes the capture, mirrors it when the front camera is preferred, and hands the bitmap
        // to the view model.
        override fun onCaptureSuccess(image: ImageProxy) {
            super.onCaptureSuccess(image)
            try {
                var bitmap = imageProxyToBitmap(image) ?: return
                if (withState(viewModel) { appPreference.faceFrontCamera && it.forceFacingBack.not() }) {
                    bitmap = flip(bitmap) ?: return
                }
                logger.i("onCaptureSuccess ${bitmap.width} x ${bitmap.height} ")
                viewModel.onPicTake(bitmap)
            } finally {
                image.close()
            }
        }

        // With ImageCapture's JPEG output, the first plane holds the compressed bytes; any decode
        // error yields null. A non-zero rotationDegrees, for example 90, turns a 1600x1200 frame
        // into 1200x1600. The source bitmap is recycled once the rotated copy exists, and a
        // rotation of 0 returns the decoded bitmap unchanged.
        private fun imageProxyToBitmap(image: ImageProxy): Bitmap? {
            val rawBitmap = runCatching {
                val buffer = image.planes.firstOrNull()?.buffer ?: return@runCatching null
                val byteArray = ByteArray(buffer.remaining())
                buffer.get(byteArray)
                return@runCatching BitmapFactory.decodeByteArray(
                    byteArray,
                    0,
                    byteArray.size
                )
            }.getOrNull() ?: return null
            val rotationDegrees = image.imageInfo.rotationDegrees
            if (rotationDegrees == 0) {
                return rawBitmap
            }
            val matrix = Matrix().apply {
                postRotate(rotationDegrees.toFloat())
            }
            val rotateBitmap = Bitmap.createBitmap(
                rawBitmap,
                0,
                0,
                rawBitmap.width,
                rawBitmap.height,
                matrix,
                true
            )
            rawBitmap.recycle()
            return rotateBitmap
        }

        // A negative x scale gives a mirrored copy of the same size, matching the selfie preview.
        fun flip(origin: Bitmap): Bitmap? {
            val matrix = Matrix()
            matrix.postScale(-1f, 1f) //镜像水平翻转
            return Bitmap.createBitmap(origin, 0, 0, origin.width, origin.height, matrix, true)
        }
    }

    /**
     * Once the state holds a bitmap, the confirm layout shows it and the camera is stopped.
     * Without one, the preview returns and the camera lifecycle restarts.
     */
    override fun invalidate(binding: UserFaceAddActivityBinding) = withState(viewModel) { it ->
        it.bitmap?.let {
            binding.layoutTakePhoto.isVisible = false
            binding.layoutConfirm.isVisible = true
            binding.previewView.isVisible = false
            binding.picView.isVisible = true
            binding.tvCameraTips.isVisible = false
            binding.picView.setImageBitmap(it)
            cameraLiveCycle.stop()
        } ?: run {
            binding.layoutTakePhoto.isVisible = true
            binding.layoutConfirm.isVisible = false
            binding.previewView.isVisible = true
            binding.picView.isVisible = false
            binding.tvCameraTips.isVisible = true
            cameraLiveCycle.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases every bound use case while the activity is in the background.
        cameraProviderFuture?.unbindAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        mExecutors.shutdown()
    }

    override fun finish() {
        // Every exit path, whether close, returned result or denied permission, goes through this
        // transition.
        super.finish()
        applyDownCloseTransition()
    }
}
