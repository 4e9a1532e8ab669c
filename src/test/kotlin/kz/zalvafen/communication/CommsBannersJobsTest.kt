/*
 * Checks the banners that BackendStandIn serves for a screen's carousel and the home's sticky
 * banner: a test seeds banners by screen key, signs in, scrolls to the banner, checks the request
 * that fetched it and follows its button. The backend is shared by the class, started before the
 * first test and stopped after the last, with banners cleared before each test and Koin stopped
 * after it. The home's two banners have their features switched on between launch and sign-in; the
 * shop's banner test switches none.
 */
package kz.zalvafen.communication

import android.content.Intent
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * Part comms from the signed-in home, through the real App, its Koin modules and the backend
 * stand-in: the banners that the server sets for a screen's carousel, the home's (behind the feature
 * talrevia_banner_communication_isServiceEnabled), whose button opens what it names, and the shop
 * catalogue's, whose button opens its page in the phone's browser.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommsBannersJobsTest {

    /**
     * Only banners are seeded in this class, so only they are cleared.
     */
    @Before
    fun freshData() = data.banners.clear()

    @After
    fun stopApp() = stopKoin()

    private val data get() = backend.state.part("comms") { CommsEndpoints.CommsData() }

    /** Scrolls the shown list down until [text] shows. */
    private fun ProgramDriver.scrollTo(text: String) = settleUntil { text in it.texts() || it.scrollDown(400f) && false }

    @Test
    fun `the home's banner shows in its carousel, and its button opens what it names, the Qazyna tab`() {
        // The carousel's key is main; the button's target showQazyna with kind native opens the
        // Qazyna tab, whose screen name ends in MainFragment.
        data.banners["main"] = listOf(CommsEndpoints.Banner("qazyna-week", "Qazyna week", "Games and gifts every day", Triple("Open Qazyna", "showQazyna", "native")))
        val program = ProgramDriver().launch()
        program.switchOnFeature(BANNERS)
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        program.enterPin(PIN)
        program.enterPin(PIN)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        // The banner may sit below the first screen, so scrollTo pages down until its title shows;
        // the requests are added to the message to tell a missing fetch from a missing scroll.
        assertTrue(program.texts().toString() + backend.requests, program.scrollTo("Qazyna week"))
        assertTrue(backend.requests.toString(), "GET /v3/banners 200" in backend.requests)
        assertTrue(program.texts().toString(), "Games and gifts every day" in program.texts())

        assertTrue(program.clickText("Open Qazyna"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MainFragment") })
    }

    @Test
    fun `the home's sticky banner, while its toggle is on, opens the auto top-up page at its tap`() {
        // No banner is seeded: the sticky banner's text comes from the backend's own answer to the
        // sticky-banner request.
        val program = ProgramDriver().launch()
        program.switchOnFeature(STICKY_BANNER)
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        program.enterPin(PIN)
        program.enterPin(PIN)
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("HomeFragment") && "Set up an auto top-up from a card" in it.texts() })
        assertTrue(backend.requests.toString(), "GET /content/v1/sticky-banner 200" in backend.requests)

        // The banner is found by its tag, not by its text.
        assertTrue(program.clickTag("StickyBanner"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AutoRefillMainPageFragment") })
    }

    @Test
    fun `the shop catalogue's banner shows above the devices, and its button opens its page in the phone's browser`() {
        // The shop catalogue reads the key main_eshop, and its kind web with TRADE_IN leads
        // outside the app, unlike the web link of the alerts test, which opens the in-app browser.
        data.banners["main_eshop"] = listOf(CommsEndpoints.Banner("trade-in", "Trade-in", "Bring your old phone", Triple("Learn more", TRADE_IN, "web")))
        val program = ProgramDriver().signInToHome()
        program.settle()
        assertTrue(program.click("navigationEshop"))
        // The shop asks for a city first: Almaty is picked, then Choose city confirms it, and only
        // then does the catalogue with its banner show.
        assertTrue(program.screenName() + program.texts(), program.settleUntil { "Almaty" in it.texts() })
        assertTrue(program.clickText("Almaty"))
        program.settle()
        assertTrue(program.clickText("Choose city"))
        assertTrue(program.texts().toString() + backend.requests, program.scrollTo("Trade-in"))
        assertTrue(backend.requests.toString(), "GET /communication/banners 200" in backend.requests)
        assertTrue(program.screenName(), program.screenName().endsWith("EshopProductCatalogueFragment"))

        assertTrue(program.clickText("Learn more"))
        // Waits until an intent carrying TRADE_IN is handed outside the app; single below then
        // fails unless exactly one such intent exists, and it must be a view.
        assertTrue(program.texts().toString(), program.settleUntil { it.externalIntents.any { intent -> intent.dataString == TRADE_IN } })
        assertTrue(program.externalIntents.single { it.dataString == TRADE_IN }.action == Intent.ACTION_VIEW)
    }

    companion object {
        /**
         * Feature names switched on through the driver before sign-in.
         */
        private const val BANNERS = "talrevia_banner_communication_isServiceEnabled"
        private const val STICKY_BANNER = "talrevia_sticky_top_banner"
        private const val TRADE_IN = "https://trade-in.example.com/"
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
