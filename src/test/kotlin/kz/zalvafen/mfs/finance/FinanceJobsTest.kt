package kz.zalvafen.mfs.finance

import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.FinanceEndpoints
import kz.evtedor.talrevia.backend.HomeEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * Mobile finance from the signed-in home: the Finance tab's main page, the refill of the balance from a
 * saved card, the history of operations and the favourites' list, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FinanceJobsTest {

    /**
     * Clears the Koin context after each test so the next program starts without the previous
     * test's dependency graph.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * Every seed and lookup below is keyed by this one subscriber number.
     */
    private val msisdn = BackendState.DEMO_MSISDN

    private fun finance() = backend.state.part("finance") { FinanceEndpoints.FinanceData() }

    /**
     * The account balance is a BigDecimal, which the tests compare exactly or, for display, cut to
     * its integer digits.
     */
    private fun balance() = backend.state.part("home") { HomeEndpoints.HomeData() }.account(msisdn).balance

    /**
     * The balance that the main page shows, in digits (the page groups them by thousands).
     */
    private fun shownBalance(program: ProgramDriver) =
        program.texts().firstOrNull { it.startsWith("Balance: ") }?.filter(Char::isDigit)

    /**
     * The "Top up balance" text marks the main page as loaded, and the extra settle lets pending
     * work such as the balance fetch finish before the test reads the page.
     */
    private fun openFinance(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.clickText("Finance")
        program.settleUntil { it.texts().contains("Top up balance") }
        program.settle()
        return program
    }

    /**
     * The masked saved card in the card field shows the card list has arrived. Amount is the text
     * of a preset amount in the page's own grouping, for example "1 000 ₸".
     */
    private fun refill(program: ProgramDriver, amount: String) {
        program.clickText("Top up balance")
        program.settleUntil { it.texts().contains("[field ] 4400 43** **** 1234") }
        program.clickText(amount)
        program.settle()
        program.clickText("Top up")
        program.settle()
    }

    @Test
    fun `a refill from the saved card pays the amount into the balance and shows the bank's answer`() {
        val program = openFinance()
        val before = balance()
        val funds = finance().cards(msisdn).single().funds

        refill(program, "1 000 ₸")

        assertTrue(program.screenName(), program.screenName().endsWith("SuccessFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("The balance is topped up", "1000 ₸ to +7 707 123 45 67")))
        assertEquals(before + BigDecimal(1000), balance())
        assertEquals(funds - BigDecimal(1000), finance().cards(msisdn).single().funds)
        // The newest operation sits at index 0, the same end the other tests seed at.
        assertEquals(msisdn, finance().operations(msisdn).first().recipient)
    }

    @Test
    fun `a refill to another operator's number shows the phone's error, which a number of the operator's own clears`() {
        val program = openFinance()
        program.clickText("Top up balance")
        program.settleUntil { it.texts().contains("[field ] 4400 43** **** 1234") }
        // The error text is read from the app's resources, so the check follows its wording.
        val error = program.resumed!!.getString(kz.zalvafen.mfs.finance.impl.R.string.mfs_refill_balance_only_talrevia_and_tele2_clients)

        // The first number counts as another operator's and must raise the error, and the second
        // must clear it.
        assertTrue(program.typeIntoCompose("RefillBalanceInputPhone", "7771234567"))
        assertTrue(program.texts().toString(), program.settleUntil { error in it.texts() })
        assertTrue(program.typeIntoCompose("RefillBalanceInputPhone", "7071112233"))
        assertTrue(program.texts().toString(), program.settleUntil { error !in it.texts() })
    }

    @Test
    fun `a refill that the card can't pay is declined, the error page shown, no money moved, no operation made`() {
        val program = openFinance()
        val before = balance()
        val funds = finance().cards(msisdn).single().funds
        val operations = finance().operations(msisdn).size

        // By the test's name, the card can't pay 20 000 ₸. The three checks below confirm the
        // balance, the funds and the operation count are all unchanged.
        refill(program, "20 000 ₸")

        assertTrue(program.screenName(), program.screenName().endsWith("MfsResultFragment"))
        assertTrue(program.texts().toString(), program.texts().contains("Service unavailable"))
        assertEquals(before, balance())
        assertEquals(funds, finance().cards(msisdn).single().funds)
        assertEquals(operations, finance().operations(msisdn).size)
    }

    @Test
    fun `the Finance tab opens the main page with the stand-in's balance and operations, and History lists the operations made`() {
        // A top-up of the subscriber's own balance: money in.
        finance().operations(msisdn).add(0, FinanceEndpoints.Operation("refill-2", LocalDateTime.now(), 3700, msisdn, "4400 43** **** 1234"))
        // This is inserted at index 0 after refill-2, so refill-1 ends up first. It pays another
        // number, so History shows it as "-2000 ₸", while the own-number top-up shows as "+3700
        // ₸".
        finance().operations(msisdn).add(
            0,
            FinanceEndpoints.Operation("refill-1", LocalDateTime.now(), 2000, "7077654321", "4400 43** **** 1234")
        )
        val program = openFinance()

        assertTrue(program.screenName(), program.screenName().endsWith("MainPageContainerFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("+7 (707) 123-45-67", "Top up balance", "History")))
        // The balance is compared as digits, for example 12 345.00 becomes "12345", matching
        // shownBalance's stripping of the grouping.
        assertEquals(program.texts().toString(), balance().toInt().toString(), shownBalance(program))

        program.clickText("History")
        program.settleUntil { it.texts().contains("Balance top-up") }
        assertTrue(program.screenName(), program.screenName().endsWith("HistoryFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("-2000 ₸", "+7 707 765 43 21, card 1234", "+3700 ₸")))
        program.clickText("Balance top-up")
        program.settle()
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("7077654321", "refill-1")))

        // The list's period: its sheet, whose range of dates opens the calendar.
        program.pressBack()
        // The click is placed inside settleUntil, so it is retried until the History screen is
        // back and the chevron can be clicked.
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HistoryFragment") && it.clickDescription("ChevronRight") })
        assertTrue(program.texts().toString(), program.settleUntil { "Select period" in it.texts() })
        assertTrue(program.settleUntil { it.click("select_period_range_container") })
        assertTrue(program.screenName(), program.settleUntil { it.fragments().any { f -> f.javaClass.simpleName == "CalendarBottomSheetFragment" } })
        // The calendar's header is the current month in English, for example "March 2025", so the
        // check follows the test's run date.
        val month = LocalDate.now().format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH))
        assertTrue(program.texts().toString(), program.settleUntil { month in it.texts() })
    }

    @Test
    fun `Favourites lists the saved favourites, and deleting one from its menu removes it at the stand-in and from the list`() {
        finance().favorites(msisdn).addAll(
            listOf(
                FinanceEndpoints.Favorite(11, "Home internet", "Account 555001", "internet"),
                FinanceEndpoints.Favorite(12, "Water bill", "Account 777002", "water"),
            )
        )
        val program = openFinance()

        program.clickText("Favourites")
        program.settleUntil { it.texts().containsAll(listOf("Home internet", "Water bill")) }
        assertTrue(program.screenName(), program.screenName().endsWith("FavoriteListFragment"))
        assertTrue(program.texts().toString(), program.texts().contains("Account 777002"))

        // The tag carries the favourite's id, so this opens the menu of "Water bill".
        program.clickTag("FavoriteListScreenImageStable_12")
        program.settleUntil { "Delete" in it.texts() }
        // "Delete" is clicked twice, once in the menu and then once more after it reappears. The
        // list is checked only after the second click.
        program.clickText("Delete")
        program.settleUntil { "Delete" in it.texts() }
        program.clickText("Delete")
        program.settleUntil { "Water bill" !in it.texts() }

        assertEquals(listOf(11L), finance().favorites(msisdn).map { it.id })
        assertTrue(program.texts().toString(), program.texts().contains("Home internet"))
        assertTrue(program.screenName(), program.screenName().endsWith("FavoriteListFragment"))
    }

    @Test
    fun `History of a short list asks the stand-in for its one page`() {
        finance().operations(msisdn).add(0, FinanceEndpoints.Operation("refill-3", LocalDateTime.now(), 1500, msisdn, "4400 43** **** 1234"))
        val program = openFinance()
        // The trailing space in the prefix matches only this exact path, and the count is taken
        // before opening History so that earlier requests are left out.
        val pages = { backend.requests.count { it.startsWith("GET /mfs/history/operations ") } }
        val before = pages()

        program.clickText("History")
        assertTrue(program.texts().toString(), program.settleUntil { "+1500 ₸" in it.texts() })
        program.settle()
        // The settle after the list appears gives any further page loads time to happen, so
        // exactly one more request proves a single page was fetched.
        assertEquals(backend.requests.toString(), before + 1, pages())
    }

    companion object {
        /**
         * This is set once for the class and shared by every test.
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
