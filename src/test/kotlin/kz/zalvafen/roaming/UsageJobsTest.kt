package kz.zalvafen.roaming

import java.time.LocalDate
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.UsageEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/**
 * The usage part from the signed-in home: the detailing of costs (by category, sent by e-mail) and
 * roaming (the main page, choosing a country, the roaming switch), and the transfer of minutes to
 * another number from my tariff's banner, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UsageJobsTest {

    @After
    fun stopApp() = stopKoin()

    /**
     * The signed-in subscriber's number. It is the key into the usage part's per-number maps, such
     * as destinations and roamingOn, and is compared with the gift's sender.
     */
    private val msisdn = BackendState.DEMO_MSISDN

    private fun usage() = backend.state.part("usage") { UsageEndpoints.UsageData() }

    /**
     * tile is the home text to tap; loaded is a text that only the opened screen shows. The method
     * returns once loaded appears, or after two tries.
     */
    private fun openFromHome(tile: String, loaded: String): ProgramDriver {
        // Without this, the Georgia choice made by the roaming test would stay saved for this
        // number, and the roaming screen would not show the Turkey packages the other tests wait
        // for.
        usage().destinations.remove(msisdn) // the destination that an earlier test chose
        val program = ProgramDriver().signInToHome()
        program.settleUntil { tile in it.texts() }
        // A tap while the home still composes its blocks can be lost (seen on a loaded machine): tapped
        // again only while the home is still the screen.
        repeat(2) {
            // A tap happens only while loaded is missing and the home is still the screen, so a
            // first tap that worked makes the second pass do nothing. For example, if the first
            // tap is lost, HomeFragment is still up and the second pass taps again.
            if (loaded !in program.texts() && program.screenName().endsWith("HomeFragment")) program.clickText(tile)
            // Not asserted here; each caller checks the screen it expects.
            program.settleUntil { loaded in it.texts() }
        }
        return program
    }

    @Test
    fun `the detailing shows the week's costs, a category narrows them, and the detailing is sent by e-mail`() {
        val program = openFromHome("Detailing", "Mobile internet")

        assertTrue(program.screenName(), program.screenName().endsWith("DetailingFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Spent 470 ₸", "Call to +7 701 555 12 34", "-150 ₸")))
        // The older call falls before the seven-day period, which is the same period the sent
        // detailing carries below.
        assertFalse("a cost older than the week", "Call to +7 705 333 22 11" in program.texts())

        // The Internet category keeps only the internet row, so the call row leaves the screen.
        program.clickText("Internet")
        assertTrue(program.settleUntil { "Call to +7 701 555 12 34" !in it.texts() })
        assertTrue(program.texts().toString(), "Mobile internet" in program.texts())

        program.clickTag("DetailingScreenSendDetailingIcon")
        program.settleUntil { "Send" in it.texts() }
        assertTrue(program.texts().toString(), "The detailing will be sent to demo@example.com" in program.texts())
        program.clickText("Send")
        assertTrue(program.texts().toString(), program.settleUntil { "The detailing is sent to demo@example.com" in it.texts() })

        val sent = usage().sent.single()
        assertEquals("demo@example.com", sent.email)
        assertEquals("internet", sent.type)
        // The period is sent as ISO dates, from seven days before today to today, compared as one
        // pair.
        assertEquals(LocalDate.now().minusDays(7).toString() to LocalDate.now().toString(), sent.periodStart to sent.periodEnd)
    }

    @Test
    fun `roaming shows the packages and rates of the destination, and a country without packages says so`() {
        // Turkey 3 GB shows that the screen opened on the Turkey destination, which the cleared
        // destination leaves in place.
        val program = openFromHome("Roaming", "Turkey 3 GB")

        assertTrue(program.screenName(), program.screenName().endsWith("RoamingTalreviaScreenFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Packages in Turkey", "Turkey 10 GB", "290 ₸/min", "Roaming is off")))

        // The destination widget opens the country choice.
        program.clickTag("RoamingScreenDestinationCountryLocationWidget_TUR")
        program.settleUntil { "Georgia" in it.texts() }
        program.clickText("Georgia")
        assertTrue(program.texts().toString(), program.settleUntil { "No packages for Georgia" in it.texts() })

        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Standard rates in Georgia", "190 ₸/min")))
        assertFalse(program.texts().toString(), "Turkey 3 GB" in program.texts())
        assertEquals("GEO", usage().destinations[msisdn])
        program.clickText("Understood")
        assertTrue(program.settleUntil { "No packages for Georgia" !in it.texts() })
    }

    @Test
    fun `turning roaming on without the deposit is refused, and roaming stays off`() {
        // The loaded text is the switch's off state, so the test starts with roaming off.
        val program = openFromHome("Roaming", "Roaming is off")

        program.clickSwitch("RoamingScreenToggleWidget")
        program.settleUntil { "Turn on" in it.texts() }
        assertTrue(program.texts().toString(), "Turn roaming on?" in program.texts())
        program.clickText("Turn on")
        // The retry button's text is read from the app's resources, so the check does not depend
        // on its wording.
        val refresh = RuntimeEnvironment.getApplication().getString(kz.evtedor.talrevia.R.string.result_error_default_button)
        assertTrue(program.texts().toString(), program.settleUntil { refresh in it.texts() })

        assertTrue(backend.requests.toString(), "POST /v1/service/plug 400" in backend.requests)
        // != true also passes when the map has no entry for the number.
        assertTrue(usage().roamingOn[msisdn] != true)
        program.clickText(refresh)
        assertTrue(program.texts().toString(), program.settleUntil { "Roaming is off" in it.texts() })
    }

    @Test
    fun `my tariff's banner opens the transfer of resources, which refuses one's own number and gives minutes to another`() {
        backend.state.subscribers[RECIPIENT] = BackendState.Subscriber(RECIPIENT, "secret")
        val program = ProgramDriver().signInToHome()
        // The transfer is behind the feature talrevia_scr_transfer_resource.
        program.switchOnFeature("talrevia_scr_transfer_resource")
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Talrevia Start") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Share minutes and gigabytes") })
        assertTrue(program.texts().toString(), program.settleUntil { "What to give" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ResourceTransferMainFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("15 GB", "200 min", "How many GB, 15 left")))

        program.typeIntoCompose("PhoneNumberTextField", msisdn)
        program.settle()
        program.clickTag("ResourceTransferTypeCard+VOICE")
        assertTrue(program.texts().toString(), program.settleUntil { "How many min, 200 left" in it.texts() })
        program.typeIntoCompose("ResourceValueTextField", "30")
        program.settle()
        program.clickTag("BottomBarButton+TRANSFER_RESOURCE")
        assertTrue(program.texts().toString(), program.settleUntil { "Confirm" in it.texts() })
        // The expected summary keeps its trailing space, because it is matched as a whole text.
        assertTrue(program.texts().toString(), "30 min to +7 707 123 45 67 " in program.texts())
        program.confirmTransfer()
        val refusal = "Resources can be given only to another Talrevia number"
        assertTrue("${program.texts()} ${backend.requests.takeLast(3)}", program.settleUntil { refusal in it.texts() })
        assertTrue(backend.requests.toString(), "POST /v3/service/gift/give 400" in backend.requests)
        assertTrue(program.screenName(), program.screenName().endsWith("ResourceTransferMainFragment"))
        assertTrue(usage().gifts.isEmpty())

        program.typeIntoCompose("PhoneNumberTextField", RECIPIENT)
        program.settle()
        program.clickTag("BottomBarButton+TRANSFER_RESOURCE")
        // Only the number changed; the 30 min typed earlier carries over into the second summary.
        assertTrue(program.texts().toString(), program.settleUntil { "30 min to +7 701 765 43 21 " in it.texts() })
        program.confirmTransfer()
        assertTrue("${program.texts()} ${backend.requests.takeLast(5)}", program.settleUntil { "Transferred" in it.texts() })

        val gift = usage().gifts.single()
        assertEquals(listOf(msisdn, RECIPIENT, "MINS"), listOf(gift.msisdn, gift.recipient, gift.resourceType))
        // amount is a Double compared exactly, with a delta of 0.0.
        assertEquals(30.0, gift.amount, 0.0)
    }

    /**
     * Taps the confirmation sheet's "Confirm" until the sheet goes (a tap while it still opens is lost).
     */
    private fun ProgramDriver.confirmTransfer() {
        for (attempt in 1..3) {
            // Returns at once when the sheet's title is gone, so a tap that already closed it is
            // not repeated. After three tries it returns without failing, and the caller's wait
            // then reports the result.
            if ("Confirm the transfer" !in texts()) return
            clickText("Confirm")
            settleUntil { "Confirm the transfer" !in it.texts() }
        }
    }

    companion object {
        /**
         * A number other than DEMO_MSISDN, added as a subscriber only in the gift test.
         */
        private const val RECIPIENT = "7017654321"

        lateinit var backend: BackendStandIn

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
