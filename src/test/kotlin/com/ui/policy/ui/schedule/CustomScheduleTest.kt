package com.ui.policy.ui.schedule

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.privovio.basebusiness.App
import com.privovio.data.models.policy.AddCustomParam
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A policy on a custom schedule (the create screen's Custom kind): the weekly schedule the screen offers is
 * kept at the console as the policy's own private schedule. The create screen is opened by its route, as the
 * policies screen's add action does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomScheduleTest {

    @get:Rule
    val compose = createEmptyComposeRule()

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

    @Test
    fun aPolicyKeepsItsCustomScheduleAsAPrivateOne() {
        StartFlow.saveCloudSignInAndConsole(app)
        val intent = StartFlow.launch(app)
        @Suppress("UNCHECKED_CAST")
        val mainScreen = org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        StartFlow.idleUntil(3_000) { false }
        Router.build("/access_group/create").with(Mavericks.KEY_ARG, AddCustomParam(polices = mutableListOf())).go(mainScreen.get())
        val createIntent = StartFlow.nextStartedActivity(app)!!
        mainScreen.pause().stop().destroy()
        val screen = StartFlow.open(createIntent).window.decorView
        StartFlow.idleUntil(30_000) { screen.findViewById<View>(R.id.tvCustom) != null }
        generateSequence(listOf(screen)) { vs -> vs.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<EditText>().first().setText("Contractors")
        StartFlow.fingerTap(screen.findViewById<View>(R.id.tvCustom))
        assertTrue(StartFlow.idleUntil(30_000) { screen.findViewById<View>(R.id.tvCustom).isSelected })
        // the touched Custom draws unlike Always: the colour its area shows most is another
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        fun mostShown(id: Int) = screen.findViewById<View>(id).let { v ->
            val (x, y) = IntArray(2).also { v.getLocationInWindow(it) }
            (x until x + v.width).flatMap { px -> (y until y + v.height).map { shot.getPixel(px, it) } }.groupingBy { it }.eachCount().maxBy { it.value }.key
        }
        assertNotEquals("Custom, once touched, draws as Always does", mostShown(R.id.tvAlways), mostShown(R.id.tvCustom))
        println("custom: ${StartFlow.texts(screen)}")

        compose.onAllNodesWithText(app.getString(R.string.uum_create)).onLast().performClick()
        val policies = { cloud.console().records("access_policy") }
        StartFlow.idleUntil(30_000) { policies().any { it.get("name")?.asString == "Contractors" } }
        val created = policies().first { it.get("name")?.asString == "Contractors" }
        val scheduleId = created.getAsJsonArray("rules").first { it.asJsonObject.get("rule_type").asString == "schedule_id" }.asJsonObject.get("rule_value").asString
        val schedule = cloud.console().records("schedule").first { it.get("unique_id")?.asString == scheduleId }
        println("created: $created on $schedule")
        assertTrue(schedule.get("is_private").asBoolean)
        assertTrue(schedule.toString().contains("week_schedule"))
    }
}
