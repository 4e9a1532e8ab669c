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
import org.robolectric.annotation.LooperMode

/**
 * The usage part's detailing: a cost's detail; ordered by e-mail by a subscriber without a notification e-mail (the
 * address asked for, a malformed one refused), its own dates chosen in the calendar, and a period
 * longer than the detailing shows ordered by e-mail instead; and a roaming package's details switched
 * to another package of the country, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DetailingCalendarJobsTest {

    @After
    fun stopApp() = stopKoin()

    private val msisdn = BackendState.DEMO_MSISDN

    private fun usage() = backend.state.part("usage") { UsageEndpoints.UsageData() }

    private fun openDetailing(email: String?): ProgramDriver {
        backend.state.subscribers.getValue(msisdn).email = email
        usage().sent.clear()
        val program = ProgramDriver().signInToHome()
        program.settleUntil { "Detailing" in it.texts() }
        // A tap while the home still composes its blocks can be lost: tapped again only while the home is still the screen.
        repeat(2) {
            if ("Mobile internet" !in program.texts() && program.screenName().endsWith("HomeFragment")) program.clickText("Detailing")
            program.settleUntil { "Mobile internet" in it.texts() }
        }
        assertTrue(program.screenName(), program.screenName().endsWith("DetailingFragment"))
        return program
    }

    /**
     * Taps [date] in the calendar, which opens on the current month: earlier months are scrolled to.
     */
    private fun ProgramDriver.clickDay(date: LocalDate): Boolean {
        repeat(8) {
            if (clickTag("CalendarScreenDayWidget_$date")) return true
            scrollDown(-500f)
            settle()
        }
        return false
    }

    private fun ProgramDriver.chooseDates(start: LocalDate, end: LocalDate) {
        clickText("Choose dates")
        assertTrue(texts().toString(), settleUntil { "Select date" in it.texts() })
        assertTrue(texts().toString(), clickDay(end))
        settle()
        assertTrue(texts().toString(), clickDay(start))
        settle()
        clickTag("groupButtonPrimaryButton")
    }

    @Test
    fun `dates chosen in the calendar show the costs of that period`() {
        val program = openDetailing("demo@example.com")
        assertFalse("a cost older than the week", "Call to +7 705 333 22 11" in program.texts())

        program.chooseDates(LocalDate.now().minusDays(14), LocalDate.now().minusDays(10))
        assertTrue(program.texts().toString(), program.settleUntil { "Call to +7 705 333 22 11" in it.texts() })
        // The chosen chip's colour still animates: left running, the next program's clock would resume it.
        program.settle()
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Spent 90 ₸", "-90 ₸")))
        assertFalse(program.texts().toString(), "Call to +7 701 555 12 34" in program.texts())
        assertTrue(usage().sent.isEmpty())
    }

    @Test
    fun `a cost opens its detail, with the day and time, what was used, the number and the amount`() {
        val program = openDetailing("demo@example.com")

        program.clickText("Call to +7 701 555 12 34")
        assertTrue(program.texts().toString(), program.settleUntil { "Expense" in it.texts() })
        val day = LocalDate.now().minusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf(
            "Date and time", "$day, 14:05", "Cost", "5 min", "Phone number", "Call to +7 701 555 12 34", "Amount", "-150 ₸",
        )))
    }

    @Test
    fun `a period longer than the detailing shows is ordered by e-mail instead`() {
        val program = openDetailing("demo@example.com")

        val start = LocalDate.now().minusDays(40)
        program.chooseDates(start, LocalDate.now())
        assertTrue(program.texts().toString(), program.settleUntil { "The detailing will be sent to demo@example.com" in it.texts() })
        program.clickText("Send")
        assertTrue(program.texts().toString(), program.settleUntil { "The detailing is sent to demo@example.com" in it.texts() })
        // The detailing itself still shows the week.
        assertFalse(program.texts().toString(), "Call to +7 705 333 22 11" in program.texts())

        val sent = usage().sent.single()
        assertEquals(listOf("demo@example.com", "all"), listOf(sent.email, sent.type))
        assertEquals(start.toString() to LocalDate.now().toString(), sent.periodStart to sent.periodEnd)
    }

    @Test
    fun `without a notification e-mail the detailing asks for an address, refuses a malformed one and is sent to the one typed`() {
        val program = openDetailing(null)

        program.clickTag("DetailingScreenSendDetailingIcon")
        assertTrue(program.texts().toString(), program.settleUntil { "Send to another e-mail" in it.texts() })
        assertTrue(program.texts().toString(), "Enter the address to send the detailing to" in program.texts())

        // The sheet slides in: the field is typed into once it shows.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("DetailingEmailInputWidget", "me-at-mail.kz") })
        program.settle()
        program.clickTag("DetailingEmailMainButton")
        assertTrue(program.texts().toString(), program.settleUntil { "Check the e-mail address" in it.texts() })
        assertTrue(usage().sent.isEmpty())

        program.typeIntoCompose("DetailingEmailInputWidget", "  me@mail.kz ")
        program.settle()
        program.clickTag("DetailingEmailMainButton")
        assertTrue(program.texts().toString(), program.settleUntil { "The detailing is sent to me@mail.kz" in it.texts() })
        assertTrue(program.texts().toString(), "Send to another e-mail" !in program.texts())

        val sent = usage().sent.single()
        assertEquals(listOf(msisdn, "me@mail.kz", "all"), listOf(sent.msisdn, sent.email, sent.type))
        assertEquals(LocalDate.now().minusDays(7).toString() to LocalDate.now().toString(), sent.periodStart to sent.periodEnd)
    }

    @Test
    fun `a roaming package's details switch to the country's other package, which says it is connected`() {
        usage().packages[msisdn] = java.util.concurrent.ConcurrentHashMap.newKeySet<String>().apply { add("TUR-10GB") }
        usage().destinations.remove(msisdn)
        val program = ProgramDriver().signInToHome()
        program.settleUntil { "Roaming" in it.texts() }
        repeat(2) {
            if ("Turkey 3 GB" !in program.texts() && program.screenName().endsWith("HomeFragment")) program.clickText("Roaming")
            program.settleUntil { "Turkey 3 GB" in it.texts() }
        }
        program.clickText("Turkey 3 GB")
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().containsAll(listOf("2 990 ₸", "Connect", "Turkey 10 GB")) })
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))

        program.clickText("Turkey 10 GB")
        assertTrue(program.texts().toString(), program.settleUntil { "6 990 ₸" in it.texts() })
        assertTrue(program.texts().toString(), "Connected" in program.texts())
        assertFalse(program.texts().toString(), "Connect" in program.texts())
        // The country's packages came with the first details: switching asks the server nothing.
        assertEquals(backend.requests.filter { "/v1/service/v2/" in it }.toString(), listOf("GET /v1/service/v2/TUR-3GB 200"),
            backend.requests.filter { "/v1/service/v2/" in it })
        // The chosen chip's colour still animates: left running, the next program's clock would resume it.
        program.settle()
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
