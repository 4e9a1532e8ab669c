package kz.zalvafen.fmc

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.FmcEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.SettingsEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * Family sharing from the recipient's side (part fmc), from the program's start against the
 * backend stand-in: my tariff's home services list the group that the subscriber is invited to;
 * its page accepts the invitation or declines it after the confirmation, and, once in the group,
 * leaves it after the confirmation; a TV channel's page from its link; the video services from their
 * link, whose Qino opens its info page.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FmcSharingRecipientJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        backend.state.part("comms") { CommsEndpoints.CommsData() }.campaigns.clear()
    }

    /** The subscriber's place in the donor's group (null: not in it). */
    private fun membership() =
        FmcEndpoints.data(backend.state).group(DONOR).firstOrNull { it.msisdn == BackendState.DEMO_MSISDN }

    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}", settleUntil { it.clickText(text) })
        settle()
    }

    private fun ProgramDriver.waitFor(text: String) =
        assertTrue("no \"$text\" on ${screenName()}: ${texts()} after ${backend.requests.takeLast(4)}", settleUntil { it.texts().any { t -> text in t } })

    /**
     * Puts the subscriber in the donor's group (invited, or in it) and opens its page from my
     * tariff's home services.
     */
    private fun openRecipientPage(accepted: Boolean): ProgramDriver {
        val program = joinAndSignIn(accepted)
        program.tap("Talrevia Start")
        program.waitFor(if (accepted) "In the group of +7 $DONOR" else "An invitation from +7 $DONOR")
        program.tap("Shared with me")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("SharingRecipientDetailsFragment") })
        assertTrue(backend.requests.toString(), "GET /v3/talrevia/sharing-resources/recipient/page 200" in backend.requests)
        return program
    }

    /** Puts the subscriber in the donor's group (invited, or in it) and signs in to the home. */
    private fun joinAndSignIn(accepted: Boolean): ProgramDriver {
        val group = FmcEndpoints.data(backend.state).group(DONOR)
        synchronized(group) {
            group.removeAll { it.msisdn == BackendState.DEMO_MSISDN }
            group += FmcEndpoints.Member(BackendState.DEMO_MSISDN, "Me", accepted)
        }
        return ProgramDriver().signInToHome()
    }

    @Test
    fun `a member opens the group's page from the home's banner, and leaves the group from the home's option back to the home, read again without the group or its banner`() {
        val program = joinAndSignIn(accepted = true)
        program.tap(MEMBER_BANNER)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("SharingRecipientDetailsFragment") })
        program.launch()
        program.enterPin("1357")
        program.tap(SettingsEndpoints.SHARING_OPTION)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("SharingRecipientDetailsFragment") })
        program.waitFor("You use the tariff of +7 $DONOR")
        val reads = backend.requests.count { it == "GET /v2/profile/status 200" }

        program.tap("Leave the group")
        program.waitFor("Leave the group of +7 $DONOR?")
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Leave") })
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("HomeFragment") && SettingsEndpoints.SHARING_OPTION !in it.texts() && MEMBER_BANNER !in it.texts() })
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.count { it == "GET /v2/profile/status 200" } > reads })
        assertNull(membership())
    }

    @Test
    fun `an invitation to a group is accepted from my tariff's home services, and the page then shows the group`() {
        val program = openRecipientPage(accepted = false)
        program.waitFor("+7 $DONOR invites you to share their tariff")

        // The message shows a few seconds only: it is looked for from the tap on.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Accept the invitation") })
        program.waitFor("You are in the group of +7 $DONOR now")
        assertTrue(backend.requests.toString(), "POST /v2/talrevia/sharing-resources/recipient/invitation/$DONOR 200" in backend.requests)
        assertTrue(membership()!!.accepted)
        program.waitFor("You use the tariff of +7 $DONOR")
        program.waitFor("Leave the group")
    }

    @Test
    fun `an invitation is declined after the confirmation on its sheet`() {
        val program = openRecipientPage(accepted = false)
        program.waitFor("+7 $DONOR invites you to share their tariff")

        program.tap("Decline")
        program.waitFor("Decline the invitation of +7 $DONOR?")
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Decline it") })
        program.waitFor("You declined the invitation of +7 $DONOR")
        assertTrue(backend.requests.toString(), "DELETE /v2/talrevia/sharing-resources/recipient/invitation/$DONOR 200" in backend.requests)
        assertNull(membership())
    }

    @Test
    fun `a member leaves the donor's group after the confirmation on its sheet`() {
        val program = openRecipientPage(accepted = true)
        program.waitFor("You use the tariff of +7 $DONOR")

        program.tap("Leave the group")
        program.waitFor("Leave the group of +7 $DONOR?")
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Leave") })
        program.waitFor("You left the group of +7 $DONOR")
        assertTrue(backend.requests.toString(), "DELETE /v2/talrevia/sharing-resources/recipient/donor/$DONOR 200" in backend.requests)
        assertNull(membership())
        // The page closes, and my tariff, read again, no longer lists the group.
        assertTrue(program.screenName(), program.settleUntil { !it.screenName().endsWith("SharingRecipientDetailsFragment") && "Shared with me" !in it.texts() })
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.count { it == "GET /v4/fwa-services/active 200" } >= 2 })
    }

    @Test
    fun `a TV channel's link opens its page, whose button opens the channel's site`() {
        val program = ProgramDriver().followCampaignLink(backend.state, "Watch the match", TV_CHANNEL_LINK)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("TvChannelFragment") })
        program.waitFor("Football, boxing and tennis on Setanta Sports")
        assertTrue(backend.requests.toString(), "GET /v1/talrevia/television/services/SETANTA 200" in backend.requests)

        program.tap("Watch Setanta Sports")
        assertTrue(program.externalIntents.toString(), program.settleUntil { p -> p.externalIntents.any { it.dataString == "https://setanta.example/watch" } })
    }

    @Test
    fun `the video services' link lists Qino and the TV channels, and Qino opens its info page`() {
        val program = ProgramDriver().followCampaignLink(backend.state, "Watch TV", VIDEO_SERVICES_LINK)
        program.waitFor("Setanta Sports")
        assertTrue(program.screenName(), program.screenName().endsWith(" ServicesFragment"))
        assertTrue(program.texts().toString(), listOf(FmcEndpoints.VIDEO_SERVICES_TITLE, "Qino TV", "Connected").all { it in program.texts() })
        assertTrue(backend.requests.toString(), "GET /v2/fwa-services/services/${FmcEndpoints.VIDEO_SERVICES} 200" in backend.requests)

        program.tap("Qino TV")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("TvInfoFragment") })
    }

    companion object {
        lateinit var backend: BackendStandIn

        /** The video services' link (FwaServiceDeeplinkNavigator: no sub1). */
        private const val VIDEO_SERVICES_LINK = "talrevia://app?deep_link_value=showMyTariffExtrasVideo"

        /** A TV channel's link (TvChannelDeeplinkNavigator). */
        private const val TV_CHANNEL_LINK = "talrevia://app?deep_link_value=showMyTariffExtrasVideo&deep_link_sub1=418963"

        /** The title of the home's banner of the group that the subscriber is in. */
        private const val MEMBER_BANNER = "You use a shared tariff"

        /** The donor whose group the subscriber is invited to. */
        const val DONOR = "7075550044"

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
