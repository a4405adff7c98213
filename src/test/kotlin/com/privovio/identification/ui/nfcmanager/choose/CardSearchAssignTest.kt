package com.privovio.identification.ui.nfcmanager.choose

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.privovio.basebusiness.App
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.args.UserInfoArgs
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.UserNfcCard
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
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
 * Cards for a user (/nfc/manage with the user's arguments, as the user's detail opens it for a user without cards):
 * the cards no one holds are listed, the search narrows them to "spare", and the one chosen is assigned to the
 * user at the console; a user who holds a card is given a second one, and the cards handed back hold each once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CardSearchAssignTest {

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
    fun theSearchNarrowsTheFreeCardsAndTheChosenOneIsAssignedToTheUser() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        Router.build("/nfc/manage")
            .with(Mavericks.KEY_ARG, NfcAddArgs(UserInfoArgs("u-dora", "Dora", "Lane"), "USER_DETAIL_INFO", option = 2))
            .go(main)
        val cards = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        val root = cards.window.decorView
        fun shown(text: String) = StartFlow.texts(root).any { text in it }
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil(30_000) { shown("Spare card") && shown("100203") })
        assertTrue(!shown("Lobby card"))

        (find(root) { it is EditText && it.id == R.id.etSearch } as EditText).setText("spare")
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil(30_000) { shown("Spare card") && !shown("100203") })

        val label = find(root) { it is TextView && it.isShown && "Spare card" in it.text.toString() }!!
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
        compose.onNodeWithText(app.getString(R.string.uum_add)).performClick()
        assertTrue(StartFlow.idleUntil(30_000) {
            cloud.console().records("nfc").single { it.get("token").asString == "c0ffee02" }.get("user_id")?.asString == "u-dora"
        })
    }

    @Test
    fun aUserWhoHoldsACardIsGivenASecondAndEachComesBackOnce() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        // as Site Admin's detail opens their cards: the card they hold, listed and chosen
        val lobby = UserNfcCard(nfcCardStatus = "assigned", nfcCardSysId = "ec38", nfcCardType = "ua_card",
            nfcDisplayId = "100201", nfcToken = "c0ffee01", nfcAlias = "Lobby card")
        Router.build("/nfc/manage")
            .with(Mavericks.KEY_ARG, NfcAddArgs(UserInfoArgs("u-admin", "Site", "Admin"), "USER_DETAIL_INFO", option = 2,
                ids = listOf("c0ffee01"), cards = listOf(lobby)))
            .go(main)
        val cards = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        val root = cards.window.decorView
        fun shown(text: String) = StartFlow.texts(root).any { text in it }
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil(30_000) { shown("Lobby card (100201)") })
        compose.onNodeWithText(app.getString(R.string.uum_add)).performClick()
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil(30_000) { shown("Spare card") })

        val label = find(root) { it is TextView && it.isShown && "Spare card" in it.text.toString() }!!
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
        // (the picker of a user who holds cards saves the changed choice)
        assertTrue(StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(app.getString(R.string.uum_save)).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        assertTrue(StartFlow.idleUntil(30_000) { cards.isFinishing })
        assertEquals("u-admin", cloud.console().records("nfc").single { it.get("token").asString == "c0ffee02" }.get("user_id").asString)
        val back = shadowOf(cards).resultIntent.getParcelableArrayListExtra<ICommonUserNfcCard>("EXTRA_NFC_CARD_LIST")!!
        assertEquals(listOf("c0ffee01", "c0ffee02"), back.map { it.nfcToken.orEmpty() }.sorted())
    }

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }
}
