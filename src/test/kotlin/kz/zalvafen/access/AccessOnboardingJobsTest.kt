package kz.zalvafen.access

import kz.evtedor.talrevia.backend.AuthEndpoints
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.FmcEndpoints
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
 * Part access: the sign-in through the home router's Wi-Fi, from the signed-out side (the sign-in
 * screen sends a router's number to AuthWifiPasswordPageFragment, whose Wi-Fi key signs the router in);
 * the onboarding that a page offers (the detailing's sheet), closed at the server.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccessOnboardingJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        onboardings().offered.clear()
    }

    private fun onboardings() = backend.state.part("onboarding") { AuthEndpoints.Onboardings() }

    private fun ProgramDriver.openDetailing() {
        settleUntil { "Detailing" in it.texts() }
        // A tap while the home still composes its blocks can be lost: tapped again only while the home is the screen.
        repeat(2) {
            if (!screenName().endsWith("DetailingFragment")) clickText("Detailing")
            settleUntil { "Mobile internet" in it.texts() }
        }
        assertTrue(screenName(), screenName().endsWith("DetailingFragment"))
    }

    private fun ProgramDriver.waitFor(text: String) =
        assertTrue("no \"$text\" on ${screenName()}: ${texts()} after ${backend.requests.takeLast(4)}", settleUntil { it.texts().any { t -> text in t } })

    @Test
    fun `a router's number signs in with its Wi-Fi key, a wrong key refused, and goes on to a PIN and the home`() {
        val program = ProgramDriver().launch()
        program.typeInto("phoneNumberEv", FmcEndpoints.ROUTER_MSISDN)
        program.settle()
        program.click("continueBv")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AuthWifiPasswordPageFragment") })
        program.waitFor("Sign in with router")

        // A wrong key is refused with the server's message; the key page stays.
        assertTrue(program.typeInto("wifi_auth_password_page_code", "87654321"))
        program.settle()
        assertTrue(program.click("wifi_auth_password_page_action_button"))
        program.waitFor("Wrong router number or Wi-Fi key")
        assertTrue(backend.requests.toString(), "POST /v1/auth/oauth/token 400" in backend.requests)
        assertTrue(program.screenName(), program.screenName().endsWith("AuthWifiPasswordPageFragment"))

        // The key on the router's label signs it in: a new PIN, then the home of the router's number.
        assertTrue(program.typeInto("wifi_auth_password_page_code", FmcEndpoints.ROUTER_WIFI_KEY))
        program.settle()
        assertTrue(program.click("wifi_auth_password_page_action_button"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("PinCodeFragment") })
        assertTrue(backend.requests.toString(), "POST /v1/auth/oauth/token 200" in backend.requests)
        program.enterPin(PIN)
        program.enterPin(PIN)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        assertTrue(program.screenName(), program.screenName().startsWith("AuthorizedActivity"))
    }

    @Test
    fun `the detailing's onboarding is offered on its first open, Skip closes it at the server, and it is not offered again`() {
        onboardings().offered += "detailing"
        val program = ProgramDriver().signInToHome()
        program.openDetailing()
        program.waitFor(SHEET_TITLE)
        assertTrue(backend.requests.toString(), "GET /v1/tele2/onboarding/list 200" in backend.requests)
        assertTrue(program.texts().toString(), "See what you spend on, by category and by day" in program.texts())

        assertTrue(program.clickText("Skip"))
        assertTrue(backend.requests.toString(), program.settleUntil { "POST /v1/tele2/onboarding/close 200" in backend.requests })
        assertEquals(setOf("detailing"), onboardings().closed[BackendState.DEMO_MSISDN])
        assertTrue(program.texts().toString(), program.settleUntil { SHEET_TITLE !in it.texts() })

        // Opened again, the page asks once more and the server offers it no more.
        program.pressBack()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        val asked = backend.requests.count { "onboarding/list" in it }
        program.openDetailing()
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.count { "onboarding/list" in it } > asked })
        program.settle()
        assertFalse(program.texts().toString(), SHEET_TITLE in program.texts())
    }

    @Test
    fun `signing out from the home's account panel asks first, clears the session, and a later start asks to sign in, not for the PIN`() {
        val program = ProgramDriver().signInToHome(PIN)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("AccountManagementPanelHeaderSelectedAccountItemText") })
        program.settle()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Sign out") })
        program.waitFor("Sign out of your account?")
        assertTrue(program.texts().toString(), "You will need to sign in again to use the app" in program.texts())

        // The sheet's Sign out: the session ends and the sign-in screen opens.
        program.clickText("Sign out")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AuthFragment") })
        assertTrue(program.screenName(), program.screenName().startsWith("UnauthorizedActivity"))

        // The tokens are gone: a later start goes to sign-in, where a start while signed in asks for the PIN.
        program.launch()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AuthFragment") })
        assertFalse(program.screenName(), program.screenName().endsWith("PinCodeFragment"))
    }

    companion object {
        private const val SHEET_TITLE = "Detailing of expenses"
        private const val PIN = "2468"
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
