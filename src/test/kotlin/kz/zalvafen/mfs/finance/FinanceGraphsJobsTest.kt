/*
 * Exercises the Finance tab's separately navigated features end to end against one BackendStandIn
 * per class. Most tests enter through openOption, which signs in, opens Finance and taps a
 * main-page option. Debt tests continue through openDebtForm and openDebt, and fuel tests through
 * openFuelAmount, which shows a seeded QR link to the scanner through showToCamera. Balance checks
 * compare the demo account before and after a flow; tests that raise the balance spend the added
 * amount, and those that lower it or change other shared state restore it in finally. Link tests
 * start the app from a deep link built on LINK.
 */
package kz.zalvafen.mfs.finance

import android.net.Uri
import android.util.SparseArray
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import java.math.BigDecimal
import kz.evtedor.talrevia.backend.AuthEndpoints
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.FinanceEndpoints
import kz.evtedor.talrevia.backend.HomeEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.zalvafen.mfs.finance.impl.presentation.camera.CameraScanQrCode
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The Finance tab's options whose screens are graphs of their own: city parking paid from the phone
 * balance (from 10 000 ₸ by its SMS code), insurance's products, a product's page and its order's policyholder, and a transfer to a bank card through the bank's
 * page and its SMS code, a debt's account checked up to its debt (an unknown one refused with the server's message), and a fuel station's QR code through its pump and
 * fuel to the amount's page and its payment (from 10 000 ₸ by its SMS code, its details from its result; the
 * identification over its limit), and an auto top-up set up and deleted (its page opened by the links
 * showAutopay and autopayByService too), the trust payment and trust gigabytes, the main page's update sheet; the links showAlmatyParking and
 * showTrustPayments, from the home, open the parking and the trust payment; against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A wide screen, whose first page of the main page's options holds all twelve (eight a row), of the phone's height
// (robolectric.properties' qualifiers, to which "+" adds the width: alone, w700dp gave a 470 dp height).
@Config(qualifiers = "+w700dp")
class FinanceGraphsJobsTest {

    /**
     * Empties the comms part's campaigns before each test, removing any left by an earlier one;
     * followCampaignLink receives this same backend state.
     */
    @Before
    fun noCampaign() = backend.state.part("comms") { CommsEndpoints.CommsData() }.campaigns.clear()

    @After
    fun stopApp() = stopKoin()

    private val msisdn = BackendState.DEMO_MSISDN

    private fun finance() = backend.state.part("finance") { FinanceEndpoints.FinanceData() }

    /**
     * The demo account in the home part. Tests change its balance directly to make room for larger
     * payments or to leave too little.
     */
    private fun account() = backend.state.part("home") { HomeEndpoints.HomeData() }.account(msisdn)

    private fun balance() = account().balance

    /**
     * From the signed-in home: Finance, then the main page's option [option].
     */
    private fun openOption(option: String): ProgramDriver {
        // Returns right after tapping the option, so each caller waits for its own screen.
        val program = ProgramDriver().signInToHome()
        program.clickText("Finance")
        assertTrue(program.texts().toString(), program.settleUntil { option in it.texts() })
        program.settle()
        program.clickText(option)
        return program
    }

