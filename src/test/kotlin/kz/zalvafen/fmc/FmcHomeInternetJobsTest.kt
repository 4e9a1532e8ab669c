/*
 * Opens the contact phone page through a campaign deep link and checks three flows. A number is
 * added with its SMS code after a wrong code is refused. A number already set is changed through a
 * PUT. A failing details request shows the error screen, whose Refresh reloads the page. The three
 * tests share one backend started for the class. Its fmc data holds contact phones keyed by
 * msisdn, plus a flag that makes the details request fail. The tests change that data directly,
 * and the @After method and a finally block restore it. Checks read both the screen and the
 * backend's recorded request lines of the form method, path, status.
 */
package kz.zalvafen.fmc

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.FmcEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/**
 * The contact phone (part fmc), from the program's start against the backend stand-in: a
 * campaign's link opens its page, a number is added with its SMS code, and the page shows it; a
 * page that fails to load shows the error screen, whose Refresh reads it again.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FmcHomeInternetJobsTest {

    /**
     * The requests are cleared so the counts asserted in the next test start from zero. The
     * failure flag is reset in case a test stopped before resetting it itself.
     */
    @After
    fun stopApp() {
        backend.requests.clear()
        stopKoin()
        FmcEndpoints.data(backend.state).contactPhoneDetailsFails = false
    }

    /**
     * This is null while no contact number is stored for the demo msisdn.
     */
    private fun contactPhone() = FmcEndpoints.data(backend.state).contactPhones[BackendState.DEMO_MSISDN]

    /**
     * The text only has to be part of some screen text. On failure, the message names the screen,
     * its texts and the last four requests.
     */
    private fun ProgramDriver.waitFor(text: String) =
        assertTrue("no \"$text\" on ${screenName()}: ${texts()} after ${backend.requests.takeLast(4)}", settleUntil { it.texts().any { t -> text in t } })

    @Test
    fun `a contact number is added with its SMS code, a wrong code is refused, and the page then shows it`() {
        val program = ProgramDriver().followCampaignLink(backend.state, "Add a contact number", CONTACT_PHONE_LINK)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("ContactPhoneFragment") })
        program.waitFor("A number to reach you when yours is out of reach")
        // Opening the page reads its details once.
        assertTrue(backend.requests.toString(), "GET /v2/profile/contact-phone/details 200" in backend.requests)

        assertTrue(program.typeIntoCompose("ContactPhoneScreenTextField", NEW_CONTACT))
        assertTrue(program.texts().toString(), program.clickTag("ContactPhoneScreenButton_ADDPHONE"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().contains("Otp") })
        assertTrue(backend.requests.toString(), "POST /v2/profile/contact-phone/send-otp/$NEW_CONTACT 200" in backend.requests)

        // A wrong code is refused: the code screen stays, no number is saved.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", "0000") })
        // The wrong code is refused with a 400 on the POST that would save the number.
        assertTrue(backend.requests.toString(), program.settleUntil { "POST /v2/profile/contact-phone 400" in backend.requests })
        program.settle()
        assertTrue(program.screenName(), program.screenName().contains("Otp"))
        assertNull(contactPhone())

        // The field takes a code again once the refusal is shown: the right code saves the number,
        // and the page, read again, shows it with the button that changes it.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", BackendState.SMS_CODE) })
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("ContactPhoneFragment") && "Change the number" in it.texts() })
        program.waitFor("+7 701 555 00 33")
        assertEquals(NEW_CONTACT, contactPhone())
        // There are two reads: one on first opening, and one when the page is shown again after
        // the number is saved.
        assertEquals(2, backend.requests.count { it == "GET /v2/profile/contact-phone/details 200" })
        // One code was sent, the page's: the code screen sends none of its own.
        assertEquals(backend.requests.toString(), 1, backend.requests.count { it.startsWith("POST /v2/profile/contact-phone/send-otp/") })
    }

    @Test
    fun `a contact number set is changed with its SMS code through the change request`() {
        // The number is stored before the program starts, so the page opens in its change state.
        // The finally block removes it even if an assertion fails.
        FmcEndpoints.data(backend.state).contactPhones[BackendState.DEMO_MSISDN] = NEW_CONTACT
        try {
            val program = ProgramDriver().followCampaignLink(backend.state, "Change the contact number", CONTACT_PHONE_LINK)
            program.waitFor("Change the number")
            assertTrue(program.clickText("Change the number"))
            assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("ContactPhoneScreenTextField", OTHER_CONTACT) })
            program.settle()
            // The SAVEPHONE tag marks the change flow's button, where adding uses ADDPHONE.
            assertTrue(program.texts().toString(), program.clickTag("ContactPhoneScreenButton_SAVEPHONE"))
            assertTrue(program.screenName(), program.settleUntil { it.screenName().contains("Otp") })

            assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", BackendState.SMS_CODE) })
            assertTrue(backend.requests.toString(), program.settleUntil { "PUT /v2/profile/contact-phone 200" in backend.requests })
            assertEquals(OTHER_CONTACT, contactPhone())
            // A change goes only through the PUT, never through the add POST.
            assertTrue(backend.requests.toString(), "POST /v2/profile/contact-phone 200" !in backend.requests)
        } finally {
            FmcEndpoints.data(backend.state).contactPhones.remove(BackendState.DEMO_MSISDN)
        }
    }

    @Test
    fun `a contact number page that fails to load shows the error, and Refresh once it answers shows the page`() {
        // With this flag set, the details request answers 500.
        FmcEndpoints.data(backend.state).contactPhoneDetailsFails = true
        val program = ProgramDriver().followCampaignLink(backend.state, "Add a contact number", CONTACT_PHONE_LINK)
        // The Refresh label is read from the program's own string resource rather than written out
        // here.
        val refresh = RuntimeEnvironment.getApplication().getString(kz.evtedor.talrevia.R.string.result_error_default_button)
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("ContactPhoneFragment") && refresh in it.texts() })
        assertTrue(backend.requests.toString(), "GET /v2/profile/contact-phone/details 500" in backend.requests)

        // The flag is cleared before the tap, so the reload after Refresh succeeds.
        FmcEndpoints.data(backend.state).contactPhoneDetailsFails = false
        program.clickText(refresh)
        program.waitFor("A number to reach you when yours is out of reach")
    }

    companion object {
        lateinit var backend: BackendStandIn

        /** The contact phone's link (ContactPhoneDeeplinkNavigator). */
        private const val CONTACT_PHONE_LINK = "talrevia://app?deep_link_value=showContactNumber"

        private const val NEW_CONTACT = "7015550033"

        /** The number that the contact number set is changed to. */
        private const val OTHER_CONTACT = "7015550044"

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
