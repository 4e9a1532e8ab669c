package kz.zalvafen.numbers

import android.telephony.euicc.EuiccManager
import androidx.test.core.app.ApplicationProvider
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.NumbersEndpoints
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
 * The numbers part's jobs from the signed-in home, against the backend stand-in: the porting cart
 * that a campaign's link leads to (a number of another operator gets its SIM type, a plastic SIM its
 * pickup at a shop or its delivery by courier, and its tariff, whose details the tariffs' dialog
 * shows; confirmed with its SMS code, its order goes on to the verification of the subscriber's
 * documents: the registration's ways, a resident's IIN sent to the order, the face verification's
 * page, whose liveness scan verifies the client; the order's status on the numbers page opens its
 * details), and the IMEI verification.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NumberPortingCartJobsTest {

    @After
    fun stopApp() {
        NumbersEndpoints.data(backend.state).mnpCarts.clear()
        NumbersEndpoints.data(backend.state).mnpOrders.clear()
        backend.requests.clear()
        stopKoin()
    }

    @Test
    fun `a number ported in on an eSIM takes a tariff in its cart, is confirmed by SMS code and its order goes on to the documents' verification`() {
        // A phone that has an eSIM chip, as the SIM type's choice asks of the device.
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(EuiccManager::class.java)).setIsEnabled(true)
        val program = openPortingCart()

        // The SIM type: the eSIM, which needs no delivery.
        assertTrue(program.click("fragment_mnp_cart_select_sim_type_button"))
        assertTrue(program.texts().toString(), program.settleUntil { "Choose the SIM type" in it.texts() && "eSIM" in it.texts() })
        assertTrue("eSIM", program.clickText("eSIM"))
        program.settle()
        assertTrue("ok", program.clickTag("SelectSimTypeScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { NumbersEndpoints.data(backend.state).mnpCarts.isNotEmpty() })
        val cart = NumbersEndpoints.data(backend.state).mnpCarts.values.single()
        assertEquals("ESIM", cart.simType)
        assertEquals(OTHER_NUMBER, cart.msisdn)
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("MnpCartFragment") && it.findView("fragment_mnp_cart_select_delivery_option_button") == null })

        // The tariff: the second of the ported number's tariffs instead of the recommended one.
        assertTrue(program.click("fragment_mnp_cart_select_tariff_button"))
        assertTrue(program.texts().toString(), program.settleUntil { "Mobile Unlimited" in it.texts() })
        assertTrue(backend.requests.toString(), "GET /eshop/catalog/api/v2/tariffs 200" in backend.requests)
        assertTrue("tariff", program.clickTag("SelectTariffScreenItemMobile Unlimited"))
        program.settle()
        assertTrue("choose", program.clickTag("SelectTariffScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { cart.tariffId == 42 })
        assertTrue(program.texts().toString(), program.settleUntil { t -> t.texts().any { it.startsWith("Mobile Unlimited") } })

        // Continue: the number ported in is confirmed with its SMS code, and the order is made.
        assertTrue(program.clickText("Place the order"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("OtpFragment") })
        assertTrue(backend.requests.toString(), program.settleUntil { "POST /eshop/clients/api/v1/otp/send 200" in backend.requests })
        assertTrue(NumbersEndpoints.data(backend.state).mnpOrders.isEmpty())
        // Typed once the code is sent: the field takes none before.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", "1234") })

        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "Citizen of Kazakhstan" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("RegistrationFragment"))
        val order = NumbersEndpoints.data(backend.state).mnpOrders.single()
        assertEquals(OTHER_NUMBER, order.msisdn)
        assertEquals(42, order.tariffId)
        assertEquals("ESIM", order.simType)
        // An eSIM is not delivered: the cart asked for no delivery.
        assertFalse(backend.requests.toString(), backend.requests.any { it.startsWith("POST /eshop/basket/") && "/delivery " in it })

        // The documents' verification: a resident's IIN goes to the order, then the face verification's page.
        program.clickText("Citizen of Kazakhstan")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("IinFragment") })
        program.typeIntoCompose("IinScreenInputWidget", ADULT_IIN)
        program.settle()
        program.clickText("Continue")
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("FaceVerificationInfoFragment") })
        assertEquals(ADULT_IIN, order.iin)

        // The face verification: the liveness scan's passed face goes to the order, whose client is verified.
        assertTrue("camera", program.settleUntil { it.clickTag("FaceVerificationInfoScreenMainButton") })
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("LivelinessScanFragment") })
        assertTrue("no camera prompt on ${program.screenName()}", program.answerPermission(true))
        assertTrue(backend.requests.toString(), program.settleUntil { it.screenName().endsWith("UserVerificationSuccessFragment") })
        assertTrue(order.faceVerified)
        // The success page's button, by its words, goes back to the numbers page.
        assertTrue(program.texts().toString(), program.clickText("OK"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("MnpMainFragment") })
    }

    @Test
    fun `a porting order's status on the numbers page opens its details, whose Continue goes on to the documents' verification`() {
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(EuiccManager::class.java)).setIsEnabled(true)
        val program = openPortingCart()
        assertTrue(program.click("fragment_mnp_cart_select_sim_type_button"))
        assertTrue(program.texts().toString(), program.settleUntil { "Choose the SIM type" in it.texts() && "eSIM" in it.texts() })
        assertTrue("eSIM", program.clickText("eSIM"))
        program.settle()
        assertTrue("ok", program.clickTag("SelectSimTypeScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { NumbersEndpoints.data(backend.state).mnpCarts.isNotEmpty() })
        assertTrue(program.texts().toString(), program.settleUntil { it.click("fragment_mnp_cart_select_tariff_button") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("SelectTariffScreenItemMobile Unlimited") })
        program.settle()
        assertTrue("choose", program.clickTag("SelectTariffScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { t -> t.texts().any { it.startsWith("Mobile Unlimited") } })
        assertTrue(program.clickText("Place the order"))
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", "1234") })
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "Citizen of Kazakhstan" in it.texts() })
        val order = NumbersEndpoints.data(backend.state).mnpOrders.single()

        // Back on the numbers page (the cart, the porting page and the conditions by their toolbars' back arrows),
        // the order's status (its documents to verify) opens the order's details.
        repeat(5) { if (!program.screenName().endsWith("MnpCartFragment")) { program.pressBack(); program.settle() } }
        for (toolbar in listOf("fragment_mnp_cart_topAppBar", "fragment_phone_number_porting_topAppBar", "fragment_mnp_info_topAppBar")) {
            assertTrue("${program.screenName()} $toolbar", program.settleUntil { it.clickNavigation(toolbar) })
        }
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "Verify your documents" in it.texts() })
        assertTrue(program.click("fragment_mnp_main_page_catalogue_mnp_order_status_layout"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil {
            it.screenName().endsWith("MobileNumbersOrderDetailsFragment") && "${order.id}" in it.texts()
        })
        assertTrue(backend.requests.toString(), "GET /eshop/orders/api/v2/orders/${order.id} 200" in backend.requests)
        assertTrue(program.texts().toString(), program.texts().any { it.startsWith("Mobile Unlimited, ") })
        assertTrue(program.texts().toString(), program.texts().any { it.filter(Char::isDigit).endsWith(OTHER_NUMBER) })
        assertTrue(program.texts().toString(), "Order details" in program.texts())

        // Continue: the documents' verification of the order.
        assertTrue(program.click("fragment_mnp_order_details_continue_button"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("RegistrationFragment") && "Citizen of Kazakhstan" in it.texts() })
    }

    @Test
    fun `a number ported in on a plastic SIM gets its pickup at a shop in its cart, which goes on to no SMS code without a tariff`() {
        val program = openPortingCart()

        // The SIM type: a phone without an eSIM chip takes the plastic SIM.
        assertTrue(program.click("fragment_mnp_cart_select_sim_type_button"))
        assertTrue(program.texts().toString(), program.settleUntil { "Choose the SIM type" in it.texts() && "Plastic SIM" in it.texts() })
        assertTrue("ok", program.clickTag("SelectSimTypeScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { NumbersEndpoints.data(backend.state).mnpCarts.isNotEmpty() })
        val cart = NumbersEndpoints.data(backend.state).mnpCarts.values.single()
        assertEquals("USIM", cart.simType)

        // The delivery: the shop's pickup points (the courier offered first), one chosen.
        assertTrue(program.texts().toString(), program.settleUntil { it.click("fragment_mnp_cart_select_delivery_option_button") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("SelectDeliveryScreenSelfPickupChip") })
        assertTrue(program.texts().toString(), program.settleUntil { PICKUP_POINT in it.texts() })
        assertTrue(program.clickText(PICKUP_POINT))
        program.settle()
        assertTrue(program.clickTag("SelectDeliveryScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { cart.pickupPointId == 31 })
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("MnpCartFragment") && PICKUP_POINT in it.texts().joinToString()
        })

        // No tariff yet: Continue asks for none of the number's SMS code.
        assertTrue(program.clickText("Place the order"))
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("MnpCartFragment"))
        assertFalse(backend.requests.toString(), backend.requests.any { "otp/send" in it })
        assertTrue(NumbersEndpoints.data(backend.state).mnpOrders.isEmpty())
    }

    @Test
    fun `a number ported in on a plastic SIM gets its delivery by courier to the typed street and building`() {
        val program = openPortingCart()
        assertTrue(program.click("fragment_mnp_cart_select_sim_type_button"))
        assertTrue(program.texts().toString(), program.settleUntil { "Choose the SIM type" in it.texts() && "Plastic SIM" in it.texts() })
        assertTrue("ok", program.clickTag("SelectSimTypeScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { NumbersEndpoints.data(backend.state).mnpCarts.isNotEmpty() })
        val cart = NumbersEndpoints.data(backend.state).mnpCarts.values.single()

        // The courier's form: the street and building typed, then chosen.
        assertTrue(program.texts().toString(), program.settleUntil { it.click("fragment_mnp_cart_select_delivery_option_button") })
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("SelectDeliveryScreenStreetInputTextField", "Abay Avenue") })
        program.settle()
        assertTrue(program.typeIntoCompose("SelectDeliveryScreenBuildingInputTextField", "10"))
        program.settle()
        assertTrue(program.clickTag("SelectDeliveryScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { cart.courierAddress == "Abay Avenue 10" })
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("MnpCartFragment") && "Abay Avenue, 10" in it.texts().joinToString()
        })
        assertEquals(null, cart.pickupPointId)
    }

    @Test
    fun `the cart's Select-tariff dialog opens a tariff's details with its terms and resources`() {
        val program = openPortingCart()
        assertTrue(program.click("fragment_mnp_cart_select_sim_type_button"))
        assertTrue(program.texts().toString(), program.settleUntil { "Choose the SIM type" in it.texts() && "Plastic SIM" in it.texts() })
        assertTrue("ok", program.clickTag("SelectSimTypeScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { NumbersEndpoints.data(backend.state).mnpCarts.isNotEmpty() })
        assertTrue(program.texts().toString(), program.settleUntil { it.click("fragment_mnp_cart_select_tariff_button") })
        assertTrue(program.texts().toString(), program.settleUntil { "Mobile Unlimited" in it.texts() })

        // The first tariff's details button: its details sheet (the only screen with its terms).
        val tariff = NumbersEndpoints.data(backend.state).mnpTariffs.first()
        assertTrue("details", program.clickTag("SelectTariffScreenTariffDetails"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { tariff.terms in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf(
            tariff.name, tariff.internet.description, tariff.calls.description, tariff.sms.description,
        )))
        assertFalse(program.texts().toString(), NumbersEndpoints.data(backend.state).mnpTariffs[1].terms in program.texts())
    }

    @Test
    fun `the IMEI verification that a campaign's link opens sends the subscriber to eGov's verification and shows its conditions in the app`() {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showVerificationInfo")
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("ImeiVerificationFragment") && "Verify your phone's IMEI" in it.texts() })
        assertTrue(backend.requests.toString(), "GET /v1/imei/verification/info 200" in backend.requests)

        // eGov's verification opens outside the app, at the address that the server gives.
        assertTrue(program.clickText("Verify in eGov"))
        assertTrue(program.externalIntents.toString(), program.settleUntil { p -> p.externalIntents.any { it.dataString == NumbersEndpoints.IMEI_EGOV_URL } })

        // The conditions open in the app's browser.
        assertTrue(program.clickText("About the verification"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("BrowserFragment") })
    }

    /** From the campaign's link through the numbers page, the porting conditions and the number's check to its cart. */
    private fun openPortingCart(): ProgramDriver {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showMNP")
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
        assertTrue(program.click("fragment_mnp_main_page_mnp_banner"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("MnpInfoFragment") })
        assertTrue(program.clickText("Got it"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("PhoneNumberPortingFragment") })
        assertTrue(program.typeInto("input_field_edit_text", OTHER_NUMBER))
        program.settle()
        assertTrue(program.click("fragment_phone_number_porting_continue_button"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("MnpCartFragment") })
        return program
    }

    companion object {
        private const val CITY_BUTTON = "Choose number"

        /** One of the shop's pickup points (EshopEndpoints). */
        private const val PICKUP_POINT = "Shop on Abay Avenue 10"

        /** Born 15 January 1990 (century digit 3: a man of the 20th century). */
        private const val ADULT_IIN = "900115300123"

        /** A number of another operator. */
        private const val OTHER_NUMBER = "7019876543"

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
