/*
 * Starts the app from a campaign's deep link instead of a sign-in and waits for the report screen.
 * It then inspects the WebView that screen holds: the URL it loaded, the cookies set for that URL,
 * and what its WebViewClient does with a link. The class shares one backend, clears its campaigns
 * before each test and stops Koin after each.
 */
package kz.zalvafen.communication

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.CommsEndpoints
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Part comms from the signed-in home, through the real App, its Koin modules and the backend
 * stand-in: the new-year report that a campaign's deep link opens, the site's page with the app's
 * cookies, whose links open in the phone's browser.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommsReportJobsTest {

    @Before
    fun freshData() {
        data.campaigns.clear()
    }

    @After
    fun stopApp() = stopKoin()

    private val data get() = backend.state.part("comms") { CommsEndpoints.CommsData() }

    @Test
    fun `a campaign's deep link opens the new-year report at the site's page, and its links leave for the phone's browser`() {
        // The deep link's deep_link_value names the report screen; followCampaignLink receives the
        // backend state, the link's label and the link itself.
        val program = ProgramDriver().followCampaignLink(backend.state, "See your report", "talrevia://app?deep_link_value=showNewYearSummary")
        assertTrue("${program.screenName()} ${backend.requests.takeLast(10)}", program.settleUntil { it.screenName().endsWith("NewYearReportFragment") })

        // A function, so each call searches the currently resumed activity's views; it yields null
        // until a WebView exists and has loaded a URL.
        val page = { p: ProgramDriver -> p.webViewIn(p.resumed!!.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue(program.screenName(), program.settleUntil { page(it) != null })
        assertEquals(REPORT_URL, page(program))
        // orEmpty turns a missing cookie string into "", so the check below fails with a readable
        // message instead of a null error.
        val cookies = CookieManager.getInstance().getCookie(REPORT_URL).orEmpty()
        // Each entry must appear as a substring. "i18next_lang=" only requires the cookie's name,
        // whatever its value.
        assertTrue(cookies, listOf("clientType=MOBILE", "mode=Galritro", "version=1.82.0", "i18next_lang=").all { it in cookies })

        // A link on the page (the report's share page) leaves the report for the phone's browser.
        val webView = program.webViewIn(program.resumed!!.window.decorView)!!
        // shouldOverrideUrlLoading returning true means the WebView does not load the link itself.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("$REPORT_URL/share?year=2026")))
        assertTrue(program.settleUntil { it.externalIntents.isNotEmpty() })
        // single also requires that exactly one intent left the app.
        assertEquals(Intent.ACTION_VIEW, program.externalIntents.single().action)
        assertEquals("$REPORT_URL/share?year=2026", program.externalIntents.single().dataString)
        assertTrue(program.screenName(), program.screenName().endsWith("NewYearReportFragment"))
    }

    /**
     * A minimal main-frame GET request with a user gesture, no redirect and no headers, built to
     * call the client's shouldOverrideUrlLoading directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    companion object {
        private const val REPORT_URL = "https://talrevia.kz/me/new-year-report"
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
