/*
 * Lets the user take a photo with CameraX or pick an image document, frame it in a crop view with
 * a fixed 1.33 aspect ratio, and upload the cropped result through the view model. The camera
 * permission is requested in onCreate, and only a grant leads to setupCamera, which obtains the
 * camera provider and binds a preview and a capture use case to a private lifecycle owner rather
 * than to the activity. The capture callback decodes the JPEG, rotates it upright, mirrors it for
 * the front lens and hands it to viewModel.onPicTake. invalidate redraws from view state: a bitmap
 * or uri shows the crop view and stops the camera lifecycle, otherwise the camera preview runs.
 * The uploadRequest subscription finishes with RESULT_OK on success and offers a retry dialog on
 * failure.
 */
package com.ui.app.ui.main.dashboard.thumbnail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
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
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.permissionx.guolindev.PermissionX
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardThumbnailSelectorBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.dashboard.thumbnail.ucrop.view.GestureCropImageView
import com.ui.app.ui.main.dashboard.thumbnail.ucrop.view.OverlayView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

class ThumbnailSelectorActivity : MvRxActivityWithBinding<UlpDashboardThumbnailSelectorBinding>() {

  private val logger: Logger = LoggerManager.get().getLogger("ui", "ThumbnailSelectorActivity")

  @Inject
  lateinit var appPreference: AppPreference

  @Inject
  lateinit var appToast: AppToast

  /**
   * Registered in onCreate; launching it before then would throw because it is lateinit.
   */
  lateinit var selectFile: ActivityResultLauncher<Array<String>>

  val viewModel: ThumbnailSelectorViewModel by activityViewModel()

  /**
   * Both crop views are set in initCropView and stay null until then, so every use goes through a
   * safe call.
   */
  private var overlayCropView: OverlayView? = null
  private var gestureCropImageView: GestureCropImageView? = null

  override fun initInjector() {
    UlpInjector.inject(this)
  }

  override fun createBinding(inflater: LayoutInflater): UlpDashboardThumbnailSelectorBinding {
    return UlpDashboardThumbnailSelectorBinding.inflate(inflater)
  }

  override fun shouldMakeStatusBarIconDark(): Boolean {
    return ViewUtilsK.isIconDark(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs first because invalidate and the click handlers read gestureCropImageView.
    initCropView()

    // OpenDocument gives null when the user cancels; the persistable read grant keeps the uri
    // readable after this activity's temporary grant ends.
    selectFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
      if (uri == null) return@registerForActivityResult
      contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
      viewModel.onFilePick(uri)
    }
    binding.ivClose.setOnClickListener {
      finish()
    }
    binding.ivFlip.setOnClickListener {
      // The toggled preference is read again in bindCameraUseCases, reached through the permission
      // grant and setupCamera, so the camera is rebound with the other lens.
      appPreference.faceFrontCamera = !appPreference.faceFrontCamera
      requestPermission()
    }
    binding.tvRetake.setOnClickListener {
      // Clears the picture in the view model so invalidate can show the camera again.
      startBusiness(true)
    }
    binding.tvUsePhoto.setOnClickListener {
      viewModel.uploadPic(this, gestureCropImageView?.cropImage())
    }
    binding.tvTakePhoto.setOnClickListener {
      // imageCapture stays null until the camera is bound, so a tap before binding does nothing;
      // the callback runs on the single background executor.
      imageCapture?.takePicture(mExecutors, captureCallback)
    }
    binding.ivPhotos.setOnClickListener {
      selectFile.launch(arrayOf("image/*"))
    }

    // uniqueOnly runs the block only when uploadRequest changes; Loading is skipped because
    // invalidate already shows the loading indicator, and any state other than Success or Fail
    // shows the confirm buttons.
    viewModel.selectSubscribe(
      ThumbnailSelectorViewState::uploadRequest,
      uniqueOnly()
    ) { req ->
      logger.i("uploadRequest $req")
      if (req is Loading) return@selectSubscribe
      if (req is Success) {
        // Hands the launching intent back as result data.
        setResult(RESULT_OK, intent)
        finish()
      } else if (req is Fail) {
        // Confirm crops the current image again and repeats the upload; cancel leaves the picture
        // on screen.
        DialogUtils.showDialogWithoutTitleV2(
          this,
          getString(R.string.uum_upload_thumbnail_failed_tip),
          R.color.text_black_212327,
          confirm = getString(R.string.uum_try_again),
          cancelTip = getString(R.string.uum_cancel),
          cancelAction = { },
          confirmAction = {
            viewModel.uploadPic(this, gestureCropImageView?.cropImage())
          })

      } else {
        binding.tvUsePhoto.isVisible = true
        binding.tvRetake.isVisible = true
      }
    }
    requestPermission()
  }

