package kz.zalvafen.mfs.finance

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone.SelectPhoneFragment
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.FinanceEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.SettingsEndpoints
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
 * The older refill screens from the signed-in home: the refill choice's auto payment opens the route
 * resolver, which for a number without auto top-ups shows their FAQ, whose button opens the new
 * refill's pages; an auto top-up set up there by balance or by the tariff's fee from a saved card
 * joins the stand-in's auto top-ups; with a linked number, the tariff page's phone opens the phone
 * choice.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FinanceRefillJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        finance().autoRefills(msisdn).clear()
        settings().linked.remove(msisdn)
    }

    private val msisdn = BackendState.DEMO_MSISDN

    private fun finance() = backend.state.part("finance") { FinanceEndpoints.FinanceData() }

    private fun settings() = backend.state.part("settings") { SettingsEndpoints.SettingsData() }

    /**
     * From the signed-in home: the balance block's top-up, the refill choice's auto payment, the FAQ
     * (no auto top-up yet) and its button, up to the new refill's pages on the [tab] page, once it shows [shown].
     */
    private fun openNewRefill(tab: String, shown: String): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("balanceCardIcon") })
        assertTrue(program.texts().toString(), program.settleUntil { "Top up by card" in it.texts() })
        program.settle()
        assertTrue(program.clickTag("ChooseRefillScreenAutoPayBox"))
        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(4), program.settleUntil { it.screenName().endsWith("RefillFaqFragment") && "Set up auto top-up" in it.texts() })
        program.clickText("Set up auto top-up")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("RefillContainerFragment") && tab in it.texts() })
        program.clickText(tab)
        assertTrue(program.texts().toString(), program.settleUntil { shown in it.texts() })
        program.settle()
        return program
    }

    /**
     * Picks the stand-in's saved card on the pick-card sheet that the page's card field [tag] opens.
     */
    private fun pickSavedCard(program: ProgramDriver, tag: String) {
        assertTrue(clickInside(program, tag))
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().any { text -> text.endsWith("1234") } })
        program.clickText(program.texts().first { it.endsWith("1234") })
        program.settle()
    }

    /**
     * Taps the first button inside the shown compose node tagged [tag]: the arrow of a select field whose tag is on its
     * container.
     */
    private fun clickInside(program: ProgramDriver, tag: String): Boolean {
        val node = program.composeNode { it.config.getOrNull(SemanticsProperties.TestTag) == tag }?.second ?: return false
        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Role) == Role.Button } ?: node.children.firstNotNullOfOrNull(::clickable)
        return clickable(node)?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    @Test
    fun `without an auto top-up the FAQ leads to the new refill, whose auto top-up by balance from a saved card is set up at the stand-in and then listed`() {
        val program = openNewRefill("By balance", "When balance is below")
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("RefillByBalanceScreenInputThreshold", "500") })
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("RefillByBalanceScreenInputAmount", "2000") })
        program.settle()
        pickSavedCard(program, "RefillByBalanceScreenSelectCard")
        assertTrue(program.clickTag("RefillByBalanceScreenButton"))

        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(4), program.settleUntil { "Auto top-up is set up" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("MfsResultFragment"))
        val refill = finance().autoRefills(msisdn).single()
        assertEquals(listOf("BY_THRESHOLD", msisdn, "card-1", "2000", "500"), listOf(refill.type, refill.msisdn, refill.cardId, "${refill.amount}", "${refill.threshold}"))

        // The result's button goes back through the resolver, which now opens the page that lists it.
        assertTrue(program.clickText("My auto top-ups"))
        assertTrue(
            program.screenName() + program.texts(),
            program.settleUntil { it.screenName().endsWith("RefillMainFragment") && "When the balance is below 500 ₸" in it.texts() },
        )
    }

    @Test
    fun `the new refill's auto top-up by tariff pays the number's tariff fee from a saved card, set up at the stand-in`() {
        val program = openNewRefill("By tariff", "Talrevia Start")
        pickSavedCard(program, "RefillByTariffScreenSelectCard")
        assertTrue(program.clickTag("RefillByTariffScreenButton"))

        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(4), program.settleUntil { "Auto top-up is set up" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("MfsResultFragment"))
        val refill = finance().autoRefills(msisdn).single()
        assertEquals(listOf("BY_FEE", msisdn, "card-1", "2990"), listOf(refill.type, refill.msisdn, refill.cardId, "${refill.amount}"))
    }

    @Test
    fun `with a linked number the tariff page's phone opens the phone choice, whose other number the page then shows with its tariff`() {
        settings().linked[msisdn] = mutableListOf(SettingsEndpoints.LinkedNumber(501, LINKED, "Mom"))
        val program = openNewRefill("By tariff", "Talrevia Start")
        assertTrue(clickInside(program, "RefillByTariffScreenPhone"))
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.fragments().any { f -> f is SelectPhoneFragment } && "Mom" in it.texts() })
        assertTrue(program.texts().toString(), "My number" in program.texts())

        assertTrue(program.clickText("Mom"))
        assertTrue(program.texts().toString(), program.settleUntil { "[field ] +7 (707) 555-44-33" in it.texts() && "Mom" !in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("RefillContainerFragment"))
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.any { it.startsWith("GET /mfs-transfers/subscribers/$LINKED/tariff") } })
        assertTrue(program.clickNavigation("new_refill_container_toolbar"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("RefillFaqFragment") })
    }

    companion object {
        private const val LINKED = "7075554433"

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
