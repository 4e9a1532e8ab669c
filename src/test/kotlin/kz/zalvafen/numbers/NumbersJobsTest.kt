package kz.zalvafen.numbers

import android.Manifest
import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.NumbersEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.VerifyEndpoints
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
 * The numbers part's jobs from the signed-in home, against the backend stand-in: the phone
 * registration that the home asks for when the server says the number is not registered: a
 * resident's face scan (the liveness SDK's frames to the liveness server's stand-in) to the status,
 * its justification's options, and a face that fails the check; a foreigner's passport scan.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NumbersJobsTest {

    /**
     * The backend stays up for the whole class, so the marks a test set would otherwise carry into
     * the next test. Stopping Koin lets the next test's program start its own.
     */
    @After
    fun stopApp() {
        NumbersEndpoints.data(backend.state).unregistered.clear()
        NumbersEndpoints.data(backend.state).justificationRequired.clear()
        VerifyEndpoints.liveness(backend.state).failing.clear()
        stopKoin()
    }

    @Test
    fun `an unregistered number is held on the home and registers as a resident by IIN, whose face scan passes, to the status's success`() {
        // With FORCE the prompt holds the home and offers no way past it; SOFT, in the Later test,
        // lets the user skip it.
        NumbersEndpoints.data(backend.state).unregistered[BackendState.DEMO_MSISDN] = "FORCE"
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { "Register your number" in it.texts() })

        program.clickText("Register")
        assertTrue(program.texts().toString(), program.settleUntil { "Citizen of Kazakhstan" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("RegistrationFragment"))
        assertTrue(program.texts().toString(), "Foreign citizen" in program.texts())

        program.clickText("Citizen of Kazakhstan")
        scanFace(program, ADULT_IIN)

        // The liveness server's verdict (passed, with the photo that it asked for) goes on to the registration's status.
        assertTrue("${program.screenName()} ${program.texts()} ${backend.requests.takeLast(6)}", program.settleUntil { it.screenName().endsWith("StatusFragment") })
        // Retried inside `settleUntil`, because the button can only be clicked once the status
        // screen has finished drawing.
        assertTrue(backend.requests.toString(), program.settleUntil { it.clickTag("StatusScreenMainButton") })
        assertTrue(backend.requests.toString(), "POST /registration/v1/request/register-resident 200" in backend.requests)
        assertFalse(NumbersEndpoints.data(backend.state).unregistered.containsKey(BackendState.DEMO_MSISDN))
        assertTrue(program.screenName(), program.settleUntil { !it.screenName().endsWith("StatusFragment") })
    }

    @Test
    fun `a registration whose IIN asks for a justification takes one of its options before the status`() {
        NumbersEndpoints.data(backend.state).unregistered[BackendState.DEMO_MSISDN] = "FORCE"
        // This set is keyed by IIN, not by number, so only a registration with this IIN is sent to
        // the justification page.
        NumbersEndpoints.data(backend.state).justificationRequired += ADULT_IIN
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Register") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Citizen of Kazakhstan") })
        scanFace(program, ADULT_IIN)

        assertTrue("${program.screenName()} ${backend.requests.takeLast(6)}", program.settleUntil { it.screenName().endsWith("JustificationFragment") })
        assertTrue(program.texts().toString(), program.settleUntil { "For myself" in it.texts() })
        program.clickText("For myself")
        assertTrue(program.texts().toString(), program.settleUntil { "For my work" in it.texts() })
        // The item's tag is the prefix plus a space and the option's visible text.
        assertTrue("option", program.clickTag("NumberJustificationBottomSheetScreenItem For my work"))
        // The missing family option shows that the sheet has closed and only the chosen option
        // remains on the page.
        assertTrue(program.texts().toString(), program.settleUntil { "For my work" in it.texts() && "For a family member" !in it.texts() })
        assertTrue("continue", program.clickTag("JustificationScreenButton"))

        assertTrue("${program.screenName()} ${program.texts()} ${backend.requests.takeLast(6)}", program.settleUntil { it.screenName().endsWith("StatusFragment") })
        assertTrue(backend.requests.toString(), program.settleUntil { !NumbersEndpoints.data(backend.state).unregistered.containsKey(BackendState.DEMO_MSISDN) })
        // Each registration is stored as a triple whose third part is the justification's code;
        // choosing "For my work" stores WORK.
        assertEquals("WORK", NumbersEndpoints.data(backend.state).registrations.values.last().third)
    }

    @Test
    fun `a face that fails the liveness check gets the registration's error screen, and no registration is sent`() {
        NumbersEndpoints.data(backend.state).unregistered[BackendState.DEMO_MSISDN] = "FORCE"
        VerifyEndpoints.liveness(backend.state).failing += BackendState.DEMO_MSISDN
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Register") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Citizen of Kazakhstan") })
        scanFace(program, ADULT_IIN)

        assertTrue("${program.screenName()} ${backend.requests.takeLast(6)}", program.settleUntil { it.screenName().endsWith("ErrorFragment") })
        // A failed liveness check must stop the flow before any registration request.
        assertTrue(backend.requests.toString(), backend.requests.none { "registration/v1/request" in it })
        // The number stays unregistered, so the home would keep asking.
        assertTrue(NumbersEndpoints.data(backend.state).unregistered.containsKey(BackendState.DEMO_MSISDN))
    }

    /**
     * From the IIN's page: the IIN typed, the face scan's camera opened and allowed; the camera's
     * frames go to the liveness server until its verdict.
     */
    private fun scanFace(program: ProgramDriver, iin: String) {
        // Starts right after the citizenship choice, which opens the IIN page.
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("IinFragment") })
        // "12/12" is the field's digit counter, so a full twelve-digit IIN has been accepted
        // before Continue.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("IinScreenInputWidget", iin) && "12/12" in it.texts() })
        assertTrue("continue", program.clickTag("IinScreenMainButton"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("FaceScanFragment") })
        assertTrue("camera", program.settleUntil { it.clickTag("FaceScanScreenMainButton") })
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("LivelinessScanFragment") })
        // `answerPermission` returns false when no camera prompt is showing, and the test then
        // fails with the screen's name.
        assertTrue("no camera prompt on ${program.screenName()}", program.answerPermission(true))
    }

    @Test
    fun `a minor's IIN is refused with the registration's error screen, whose button leads back to the IIN`() {
        NumbersEndpoints.data(backend.state).unregistered[BackendState.DEMO_MSISDN] = "FORCE"
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { "Register your number" in it.texts() })
        program.clickText("Register")
        assertTrue(program.texts().toString(), program.settleUntil { "Citizen of Kazakhstan" in it.texts() })
        program.clickText("Citizen of Kazakhstan")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("IinFragment") })
        // The minor's IIN is refused after Continue, before any face scan.
        program.typeIntoCompose("IinScreenInputWidget", MINOR_IIN)
        program.settle()
        // No assertion here; the next check on the error screen's arrival is what fails if
        // Continue was not found.
        program.clickText("Continue")

        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("ErrorFragment") })
        assertTrue(program.texts().toString(), "You must be 18 or older" in program.texts())
        // The error screen's button returns to the IIN page, so a different IIN can be entered.
        assertTrue(program.clickText("Got it"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("IinFragment") })
    }

    @Test
    fun `a foreign citizen registers by passport, whose scan reads the passport held up to the camera, to the scanned passport's info`() {
        // The camera, which the user allowed the app before.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        NumbersEndpoints.data(backend.state).unregistered[BackendState.DEMO_MSISDN] = "FORCE"
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { "Register your number" in it.texts() })
        program.clickText("Register")
        assertTrue(program.texts().toString(), program.settleUntil { "Foreign citizen" in it.texts() })
        program.clickText("Foreign citizen")

        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("PassportFragment") })
        assertTrue(program.texts().toString(), "Scan your ID" in program.texts())
        assertTrue("start", program.clickTag("PassportScreenMainButton"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("ScanDocumentFragment") })

        // The passport's page held up to the camera: the document SDK's engine reads its machine-readable zone.
        val camera = ProcessCameraProvider.getInstance(ApplicationProvider.getApplicationContext()).get()
        // Each MRZ line is 44 characters, the length for passport-size documents. The first line
        // is padded with '<' to that length, and the lines are joined by a newline.
        val page = passportPage("P<GBRSMITH<<JOHN".padEnd(44, '<') + "\n" + "N123456785GBR9001158M3001019900115300123<<56")
        assertTrue(program.screenName(), program.settleUntil {
            // The frame is offered again on every pass, so it reaches the scanner whenever its
            // analysis begins.
            camera.show(PAGE_WIDTH, PAGE_HEIGHT, page)
            it.screenName().endsWith("PassportScannedInfoFragment")
        })
        // The scanned info shows the name, the birth date as day.month.year, and the document
        // number.
        assertTrue(program.texts().toString(), program.settleUntil { listOf("SMITH JOHN", "15.01.1990", "N12345678").all { text -> text in it.texts() } })
    }

    /** A grey camera picture of a passport's page (white), whose MRZ is printed as a 2D code. */
    private fun passportPage(mrz: String): ByteArray {
        // A 400×400 bit matrix, where `code[x, y]` is true for a dark module.
        val code = QRCodeWriter().encode(mrz, BarcodeFormat.QR_CODE, 400, 400)
        // One unsigned byte per pixel, row by row: a greyscale frame of PAGE_WIDTH × PAGE_HEIGHT.
        return ByteArray(PAGE_WIDTH * PAGE_HEIGHT) { i ->
            val (x, y) = i % PAGE_WIDTH to i / PAGE_WIDTH
            when {
                // The code fills x 160..559 and y 280..679, dark modules as 0 and light ones as
                // 255.
                x in 160 until 560 && y in 280 until 680 -> if (code[x - 160, y - 280]) 0 else 255
                // A white page, x 60..659 and y 200..759, frames the code, and the rest is
                // mid-grey 128. `toByte` turns 255 into -1 but keeps its bits.
                x in 60 until 660 && y in 200 until 760 -> 255
                else -> 128
            }.toByte()
        }
    }

    @Test
    fun `a registration that may wait is skipped with Later for the session, the home loading, and asked for again at the next start`() {
        // SOFT lets the user skip the registration with Later.
        NumbersEndpoints.data(backend.state).unregistered[BackendState.DEMO_MSISDN] = "SOFT"
        val program = ProgramDriver().signInToHome()
        assertTrue(program.texts().toString(), program.settleUntil { "Register your number" in it.texts() })
        // The home's balance is only fetched once the prompt is passed.
        assertFalse(backend.requests.toString(), "GET /v1/tariff/balance 200" in backend.requests)

        program.clickText("Later")
        // After Later the home loads, which the balance request shows.
        assertTrue(backend.requests.toString(), program.settleUntil { "GET /v1/tariff/balance 200" in backend.requests })

        // Clearing the log means the last assertion only sees requests made since the relaunch.
        backend.requests.clear()
        program.launch()
        program.enterPin(PIN)
        assertTrue(program.texts().toString(), program.settleUntil { "Register your number" in it.texts() })
        program.settle()
        // The prompt sits over the home, which stays the current screen.
        assertTrue(program.screenName(), program.screenName().endsWith("HomeFragment"))
        assertFalse(backend.requests.toString(), "GET /v1/tariff/balance 200" in backend.requests)
    }

    companion object {
        /**
         * The PIN typed at the relaunch's lock screen.
         */
        private const val PIN = "1357"
        /**
         * Frame size in pixels, which `passportPage` and `camera.show` both use.
         */
        private const val PAGE_WIDTH = 720
        private const val PAGE_HEIGHT = 960

        /** Born 15 January 1990 (century digit 3: a man of the 20th century). */
        private const val ADULT_IIN = "900115300123"

        /** Born 15 January 2015 (century digit 5: the 21st century). */
        private const val MINOR_IIN = "150115500123"

        /**
         * Set once in `startBackend` and shared by every test of the class.
         */
        lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Started before any test, so every ProgramDriver in the class talks to this one
            // instance.
            backend = BackendStandIn().start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
