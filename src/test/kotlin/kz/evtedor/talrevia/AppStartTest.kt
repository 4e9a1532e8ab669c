package kz.evtedor.talrevia

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The program's start, from LauncherActivity through the real App, its Koin modules and the backend
 * stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartTest {

    /**
     * Clears Koin's global context after each test, so the next test's App can start its modules
     * again in the same JVM.
     */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun `a new user goes from the splash to the sign-in screen, the app talking to the stand-in`() {
        // The first launch, with nothing stored, must land on the phone-number field of the
        // sign-in screen.
        val program = ProgramDriver().launch()

        assertTrue(program.screenName(), program.screenName().startsWith("UnauthorizedActivity"))
        assertTrue(program.screenName(), program.screenName().endsWith("AuthFragment"))
        assertTrue(program.findView("phoneNumberEv") != null)
        assertTrue(backend.requests.toString(), backend.requests.isNotEmpty())
    }

    @Test
    fun `a subscriber signs in with the password and a new PIN to the home, and a later start asks for that PIN`() {
        val program = ProgramDriver().launch()
        // The demo subscriber's password is accepted, and a new PIN is then asked for.
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        assertTrue(program.screenName(), program.screenName().endsWith("PinCodeFragment"))
        // The same PIN twice: the first entry sets it and the second confirms it; only then does
        // the home open.
        program.enterPin(PIN)
        program.enterPin(PIN)

        assertTrue(program.screenName(), program.screenName().startsWith("AuthorizedActivity"))
        assertTrue(program.screenName(), program.screenName().endsWith("HomeFragment"))

        // A second start on the same driver keeps the session, so it asks for the PIN instead of
        // the sign-in.
        program.launch()
        assertTrue(program.screenName(), program.screenName().endsWith("PinCodeFragment"))
        assertTrue(program.texts().toString(), "Enter PIN code" in program.texts())
        program.enterPin(PIN)
        assertTrue(program.screenName(), program.screenName().endsWith("HomeFragment"))
    }

    @Test
    fun `a new PIN on a phone with a fingerprint offers the fingerprint's sign-in, whose Allow goes on to the home`() {
        // The phone has a fingerprint sensor with a finger enrolled.
        val app = RuntimeEnvironment.getApplication()
        // Both shadows are needed: the package manager reports the sensor, and BiometricManager
        // reports a finger that can authenticate.
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        val program = ProgramDriver().launch()
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        program.enterPin(PIN)
        program.enterPin(PIN)

        // The offer comes after the PIN is confirmed and before the home, so the screen is still
        // the PIN fragment.
        assertTrue(program.texts().toString(), program.settleUntil { "Sign in with your fingerprint?" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("PinCodeFragment"))
        assertTrue(program.clickText("Allow"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        assertTrue(program.screenName(), program.screenName().startsWith("AuthorizedActivity"))
    }

    @Test
    fun `a key tapped past a wrong PIN's four digits counts no second attempt`() {
        // signInToHome sets this PIN; the following launch is the later start that asks for it.
        val program = ProgramDriver().signInToHome(PIN)
        program.launch()
        // Five keys: the fifth comes after a wrong four-digit entry is checked, and it must not
        // count as an attempt of its own.
        program.enterPin("24682")
        // Two more wrong entries still leave the PIN screen, and the right PIN still opens the
        // home.
        repeat(2) { program.enterPin("2468") }
        assertTrue(program.screenName(), program.screenName().endsWith("PinCodeFragment"))

        program.enterPin(PIN)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
    }

    @Test
    fun `a later start's PIN, wrong past its attempts, signs the subscriber out to the sign-in with the message`() {
        val program = ProgramDriver().signInToHome(PIN)
        program.launch()
        // Four wrong PINs still leave the PIN screen; the fifth wrong one, typed below, ends the
        // attempts.
        repeat(4) { program.enterPin("2468") }
        assertTrue(program.screenName(), program.screenName().endsWith("PinCodeFragment"))

        // The message shows a few seconds only: it is looked for from the last key on.
        "2468".forEach { program.clickTag("pinCodeScreenPinButton$it") }
        assertTrue(program.texts().toString(), program.settleUntil { "Too many attempts. Sign in again." in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AuthFragment"))
        // Signed out: the next start asks to sign in, not for the PIN.
        program.launch()
        // The sign-out is stored, so even a fresh start ends on the sign-in screen.
        assertTrue(program.screenName(), program.screenName().endsWith("AuthFragment"))
    }

    @Test
    fun `a subscriber signs in with the SMS code, a wrong code being refused, and a new PIN to the home, which shows the balance`() {
        val program = ProgramDriver().launch()
        program.typeInto("phoneNumberEv", BackendState.DEMO_MSISDN)
        program.settle()
        program.click("continueBv")
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("AuthOtpFragment"))

        program.typeIntoCompose("authOtpScreenOtpField", "0000")
        assertTrue(backend.requests.toString(), program.settleUntil { "Wrong SMS code" in it.texts() })

        program.typeIntoCompose("authOtpScreenOtpField", BackendState.SMS_CODE)
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("PinCodeFragment"))
        program.enterPin(PIN)
        program.enterPin(PIN)
        assertHomeShowsBalance(program)
    }

    @Test
    fun `a forgotten password is replaced through the SMS code, which signs the subscriber in to the home, which shows the balance`() {
        backend.state.subscribers[FORGETFUL_MSISDN] = BackendState.Subscriber(FORGETFUL_MSISDN, "Forgotten1")
        val program = ProgramDriver().launch()
        program.typeInto("phoneNumberEv", FORGETFUL_MSISDN)
        program.settle()
        program.click("enterByPassword")
        program.settle()
        program.clickText("Forgot password?")
        program.settle()
        program.typeIntoCompose("authOtpScreenOtpField", BackendState.SMS_CODE)
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("NewPasswordFragment"))

        program.typeInto("passwordCreateEv", "Remembered2")
        program.typeInto("passwordRepeatEv", "Remembered2")
        program.clickText("Save and sign in")
        program.settle()

        assertTrue(program.screenName(), program.screenName().endsWith("PinCodeFragment"))
        assertEquals("Remembered2", backend.state.subscribers.getValue(FORGETFUL_MSISDN).password)
        program.enterPin(PIN)
        program.enterPin(PIN)
        assertHomeShowsBalance(program)
    }

    @Test
    fun `a wrong password is refused with the server's message and the user stays on the password screen`() {
        val program = ProgramDriver().launch()
        program.typeInto("phoneNumberEv", BackendState.DEMO_MSISDN)
        program.settle()
        program.click("enterByPassword")
        program.settle()
        program.typeInto("passwordEv", "Wrong-${BackendState.DEMO_PASSWORD}")
        program.settle()
        program.clickText("Sign in")

        assertTrue(backend.requests.toString(), program.settleUntil { "Wrong number or password" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("EnterPasswordFragment"))
        // The password field hides what is typed.
        assertTrue((program.findView("passwordEv") as android.widget.TextView).transformationMethod is android.text.method.PasswordTransformationMethod)
    }

    /** The home loads the signed-in subscriber's account: its balance (the stand-in's 5 000 ₸). */
    private fun assertHomeShowsBalance(program: ProgramDriver) = assertTrue(
        "${program.screenName()} ${program.texts()}; ${backend.requests.takeLast(12)}",
        program.settleUntil { it.screenName().endsWith("HomeFragment") && it.texts().any { shown -> "5 000" in shown } },
    )

    /**
     * backend is started once for the class; nothing here clears its state between tests, so
     * subscribers added by one test stay for the next.
     */
    companion object {
        private const val PIN = "1357"
        private const val FORGETFUL_MSISDN = "7079998877"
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
