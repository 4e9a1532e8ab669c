package kz.zalvafen.service

import android.content.Intent
import androidx.fragment.app.DialogFragment
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * The content part's screens, against the stand-in: the support contacts of the numbers page (number
 * porting's numbers, a number's tap handed to the phone) and the PDF viewer of the device cart's
 * terms of use (a bottom sheet over the cart, closed by its back arrow).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ServicesContentJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        backend.state.part("comms") { CommsEndpoints.CommsData() }.campaigns.clear()
    }

    /** From the campaign's link to the numbers page, its city chosen. */
    private fun openNumbersPage(): ProgramDriver {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showMNP")
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { CITY_BUTTON in it.texts() })
        // Up to three rounds of choosing a city and tapping the city button. Each round runs only
        // while the button still shows, so a lost tap is retried and a finished choice is not
        // repeated.
        repeat(3) {
            if (CITY_BUTTON in program.texts()) {
                program.clickText("Almaty")
                program.settle()
                program.clickText(CITY_BUTTON)
                program.settle()
            }
        }
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil {
            it.screenName().endsWith("MnpMainFragment") && "Move your number to us" in it.texts()
        })
        return program
    }

    @Test
    fun `the numbers page's call button shows number porting's support numbers, and a number's tap hands it to the phone`() {
        val program = openNumbersPage()
        // click goes by view id; its result is asserted so that a missing button fails here.
        assertTrue(program.click("fragment_mnp_main_page_call_button"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "7755" in it.texts() })
        assertEquals("SupportContactsDialog", program.shownDialog())
        assertTrue(backend.requests.toString(), "GET /eshop/contents/api/v1/support-contacts 200" in backend.requests)
        // The contact's label and opening hours are one text, joined by a newline.
        assertTrue(program.texts().toString(), "Moving your number\nDaily 09:00-18:00" in program.texts())
        // Only number porting's numbers (not the shop's).
        assertFalse(program.texts().toString(), "7700" in program.texts())

        // The number's link goes to the phone (through the app chooser).
        assertTrue(program.clickText("7755"))
        // externalIntents gathers intents that left the app. The wait ends at the first one, and
        // single() then fails if more than one went out.
        assertTrue(program.settleUntil { it.externalIntents.isNotEmpty() })
        val chooser = program.externalIntents.single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real intent in EXTRA_INTENT, whose data is the tel: URI of the
        // tapped number.
        assertEquals("tel:7755", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString)
    }

    @Test
    fun `the cart's terms of use open in the PDF viewer, whose back arrow returns to the cart`() {
        val program = ProgramDriver().signInToHome()
        program.settle()
        assertTrue(program.click("navigationEshop"))
        assertTrue(program.texts().toString(), program.settleUntil { "Choose city" in it.texts() })
        // The same retry as on the numbers page, except each round also waits for the phone model
        // to show.
        repeat(3) {
            if ("Choose city" in program.texts()) {
                program.clickText("Almaty")
                program.settle()
                program.clickText("Choose city")
            }
            program.settleUntil { "Apple iPhone 15 128 GB" in it.texts() }
        }
        assertTrue(program.clickText("Apple iPhone 15 128 GB"))
        assertTrue(program.texts().toString(), program.settleUntil { "Full price" in it.texts() })
        assertTrue(program.clickText("Buy"))
        assertTrue(program.texts().toString(), program.settleUntil { "Bank card online" in it.texts() })
        assertTrue(program.clickText("Bank card online"))
        program.settle()
        assertTrue(program.clickText("Continue"))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("DeviceCartFragment") && "Total to pay" in it.texts()
        })
        assertTrue(program.clickTag("DeviceCartScreenTermsOfUse"))
        // The terms open as a dialog over the cart, not as a screen, so they are checked through
        // shownDialog.
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.shownDialog() == "PdfViewerFragment" })
        assertTrue(program.clickTag("ToolbarWidgetNavigationIcon"))
        // null means no dialog is still showing, so the arrow closed the viewer, and the cart is
        // checked as the screen below.
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.shownDialog() == null })
        assertTrue(program.screenName(), program.screenName().endsWith("DeviceCartFragment"))
        assertTrue(program.texts().toString(), "Total to pay" in program.texts())
    }

    /** The dialog or bottom sheet that the resumed activity's fragments show. */
    private fun ProgramDriver.shownDialog(): String? {
        // Takes the first fragment that is a DialogFragment whose dialog exists and is showing.
        // Other fragments, and dialogs not showing, fail the == true check; for example, with only
        // DeviceCartFragment left the result is null.
        return fragments()
            .firstOrNull { (it as? DialogFragment)?.dialog?.isShowing == true }?.javaClass?.simpleName
    }

    companion object {
        /**
         * The numbers page's city button text, which differs from the shop's "Choose city".
         */
        private const val CITY_BUTTON = "Choose number"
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
