package kz.evtedor.talrevia

import android.webkit.WebView
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.common.constant.Constants
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * The registration of a number from the sign-in screen (part app-start), from LauncherActivity through
 * the real App, its Koin modules and the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegistrationJobsTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun `a number that no one has yet goes from the sign-in screen through the registration forms to the public contract, a wrong e-mail refused`() {
        val program = ProgramDriver().launch()
        program.typeInto("phoneNumberEv", NEW_MSISDN)
        program.settle()
        program.click("continueBv")
        assertTrue(backend.requests.toString(), program.settleUntil { it.screenName().endsWith("RegisterNumberMainInfoFragment") })
        assertTrue(backend.requests.toString(), backend.requests.any { "v1/auth/client-status" in it })

        program.click("continueBv")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("RegisterNumberAdditionalInfoSecondFragment") })

        program.typeInto("emailEv", "not-an-email")
        program.typeInto("phoneNumberEditText", CONTACT_MSISDN)
        program.click("continueBv")
        assertTrue(program.texts().toString(), program.settleUntil { "Enter a valid e-mail address" in it.texts() })

        program.typeInto("emailEv", "new.subscriber@mail.kz")
        program.click("continueBv")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("PublicContractFragment") })
        assertEquals(Constants.PUBLIC_CONTRACT_URL, (program.findView("webView") as WebView).url)
    }

    @Test
    fun `a number outside the operator's range is not sent to registration and the server's message shows`() {
        val program = ProgramDriver().launch()
        program.typeInto("phoneNumberEv", FOREIGN_MSISDN)
        program.settle()
        program.click("continueBv")

        assertTrue(backend.requests.toString(), program.settleUntil { "This number is not served by the operator" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("AuthFragment"))
    }

    companion object {
        private const val NEW_MSISDN = "7071234321"
        private const val CONTACT_MSISDN = "7019876543"
        private const val FOREIGN_MSISDN = "7771234567"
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
