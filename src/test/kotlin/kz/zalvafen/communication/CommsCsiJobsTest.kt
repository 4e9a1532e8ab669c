/*
 * Signs in to the home, waits for the app survey's question and answers it three ways, checking
 * the feedback the backend stores; a fourth test opens the year's highlights from a campaign link
 * and takes the gift. The backend is shared by the class, so each test clears the stored feedback,
 * taken gifts and campaigns first and stops Koin last. homeWithSurvey is the starting point of the
 * survey tests, and bannerGone their common end, waiting until neither the question nor the thanks
 * shows.
 */
package kz.zalvafen.communication

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog

/**
 * Part comms from the signed-in home, through the real App, its Koin modules and the backend
 * stand-in: the app's CSI survey on the home (no survey for 90 days on this install), answered Yes
 * (a top score, then the in-app review), answered No with the advice sheet's text, or closed; and the
 * year's highlights that a campaign's deep link opens, paged to the New Year gift, which is taken.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommsCsiJobsTest {

    @Before
    fun freshData() {
        data.csiFeedbacks.clear()
        data.giftsTaken.clear()
        data.campaigns.clear()
    }

    @After
    fun stopApp() = stopKoin()

    private val data get() = backend.state.part("comms") { CommsEndpoints.CommsData() }

    /**
     * Fails at once if the question never shows, so each survey test starts from the home with the
     * banner present.
     */
    private fun homeWithSurvey(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString() + backend.requests, program.settleUntil { QUESTION in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("HomeFragment"))
        return program
    }

    /**
     * Both texts must go, since Yes first swaps the question for the thanks before the banner
     * leaves.
     */
    private fun bannerGone(program: ProgramDriver) =
        program.settleUntil { QUESTION !in it.texts() && THANKS !in it.texts() }

    @Test
    fun `Yes sends the top score of the app from the home to the server, thanks the subscriber and takes the banner away`() {
        val program = homeWithSurvey()
        assertTrue(program.clickTag("AppCSIScoreBlockSmallButtonYes"))
        assertTrue(program.texts().toString(), program.settleUntil { THANKS in it.texts() })
        // single fails unless exactly one feedback was stored, so a repeated send would also fail
        // here.
        val feedback = data.csiFeedbacks.single()
        assertEquals(BackendState.DEMO_MSISDN, feedback.msisdn)
        // Yes maps to score 5 with type APP and source HOME_SCREEN, and carries no comment.
        assertEquals(listOf(5, "APP", "HOME_SCREEN"), listOf(feedback.score, feedback.type, feedback.source))
        assertNull(feedback.comment)
        // Then the app asks Play for its in-app review, which this host, with no Play Store, refuses.
        assertTrue(program.settleUntil { ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg } })

        assertTrue(program.texts().toString(), bannerGone(program))
        assertTrue(program.screenName(), program.screenName().endsWith("HomeFragment"))
    }

    @Test
    fun `No opens the advice sheet, whose text comes back to the home and reaches the server with the lowest score`() {
        val program = homeWithSurvey()
        assertTrue(program.clickTag("AppCSIScoreBlockSmallButtonNo"))
        assertTrue(program.texts().toString(), program.settleUntil { "What should we improve?" in it.texts() })
        // The advice is typed into the Compose field found by its tag and settled before Send, so
        // the send carries the typed text.
        assertTrue(program.typeIntoCompose("AdviceScreenTextField", ADVICE))
        program.settle()
        assertTrue(program.clickText("Send advice"))

        // The feedback arrives only after the sheet sends it, so the test waits on the stored list
        // rather than on a screen.
        assertTrue(backend.requests.toString(), program.settleUntil { data.csiFeedbacks.isNotEmpty() })
        val feedback = data.csiFeedbacks.single()
        // No maps to score 1, with the typed advice as the comment.
        assertEquals(listOf(1, "APP", "HOME_SCREEN", ADVICE), listOf(feedback.score, feedback.type, feedback.source, feedback.comment))
        assertTrue(program.texts().toString(), bannerGone(program))
        assertTrue(program.texts().toString(), "What should we improve?" !in program.texts())
        assertTrue(program.screenName(), program.screenName().endsWith("HomeFragment"))
    }

    @Test
    fun `the close icon takes the banner away without a survey, and the next start asks no more`() {
        val program = homeWithSurvey()
        assertTrue(program.clickTag("AppCSIScoreIconButtonClose"))
        assertTrue(program.texts().toString(), bannerGone(program))
        // Closing sends no feedback at all.
        assertTrue(backend.requests.toString(), data.csiFeedbacks.isEmpty())

        // A relaunch while signed in asks only for the PIN, entered once; then the home must show
        // no question.
        program.launch()
        program.enterPin(PIN)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        program.settle()
        assertTrue(program.texts().toString(), QUESTION !in program.texts())
    }

    @Test
    fun `a campaign's deep link opens the year's highlights, Next pages to the New Year gift, and taking it enables it on the server`() {
        // followCampaignLink is given the backend state, the popup's button label and the deep
        // link; 1 240 GB is awaited as a sign the highlights loaded.
        val program = ProgramDriver().followCampaignLink(backend.state, "See your year", "talrevia://app?deep_link_value=showHighlights")
        assertTrue(program.texts().toString() + backend.requests, program.settleUntil { "1 240 GB" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("HighlightsExplorerFragment"))
        assertTrue(program.texts().toString(), "Your year with Talrevia" in program.texts())

        // Next pages from the first highlight to the gift's page.
        assertTrue(program.clickText("Next"))
        assertTrue(program.texts().toString(), program.settleUntil { "A gift for the New Year" in it.texts() })
        assertTrue(program.clickText("Take the gift"))
        // The gift counts as taken once the subscriber's number is in giftsTaken; the enabling
        // request must have returned 200.
        assertTrue(backend.requests.toString(), program.settleUntil { BackendState.DEMO_MSISDN in data.giftsTaken })
        assertTrue(backend.requests.toString(), "POST /v1/aux/new-year/gift/enable 200" in backend.requests)
        program.settle()
        // Taking the gift leaves the highlights open.
        assertTrue(program.screenName(), program.screenName().endsWith("HighlightsExplorerFragment"))
    }

    companion object {
        private const val QUESTION = "Do you like the app?"
        private const val THANKS = "Thank you, we value your opinion"
        private const val ADVICE = "A dark theme, please"
        private const val PIN = "1357"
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
