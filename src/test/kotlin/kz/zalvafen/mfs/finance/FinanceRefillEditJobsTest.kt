package kz.zalvafen.mfs.finance

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.FinanceEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * The older refill screens of the number's auto top-ups, from the home's balance block: the refill choice's
 * Auto top-up opens (through the route resolver) the page that lists them; one by balance opens its page (its
 * threshold, amount and card) whose deletion, confirmed, removes it at the stand-in and from the list; one by
 * tariff opens its page with the number's tariff, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FinanceRefillEditJobsTest {

    @After
    fun stopApp() = stopKoin()

    private val msisdn = BackendState.DEMO_MSISDN

    private fun finance() = backend.state.part("finance") { FinanceEndpoints.FinanceData() }

    /** The number's auto top-ups: 1 500 ₸ when the balance is below 300 ₸, and 2 990 ₸ before the monthly fee. */
    @Before
    fun giveAutoRefills() {
        finance().cards(msisdn)
        finance().autoRefills(msisdn).apply {
            clear()
            add(FinanceEndpoints.AutoRefill(backend.state.nextId("autopay"), "BY_THRESHOLD", msisdn, "card-1", 1500, 300))
            add(FinanceEndpoints.AutoRefill(backend.state.nextId("autopay"), "BY_FEE", msisdn, "card-1", 2990, null))
        }
    }

    /**
     * From the signed-in home: the balance block's top-up, then the refill choice's Auto top-up, up to the page that
     * lists the auto top-ups.
     */
    private fun openRefills(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("balanceCardIcon") })
        assertTrue(program.texts().toString(), program.settleUntil { "Auto top-up" in it.texts() })
        program.settle()
        program.clickText("Auto top-up")
        assertTrue(
            program.screenName() + program.texts() + backend.requests.takeLast(6),
            program.settleUntil { it.screenName().endsWith("RefillMainFragment") && "Before the monthly fee" in it.texts() },
        )
        return program
    }

    @Test
    fun `the refill choice's Auto top-up lists the number's auto top-ups`() {
        val program = openRefills()
        assertTrue(
            program.texts().toString(),
            program.texts().containsAll(listOf("When the balance is below 300 ₸", "1 500 ₸", "Before the monthly fee", "2 990 ₸", "+7 (707) 123-45-67")),
        )
    }

    @Test
    fun `an auto top-up by balance opens its page, whose deletion removes it at the stand-in and from the list`() {
        val program = openRefills()
        val refill = finance().autoRefills(msisdn).first { it.type == "BY_THRESHOLD" }
        program.clickText("When the balance is below 300 ₸")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("RefillByBalanceEditFragment") && "Delete auto top-up" in it.texts() })
        // The phone, the threshold, the amount and the card, in its read-only fields.
        val fields = program.texts().filter { it.startsWith("[field ]") }
        assertEquals(program.texts().toString(), listOf("[field ] +7 (707) 123-45-67", "[field ] 300 ₸", "[field ] 1 500,0 ₸", "[field ] 4400 43** **** 1234"), fields)

        program.clickText("Delete auto top-up")
        assertTrue(program.texts().toString(), program.settleUntil { "Delete this auto top-up?" in it.texts() })
        program.clickText("Delete")
        assertTrue(
            program.screenName() + program.texts() + backend.requests.takeLast(6),
            program.settleUntil { it.screenName().endsWith("RefillMainFragment") && "Before the monthly fee" in it.texts() && "When the balance is below 300 ₸" !in it.texts() },
        )
        assertTrue(backend.requests.toString(), "DELETE /v1/autopay/subscriptions/${refill.id} 204" in backend.requests)
        assertEquals(listOf("BY_FEE"), finance().autoRefills(msisdn).map { it.type })
    }

    @Test
    fun `an auto top-up by tariff opens its page with the number's tariff and its fee`() {
        val program = openRefills()
        program.clickText("Before the monthly fee")
        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(6), program.settleUntil { it.screenName().endsWith("RefillByTariffEditFragment") && "Talrevia Start" in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Monthly fee", "2 990 ₸", "The balance is topped up by the tariff fee before it is charged.")))
        assertTrue(program.texts().toString(), program.texts().any { it.endsWith("1234") })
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
