package kz.zalvafen.mfs.finance

import java.math.BigDecimal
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
 * Payments for services from the Finance tab: the categories, a category's services, a service's form
 * filled, its confirmation paid from the phone balance or a saved card (from 10 000 ₸ by its SMS code, a wrong one refused with the server's message, its
 * details from its result), a denied service's warning sheet and the form's trust payment banner, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FinancePaymentsJobsTest {

    /**
     * Stops the dependency container the signed-in app started, so the next test's app can start
     * its own.
     */
    @After
    fun stopApp() = stopKoin()

    private val msisdn = BackendState.DEMO_MSISDN

    private fun finance() = backend.state.part("finance") { FinanceEndpoints.FinanceData() }

    /**
     * Tests compare this through toInt(), so a BigDecimal of 100.00 still matches 100, which
     * equals() would reject for its different scale.
     */
    private fun balance() = backend.state.part("home") { HomeEndpoints.HomeData() }.account(msisdn).balance

    /**
     * From the signed-in home: Finance, Payments, Utilities, Water supply, its form filled with the
     * account and the amount.
     */
    private fun openWaterForm(amount: String): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.clickText("Finance")
        program.settleUntil { it.texts().contains("Payments") }
        program.settle()
        program.clickText("Payments")
        program.settleUntil { it.texts().containsAll(listOf("Utilities", "Internet and TV")) }
        assertTrue(program.screenName(), program.screenName().endsWith("PaymentListFragment"))
        program.clickText("Utilities")
        program.settleUntil { it.texts().containsAll(listOf("Water supply", "Electricity")) }
        program.clickText("Water supply")
        program.settleUntil { it.texts().containsAll(listOf("Account number", "Amount", "Phone balance")) }
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("MfsPaymentFragment"))
        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(12), program.typeIntoCompose("PaymentScreenAccount", "12345678"))
        // The amount is typed as bare digits, for example "2000"; the confirmation shows it
        // grouped as "2 000".
        assertTrue(program.typeIntoCompose("PaymentScreenAmount", amount))
        program.settle()
        return program
    }

    /**
     * Taps the form's Pay, waits for the confirmation's "Pay [amount] ₸" button, checks the
     * account and formatted phone it repeats, taps it and waits for a result screen; [amount] must
     * be the grouped form, for example "2 000".
     */
    private fun payAndConfirm(program: ProgramDriver, amount: String) {
        program.clickText("Pay")
        program.settleUntil { "Pay $amount ₸" in it.texts() }
        assertTrue(program.texts().toString() + backend.requests.takeLast(5), program.texts().containsAll(listOf("Account number", "12345678", "+7 (707) 123-45-67")))
        program.clickText("Pay $amount ₸")
        program.settleUntil { it.screenName().endsWith("ResultFragment") }
        program.settle()
    }

    @Test
    fun `a service paid from the phone balance after its confirmation takes the amount from the balance and shows the result`() {
        val before = balance()
        // single() fails unless the number has exactly one saved card; its funds are kept to show
        // that a balance payment leaves the card untouched.
        val funds = finance().cards(msisdn).single().funds
        val program = openWaterForm("2000")
        assertTrue(program.texts().toString(), program.texts().contains("Phone balance"))

        payAndConfirm(program, "2 000")

        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(6), program.screenName().endsWith("ResultFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("The payment is made", "2000 ₸ for Water supply, account 12345678")))
        assertEquals((before - BigDecimal(2000)).toInt(), balance().toInt())
        assertEquals(funds.toInt(), finance().cards(msisdn).single().funds.toInt())
        // Each recorded payment of the number reduced to its service id and account.
        assertEquals(listOf("water" to "12345678"), finance().paid(msisdn).map { it.service to it.account })
    }

    @Test
    fun `a service paid from the saved card chosen on the form takes the amount from the card, not the balance`() {
        val before = balance()
        val funds = finance().cards(msisdn).single().funds
        // Counted first because earlier tests of the class may already have paid into this list.
        val paid = finance().paid(msisdn).size
        val program = openWaterForm("3000")

        // The method field, which shows "Phone balance", opens the "Payment methods" sheet;
        // choosing the card closes it.
        program.clickText("Phone balance")
        program.settleUntil { it.texts().containsAll(listOf("Payment methods", "•••• 1234")) }
        program.clickText("•••• 1234")
        program.settleUntil { "Payment methods" !in it.texts() }
        program.settle()
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("[field ] •••• 1234", "Card")))
        payAndConfirm(program, "3 000")

        assertTrue(program.texts().toString(), program.texts().contains("3000 ₸ for Water supply, account 12345678"))
        assertEquals((funds - BigDecimal(3000)).toInt(), finance().cards(msisdn).single().funds.toInt())
        assertEquals(before.toInt(), balance().toInt())
        assertEquals(paid + 1, finance().paid(msisdn).size)
    }

    @Test
    fun `a payment that the balance can't cover is refused, the refill choice opens and no money moves`() {
        val before = balance()
        val paid = finance().paid(msisdn).size
        val program = openWaterForm("20000")

        program.clickText("Pay")
        program.settleUntil { "Not enough money on the balance" in it.texts() }

        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Not enough money on the balance", "Top up by card", "Trust payment")))
        assertTrue(backend.requests.toString(), backend.requests.last { it.startsWith("POST /mfs/payments") } == "POST /mfs/payments 400")

        assertEquals(before.toInt(), balance().toInt())
        assertEquals(paid, finance().paid(msisdn).size)
    }

    @Test
    fun `a card payment from 10 000 ₸ on is confirmed by its SMS code (a wrong one shows the server's refusal), and its result shows the payment's details`() {
        val funds = finance().cards(msisdn).single().funds
        val program = openWaterForm("10000")
        program.clickText("Phone balance")
        program.settleUntil { it.texts().containsAll(listOf("Payment methods", "•••• 1234")) }
        program.clickText("•••• 1234")
        program.settleUntil { "Payment methods" !in it.texts() }
        program.settle()

        program.clickText("Pay")
        // At 10 000 ₸ a card payment goes to the SMS code screen instead of the confirmation page.
        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(5), program.settleUntil { it.screenName().endsWith("OtpFragment") })
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.any { it.matches(Regex("POST /mfs/payments/\\d+/otp 200")) } })
        // Adds one to each digit modulo 10, so every digit differs from the right code; for
        // example 1290 becomes 2301. The code must be all digits.
        val wrongCode = FinanceEndpoints.TRANSFER_SMS_CODE.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        // Typed inside settleUntil so the attempt repeats until the code field exists.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", wrongCode) })
        assertTrue(program.texts().toString() + backend.requests.takeLast(3), program.settleUntil { "The code is wrong" in it.texts() })
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", FinanceEndpoints.TRANSFER_SMS_CODE) })
        assertTrue(program.texts().toString() + backend.requests.takeLast(5), program.settleUntil { "The payment is made" in it.texts() })
        // Only the right code makes the card pay, so the funds drop by exactly 10 000.
        assertEquals((funds - BigDecimal(10000)).toInt(), finance().cards(msisdn).single().funds.toInt())

        program.settle()
        program.clickText("Payment details")
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().containsAll(listOf("Paid from", "Card", "10000 ₸")) })
        assertTrue(program.fragments().map { it.javaClass.simpleName }.toString(), program.fragments().any { it.javaClass.simpleName == "PaymentDetailsFragment" })
    }

    @Test
    fun `a service denied to the number opens the warning sheet with the reason over its form`() {
        // "water" is the Water supply service's id, as in the paid list above; the entry is
        // removed in finally so the class's later tests see the service allowed.
        finance().deniedServices[msisdn] = mutableSetOf("water")
        try {
            val program = ProgramDriver().signInToHome()
            // Each click sits inside settleUntil and repeats until its text is shown and the tap
            // lands.
            assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Finance") })
            assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Payments") })
            assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Utilities") })
            assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Water supply") })
            assertTrue(program.texts().toString() + backend.requests.takeLast(5), program.settleUntil { "Service unavailable" in it.texts() })
            assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Finance services are suspended for this number", "To the main page")))
        } finally {
            finance().deniedServices.remove(msisdn)
        }
    }

    @Test
    fun `the trust payment's banner on a payment's form opens the trust payment`() {
        val program = openWaterForm("2000")
        // The banner is found by its compose test tag, because it has no text to click.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("TrustPaymentBannerImage") })
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("TrustPaymentFragment") })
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
