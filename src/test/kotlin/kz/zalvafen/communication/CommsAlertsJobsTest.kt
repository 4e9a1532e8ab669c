/*
 * Runs the signed-in app through ProgramDriver against one BackendStandIn shared by the class,
 * seeds an alert or a campaign for the demo subscriber in the comms data, then checks the shown
 * text, the requests that reached the server and the screen each button opens. The backend starts
 * before the first test and stops after the last. Each test clears the comms data first, so it
 * sees only what it seeds. Tests run in name order, which the leading numbers 1 to 3 set.
 */
package kz.zalvafen.communication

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
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Part comms from the signed-in home, through the real App, its Koin modules and the backend
 * stand-in: the alert that the server sets for the subscriber on a page (behind the feature
 * talrevia_main_alert): the home's alert, whose Top up opens the balance refill, and my tariff's
 * alert, whose link opens the browser at its address; and a campaign's popup whose button opens its offer.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CommsAlertsJobsTest {

    /**
     * The backend lives for the whole class, so an alert or campaign left from one test would
     * otherwise show on the next test's screens.
     */
    @Before
    fun freshData() {
        data.alerts.clear()
        data.campaigns.clear()
    }

    @After
    fun stopApp() = stopKoin()

    /**
     * A getter, so backend is read at each use, after startBackend has set the lateinit field.
     */
    private val data get() = backend.state.part("comms") { CommsEndpoints.CommsData() }

    /**
     * Retries the click while the screen settles, and on failure reports the screen, its texts and
     * the last 20 requests; the settle after lets the tap's effects run before the next step.
     */
    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}", settleUntil { it.clickText(text) })
        settle()
    }

    /**
     * Matches any shown text that contains text, not only an equal one.
     */
    private fun ProgramDriver.waitFor(text: String) = assertTrue(
        "no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}",
        settleUntil { it.texts().any { t -> text in t } },
    )

    /**
     * The feature is switched on after launch and before sign-in, so it is on by the time the home
     * loads; the PIN is entered twice, as a new PIN and its repeat.
     */
    private fun signInWithAlerts(): ProgramDriver {
        val program = ProgramDriver().launch()
        program.switchOnFeature(ALERTS)
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        program.enterPin(PIN)
        program.enterPin(PIN)
        return program
    }

    @Test
    fun `1 the home's alert set for the subscriber shows its text, and its Top up opens the balance refill`() {
        // Keyed by the page name home; the button carries Top up, replenish and native, and the
        // test expects its tap to open the refill page inside the app.
        data.alerts(BackendState.DEMO_MSISDN)["home"] =
            CommsEndpoints.Alert("debt", "negative", "Your balance is below zero", Triple("Top up", "replenish", "native"))
        val program = signInWithAlerts()
        program.waitFor("Your balance is below zero")
        assertTrue(program.screenName(), program.screenName().endsWith("HomeFragment"))
        assertTrue(backend.requests.toString(), "GET /v1/talrevia-content/alert 200" in backend.requests)

        program.tap("Top up")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("RefillBalanceFragment") })
        program.waitFor("4400 43** **** 1234")
    }

    @Test
    fun `2 my tariff's alert shows on its page, and its link opens the browser at the alert's address`() {
        // Here the button's kind is web with URL as its target, and the test expects the in-app
        // browser to load URL.
        data.alerts(BackendState.DEMO_MSISDN)["myTariff"] =
            CommsEndpoints.Alert("roaming", "warning", "Roaming rates change on January 1", Triple("Details", URL, "web"))
        val program = signInWithAlerts()
        program.tap("Talrevia Start")
        program.waitFor("Roaming rates change on January 1")
        assertTrue(program.screenName(), program.screenName().endsWith("MyTariffFragment"))

        program.tap("Details")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("BrowserFragment") })
        // resumed must be set, or !! throws; a null webView makes the comparison with URL fail.
        val webView = program.webViewIn(program.resumed!!.window.decorView)
        assertEquals(URL, webView?.let { shadowOf(it).lastLoadedUrl })
    }

    @Test
    fun `3 a campaign's popup with an offer opens the offer's page from its button`() {
        // The popup's offerId is the first listed offer's id, and the offer page must then show
        // that offer's title.
        val music = GamesEndpoints.OFFER_LIST[0]
        data.campaigns[BackendState.DEMO_MSISDN] =
            CommsEndpoints.Campaign("music", "Music for you", "Three months of music as a gift", "Take it" to "", "Later", offerId = music.id)
        val program = ProgramDriver().signInToHome()
        program.waitFor("Three months of music as a gift")
        program.tap("Take it")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("OfferDetailFragment") })
        program.waitFor(GamesEndpoints.OFFER_CONNECT_BUTTON)
        assertTrue(program.texts().toString(), music.title in program.texts())
    }

    companion object {
        private const val ALERTS = "talrevia_main_alert"
        private const val PIN = "1357"
        private const val URL = "https://talrevia.kz/roaming/rates"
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
