package kz.zalvafen.roaming

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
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
 * The call log of the call recording service, opened from the service's details (a campaign's link
 * to them): its records newest first, narrowed by a chip to one direction and by the filter to a
 * period, against the backend stand-in; the numbers not recorded (the stop list), from the same details.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CallLogsJobsTest {

    @After
    fun stopApp() = stopKoin()

    private val msisdn = BackendState.DEMO_MSISDN

    /**
     * Signs in, follows the campaign's link to the call recording service, opens its call records
     * and declines the contacts (the records load once that is decided).
     */
    private fun openCallLog(): ProgramDriver {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "$LINK&deep_link_sub1=CALL-RECORD")
        assertTrue(program.texts().toString(), program.settleUntil { "Call records" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))
        program.clickText("Call records")
        assertTrue(program.texts().toString(), program.settleUntil { "Access to contacts" in it.texts() })
        program.clickText("Not now")
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().any { text -> text.endsWith(NEWEST) } })
        assertTrue(program.screenName(), program.screenName().endsWith("CallLogsFragment"))
        return program
    }

    private fun ProgramDriver.numbers() = texts().filter { text -> NUMBERS.any { text.endsWith(it) } }

    @Test
    fun `the call log lists the records newest first, and a chip narrows them to the incoming calls`() {
        val program = openCallLog()
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 4 })
        assertEquals(program.texts().toString(), NUMBERS, program.numbers().map { text -> NUMBERS.first { text.endsWith(it) } })
        assertTrue(backend.requests.toString(), "GET /call-record-talrevia/v1/users/$msisdn/records 200" in backend.requests)

        program.clickText("Incoming")
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 2 })
        assertEquals(program.texts().toString(), listOf(NUMBERS[0], NUMBERS[2]), program.numbers().map { text -> NUMBERS.first { text.endsWith(it) } })
    }

    @Test
    fun `the filter narrows the call log to the week, then to yesterday`() {
        val program = openCallLog()
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 4 })

        program.clickTag("SearchToolbarSearchIconWidget")
        assertTrue(program.texts().toString(), program.settleUntil { "Week" in it.texts() })
        program.clickText("Week")
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 3 })
        assertFalse(program.texts().toString(), program.texts().any { it.endsWith(NUMBERS[3]) })

        program.clickTag("SearchToolbarSearchIconWidget")
        assertTrue(program.texts().toString(), program.settleUntil { "Yesterday" in it.texts() })
        program.clickText("Yesterday")
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 1 })
        assertTrue(program.texts().toString(), program.texts().any { it.endsWith(NUMBERS[1]) })
    }

    @Test
    fun `the numbers not recorded open from the service's details, with the stop list read, and a refusal of the contacts shows why they are missing`() {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "$LINK&deep_link_sub1=CALL-RECORD")
        assertTrue(program.texts().toString(), program.settleUntil { "Numbers not recorded" in it.texts() })
        program.clickText("Numbers not recorded")
        assertTrue(program.texts().toString(), program.settleUntil { "Access to contacts" in it.texts() })
        assertTrue(program.screenName(), program.screenName().contains("ContactsFragment"))
        assertTrue(backend.requests.toString(), "GET /call-record-talrevia/v1/users/$msisdn/stop-list 200" in backend.requests)

        program.clickText("Not now")
        assertTrue(program.texts().toString(), program.settleUntil { "No access to contacts" in it.texts() })
    }

    companion object {
        private const val LINK = "talrevia://app?deep_link_value=showServiceDetail"

        /** The stand-in's recorded calls' numbers, newest first, as the log writes their ends. */
        private val NUMBERS = listOf("555 12 34", "444 00 11", "333 22 11", "765 43 21")
        private val NEWEST = NUMBERS[0]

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
