/*
 * Drives the whole program from sign-in through the home to the home-services screens, and checks
 * both what each screen shows and what the test backend recorded. Each test builds a fresh
 * ProgramDriver. The backend is started once for the class, so its group data and request log
 * carry over from test to test. The tap and waitFor helpers fail with the current screen and its
 * texts. openFamilySharing is the shared path to the donor's group page, and openRemoval adds a
 * member before taking that path.
 */
package kz.zalvafen.fmc

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.FmcEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * Home internet, TV and family sharing (part fmc), from the program's start against the backend
 * stand-in: my tariff's home services, the donor's family sharing group, the invitation of a
 * member and the removal of one; Qino TV's info page from my tariff and how to watch it.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FmcJobsTest {

    /**
     * Ends the global Koin context after every test so that the next test's ProgramDriver can
     * start a new one.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * Returns the demo subscriber's group as the backend holds it, looked up on each call; tests
     * read this list and also change it directly.
     */
    private fun group() = FmcEndpoints.data(backend.state).group(BackendState.DEMO_MSISDN)

    /**
     * Fails unless clickText on the text succeeds within settleUntil, then settles once more so
     * the click's effects have run before the next step.
     */
    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}", settleUntil { it.clickText(text) })
        settle()
    }

    /**
     * Matches substrings, so the wanted text may sit inside a longer one; on failure the message
     * adds the last four backend requests.
     */
    private fun ProgramDriver.waitFor(text: String) =
        assertTrue("no \"$text\" on ${screenName()}: ${texts()} after ${backend.requests.takeLast(4)}", settleUntil { it.texts().any { t -> text in t } })

    private fun openFamilySharing(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.waitFor("Family sharing")
        // The expected count is read from the backend's group at the time of the call, so a member
        // added beforehand, as openRemoval does, is counted.
        program.waitFor("${group().size} of ${FmcEndpoints.MAX_MEMBERS} members")
        program.tap("Family sharing")
        // Screens are identified only by the end of their name, so the fragment's class name is
        // enough.
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("SharingDonorDetailsFragment") })
        program.waitFor("Share your tariff with up to")
        return program
    }

    @Test
    fun `my tariff lists the home services, and family sharing opens the donor's group with its members`() {
        val program = openFamilySharing()
        // Each request log entry reads method, path and status, so the whole string, including the
        // 200, must match.
        assertTrue(backend.requests.toString(), "GET /v2/talrevia/sharing-resources/donor/pages/main 200" in backend.requests)

        program.tap("Members")
        program.waitFor("+7 ${FmcEndpoints.FIRST_MEMBER}")
        program.waitFor("Aliya")
    }

    @Test
    fun `a member is invited by number and name, and a number of another operator is refused with the server's answer`() {
        val program = openFamilySharing()

        program.tap("Add a member")
        program.waitFor("Who do you share with?")
        assertTrue(program.typeIntoCompose("RecipientAdditionScreenTextField", "7079876543"))
        assertTrue(program.typeIntoCompose("RecipientAdditionScreenInputWidgetName", "Dana"))
        // The message shows a few seconds only: it is looked for from the tap on.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Send the invitation") })
        program.waitFor("The invitation was sent to +7 7079876543")
        // The invited number is appended after the existing member, and the list must hold exactly
        // these two; the group must therefore start with only the first member.
        assertEquals(listOf(FmcEndpoints.FIRST_MEMBER, "7079876543"), group().map { it.msisdn })
        assertEquals("Dana", group().last().name)
        program.waitFor("Dana")

        program.tap("Add a member")
        assertTrue(program.typeIntoCompose("RecipientAdditionScreenTextField", "7771234567"))
        program.tap("Send the invitation")
        program.waitFor("+7 7771234567 is not with Talrevia")
        // The screen's message answers a 400 on the invitation call, and the group still has two
        // members afterwards.
        assertTrue(backend.requests.toString(), "POST /v3/talrevia/sharing-resources/donor/invitation/7771234567 400" in backend.requests)
        assertEquals(2, group().size)
    }

    @Test
    fun `a member is removed from the group after the confirmation on its sheet`() {
        val program = openRemoval()

        // The message shows a few seconds only: it is looked for from the tap on.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Remove") })
        program.waitFor("+7 $OTHER_MEMBER was removed from your group")
        // The removal is checked on both sides: the DELETE was answered 200, and the backend's
        // group no longer holds the number.
        assertTrue(backend.requests.toString(), "DELETE /v2/talrevia/sharing-resources/donor/recipient/$OTHER_MEMBER 200" in backend.requests)
        assertTrue(group().none { it.msisdn == OTHER_MEMBER })
        // Waits until the sheet's Cancel and the removed member's row are gone while the remaining
        // member still shows.
        assertTrue(program.texts().toString(), program.settleUntil { "Cancel" !in it.texts() && "Arman" !in it.texts() && "Aliya" in it.texts() })
    }

    @Test
    fun `Qino from my tariff's home services opens the TV's info page with its features and channels, and its button how to watch it`() {
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.waitFor("Qino TV")
        program.tap("Qino TV")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("TvInfoFragment") })
        program.waitFor("Qino for the whole family")
        assertTrue(backend.requests.toString(), "GET /v2/talrevia/television/info 200" in backend.requests)
        program.waitFor("On five devices")
        // The shown channel count must equal the size of the backend's channel list; only the
        // first two names, each pair's second part, are looked for.
        program.waitFor("${FmcEndpoints.QINO_CHANNELS.size} channels")
        FmcEndpoints.QINO_CHANNELS.take(2).forEach { (_, name) -> program.waitFor(name) }
        program.tap("I want to watch")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("TvInstructionsFragment") })
        program.waitFor("Watch Qino on your TV in three steps")
        program.waitFor("Install the Qino app")
    }

    /**
     * Adds a member of the test's own (Arman, so that the group is as before for the other tests)
     * and opens the sheet that confirms the member's removal: the member's manage sheet from the
     * group's page, then its remove item.
     */
    private fun openRemoval(): ProgramDriver {
        // Appends while holding the list's own lock, so other code that synchronizes on the same
        // list cannot interleave; the member is added as accepted.
        synchronized(group()) { group() += FmcEndpoints.Member(OTHER_MEMBER, "Arman", accepted = true) }
        val program = openFamilySharing()
        program.tap("Members")
        program.waitFor("Arman")
        program.tap("Arman")
        program.tap("Remove from the group")
        program.waitFor("Remove +7 707 555 00 22 from your group?")
        return program
    }

    /**
     * One backend serves all tests of the class, and its state persists between them, so each test
     * meets whatever earlier tests left in the group.
     */
    companion object {
        lateinit var backend: BackendStandIn

        const val OTHER_MEMBER = "7075550022"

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
