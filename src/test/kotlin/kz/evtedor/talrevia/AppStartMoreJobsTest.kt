/*
 * Starts or relaunches the app through ProgramDriver and checks the screens reachable before
 * sign-in, deep links, token refresh, session end and the launcher icon switch. Tests that need a
 * signed-in subscriber call signInToHome(PIN) and then launch again, which stops the app at the
 * PIN screen. The session tests change the backend's sessions at that point, before entering the
 * PIN. The class-wide backend's request log, with entries such as "GET /communication/banners
 * 200", is what proves which calls reached the server. Koin is stopped after each test, but the
 * backend is not reset.
 */
package kz.evtedor.talrevia

import android.webkit.WebView
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.zalvafen.core.domain.repository.UserSessionRepository
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/**
 * More of the start (part app-start), from the program's start through the real App, its Koin
 * modules and the backend stand-in: the sign-in screen's options page, its help and its number and device shops, a link handed to the program
 * at its start, and the session's rules: an expired access token refreshed on the server's 401, a
 * refused refresh sending the subscriber back to the sign-in; the launcher's seasonal icon (its
 * activity-alias) that a feature toggle asks for.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartMoreJobsTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun `the sign-in screen's rows show their icon and title, and a tap on each opens its screen`() {
        val program = ProgramDriver().launch()
        // Each row's view id is paired with the suffix of the screen name that a tap on it must
        // open.
        val rows = listOf(
            "shopView" to "MnpMainFragment",
            "buyDeviceView" to "EshopProductCatalogueFragment",
            "officeAndMapView" to "OptionsFragment",
            "helpView" to "HelpFragment",
            "languageView" to "LanguageFragment",
        )
        for ((row, screen) in rows) {
            val view = program.findView(row) as android.view.ViewGroup
            val parts = (0 until view.childCount).map { view.getChildAt(it) }
            // Each row must be a ViewGroup, or the cast above fails. Its first and last children
            // are images and its second child is a non-blank title.
            assertTrue(row, parts.first() is android.widget.ImageView && parts.last() is android.widget.ImageView)
            assertTrue(row, (parts[1] as android.widget.TextView).text.isNotBlank())

            assertTrue(row, program.click(row))
            assertTrue(row + program.screenName(), program.settleUntil { it.screenName().endsWith(screen) })
            // The language list shows its title and each language's row.
            if (row == "languageView") assertTrue(program.texts().toString(), program.settleUntil { it.texts().containsAll(listOf("Language", "Қазақша", "Русский")) })
            // Back (twice where a sheet shows over the screen, as the numbers' city choice does).
            repeat(2) { if (!program.screenName().endsWith("AuthFragment")) program.pressBack().also { program.settle() } }
            // Every row has to return to the sign-in screen, so the next row starts from the same
            // place.
            assertTrue(row + program.screenName(), program.screenName().endsWith("AuthFragment"))
        }
    }

    @Test
    fun `the sign-in screen's coverage map and offices open in the options page`() {
        val program = ProgramDriver().launch()
        assertTrue(program.click("officeAndMapView"))

        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("OptionsFragment") })
        assertTrue(program.texts().toString(), "Coverage map and offices" in program.texts())
        // The options page's WebView must hold the map page's URL.
        assertEquals("https://operator.example/map/1", (program.findView("webView") as WebView).url)
    }

    @Test
    fun `the sign-in screen's help lists the FAQ's categories before the sign-in`() {
        val program = ProgramDriver().launch()
        assertTrue(program.click("helpView"))

        // The result is kept so that the failure message can show the last eight requests.
        val shown = program.settleUntil { "Tariffs and services" in it.texts() }
        assertTrue(backend.requests.takeLast(8).toString(), shown)
        assertTrue(program.screenName(), program.screenName().endsWith("HelpFragment"))
        assertTrue(program.texts().toString(), "Contact us" in program.texts())
        // The page's title above its search and its categories.
        val texts = program.texts()
        assertTrue(texts.toString(), texts.indexOf("Help") in 0 until texts.indexOf("Search the questions"))
        assertTrue(texts.toString(), texts.indexOf("Search the questions") < texts.indexOf("Tariffs and services"))
    }

    @Test
    fun `the sign-in screen's device shop shows the device catalogue of the chosen city before the sign-in`() {
        val program = ProgramDriver().launch()
        assertTrue(program.click("buyDeviceView"))
        assertTrue(program.screenName() + program.texts(), program.settleUntil { "Choose city" in it.texts() })

        assertTrue(program.clickText("Almaty"))
        program.settle()
        assertTrue(program.clickText("Choose city"))
        // The city is picked first, and the "Choose city" button then confirms it. "Found: 5" is
        // the catalogue's count for that city.
        assertTrue(program.texts().toString(), program.settleUntil { "Found: 5" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("EshopProductCatalogueFragment"))
        assertTrue(program.texts().toString(), "Apple iPhone 15 128 GB" in program.texts())
        // The catalogue's banners were requested successfully even though no one is signed in.
        assertTrue(backend.requests.toString(), "GET /communication/banners 200" in backend.requests)
    }

    @Test
    fun `the sign-in screen's number shop opens the numbers page and its catalogue of new numbers before the sign-in`() {
        val program = ProgramDriver().launch()
        assertTrue(program.click("shopView"))
        assertTrue(program.screenName() + program.texts(), program.settleUntil { "Choose number" in it.texts() })
        assertTrue(program.clickText("Almaty"))
        program.settle()
        assertTrue(program.clickText("Choose number"))
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("MnpMainFragment") && "Move your number to us" in it.texts() })

        // The banner is clicked by its view id; it leads to the catalogue of new numbers.
        assertTrue(program.click("fragment_mnp_main_page_mobile_number_sales_banner"))
        assertTrue(program.screenName() + program.texts(), program.settleUntil {
            it.screenName().endsWith("MobileNumbersCatalogueFragment") && "+7 (708) 777-77-77" in it.texts()
        })
    }

    @Test
    fun `a link that a signed-in subscriber opens starts the program at the PIN, then opens its screen`() {
        // Signing in sets this PIN, so the later launch with the link stops at the PIN screen.
        val program = ProgramDriver().signInToHome(PIN)

        program.launch(PROMO_LINK)
        assertTrue(program.screenName(), program.screenName().endsWith("PinCodeFragment"))
        program.enterPin(PIN)

        // The link's screen opens only after the PIN is entered, so the link is kept across the
        // PIN step.
        assertTrue(backend.requests.toString(), program.settleUntil { "Double gigabytes on weekends" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("StocksMainFragment"))
    }

    @Test
    fun `a link opened before the sign-in opens its screen once the subscriber has signed in`() {
        val program = ProgramDriver().launch(PROMO_LINK)
        // Before sign-in, the link leaves the app on the sign-in screen while it waits.
        assertTrue(program.screenName(), program.screenName().endsWith("AuthFragment"))

        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        program.enterPin(PIN)
        // The link survives the whole password and PIN flow, and its screen is expected right
        // after.
        program.enterPin(PIN)

        assertTrue(backend.requests.toString(), program.settleUntil { "Double gigabytes on weekends" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("StocksMainFragment"))
    }

    @Test
    fun `an access token that the server no longer takes is refreshed and the request made again`() {
        val program = ProgramDriver().signInToHome(PIN)
        program.launch()
        assertTrue(program.screenName(), program.screenName().endsWith("PinCodeFragment"))
        // The server lets the access token expire; the refresh token still holds.
        val session = backend.state.sessions.last { it.msisdn == BackendState.DEMO_MSISDN }
        backend.state.sessions.remove(session)
        // The new session keeps the refresh token, but its access token is no longer the one the
        // app holds. For an access token "abc", the server now holds "expired-abc".
        backend.state.sessions += BackendState.Session(session.msisdn, "expired-${session.accessToken}", session.refreshToken)
        // Only requests made after this point are checked.
        val before = backend.requests.size

        program.enterPin(PIN)

        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        val requests = backend.requests.drop(before)
        // The home's profile is refused, the token refreshed with the refresh token, and the profile read.
        assertTrue(requests.toString(), "GET /v2/profile/status 401" in requests)
        // dropWhile keeps the log from the first successful token request onward. If there is no
        // such request, the list is empty and the next assertion fails.
        val refreshed = requests.dropWhile { it != "POST /v1/auth/oauth/token 200" }
        assertTrue(requests.toString(), "GET /v2/profile/status 200" in refreshed)
        // No session still carries the old refresh token after the refresh.
        assertTrue(backend.state.sessions.none { it.refreshToken == session.refreshToken })
    }

    @Test
    fun `a session that the server ended sends the subscriber back to the sign-in`() {
        val program = ProgramDriver().signInToHome(PIN)
        program.launch()
        assertTrue(program.screenName(), program.screenName().endsWith("PinCodeFragment"))
        // The server ends the session: neither its access token nor its refresh token holds.
        backend.state.sessions.removeIf { it.msisdn == BackendState.DEMO_MSISDN }

        program.enterPin(PIN)

        // The app must land back on the sign-in screen after the server refuses the refresh.
        assertTrue(program.screenName() + backend.requests.takeLast(8), program.settleUntil { it.screenName().endsWith("AuthFragment") })
        assertTrue(backend.requests.toString(), "POST /v1/auth/oauth/token 401" in backend.requests)
        // The local session is cleared as well: Koin's session repository reports the user as not
        // authorized.
        assertFalse(GlobalContext.get().get<UserSessionRepository>().isUserAuthorized())
    }

    @Test
    fun `the winter icon that the feature toggle asks for joins the launcher's icons once the subscriber leaves the app`() {
        val app = RuntimeEnvironment.getApplication()
        // Lists the package's launcher entries, aliases included, by the part of their class name
        // after the last dot.
        val launcherIcons = {
            val main = android.content.Intent(android.content.Intent.ACTION_MAIN)
                .addCategory(android.content.Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            app.packageManager.queryIntentActivities(main, 0).map { it.activityInfo.name.substringAfterLast('.') }
        }
        val program = ProgramDriver().signInToHome(PIN)
        program.switchOnFeature("talrevia_app_icon_winter")
        // A later start reads the toggles afresh.
        program.launch()
        program.enterPin(PIN)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        // While the app is in use, only the main launcher entry is enabled; the winter alias is
        // not yet among them.
        assertEquals(listOf("LauncherActivity"), launcherIcons())

        // The subscriber leaves the app and starts it again. (The host, which starts LauncherActivity by
        // its class, enables it again: the winter alias is seen beside it.)
        program.launch()
        assertTrue(launcherIcons().toString(), "LauncherActivityAliasWinter" in launcherIcons())
        // Only the alias that the toggle names is enabled; the spring alias stays off.
        assertFalse(launcherIcons().toString(), "LauncherActivityAliasSpring" in launcherIcons())
    }

    companion object {
        /**
         * The same PIN is used both to set the code and to enter it at later starts.
         */
        private const val PIN = "1357"
        private const val PROMO_LINK = "talrevia://app?deep_link_value=showPromo"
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
