package kz.zalvafen.service

import android.content.Intent
import android.webkit.CookieManager
import kz.evtedor.talrevia.backend.BackendStandIn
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * More of the services' jobs from the signed-in home, against the stand-in: the support contacts
 * (the Shop tab's call icon opens the shop's support numbers with their description and working
 * hours, and a number's tap hands its link to the phone), a melody's menu in the ringtones (all the
 * melodies of its artist), and the home's More sheet (its Offices open the operator's page).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ServicesMoreJobsTest {

    @After
    fun stopApp() = stopKoin()

    /**
     * The shop asks for a city first: Almaty is picked, then "Choose city" is tapped, and the
     * catalog counts as loaded once a text starting "Found: " appears.
     */
    @Test
    fun `the shop's call icon shows the shop's support numbers, and a number's tap hands it to the phone`() {
        val program = ProgramDriver().signInToHome()
        program.settle()
        assertTrue(program.click("navigationEshop"))
        assertTrue(program.screenName() + program.texts(), program.settleUntil { "Choose city" in it.texts() })
        assertTrue(program.clickText("Almaty"))
        program.settle()
        assertTrue(program.clickText("Choose city"))
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().any { t -> t.startsWith("Found: ") } })

        assertTrue(program.clickTag("EshopProductCatalogueTopBarSupportContactsIcon"))
        // The wait's result is kept in a value so that the failure message below is built after
        // the wait, from the screen as it ended.
        val found = program.settleUntil { "7700" in it.texts() }
        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(5), found)
        assertTrue(backend.requests.toString(), "GET /eshop/contents/api/v1/support-contacts 200" in backend.requests)
        // The description and the working hours arrive as one text, joined by a line break.
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("+7 727 350 77 00", "Shop orders and delivery\nDaily 09:00-21:00")))
        // Only the shop's numbers (not number porting's).
        assertFalse(program.texts().toString(), "7755" in program.texts())

        // The number's link goes to the phone (through the app chooser).
        assertTrue(program.clickText("7700"))
        assertTrue(program.settleUntil { it.externalIntents.isNotEmpty() })
        // single() also fails the test if more than one intent went out.
        val chooser = program.externalIntents.single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The tel: intent travels inside the chooser as its EXTRA_INTENT.
        assertEquals("tel:7700", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString)
    }

    @Test
    fun `a melody's menu opens all the melodies of its artist`() {
        val program = ProgramDriver().signInToHome()
        program.settle()
        program.clickText("Services")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { "Entertainment" in it.texts() })
        program.tapAndWait("Entertainment", "Melody instead of beeps")
        program.tapAndWait("Melody instead of beeps", "Choose a melody")
        program.tapAndWait("Choose a melody", "New melodies")
        assertTrue(program.texts().toString(), program.settleUntil { "Wind of the Steppe" in it.texts() })
        // Steppe Thunder is not among the new melodies, so finding it later shows that the
        // artist's page has loaded.
        assertFalse(program.texts().toString(), "Steppe Thunder" in program.texts())

        // The first new melody's menu (Wind of the Steppe, by Nomad Strings).
        assertTrue(program.clickTag("RingtoneListItemMenuIcon"))
        assertTrue(program.texts().toString(), program.settleUntil { "All melodies of the artist" in it.texts() })
        program.tapAndWait("All melodies of the artist", "Steppe Thunder")
        assertTrue(program.screenName(), program.screenName().endsWith("RingtoneArtistFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Wind of the Steppe", "Dombra Morning")))
        assertFalse(program.texts().toString(), "Sunrise" in program.texts())
        // 503 is the artist's id in the request that the artist's page sent.
        assertTrue(backend.requests.toString(), "GET /ringtone/v1/artists/503/ringtones 200" in backend.requests)
    }

    @Test
    fun `the More sheet's Offices opens the operator's page of its offices, signed in as the subscriber`() {
        val program = ProgramDriver().signInToHome()
        // Waits for the home's More entry, giving the request log as the failure message.
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.tapAndWait("More", "Offices")
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Coverage map", "News", "Settings")))

        assertTrue(program.clickText("Offices"))
        // Set inside settleUntil's check, which runs again until a WebView has loaded an address,
        // and read after the wait.
        var url: String? = null
        assertTrue(program.screenName() + program.texts(), program.settleUntil {
            // Looks for a WebView under the resumed activity's window, where resumed!! fails the
            // test if no activity is resumed; Robolectric's shadow keeps the last address that was
            // loaded into it.
            url = it.webViewIn(it.resumed!!.window.decorView)?.let { view -> shadowOf(view).lastLoadedUrl }
            url != null
        })
        assertTrue(program.screenName(), program.screenName().endsWith("BrowserFragment"))
        assertTrue(program.texts().toString(), "Offices" in program.texts())
        val site = System.getProperty(BackendStandIn.BASE_URL_PROPERTY).trimEnd('/')
        assertEquals("$site/new/webview/salons", url)
        // The page reads the session from the site's cookies.
        val cookies = CookieManager.getInstance().getCookie(site).orEmpty()
        assertTrue(cookies, "activeMsisdn=" in cookies && "clientType=MOBILE" in cookies)
    }

    /**
     * Asserts that the tap found its text, then waits for the expected text, reporting the
     * screen's texts on failure.
     */
    private fun ProgramDriver.tapAndWait(text: String, expected: String) {
        assertTrue("\"$text\" on ${texts()}", clickText(text))
        assertTrue("\"$expected\" after \"$text\": ${screenName()} ${texts()}", settleUntil { expected in it.texts() })
    }

    companion object {
        /**
         * Shared by the three tests and started once, before any of them runs.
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
