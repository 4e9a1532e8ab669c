package kz.talrevia.tariff

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.HomeEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.TariffEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode
import java.math.BigDecimal
import java.time.YearMonth

/**
 * What a subscriber's tariff holds beyond its resources, from the signed-in home against the backend
 * stand-in: a contract tariff's payments on my tariff, which open the contract's details; the daily
 * pack, connected, disconnected after its confirmation (its connect is in TariffBalanceJobsTest);
 * my tariff's internet, whose page opens the safe of the gigabytes kept from past months.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TariffDailyJobsTest {

    @Before
    fun resetAccount() {
        tariffs().contractMonthsPaid.clear()
        tariffs().dailyPackSubscribers.clear()
        tariffs().safeSavings.clear()
        account().tariffId = "101"
        account().balance = BigDecimal("5000")
    }

    /**
     * Stops the global Koin context after each test, so the next ProgramDriver starts without it.
     */
    @After
    fun stopApp() = stopKoin()

    private fun tariffs() = backend.state.part("tariffs") { TariffEndpoints.TariffData() }

    private fun account() = backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN)

    /**
     * Fails if clickText never returns true within settleUntil, and the message names the screen,
     * its texts and the last 20 requests. It then settles so the tap's effects land before the
     * next step.
     */
    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}", settleUntil { it.clickText(text) })
        settle()
    }

    /**
     * Matches by substring, so "3 of 12 months paid" passes even when it is only part of a longer
     * text.
     */
    private fun ProgramDriver.waitFor(text: String) = assertTrue(
        "no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}",
        settleUntil { it.texts().any { t -> text in t } },
    )

    @Test
    fun `1 a contract tariff's my tariff shows the contract's payments, which open its details`() {
        account().tariffId = "105"
        // Three paid months of the contract; the months left and the sum checked on the details
        // screen follow from this count.
        tariffs().contractMonthsPaid[BackendState.DEMO_MSISDN] = 3
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Contract")
        program.waitFor("Contract payments")
        assertTrue(program.screenName(), program.screenName().endsWith("MyTariffFragment"))
        program.waitFor("3 of 12 months paid")

        program.tap("Contract payments")
        program.waitFor("3990 ₸ a month")
        assertTrue(program.screenName(), program.screenName().endsWith("DetailsFragment"))
        // 12 months less the 3 paid leaves 9 months, and 9 × 3990 = 35910 ₸ still to pay.
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Contract details", "Monthly payment", "9 months left", "35910 ₸")))
        assertTrue(backend.requests.toString(), backend.requests.containsAll(listOf(
            "GET /v1/tariff/esign/payments 200", "GET /v1/tariff/esign/details 200",
        )))
    }

    @Test
    fun `2 a connected daily pack disconnects after its confirmation, and its page shows it not connected`() {
        // Starts with the pack connected, so its page offers Disconnect.
        tariffs().dailyPackSubscribers += BackendState.DEMO_MSISDN
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.tap("Talrevia Start")
        program.tap("Daily pack")
        program.waitFor("Connected")
        assertTrue(program.screenName(), program.screenName().endsWith("MainFragment"))

        program.tap("Disconnect")
        program.waitFor("Disconnect the daily pack?")
        program.tap("Yes, disconnect")
        program.waitFor("The daily pack is disconnected")
        program.waitFor("Not connected")

        assertTrue(backend.requests.toString(), "POST /v2/talrevia/tariff/daily-pack/disconnect 200" in backend.requests)
        assertFalse(BackendState.DEMO_MSISDN in tariffs().dailyPackSubscribers)
        // The balance stays at the 5000 set in resetAccount, so the disconnect charges nothing.
        assertEquals(BigDecimal("5000"), account().balance)
    }

    @Test
    fun `3 my tariff's internet opens its page, whose safe shows the gigabytes kept by month`() {
        // Two months of kept gigabytes, 3 in October 2026 and 4 in November 2026; their sum is the
        // 7 GB that both pages show.
        tariffs().safeSavings[BackendState.DEMO_MSISDN] = mutableMapOf(YearMonth.of(2026, 10) to 3, YearMonth.of(2026, 11) to 4)
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.waitFor("15 GB")
        program.tap("Internet")
        program.waitFor("Gigabyte safe")
        assertTrue(program.screenName(), program.screenName().endsWith("MyTariffResourceFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Internet", "15 GB", "7 GB kept")))
        // The resources are requested for tariff 101, the one resetAccount sets.
        assertTrue(backend.requests.toString(), "GET /v2/talrevia/tariff/101/resources 200" in backend.requests)

        program.tap("Gigabyte safe")
        program.waitFor("In the safe")
        assertTrue(program.screenName(), program.screenName().endsWith("SafeFragment"))
        // The safe puts the months under their year and shows each month's own amount, +3 GB and
        // +4 GB.
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("7 GB", "2026", "October", "+3 GB", "November", "+4 GB")))
    }

    companion object {
        private lateinit var backend: BackendStandIn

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
