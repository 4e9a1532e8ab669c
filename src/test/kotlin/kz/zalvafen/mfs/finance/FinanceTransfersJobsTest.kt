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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/**
 * The transfer to a phone from the Finance tab: the recipient's operator, the fee, the transfer made,
 * its SMS code and the money moved from the phone balance, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FinanceTransfersJobsTest {

    /**
     * Runs after every test, even a failed one, so a switch left on by the error test cannot leak
     * into later tests.
     */
    @After
    fun stopApp() {
        // Each test's sign-in starts the app again, and Koin cannot be started while its global
        // context from the previous test is still running.
        stopKoin()
        finance().phoneTransferContextFails = false
    }

    /**
     * The signed-in account whose balance pays for every transfer.
     */
    private val msisdn = BackendState.DEMO_MSISDN

    private fun balance(number: String) = backend.state.part("home") { HomeEndpoints.HomeData() }.account(number).balance

    private fun finance() = backend.state.part("finance") { FinanceEndpoints.FinanceData() }

    private fun transfers() = finance().transfers.values

    /**
     * From the signed-in home: Finance, Transfer to a phone, the recipient and the amount filled, the
     * transfer made: its code screen open.
     */
    private fun transferUpToCode(recipient: String, amount: String): ProgramDriver {
        // The recipient's number is typed before the amount.
        val program = ProgramDriver().signInToHome()
        program.clickText("Finance")
        program.settleUntil { it.texts().contains("Transfer to a phone") }
        program.settle()
        program.clickText("Transfer to a phone")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("PhoneTransferFragment") && "Recipient's number" in it.texts() })
        program.settle()
        assertTrue(program.texts().toString(), program.typeIntoCompose("PhoneTransferScreenToPhone", recipient))
        program.settle()
        assertTrue(program.typeIntoCompose("PhoneTransferScreenAmount", amount))
        // Waits for a fee calculation that answered 200, since it only follows once both the
        // number and the amount are in.
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.any { "fee-calculation 200" in it } })
        program.settle()
        // The operator lookup has already answered by the time the fee arrives, so it is asserted
        // without waiting.
        assertTrue(backend.requests.toString(), "GET /v1/transfer-sim2sim/telecom-operator 200" in backend.requests)
        return program
    }

    private fun makeTransfer(program: ProgramDriver) {
        program.clickText("Transfer")
        // Waits for the code screen to open before waiting for the code request.
        assertTrue(program.texts().toString() + backend.requests.takeLast(5), program.settleUntil { it.screenName().endsWith("OtpFragment") })
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.any { it.matches(Regex("GET /v1/transfer-sim2sim/\\d+/otp 200")) } })
        program.settle()
    }

    @Test
    fun `a transfer to a number of the operator, confirmed by its SMS code, moves the amount between the two balances`() {
        val recipient = "7071112233"
        val before = balance(msisdn)
        val recipientBefore = balance(recipient)
        val program = transferUpToCode(recipient, "2000")
        // A recipient on the same operator is charged no fee, so no Fee line appears.
        assertTrue(program.texts().toString(), "Fee" !in program.texts())

        makeTransfer(program)
        // Typed once the code is sent: the field takes none before.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", FinanceEndpoints.TRANSFER_SMS_CODE) })

        assertTrue(program.texts().toString(), program.settleUntil { "The transfer is made" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("SuccessFragment"))
        assertTrue(program.texts().toString(), "2000 ₸ to +7 707 111 22 33" in program.texts())
        // With no fee, 2000 leaves the sender and 2000 reaches the recipient.
        assertEquals((before - BigDecimal(2000)).toInt(), balance(msisdn).toInt())
        assertEquals((recipientBefore + BigDecimal(2000)).toInt(), balance(recipient).toInt())
    }

    @Test
    fun `a transfer to another operator shows its fee, a wrong SMS code moves nothing and the right one takes the amount and the fee`() {
        val before = balance(msisdn)
        val program = transferUpToCode("7771234567", "1000")
        // A number of another operator is charged a fee of 20 ₸ on 1000.
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Fee", "20 ₸")))

        makeTransfer(program)
        // Typed once the code is sent: the field takes none before.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", "000000") })
        // A wrong code is refused with 400, the code screen stays open and the balance is
        // unchanged.
        assertTrue(backend.requests.toString(), program.settleUntil { "POST /mfs/transfer/sim2sim/v2/confirmation 400" in backend.requests })
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("OtpFragment"))
        assertEquals(before.toInt(), balance(msisdn).toInt())

        // The right code is typed into the same field, still on the code screen.
        program.typeIntoCompose("OtpScreenTextField", FinanceEndpoints.TRANSFER_SMS_CODE)
        assertTrue(program.texts().toString(), program.settleUntil { "The transfer is made" in it.texts() })
        // The sender pays the amount plus the fee: 1000 + 20 = 1020.
        assertEquals((before - BigDecimal(1020)).toInt(), balance(msisdn).toInt())
        assertTrue(transfers().any { it.recipient == "7771234567" && it.confirmed })
    }

    @Test
    fun `a transfer to a phone whose sums can't be read shows the error, and Refresh once they answer shows the form`() {
        finance().phoneTransferContextFails = true
        val program = ProgramDriver().signInToHome()
        program.clickText("Finance")
        program.settleUntil { it.texts().contains("Transfer to a phone") }
        program.settle()
        program.clickText("Transfer to a phone")
        // The button's label comes from the app's string resource, so the test matches whatever
        // text it resolves to.
        val refresh = RuntimeEnvironment.getApplication().getString(kz.evtedor.talrevia.R.string.result_error_default_button)
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("PhoneTransferFragment") && refresh in it.texts() })
        assertTrue(backend.requests.toString(), "GET /v1/transfer-sim2sim/context 500" in backend.requests)

        // Cleared before the tap so that the retry succeeds and the form appears.
        finance().phoneTransferContextFails = false
        program.clickText(refresh)
        assertTrue(program.texts().toString(), program.settleUntil { "Recipient's number" in it.texts() })
    }

    companion object {
        /**
         * Shared by all tests and started once, so its state persists between them.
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
