package kz.zalvafen.roaming

import java.time.LocalDate
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.UsageEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/**
 * The usage part from the signed-in home: the detailing of costs (by category, sent by e-mail) and
 * roaming (the main page, choosing a country, the roaming switch), against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UsageJobsTest {

    @After
    fun stopApp() = stopKoin()

    private val msisdn = BackendState.DEMO_MSISDN

    private fun usage() = backend.state.part("usage") { UsageEndpoints.UsageData() }

    private fun openFromHome(tile: String, loaded: String): ProgramDriver {
        usage().destinations.remove(msisdn) // the destination that an earlier test chose
        val program = ProgramDriver().signInToHome()
        program.settleUntil { tile in it.texts() }
        program.clickText(tile)
        program.settleUntil { loaded in it.texts() }
        return program
    }

    @Test
    fun `the detailing shows the week's costs, a category narrows them, and the detailing is sent by e-mail`() {
        val program = openFromHome("Detailing", "Mobile internet")

        assertTrue(program.screenName(), program.screenName().endsWith("DetailingFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Spent 470 ₸", "Call to +7 701 555 12 34", "-150 ₸")))
        assertFalse("a cost older than the week", "Call to +7 705 333 22 11" in program.texts())

        program.clickText("Internet")
        assertTrue(program.settleUntil { "Call to +7 701 555 12 34" !in it.texts() })
        assertTrue(program.texts().toString(), "Mobile internet" in program.texts())

        program.clickTag("DetailingScreenSendDetailingIcon")
        program.settleUntil { "Send" in it.texts() }
        assertTrue(program.texts().toString(), "The detailing will be sent to demo@example.com" in program.texts())
        program.clickText("Send")
        assertTrue(program.texts().toString(), program.settleUntil { "The detailing is sent to demo@example.com" in it.texts() })

        val sent = usage().sent.single()
        assertEquals("demo@example.com", sent.email)
        assertEquals("internet", sent.type)
        assertEquals(LocalDate.now().minusDays(7).toString() to LocalDate.now().toString(), sent.periodStart to sent.periodEnd)
    }

    @Test
    fun `roaming shows the packages and rates of the destination, and a country without packages says so`() {
        val program = openFromHome("Roaming", "Turkey 3 GB")

        assertTrue(program.screenName(), program.screenName().endsWith("RoamingTalreviaScreenFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Packages in Turkey", "Turkey 10 GB", "290 ₸/min", "Roaming is off")))

        program.clickTag("RoamingScreenDestinationCountryLocationWidget_TUR")
        program.settleUntil { "Georgia" in it.texts() }
        program.clickText("Georgia")
        assertTrue(program.texts().toString(), program.settleUntil { "No packages for Georgia" in it.texts() })

        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Standard rates in Georgia", "190 ₸/min")))
        assertFalse(program.texts().toString(), "Turkey 3 GB" in program.texts())
        assertEquals("GEO", usage().destinations[msisdn])
        program.clickText("Understood")
        assertTrue(program.settleUntil { "No packages for Georgia" !in it.texts() })
    }

    @Test
    fun `turning roaming on without the deposit is refused, and roaming stays off`() {
        val program = openFromHome("Roaming", "Roaming is off")

        program.clickSwitch("RoamingScreenToggleWidget")
        program.settleUntil { "Turn on" in it.texts() }
        assertTrue(program.texts().toString(), "Turn roaming on?" in program.texts())
        program.clickText("Turn on")
        val refresh = RuntimeEnvironment.getApplication().getString(kz.evtedor.talrevia.R.string.result_error_default_button)
        assertTrue(program.texts().toString(), program.settleUntil { refresh in it.texts() })

        assertTrue(backend.requests.toString(), "POST /v1/service/plug 400" in backend.requests)
        assertTrue(usage().roamingOn[msisdn] != true)
        program.clickText(refresh)
        assertTrue(program.texts().toString(), program.settleUntil { "Roaming is off" in it.texts() })
    }

    companion object {
        lateinit var backend: BackendStandIn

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
