package com.privovio.user.visitor

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.google.gson.Gson
import com.privovio.basebusiness.App
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.visitor.Visitor
import com.privovio.identification.ui.nfcmanager.NfcCardManagerActivity
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardActivity
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardArgs
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsActivity
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsArgs
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The visitor's NFC card screens, opened through their routes as the router would (no screen builds them): Vera Visit
 * is given the console's spare card from the card list, and the card's details show its number and give it back to the
 * caller to unassign.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorNfcCardTest {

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

    private fun vera() = Gson().fromJson(cloud.console().records("visitor").single { it.get("id").asString == "v-vera" }, Visitor::class.java)

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    private fun tap(root: View, text: String) {
        val label = find(root) { it is TextView && it.isShown && text in it.text.toString() } ?: error("no '$text' in ${StartFlow.texts(root)}")
        val row = generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }
        // scrolled to first where its list has it below the screen, as a finger would
        row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
        StartFlow.fingerTap(row)
    }

    @Test
    fun aVisitorIsGivenASpareCardAndItsDetailsUnassignIt() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        Router.build("/visitor/nfc").with(Mavericks.KEY_ARG, VisitorNfcCardArgs(vera())).go(main)
        val cardsIntent = StartFlow.nextStartedActivity(app, 30_000)!!
        assertEquals(VisitorNfcCardActivity::class.java.name, cardsIntent.component!!.className)
        val cards = StartFlow.open(cardsIntent)
        val card = app.getString(R.string.uum_card)
        assertTrue(StartFlow.idleUntil { card in StartFlow.texts(cards.window.decorView) })

        // the add row opens the card list for a visitor; the spare card chosen there comes back to the visitor's cards
        tap(cards.window.decorView, card)
        val managerIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(NfcCardManagerActivity::class.java.name, managerIntent.component!!.className)
        val manager = StartFlow.open(managerIntent)
        assertTrue(StartFlow.texts(manager.window.decorView).toString(),
            StartFlow.idleUntil(30_000) { StartFlow.texts(manager.window.decorView).any { "Spare card" in it } })
        tap(manager.window.decorView, "Spare card")
        // for a visitor being given cards the list keeps its plain toolbar: leaving it hands the chosen cards back
        manager.onBackPressed()
        assertTrue(StartFlow.idleUntil(30_000) { manager.isFinishing })
        shadowOf(cards).receiveResult(managerIntent, shadowOf(manager).resultCode, shadowOf(manager).resultIntent)
        assertTrue(StartFlow.idleUntil(30_000) { vera().nfcCards.orEmpty().any { it.nfcToken == "c0ffee02" } })
        assertEquals("v-vera", cloud.console().records("nfc").single { it.get("token").asString == "c0ffee02" }.get("user_id").asString)
        // the visitor's list now holds the card's row above the add row (Robolectric draws no new frame for this window
        // while the card list's window lies above it, so the rows are counted rather than read)
        val list = find(cards.window.decorView) { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
        assertTrue(StartFlow.idleUntil { list.adapter!!.itemCount == 2 })

        // the card's details, of the card as the card list handed it on: its number (the console's note) shows, and
        // unassign hands the card back to its caller
        val spare = shadowOf(manager).resultIntent.getParcelableArrayListExtra<NfcCard>("EXTRA_NFC_CARD_LIST")!!.single()
        Router.build("/visitor/nfc/details").with(Mavericks.KEY_ARG, VisitorNfcCardDetailsArgs(vera(), spare)).go(cards)
        val detailsIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(VisitorNfcCardDetailsActivity::class.java.name, detailsIntent.component!!.className)
        val details = StartFlow.open(detailsIntent)
        assertTrue(StartFlow.idleUntil { StartFlow.texts(details.window.decorView).any { "Spare card" in it } })
        assertEquals(app.getString(R.string.uum_note, "100202"), details.findViewById<TextView>(R.id.tvCard).text.toString())
        assertEquals(app.getString(R.string.uum_note, "Spare card (100202)"), details.findViewById<TextView>(R.id.tvAlias).text.toString())
        StartFlow.fingerTap(details.findViewById(R.id.tvUnassign))
        assertTrue(StartFlow.idleUntil { details.isFinishing })
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(details).resultCode)
        assertEquals("c0ffee02", shadowOf(details).resultIntent.getParcelableExtra<NfcCard>("EXTRA_DATA")!!.token)
    }
}
