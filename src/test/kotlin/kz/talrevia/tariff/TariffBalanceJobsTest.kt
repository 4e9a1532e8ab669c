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

/**
 * What the tariffs take from the balance, from the signed-in home against the backend stand-in: the
 * daily pack, opened from my tariff's conditions, connects after its confirmation and pays its first
 * day, and a tariff change that the balance can't pay for is refused. The refusal runs last: a
 * program signed in after it in the same process showed the home without its tariff card.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TariffBalanceJobsTest {

    @Before
    fun resetAccount() {
        tariffs().dailyPackSubscribers.clear()
        account().tariffId = "101"
        account().balance = BigDecimal("5000")
    }

    @After
    fun stopApp() = stopKoin()

    private fun tariffs() = backend.state.part("tariffs") { TariffEndpoints.TariffData() }

    private fun account() = backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN)

    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}", settleUntil { it.clickText(text) })
        settle()
    }

    private fun ProgramDriver.waitFor(text: String) = assertTrue(
        "no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}",
        settleUntil { it.texts().any { t -> text in t } },
    )

    /**
     * From the home's tariff card through my tariff to the conditions of another tariff, with the
     * confirmation of its change open.
     */
    private fun ProgramDriver.openChangeConfirmation(): ProgramDriver {
        tap("Talrevia Start")
        tap("Change tariff")
        tap("More")
        tap("Switch to this tariff")
        waitFor("Switch to Talrevia Max?")
        return this
    }

    @Test
    fun `2 a change that the balance can't pay for is refused with the error shown, and the subscriber keeps the tariff`() {
        account().balance = BigDecimal("100")
        val program = ProgramDriver().signInToHome().openChangeConfirmation()
        program.tap("Switch")

        program.waitFor("Something went wrong")
        assertTrue(backend.requests.toString(), "POST /v2/talrevia/tariff/change 400" in backend.requests)
        assertEquals("101", account().tariffId)
        assertEquals(BigDecimal("100"), account().balance)
    }

    @Test
    fun `1 the daily pack opens from my tariff's conditions and connects after its confirmation, paid from the balance`() {
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.tap("Talrevia Start")
        program.tap("Daily pack")
        program.waitFor("Not connected")
        assertTrue(program.screenName(), program.screenName().endsWith("MainFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("1 GB", "150 ₸ a day")))

        program.tap("Connect")
        program.waitFor("Connect the daily pack?")
        program.tap("Yes, connect")
        program.waitFor("Daily pack connected")

        assertTrue(BackendState.DEMO_MSISDN in tariffs().dailyPackSubscribers)
        assertEquals(BigDecimal("4850"), account().balance)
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
