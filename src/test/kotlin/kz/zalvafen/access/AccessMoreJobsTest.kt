package kz.zalvafen.access

import kz.evtedor.talrevia.backend.AuthEndpoints
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.MoneyEndpoints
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Part access: the password changed from the settings (ChangePasswordFragment; the server checks
 * the current one), after which the new password signs in; the tech window (TechWindowFragment) that
 * the start opens while the server reports technical works; the identification that a payment's form
 * asks for (IdentificationFaqFragment, then its page in IdentificationWebViewFragment), and the one
 * that its link opens (IdentificationDeeplinkNavigator), whose success shows its result page.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A tall screen, so that the settings' list shows all its rows at once.
@Config(qualifiers = "w360dp-h1200dp")
class AccessMoreJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        // Restores the demo password, which the last test changes; the subscriber must exist, or
        // the !! throws.
        backend.state.subscribers[BackendState.DEMO_MSISDN]!!.password = BackendState.DEMO_PASSWORD
        backend.state.part("maintenance") { AuthEndpoints.Maintenance() }.enabled = false
        identifications().unidentified.clear()
        // The banner list is edited only while holding the MoneyData's monitor, both here and
        // where the second identification test adds to it.
        synchronized(money()) { money().adBanners.remove(IDENTIFICATION_BANNER) }
        backend.state.part("comms") { CommsEndpoints.CommsData() }.campaigns.clear()
    }

    private fun identifications() = backend.state.part("identification") { AuthEndpoints.Identifications() }

    private fun money() = backend.state.part("money") { MoneyEndpoints.MoneyData() }

    @Test
    fun `a payment's form asks an unidentified owner to identify, through the FAQ, the camera allowed and the identification page, whose success lifts it`() {
        // Marks the demo number unidentified, which makes the payment form ask for identification.
        identifications().unidentified += BackendState.DEMO_MSISDN
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Finance") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Payments") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Utilities") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Water supply") })
        // This wait's failure message carries the last 8 requests, to show which call was missing.
        assertTrue("${program.texts()} ${backend.requests.takeLast(8)}", program.settleUntil { "Confirm your identity" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("MfsPaymentFragment"))

        program.clickText("Confirm your identity")
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "Identification for payments" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("IdentificationFaqFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Your ID card", "I agree to the processing of my personal data")))
        // The consent checkbox is ticked before Start the identification is clicked.
        program.clickTag("IdentificationFaqScreenCheckbox")
        program.settle()
        program.clickText("Start the identification")
        program.settle()
        // Asserts that a camera prompt was there to answer, so this also checks that starting the
        // identification asked for the camera.
        assertTrue("no camera prompt on ${program.screenName()}", program.answerPermission(true))

        var webView: android.webkit.WebView? = null
        // Repeats until a WebView is found in the resumed activity's window, and keeps it in
        // webView for the checks below.
        assertTrue(program.screenName(), program.settleUntil { webView = it.webViewIn(it.resumed!!.window.decorView); webView != null })
        assertTrue(program.screenName(), program.screenName().endsWith("IdentificationWebViewFragment"))
        // The page's URL names the water provider, the partner of the Water supply payment chosen
        // above.
        assertEquals("https://id.talrevia.kz/verify?provider=water", shadowOf(webView).lastLoadedUrl)
        // The provider's page identifies the owner and sends the browser to its result.
        identifications().unidentified -= BackendState.DEMO_MSISDN
        // Hands the result URL to the page's WebViewClient as a main-frame redirect, after the
        // number was taken out of unidentified just above.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://id.talrevia.kz/verify/result?data=1"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "Your identity is confirmed" in it.texts() })
        // The result returns to the payment form, which no longer asks for the identity.
        assertTrue(program.screenName(), program.screenName().endsWith("MfsPaymentFragment"))
        assertFalse(program.texts().toString(), "Confirm your identity" in program.texts())
    }

    @Test
    fun `the identification's link, from a Finance banner's button, opens the FAQ and the page, whose success shows the result page`() {
        identifications().unidentified += BackendState.DEMO_MSISDN
        // Inserted at index 0, so the identification banner comes first among the Finance banners.
        synchronized(money()) { money().adBanners.add(0, IDENTIFICATION_BANNER) }
        val program = ProgramDriver().signInToHome()
        // The Finance tab's banners are behind talrevia_mfs_finance_banners_widget_enabled.
        program.switchOnFeature("talrevia_mfs_finance_banners_widget_enabled")
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Finance") })
        // Opens the banner through its image's tag; its Identify now button then follows
        // IDENTIFICATION_BANNER's link.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("OperationScreenAddBannersWidgetBannerImage") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Identify now") })

        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "Identification for payments" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("IdentificationFaqFragment"))
        program.clickTag("IdentificationFaqScreenCheckbox")
        program.settle()
        program.clickText("Start the identification")
        program.settle()
        assertTrue("no camera prompt on ${program.screenName()}", program.answerPermission(true))
        var webView: android.webkit.WebView? = null
        assertTrue(program.screenName(), program.settleUntil { webView = it.webViewIn(it.resumed!!.window.decorView); webView != null })
        // The link's partner-water gives the same water provider page that the payment form did.
        assertEquals("https://id.talrevia.kz/verify?provider=water", shadowOf(webView).lastLoadedUrl)

        identifications().unidentified -= BackendState.DEMO_MSISDN
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://id.talrevia.kz/verify/result?data=1"))
        // Reached through the link, a success shows ResultFragment instead of returning to a
        // payment form.
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "Identification complete" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ResultFragment"))
        // Done closes the identification's screens, back to the one that followed the link.
        program.clickText("Done")
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "Identification complete" !in it.texts() })
        // Neither the result nor any screen whose name contains Identification is left on top.
        assertFalse(program.screenName(), program.screenName().endsWith("ResultFragment") || "Identification" in program.screenName())
    }

    @Test
    fun `the identification's link from the home's campaign opens its FAQ`() {
        identifications().unidentified += BackendState.DEMO_MSISDN
        // Follows the banner's own link from a home campaign whose button is Identify now, with no
        // Finance tab in between.
        val program = ProgramDriver().followCampaignLink(backend.state, "Identify now", IDENTIFICATION_BANNER.url)
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil {
            it.screenName().endsWith("IdentificationFaqFragment") && "Identification for payments" in it.texts()
        })
    }

    /**
     * Builds a main-frame GET WebResourceRequest, flagged as a redirect, with no gesture or
     * headers, for the URL that shouldOverrideUrlLoading is given.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl(): android.net.Uri = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun `the tech window shows the server's works at the start, and Refresh once they are over goes on to sign-in`() {
        // With maintenance on, the start shows the tech window before any sign-in.
        backend.state.part("maintenance") { AuthEndpoints.Maintenance() }.enabled = true
        val program = ProgramDriver().launch()

        // The tech window's title appears once the start has the maintenance answer.
        assertTrue(program.texts().toString(), program.settleUntil { "The app is under maintenance" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("TechWindowFragment"))
        assertTrue(program.texts().toString(), "We are updating our systems until 04:00. Please come back later." in program.texts())

        // Still on: Refresh asks again and the window stays.
        val asked = backend.requests.count { "maintenance" in it }
        program.clickText("Refresh")
        program.settle()
        // The count of maintenance requests rose past the count taken before the click, so Refresh
        // asked the server again.
        assertTrue(backend.requests.toString(), backend.requests.count { "maintenance" in it } > asked)
        assertTrue(program.screenName(), program.screenName().endsWith("TechWindowFragment"))

        // With maintenance off, the next Refresh lets the start go on to AuthFragment.
        backend.state.part("maintenance") { AuthEndpoints.Maintenance() }.enabled = false
        program.clickText("Refresh")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AuthFragment") })
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        // Sign-in by password leads on to the PIN screen.
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("PinCodeFragment") })
    }

    @Test
    fun `the password changed from the settings is refused with a wrong current one, then changed, and the new one signs in`() {
        val program = ProgramDriver().signInToHome()
        // Waits for More among the texts; on failure, the message lists every request made so far.
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.clickText("More")
        program.settle()
        // More, then Settings, leads to the settings list, whose Password row opens the change
        // screen.
        program.clickText("Settings")
        assertTrue(program.texts().toString(), program.settleUntil { "Password" in it.texts() })
        program.clickText("Password")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("ChangePasswordFragment") })
        // The header's title, and its back arrow back to the settings.
        assertTrue(program.texts().toString(), "Change password" in program.texts())
        assertTrue(program.click("leftIconBv"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("SettingsCategoriesFragment") })
        program.clickText("Password")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("ChangePasswordFragment") })

        // A wrong current password, which the server refuses with a 400 further on.
        program.typeInto("actualPasswordEditText", "Wrong999")
        // A new password typed and erased again leaves Save off, the repeat being empty too.
        program.typeInto("newPasswordEditText", NEW_PASSWORD)
        program.typeInto("newPasswordEditText", "")
        program.settle()
        assertFalse(program.findView("saveBv")!!.isEnabled)
        program.typeInto("newPasswordEditText", NEW_PASSWORD)
        // Both new fields now hold NEW_PASSWORD, so Save can be clicked; only the current password
        // is wrong.
        program.typeInto("repeatPasswordEditText", NEW_PASSWORD)
        program.settle()
        program.clickText("Save")
        // The screen shows the refused call's own message (the HTTP status), not the server's text.
        assertTrue("${program.texts()} ${backend.requests}", program.settleUntil { "HTTP 400 Bad Request" in it.texts() })
        assertTrue(backend.requests.toString(), "POST /v1/auth/change-password 400" in backend.requests)
        assertTrue(program.screenName(), program.screenName().endsWith("ChangePasswordFragment"))
        // The refused call left the stored password as it was.
        assertEquals(BackendState.DEMO_PASSWORD, backend.state.subscribers[BackendState.DEMO_MSISDN]!!.password)

        // Only the current password is corrected; the new and repeat fields keep NEW_PASSWORD.
        program.typeInto("actualPasswordEditText", BackendState.DEMO_PASSWORD)
        program.settle()
        program.clickText("Save")
        assertTrue(program.texts().toString(), program.settleUntil { "The password is changed" in it.texts() })
        // A successful change returns to the settings list.
        assertTrue(program.screenName(), program.screenName().endsWith("SettingsCategoriesFragment"))
        assertEquals(NEW_PASSWORD, backend.state.subscribers[BackendState.DEMO_MSISDN]!!.password)

        // Signed out, the old password is refused and the new one signs in.
        program.clickText("Sign out")
        program.settle()
        // Sign out is clicked again after the settle, before AuthFragment is awaited.
        program.clickText("Sign out")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AuthFragment") })
        program.typeInto("phoneNumberEv", BackendState.DEMO_MSISDN)
        program.settle()
        // Switches the sign-in to the password way before the password field is typed into.
        program.click("enterByPassword")
        program.settle()
        program.typeInto("passwordEv", BackendState.DEMO_PASSWORD)
        program.settle()
        program.clickText("Sign in")
        // The old password now gets the wrong number or password message.
        assertTrue(backend.requests.toString(), program.settleUntil { "Wrong number or password" in it.texts() })
        program.typeInto("passwordEv", NEW_PASSWORD)
        program.settle()
        program.clickText("Sign in")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("PinCodeFragment") })
        // The last token request, the one made with the new password, succeeded.
        assertEquals("POST /v1/auth/oauth/token 200", backend.requests.last { "oauth/token" in it })
    }

    /**
     * The banner is built with the identification link that the two link tests follow, one from
     * Finance and one from a home campaign.
     */
    companion object {
        /** A Finance banner whose button follows the identification's link (its partner: the water supply). */
        private val IDENTIFICATION_BANNER = MoneyEndpoints.AdBanner(
            "mfs-talrevia", "identification", "Pay without limits",
            listOf("once" to "Confirm your identity once"), "Identify now",
            "talrevia://app?deep_link_value=showFinance&deep_link_sub1=type-identification,partner-water",
        )

        /**
         * Differs from the demo password, so the sign-in after the change can tell the old
         * password from the new one.
         */
        private const val NEW_PASSWORD = "Newpass77"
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
