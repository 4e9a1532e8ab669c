package kz.talrevia.qazyna

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The Qazyna tab's jobs from the signed-in home, against the backend stand-in: Altyn Til's study
 * cards (a topic chosen, its words answered Know and Don't know, the answers saved on the server and
 * the topic continued with the word left); the ecosystem subscription's management: for a
 * subscriber who has Talrevia Plus, Manage subscription opens its settings, whose Deactivate asks
 * for a confirmation that disconnects it on the server; the page then offers the connect again;
 * and a promotion's details (reached by the promotions' deep link from a campaign's popup): its web
 * page, whose link to the services opens the services' catalog.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EcosystemCardsJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        ecosystem().connected.clear()
        ecosystem().learnedWords.clear()
        comms().campaigns.clear()
    }

    @Test
    fun `Study opens Altyn Til's topics, and a topic's cards answered Know and Don't know save the known word on the server`() {
        val program = ProgramDriver().signInToHome()
        program.openQazyna()
        assertTrue(backend.requests.toString(), program.settleUntil { "Learn Kazakh words" in it.texts() })
        program.settle()

        assertTrue(program.clickText("Study"))
        assertTrue(backend.requests.toString(), program.settleUntil { "Family" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("StudyThemeFragment"))
        assertTrue(program.texts().toString(), "Food" in program.texts())

        assertTrue(program.clickText("Family"))
        assertTrue(backend.requests.toString(), program.settleUntil { "Mother" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("CardsFragment"))
        assertTrue(program.texts().toString(), "Ana" in program.texts())

        // The buttons swipe the top card away: Ana is known, then Áke is not.
        assertTrue(program.clickText("Know"))
        assertTrue(program.texts().toString(), program.settleUntil { "Ana" !in it.texts() && "Áke" in it.texts() })
        assertTrue(program.clickText("Don't know"))
        assertTrue(backend.requests.toString(), program.settleUntil { "You know 1 of 2 words" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("StudyStatusFragment"))
        assertTrue(backend.requests.toString(), "POST /qaz-learn/v1/topics/1/words 200" in backend.requests)
        assertTrue(ecosystem().learned(BackendState.DEMO_MSISDN).toString(), ecosystem().learned(BackendState.DEMO_MSISDN) == setOf("101"))

        // Continue studying brings back only the word not known yet.
        assertTrue(program.clickText("Continue studying"))
        assertTrue(backend.requests.toString(), program.settleUntil { it.screenName().endsWith("CardsFragment") && "Áke" in it.texts() })
        assertFalse(program.texts().toString(), "Ana" in program.texts())
    }

    @Test
    fun `Manage subscription shows its settings, and Deactivate with its confirmation disconnects it on the server`() {
        ecosystem().connected[BackendState.DEMO_MSISDN] = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()
            .apply { add(EcosystemEndpoints.SUBSCRIPTION_ID) }
        val program = ProgramDriver().signInToHome()
        program.openQazyna()
        assertTrue(backend.requests.toString(), program.settleUntil { BANNER in it.texts() })
        program.settle()

        assertTrue(program.clickText(BANNER))
        assertTrue(backend.requests.toString(), program.settleUntil { "Manage subscription" in it.texts() })
        assertTrue(program.clickText("Manage subscription"))
        assertTrue(program.texts().toString(), program.settleUntil { "Subscription settings" in it.texts() })
        val texts = program.texts()
        assertTrue(texts.toString(), listOf("Active", "1 990 ₸ a month", "From the balance", "Deactivate").all { it in texts })

        assertTrue(program.clickText("Deactivate"))
        assertTrue(program.texts().toString(), program.settleUntil { "Disconnect ${EcosystemEndpoints.SUBSCRIPTION_TITLE}?" in it.texts() })
        assertTrue(program.clickText("Disconnect"))
        assertTrue(program.texts().toString(), program.settleUntil { "${EcosystemEndpoints.SUBSCRIPTION_TITLE} is disconnected" in it.texts() })
        assertTrue(backend.requests.toString(), "POST /subscription-talrevia/v1/subscriptions/${EcosystemEndpoints.SUBSCRIPTION_ID}/disconnect 200" in backend.requests)
        assertFalse(ecosystem().isConnected(BackendState.DEMO_MSISDN, EcosystemEndpoints.SUBSCRIPTION_ID))

        assertTrue(program.texts().toString(), program.settleUntil { "Connect" in it.texts() && "Manage subscription" !in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("EcosystemSubFragment"))
    }

    @Test
    fun `a promotion's More opens its page, whose services link opens the services' catalog`() {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showPromo")
        assertTrue(backend.requests.toString(), program.settleUntil { "Double gigabytes on weekends" in it.texts() })

        assertTrue(program.clickText("More"))
        var webView: WebView? = null
        assertTrue(program.screenName(), program.settleUntil { webView = it.findView("webView") as? WebView; webView != null && it.screenName().endsWith("StockDetailWebFragment") })
        assertEquals("https://talrevia.example/promotions/501", shadowOf(webView).lastLoadedUrl)

        // The page's button sends the browser to the app's link for the services.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://click.operator.example/talrevia?deep_link_value=showServices")))
        assertTrue(backend.requests.toString(), program.settleUntil { it.screenName().endsWith("ServiceCatalogFragment") && "Entertainment" in it.texts() })
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Taps the Qazyna tab once the home shows the bottom bar and takes the tap.
     */
    private fun ProgramDriver.openQazyna() =
        assertTrue(texts().toString(), settleUntil { it.clickText("Qazyna") && it.screenName().endsWith("MainFragment") })

    companion object {
        private const val BANNER = "Talrevia Plus: partner programs in one subscription"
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
