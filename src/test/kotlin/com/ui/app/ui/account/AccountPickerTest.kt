package com.ui.app.ui.account

import android.app.Application
import android.view.View
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.authentication.AuthenticationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account page's account picker: the signed-in cloud account's summary opens the picker listing it, and
 * "Add account" opens the sign-in for another account with the current sign-in kept, whose e-mail field takes
 * an autofilled e-mail in place of what was typed.
 */
@RunWith(RobolectricTestRunner::class)
class AccountPickerTest {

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
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().onErrorComplete().blockingAwait()
        cloud.stop()
    }

    @Test
    fun thePickerListsTheAccountAndAddAccountOpensTheSignInKeepingTheCurrentOne() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<View>(R.id.layoutAvatar))
        val page = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the avatar opened nothing"))
        val summary = page.findViewById<android.widget.TextView>(R.id.tvSummary)
        StartFlow.idleUntil(30_000) { summary.text.isNotEmpty() }

        StartFlow.fingerTap(summary)
        val shown = { text: String -> compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        assertTrue("the picker lists the account", StartFlow.idleUntil(30_000) {
            shown(app.getString(R.string.your_accounts)) && shown("owner@site.example")
        })
        compose.onNode(hasTestTag("ui_account_picker_add_account")).performClick()

        val next = StartFlow.nextStartedActivity(app, 30_000) ?: error("add account opened nothing")
        assertEquals(AuthenticationActivity::class.java.name, next.component!!.className)
        assertTrue("a sign-in that asks again", next.getBooleanExtra("forceAuth", false))
        val signIn = StartFlow.open(next) as androidx.fragment.app.FragmentActivity
        assertTrue("the sign-in form shows", StartFlow.idleUntil(30_000) {
            signIn.supportFragmentManager.findFragmentByTag("login") is com.ui.core.ui.sso.UiSSOAccountFragment
        })
        assertTrue("the current sign-in is kept",
            runCatching { App.baseComponent.securedDataStreamManager.loggedInSSOAccount.blockingGet() }.isSuccess)

        // the e-mail begun by hand, then filled by the autofill service: the field holds the filled e-mail alone
        val email = compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("sign_in_email")))
        email.performTextInput("own")
        val form = views(signIn.window.decorView).first { it.javaClass.name.endsWith("AndroidComposeView") }
        val tree = form.javaClass.getMethod("getAutofillTree").invoke(form) as androidx.compose.ui.autofill.AutofillTree
        val emailId = tree.children.values.first { androidx.compose.ui.autofill.AutofillType.Username in it.autofillTypes }.id
        form.autofill(android.util.SparseArray<android.view.autofill.AutofillValue>().apply {
            put(emailId, android.view.autofill.AutofillValue.forText("owner@site.example"))
        })
        compose.waitForIdle()
        email.assertTextEquals("owner@site.example")
    }

    /** The views below [root], itself included. */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
