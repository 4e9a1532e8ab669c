package kz.talrevia.qazyna

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.EcosystemEndpoints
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
import org.robolectric.annotation.LooperMode

/**
 * The ecosystem part's jobs from the signed-in home: the Qazyna tab's main page and the ecosystem
 * subscription that it opens, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EcosystemJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        ecosystem().roaming.clear()
        ecosystem().connected.clear()
    }

    @Test
    fun `the Qazyna tab opens its main page with the stand-in's Qazyna, Qino and banners`() {
        val program = ProgramDriver().signInToHome()

        program.openQazyna()
        assertTrue(backend.requests.toString(), program.settleUntil { BANNER in it.texts() })

        assertTrue(program.screenName(), program.screenName().endsWith("MainFragment"))
        val texts = program.texts()
        assertTrue(texts.toString(), "Cinema week at Qino" in texts)
        assertTrue(texts.toString(), texts.any { "Altyn Til" in it || "Learn Kazakh words" in it })
    }

    @Test
    fun `the subscription banner opens Talrevia Plus with its partner programs, and a connect shows it active`() {
        val program = ProgramDriver().signInToHome()
        program.openQazyna()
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
        assertFalse("Connect" in program.texts())
    }

    @Test
    fun `in roaming the Qazyna page shows the server's roaming screen, whose button returns to the home tab`() {
        ecosystem().roaming += BackendState.DEMO_MSISDN
        val program = ProgramDriver().signInToHome()

        program.openQazyna()
        assertTrue(program.texts().toString(), program.settleUntil { "Qazyna is not available in roaming" in it.texts() })
        assertTrue(program.texts().toString(), "It will open again when you are back home" in program.texts())
        assertFalse(program.texts().toString(), BANNER in program.texts())

        assertTrue(program.clickText("To the main page"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
    }

    /**
     * Taps the Qazyna tab once the home shows the bottom bar and takes the tap.
     */
    private fun ProgramDriver.openQazyna() =
        assertTrue(texts().toString(), settleUntil { it.clickText("Qazyna") && it.screenName().endsWith("MainFragment") })

    private fun ProgramDriver.settleUntilLong(condition: (ProgramDriver) -> Boolean): Boolean =
        (1..4).any { settleUntil(condition) }

    companion object {
        private const val BANNER = "Talrevia Plus: partner programs in one subscription"
        private lateinit var backend: BackendStandIn

        private fun ecosystem() = EcosystemEndpoints.data(backend.state)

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
