package kz.zalvafen.service

import kz.evtedor.talrevia.backend.BackendStandIn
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
import org.robolectric.annotation.LooperMode

/**
 * International calls' banner, against the stand-in: it opens its service's details (roaming's
 * service screen), whose row of discounted countries lists them.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InternationalCallsJobsTest {

    @After
    fun stopApp() = stopKoin()

    private fun openInternationalCalls(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        // The home's blocks load first (a tap on the tab meanwhile can be lost to the home's own navigation).
        program.settle()
        program.clickText("Services")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { "Calls abroad" in it.texts() })
        assertTrue(program.clickText("Calls abroad"))
        assertTrue(program.texts().toString(), program.settleUntil { "All countries" in it.texts() })
        return program
    }

    @Test
    fun `the international calls banner opens its service's details, whose discounted countries open from their row`() {
        val program = openInternationalCalls()
        // The banner shows once its picture has loaded.
        assertTrue(backend.requests.takeLast(3).toString(), program.settleUntil { it.clickTag("InternationalCallsScreenBanner") })
        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(3), program.settleUntil { "Calls to Russia and Kyrgyzstan at a discount." in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))
        assertTrue(backend.requests.takeLast(3).toString(), "GET /v1/service/v2/4001 200" in backend.requests)
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Calls abroad at a discount", "590 ₸", "Not connected")))

        // The row of the discounted countries is below the description.
        program.scrollDown()
        assertTrue(program.texts().toString(), program.settleUntil { "Countries with a discount" in it.texts() })
        assertTrue(program.clickTag("ServiceDetailScreenIntCallsWidget"))
        // The discount service's countries: only the discounted ones.
        assertTrue(program.screenName() + program.texts(), program.settleUntil { "Kyrgyzstan" in it.texts() })
        assertTrue(program.texts().toString(), "Russia" in program.texts())
        assertFalse(program.texts().toString(), "Turkey" in program.texts())
        assertEquals(backend.requests.toString(), 2, backend.requests.count { it == "GET /v1/roaming/international-calls/countries 200" })
    }

    companion object {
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
