package kz.talrevia.settings

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.SettingsEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The settings as a subscriber reaches them from the signed-in home (the "More" entry, then
 * "Settings"): the categories, the notification e-mail, the account's deletion and the sign-out.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A tall screen, so that the settings' list shows all its rows at once.
@Config(qualifiers = "w360dp-h1200dp")
class SettingsJobsTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun `the settings open from the home's More sheet with the general and the server's categories, whose PIN code is changed, a wrong current one and a repeat that doesn't match refused with the attempts left`() {
        val program = ProgramDriver().signInToHome(PIN)
        openSettings(program)

        // The categories screen must include the server's Account category with the subscriber's
        // e-mail, read through the GET checked below.
        assertTrue(program.screenName(), program.screenName().endsWith("SettingsCategoriesFragment"))
        val texts = program.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("General", "Language", "Russian", "Account", "demo@example.com", "Delete the account")))
        assertTrue(backend.requests.toString(), "GET /v1/talrevia-content/settings 200" in backend.requests)

        // A wrong current PIN and a new one's repeat that doesn't match are refused with the attempts left.
        program.clickText("PIN code")
        assertTrue(program.texts().toString(), program.settleUntil { "Enter the current PIN code" in it.texts() })
        // The PIN change runs in a fixed order: a wrong current PIN refused, the right one, the
        // new one, a mismatched repeat refused, then the matching repeat.
        program.enterRefusedPin("8642", "Wrong PIN code. Attempts left: 2")
        program.enterPin(PIN)
        program.enterPin("2468")
        program.enterRefusedPin("8642", "The PIN codes do not match. Attempts left: 2")
        program.enterPin("2468")
        assertTrue(program.texts().toString(), program.settleUntil { "PIN code changed" in it.texts() })
    }

    @Test
    fun `deleting the account from the settings sends the feedback, ends the account on the server and signs out`() = try {
        val program = ProgramDriver().signInToHome(PIN)
        openSettings(program)
        program.clickText("Delete the account")
        program.settle()
        // The row's label and the sheet's button differ: Delete the account opens the sheet, and
        // Delete account leads on to the confirmation.
        program.clickText("Delete account")
        program.settle()
        assertTrue(program.texts().toString(), "Are you sure?" in program.texts())
        // The comment typed here is the feedback that the backend stores under the demo number in
        // deletions.
        program.typeIntoCompose("deleteAccountConfirmCommentInput", "Moving abroad")
        program.clickText("Delete")
        assertTrue("${program.screenName()} ${program.texts()} ${backend.requests}", program.settleUntil { it.screenName().endsWith("AuthFragment") })
        assertEquals("Moving abroad", backend.state.part("settings") { SettingsEndpoints.SettingsData() }.deletions[BackendState.DEMO_MSISDN])
        // The deletion marks the subscriber unregistered and drops every session of the number.
        assertFalse(backend.state.subscribers[BackendState.DEMO_MSISDN]!!.registered)
        assertTrue(backend.state.sessions.none { it.msisdn == BackendState.DEMO_MSISDN })
    } finally {
        // The other tests sign in as the demo subscriber again.
        backend.state.subscribers[BackendState.DEMO_MSISDN]!!.apply { password = BackendState.DEMO_PASSWORD; email = "demo@example.com"; registered = true }
    }

    @Test
    fun `signing out from the settings asks first, and cancelling keeps the subscriber signed in`() {
        val program = ProgramDriver().signInToHome(PIN)
        openSettings(program)
        program.clickText("Sign out")
        program.settle()
        program.clickText("Cancel")
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("SettingsCategoriesFragment"))

        program.clickText("Sign out")
        program.settle()
        assertTrue(program.texts().toString(), "Sign out of your account?" in program.texts())
        // The dialog's confirm button carries the same label as the row, Sign out.
        program.clickText("Sign out")
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("AuthFragment"))
        // After launch() the app still opens at the sign-in screen, so the sign-out is kept and
        // not only shown.
        program.launch()
        assertTrue(program.screenName(), program.screenName().endsWith("AuthFragment"))
    }

    @Test
    fun `the notification e-mail is deleted from its details, and a new one is refused until it is an address, then is set with its SMS code`() = try {
        val program = ProgramDriver().signInToHome(PIN)
        openSettings(program)
        program.clickText("Notification e-mail")
        // With an address set, the e-mail opens at its details, with the current address in the
        // field.
        assertTrue(program.texts().toString(), program.settleUntil { "Delete" in it.texts() && "[field ] demo@example.com" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("EmailDetailsFragment"))
        program.clickText("Delete")
        assertTrue(program.texts().toString(), program.settleUntil { "Delete the e-mail?" in it.texts() })
        program.clickText("Yes, delete")
        assertTrue(program.texts().toString(), program.settleUntil { "The e-mail is deleted" in it.texts() })
        assertTrue(program.texts().toString(), program.settleUntil { "Not set" in it.texts() })
        // The deletion clears the subscriber's e-mail in the backend to null.
        assertEquals(null, backend.state.subscribers[BackendState.DEMO_MSISDN]!!.email)

        // Without an address the e-mail opens at its editor.
        program.clickText("Notification e-mail")
        assertTrue(program.texts().toString(), program.settleUntil { "Save" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("EmailEditorFragment"))
        // An entry without @ is refused in the app itself: the check below finds no send-email
        // request.
        program.typeIntoCompose("EmailEditorInput", "new.example.com")
        program.settle()
        program.clickText("Save")
        assertTrue(program.texts().toString(), program.settleUntil { "Enter a valid e-mail" in it.texts() })
        assertTrue(backend.requests.toString(), backend.requests.none { "send-email" in it })

        program.typeIntoCompose("EmailEditorInput", "new@example.com")
        program.settle()
        program.clickText("Save")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("OtpFragment") && "A code was sent to new@example.com" in it.texts() })
        // The settings part's pending e-mail changes. The entry for the new address is checked
        // now, and the same collection is read again after the code is taken.
        val changes = backend.state.part("settings") { SettingsEndpoints.SettingsData() }.emailChanges.values
        assertTrue(changes.any { it.msisdn == BackendState.DEMO_MSISDN && it.email == "new@example.com" })

        // The code screen sends no code of its own: the editor's code, the one sent, is the one taken.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", BackendState.SMS_CODE) })
        assertTrue(program.texts().toString() + backend.requests, program.settleUntil { "The e-mail is now new@example.com" in it.texts() })
        assertEquals("new@example.com", backend.state.subscribers[BackendState.DEMO_MSISDN]!!.email)
        // Exactly one send-email request over the whole test: the editor's.
        assertEquals(backend.requests.toString(), 1, backend.requests.count { "send-email" in it })
        // Once the code is confirmed, no pending entry is left for the demo number.
        assertTrue(changes.none { it.msisdn == BackendState.DEMO_MSISDN })
    } finally {
        // Restores the demo address, which this test first deleted and then replaced.
        backend.state.subscribers[BackendState.DEMO_MSISDN]!!.email = "demo@example.com"
    }

    /** Types a refused [pin] and finds its [message], which shows a few seconds only, from the last key on. */
    private fun ProgramDriver.enterRefusedPin(pin: String, message: String) {
        // Each digit is tapped through its own button tag, pinCodeScreenPinButton followed by the
        // digit.
        pin.forEach { clickTag("pinCodeScreenPinButton$it") }
        // Waited for right after the last key; the settle after it lets the screen finish with the
        // refusal before the next PIN is entered.
        assertTrue(texts().toString(), settleUntil { message in it.texts() })
        settle()
    }

    /**
     * From the home: the "More" content option, then "Settings" in the sheet.
     */
    private fun openSettings(program: ProgramDriver) {
        // More is waited for first, since the home may still be loading after sign-in.
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.clickText("More")
        program.settle()
        program.clickText("Settings")
        assertTrue(program.texts().toString(), program.settleUntil { "Account" in it.texts() })
    }

    companion object {
        private const val PIN = "1357"
        /**
         * Started in startBackend before the first test. Its state is shared by every test, so the
         * two tests that change the demo record restore it.
         */
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn().start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
