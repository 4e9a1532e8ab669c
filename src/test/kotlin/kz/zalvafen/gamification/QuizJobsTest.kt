package kz.zalvafen.gamification

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.GamesEndpoints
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
 * The quiz's and the offers' jobs from the signed-in home, against the backend stand-in: the quiz,
 * opened by a campaign's link (through the Qazyna tab), a game of ten questions whose answers the
 * server scores into the player's points, and the quiz subscription that gives the attempts; an
 * offer opened by a campaign's link, its connect and status; the offers history on the Qazyna tab
 * with its filter and an offer's page.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class QuizJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        games().quizPlayers.clear()
        games().quizGames.clear()
        games().connectedOffers.clear()
        comms().campaigns.clear()
    }

    @Test
    fun `a quiz game answers ten questions, scored into the player's points, and spends the attempt`() {
        val program = openQuiz()

        assertTrue(program.clickText(GamesEndpoints.QUIZ_PLAY_BUTTON))
        // The game's intro plays, then its first question.
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_QUESTIONS[0].text in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("QuizGameFragment"))
        assertEquals(0, player().attempts)

        // Seven right answers, then three wrong ones.
        GamesEndpoints.QUIZ_QUESTIONS.forEachIndexed { index, question ->
            assertTrue(backend.requests.toString(), program.settleUntil { question.text in it.texts() })
            val answer = if (index < RIGHT_ANSWERS) question.correct else (question.correct + 1) % question.answers.size
            assertTrue(program.clickText(question.answers[answer]))
            assertTrue(program.clickText("Continue"))
        }
        assertTrue(backend.requests.toString(), program.settleUntil { "${GamesEndpoints.QUIZ_SCORE_TEXT}: $RIGHT_ANSWERS" in it.texts() })
        assertEquals(RIGHT_ANSWERS * GamesEndpoints.QUIZ_POINTS, player().points)

        // Back on the quiz's page: the points won, and with no attempt left, the subscription's button.
        assertTrue(program.clickText(GamesEndpoints.QUIZ_BACK_BUTTON))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_SUBSCRIBE_BUTTON in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("QuizGameMainFragment"))
        assertTrue(program.texts().toString(), "${RIGHT_ANSWERS * GamesEndpoints.QUIZ_POINTS}" in program.texts())
    }

    @Test
    fun `the quiz subscription, connected from the quiz's page without attempts, gives the day's attempts`() {
        games().quizPlayer(BackendState.DEMO_MSISDN).attempts = 0
        val program = openQuiz()
        assertTrue(program.texts().toString(), program.settleUntil { GamesEndpoints.QUIZ_SUBSCRIBE_BUTTON in it.texts() })

        assertTrue(program.clickText(GamesEndpoints.QUIZ_SUBSCRIBE_BUTTON))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_SUBSCRIPTION_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("QuizSubscriptionFragment"))

        assertTrue(program.clickText(GamesEndpoints.QUIZ_SUBSCRIBE_BUTTON))
        // Back on the quiz's page, with the connect's message, the attempts and the play button.
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_SUBSCRIBED_MESSAGE in it.texts() })
        assertTrue(player().subscribed)
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_PLAY_BUTTON in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("QuizGameMainFragment"))
        assertTrue(program.texts().toString(), "${GamesEndpoints.QUIZ_DAILY_ATTEMPTS}" in program.texts())
    }

    @Test
    fun `an offer opened by a campaign's link is connected, and its status leads back to the Qazyna tab`() {
        val music = GamesEndpoints.OFFER_LIST[0]
        val program = ProgramDriver().followCampaignLink(backend.state, "See the offer", "$QAZYNA_LINK&deep_link_sub1=offerId&deep_link_sub2=${music.id}")
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.OFFER_CONNECT_BUTTON in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("OfferDetailFragment"))
        assertTrue(program.texts().toString(), music.title in program.texts())

        assertTrue(program.clickText(GamesEndpoints.OFFER_CONNECT_BUTTON))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.OFFER_CONNECTED in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("OfferStatusFragment"))
        assertEquals(listOf(music.id), games().offersOf(BackendState.DEMO_MSISDN).map { it.id })

        assertTrue(program.clickText(GamesEndpoints.OFFER_TO_OFFERS))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MainFragment") })
    }

    @Test
    fun `the offers history on the Qazyna tab lists the offers connected, its filter keeps the promo codes', and opens an offer's page`() {
        val music = GamesEndpoints.OFFER_LIST[0]
        val cinema = GamesEndpoints.OFFER_LIST[1]
        games().connectOffer(BackendState.DEMO_MSISDN, cinema)
        games().connectOffer(BackendState.DEMO_MSISDN, music)
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Qazyna") && it.screenName().endsWith("MainFragment") })

        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("OffersHistoryButton") })
        assertTrue(backend.requests.toString(), program.settleUntil { music.title in it.texts() && cinema.title in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("OffersHistoryFragment"))

        // The filter: only the offers with a promo code.
        assertTrue(program.clickText("All offers"))
        assertTrue(program.texts().toString(), program.settleUntil { "With a promo code" in it.texts() })
        assertTrue(program.clickText("With a promo code"))
        assertTrue(program.clickText("Show"))
        assertTrue(backend.requests.toString(), program.settleUntil { music.title !in it.texts() && cinema.title in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("OffersHistoryFragment"))

        // The promo code's offer: its page, connected (no connect button).
        assertTrue(program.clickText(cinema.title))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.OFFER_CONNECTED in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("OfferDetailFragment"))
        assertTrue(program.texts().toString(), cinema.description in program.texts())
        assertTrue(program.texts().toString(), GamesEndpoints.OFFER_CONNECT_BUTTON !in program.texts())
    }

    /**
     * Signs in with a campaign that links to the quiz, and follows its link from the home's popup.
     */
    private fun openQuiz(): ProgramDriver {
        val program = ProgramDriver().followCampaignLink(backend.state, "Play the quiz", "$QAZYNA_LINK&deep_link_sub1=showQuiz")
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("QuizGameMainFragment"))
        return program
    }

    private fun player() = games().quizPlayer(BackendState.DEMO_MSISDN)

    companion object {
        private const val RIGHT_ANSWERS = 7

        /**
         * The Qazyna tab's link; its sub1 names the screen to open there (QazynaDeeplinkNavigator).
         */
        private const val QAZYNA_LINK = "talrevia://app?deep_link_value=showQazyna"
        private lateinit var backend: BackendStandIn

        private fun games() = GamesEndpoints.data(backend.state)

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
