package kz.talrevia.qazyna

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.EcosystemEndpoints
import kz.evtedor.talrevia.backend.HomeEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The ecosystem part's jobs from the signed-in home: the Qazyna tab's main page (and its pull to refresh), the Qino list that
 * it opens and Samal's promo code (by its link, over the page), and the ecosystem subscription (its
 * partner programs' details and info, the top-up sheet of a connect without money, the Yandex
 * account's link), against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EcosystemJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        ecosystem().roaming.clear()
        ecosystem().connected.clear()
        ecosystem().yandexNotLinked.clear()
        ecosystem().promocodes.clear()
        comms().campaigns.clear()
        account().balance = java.math.BigDecimal("5000")
    }

    @Test
    fun `the Qazyna tab opens its main page with the stand-in's Qazyna, Qino and banners`() {
        val program = ProgramDriver().signInToHome()

        program.openQazyna()
        assertTrue(backend.requests.toString(), program.settleUntil { BANNER in it.texts() })

        assertTrue(program.screenName(), program.screenName().endsWith("MainFragment"))
        val texts = program.texts()
        assertTrue(texts.toString(), "Cinema week at Qino" in texts)
        // Either of the two learning texts passes, because the check only needs one of them to
        // appear inside some text on the page.
        assertTrue(texts.toString(), texts.any { "Altyn Til" in it || "Learn Kazakh words" in it })
    }

    @Test
    fun `pulling the Qazyna page down reads its Qazyna again, and once its refresh is over a second pull too`() {
        val program = ProgramDriver().signInToHome()
        program.openQazyna()
        assertTrue(backend.requests.toString(), program.settleUntil { BANNER in it.texts() })
        // Counts only successful reads of the Qazyna. The baseline taken next absorbs the reads
        // already made by opening the page: if first is 1, the first pull must bring the count to
        // 2 and the second pull to 3.
        fun reads() = backend.requests.count { it.startsWith("GET /qaz-learn/v1/qazyna 200") }
        val first = reads()

        program.pullDown()
        assertTrue(backend.requests.toString(), program.settleUntil { reads() == first + 1 })
        program.settle()
        // The refresh's flag is cleared: the page takes the next pull (a page still refreshing ignores it).
        program.pullDown()
        assertTrue(backend.requests.toString(), program.settleUntil { reads() == first + 2 })
    }

    @Test
    fun `the subscription banner opens Talrevia Plus with its partner programs, and a connect shows it active`() {
        val program = ProgramDriver().signInToHome()
        program.openQazyna()
        // The result of this wait is not asserted. The click on the banner fails the test if the
        // banner never showed up, and settle lets the page finish its work before the tap.
        program.settleUntil { BANNER in it.texts() }
        program.settle()

        assertTrue(program.clickText(BANNER))
        assertTrue(backend.requests.toString(), program.settleUntil { "Connect" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("EcosystemSubFragment"))
        assertTrue(program.texts().toString(), listOf("Partner programs", "Yandex Plus", "Qino").all { it in program.texts() })

        assertTrue(program.clickText("Connect"))
        // The page polls the status after the connect (every 10 s of the app's clock), then reloads.
        assertTrue(backend.requests.toString(), program.settleUntilLong { "Subscription active" in it.texts() })
        assertTrue(ecosystem().isConnected(BackendState.DEMO_MSISDN, EcosystemEndpoints.SUBSCRIPTION_ID))
        assertTrue(program.texts().toString(), "Manage subscription" in program.texts())
        // The Connect button must be gone once the page shows the subscription as active.
        assertFalse("Connect" in program.texts())
    }

    @Test
    fun `in roaming the Qazyna page shows the server's roaming screen, whose button returns to the home tab`() {
        // The number is put in roaming before sign-in, so the Qazyna page's very first read
        // already sees it.
        ecosystem().roaming += BackendState.DEMO_MSISDN
        val program = ProgramDriver().signInToHome()

        program.openQazyna()
        assertTrue(program.texts().toString(), program.settleUntil { "Qazyna is not available in roaming" in it.texts() })
        assertTrue(program.texts().toString(), "It will open again when you are back home" in program.texts())
        // The roaming screen replaces the main page, so the subscription banner must not be shown.
        assertFalse(program.texts().toString(), BANNER in program.texts())

        assertTrue(program.clickText("To the main page"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
    }

    @Test
    fun `a partner program's details sheet offers the subscription, and its connect connects it on the server`() {
        val program = openSubscription()
        assertTrue(program.clickText("Kitap"))
        assertTrue(program.texts().toString(), program.settleUntil { EcosystemEndpoints.KITAP_DETAILS in it.texts() })

        assertTrue(program.clickText("Connect ${EcosystemEndpoints.SUBSCRIPTION_TITLE}"))
        assertTrue(backend.requests.toString(), program.settleUntil {
            ecosystem().isConnected(BackendState.DEMO_MSISDN, EcosystemEndpoints.SUBSCRIPTION_ID)
        })
        // After the connect, the details sheet must no longer be on screen.
        assertFalse(program.texts().toString(), EcosystemEndpoints.KITAP_DETAILS in program.texts())
    }

    @Test
    fun `a partner program's info page shows the server's page for it`() {
        val program = openSubscription()
        assertTrue(program.clickText("Qino"))
        assertTrue(backend.requests.toString(), program.settleUntil { EcosystemEndpoints.QINO_PAGE_DETAILS in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("SubServiceInfoFragment"))
        assertTrue(program.texts().toString(), "Comes with ${EcosystemEndpoints.SUBSCRIPTION_TITLE}" in program.texts())
    }

    @Test
    fun `a connect without the money for it opens the top-up sheet with the ways to top up`() {
        // The balance is lowered before sign-in so the connect cannot be paid for. stopApp
        // restores it afterwards.
        account().balance = java.math.BigDecimal("500")
        val program = openSubscription()
        assertTrue(program.clickText("Connect"))
        assertTrue(backend.requests.toString(), program.settleUntil { EcosystemEndpoints.NO_MONEY_TITLE in it.texts() })
        val texts = program.texts()
        assertTrue(texts.toString(), listOf("Top up by card", "Auto top-up", "Cancel").all { it in texts })
        // A connect that ends on the top-up sheet must leave the subscription unconnected on the
        // server.
        assertFalse(ecosystem().isConnected(BackendState.DEMO_MSISDN, EcosystemEndpoints.SUBSCRIPTION_ID))
    }

    @Test
    fun `a connected subscription whose Yandex account is not linked asks to link it`() {
        // This assignment replaces the number's whole set with just the subscription, so the page
        // loads as already connected.
        ecosystem().connected[BackendState.DEMO_MSISDN] = mutableSetOf(EcosystemEndpoints.SUBSCRIPTION_ID)
        ecosystem().yandexNotLinked += BackendState.DEMO_MSISDN
        val program = ProgramDriver().signInToHome()
        program.openQazyna()
        program.settleUntil { BANNER in it.texts() }
        program.settle()
        assertTrue(program.clickText(BANNER))
        assertTrue(backend.requests.toString(), program.settleUntil { EcosystemEndpoints.YANDEX_LINK_TITLE in it.texts() })
        assertTrue(program.texts().toString(), listOf("Link", "Later").all { it in program.texts() })
    }

    @Test
    fun `Samal's link opens the promo code entry over the Qazyna page, and a code gets its prize on the server`() {
        // The campaign popup's Open button carries the Qazyna link, with showSamal as its
        // sub-value asking for Samal's entry on top of the page.
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showQazyna&deep_link_sub1=showSamal")
        assertTrue(backend.requests.toString(), program.settleUntil { "Enter a promo code" in it.texts() })
        // The code is typed in lower case. The final check looks for PROMOCODE itself among the
        // number's activated codes.
        assertTrue(program.typeIntoCompose("EnterPromocodeInput", EcosystemEndpoints.PROMOCODE.lowercase()))
        program.settle()
        assertTrue(program.clickText("Activate"))
        assertTrue(backend.requests.toString(), program.settleUntil { "Your prize: 5 GB of internet for a week" in it.texts() })
        assertTrue(EcosystemEndpoints.PROMOCODE in ecosystem().activated(BackendState.DEMO_MSISDN))
    }

    @Test
    fun `the Qino section's button lists Qino's events`() {
        val program = ProgramDriver().signInToHome()
        program.openQazyna()
        assertTrue(program.texts().toString(), program.settleUntil { "Cinema week at Qino" in it.texts() })
        program.settle()

        // Taps the section button by its test tag rather than its text.
        assertTrue(program.clickTag("MainScreenGoToSectionButton"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("QinoListFragment") && "Cinema week at Qino" in it.texts() })
        // At least two successful Qino reads must appear across the whole log; more are allowed.
        assertTrue(backend.requests.toString(), backend.requests.count { it.startsWith("GET /qaz-learn/v1/qazyna/qino 200") } >= 2)
    }

    /**
     * Signs in, taps the Qazyna tab and the subscription's banner, and waits for its page.
     */
    private fun openSubscription(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.openQazyna()
        // This wait is unasserted. The banner click below fails if the banner never appeared.
        program.settleUntil { BANNER in it.texts() }
        program.settle()
        assertTrue(program.clickText(BANNER))
        assertTrue(backend.requests.toString(), program.settleUntil { "Partner programs" in it.texts() })
        return program
    }

    /**
     * Taps the Qazyna tab once the home shows the bottom bar and takes the tap.
     */
    private fun ProgramDriver.openQazyna() =
        assertTrue(texts().toString(), settleUntil { it.clickText("Qazyna") && it.screenName().endsWith("MainFragment") })

    /** Pulls the page's scrolling content down with a finger from its top and lets go. */
    private fun ProgramDriver.pullDown() {
        // Picks the first Compose node that has a vertical scroll range and returns it together
        // with its host view. The double bang fails the test if the page has no such node.
        val (view, list) = composeNode { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }!!
        val x = list.boundsInRoot.center.x
        // The finger starts 10 px inside the list's top edge, so the touch lands on the list and
        // not on its border.
        val top = list.boundsInRoot.top + 10f
        // Every event in the gesture shares this down time, which is how MotionEvent links the
        // moves and the release to their press.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, time: Long, y: Float) {
            // The arguments are the down time, the event time, the action, x, y and a meta state
            // of 0.
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            view.dispatchTouchEvent(event)
            // Each event is recycled right after dispatch. The main looper is then idled because
            // the looper is paused, so anything the touch posted runs before the next event.
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // There are 20 moves, 16 ms and 20 px apart, so the last one is at 320 ms and 400 px below
        // the start. The release comes at 336 ms at the same 400 px, so the finger does not move
        // as it lets go.
        touch(MotionEvent.ACTION_DOWN, down, top)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, down + it * 16L, top + it * 20f) }
        touch(MotionEvent.ACTION_UP, down + 21 * 16L, top + 20 * 20f)
        settle()
    }

    /**
     * Repeats settleUntil up to four times and stops at the first success. This gives slow
     * conditions, such as the subscription's status polling, four rounds to come true.
     */
    private fun ProgramDriver.settleUntilLong(condition: (ProgramDriver) -> Boolean): Boolean =
        (1..4).any { settleUntil(condition) }

    companion object {
        /**
         * The subscription banner's text serves both as the sign that the Qazyna page has loaded
         * and as the place to tap to open the subscription.
         */
        private const val BANNER = "Talrevia Plus: partner programs in one subscription"
        private lateinit var backend: BackendStandIn

        private fun ecosystem() = EcosystemEndpoints.data(backend.state)
        private fun comms() = backend.state.part("comms") { CommsEndpoints.CommsData() }
        /**
         * The demo number's account in the home part; the tests change its balance through this.
         */
        private fun account() = backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN)

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Started once for the whole class, before any test touches the lateinit backend.
            backend = BackendStandIn().start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
