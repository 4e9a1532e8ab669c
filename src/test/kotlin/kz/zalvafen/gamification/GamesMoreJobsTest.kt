package kz.zalvafen.gamification

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import java.time.LocalDate

/**
 * More of the quiz's jobs from the signed-in home, against the backend stand-in: the quiz's rating,
 * which ranks the player by the points of their games, and its rewards; the quiz's rules; the streak
 * of the days played in a row and its bonus points; the asyq game's rating, opened from its menu,
 * and the prizes of its rules; an asyq game played from its menu to its end at the server.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GamesMoreJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        // Without this, points or a streak set by one quiz test would still show in the next
        // test's quiz page.
        games().quizPlayers.clear()
        games().asyqAgreed.clear()
        games().asyqBest.clear()
        games().asyqPlayers.clear()
        games().asyqGames.clear()
        comms().campaigns.clear()
    }

    @Test
    fun `the quiz's rating ranks the player by their points among the others, and its cup opens the rewards`() {
        // The points are set before the program starts, so every request it makes already sees
        // them.
        games().quizPlayer(BackendState.DEMO_MSISDN).points = POINTS
        val program = openQuiz()

        assertTrue(program.clickTag("QuizRatingContentRow"))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_RATING_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("QuizRatingFragment"))
        // Behind the podium of three players with more points: the fourth place.
        assertTrue(program.texts().toString(), program.settleUntil { "$POINTS pts" in it.texts() })
        val texts = program.texts()
        // Texts come in screen order, so the rank is the text just before "You". With POINTS of
        // 50, three players with more points take the podium and the player is fourth; "70" is one
        // of the other rows.
        assertTrue(texts.toString(), "You" in texts && texts.indexOf("4") == texts.indexOf("You") - 1 && "70" in texts)
        // The leaderboard line is matched by its start and its status, which allows anything
        // between the path and the status.
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /talrevia/quiz/api/v1/player/leaderboard") && it.endsWith("200") })

        assertTrue(program.clickTag("QuizRatingCupIcon"))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_REWARDS_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("QuizRewardsFragment"))
        // The first tab is expected to show "5 GB of internet" and not the smartphone; the next
        // check finds the reverse on the month tab, which proves the tab switched rather than
        // added a list.
        assertTrue(program.texts().toString(), program.settleUntil { "5 GB of internet" in it.texts() })
        assertTrue(program.texts().toString(), "A smartphone" !in program.texts())

        assertTrue(program.clickText(GamesEndpoints.QUIZ_MONTH_TAB))
        assertTrue(program.texts().toString(), program.settleUntil { "A smartphone" in it.texts() && "5 GB of internet" !in it.texts() })

        // Its button leads back to the quiz's page.
        assertTrue(program.clickText(GamesEndpoints.QUIZ_PLAY_BUTTON))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("QuizGameMainFragment") })
    }

    @Test
    fun `the quiz's rewards that fail to load show the error page, not the loading`() = try {
        games().quizRewardsDown += BackendState.DEMO_MSISDN
        val program = openQuiz()
        assertTrue(program.clickTag("QuizRatingContentRow"))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_RATING_TITLE in it.texts() })

        assertTrue(program.clickTag("QuizRatingCupIcon"))
        // Waiting for the 500 in the log first makes the widget check run after the failed call.
        assertTrue(backend.requests.toString(), program.settleUntil { "GET /talrevia/quiz/api/v1/game/rewards 500" in backend.requests })
        // The error page is found by its Compose test tag, which tells it apart from the loading
        // state.
        assertTrue(program.screenName(), program.settleUntil { it.composeNode { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "statusStateWidgetColumn" } != null })
        assertTrue(program.screenName(), program.screenName().endsWith("QuizRewardsFragment"))
    } finally {
        games().quizRewardsDown.clear()
    }

    @Test
    fun `the quiz's rules open from the quiz's page and lead back to it`() {
        val program = openQuiz()

        // The toolbar's first icon: the rules.
        assertTrue(program.clickTag("QuizOnboardingNavIcon"))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_RULES_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("QuizRulesFragment"))
        // Every rule of QUIZ_RULES must show at the same time.
        assertTrue(program.texts().toString(), program.settleUntil { GamesEndpoints.QUIZ_RULES.all { rule -> rule in it.texts() } })

        program.pressBack()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("QuizGameMainFragment") })
    }

    @Test
    fun `the streak of the days played in a row shows on the quiz's page and opens its bonus points`() {
        // A streak of 3 goes with a game played today, so the quiz page is expected to show "Days
        // in a row: 3".
        games().quizPlayer(BackendState.DEMO_MSISDN).apply {
            streak = STREAK
            playedOn = LocalDate.now()
        }
        val program = openQuiz()
        assertTrue(program.texts().toString(), program.settleUntil { "Days in a row: $STREAK" in it.texts() })

        assertTrue(program.clickTag("QuizStreakContent"))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_STREAK_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("QuizStreakFragment"))
        val texts = program.texts()
        assertTrue(texts.toString(), "Days in a row: $STREAK" in texts)
        // Each pair holds the texts of a day count and its bonus points, and both must be on the
        // screen.
        assertTrue(texts.toString(), GamesEndpoints.QUIZ_STREAK_POINTS.all { (days, points) -> days in texts && points in texts })

        assertTrue(program.clickText(GamesEndpoints.QUIZ_STREAK_BUTTON))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("QuizGameMainFragment") })
    }

    @Test
    fun `the asyq menu's rating ranks the player's best score among the others, and its rules show the prizes`() {
        // Marking the agreement as accepted skips it, so the menu shows "Rating" and "Play" at
        // once.
        games().asyqAgreed += BackendState.DEMO_MSISDN
        games().asyqBest[BackendState.DEMO_MSISDN] = ASYQ_BEST
        val program = openAsyqMenu()

        assertTrue(program.clickText("Rating"))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.ASYQ_RATING_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AsyqLeaderboardFragment"))
        // Behind the three best and ahead of the fourth: the fourth place, with the player's score.
        assertTrue(program.texts().toString(), program.settleUntil { "$ASYQ_BEST pts" in it.texts() })
        val texts = program.texts()
        // With ASYQ_BEST of 150 the player is fourth, and "90 pts" is expected from a row of the
        // other players.
        assertTrue(texts.toString(), "You" in texts && texts.indexOf("4") == texts.indexOf("You") - 1 && "90 pts" in texts)

        assertTrue(program.clickTag("LeaderboardScreenRulesIcon"))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.ASYQ_PRIZES_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AsyqLeaderboardRulesFragment"))
        // The first prize tab shows "10 GB" and not "50 000 ₸"; Weekly must swap them.
        assertTrue(program.texts().toString(), program.settleUntil { "10 GB" in it.texts() && "50 000 ₸" !in it.texts() })
        assertTrue(program.clickText("Weekly"))
        assertTrue(program.texts().toString(), program.settleUntil { "50 000 ₸" in it.texts() && "10 GB" !in it.texts() })
    }

    @Test
    fun `an asyq game from the menu ends when the asyq falls, the server counting its attempt and keeping its score`() {
        games().asyqAgreed += BackendState.DEMO_MSISDN
        val program = openAsyqMenu()

        assertTrue(program.clickText("Play"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AsyqSceneFragment") })
        // A tap starts the game; with no other tap the asyq falls to the floor.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("InitializationStateContent") })
        assertTrue(program.texts().toString() + backend.requests, program.settleUntil { GamesEndpoints.ASYQ_PLAY_AGAIN_BUTTON in it.texts() })
        val texts = program.texts()
        assertTrue(texts.toString(), listOf(GamesEndpoints.ASYQ_SCORE_TITLE, GamesEndpoints.ASYQ_BEST_TITLE, GamesEndpoints.ASYQ_LEFT_TITLE).all { it in texts })
        assertTrue(texts.toString(), "${GamesEndpoints.ASYQ_ATTEMPTS - 1}" in texts)
        assertEquals(GamesEndpoints.ASYQ_ATTEMPTS - 1, games().asyqPlayer(BackendState.DEMO_MSISDN).attempts)
        // No tap follows the start, so the best score kept is 0.
        assertEquals(0, games().asyqBest[BackendState.DEMO_MSISDN])
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("POST /talrevia/asyq/v1/games/finish") && it.endsWith("200") })
        assertTrue(games().asyqGames.toString(), games().asyqGames.isEmpty())

        // Play again: a new game waits for its first tap.
        assertTrue(program.clickText(GamesEndpoints.ASYQ_PLAY_AGAIN_BUTTON))
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("InitializationStateContent") })
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.count { it.startsWith("POST /talrevia/asyq/v1/games/start") } == 2 })
    }

    /**
     * Signs in with the asyq banner on the home (behind the feature talrevia_flp_core_game) and opens
     * the game's menu from it.
     */
    private fun openAsyqMenu(): ProgramDriver {
        // The program is launched before the feature is switched on, and the feature is on before
        // signing in, so the home loads with the asyq banner.
        val program = ProgramDriver().launch()
        program.switchOnFeature("talrevia_flp_core_game")
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        program.enterPin(PIN)
        program.enterPin(PIN)
        assertTrue(program.texts().toString() + backend.requests, program.scrollUntilShown(GamesEndpoints.ASYQ_TITLE))
        assertTrue(program.clickText(GamesEndpoints.ASYQ_TITLE))
        // "Rating" only shows once the menu is past its agreement, which is why the tests above
        // set asyqAgreed first.
        assertTrue(backend.requests.toString(), program.settleUntil { "Rating" in it.texts() })
        return program
    }

    /**
     * Signs in with a campaign that links to the quiz, and follows its link from the home's popup.
     */
    private fun openQuiz(): ProgramDriver {
        // The sub1 value names the quiz among the Qazyna tab's screens; the title is the text
        // tapped in the home's popup.
        val program = ProgramDriver().followCampaignLink(backend.state, "Play the quiz", "$QAZYNA_LINK&deep_link_sub1=showQuiz")
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.QUIZ_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("QuizGameMainFragment"))
        return program
    }

    /**
     * Lets the page load, scrolling down its list of blocks until [text] shows.
     */
    private fun ProgramDriver.scrollUntilShown(text: String): Boolean =
        (1..6).any { settleUntil { text in it.texts() }.also { shown -> if (!shown) scrollDown() } }

    /**
     * All the tests share one backend and the state it holds, for the whole class.
     */
    companion object {
        private const val PIN = "1357"
        /**
         * 50 points is fewer than the podium's three players have, which puts the player fourth.
         */
        private const val POINTS = 50
        /**
         * 150 ranks the player fourth on the asyq board.
         */
        private const val ASYQ_BEST = 150
        private const val STREAK = 3

        /**
         * The Qazyna tab's link; its sub1 names the screen to open there (QazynaDeeplinkNavigator).
         */
        private const val QAZYNA_LINK = "talrevia://app?deep_link_value=showQazyna"
        /**
         * Set by startBackend before any test runs; the helpers below read its state.
         */
        private lateinit var backend: BackendStandIn

        private fun games() = GamesEndpoints.data(backend.state)

        /**
         * Takes the state's comms part, with a new CommsData as what the lambda builds.
         */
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