  override fun invalidate(binding: UlpDashboardThumbnailSelectorBinding) {
    withState(viewModel) {
      with(ViewUtilsK) {
        this.showBaseLoading(this@ThumbnailSelectorActivity, it.uploadRequest.isLoading())
      }
      val bitmap = it.bitmap
      val uri = it.uri
      // Either a captured bitmap or a picked uri counts as a picture, e.g. bitmap null and uri set
      // hides the take-photo layout and preview and shows the crop view.
      val picVisible = bitmap != null || uri != null
      binding.layoutTakePhoto.isVisible = !picVisible
      binding.layoutConfirm.isVisible = picVisible
      binding.previewView.isVisible = !picVisible
      // A bitmap wins over a uri when both are present.
      if (bitmap != null) {
        gestureCropImageView?.setImageBitmap(bitmap)
      } else if (uri != null) {
        // Failures while loading the picked uri are logged and the screen returns to the camera.
        runCatching {
          gestureCropImageView?.setImageUri(uri)
        }.onFailure { e ->
          logger.e("setImageUri error $e")
          viewModel.cleanUp()
        }
      }
      binding.ucropView.isVisible = picVisible
      if (bitmap == null && it.uri == null) {
        // RESUMED on the private owner lets CameraX run the bound use cases; CREATED stops them
        // without unbinding.
        cameraLiveCycle.start()
      } else {
        cameraLiveCycle.stop()
      }
    }
  }

  private fun initCropView() {
    gestureCropImageView = binding.ucropView.cropImageView
    gestureCropImageView?.isScaleEnabled = true
    gestureCropImageView?.isRotateEnabled = false
    // The same 1.33 ratio is set on the overlay below so the drawn frame matches the crop bounds,
    // close to the 4:3 capture resolution of 1600 by 1200.
    gestureCropImageView?.targetAspectRatio = 1.33f
    gestureCropImageView?.setPadding(0, 0, 0, 0)
    gestureCropImageView?.setImageToWrapCropBounds()
    overlayCropView = binding.ucropView.overlayView
    overlayCropView?.let {
      val dp = 1.dp
      it.setPadding(dp, dp, dp, dp)
    }
    // Semi-transparent black dims the area outside the crop frame.
    overlayCropView?.setDimmedColor(Color.parseColor("#8C000000"))
    overlayCropView?.setShowCropFrame(true)
    overlayCropView?.setShowCropGrid(false)
    overlayCropView?.setTargetAspectRatio(1.33f)
    overlayCropView?.setCropFrameStrokeWidth(1.dp)
    overlayCropView?.setCropFrameColor(Color.WHITE)
  }


  override fun onResume() {
    super.onResume()
    // onPause unbinds everything, so an already obtained provider is bound again here; on the
    // first resume it is still null and binding waits for the permission grant.
    cameraProviderFuture?.let { bindCameraUseCases(it) }
    startBusiness()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the thread that runs the capture callbacks.
    mExecutors.shutdown()
  }

  /**
   * The picture check uses the state snapshot passed to withState, which is taken before cleanUp
   * runs.
   */
  private fun startBusiness(needCleanUp: Boolean = false) {
    withState(viewModel) {
      if (needCleanUp) {
        viewModel.cleanUp()
      }
      if (it.uri != null || it.bitmap != null) return@withState

      cameraLiveCycle.start()
    }
  }

  /**
   * A denied request first shows the rationale dialog, a permanently denied one offers the system
   * settings, and any final denial closes the screen.
   */
  private fun requestPermission() {
    PermissionX.init(this)
      .permissions(listOf(Manifest.permission.CAMERA))
      .onExplainRequestReason { scope, deniedList ->
        val message =
          getString(R.string.uum_rationale_message_permission)
        val confirm = getString(R.string.uum_confirm)
        scope.showRequestReasonDialog(
          deniedList, message, confirm,
          getString(R.string.uum_cancel)
        )
      }
      .onForwardToSettings { scope, deniedList ->
        val message = getString(R.string.uum_rationale_message_permission_always_failed_no_format)
        val ok = getString(R.string.uum_ok)
        scope.showForwardToSettingsDialog(
          deniedList, message, ok,
          getString(R.string.uum_cancel)
        )
      }
      .request { allGranted, _, _ ->
        if (allGranted) {
          setupCamera()
        } else {
          // Without the camera permission the screen cannot show a preview.
          finish()
        }
      }
  }

  private var cameraProviderFuture: ProcessCameraProvider? = null
  private var mCamera: Camera? = null

  private var mExecutors: ExecutorService = Executors.newSingleThreadExecutor()
  private var imageCapture: ImageCapture? = null

  /**
   * The provider is cached after the first lookup, so later calls, such as a lens flip, only
   * rebind.
   */
  private fun setupCamera() {
    val cameraProviderFuture = cameraProviderFuture
    if (cameraProviderFuture != null) { // already created
      bindCameraUseCases(cameraProviderFuture)
      return
    }
    val provider = ProcessCameraProvider.getInstance(this)

    // The listener runs on the main executor because binding touches the PreviewView; any failure
    // is only logged and leaves the camera unbound.
    provider.addListener({
      logger.i("cameraProviderFuture listener call")
      try {
        this.cameraProviderFuture = provider.get()
        val cameraProvider: ProcessCameraProvider = provider.get()
        bindCameraUseCases(cameraProvider)
      } catch (e: Throwable) {
        logger.e("cameraProviderFuture bindCameraUseCases error $e")
      }
    }, ContextCompat.getMainExecutor(this))
  }

