package kz.zalvafen.roaming

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.HomeEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.TariffEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * The transfers sheet (kz.zalvafen.transfers) from the Finance tab's All transfers, whose choice opens
 * the transfer to a phone, and the transfer of resources from a tariff built in the constructor,
 * against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TransfersJobsTest {

    @After
    fun stopApp() = stopKoin()

    /**
     * From the signed-in home: Finance, All transfers: the sheet open.
     */
    private fun openTransfersSheet(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.clickText("Finance")
        // This wait is not asserted, so a miss only shows up at the next assertion. The extra
        // settle lets the tab finish before the tap.
        program.settleUntil { it.texts().contains("All transfers") }
        program.settle()
        program.clickText("All transfers")
        // Each assertion's message is what was on screen, so a failure reports the texts that were
        // shown instead.
        assertTrue(program.texts().toString(), program.settleUntil { "To a phone number" in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Transfers", "Of any operator in Kazakhstan", "Cancel")))
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /mfs/contents/v1/main/options") })
        return program
    }

    @Test
    fun `the Finance tab's transfers sheet opens the transfer to a phone that its choice names`() {
        val program = openTransfersSheet()

        program.clickText("To a phone number")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("PhoneTransferFragment") && "Recipient's number" in it.texts() })
        assertFalse(program.texts().toString(), "Of any operator in Kazakhstan" in program.texts())
    }

    @Test
    fun `a tariff built in the constructor gives its own gigabytes and minutes to transfer`() {
        // The subscriber's tariff: built in the constructor with 30 GB and 300 min.
        val account = backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN)
        // The account is changed before sign-in so that the app loads the constructed tariff from
        // the start. gb30 and min300 are the parts that give the 30 GB and 300 min checked below.
        account.constructed = TariffEndpoints.construct(listOf("gb30", "min300"))
        account.tariffId = TariffEndpoints.CONSTRUCTOR_ID
        val program = ProgramDriver().signInToHome()
        // The transfer is behind the feature talrevia_scr_transfer_resource.
        program.switchOnFeature("talrevia_scr_transfer_resource")
        // clickText returns whether it tapped, so this wait ends only once the tariff's title has
        // shown and been tapped.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText(TariffEndpoints.CONSTRUCTOR_TITLE) })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Share minutes and gigabytes") })
        assertTrue(program.texts().toString(), program.settleUntil { "How many GB, 30 left" in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("30 GB", "300 min")))

        // The VOICE card switches the amount from gigabytes to minutes. Its hint then names the
        // tariff's 300 minutes.
        program.clickTag("ResourceTransferTypeCard+VOICE")
        assertTrue(program.texts().toString(), program.settleUntil { "How many min, 300 left" in it.texts() })
    }

    companion object {
        /**
         * Set in startBackend before any test runs, and read by every test and by
         * openTransfersSheet.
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
