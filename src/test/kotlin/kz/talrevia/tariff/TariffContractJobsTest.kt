package kz.talrevia.tariff

import android.content.Intent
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.math.BigDecimal

/**
 * The rest of the contract tariff's flow and the about-app screen, from the signed-in home against
 * the backend stand-in: the settings' About the app shows the app's version and the device, its
 * support number goes to the dialer and its privacy policy opens in the browser; a subscriber who
 * refuses the IIN that the contract names is sent to an office, whose page opens the offices' map;
 * one under 18 by the IIN is refused the e-signature, and its page goes back to the tariff list.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
// A tall screen, so that the settings' list shows all its rows at once.
@Config(qualifiers = "w360dp-h1200dp")
class TariffContractJobsTest {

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
    fun `the settings' About the app shows the app's version and the device, its support number opens the dialer and its privacy policy the browser`() {
        val program = ProgramDriver().signInToHome()
        program.tap("More")
        program.tap("Settings")
        program.tap("About the app")
        program.waitFor("App version")
        assertTrue(program.screenName(), program.screenName().endsWith("AboutAppFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("About the app", "Device model", "Privacy policy")))

        program.tap("Call support")
        assertTrue(program.externalIntents.toString(), program.settleUntil { it.externalIntents.any { i -> i.action == Intent.ACTION_DIAL } })
        assertEquals("tel:116", program.externalIntents.first { it.action == Intent.ACTION_DIAL }.data.toString())

        program.tap("Privacy policy")
        assertTrue("${program.screenName()}: ${program.texts()}", program.settleUntil { it.resumed?.let { a -> it.webViewIn(a.window.decorView) } != null })
        val webView = program.webViewIn(program.resumed!!.window.decorView)
        assertEquals(program.resumed!!.getString(kz.evtedor.talrevia.R.string.privacy_policy_link_url), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun `a contract's IIN refused sends the subscriber to an office, whose page opens the offices' map`() {
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.tap("Change tariff")
        program.waitFor("Talrevia Max")
        program.scrollDown()
        program.tap("More about the contract")
        program.tap("Sign the contract")
        program.tap("Continue")
        program.waitFor("900101300123")
        program.tap("Not my IIN")
        program.waitFor("Take your passport to a Talrevia office to sign the contract")
        assertTrue(program.screenName(), program.screenName().endsWith("ResultFragment"))

        program.tap("Find an office")
        assertTrue("${program.screenName()}: ${program.texts()}", program.settleUntil { it.resumed?.let { a -> it.webViewIn(a.window.decorView) } != null })
        val webView = program.webViewIn(program.resumed!!.window.decorView)
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.endsWith("new/webview/salons"))
        assertTrue(backend.requests.toString(), "GET /v1/content/contract-tariff 200" in backend.requests)
        assertEquals("101", account().tariffId)
    }

    @Test
    fun `a subscriber under 18 by the IIN is refused the e-signature, and its page goes back to the tariff list`() = try {
        tariffs().iins[BackendState.DEMO_MSISDN] = YOUNG_IIN
        // the signing service's page films the face: the subscriber has let the app use the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.tap("Change tariff")
        program.waitFor("Talrevia Max")
        program.scrollDown()
        program.tap("More about the contract")
        program.tap("Sign the contract")
        program.tap("Continue")
        program.waitFor(YOUNG_IIN)
        program.tap("It's my IIN")
        program.tap("Sign")
        program.waitFor("The contract is signed from the age of 18")
        assertTrue(program.screenName(), program.screenName().endsWith("ResultFragment"))
        assertTrue(backend.requests.toString(), "POST /v1/tariff/105/esign 400" in backend.requests)
        assertTrue(tariffs().esignStarted[BackendState.DEMO_MSISDN].orEmpty().isEmpty())

        program.tap("Other tariffs")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("TariffListFragment") })
        program.waitFor("Talrevia Max")
        assertEquals("101", account().tariffId)
    } finally {
        tariffs().iins.remove(BackendState.DEMO_MSISDN)
    }

    companion object {
        /** An IIN of one born on 1 January 2010 (the seventh digit 5: the 2000s). */
        private const val YOUNG_IIN = "100101500123"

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
