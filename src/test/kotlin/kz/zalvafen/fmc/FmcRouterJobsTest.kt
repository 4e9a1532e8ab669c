/*
 * Reaches the home internet page by following a campaign link, then takes router binding end to
 * end against the test backend. The backend starts once per class, and its map of bound routers
 * persists. Each test therefore sets the demo subscriber's entry first: the binding test removes
 * it, and the listing test replaces it with one router. The checks pair what the screen shows with
 * entries of the backend's request log and with the map itself, read through routers().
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
 * Home internet's router (part fmc), from the program's start against the backend stand-in: a
 * campaign's link opens the home internet page, its router onboarding leads to the router's
 * number and its Wi-Fi key, a wrong key is refused, the right one binds the router (the home says
 * so), and the page lists the routers bound to the subscriber.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FmcRouterJobsTest {

    /**
     * Ends the global Koin context after each test so that the next ProgramDriver can start its
     * own.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * Returns the routers bound to the demo subscriber, or an empty list when the map has no entry
     * for it.
     */
    private fun routers() = FmcEndpoints.data(backend.state).boundRouters[BackendState.DEMO_MSISDN].orEmpty()

    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}", settleUntil { it.clickText(text) })
        settle()
    }

    private fun ProgramDriver.waitFor(text: String) =
        assertTrue("no \"$text\" on ${screenName()}: ${texts()} after ${backend.requests.takeLast(4)}", settleUntil { it.texts().any { t -> text in t } })

    @Test
    fun `a router is bound by its number and Wi-Fi key from home internet's onboarding, and a wrong key is refused`() {
        FmcEndpoints.data(backend.state).boundRouters.remove(BackendState.DEMO_MSISDN)
        val program = ProgramDriver().followCampaignLink(backend.state, OPEN_HOME_INTERNET, HOME_INTERNET_LINK)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeInternetFragment") })
        program.waitFor("Add a router")
        assertTrue(backend.requests.toString(), "GET /v1/home-internet/main-page 200" in backend.requests)
        // With the entry removed, nothing is bound yet, so no router row may show.
        assertTrue(program.texts().toString(), program.texts().none { "Router +7" in it })

        program.tap("Add a router")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AddRouterFragment") })
        program.waitFor("Connect your router in two steps")
        program.waitFor("Enter the router's number from its label")
        program.tap("Add the router")

        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("RouterMsisdnEnteringFragment") })
        program.waitFor("The router's number")
        assertTrue(program.typeIntoCompose("RouterMsisdnEnteringTextField", FmcEndpoints.ROUTER_MSISDN))
        program.tap("Continue")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("WiFiKeyEnteringFragment") })
        // The client-status request is matched only by its prefix and its trailing status, so
        // anything between them is accepted.
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /v1/auth/client-status") && it.endsWith(" 200") })
        program.waitFor("The Wi-Fi key")

        // A wrong key is refused: the key screen stays, no router is bound.
        assertTrue(program.typeIntoCompose("WiFiKeyEnteringTextField", "87654321"))
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Bind the router") })
        // The refusal leaves the screen as it was, so the wait is on the request log's 400 rather
        // than on a screen change.
        assertTrue(backend.requests.toString(), program.settleUntil { "POST /v1/user/multiuser/router 400" in backend.requests })
        // One more settle lets any navigation that the failed call could start take place before
        // the screen is checked.
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("WiFiKeyEnteringFragment"))
        assertTrue(routers().isEmpty())

        // The right key binds it, and the home, opened afresh, says so.
        assertTrue(program.typeIntoCompose("WiFiKeyEnteringTextField", FmcEndpoints.ROUTER_WIFI_KEY))
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Bind the router") })
        // The second binding call must be answered 200, and the backend must then hold exactly
        // this one router.
        assertTrue(backend.requests.toString(), program.settleUntil { "POST /v1/user/multiuser/router 200" in backend.requests })
        assertEquals(listOf(FmcEndpoints.ROUTER_MSISDN), routers())
        // A successful binding returns to the home, whose message names the bound number.
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        program.waitFor("The router +7 ${FmcEndpoints.ROUTER_MSISDN} is bound to your number")
    }

    @Test
    fun `home internet's page lists the routers bound to the subscriber`() {
        // A new one-element list replaces any existing entry, so a router left by the binding test
        // is not listed twice.
        FmcEndpoints.data(backend.state).boundRouters[BackendState.DEMO_MSISDN] = mutableListOf(FmcEndpoints.ROUTER_MSISDN)
        val program = ProgramDriver().followCampaignLink(backend.state, OPEN_HOME_INTERNET, HOME_INTERNET_LINK)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeInternetFragment") })
        program.waitFor("Router +7 ${FmcEndpoints.ROUTER_MSISDN}")
        assertTrue(backend.requests.toString(), "GET /v1/home-internet/main-page 200" in backend.requests)
    }

    companion object {
        lateinit var backend: BackendStandIn

        /** Home internet's link (HomeInternetDeeplinkNavigator). */
        private const val HOME_INTERNET_LINK = "talrevia://app?deep_link_value=showHomeInternet"

        /**
         * Title of the campaign that followCampaignLink is given together with the home internet
         * link; both tests use it.
         */
        private const val OPEN_HOME_INTERNET = "Open home internet"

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
