package kz.zalvafen.numbers

import android.content.Intent
import android.net.Uri
import android.telephony.euicc.EuiccManager
import android.webkit.WebResourceRequest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.EshopEndpoints
import kz.evtedor.talrevia.backend.NumbersEndpoints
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The numbers part's porting of a number in, from the signed-in home against the backend
 * stand-in: a campaign's link opens the numbers page, whose porting banner leads to the porting
 * conditions, the number's entry (checked with the operator) and the porting cart, and whose sale
 * banner to the catalogue of new numbers.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NumberPortingJobsTest {

    @After
    fun stopApp() {
        NumbersEndpoints.data(backend.state).saleCarts.clear()
        NumbersEndpoints.data(backend.state).saleOrders.clear()
        backend.requests.clear()
        stopKoin()
    }

    @Test
    fun `a number of another operator is ported in from the numbers page through its conditions and its check up to the porting cart`() {
        val program = openNumbersPage()
        assertTrue(program.texts().toString(), "Numbers" in program.texts())

        // The porting banner (the second of the page's banners) opens the conditions.
        assertTrue(program.click("fragment_mnp_main_page_mnp_banner"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("MnpInfoFragment") && "Porting conditions" in it.texts() })
        assertTrue(program.clickText("Got it"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("PhoneNumberPortingFragment") })

        // The operator's own number can't be ported in: the screen stays and says so.
        assertTrue(program.typeInto("input_field_edit_text", OWN_NUMBER))
        program.settle()
        assertTrue(program.click("fragment_phone_number_porting_continue_button"))
        assertTrue(backend.requests.toString(), program.settleUntil { "POST /eshop/clients/api/v1/mnp/check 200" in backend.requests })
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("PhoneNumberPortingFragment"))
        assertTrue(program.texts().toString(), "Check the phone number and try again" in program.texts())

        assertTrue(program.typeInto("input_field_edit_text", OTHER_NUMBER))
        program.settle()
        assertTrue(program.click("fragment_phone_number_porting_continue_button"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("MnpCartFragment") })
        assertTrue(program.texts().toString(), program.texts().any { it.filter(Char::isDigit).endsWith(OTHER_NUMBER) })
    }

    @Test
    fun `the numbers page's sale banner opens the catalogue of new numbers, which a category narrows to its numbers`() {
        val program = openNumbersPage()
        assertTrue(program.click("fragment_mnp_main_page_mobile_number_sales_banner"))
        // The first prefix's numbers of every category, each at its category's price.
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil {
            it.screenName().endsWith("MobileNumbersCatalogueFragment") && "+7 (708) 777-77-77" in it.texts()
        })
        val texts = program.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Bronze", "Silver", "Gold", "+7 (708) 234-56-71", "+7 (708) 111-22-33")))
        assertTrue(texts.toString(), texts.none { it.startsWith("+7 (700)") && it.length > 8 })
        assertTrue(texts.toString(), "25000₸" in texts.map { it.filterNot(Char::isWhitespace) })

        assertTrue(program.clickText("Gold"))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.texts().filter { text -> text.startsWith("+7 (708) ") } == listOf("+7 (708) 777-77-77")
        })
        assertTrue(backend.requests.toString(), "GET /eshop/catalog/numbers/categories 200" in backend.requests)
    }

    @Test
    fun `a number tapped in the catalogue of new numbers opens its cart, which shows the number and its price`() {
        val program = openNumberCart()
        assertTrue(program.texts().toString(), "25000₸" in program.texts().map { it.filterNot(Char::isWhitespace) })
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("POST /eshop/basket/") && it.endsWith("/numbers 200") })
    }

    @Test
    fun `a new number's cart on an eSIM with a tariff, a payment type and the contact phone makes its order, whose buyer's face verification goes on to its payment`() {
        // A phone that has an eSIM chip, as the SIM type's choice asks of the device.
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(EuiccManager::class.java)).setIsEnabled(true)
        val program = openNumberCart()

        assertTrue(program.clickText("SIM type"))
        assertTrue(program.texts().toString(), program.settleUntil { "eSIM" in it.texts() && it.clickText("eSIM") })
        program.settle()
        assertTrue("ok", program.clickTag("SelectSimTypeScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil {
            it.screenName().endsWith("MobileNumberSalesCartFragment") && NumbersEndpoints.data(backend.state).saleCarts.values.any { cart -> cart.simType == "ESIM" }
        })

        orderWithTariffPaymentAndContactPhone(program)
        val order = NumbersEndpoints.data(backend.state).saleOrders.single()
        assertEquals("7087777777", order.msisdn)
        assertEquals("ESIM", order.simType)
        assertEquals(42, order.tariffId)
        assertEquals(3, order.paymentTypeId)
        assertEquals(CONTACT_PHONE, order.contactPhone)

        // The buyer's face passes the verification; its success page pays the order, by Kaspi: Kaspi's app opens with the payment.
        verifyBuyersFace(program)
        assertTrue("${program.screenName()} ${backend.requests.takeLast(6)}", program.settleUntil { it.screenName().endsWith("UserVerificationSuccessFragment") })
        assertTrue(order.faceVerified)
        assertTrue("pay", program.settleUntil { it.click("fragment_user_verification_success_home_button") })
        val kaspiLink = EshopEndpoints.KASPI_PAY_LINK + order.id
        assertTrue("${program.screenName()} ${program.externalIntents}", program.settleUntil {
            it.screenName().endsWith("PaymentProcessFragment") && it.externalIntents.any { intent ->
                intent.action == Intent.ACTION_CHOOSER && intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString == kaspiLink
            }
        })
    }

    @Test
    fun `a new number on a contract tariff is signed with the e-signature after its buyer's face verification, through its page and the signing service to its status`() {
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(EuiccManager::class.java)).setIsEnabled(true)
        val program = openNumberCart()
        program.switchOnFeature("talrevia_btn_oecp_sign_numbersale")
        assertTrue(program.clickText("SIM type"))
        assertTrue(program.texts().toString(), program.settleUntil { "eSIM" in it.texts() && it.clickText("eSIM") })
        program.settle()
        assertTrue("ok", program.clickTag("SelectSimTypeScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil {
            it.screenName().endsWith("MobileNumberSalesCartFragment") && NumbersEndpoints.data(backend.state).saleCarts.values.any { cart -> cart.simType == "ESIM" }
        })
        orderWithTariffPaymentAndContactPhone(program, "Mobile Contract", 43)
        verifyBuyersFace(program)

        // The e-signature's page, whose button starts the signing at the signing service's page.
        assertTrue("${program.screenName()} ${backend.requests.takeLast(6)}", program.settleUntil {
            it.screenName().endsWith("EsignInitFragment") && "Sign the contract with your e-signature" in it.texts()
        })
        // With the signing service out of reach, the start fails: the page stays, its snackbar says so.
        val order = NumbersEndpoints.data(backend.state).saleOrders.single()
        order.esignDown = true
        assertTrue("sign", program.clickTag("EsignInitScreenButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { it.composeNode { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "snackbarWidgetText" } != null })
        order.esignDown = false
        assertTrue("sign", program.settleUntil { it.clickTag("EsignInitScreenButton") })
        assertTrue("${program.screenName()} ${backend.requests.takeLast(6)}", program.settleUntil {
            it.screenName().endsWith("VlinkFragment") && it.resumed?.let { a -> it.webViewIn(a.window.decorView) } != null
        })
        assertEquals(43, order.esignTariffId)
        // Signed there, the signing service sends the web view on to the app's link of the e-signature's check.
        val webView = program.webViewIn(program.resumed!!.window.decorView)!!
        assertEquals("${NumbersEndpoints.ESIGN_SERVICE_URL}?order=${order.id}", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(ESIGN_DONE_LINK)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil {
            it.screenName().endsWith("EsignStatusFragment") && "The contract is signed" in it.texts()
        })
    }

    /** From the documents' verification: a resident's IIN, then the face verification's liveness scan, the camera allowed. */
    private fun verifyBuyersFace(program: ProgramDriver) {
        program.clickText("Citizen of Kazakhstan")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("IinFragment") })
        assertTrue(program.settleUntil { it.typeIntoCompose("IinScreenInputWidget", ADULT_IIN) && "12/12" in it.texts() })
        assertTrue("continue", program.clickTag("IinScreenMainButton"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("FaceVerificationInfoFragment") })
        assertTrue("camera", program.settleUntil { it.clickTag("FaceVerificationInfoScreenMainButton") })
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("LivelinessScanFragment") })
        assertTrue("no camera prompt on ${program.screenName()}", program.answerPermission(true))
    }

    @Test
    fun `a new number's plastic SIM delivered by courier to the typed street and building goes into its order`() {
        val program = openNumberCart()

        assertTrue(program.clickText("SIM type"))
        assertTrue(program.texts().toString(), program.settleUntil { "Choose the SIM type" in it.texts() && "Plastic SIM" in it.texts() })
        assertTrue("ok", program.clickTag("SelectSimTypeScreenMainButton"))
        // The cart made at the number's tap is made again for the SIM type chosen.
        assertTrue(backend.requests.toString(), program.settleUntil {
            it.screenName().endsWith("MobileNumberSalesCartFragment") &&
                backend.requests.count { request -> request.startsWith("POST /eshop/basket/") && request.endsWith("/numbers 200") } == 2
        })
        val cart = NumbersEndpoints.data(backend.state).saleCarts.values.single()

        // The plastic SIM's delivery: the courier's form, the street and building typed, then chosen.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Delivery") })
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("SelectDeliveryScreenStreetInputTextField", "Abay Avenue") })
        program.settle()
        assertTrue(program.typeIntoCompose("SelectDeliveryScreenBuildingInputTextField", "10"))
        program.settle()
        assertTrue(program.clickTag("SelectDeliveryScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { cart.courierAddress == "Abay Avenue 10" })
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("MobileNumberSalesCartFragment") && "Abay Avenue, 10" in it.texts().joinToString()
        })

        orderWithTariffPaymentAndContactPhone(program)
        val order = NumbersEndpoints.data(backend.state).saleOrders.single()
        assertEquals("USIM", order.simType)
        assertEquals("Abay Avenue 10", order.courierAddress)
        assertEquals(null, order.pickupPointId)
    }

    /**
     * In the open new number's cart: the tariff (Mobile Unlimited unless given), the payment by Kaspi and the contact phone chosen,
     * then the order placed, which goes on to the documents' verification.
     */
    private fun orderWithTariffPaymentAndContactPhone(program: ProgramDriver, tariff: String = "Mobile Unlimited", tariffId: Int = 42) {
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Tariff") })
        assertTrue(program.texts().toString(), program.settleUntil { tariff in it.texts() })
        assertTrue("tariff", program.clickTag("SelectTariffScreenItem$tariff"))
        program.settle()
        assertTrue("choose", program.clickTag("SelectTariffScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { NumbersEndpoints.data(backend.state).saleCarts.values.single().tariffId == tariffId })
        // The number is activated by the balance's top-up, whose sum the cart shows.
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().any { text -> Regex("Top up the balance by \\d[\\d\\s]* ₸").matches(text) } })

        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("MobileNumberSalesCartFragment") && it.clickText("Payment") })
        assertTrue(program.texts().toString(), program.settleUntil { "Kaspi.kz" in it.texts() })
        assertTrue(program.clickText("Kaspi.kz"))
        program.settle()
        assertTrue(program.clickTag("SelectPaymentTypeScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { t -> t.screenName().endsWith("MobileNumberSalesCartFragment") && "Kaspi.kz" in t.texts() })

        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("MobileNumberSalesCartScreenComponentTextField", CONTACT_PHONE) })
        program.settle()
        assertTrue(program.clickTag("MobileNumberSalesCartScreenPayButton"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "Citizen of Kazakhstan" in it.texts() })
    }

    /** Opens the cart of the catalogue's gold number from the numbers page's sale banner. */
    private fun openNumberCart(): ProgramDriver {
        val program = openNumbersPage()
        assertTrue(program.click("fragment_mnp_main_page_mobile_number_sales_banner"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil {
            it.screenName().endsWith("MobileNumbersCatalogueFragment") && "+7 (708) 777-77-77" in it.texts()
        })
        assertTrue(program.clickText("+7 (708) 777-77-77"))
        // The cart is made for the number at its category's price.
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil {
            it.screenName().endsWith("MobileNumberSalesCartFragment") &&
                it.texts().any { text -> text.filter(Char::isDigit).endsWith("7087777777") }
        })
        return program
    }

    /** Opens the numbers page from a campaign's link, the city chosen on the shop's first visit. */
    private fun openNumbersPage(): ProgramDriver {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showMNP")
        // A first visit of the shop asks for the city.
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { CITY_BUTTON in it.texts() })
        repeat(3) {
            if (CITY_BUTTON in program.texts()) {
                program.clickText("Almaty")
                program.settle()
                program.clickText(CITY_BUTTON)
                program.settle()
            }
        }
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("MnpMainFragment") && "Move your number to us" in it.texts() })
        assertTrue(backend.requests.toString(), "GET /eshop/contents/api/v1/pages/13/template 200" in backend.requests)
        return program
    }

    companion object {
        /** The app's link of the e-signature's check, to which the signing service sends its page once signed. */
        private const val ESIGN_DONE_LINK = "https://click.operator-two.example/GGx2/showCheckingEDS"

        /** Born 15 January 1990 (century digit 3: a man of the 20th century). */
        private const val ADULT_IIN = "900115300123"

        private const val CITY_BUTTON = "Choose number"

        /** The demo subscriber's number: already the operator's. */
        private const val OWN_NUMBER = "7071234567"

        /** A number of another operator. */
        private const val OTHER_NUMBER = "7019876543"

        /** The buyer's contact phone that a new number's order takes. */
        private const val CONTACT_PHONE = "7051112233"

        lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStandIn().start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
