package kz.talrevia.tariff

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.HomeEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.TariffEndpoints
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.math.BigDecimal

/**
 * The tariffs that the tariff list builds or signs for, from the signed-in home against the backend
 * stand-in: the constructor card opens the constructor, whose choice of the internet, minutes and
 * SMS sums its price, and whose connection (after its confirmation) moves the subscriber to the
 * tariff built, paid from the balance, which my tariff shows after it (its row the tariff's conditions); a contract tariff's
 * conditions open its contract (terms, the IIN, the e-signature, its check), after which it connects.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TariffConstructorJobsTest {

    @Before
    fun resetAccount() {
        account().tariffId = "101"
        account().balance = BigDecimal("5000")
    }

    @After
    fun stopApp() = stopKoin()

    private fun tariffs() = backend.state.part("tariffs") { TariffEndpoints.TariffData() }

    private fun account() = backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN)

    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}", settleUntil { it.clickText(text) })
        settle()
    }

    private fun ProgramDriver.waitFor(text: String) = assertTrue(
        "no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}",
        settleUntil { it.texts().any { t -> text in t } },
    )

    @Test
    fun `1 the constructor sums the price of the chosen resources and connects the tariff built, which my tariff shows`() {
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.tap("Change tariff")
        program.waitFor("Talrevia Max")
        program.scrollDown()
        program.tap("Build your tariff")
        program.waitFor("60 GB")
        assertTrue(program.screenName(), program.screenName().endsWith("ConstructorFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Internet", "Minutes", "300 min", "100 SMS")))
        program.waitFor("1 500")

        program.tap("30 GB")
        program.waitFor("2 500")
        assertTrue(program.texts().toString(), program.settleUntil { it.clickSwitch("SwitchableResourceCardSwitch+sms100") })
        program.waitFor("2 800 ₸/month")

        program.tap("Connect")
        program.waitFor("Connect Talrevia Constructor?")
        program.waitFor("2800 ₸ will be charged from the balance")
        program.tap("Connect now")
        program.waitFor("Tariff changed")

        assertTrue(backend.requests.toString(), "POST /v2/talrevia/tariff/change 200" in backend.requests)
        assertEquals("104", account().tariffId)
        assertEquals(BigDecimal("2200"), account().balance)

        program.tap("To my tariff")
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("MyTariffFragment") && it.texts().any { t -> "30 GB" in t }
        })
        assertTrue(program.texts().toString(), program.texts().any { "Talrevia Constructor" in it })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("100 min", "100 SMS")))

        // the tariff's row opens the conditions of the tariff built
        program.tap("Talrevia Constructor")
        program.waitFor("Daily pack")
        assertTrue(program.screenName(), program.screenName().endsWith("CurrentConditionsFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("2800 ₸", "month", "30 GB", "100 min", "100 SMS")))
        assertTrue(backend.requests.toString(), "GET /v2/talrevia/tariff/104/info 200" in backend.requests)
    }

    @Test
    fun `2 a contract tariff connects after its terms, the IIN's confirmation and the e-signature that its check finds signed`() {
        // the signing service's page films the face: the subscriber has let the app use the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val program = signContract()
        program.waitFor("The contract is signed")
        assertEquals("101", account().tariffId)

        program.tap("Connect the tariff")
        program.waitFor("Connect Talrevia Contract?")
        program.tap("Connect")
        program.waitFor("Tariff changed")

        assertTrue(backend.requests.toString(), backend.requests.containsAll(listOf(
            "POST /v1/tariff/105/esign 200", "GET /v1/tariff/105/esign/status 200", "POST /v2/talrevia/tariff/change 200",
        )))
        // The confirmation's Connect connects once.
        assertEquals(backend.requests.toString(), 1, backend.requests.dropWhile { it != "POST /v1/tariff/105/esign 200" }.count { it.startsWith("POST /v2/talrevia/tariff/change") })
        assertEquals("105", account().tariffId)
        assertEquals(BigDecimal("1010"), account().balance)
    }

    /**
     * From the signed-in home: my tariff's Change tariff, the contract tariff's terms, the IIN confirmed and the
     * e-signature started, up to the signing service's page, which calls the app back once signed.
     */
    private fun signContract(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.tap("Change tariff")
        program.waitFor("Talrevia Max")
        program.scrollDown()
        program.tap("More about the contract")
        program.tap("Sign the contract")
        program.waitFor("A tariff with a contract")
        assertTrue(program.screenName(), program.screenName().endsWith("TermsFragment"))

        program.tap("Continue")
        program.waitFor("900101300123")
        program.tap("It's my IIN")
        program.waitFor("The signing service opens; come back when you have signed")
        program.tap("Sign")

        // the signing service's page, signed, sends the browser to the app's callback address
        var webView: WebView? = null
        assertTrue("${program.screenName()}: ${program.texts()}; ${backend.requests.takeLast(5)}", program.settleUntil { webView = it.webViewIn(it.resumed!!.window.decorView); webView != null })
        assertEquals("https://esign.talrevia.kz/sign?tariff=105", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://talrevia.kz/esign/callback"))
        return program
    }

    @Test
    fun `3 an e-signature that the signing service leaves pending past the check's minute shows the error page`() = try {
        tariffs().esignPending += BackendState.DEMO_MSISDN
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val program = signContract()
        assertTrue(backend.requests.toString(), program.settleUntil { "GET /v1/tariff/105/esign/status 200" in backend.requests })
        // The check asks every 5 seconds for a minute, then shows its error page with the button that asks again.
        assertTrue(program.screenName(), (1..10).any { _ -> program.settleUntil { it.composeNode { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "statusStateWidgetColumn" } != null } })
        assertTrue(program.screenName(), program.screenName().endsWith("CheckFragment"))
        assertTrue(backend.requests.toString(), backend.requests.count { it == "GET /v1/tariff/105/esign/status 200" } >= 10)
        assertEquals("101", account().tariffId)
    } finally {
        tariffs().esignPending.clear()
        tariffs().esignStarted.clear()
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStandIn().start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
