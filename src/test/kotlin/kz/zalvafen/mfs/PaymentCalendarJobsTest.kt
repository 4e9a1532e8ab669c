/*
 * Seeds the backend's money part with one device credit for the demo number, then walks from the
 * home through My tariff's credit banner to the payment calendar and one payment's details. The
 * tap and waitFor extensions wrap settleUntil so that a failure reports the text, the screen, its
 * texts and the backend's last 20 requests. All dates are relative to the current month, so the
 * expected month names and year come from YearMonth instead of being fixed.
 */
package kz.zalvafen.mfs

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.MoneyEndpoints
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
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Part money's payment calendar of a device bought on credit, from the signed-in home: my tariff
 * shows the credit's banner (its next payment), whose Payment schedule opens the calendar of its
 * payments by year, and a payment its details, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentCalendarJobsTest {

    @After
    fun stopApp() = stopKoin()

    private fun money() = backend.state.part("money") { MoneyEndpoints.MoneyData() }

    /**
     * Retries the click until it succeeds, then settles once more so that the screen it opened has
     * run its pending work.
     */
    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}", settleUntil { it.clickText(text) })
        settle()
    }

    /**
     * Matches a substring of any shown text, so a longer text that contains the wanted one also
     * counts.
     */
    private fun ProgramDriver.waitFor(text: String) = assertTrue(
        "no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}",
        settleUntil { it.texts().any { t -> text in t } },
    )

    /**
     * Full English month name; for example, a YearMonth in month 3 gives March. The expected texts
     * assume the app shows these names.
     */
    private fun YearMonth.name() = month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)

    @Test
    fun `my tariff's credit banner opens the credit's payment calendar, an overdue payment its details`() {
        // Twelve payments from two months ago, the first paid: last month's is overdue.
        val first = YearMonth.now().minusMonths(2)
        // Holds the money part's lock while the credits are cleared and seeded, so both changes
        // are made under it; clearing drops credits left by other tests.
        synchronized(money()) {
            money().deviceCredits.clear()
            // Twelve monthly payments of 25 300 ₸ starting at first, with paid = 1. Only the first
            // is paid, so the second (first plus one month) is overdue.
            money().deviceCredits["contract-7"] =
                MoneyEndpoints.DeviceCredit("contract-7", BackendState.DEMO_MSISDN, "Galaxy A55", 25_300, first, 12).apply { paid = 1 }
        }
        val overdue = first.plusMonths(1)
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        // The overdue line uses day 12 of the overdue month. For example, with first in January
        // the banner reads Overdue since 12 February.
        program.waitFor("Overdue since 12 ${overdue.name()}")
        assertTrue(program.screenName(), program.screenName().endsWith("MyTariffFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("25 300 ₸", "Galaxy A55")))

        program.tap("Payment schedule")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("PaymentCalendarFragment") && overdue.name() in it.texts() })
        // The calendar loads contract-7 by its id; each request line holds the method, the path
        // and the status.
        assertTrue(backend.requests.toString(), "GET /v1/credit-module/contracts/contract-7 200" in backend.requests)
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Payment calendar", "${first.year}", first.name(), "Paid", "Overdue")))

        // The overdue payment's details: its date, status and amounts; Close closes them.
        program.tap(overdue.name())
        // The details show the full date with its year, which the calendar's month list does not.
        program.waitFor("12 ${overdue.name()} ${overdue.year}")
        assertTrue(program.screenName(), program.screenName().endsWith("PaymentCalendarFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Payment: 25 300 ₸", "Debt: 25 300 ₸", "Close")))
        program.tap("Close")
        // Closing hides the debt line while the calendar stays, which the first month's name still
        // showing confirms.
        assertTrue(program.texts().toString(), program.settleUntil { "Debt: 25 300 ₸" !in it.texts() })
        assertTrue(program.texts().toString(), first.name() in program.texts())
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
