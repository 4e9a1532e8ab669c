package kz.zalvafen.mfs

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.HomeEndpoints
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
import java.math.BigDecimal
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Part money's balance page (mfs_balance_nav_graph), from the signed-in home: my tariff's credit
 * banner opens the device credit's payment calendar, an overdue payment's Pay closes its details and
 * opens the balance page, which shows the balance and tops it up by card or a trust payment; the banner's own Pay
 * opens it too, its Auto top-up (no trust payment on offer) the auto top-up's page, its options their Finance
 * pages and its recommended offer its banner's sheet, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MoneyBalanceJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        synchronized(money()) { money().trustDebts.remove(BackendState.DEMO_MSISDN) }
    }

    private fun money() = backend.state.part("money") { MoneyEndpoints.MoneyData() }

    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}", settleUntil { it.clickText(text) })
        settle()
    }

    private fun ProgramDriver.waitFor(text: String) = assertTrue(
        "no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}",
        settleUntil { it.texts().any { t -> text in t } },
    )

    private fun YearMonth.name() = month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)

    @Test
    fun `an overdue credit payment's Pay opens the balance page, which shows the balance and tops it up by card or a trust payment`() {
        // Six payments from two months ago, none paid: the first is overdue.
        val first = YearMonth.now().minusMonths(2)
        synchronized(money()) {
            money().deviceCredits.clear()
            money().deviceCredits["contract-9"] =
                MoneyEndpoints.DeviceCredit("contract-9", BackendState.DEMO_MSISDN, "iPhone 15", 41_500, first, 6)
        }
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.waitFor("Overdue since 12 ${first.name()}")
        program.tap("Payment schedule")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("PaymentCalendarFragment") && first.name() in it.texts() })

        program.tap(first.name())
        program.waitFor("Debt: 41 500 ₸")
        program.tap("Pay")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("BalanceFragment") })
        program.waitFor("Balance: ")
        assertTrue(backend.requests.toString(), "GET /mfs-transfers/balances 200" in backend.requests)
        val balance = backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN).balance.toInt()
        val shown = program.texts().first { it.startsWith("Balance: ") }
        assertTrue(shown, shown.filter(Char::isDigit).startsWith("$balance"))

        // Top up by card: the balance page's refill with the saved card.
        program.tap("Top up by card")
        program.waitFor("4400 43** **** 1234")
        assertTrue(program.screenName(), program.screenName().endsWith("RefillBalanceFragment"))

        // Its other top-up, while a trust payment is on offer: the trust payment.
        program.pressBack()
        program.tap("Trust payment")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("TrustPaymentFragment") })
    }

    @Test
    fun `my tariff's credit banner's Pay opens the balance page, whose Auto top-up and options open their pages`() {
        synchronized(money()) {
            money().deviceCredits.clear()
            money().deviceCredits["contract-11"] = MoneyEndpoints.DeviceCredit(
                "contract-11", BackendState.DEMO_MSISDN, "Galaxy A35", 18_900, YearMonth.now().minusMonths(1), 12,
            )
        }
        // A trust payment still unpaid: no other is on offer.
        synchronized(money()) { money().trustDebts[BackendState.DEMO_MSISDN] = MoneyEndpoints.TrustDebt(500, 525) }
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.waitFor("Galaxy A35")
        program.tap("Pay")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("BalanceFragment") })
        program.waitFor("Top up by card")
        assertTrue(backend.requests.toString(), "GET /mfs-transfers/balances 200" in backend.requests)

        // Its other top-up, with no trust payment on offer: the auto top-up.
        program.tap("Auto top-up")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("AutoRefillMainPageFragment") })

        // The balance page's options (mfs_balance_nav_graph's own ways to the Finance pages), back between.
        listOf(
            "History" to "HistoryFragment", "Payments" to "PaymentListFragment", "Transfer to a phone" to "PhoneTransferFragment",
            "Pay by QR" to "ScanQrFragment",
        ).forEach { (option, page) ->
            program.pressBack()
            assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("BalanceFragment") })
            program.tap(option)
            assertTrue(option + program.texts(), program.settleUntil { it.screenName().endsWith(page) })
        }
    }

    @Test
    fun `the balance page's recommended offer opens its banner's sheet`() {
        synchronized(money()) {
            money().deviceCredits.clear()
            money().deviceCredits["contract-12"] = MoneyEndpoints.DeviceCredit(
                "contract-12", BackendState.DEMO_MSISDN, "Galaxy A35", 18_900, YearMonth.now().minusMonths(1), 12,
            )
        }
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.waitFor("Galaxy A35")
        program.tap("Pay")
        program.waitFor("Top up by card")
        assertTrue(program.screenName(), program.screenName().endsWith("BalanceFragment"))
        program.scrollDown()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("OperationScreenOfferWidgetpaymentsSurvey") })
        program.waitFor("Take the survey")
        assertTrue(program.texts().toString(), "Tell us about payments" in program.texts())
    }

    @Test
    fun `my tariff's Top up opens the refill, whose card field opens the saved cards and whose declined payment shows the error page`() {
        // A balance short of the month's fee: my tariff offers its top-up.
        backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN).balance = BigDecimal("100")
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.tap("Top up")
        program.waitFor("4400 43** **** 1234")
        assertTrue(program.screenName(), program.screenName().endsWith("RefillBalanceFragment"))

        // The card field's sheet of saved cards; the saved card, for more than it holds: the bank declines, and the
        // result page shows its error.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("RefillBalanceSelectCard") })
        program.waitFor("Pick card")
        program.tap("4400 43** **** 1234")
        assertTrue(program.texts().toString(), program.settleUntil { "Pick card" !in it.texts() })
        program.tap("20 000 ₸")
        program.tap("Top up")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("MfsResultFragment") && "Service unavailable" in it.texts() })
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
