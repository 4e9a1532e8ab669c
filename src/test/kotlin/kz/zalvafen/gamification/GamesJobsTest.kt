package kz.zalvafen.gamification

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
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
 * The games part's jobs from the signed-in home, against the backend stand-in: the loyalty events
 * on the Qazyna tab with a partner's promo code taken (and an empty stock refused), and the game
 * center opened from its block on the home (on one tournament) and from its banner on the Qazyna tab;
 * the asyq game opened from its banner on the home, its agreement accepted on the first visit, and its rules.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GamesJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        games().launches.clear()
        games().asyqAgreed.clear()
    }

    @Test
    fun `an event on the Qazyna tab gives a partner's promo code, and a partner without codes is refused`() {
        val program = ProgramDriver().signInToHome()
        program.openQazyna()
        // The events wait for the location: the user denies it, and they load without one.
        assertTrue(program.answerPermission(granted = false))
        assertTrue(program.texts().toString() + backend.requests, program.scrollUntilShown(GamesEndpoints.EVENT_TITLE))

        assertTrue(program.clickText(GamesEndpoints.EVENT_TITLE))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.EMPTY_PARTNER_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("PromoCodeDetailFragment"))

        // The first partner's button: its code is handed out and shown.
        assertTrue(program.clickText(GamesEndpoints.TAKE_BUTTON))
        assertTrue(backend.requests.toString(), program.settleUntil { "COFFEE-7781" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("PromoCodeStatusFragment"))
        assertEquals(listOf("COFFEE-7781"), games().takenBy(BackendState.DEMO_MSISDN).map { it.promocode })

        // Back on the event's page, the code shows as taken; the other partner has none left.
        program.pressBack()
        assertTrue(program.texts().toString(), program.settleUntil { GamesEndpoints.SHOW_BUTTON in it.texts() })
        assertTrue(program.clickText(GamesEndpoints.TAKE_BUTTON))
        assertTrue(backend.requests.toString(), program.settleUntil { refused() in backend.requests })
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("PromoCodeDetailFragment"))
        assertTrue(program.texts().toString(), GamesEndpoints.TAKE_BUTTON in program.texts())
        assertEquals(1, games().takenBy(BackendState.DEMO_MSISDN).size)
    }

    @Test
    fun `a tournament of the game center's block on the home opens the game center on that game`() {
        val program = ProgramDriver().launch()
        // The game center is behind the feature talrevia_btn_game_centre.
        program.switchOnFeature("talrevia_btn_game_centre")
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        program.enterPin(PIN)
        program.enterPin(PIN)
        assertTrue(program.texts().toString(), program.scrollUntilShown("Puzzle league"))

        assertTrue(program.clickText("Puzzle league"))
        assertTrue(backend.requests.toString(), program.settleUntil { games().launches[BackendState.DEMO_MSISDN] != null })
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("GameCenterBrowserFragment"))
        assertEquals(listOf<Int?>(2), games().launches[BackendState.DEMO_MSISDN])
    }

    @Test
    fun `the game center's banner on the Qazyna tab launches the game center`() {
        val program = ProgramDriver().signInToHome()
        // The game center is behind the feature talrevia_btn_game_centre.
        program.switchOnFeature("talrevia_btn_game_centre")
        program.openQazyna()
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.GAME_CENTER_TITLE in it.texts() })
        assertTrue(program.texts().toString(), "Word Hunt" in program.texts())

        assertTrue(program.clickText(GamesEndpoints.GAME_CENTER_TITLE))
        assertTrue(backend.requests.toString(), program.settleUntil { games().launches[BackendState.DEMO_MSISDN] != null })
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("GameCenterBrowserFragment"))
        assertEquals(listOf<Int?>(null), games().launches[BackendState.DEMO_MSISDN])
    }

    @Test
    fun `the asyq banner on the home opens the game, whose agreement accepted on the first visit gives its menu and rules`() {
        val program = ProgramDriver().launch()
        // The asyq banner is behind the feature talrevia_flp_core_game.
        program.switchOnFeature("talrevia_flp_core_game")
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        program.enterPin(PIN)
        program.enterPin(PIN)
        assertTrue(program.texts().toString() + backend.requests, program.scrollUntilShown(GamesEndpoints.ASYQ_TITLE))

        assertTrue(program.clickText(GamesEndpoints.ASYQ_TITLE))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.ASYQ_AGREE_BUTTON in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AsyqOptionsFragment"))
        assertTrue(program.texts().toString(), "Play" !in program.texts())

        assertTrue(program.clickText(GamesEndpoints.ASYQ_AGREE_BUTTON))
        assertTrue(backend.requests.toString(), program.settleUntil { "Play" in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(GamesEndpoints.ASYQ_MENU.values))
        assertEquals(setOf(BackendState.DEMO_MSISDN), games().asyqAgreed)

        // The menu's rules: the conditions screen with the rules as paragraphs (the bullet marker stripped).
        assertTrue(program.clickText("Rules"))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.ASYQ_RULE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AsyqConditionsFragment"))
        assertTrue(program.texts().toString(), GamesEndpoints.ASYQ_RULES_TITLE in program.texts())
    }

    /**
     * Taps the Qazyna tab once the home shows the bottom bar and takes the tap.
     */
    private fun ProgramDriver.openQazyna() =
        assertTrue(texts().toString(), settleUntil { it.clickText("Qazyna") && it.screenName().endsWith("MainFragment") })

    /**
     * Lets the page load, scrolling down its list of blocks until [text] shows.
     */
    private fun ProgramDriver.scrollUntilShown(text: String): Boolean =
        (1..6).any { settleUntil { text in it.texts() }.also { shown -> if (!shown) scrollDown() } }

    private fun refused() =
        "GET /discounts-talrevia/api/v1/discounts/${GamesEndpoints.EVENT_CODE}/promocode/${GamesEndpoints.EMPTY_PARTNER_CODE} 409"

    companion object {
        private const val PIN = "1357"
        private lateinit var backend: BackendStandIn

        private fun games() = GamesEndpoints.data(backend.state)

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