    @Test
    fun `Parking for a car, a zone and an hour, from the phone balance, takes the zone's price from the balance`() {
        val before = balance()
        val program = openOption("Parking")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("ParkingFragment") && "Parking zone" in it.texts() })
        // The first field takes the car's plate and the second the zone, 4001 here.
        assertTrue(program.typeIntoCompose("ParkingScreenInputWidgetTextField_0", "123abc02"))
        assertTrue(program.typeIntoCompose("ParkingScreenInputWidgetTextField_1", "4001"))
        program.settle()
        program.clickText("1 hour")
        // The hour's price, a text starting with 200, must show before Next; the parkings request
        // must also be in the log.
        assertTrue(program.texts().toString() + backend.requests.takeLast(6), program.settleUntil { it.texts().any { text -> text.startsWith("200") } })
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /mfs/payments/v1/parkings") })

        program.clickText("Next")
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().containsAll(listOf("Payment methods", "Phone balance")) })
        program.clickText("Phone balance")
        // The confirmation: the zone and the paying number.
        assertTrue(program.texts().toString() + backend.requests.takeLast(6), program.settleUntil { "Pay 200 ₸" in it.texts() })
        // The confirmation names zone 4001 and the demo number, formatted as +7 (707) 123-45-67.
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("4001", "+7 (707) 123-45-67")))
        program.clickText("Pay 200 ₸")

        assertTrue(program.texts().toString() + backend.requests.takeLast(6), program.settleUntil { "The payment is made" in it.texts() })
        assertTrue(program.texts().toString(), "200 ₸ for City parking, account 4001" in program.texts())
        // Compared as Int, because BigDecimal equality also compares scale: 200 and 200.00 would
        // not be equal.
        assertEquals((before - BigDecimal(200)).toInt(), balance().toInt())
    }

    @Test
    fun `Parking for 10 hours in a zone of 1 000 ₸ an hour is paid with its SMS code`() {
        // Adds 10 000 ₸ so the payment is covered. before is read after the raise, so the balance
        // must end 10 000 ₸ below it.
        account().balance += BigDecimal(10000)
        val before = balance()
        val program = openOption("Parking")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("ParkingFragment") && "Parking zone" in it.texts() })
        assertTrue(program.typeIntoCompose("ParkingScreenInputWidgetTextField_0", "123abc02"))
        assertTrue(program.typeIntoCompose("ParkingScreenInputWidgetTextField_1", "1001"))
        program.settle()
        // With zone 1001, the value 600 in the third field brings the total to the 10 000 ₸ that
        // the next check waits for.
        assertTrue(program.typeIntoCompose("ParkingScreenInputWidgetTextField_2", "600"))
        // Either formatting of 10 000 is accepted, with or without the grouping space.
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().any { text -> text.startsWith("10 000") || text.startsWith("10000") } })
        program.clickText("Next")
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().containsAll(listOf("Payment methods", "Phone balance")) })
        program.clickText("Phone balance")
        // A balance payment of 10 000 ₸ asks for an SMS code, so the OTP screen opens instead of
        // the result.
        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(5), program.settleUntil { it.screenName().endsWith("OtpFragment") })
        // Typing TRANSFER_SMS_CODE is retried until the OTP field is there; the payment is
        // expected to complete with it.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", FinanceEndpoints.TRANSFER_SMS_CODE) })
        assertTrue(program.texts().toString() + backend.requests.takeLast(5), program.settleUntil { "The payment is made" in it.texts() })
        assertTrue(program.texts().toString(), "10000 ₸ for City parking, account 1001" in program.texts())
        assertEquals((before - BigDecimal(10000)).toInt(), balance().toInt())
    }

    @Test
    fun `Insurance lists the products, and a product opens its page with its details`() {
        val program = openOption("Insurance")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("InsuranceTabsFragment") && "Accident insurance" in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Travel insurance", "From 500 ₸ a month")))

        program.clickText("Accident insurance")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { "Pays out up to 1 000 000 ₸ for an injury at home, at work or on the road." in it.texts() })
        // The product's page is loaded by its id, accident.
        assertTrue(backend.requests.toString(), "GET /mfs/insurance/products/accident 200" in backend.requests)
    }

    @Test
    fun `a product's Start registration opens its order's form and the policyholder's data, which the order takes`() {
        val program = openOption("Insurance")
        // Both taps are retried, because the product list and the page's Start button appear only
        // after their requests.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Accident insurance") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("ProductInfoScreenButtonStart") })
        // The new order's form opens the policyholder's data at once, to fill in.
        assertTrue(program.screenName() + backend.requests.takeLast(4), program.settleUntil { it.screenName().endsWith("EditPersonFragment") })
        // Finds the new order by product id; single fails unless exactly one accident order
        // exists. The same object is checked at the end, so the saved data must land in it.
        val order = backend.state.part("insurance-orders") { HashMap<String, FinanceEndpoints.InsuranceOrder>() }.values.single { it.productId == "accident" }
        assertTrue(program.typeIntoCompose("EditPersonScreenTextFieldLastName", "Sadykova"))
        assertTrue(program.typeIntoCompose("EditPersonScreenTextFieldFirstName", "Aigerim"))
        assertTrue(program.typeIntoCompose("EditPersonScreenTextFieldIin", "900101400123"))
        program.settle()
        // The primary button is pressed twice with a settle between; the order form must then show
        // the name as last name, then first name.
        assertTrue(program.clickTag("EditPersonScreenButtonPrimary"))
        program.settle()
        assertTrue(program.clickTag("EditPersonScreenButtonPrimary"))

        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("OrderFormFragment") && "Sadykova Aigerim" in it.texts() })
        assertEquals(listOf("900101400123", "Sadykova Aigerim"), listOf(order.iin, order.name))
    }

    @Test
    fun `a transfer to a card of an amount with its fee opens the bank's page for the card, whose success asks the SMS code that makes it`() {
        val before = balance()
        val program = openOption("Transfer to a card")
        // The amount screen must state its limits, 500 to 100000, before anything is typed.
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("Sim2CardTransferFragment") && it.texts().any { text -> "From 500 to 100000" in text } })
        assertTrue(program.typeIntoCompose("Sim2CardTransferScreenAmountInputWidgetTextField", "2000"))
        // Waits for the fee calculation for the typed 2000 before continuing.
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.any { it.startsWith("POST /mfs/transfer/sim2card/fee-calculation 200") } })
        program.settle()
        program.clickTag("Sim2CardTransferScreenContinueButton")

        assertTrue(program.screenName() + backend.requests.takeLast(6), program.settleUntil { it.findView("sim_to_card_web_view_container") != null })
        // One transfer is recorded, of 2000 with a fee of 50, so the balance later falls by 2050.
        val transfer = finance().sim2CardTransfers.values.single()
        assertEquals(2000, transfer.amount.toInt())
        assertEquals(50, transfer.fee.toInt())
        val webView = program.findView("sim_to_card_web_view_container") as WebView
        // The WebView must open the bank's page for this transfer's id.
        assertEquals("https://epay.talrevia.kz/sim2card/${transfer.id}", webView.url)
        // The card entered, the bank's page sends the browser to its result.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            // The request is built by hand for the WebView client; only its URL varies, the
            // transfer's result page with a data query.
            override fun getUrl(): Uri = Uri.parse("https://epay.talrevia.kz/sim2card/${transfer.id}/result?data=1")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // Handling that URL leads to the OTP screen, where the SMS code completes the transfer.
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("OtpFragment") })
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", FinanceEndpoints.TRANSFER_SMS_CODE) })

        assertTrue(program.texts().toString() + backend.requests.takeLast(4), program.settleUntil { "The transfer to the card is made" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("SuccessFragment"))
        // 2000 plus the 50 fee gives the 2050 that leaves the balance.
        assertEquals((before - BigDecimal(2050)).toInt(), balance().toInt())
    }

    @Test
    fun `a debt service's account that the stand-in doesn't know shows its refusal, and one that it knows opens the page of its debt to pay`() {
        val program = openDebtForm()
        // 55509999 is not among the finance part's debts, where only housing-debt:55501234 is
        // seeded, so the check is refused with the backend's message.
        assertTrue(program.typeIntoCompose("DebtAccountPaymentScreenAccount", "55509999"))
        program.settle()
        assertTrue(program.clickTag("DebtAccountPaymentScreenButton"))
        assertTrue(program.texts().toString() + backend.requests.takeLast(3), program.settleUntil { "No debt account has this number" in it.texts() })
        // The same form is reused: openDebt types the known account and goes on to its debt page.
        openDebt(program)
        assertTrue(backend.requests.toString(), "POST /mfs/payment/check-balance 200" in backend.requests)
    }

    @Test
    fun `a debt's Pay, confirmed by its SMS code, pays the debt from the phone balance`() {
        // The debt's amount is added first, so the class's other payments find the balance as it was.
        account().balance += BigDecimal(4500)
        val before = balance()
        val program = openDebt()
        assertTrue(program.clickTag("DebtPaymentScreenButton"))
        // Pay leads first to the code screen, whose code_validation_input is a view found by name,
        // not a Compose tag.
        assertTrue(program.screenName() + backend.requests.takeLast(4), program.settleUntil { it.screenName().endsWith("CodeValidationFragment") && it.findView("code_validation_input") != null })
        // The code is typed only after the backend has answered the payment's OTP request, whose
        // path ends in /otp.
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.any { it.startsWith("GET /v1/mfs/payment/") && it.endsWith("/otp 200") } })
        // typeInto fills that view by its name, unlike the Compose fields elsewhere.
        program.typeInto("code_validation_input", FinanceEndpoints.TRANSFER_SMS_CODE)
        assertTrue(program.texts().toString() + backend.requests.takeLast(4), program.settleUntil { "The payment is made" in it.texts() })
        // The result names the 4500 ₸ amount, the service and the account.
        assertTrue(program.texts().toString(), "4500 ₸ for Housing debt, account 55501234" in program.texts())
        assertEquals((before - BigDecimal(4500)).toInt(), balance().toInt())
    }

    @Test
    fun `a debt's Pay that the balance can't cover opens the refill choice and pays nothing`() {
        val kept = balance()
        // Sets 1000 ₸, below the 4500 ₸ debt; the kept balance is restored in finally even if an
        // assertion fails, because later tests read it.
        account().balance = BigDecimal(1000)
        try {
            val program = openDebt()
            assertTrue(program.clickTag("DebtPaymentScreenButton"))
            assertTrue(program.texts().toString(), program.settleUntil { it.texts().containsAll(listOf("Not enough money on the balance", "Top up by card")) })
            // The last payment request got status 400, and the balance is still 1000.
            assertEquals("POST /mfs/payments 400", backend.requests.last { it.startsWith("POST /mfs/payments") })
            assertEquals(1000, balance().toInt())
        } finally {
            account().balance = kept
        }
    }

    /**
     * From the signed-in home: Finance's Payments, Utilities, Housing debt and its account 55501234 (owing 4 500 ₸),
     * up to the page of its debt.
     */
    private fun openDebt(program: ProgramDriver = openDebtForm()): ProgramDriver {
        // Relies on openDebtForm having left the account field on screen.
        assertTrue(program.typeIntoCompose("DebtAccountPaymentScreenAccount", "55501234"))
        program.settle()
        assertTrue(program.clickTag("DebtAccountPaymentScreenButton"))
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("DebtPaymentFragment") && "Debt on account 55501234" in it.texts() })
        // Either formatting of 4 500 is accepted.
        assertTrue(program.texts().toString(), program.texts().any { it.startsWith("4 500") || it.startsWith("4500") })
        program.settle()
        return program
    }

    /** From the signed-in home: Finance's Payments, Utilities and Housing debt (its account 55501234 owing 4 500 ₸), up to its account's form. */
    private fun openDebtForm(): ProgramDriver {
        // Seeds the debt under housing-debt:55501234, so only that account is known, owing 4500 ₸.
        finance().debts["housing-debt:55501234"] = BigDecimal(4500)
        val program = openOption("Payments")
        assertTrue(program.texts().toString(), program.settleUntil { "Utilities" in it.texts() })
        program.clickText("Utilities")
        assertTrue(program.texts().toString(), program.settleUntil { "Housing debt" in it.texts() })
        program.clickText("Housing debt")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("DebtAccountPaymentFragment") && "Personal account" in it.texts() })
        return program
    }

    /**
     * The camera sees [link] in a frame: the scanner's barcode detector finds it (a camera of the host
     * delivers no frames of its own).
     */
    private fun showToCamera(program: ProgramDriver, link: String) {
        // Finds the scanner by simple class name and reads its field $$delegate_0, which holds its
        // CameraScanQrCode; this depends on that field name.
        val scanner = program.fragments()
            .first { it.javaClass.simpleName == "ScanQrFragment" }
        val camera = scanner.javaClass.getDeclaredField("\$\$delegate_0").apply { isAccessible = true }.get(scanner) as CameraScanQrCode
        // The scanner reads codes once the access check has enabled it (a code seen before that is dropped).
        assertTrue(program.settleUntil { camera.qrCodeDetect != null })
        // The private barcodeDetector is read by reflection and handed one QR barcode holding
        // link, as after a camera frame.
        val detector = camera.javaClass.getDeclaredField("barcodeDetector").apply { isAccessible = true }.get(camera) as Detector<*>
        @Suppress("UNCHECKED_CAST")
        (detector as Detector<Barcode>).receiveDetections(SparseArray<Barcode>().apply { put(0, Barcode(Barcode.QR_CODE, link)) })
    }

    /**
     * From the signed-in home: Pay by QR, a fuel station's code shown to the camera, pump 2 and AI-95, up to the
     * page of its amount.
     */
    private fun openFuelAmount(): ProgramDriver {
        val link = "https://qr.talrevia.kz/fuel/st-7"
        // Registers the link as a multistep code of Station 7 with account st-7 and a zero amount.
        finance().qrCodes[link] = FinanceEndpoints.QrCode(link, "Station 7", BigDecimal.ZERO, type = "multistep", account = "st-7")
        val program = openOption("Pay by QR")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("ScanQrFragment") })
        // Grants the camera permission; answerPermission must report true.
        assertTrue(program.answerPermission(true))
        // The access check posts to the checker with a numeric client id, and its 200 is awaited
        // before any code is shown.
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.any { it.matches(Regex("POST /mfs-checker/clients/\\d+/check 200")) } })
        program.settle()

        showToCamera(program, link)
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("PaymentStepListFragment") && "Pump 2" in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Station 7", "Choose the pump")))
        program.clickText("Pump 2")
        assertTrue(program.texts().toString(), program.settleUntil { "AI-95" in it.texts() })
        program.clickText("AI-95")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("FuelAmountFragment") && "AI-95 at pump 2" in it.texts() })
        // AI-95 costs 265 ₸ a litre, and the page is reached through the fuel service's step 3 for
        // st-7.
        assertTrue(program.texts().toString(), "265 ₸ a litre" in program.texts())
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /mfs/contents/v1/payments/services/fuel/accounts/st-7/steps/3") })
        return program
    }

    @Test
    fun `a fuel station's QR code opens its pumps, a pump its fuels and a fuel the page of its amount, whose payment from the balance is made`() {
        val before = balance()
        val program = openFuelAmount()
        // 2 000 ₸ of AI-95 from the phone balance, confirmed.
        assertTrue(program.clickTag("FuelAmountScreenSuggestion_0"))
        program.settle()
        assertTrue(program.clickTag("FuelAmountScreenContinueButton"))
        // The pay button's text depends on the amount, so any text shaped Pay … ₸ is awaited and
        // then clicked.
        assertTrue(program.texts().toString() + backend.requests.takeLast(6), program.settleUntil { it.texts().any { text -> text.startsWith("Pay ") && text.endsWith(" ₸") } })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Station", "st-7", "Pump", "Fuel", "AI-95", "Litres")))
        program.clickText(program.texts().first { it.startsWith("Pay ") && it.endsWith(" ₸") })
        assertTrue(program.texts().toString() + backend.requests.takeLast(6), program.settleUntil { "The payment is made" in it.texts() })
        assertTrue(program.texts().toString(), "2000 ₸ for Station 7, account st-7" in program.texts())
        // The 2000 ₸ of the first suggestion leaves the balance.
        assertEquals((before - BigDecimal(2000)).toInt(), balance().toInt())
    }

    @Test
    fun `fuel of 10 000 ₸ is paid with its SMS code, and its result shows the payment's details`() {
        // Raised by the 10 000 ₸ that the third suggestion pays, so the balance ends where it
        // stood before the raise.
        account().balance += BigDecimal(10000)
        val before = balance()
        val program = openFuelAmount()
        assertTrue(program.clickTag("FuelAmountScreenSuggestion_2"))
        program.settle()
        assertTrue(program.clickTag("FuelAmountScreenContinueButton"))
        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(5), program.settleUntil { it.screenName().endsWith("OtpFragment") })
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", FinanceEndpoints.TRANSFER_SMS_CODE) })
        assertTrue(program.texts().toString() + backend.requests.takeLast(5), program.settleUntil { "The payment is made" in it.texts() })
        assertEquals((before - BigDecimal(10000)).toInt(), balance().toInt())
        program.settle()
        // The result's Payment details must show the source and the amount.
        program.clickText("Payment details")
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().containsAll(listOf("Paid from", "Phone balance", "10000 ₸")) })
    }

    @Test
    fun `fuel for more than the identification's limit sends an unidentified owner to identify`() {
        val identifications = backend.state.part("identification") { AuthEndpoints.Identifications() }
        // Marks the demo number unidentified and removes it in finally, so the class's other tests
        // find it identified.
        identifications.unidentified += msisdn
        try {
            val program = openFuelAmount()
            // IDENTIFICATION_LIMIT + 1000 is above the limit whatever the limit is; continuing
            // then leads to the identification FAQ instead of payment.
            assertTrue(program.typeIntoCompose("FuelAmountScreenAmountInput", "${AuthEndpoints.IDENTIFICATION_LIMIT + 1000}"))
            program.settle()
            assertTrue(program.clickTag("FuelAmountScreenContinueButton"))
            assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("IdentificationFaqFragment") })
        } finally {
            identifications.unidentified -= msisdn
        }
    }

    @Test
    fun `Auto top-up set up from the saved card is listed, and deleting it from its set-up removes it at the stand-in and from the list`() {
        val program = openOption("Auto top-up")
        // The list must start empty, so no auto top-up may be left for the number.
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("AutoRefillMainPageFragment") && "No auto top-ups yet" in it.texts() })
        program.clickText("Set up an auto top-up")
        // The set-up: the subscriber's number, the threshold, the amount and the saved card.
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("AutoRefillSetupFragment") && "Create" in it.texts() })
        // The saved card 4400 43** **** 1234 must be offered; the check accepts it at the end of a
        // longer text.
        assertTrue(program.texts().toString(), program.texts().any { it.endsWith("4400 43** **** 1234") })
        program.clickText("Create")
        assertTrue(program.texts().toString(), program.settleUntil { "Yes, set up" in it.texts() })
        program.clickText("Yes, set up")
        assertTrue(program.texts().toString() + backend.requests.takeLast(6), program.settleUntil { "The auto top-up is set up" in it.texts() })
        val refill = finance().autoRefills(msisdn).single()
        // The stored auto top-up works by threshold: for the demo number, from card-1, it tops up
        // 1000 when the balance falls below 500, as the list then shows.
        assertEquals(listOf("BY_THRESHOLD", msisdn, "card-1", "1000", "500"), listOf(refill.type, refill.msisdn, refill.cardId, "${refill.amount}", "${refill.threshold}"))

        // Back to the list, read again from the stand-in.
        program.clickText("To auto top-ups")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("AutoRefillMainPageFragment") && "+7 707 123 45 67" in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("1000 ₸", "When the balance is below 500 ₸")))
        // Tapping the number reopens the set-up for that auto top-up, now with Delete.
        program.clickText("+7 707 123 45 67")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("AutoRefillSetupFragment") && "Delete" in it.texts() })
        program.clickText("Delete")
        assertTrue(program.texts().toString(), program.settleUntil { "Yes, delete" in it.texts() })
        program.clickText("Yes, delete")
        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(6), program.settleUntil { it.screenName().endsWith("AutoRefillMainPageFragment") && "No auto top-ups yet" in it.texts() })
        // The delete is answered with 204 for the stored id, and the number's list in the finance
        // part is empty.
        assertTrue(backend.requests.toString(), "DELETE /v1/autopay/subscriptions/${refill.id} 204" in backend.requests)
        assertTrue(finance().autoRefills(msisdn).isEmpty())
    }

    @Test
    fun `the link showAutopay opens the auto top-up page at its auto top-ups`() {
        finance().autoRefills(msisdn).clear()
        // Cleared first, so the page shows its empty text. followCampaignLink is given the backend
        // state, the button text Open and the deep link.
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "$LINK=showAutopay")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("AutoRefillMainPageFragment") && "No auto top-ups yet" in it.texts() })
        // The services tab's empty text must be absent, showing that the page opened on its auto
        // top-ups.
        assertTrue(program.texts().toString(), "No services paid by card yet" !in program.texts())
    }

    @Test
    fun `the link autopayByService opens the auto top-up page at its services tab`() {
        finance().autoRefills(msisdn).clear()
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "$LINK=autopayByService")
        // The services tab is shown when its empty text is present and the auto top-ups' empty
        // text is not.
        assertTrue(program.screenName() + program.texts(), program.settleUntil {
            it.screenName().endsWith("AutoRefillMainPageFragment") && "No services paid by card yet" in it.texts() && "No auto top-ups yet" !in it.texts()
        })
    }

    @Test
    fun `the main page's Trust payment opens the trust payment with the amounts that it offers`() {
        val program = openOption("Trust payment")
        // 1 000 ₸ is one of the offered amounts, so its showing means the offer has loaded.
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("TrustPaymentFragment") && "1 000 ₸" in it.texts() })
    }

    @Test
    fun `the main page's Trust gigabytes opens the trust gigabytes with the packs that it offers`() {
        val program = openOption("Trust gigabytes")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("TrustGigabytesFragment") && "3 GB" in it.texts() })
    }

    @Test
    fun `the main page's version check that asks for an update shows its sheet`() {
        val versions = backend.state.part("access") { AuthEndpoints.AppVersions() }
        // Sets a soft-update threshold of 99.0 for mfs_main, which the app is expected to be
        // below; cleared in finally for the other tests.
        versions.pageSoftBelow["mfs_main"] = "99.0"
        try {
            val program = ProgramDriver().signInToHome()
            program.clickText("Finance")
            assertTrue(program.texts().toString(), program.settleUntil { it.texts().containsAll(listOf("This page has news", "Update the app to use them.")) })
            assertTrue(backend.requests.toString(), "GET /v1/check-version/part 200" in backend.requests)
            // The sheet must be a fragment named CheckVersionFragment among the driver's
            // fragments.
            assertTrue(program.fragments().any { it.javaClass.simpleName == "CheckVersionFragment" })
        } finally {
            versions.pageSoftBelow.clear()
        }
    }

    @Test
    fun `the links showAlmatyParking and showTrustPayments open the parking and the trust payment from the home`() {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "$LINK=showAlmatyParking")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("ParkingFragment") })
        // The next link that the phone opens, on the home after the PIN.
        program.launch("$LINK=showTrustPayments")
        // The link's screen is expected once the PIN 1357 has been entered.
        program.enterPin("1357")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("TrustPaymentFragment") })
    }

    @Test
    fun `a number pasted with its country code into the auto top-up's set-up sets up that number`() {
        // Cleared before and after, so the single entry asserted below is the one made here.
        finance().autoRefills(msisdn).clear()
        try {
            val program = openOption("Auto top-up")
            assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("AutoRefillMainPageFragment") && "No auto top-ups yet" in it.texts() })
            program.clickText("Set up an auto top-up")
            assertTrue(program.screenName() + program.texts(), program.settleUntil { it.screenName().endsWith("AutoRefillSetupFragment") && "Create" in it.texts() })
            // Typed with the +7 code and spaces, the number must be stored equal to msisdn.
            assertTrue(program.typeIntoCompose("AutoRefillSetupScreenInputWidget", "+7 707 123 45 67"))
            program.settle()
            program.clickText("Create")
            assertTrue(program.texts().toString(), program.settleUntil { "Yes, set up" in it.texts() })
            program.clickText("Yes, set up")
            assertTrue(program.texts().toString() + backend.requests.takeLast(6), program.settleUntil { "The auto top-up is set up" in it.texts() })
            assertEquals(msisdn, finance().autoRefills(msisdn).single().msisdn)
        } finally {
            finance().autoRefills(msisdn).clear()
        }
    }

    companion object {
        /**
         * Scheme, host and query key of the app's deep links; tests append =showAutopay and
         * similar values.
         */
        private const val LINK = "talrevia://app?deep_link_value"
        /**
         * Shared by every test of the class, so a change one test makes to its state is seen by
         * the next unless it is restored.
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
