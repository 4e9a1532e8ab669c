package kz.talrevia.qazyna

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.EcosystemEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * The ecosystem part's partner services connected from their connection pages, against the backend
 * stand-in, each reached by its deep link from a campaign's popup for a number without the service:
 * Alga's Connect (after the activity prompt) and Tumar's Connect plug the service on the server,
 * and the page then shows it connected.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EcosystemConnectJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        ecosystem().algas.clear()
        ecosystem().tumars.clear()
        comms().campaigns.clear()
    }

    @Test
    fun `Alga's connection page connects Alga on the server, and then shows its details with the day's steps`() {
        ecosystem().alga(BackendState.DEMO_MSISDN).connected = false
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showAlgav2")
        assertTrue(backend.requests.toString(), program.settleUntil { "Walk and earn megabytes: 10 MB for each 1 000 steps" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AlgaConnectionFragment"))

        val before = backend.requests.size
        assertTrue(program.clickText("Connect"))
        program.settle()
        // The phone asks for the activity access first; the plug follows the answer.
        assertTrue(program.answerPermission(true))
        assertTrue(backend.requests.toString(), program.settleUntil { "POST /v1/service/plug 200" in backend.requests.drop(before) })
        assertTrue(ecosystem().alga(BackendState.DEMO_MSISDN).connected)

        // The page waits a while for the service to connect, then opens the details.
        assertTrue(backend.requests.toString(), program.settleUntil { "Steps today" in it.texts() } || program.settleUntil { "Steps today" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AlgaDetailsFragment"))
        assertTrue(program.texts().toString(), listOf("6 400", "10 000", "Earned this month").all { it in program.texts() })
    }

    @Test
    fun `Tumar's connection page connects safe internet on the server, and then shows its filters`() {
        ecosystem().tumar(BackendState.DEMO_MSISDN).subscribed = false
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showSafeInternet")
        assertTrue(backend.requests.toString(), program.settleUntil { "Blocks dangerous and unwanted sites on your number" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("TumarConnectFragment"))

        val before = backend.requests.size
        assertTrue(program.clickText("Connect"))
        assertTrue(backend.requests.toString(), program.settleUntil { "POST /v1/service/plug 200" in backend.requests.drop(before) })
        assertTrue(ecosystem().tumar(BackendState.DEMO_MSISDN).subscribed)

        assertTrue(backend.requests.toString(), program.settleUntil { "Adult content" in it.texts() } || program.settleUntil { "Adult content" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("TumarFragment"))
        assertTrue(program.texts().toString(), listOf("Active", "Suspend", "Blacklist").all { it in program.texts() })
    }

    companion object {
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
