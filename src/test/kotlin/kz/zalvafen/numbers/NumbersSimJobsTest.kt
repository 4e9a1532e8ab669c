package kz.zalvafen.numbers

import android.telephony.euicc.EuiccManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import kz.evtedor.talrevia.backend.AuthEndpoints
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.HomeEndpoints
import kz.evtedor.talrevia.backend.NumbersEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.math.BigDecimal

/**
 * The numbers part's SIM jobs from the signed-in home, against the backend stand-in: the change of
 * the SIM to an eSIM that the More sheet opens (its page, the confirmation, the SMS code, whose wait counts down when the server
 * refuses more codes, and the
 * order's processing up to the eSIM's set-up; a balance short of its price opens the refill's page), and the
 * set-up by QR of an eSIM already made.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NumbersSimJobsTest {

    @After
    fun stopApp() {
        NumbersEndpoints.data(backend.state).esimOrders.clear()
        backend.requests.clear()
        stopKoin()
    }

    @Test
    fun `the SIM is changed to an eSIM from the More sheet, confirmed by SMS code, its price taken and its order processed up to the eSIM's set-up`() {
        val program = confirmEsimChange()

        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("OtpFragment") })
        assertNull(NumbersEndpoints.data(backend.state).esimOrders[BackendState.DEMO_MSISDN])
        // Typed once the code is sent: the field takes none before.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", BackendState.SMS_CODE) })

        val processing = program.settleUntil { it.screenName().endsWith("EsimProcessingFragment") && "Preparing your eSIM" in it.texts() }
        assertTrue("${program.screenName()} ${program.texts()} after ${backend.requests.takeLast(6)}", processing)
        assertTrue(backend.requests.toString(), program.settleUntil { "POST /eshop/orders/api/v1/sims 200" in backend.requests })
        assertEquals(NumbersEndpoints.ESIM_IN_PROGRESS, NumbersEndpoints.data(backend.state).esimOrders[BackendState.DEMO_MSISDN]?.status)
        assertEquals(BigDecimal("4000"), backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN).balance)

        // The order is still being generated: the wait button asks again and says so.
        program.clickTag("esimProcessingScreenMainButton")
        assertTrue(program.texts().toString(), program.settleUntil { "The eSIM is still being prepared. Please wait." in it.texts() })

        // The server has made the eSIM: the next ask opens its set-up (the setup page on this Android).
        NumbersEndpoints.data(backend.state).esimOrders.getValue(BackendState.DEMO_MSISDN).status = NumbersEndpoints.ESIM_ACTIVATED
        program.clickTag("esimProcessingScreenMainButton")
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("EsimSetupFragment") && "eSIM is ready to install" in it.texts() })
    }

    @Test
    fun `a change to an eSIM whose SMS codes the server refuses with a bare 429 counts down the wait before a new code`() {
        val limits = backend.state.part("otp-limits") { AuthEndpoints.OtpLimits() }
        limits.limited += BackendState.DEMO_MSISDN
        try {
            val program = confirmEsimChange()
            assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("OtpFragment") })
            assertTrue(backend.requests.toString(), program.settleUntil { "POST /v1/auth/send-otp 429" in backend.requests })
            val countdown = program.settleUntil { it.composeNode { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "OtpScreenCountDownText" } != null }
            assertTrue(program.texts().toString(), countdown)
        } finally {
            limits.limited.clear()
        }
    }

    /**
     * From the signed-in home, on a phone that has an eSIM chip (as the page asks of the device): the More sheet's
     * change of SIM, its page's button and the confirmation's.
     */
    private fun confirmEsimChange(): ProgramDriver {
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(EuiccManager::class.java)).setIsEnabled(true)
        val program = ProgramDriver().signInToHome()
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.clickText("More")
        assertTrue(program.texts().toString(), program.settleUntil { "Change SIM to eSIM" in it.texts() })
        program.clickText("Change SIM to eSIM")

        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("EsimMainFragment") && "Change your SIM to an eSIM" in it.texts() })
        assertTrue(backend.requests.toString(), "GET /eshop/orders/api/v1/sims/${BackendState.DEMO_MSISDN}/status 200" in backend.requests)
        assertTrue("main button", program.clickTag("esimMainScreenMainButton"))
        assertTrue(program.texts().toString(), program.settleUntil { "Change your SIM card to eSIM?" in it.texts() })
        assertTrue("confirm button", program.clickTag("EsimMainConfirmationScreenMainButton"))
        return program
    }

    @Test
    fun `a change to an eSIM that the balance can't pay opens the refill's page, whose Top up opens the balance`() {
        val account = backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN)
        account.balance = BigDecimal("500")
        try {
            val program = confirmEsimChange()
            assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "Not enough money for the eSIM" in it.texts() })
            assertTrue(program.texts().toString(), program.texts().containsAll(listOf("The change to an eSIM costs 1000 ₸: top up the balance first", "Top up", "Not now")))
            assertTrue(backend.requests.toString(), "GET /eshop/contents/api/v1/pages/28/template 200" in backend.requests)

            assertTrue("Top up", program.settleUntil { it.clickText("Top up") })
            assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("BalanceFragment") })
            assertNull(NumbersEndpoints.data(backend.state).esimOrders[BackendState.DEMO_MSISDN])
        } finally {
            account.balance = BigDecimal("5000")
        }
    }

    @Test
    fun `an eSIM already made for the number is set up by QR straight from the More sheet's change of SIM`() {
        // An earlier change whose eSIM the server has made (its price paid then).
        NumbersEndpoints.data(backend.state).esimOrders[BackendState.DEMO_MSISDN] =
            NumbersEndpoints.EsimOrder(NumbersEndpoints.ESIM_ACTIVATED, "LPA:1\$smdp.talrevia.example\$earlier")
        val program = ProgramDriver().signInToHome()
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.clickText("More")
        assertTrue(program.texts().toString(), program.settleUntil { "Change SIM to eSIM" in it.texts() })
        program.clickText("Change SIM to eSIM")

        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("EsimSetupFragment") && "Set up with QR code" in it.texts() })
        assertFalse(backend.requests.toString(), backend.requests.any { "pages/17/template" in it })
        program.clickText("Set up with QR code")
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("EsimSetupByQrFragment") })
        assertFalse(backend.requests.toString(), "POST /eshop/orders/api/v1/sims 200" in backend.requests)
    }

    companion object {
        lateinit var backend: BackendStandIn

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
