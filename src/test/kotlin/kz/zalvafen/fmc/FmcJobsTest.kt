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
 * stand-in: my tariff's home services, the donor's family sharing group and the invitation of a
 * member.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FmcJobsTest {

    @After
    fun stopApp() = stopKoin()

    private fun group() = FmcEndpoints.data(backend.state).group(BackendState.DEMO_MSISDN)

    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}", settleUntil { it.clickText(text) })
        settle()
    }

    private fun ProgramDriver.waitFor(text: String) =
        assertTrue("no \"$text\" on ${screenName()}: ${texts()} after ${backend.requests.takeLast(4)}", settleUntil { it.texts().any { t -> text in t } })

    private fun openFamilySharing(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.waitFor("Family sharing")
        program.waitFor("${group().size} of ${FmcEndpoints.MAX_MEMBERS} members")
        program.tap("Family sharing")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("SharingDonorDetailsFragment") })
        program.waitFor("Share your tariff with up to")
        return program
    }

    @Test
    fun `my tariff lists the home services, and family sharing opens the donor's group with its members`() {
        val program = openFamilySharing()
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
        assertEquals(listOf(FmcEndpoints.FIRST_MEMBER, "7079876543"), group().map { it.msisdn })
        assertEquals("Dana", group().last().name)
        program.waitFor("Dana")

        program.tap("Add a member")
        assertTrue(program.typeIntoCompose("RecipientAdditionScreenTextField", "7771234567"))
        program.tap("Send the invitation")
        program.waitFor("+7 7771234567 is not with Talrevia")
        assertTrue(backend.requests.toString(), "POST /v3/talrevia/sharing-resources/donor/invitation/7771234567 400" in backend.requests)
        assertEquals(2, group().size)
    }

    companion object {
        lateinit var backend: BackendStandIn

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