  @SuppressLint("RestrictedApi")
  private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
    logger.i("cameraProvider init $cameraProvider")
    val preview = Preview.Builder()
      .build()
    preview.setSurfaceProvider(binding.previewView.surfaceProvider)
    val front = appPreference.faceFrontCamera
    val lensFacing = if (front) {
      CameraSelector.LENS_FACING_FRONT
    } else {
      CameraSelector.LENS_FACING_BACK
    }
    // A sensor at 0 or 180 degrees gets 1600 by 1200, while 90 or 270, or no camera for the chosen
    // lens, gets 1200 by 1600.
    val sensorRotationDegrees =
      cameraProvider.availableCameraInfos.find { it.lensFacing == lensFacing }?.sensorRotationDegrees
    val size = if (sensorRotationDegrees != null && sensorRotationDegrees % 180 == 0) {
      Size(1600, 1200)
    } else {
      Size(1200, 1600)
    }
    logger.i("bindCameraUseCases sensorRotationDegrees:$sensorRotationDegrees  targetResolution:$size")


    // Minimized latency with JPEG quality 100 favours a fast shutter and the full-quality encoded
    // image.
    val image = ImageCapture.Builder()
      .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
      .setJpegQuality(100)
      .setTargetResolution(size)
      .build()

    this.imageCapture = image

    val useCaseGroup =
      UseCaseGroup.Builder().apply {
        addUseCase(preview)
        addUseCase(image)
        // Sharing the PreviewView's viewport makes the captured image use the same crop rectangle
        // as the preview.
        binding.previewView.viewPort?.let { setViewPort(it) }
      }.build()

    // A variable number of use-cases can be passed here -
    // camera provides access to CameraControl & CameraInfo
    cameraProvider.unbindAll()
    val cameraSelector = if (front) {
      CameraSelector.DEFAULT_FRONT_CAMERA
    } else {
      CameraSelector.DEFAULT_BACK_CAMERA
    }
    // Bound to cameraLiveCycle, so invalidate and startBusiness can start and stop the camera
    // while the activity stays resumed.
    mCamera = cameraProvider.bindToLifecycle(cameraLiveCycle, cameraSelector, useCaseGroup)
  }

  override fun onPause() {
    super.onPause()
    // Releases the camera while the activity is not in the foreground.
    cameraProviderFuture?.unbindAll()
  }

  /**
   * Runs on mExecutors, so onPicTake is called off the main thread.
   */
  private val captureCallback = object : ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(image: ImageProxy) {
      try {
        super.onCaptureSuccess(image)
        val bitmap = imageProxyToBitmap(image) ?: return
        val bitmap2 = if (appPreference.faceFrontCamera) {
          flip(bitmap) ?: return
        } else {
          bitmap
        }
        logger.i("onCaptureSuccess ${bitmap2.width} x ${bitmap2.height} ")
        viewModel.onPicTake(bitmap2)
      } finally {
        // Closing in finally covers the early returns too, so the ImageProxy is released even when
        // decoding or flipping yields null.
        image.close()
      }
    }

    private fun imageProxyToBitmap(image: ImageProxy): Bitmap? {
      val bitmap = runCatching {
        // The JPEG bytes sit in the first plane; the return inside the inline runCatching exits
        // imageProxyToBitmap with null when there is no plane, and a decode exception also becomes
        // null.
        val buffer: ByteBuffer = image.planes.firstOrNull()?.buffer ?: return null
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
      }.getOrNull() ?: return null
      // Rotating by the reported degrees makes the bitmap upright, e.g. a 1600 by 1200 frame with
      // 90 degrees becomes 1200 by 1600.
      val rotationDegrees = image.imageInfo.rotationDegrees
      return if (rotationDegrees != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        val bmp = Bitmap.createBitmap(
          bitmap,
          0,
          0,
          bitmap.width,
          bitmap.height,
          matrix,
          true
        )
        // The unrotated bitmap is recycled only when a rotated copy replaced it.
        bitmap.recycle()
        bmp
      } else {
        bitmap
      }
    }

    // Scaling x by -1 mirrors the front-camera photo so it matches the mirrored preview; the input
    // bitmap is not recycled.
    fun flip(origin: Bitmap): Bitmap? {
      val matrix = Matrix()
      matrix.postScale(-1f, 1f)
      return Bitmap.createBitmap(origin, 0, 0, origin.width, origin.height, matrix, true)
    }
  }

  // Separate lifecycle for the camera so it can be started and stopped independently of the activity
  private val cameraLiveCycle by lazy {
    // The registry starts in INITIALIZED, so CameraX does not start the camera until start moves
    // the state to RESUMED.
    object : LifecycleOwner {
      private val lifecycleRegistry = LifecycleRegistry(this)

      fun start() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
      }

      fun stop() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
      }

      override val lifecycle: Lifecycle
        get() = lifecycleRegistry
    }
  }
}
