package kz.talrevia.settings

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.SettingsEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The linked numbers, as a subscriber reaches them from the settings ("Manage numbers", then
 * "Linked numbers"): a number added with its SMS code and a name, one renamed and deleted from its
 * menu, and the limit of ten numbers; "Control numbers": an account that the subscriber's number is
 * linked to, unlinked from; the home's account panel switched to a linked number, whose tariff only
 * its main user may change.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A tall screen, so that the settings' list shows all its rows at once.
@Config(qualifiers = "w360dp-h1200dp")
class LinkedNumbersJobsTest {

    @After
    fun stopApp() {
        // Koin keeps one global context per process; stopping it lets the next test's sign-in
        // start another.
        stopKoin()
        // Each test starts from accounts with no linked numbers.
        backend.state.part("settings") { SettingsEndpoints.SettingsData() }.linked.clear()
    }

    @Test
    fun `a number is linked with its SMS code (a wrong one refused) and a name, then shows in the list`() {
        val program = ProgramDriver().signInToHome(PIN)
        openLinkedNumbers(program)
        // The empty list under its header's title; the header's back arrow leads back to Manage numbers.
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().containsAll(listOf("Linked numbers", "Nothing here yet", "Add a number")) })
        // click's Boolean result is asserted, so a missing back arrow fails here and not at the
        // next screen's wait.
        assertTrue(program.click("leftIconBv"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("ManageNumbersFragment") && "Manage numbers" in it.texts() })
        program.clickText("Linked numbers")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("LinkedNumbersFragment") })
        program.clickText("Add a number")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AddManagedPhoneNumberFragment") })
        // The number is typed without its country code; the code screen shows it formatted as +7
        // (705) 111 22 33.
        program.typeInto("phoneEditTextView", "7051112233")
        program.clickText("Get a code")
        assertTrue(program.texts().toString(), program.settleUntil { "We sent a code to +7 (705) 111 22 33" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AddPhoneNumberVerifyOtpFragment"))

        // No button is tapped: typing the code is what sends it. This one is refused with 400, the
        // screen stays on the code, and nothing is linked.
        program.typeInto("verificationCodeEv", "1111")
        assertTrue("${program.texts()} ${backend.requests.takeLast(4)}", program.settleUntil { it.texts().any { text -> text.startsWith("HTTP 400") } })
        assertTrue(backend.requests.toString(), "POST /v1/user/multiuser/confirm-otp-and-attach 400" in backend.requests)
        assertTrue(program.screenName(), program.screenName().endsWith("AddPhoneNumberVerifyOtpFragment"))
        assertTrue(linked().isEmpty())

        // The backend's accepted code leads on to the naming screen for the same number.
        program.typeInto("verificationCodeEv", BackendState.SMS_CODE)
        assertTrue(program.texts().toString(), program.settleUntil { "Give a name to the number +7 (705) 111 22 33" in it.texts() })
        program.typeInto("nameEv", "Mother")
        program.clickText("Save")
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("LinkedNumbersFragment") && "Mother" in it.texts() })
        assertTrue(program.texts().toString(), "+7 (705) 111 22 33" in program.texts())
        // The backend holds exactly one pair, the ten digits typed and the name given.
        assertEquals(listOf("7051112233" to "Mother"), linked().map { it.msisdn to it.name })
    }

    @Test
    fun `a linked number is renamed from its menu, then deleted from it once confirmed`() {
        // Seeded with id 7 before sign-in, so the list loaded after opening shows it.
        linked() += SettingsEndpoints.LinkedNumber(7, "7059998877", "Dad")
        val program = ProgramDriver().signInToHome(PIN)
        openLinkedNumbers(program)
        assertTrue(program.texts().toString(), program.settleUntil { "Dad" in it.texts() })

        // The list holds one number, so its menu's dots are the only ones on screen.
        program.click("infoDotsIv")
        assertTrue(program.texts().toString(), program.settleUntil { "Rename" in it.texts() })
        program.clickText("Rename")
        assertTrue(program.texts().toString(), program.settleUntil { "Give a name to the number +7 (705) 999 88 77" in it.texts() })
        // Renaming reuses the naming screen, with the current name already in its field.
        assertTrue(program.texts().toString(), "[field nameEv] Dad" in program.texts())
        program.typeInto("nameEv", "Father")
        program.clickText("Save")
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("LinkedNumbersFragment") && "Father" in it.texts() })
        assertEquals("Father", linked().single().name)

        program.click("infoDotsIv")
        assertTrue(program.texts().toString(), program.settleUntil { "Delete" in it.texts() })
        program.clickText("Delete")
        program.settle()
        // Robolectric keeps the last AlertDialog shown. Its positive button confirms the deletion,
        // and the showing check comes first so the !! below cannot meet null.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog?.isShowing == true)
        dialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(program.texts().toString(), program.settleUntil { "Father" !in it.texts() && "+7 (705) 999 88 77" !in it.texts() })
        assertTrue(backend.requests.toString(), "POST /v1/user/multiuser/delete 200" in backend.requests)
        assertTrue(linked().isEmpty())
    }

    @Test
    fun `with ten linked numbers adding another opens the limit's sheet and sends no code`() {
        (0 until 10).forEach { linked() += SettingsEndpoints.LinkedNumber(100L + it, "705000000$it", "Number $it") }
        val program = ProgramDriver().signInToHome(PIN)
        openLinkedNumbers(program)
        // Ten numbers, ids 100 to 109, are seeded above; waiting for Number 9, the last of them,
        // shows the full list before the tap.
        assertTrue(program.texts().toString(), program.settleUntil { "Number 9" in it.texts() })
        program.clickText("Add a number")
        assertTrue(program.texts().toString(), program.settleUntil { "Number limit reached" in it.texts() })
        // The limit is met before any code request: no logged request mentions send-otp.
        assertTrue(backend.requests.toString(), backend.requests.none { "send-otp" in it })
    }

    @Test
    fun `an account that the subscriber's number is linked to shows under Control numbers, and is unlinked from once confirmed`() {
        // The owner's list holds the demo number, so the demo subscriber sees the owner under
        // Control numbers. The list object is kept so the unlinking can be checked against it.
        val owner = java.util.concurrent.CopyOnWriteArrayList(listOf(SettingsEndpoints.LinkedNumber(9, BackendState.DEMO_MSISDN, "Son")))
        backend.state.part("settings") { SettingsEndpoints.SettingsData() }.linked[OWNER] = owner
        val program = ProgramDriver().signInToHome(PIN)
        openManageNumbers(program)
        program.clickText("Control numbers")
        assertTrue(program.texts().toString(), program.settleUntil { "+7 (705) 999 88 77" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ControlNumbersFragment"))

        // untieNumberTv is the row's unlink action; its confirmation dialog is confirmed the same
        // way as in the deletion test.
        program.click("untieNumberTv")
        program.settle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog?.isShowing == true)
        dialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(program.texts().toString(), program.settleUntil { "+7 (705) 999 88 77" !in it.texts() })
        assertTrue(backend.requests.toString(), "POST /v1/user/multiuser/delete 200" in backend.requests)
        // Unlinking goes through the same delete request as a linked number's deletion and removes
        // the demo number from the owner's list.
        assertTrue(owner.isEmpty())
    }

    @Test
    fun `switched to a linked number, a tariff change is refused as its main user's, and the refusal's sheet leads back to the main number`() {
        linked() += SettingsEndpoints.LinkedNumber(7, "7059998877", "Dad")
        val program = ProgramDriver().signInToHome(PIN)
        // The account panel's header is tapped by its tag to open the accounts, then the linked
        // number is chosen by its name.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("AccountManagementPanelHeaderSelectedAccountItemText") })
        program.settle()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Dad") })
        // The home now for the linked number: the main number's caption is gone from its panel.
        assertTrue(program.texts().toString(), program.settleUntil { "+7 (707) 123-45-67" !in it.texts() && "Talrevia Start" in it.texts() })
        // Each tap is retried until its text is on screen, since each one opens the next screen or
        // sheet. The settle after it lets that finish before the next tap.
        listOf("Talrevia Start", "Change tariff", "More", "Switch to this tariff", "Switch").forEach { text ->
            assertTrue("no $text: ${program.texts()}", program.settleUntil { it.clickText(text) })
            program.settle()
        }
        assertTrue(program.texts().toString(), program.settleUntil { "Only the main user of the account can do this" in it.texts() })
        // The backend refuses the change for the linked number with 400, and the app shows it as
        // the main user's sheet.
        assertTrue(backend.requests.toString(), "POST /v2/talrevia/tariff/change 400" in backend.requests)

        assertTrue(program.clickText("Back to the main number"))
        // The sheet's button switches the home back to the main number, whose caption returns.
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("HomeFragment") && "+7 (707) 123-45-67" in it.texts() })
    }

    /**
     * The demo number's own linked list, created empty when absent. getOrPut returns the same list
     * on later calls, so += seeds the backend.
     */
    private fun linked() =
        backend.state.part("settings") { SettingsEndpoints.SettingsData() }.linked
            .getOrPut(BackendState.DEMO_MSISDN) { java.util.concurrent.CopyOnWriteArrayList() }

    /**
     * From the home: "More", "Settings", "Manage numbers", then "Linked numbers".
     */
    private fun openLinkedNumbers(program: ProgramDriver) {
        openManageNumbers(program)
        program.clickText("Linked numbers")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("LinkedNumbersFragment") })
        // Waits for the attached list's request, so the list shows the backend's content before
        // any assertion on it.
        assertTrue(backend.requests.toString(), program.settleUntil { "GET /v1/user/multiuser/attached 200" in backend.requests })
    }

    /**
     * From the home: "More", "Settings", then "Manage numbers".
     */
    private fun openManageNumbers(program: ProgramDriver) {
        // The home may still be loading after sign-in, so More is waited for before the tap.
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.clickText("More")
        program.settle()
        program.clickText("Settings")
        assertTrue(program.texts().toString(), program.settleUntil { "Manage numbers" in it.texts() })
        program.clickText("Manage numbers")
        assertTrue(program.texts().toString(), program.settleUntil { "Linked numbers" in it.texts() })
    }

    companion object {
        private const val PIN = "1357"

        /** An account that links the demo subscriber's number. */
        private const val OWNER = "7059998877"
        /**
         * Started once in startBackend and shared by every test; its state is what the tests seed
         * and check.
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
