package com.ui.app.ui.main.dashboard

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerActivity
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorActivity
import com.ui.app.ui.main.dashboard.thumbnail.ucrop.view.UCropView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * A door's thumbnail from its long-press menu on the dashboard, opened from the start, against the console stand-in:
 * a picture is chosen, cropped and set as the door's cover, then removed from the thumbnail manager.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardThumbnailChooseTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // the phone's back camera, as CameraX's camera2 implementation finds it through the camera service
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // the map's internal formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (PRIVATE), YCbCr_420_888 (YUV_420_888)
        for (format in listOf(0x21, 0x22, 0x23)) {
            sizes.addOutputSize(format, Size(1600, 1200)).addOutputSize(format, Size(640, 480))
        }
        (Shadow.extract(camera) as ShadowCameraCharacteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        }
        (Shadow.extract(app.getSystemService(CameraManager::class.java)) as ShadowCameraManager).addCamera("0", camera)
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    private fun cover() = cloud.console().records("location").first { it.get("name").asString == "Front Door" }
        .getAsJsonObject("thumbnail")

    /** Long-presses the door's card and gives its menu. */
    private fun menu(list: RecyclerView): View {
        fingerLongPressCard { StartFlow.doorCard(list, "Front Door").getChildAt(0) }
        return shadowOf(app).latestPopupWindow.contentView
    }

    @Test
    fun aChosenAndCroppedPictureBecomesTheDoorsCoverAndIsRemovedAgain() {
        val list = StartFlow.openDashboard(app)
        StartFlow.doorCard(list, "Front Door")
        val menu = menu(list)
        assertEquals(app.getString(R.string.uum_upload_thumbnail), menu.findViewById<TextView>(R.id.tvUploadThumbnail).text)
        StartFlow.fingerTap(menu.findViewById(R.id.uploadThumbnailLayout))

        // choose a picture from the device's documents
        val selector = StartFlow.open(StartFlow.nextStartedActivity(app)!!) as ThumbnailSelectorActivity
        StartFlow.fingerTap(selector.findViewById(R.id.ivPhotos))
        val pick = shadowOf(selector).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        val picture = File(app.cacheDir, "door.jpg")
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        shadowOf(selector).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // the crop frame shows it; using it uploads the framed part as the door's cover
        val crop = selector.findViewById<UCropView>(R.id.ucropView).cropImageView
        assertTrue(StartFlow.idleUntil { crop.cropImage() != null })
        StartFlow.fingerTap(selector.findViewById(R.id.tvUsePhoto))
        assertTrue(StartFlow.idleUntil { selector.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(selector).resultCode)
        assertEquals("cover", cover().get("type").asString)

        // the door now offers to edit its thumbnail, which opens the manager; removing it (confirmed) clears the cover
        StartFlow.pullToRefresh(list)
        val editText = app.getString(R.string.uum_edit_thumbnail)
        lateinit var edit: View
        // the menu asked again (closed meanwhile, and the list pulled again: a pull while the dashboard's own second load
        // still runs is not loaded again) until the reload has reached the card
        assertTrue("the reloaded door offers to edit its thumbnail", StartFlow.idleUntil(30_000) {
            edit = menu(list)
            (edit.findViewById<TextView>(R.id.tvUploadThumbnail).text.toString() == editText)
                .also { if (!it) { StartFlow.fingerTap(edit.findViewById(R.id.doorLayoutMask)); StartFlow.pullToRefresh(list) } }
        })
        StartFlow.fingerTap(edit.findViewById(R.id.uploadThumbnailLayout))
        val manager = StartFlow.open(StartFlow.nextStartedActivity(app)!!) as ThumbnailManagerActivity
        StartFlow.fingerTap(manager.findViewById(R.id.tvRemoveThumbnail))
        StartFlow.fingerTap(ShadowDialog.getLatestDialog().window!!.decorView.findViewWithText(app.getString(R.string.uum_remove)))
        assertTrue(StartFlow.idleUntil { manager.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(manager).resultCode)
        assertFalse(cloud.console().records("location").first { it.get("name").asString == "Front Door" }.has("thumbnail"))
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { it is TextView && it.text.toString() == text }
    }
}
