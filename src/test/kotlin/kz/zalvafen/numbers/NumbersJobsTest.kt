package kz.zalvafen.numbers

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.NumbersEndpoints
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
 * The numbers part's jobs from the signed-in home, against the backend stand-in: the phone
 * registration that the home asks for when the server says the number is not registered.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NumbersJobsTest {

    @After
    fun stopApp() {
        NumbersEndpoints.data(backend.state).unregistered.clear()
        stopKoin()
    }

    @Test
    fun `an unregistered number is held on the home and registers as a resident by IIN up to the face scan`() {
        NumbersEndpoints.data(backend.state).unregistered[BackendState.DEMO_MSISDN] = "FORCE"
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { "Register your number" in it.texts() })

        program.clickText("Register")
        assertTrue(program.texts().toString(), program.settleUntil { "Citizen of Kazakhstan" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("RegistrationFragment"))
        assertTrue(program.texts().toString(), "Foreign citizen" in program.texts())

        program.clickText("Citizen of Kazakhstan")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("IinFragment") })
        program.typeIntoCompose("IinScreenInputWidget", ADULT_IIN)
        program.settle()
        program.clickText("Phone register continue")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("FaceScanFragment") })
    }

    @Test
    fun `a registration that may wait is skipped with Later for the session, the home loading, and asked for again at the next start`() {
        NumbersEndpoints.data(backend.state).unregistered[BackendState.DEMO_MSISDN] = "SOFT"
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { "Register your number" in it.texts() })
        assertFalse(backend.requests.toString(), "GET /v1/tariff/balance 200" in backend.requests)

        program.clickText("Later")
        assertTrue(backend.requests.toString(), program.settleUntil { "GET /v1/tariff/balance 200" in backend.requests })

        backend.requests.clear()
        program.launch()
        program.enterPin(PIN)
        assertTrue(program.texts().toString(), program.settleUntil { "Register your number" in it.texts() })
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("HomeFragment"))
        assertFalse(backend.requests.toString(), "GET /v1/tariff/balance 200" in backend.requests)
    }

    companion object {
        private const val PIN = "1357"

        /** Born 15 January 1990 (century digit 3: a man of the 20th century). */
        private const val ADULT_IIN = "900115300123"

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
