package kz.zalvafen.service

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.ServicesEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * A service's own page from the Services tab, against the stand-in: a connected service disconnected
 * from its details (the operation sheet), and a connect that the balance can't pay, whose error sheet's
 * top-up opens the refill choice.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ServicesOptionsJobsTest {

    @Before
    fun resetServices() {
        activeServices().run { clear(); add("1001") }
    }

    @After
    fun stopApp() = stopKoin()

    private fun data() = backend.state.part("services") { ServicesEndpoints.ServicesData() }

    private fun activeServices(): MutableSet<String> = data().activeOf(BackendState.DEMO_MSISDN)

    /**
     * Signs in, lets the home load, and opens the Services tab, waiting until "All services"
     * shows.
     */
    private fun openServices(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.settle()
        program.clickText("Services")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { "All services" in it.texts() })
        return program
    }

    private fun ProgramDriver.tapAndWait(text: String, expected: String) {
        assertTrue("\"$text\" on ${texts()}", clickText(text))
        assertTrue("\"$expected\" after \"$text\": ${screenName()} ${texts()}", settleUntil { expected in it.texts() })
    }

    @Test
    fun `a connected service's details disconnect it through the operation sheet`() {
        val program = openServices()
        program.tapAndWait("Internet", "Night internet")
        program.tapAndWait("Night internet", "Connected")
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))
        program.tapAndWait("Disconnect", "Disconnect Night internet?")
        program.tapAndWait("Disconnect", "Night internet is disconnected")
        // The request is logged as its method, its path with the service id, and its status.
        assertTrue(backend.requests.toString(), "DELETE /v2/service/1001/unplug 200" in backend.requests)
        // From {1001}, the disconnect leaves nothing active.
        assertEquals(emptySet<String>(), activeServices())
    }

    @Test
    fun `a connect that the balance can't pay offers a top-up on its error sheet, which opens the refill choice`() {
        val program = openServices()
        program.tapAndWait("Entertainment", "Cinema Premium")
        program.tapAndWait("Cinema Premium", "Not connected")
        program.tapAndWait("Connect", "Connect Cinema Premium?")
        program.tapAndWait("Connect", "Not enough money")
        // The error sheet's top-up opens the refill choice, which offers a card top-up and the
        // trust payment; the refused connect leaves the active set at {1001}.
        program.tapAndWait("Top up the balance", "Top up by card")
        assertTrue(program.texts().toString(), "Trust payment" in program.texts())
        assertEquals(setOf("1001"), activeServices())
    }

    companion object {
        /**
         * Started before the class's first test and stopped after its last.
         */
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
