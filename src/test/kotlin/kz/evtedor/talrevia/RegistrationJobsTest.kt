package kz.evtedor.talrevia

import android.Manifest
import android.app.Application
import android.webkit.WebView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The registration of a number from the sign-in screen (part app-start), from LauncherActivity through
 * the real App, its Koin modules and the backend stand-in: its document's scan and selfie, address,
 * contacts, conditions and SMS code to the result page, whose new password signs the number in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegistrationJobsTest {

    /**
     * Clears Koin's global context so the next test's App can start its modules again.
     */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun `a number that no one has yet registers from the sign-in screen with its scanned passport, selfie, address and contacts, a wrong e-mail refused, and signs in with the password it sets there`() {
        // The camera, which the user allowed the app before.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val program = ProgramDriver().launch()
        program.typeInto("phoneNumberEv", NEW_MSISDN)
        program.settle()
        program.click("continueBv")
        assertTrue(backend.requests.toString(), program.settleUntil { it.screenName().endsWith("RegisterNumberDocumentTypeFragment") })
        // The client-status request shows that the number's status was asked of the server before
        // registration started.
        assertTrue(backend.requests.toString(), backend.requests.any { "v1/auth/client-status" in it })

        // The passport's page held up to the camera, then the selfie's camera to the liveness server.
        program.clickText("Passport")
        assertTrue(program.texts().toString(), program.clickText("Continue"))
        // The process's camera provider, which the recognizing activity also uses, is the one that
        // receives the frame.
        val camera = ProcessCameraProvider.getInstance(ApplicationProvider.getApplicationContext()).get()
        // The first MRZ line is padded with '<' to 44 characters; the page's code carries the name
        // and the IIN that are asserted below.
        val page = passportPage("P<KAZAKHMETOV<<ALIBEK".padEnd(44, '<') + "\n" + "N123456785KAZ9001158M3001019900115300123<<56")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().startsWith("DocRecognizeActivity") })
        // The frame is shown again each time the condition is checked, so recognition keeps
        // getting input until DocRecognizeActivity is left.
        assertTrue(program.screenName(), program.settleUntil {
            camera.show(PAGE_WIDTH, PAGE_HEIGHT, page)
            !it.screenName().startsWith("DocRecognizeActivity")
        })
        assertTrue("${program.screenName()} ${program.texts()} ${backend.requests.takeLast(4)}", program.settleUntil { it.screenName().endsWith("RegisterNumberMainInfoFragment") })
        assertTrue(backend.requests.toString(), "POST /v1/imei/verify-photos 200" in backend.requests)
        // The surname, the first name and the IIN read from the page must show on the main-info
        // screen.
        assertTrue(program.texts().toString(), program.settleUntil { listOf("AKHMETOV", "ALIBEK", IIN).all { text -> text in it.texts() } })

        program.clickText("Continue")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("RegisterNumberAdditionalInfoFirstFragment") })
        program.typeInto("cityEv", "Almaty")
        program.typeInto("streetEv", "Abay avenue")
        program.typeInto("homeEv", "10")
        program.clickText("Continue")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("RegisterNumberAdditionalInfoSecondFragment") })

        // The contact number is valid, so the e-mail is the only field that can be refused.
        program.typeInto("emailEv", "not-an-email")
        program.typeInto("phoneNumberEditText", CONTACT_MSISDN)
        program.clickText("Continue")
        assertTrue(program.texts().toString(), program.settleUntil { "Enter a valid e-mail address" in it.texts() })

        program.typeInto("emailEv", EMAIL)
        program.clickText("Continue")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("RegisterNumberConditionFragment") })
        program.clickText("Read the public contract")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("PublicContractFragment") })
        // The contract's page loads Constants.PUBLIC_CONTRACT_URL in the WebView, and back returns
        // to the conditions.
        assertEquals(Constants.PUBLIC_CONTRACT_URL, (program.findView("webView") as WebView).url)
        program.pressBack()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("RegisterNumberConditionFragment") })

        program.clickText("I accept the public contract")
        program.clickText("Continue")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("GetOtpIdFragment") })
        program.typeInto("verificationCode", BackendState.SMS_CODE)
        assertTrue("${program.screenName()} ${backend.requests.takeLast(4)}", program.settleUntil { it.screenName().endsWith("RegisterNumberResultFragment") })
        assertTrue(program.texts().toString(), "Create a password" in program.texts())
        // The latest registration received; its fields are read as strings from the JSON that the
        // app sent.
        val registration = backend.state.registrations.last()
        // A containment check, not an equality check, so the msisdn may carry extra characters
        // around the number.
        assertTrue(registration.toString(), NEW_MSISDN in registration.get("msisdn").asString)
        // Field names and expected values are paired by position: uin is the IIN, house is the
        // house number, and contactPhone is CONTACT_MSISDN.
        assertEquals(
            listOf(IIN, "Almaty", "Abay avenue", "10", EMAIL, CONTACT_MSISDN),
            listOf("uin", "city", "street", "house", "email", "contactPhone").map { registration.get(it).asString }
        )

        // The result page's "Create a password": the SMS code, the new password twice, a new PIN to the home.
        program.clickText("Create a password")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("RegisterNumberVerificationCodeFragment") })
        program.typeInto("verificationCode", BackendState.SMS_CODE)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("NewPasswordFragment") })
        program.typeInto("passwordCreateEv", PASSWORD)
        program.typeInto("passwordRepeatEv", PASSWORD)
        program.clickText("Save and sign in")
        assertTrue("${program.texts()} ${backend.requests.takeLast(4)}", program.settleUntil { it.screenName().endsWith("PinCodeFragment") })
        assertEquals(PASSWORD, backend.state.subscribers.getValue(NEW_MSISDN).password)
        program.enterPin(PIN)
        program.enterPin(PIN)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })

        // Signed out from the home's account panel, the number signs in with that password at a later start.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("AccountManagementPanelHeaderSelectedAccountItemText") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Sign out") })
        assertTrue(program.texts().toString(), program.settleUntil { "Sign out of your account?" in it.texts() })
        // The second Sign out is the confirming dialog's button; the first one opened the dialog.
        program.clickText("Sign out")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AuthFragment") })
        // A fresh start after sign-out shows the sign-in screen, where the new password must be
        // accepted.
        program.launch()
        program.signInByPassword(NEW_MSISDN, PASSWORD)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("PinCodeFragment") })
    }

    /** A grey camera picture of a passport's page (white), whose MRZ is printed as a 2D code. */
    private fun passportPage(mrz: String): ByteArray {
        // A 400 × 400 module matrix for the MRZ text.
        val code = QRCodeWriter().encode(mrz, BarcodeFormat.QR_CODE, 400, 400)
        // A grey 8-bit frame with one byte per pixel, in row order: index i is pixel (i % 720, i /
        // 720).
        return ByteArray(PAGE_WIDTH * PAGE_HEIGHT) { i ->
            val (x, y) = i % PAGE_WIDTH to i / PAGE_WIDTH
            when {
                // The code's square is checked first because it lies inside the page; otherwise
                // the page's branch would paint it white. For example, i = 300 × 720 + 200 gives
                // (200, 300), which reads code[40, 20]: 0 if that module is set, else 255.
                x in 160 until 560 && y in 280 until 680 -> if (code[x - 160, y - 280]) 0 else 255
                // The white page is 600 × 560 around the code, which leaves a white margin of 100
                // pixels left and right and 80 above and below; all else is grey 128.
                x in 60 until 660 && y in 200 until 760 -> 255
                else -> 128
            }.toByte()
        }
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
        private const val EMAIL = "new.subscriber@mail.kz"
        private const val PASSWORD = "Registered3"
        private const val PIN = "1357"
        private const val IIN = "900115300123"
        /**
         * The size of the synthetic camera frame, which passportPage and camera.show both use.
         */
        private const val PAGE_WIDTH = 720
        private const val PAGE_HEIGHT = 960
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
