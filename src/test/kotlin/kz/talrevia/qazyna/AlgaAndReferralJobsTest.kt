package kz.talrevia.qazyna

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.EcosystemEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The ecosystem part's referral program and Alga from the signed-in home, against the backend
 * stand-in, each reached by its deep link from a campaign's popup: the referral program's page, a
 * friend's number checked and invited (and refused once invited); Alga's details with its steps and
 * history, its conditions, its history, its leaderboard and the leaderboard's sharing (its picture
 * handed to the phone's share sheet).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AlgaAndReferralJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        ecosystem().invites.clear()
        ecosystem().algas.clear()
        comms().campaigns.clear()
    }

    @Test
    fun `the referral link opens the program, a friend's checked number is invited on the server and then refused`() {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showRefferal")
        assertTrue(backend.requests.toString(), program.settleUntil { "Invite a friend" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ReferralProgramFragment"))

        assertTrue(program.typeIntoCompose("ReferralProgramInputWidget", FRIEND))
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.any { "referral/check" in it } })
        program.settle()
        assertTrue(program.clickText("Send the invitation"))
        assertTrue(backend.requests.toString(), program.settleUntil { FRIEND in ecosystem().invited(BackendState.DEMO_MSISDN) })

        // The same number again: the server's check refuses it, and the field shows the error (the
        // screen shows the exception's own message: the referral program maps no error answers).
        assertTrue(program.typeIntoCompose("ReferralProgramInputWidget", ""))
        program.settle()
        assertTrue(program.typeIntoCompose("ReferralProgramInputWidget", FRIEND))
        assertTrue(backend.requests.toString(), program.settleUntil { "POST /v2/talrevia/referral/check 400" in backend.requests })
        assertTrue(program.texts().toString(), program.settleUntil { "HTTP 400 Bad Request" in it.texts() })
    }

    @Test
    fun `the Alga link opens Alga's details with the day's steps, and All history lists the earnings`() {
        ecosystem().alga(BackendState.DEMO_MSISDN).steps = 7250
        val program = openAlga()
        assertTrue(program.screenName(), program.screenName().endsWith("AlgaDetailsFragment"))
        val texts = program.texts()
        assertTrue(texts.toString(), listOf("7 250", "10 000", "Earned this month", "1420 MB", "You are number 4").all { it in texts })
        // The host's phone has not given the activity access: the page asks for it.
        assertTrue(texts.toString(), "Allow access to your physical activity so that Alga counts your steps" in texts)

        assertTrue(program.clickText("All history"))
        // Counted back from today: no day to come.
        val day = DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH)
        assertTrue(backend.requests.toString(), program.settleUntil { LocalDate.now().format(day) in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AlgaHistoryFragment"))
        assertFalse(program.texts().toString(), LocalDate.now().plusDays(1).format(day) in program.texts())
        assertTrue(program.texts().toString(), listOf("+52 MB", "5 250 steps").all { it in program.texts() })
    }

    @Test
    fun `Alga's leaderboard ranks the subscriber among the week's walkers, and its info sheet tells the conditions`() {
        ecosystem().alga(BackendState.DEMO_MSISDN).steps = 6400
        val program = openAlga()
        assertTrue(program.texts().toString(), "You are number 4" in program.texts())

        assertTrue(program.clickText("Leaderboard of the week"))
        assertTrue(backend.requests.toString(), program.settleUntil { "3 days left" in it.texts() && "47 600" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AlgaLeaderboardFragment"))
        val texts = program.texts()
        // The podium, then the list: the subscriber's own place (4th) and the places after it.
        assertTrue(texts.toString(), listOf("+7 701 *** ** 11", "72 300", "+7 707 *** ** 67", "47 600", "+7 702 *** ** 93").all { it in texts })

        assertTrue(program.clickTag("LeaderboardScreenToolbarWidgetInfoIcon"))
        assertTrue(program.texts().toString(), program.settleUntil { "How the leaderboard works" in it.texts() })
        assertTrue(program.texts().toString(), "The three with the most steps of the week get 1 GB each" in program.texts())
    }

    @Test
    fun `Alga's info icon opens its conditions with the questions`() {
        val program = openAlga()
        assertTrue(program.clickTag("AlgaDetailsInfoIcon"))
        assertTrue(backend.requests.toString(), program.settleUntil { EcosystemEndpoints.ALGA_FAQ_QUESTION in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AlgaFaqFragment"))
        assertTrue(program.texts().toString(), listOf("Conditions", "Questions").all { it in program.texts() })
    }

    @Test
    fun `the leaderboard's reward icon opens the sharing page with the server's picture, whose Share hands it to the phone's share sheet`() {
        val program = openAlga()
        assertTrue(program.clickText("Leaderboard of the week"))
        assertTrue(backend.requests.toString(), program.settleUntil { "3 days left" in it.texts() })

        assertTrue(program.clickTag("LeaderboardScreenToolbarWidgetRewardIcon"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AlgaSharingFragment") && "Share" in it.texts() })
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /static/alga/leaderboard.png 200") })

        assertTrue(program.clickText("Share"))
        assertTrue(program.texts().toString() + backend.requests.takeLast(5), program.settleUntil { it.externalIntents.any { intent -> intent.action == Intent.ACTION_CHOOSER } })
        val send = program.externalIntents.single { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The server's picture, in a file of the app's cache that the chosen app reads through the app's provider.
        val picture = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(picture.toString(), "content", picture.scheme)
        val bytes = java.io.File(program.resumed!!.externalCacheDir, picture.lastPathSegment!!).readBytes()
        assertTrue(picture.toString(), BitmapFactory.decodeByteArray(bytes, 0, bytes.size) != null)
    }

    /**
     * Signs in with a campaign whose button carries Alga's deep link, taps it and waits for Alga's
     * details.
     */
    private fun openAlga(): ProgramDriver {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showAlgav2")
        assertTrue(backend.requests.toString(), program.settleUntil { "Steps today" in it.texts() })
        return program
    }

    companion object {
        private const val FRIEND = "7015550123"
        private lateinit var backend: BackendStandIn

        private fun ecosystem() = EcosystemEndpoints.data(backend.state)
        private fun comms() = backend.state.part("comms") { CommsEndpoints.CommsData() }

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
