package kz.zalvafen.gamification

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.GamesEndpoints
import kz.evtedor.talrevia.backend.HomeEndpoints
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
import java.math.BigDecimal

/**
 * The games part's promo codes and the asyq game's purchases from the signed-in home, against the
 * backend stand-in: the Qazyna tab's list of secret promo codes, an event's page and its info; a
 * promo code taken before shown again, copied and taken to the partner; the asyq subscription
 * connected from the locked attempts; attempt packs bought from the balance (a pack that the
 * balance can't pay for refused with the top-up offer).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GamesPromoJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        games().taken.clear()
        games().asyqAgreed.clear()
        games().asyqPlayers.clear()
        account().balance = BigDecimal(DEMO_BALANCE)
    }

    @Test
    fun `the secret promo codes of the Qazyna tab list the events, whose page opens its info`() {
        val program = ProgramDriver().signInToHome()
        program.openQazyna()
        // The events wait for the location: the user denies it, and they load without one.
        assertTrue(program.answerPermission(granted = false))
        assertTrue(program.texts().toString() + backend.requests, program.scrollUntilShown(GamesEndpoints.EVENT_TITLE))

        // The events section's button: the list of all the events, loaded again.
        val loads = eventLoads()
        assertTrue(program.clickText("Go to section"))
        assertTrue(program.texts().toString(), program.settleUntil { "All promo codes" in it.texts() && GamesEndpoints.EVENT_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("PromoCodesFragment"))
        assertEquals(loads + 1, eventLoads())

        assertTrue(program.clickText(GamesEndpoints.EVENT_TITLE))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.EMPTY_PARTNER_TITLE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("PromoCodeDetailFragment"))

        // The toolbar's info icon: the event's rules.
        assertTrue(program.clickTag("PromoCodeDetailScreenToolbarInfoIcon"))
        assertTrue(program.texts().toString(), program.settleUntil { EVENT_RULE in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("PromoCodeInfoFragment"))
        assertTrue(program.texts().toString(), EVENT_RULE_TITLE in program.texts())

        program.pressBack()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("PromoCodeDetailFragment") })
    }

    @Test
    fun `a promo code taken before shows again from its event, is copied, and its button opens the partner's page`() {
        val event = games().events.single { it.code == GamesEndpoints.EVENT_CODE }
        val taken = games().take(BackendState.DEMO_MSISDN, event, event.partners.single { it.code == GamesEndpoints.PARTNER_CODE })!!
        val program = ProgramDriver().signInToHome()
        program.openQazyna()
        assertTrue(program.answerPermission(granted = false))
        assertTrue(program.texts().toString() + backend.requests, program.scrollUntilShown(GamesEndpoints.EVENT_TITLE))
        assertTrue(program.clickText(GamesEndpoints.EVENT_TITLE))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.SHOW_BUTTON in it.texts() })

        assertTrue(program.clickText(GamesEndpoints.SHOW_BUTTON))
        assertTrue(backend.requests.toString(), program.settleUntil { taken.promocode in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("PromoCodeStatusFragment"))
        // The same code again: none more taken from the partner's stock.
        assertEquals(listOf("COFFEE-7782"), event.partners.single { it.code == GamesEndpoints.PARTNER_CODE }.stock)

        assertTrue(program.clickTag("PromoCodeStatusScreenPromocodeIcon"))
        assertTrue(program.texts().toString(), program.settleUntil { "Promo code copied" in it.texts() })
        assertEquals(taken.promocode, clipboard())

        val partnerPage = "https://partners.example/${GamesEndpoints.PARTNER_CODE}"
        assertTrue(program.clickText("To the partner"))
        assertTrue(program.externalIntents.toString(), program.settleUntil { it.externalIntents.any { intent -> intent.action == Intent.ACTION_VIEW && intent.dataString == partnerPage } })
    }

    @Test
    fun `the asyq's locked attempts open its subscriptions, and one connected unlocks them`() {
        games().asyqAgreed += BackendState.DEMO_MSISDN
        games().asyqPlayer(BackendState.DEMO_MSISDN).attempts = 0
        val program = openAsyq()

        // No attempts and no subscription: the lock opens the subscriptions.
        assertTrue(program.clickTag("AsyqOptionsScreenLives"))
        val week = GamesEndpoints.ASYQ_SUBSCRIPTIONS.first()
        assertTrue(backend.requests.toString(), program.settleUntil { week.title in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AsyqSubscriptionFragment"))

        assertTrue(program.clickText(GamesEndpoints.ASYQ_CONNECT_BUTTON))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.ASYQ_DISCONNECT_BUTTON in it.texts() })
        assertEquals(week.serviceId, games().asyqPlayer(BackendState.DEMO_MSISDN).subscription)
        assertEquals(BigDecimal(DEMO_BALANCE - week.price), account().balance)

        // Back on the menu: the attempts of the subscription, unlocked.
        assertTrue(program.clickTag("AsyqSubscriptionScreenBackButton"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AsyqOptionsFragment") && "Play" in it.texts() })
        assertTrue(program.texts().toString(), program.settleUntil { "${week.attempts}" in it.texts() })
    }

    @Test
    fun `a subscriber buys an attempt pack, and a pack that the balance can't pay for is refused with the top-up offer`() {
        games().asyqAgreed += BackendState.DEMO_MSISDN
        games().asyqPlayer(BackendState.DEMO_MSISDN).subscription = GamesEndpoints.ASYQ_SUBSCRIPTIONS.first().serviceId
        account().balance = BigDecimal(BALANCE)
        val program = openAsyq()
        val (one, three) = GamesEndpoints.ASYQ_PACKS

        // The subscriber's attempts: their plus opens the packs.
        assertTrue(program.clickTag("AsyqOptionsScreenLives"))
        assertTrue(program.texts().toString(), program.settleUntil { GamesEndpoints.ASYQ_PACKS_TITLE in it.texts() })
        assertTrue(program.clickText("${three.price} ₸"))
        assertTrue(program.texts().toString(), program.settleUntil { GamesEndpoints.ASYQ_CONFIRM_TITLE in it.texts() })
        assertTrue(program.clickText(GamesEndpoints.ASYQ_BUY_BUTTON))
        assertTrue(backend.requests.toString(), program.settleUntil { GamesEndpoints.ASYQ_NO_MONEY in it.texts() })
        assertTrue(program.texts().toString(), GamesEndpoints.ASYQ_TOP_UP_BUTTON in program.texts())
        assertEquals(GamesEndpoints.ASYQ_ATTEMPTS, games().asyqPlayer(BackendState.DEMO_MSISDN).attempts)

        // Closed, then the pack of one, which the balance pays for.
        assertTrue(program.clickText("Close"))
        assertTrue(program.texts().toString(), program.settleUntil { GamesEndpoints.ASYQ_NO_MONEY !in it.texts() })
        assertTrue(program.clickTag("AsyqOptionsScreenLives"))
        assertTrue(program.texts().toString(), program.settleUntil { GamesEndpoints.ASYQ_PACKS_TITLE in it.texts() })
        assertTrue(program.clickText("${one.price} ₸"))
        assertTrue(program.texts().toString(), program.settleUntil { GamesEndpoints.ASYQ_CONFIRM_TITLE in it.texts() })
        assertTrue(program.clickText(GamesEndpoints.ASYQ_BUY_BUTTON))
        assertTrue(program.texts().toString() + backend.requests, program.settleUntil { "You got ${one.attempts} attempts" in it.texts() })
        assertEquals(GamesEndpoints.ASYQ_ATTEMPTS + one.attempts, games().asyqPlayer(BackendState.DEMO_MSISDN).attempts)
        assertEquals(BigDecimal(BALANCE - one.price), account().balance)
        assertTrue(program.texts().toString(), program.settleUntil { "${GamesEndpoints.ASYQ_ATTEMPTS + one.attempts}" in it.texts() })
    }

    /**
     * Signs in with the asyq banner switched on and opens the game's menu from it.
     */
    private fun openAsyq(): ProgramDriver {
        val program = ProgramDriver().launch()
        // The asyq banner is behind the feature talrevia_flp_core_game.
        program.switchOnFeature("talrevia_flp_core_game")
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        program.enterPin(PIN)
        program.enterPin(PIN)
        assertTrue(program.texts().toString() + backend.requests, program.scrollUntilShown(GamesEndpoints.ASYQ_TITLE))
        assertTrue(program.clickText(GamesEndpoints.ASYQ_TITLE))
        assertTrue(backend.requests.toString(), program.settleUntil { "Play" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AsyqOptionsFragment"))
        return program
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

    private fun eventLoads() = backend.requests.count { it == "GET /discounts-talrevia/api/v1/discounts 200" }

    private fun clipboard(): String? {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return manager.primaryClip?.getItemAt(0)?.text?.toString()
    }

    companion object {
        private const val PIN = "1357"
        private const val EVENT_RULE_TITLE = "How it works"
        private const val EVENT_RULE = "One promo code per partner for each subscriber"

        /**
         * The balance for the packs: enough for the pack of one, not for the pack of three.
         */
        private const val BALANCE = 200

        /**
         * The demo subscriber's balance at the stand-in.
         */
        private const val DEMO_BALANCE = 5000
        private lateinit var backend: BackendStandIn

        private fun games() = GamesEndpoints.data(backend.state)

        private fun account() = backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN)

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
