package kz.zalvafen.mfs.finance

import android.Manifest
import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import java.math.BigDecimal
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.FinanceEndpoints
import kz.evtedor.talrevia.backend.HomeEndpoints
import kz.evtedor.talrevia.backend.MoneyEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.zalvafen.mfs.finance.impl.presentation.camera.CameraScanQrCode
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The QR payment from the Finance tab: the scanner opened by Pay by QR, a merchant's code read by
 * the camera, its payment from the phone balance, a code of no known merchant refused, and the
 * warning sheet for a number whose access to the service is denied, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A wider screen, whose first page of the main page's options holds four a row: Pay by QR is the seventh.
@Config(qualifiers = "w440dp")
class FinanceMoreJobsTest {

    @After
    fun stopApp() = stopKoin()

    private val msisdn = BackendState.DEMO_MSISDN

    private fun finance() = backend.state.part("finance") { FinanceEndpoints.FinanceData() }

    private fun balance() = backend.state.part("home") { HomeEndpoints.HomeData() }.account(msisdn).balance

    /**
     * From the signed-in home: Finance, Pay by QR, the camera allowed: the scanner open, its access
     * checked at the stand-in with [status].
     */
    private fun openScanner(status: Int = 200): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.clickText("Finance")
        assertTrue(program.texts().toString(), program.settleUntil { "Pay by QR" in it.texts() })
        program.settle()
        program.clickText("Pay by QR")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("ScanQrFragment") })
        assertTrue(program.answerPermission(true))
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.any { it.matches(Regex("POST /mfs-checker/clients/\\d+/check $status")) } })
        program.settle()
        return program
    }

    /**
     * The camera sees [link] in a frame: the scanner's barcode detector finds it (a camera of the host
     * delivers no frames of its own).
     */
    private fun showToCamera(program: ProgramDriver, link: String) {
        val scanner = program.fragments()
            .first { it.javaClass.simpleName == "ScanQrFragment" }
        val camera = scanner.javaClass.getDeclaredField("\$\$delegate_0").apply { isAccessible = true }.get(scanner) as CameraScanQrCode
        // The scanner reads codes once the access check has enabled it (a code seen before that is dropped).
        assertTrue(program.settleUntil { camera.qrCodeDetect != null })
        val detector = camera.javaClass.getDeclaredField("barcodeDetector").apply { isAccessible = true }.get(camera) as Detector<*>
        @Suppress("UNCHECKED_CAST")
        (detector as Detector<Barcode>).receiveDetections(SparseArray<Barcode>().apply { put(0, Barcode(Barcode.QR_CODE, link)) })
    }

    @Test
    fun `a merchant's QR code read by the camera shows its payment, and Pay takes the amount from the phone balance`() {
        val link = "https://qr.talrevia.kz/pay/bus-42"
        finance().qrCodes[link] = FinanceEndpoints.QrCode(link, "City bus 42", BigDecimal(150))
        val before = balance()
        val program = openScanner()

        showToCamera(program, link)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("QrPaymentFragment") && "Pay 150 ₸" in it.texts() })
        // The fields' list takes its items from a diff worked out beside the main thread.
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().containsAll(listOf("[field input_field_edit_text] City bus 42", "[field input_field_edit_text] 150")) })
        assertTrue(backend.requests.toString(), "POST /mfs/payment-qr/info 200" in backend.requests)

        assertTrue(program.texts().toString(), program.click("qr_payment_pay_btn"))
        assertTrue(program.texts().toString(), program.settleUntil { "The payment is made" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("SuccessFragment"))
        assertTrue(program.texts().toString(), "150 ₸ to City bus 42" in program.texts())
        assertEquals((before - BigDecimal(150)).toInt(), balance().toInt())
        assertTrue(finance().qrPayments.values.single { it.code.link == link }.paid)
    }

    @Test
    fun `the payment page's back arrow goes back to the scanner, whose close leaves Pay by QR for the Finance page`() {
        val link = "https://qr.talrevia.kz/pay/bus-42"
        finance().qrCodes[link] = FinanceEndpoints.QrCode(link, "City bus 42", BigDecimal(150))
        val program = openScanner()
        // The camera allowed at the prompt stays allowed, as on a phone, for the scanner shown again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        showToCamera(program, link)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("QrPaymentFragment") && "Pay 150 ₸" in it.texts() })

        assertTrue(program.clickNavigation("qr_payment_toolbar"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("ScanQrFragment") })
        assertTrue(program.clickNavigation("qrCodeScanLayoutToolbar"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MainPageContainerFragment") && "Pay by QR" in it.texts() })
    }

    @Test
    fun `a merchant's QR code for more than the balance offers the top-up instead of its payment, by card or a trust payment`() {
        val link = "https://qr.talrevia.kz/pay/shop-9"
        finance().qrCodes[link] = FinanceEndpoints.QrCode(link, "Shop 9", balance() + BigDecimal(500))
        val program = openScanner()
        showToCamera(program, link)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("QrPaymentFragment") && it.findView("qr_payment_refill_balance_btn")?.isShown == true })

        // A trust payment on offer: the sheet of both.
        assertTrue(program.clickText("Top up"))
        assertTrue(program.texts().toString(), program.settleUntil { "Not enough money on the balance" in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Top up by card", "Trust payment")))
        program.pressBack()
        program.settle()

        // A trust payment still unpaid, none on offer: the card's refill at once.
        val money = backend.state.part("money") { MoneyEndpoints.MoneyData() }
        synchronized(money) { money.trustDebts[msisdn] = MoneyEndpoints.TrustDebt(500, 525) }
        try {
            assertTrue(program.texts().toString(), "Not enough money on the balance" !in program.texts() && program.clickText("Top up"))
            assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("RefillBalanceFragment") })
        } finally {
            synchronized(money) { money.trustDebts.remove(msisdn) }
        }
    }

    @Test
    fun `a QR code of no known merchant is refused at the stand-in and the scanner offers a rescan, no payment made`() {
        val before = balance()
        val program = openScanner()

        showToCamera(program, "https://example.com/not-a-payment")
        assertTrue(program.texts().toString(), program.settleUntil { "Unknown QR code" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("MfsResultFragment"))
        assertTrue(program.texts().toString(), "Scan again" in program.texts())
        assertTrue(backend.requests.toString(), "POST /mfs/payment-qr/info 400" in backend.requests)
        assertEquals(before.toInt(), balance().toInt())
    }

    @Test
    fun `Pay by QR for a number whose finance access is denied shows the warning sheet with the reason, and its button returns to the main page`() {
        finance().deniedServices[msisdn] = mutableSetOf("qr-pay")
        try {
            val program = openScanner(status = 400)

            assertTrue(program.texts().toString(), program.settleUntil { "Service unavailable" in it.texts() })
            assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Finance services are suspended for this number", "To the main page")))
            program.clickText("To the main page")
            assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MainPageContainerFragment") && "Service unavailable" !in it.texts() })
            assertTrue(program.texts().toString(), "Pay by QR" in program.texts())
        } finally {
            finance().deniedServices.remove(msisdn)
        }
    }

    companion object {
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
