package com.ui.app.ui.main.dashboard

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerActivity
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorActivity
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
import org.robolectric.shadows.ShadowDialog

/**
 * A door's thumbnail from its long-press menu on the dashboard, opened from the start, against the console stand-in:
 * the menu opens the selector for a door without a cover; a cover uploaded as the selector uploads it shows as the
 * door's thumbnail, and the thumbnail manager removes it.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardThumbnailTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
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
    fun anUploadedCoverShowsAsTheDoorsThumbnailAndIsRemovedFromTheManager() {
        val list = StartFlow.openDashboard(app)
        // a loaded machine's first load of the dashboard may take long: the door's card once it shows
        StartFlow.doorCard(list, "Front Door", 120_000)
        // a door without a cover offers to upload one, which opens the picture selector
        val menu = menu(list)
        assertEquals(app.getString(R.string.uum_upload_thumbnail), menu.findViewById<TextView>(R.id.tvUploadThumbnail).text)
        StartFlow.fingerTap(menu.findViewById(R.id.uploadThumbnailLayout))
        assertEquals(ThumbnailSelectorActivity::class.java.name, StartFlow.nextStartedActivity(app)!!.component!!.className)

        // the selector's upload of its cropped picture (its camera preview does not start under Robolectric)
        val picture = File(app.cacheDir, "location_cover.jpg")
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        val repository = (AccessInjector.getComponent(app) as AccessComponent).accessRepository
        assertTrue(repository.postLocationCover(picture, "hub-1", "d1", null).blockingFirst().isSuccess)
        assertEquals("cover", cover().get("type").asString)

        // reloaded, the door offers to edit its thumbnail, which opens the manager; removing it (confirmed) clears the cover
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
