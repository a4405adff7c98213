package com.ui.location.ui.floor

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.privovio.basebusiness.App
import com.privovio.data.models.building.Floor
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.location.inject.LocationComponent
import com.ui.location.inject.LocationInjector
import com.ui.location.ui.floor.editv2.EditFloorV2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.Executors

/**
 * The floor editor (/location/edit/Floor2), which no screen opens: the test opens its route as the router would, with
 * the building's floor as its argument, once the program's start has read the console's buildings and floors.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EditFloorTest {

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

    private fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root) ?: error("no '$text' in ${StartFlow.texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        StartFlow.fingerTap(view!!)
    }

    private fun fields(root: View): List<EditText> =
        if (root is EditText) listOf(root)
        else if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { fields(root.getChildAt(it)) } else emptyList()

    @Test
    fun aFloorRenamedInTheEditorIsSavedAtTheConsole() {
        val dashboard = StartFlow.openDashboard(app)
        val floors = (LocationInjector.getComponent(app) as LocationComponent).getLocationRepository()
        val io = Executors.newSingleThreadExecutor()
        StartFlow.idleUntil(30_000) { io.submit<Int> { floors.getFloorsByBuilding("b1").size }.get() > 0 }

        val firstFloor = Floor("", "Main Building - 1F", "floor", "1F", "Europe/Berlin", "f1", "b1")
        Router.build("/location/edit/Floor2").with(Mavericks.KEY_ARG, firstFloor).go(dashboard.context)
        val editIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(EditFloorV2Activity::class.java.name, editIntent.component?.className)
        val editor = StartFlow.open(editIntent)
        val screen = editor.window.decorView
        val manage = app.getString(R.string.uum_manage_floor)
        StartFlow.idleUntil { manage in StartFlow.texts(screen) && "1F" in StartFlow.texts(screen) }
        println("floors: ${StartFlow.texts(screen)}")

        // its close button shows
        assertNotNull(editor.findViewById<ImageView>(R.id.ivClose).takeIf { it.isShown }?.drawable)
        tap(screen, manage)
        StartFlow.idleUntil { app.getString(R.string.uum_add_floor) in StartFlow.texts(screen) }
        fields(screen).first { it.text.toString() == "1F" }.setText("Ground floor")
        // and a floor added above it, named in its new row
        tap(screen, app.getString(R.string.uum_add_floor))
        StartFlow.idleUntil { fields(screen).any { it.text.isEmpty() } }
        fields(screen).first { it.text.isEmpty() }.setText("2F")
        val save = editor.findViewById<View>(R.id.tvSave)
        StartFlow.idleUntil { save.isEnabled }
        StartFlow.fingerTap(save)
        fun saved() = cloud.console().records("location").first { it.get("unique_id").asString == "f1" }.get("name").asString
        StartFlow.idleUntil(30_000) { saved() == "Ground floor" }
        println("saved: ${StartFlow.texts(screen)}")
        assertEquals("Ground floor", saved())
        fun added() = cloud.console().records("location").filter { it.get("name").asString == "2F" }
        StartFlow.idleUntil(30_000) { "2F" in StartFlow.texts(screen) }
        assertEquals(listOf("b1"), added().map { it.get("up_id").asString })
        assertEquals("floor", added().single().get("location_type").asString)
        // the building's floors stand one below the other in the list, each as wide as it
        val list = editor.findViewById<RecyclerView>(R.id.rvList)
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { name in StartFlow.texts(it) }
        StartFlow.idleUntil { !list.isLayoutRequested }
        val (upper, lower) = listOf(row("Ground floor"), row("2F")).sortedBy { it.top }
        assertTrue("$upper, $lower", lower.top >= upper.bottom)
        for (floor in listOf(upper, lower)) assertEquals(list.width - list.paddingLeft - list.paddingRight, floor.width)
        io.shutdown()
    }
}
