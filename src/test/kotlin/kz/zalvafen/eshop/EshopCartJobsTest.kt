package kz.zalvafen.eshop

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.EshopEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * The device cart: from the Shop tab through a device's details and the checkout into the cart (a
 * router's rent cart straight from its details, on to the buyer's verification and the rent's payment),
 * through the eshop's real Koin modules, its navigation graph and the backend stand-in (EshopEndpoints).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EshopCartJobsTest {

    @After
    fun stopApp() = stopKoin()

    /** Signs in, opens the Shop tab in Almaty, the device's details, its checkout and, paying by card, the cart. */
    private fun openCart(device: String): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.settle()
        assertTrue(program.click("navigationEshop"))
        assertTrue(program.texts().toString(), program.settleUntil { CITY_BUTTON in it.texts() })
        // The city is chosen again while the dialog stays (a tap can land before the list is ready).
        repeat(3) {
            if (CITY_BUTTON in program.texts()) {
                program.clickText("Almaty")
                program.settle()
                program.clickText(CITY_BUTTON)
            }
            program.settleUntil { device in it.texts() }
        }
        assertTrue(program.texts().toString(), device in program.texts())
        assertTrue(program.clickText(device))
        assertTrue(program.texts().toString(), program.settleUntil { "Full price" in it.texts() })
        assertTrue(program.clickText("Buy"))
        assertTrue(program.texts().toString(), program.settleUntil { "Bank card online" in it.texts() })
        assertTrue(program.clickText("Bank card online"))
        program.settle()
        assertTrue(program.clickText("Continue"))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("DeviceCartFragment") && "Total to pay" in it.texts()
        })
        return program
    }

    @Test
    fun `the checkout puts the device in a cart, which shows the device and the cart's prices`() {
        val program = openCart("Xiaomi Redmi Note 13 256 GB")
        val texts = program.texts()
        assertTrue(texts.toString(), "Cart" in texts)
        // The device's name heads the cart and names its price line; the total is the price to pay.
        assertTrue(texts.toString(), texts.count { it == "Xiaomi Redmi Note 13 256 GB" } >= 2)
        assertEquals(texts.toString(), "119990₸", texts[texts.indexOf("Total to pay") + 1].filterNot(Char::isWhitespace))
        assertTrue(texts.toString(), "Pay" in texts)
        // The stand-in's cart holds the device, paid by card.
        val cart = backend.state.part("eshop") { EshopEndpoints.EshopData() }.carts.values.single { it.productId == 103 }
        assertEquals(1, cart.paymentTypeId)
        assertTrue(backend.requests.toString(), backend.requests.any { it.matches(Regex("GET /eshop/basket/api/v1/.+/calculate-prices 200")) })
    }

    @Test
    fun `paying before a delivery is chosen asks to fill in the cart and places no order`() {
        val program = openCart("Apple iPhone 15 128 GB")
        assertTrue(program.settleUntil { it.clickText("Pay") })
        assertTrue(program.texts().toString(), program.settleUntil { "Fill in all the fields of the cart" in it.texts() })
        // The delivery row now asks for the delivery.
        assertTrue(program.texts().toString(), "Fill in the fields to place the order" in program.texts())
        assertTrue(program.screenName().endsWith("DeviceCartFragment"))
        assertTrue(backend.requests.toString(), backend.requests.none { "/eshop/orders" in it && it.startsWith("POST") })
    }

    /** Signs in, opens the Shop tab in Astana, the router's details and, with its main button, its rent cart. */
    private fun openRentCart(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.settle()
        assertTrue(program.click("navigationEshop"))
        assertTrue(program.texts().toString(), program.settleUntil { CITY_BUTTON in it.texts() })
        repeat(3) {
            if (CITY_BUTTON in program.texts()) {
                program.clickText("Astana")
                program.settle()
                program.clickText(CITY_BUTTON)
            }
            program.settleUntil { ROUTER in it.texts() }
        }
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText(ROUTER) })
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("ProductDetailsFragment") && "Rent the router for 1990₸ a month" in it.texts()
        })
        // The router's main button puts it in a rent cart, which asks for its payment type.
        assertTrue(program.clickText("Buy"))
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("DeviceCartFragment") && "Rent" in it.texts() })
        return program
    }

    @Test
    fun `a router's rent cart shows the rent's price lines and the router's tariff, whose row opens the tariff's details`() {
        val program = openRentCart()
        assertTrue(program.texts().toString(), program.settleUntil { "Router rent a month" in it.texts() })
        val texts = program.texts()
        assertEquals(texts.toString(), "1990₸", texts[texts.indexOf("Router rent a month") + 1].filterNot(Char::isWhitespace))
        assertTrue(texts.toString(), "Installation" in texts)
        assertTrue(texts.toString(), program.settleUntil { EshopEndpoints.ROUTER_TARIFF in it.texts() })
        assertTrue(program.clickText(EshopEndpoints.ROUTER_TARIFF))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.fragments().any { f -> f.javaClass.simpleName == "TariffDetailsDialog" } && "Unlimited traffic at up to 100 Mbit/s" in it.texts()
        })
    }

    @Test
    fun `a router rented from its details gets its courier to a found address and its payment type in the cart, and its order goes on through the buyer's verification to the rent's payment`() {
        val program = openRentCart()
        // The newest rent cart: this test's (the class's other tests share the stand-in).
        val cart = backend.state.part("eshop") { EshopEndpoints.EshopData() }.carts.values.filter { it.productId == 601 }.maxBy { it.id }
        assertEquals("rent", cart.purchaseType)

        // The courier: the street and house found by the shop's address search.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Delivery") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("SelectDeliveryScreenStreetInputTextField") })
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("SelectAddressScreenStreetInput", "Kabanbay") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Kabanbay Batyr Avenue, 53") })
        // Back in the delivery's form, the address found fills its street and house.
        assertTrue(program.texts().toString(), program.settleUntil {
            "[field SelectDeliveryScreenStreetInputTextField] Kabanbay Batyr Avenue, 53" in it.texts()
        })
        assertTrue(program.clickTag("SelectDeliveryScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { cart.courierAddress == "Kabanbay Batyr Avenue 53" })

        // The payment type, chosen in the rent cart.
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("DeviceCartFragment") && it.clickText("Payment") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Bank card online") })
        program.settle()
        assertTrue(program.clickTag("SelectPaymentTypeScreenMainButton"))
        assertTrue(backend.requests.toString(), program.settleUntil { cart.paymentTypeId == 1 && it.screenName().endsWith("DeviceCartFragment") && "Bank card online" in it.texts() })

        // Rent: the buyer's number confirmed by its SMS code, the order, then the buyer's verification.
        assertTrue(program.settleUntil { it.clickText("Rent") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("EnterPhoneNumberScreenMainButton") })
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("OtpFragment") })
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", BackendState.SMS_CODE) })
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil {
            it.screenName().endsWith("VerificationFragment") && "Your IIN" in it.texts()
        })
        assertTrue(program.texts().toString(), "Your phone number" in program.texts())
        val order = backend.state.part("eshop") { EshopEndpoints.EshopData() }.orders.single { it.productId == 601 }

        // The renter's IIN and number, confirmed by the rent's SMS code, lead to the rent's payment.
        assertTrue(program.typeIntoCompose("VerificationScreenIINInputWidget", RENTER_IIN))
        program.settle()
        assertTrue(program.typeIntoCompose("VerificationScreenPhoneNumberInputWidget", "7071234567"))
        program.settle()
        assertTrue(program.clickTag("VerificationScreenMainButton"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("OtpFragment") })
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", EshopEndpoints.RENT_SMS_CODE) })
        assertTrue("${program.screenName()} ${program.texts()} ${backend.requests.takeLast(6)}", program.settleUntil {
            it.screenName().endsWith("StartPaymentFragment") && "You are verified: pay the router's first month" in it.texts()
        })
        assertEquals("7071234567" to RENTER_IIN, cart.renter)

        // The rent paid by card at the bank's page opens the payment's success page.
        assertTrue(program.clickTag("StarPaymentScreenMainButton"))
        var bankLink: String? = null
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil {
            bankLink = it.webViewIn(it.resumed!!.window.decorView)?.let { view -> shadowOf(view).lastLoadedUrl }
            it.screenName().endsWith("PaymentProcessFragment") && bankLink != null
        })
        assertTrue(bankLink, bankLink!!.endsWith("/eshop/bank/pay/${order.id}"))
        val connection = URL(bankLink).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"pan\":\"4400430000000000\"}".toByteArray()) }
        assertEquals(200, connection.responseCode.also { connection.disconnect() })
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("PaymentSuccessFragment") })
    }

    companion object {
        private const val CITY_BUTTON = "Choose city"
        private const val ROUTER = "Xiaomi Home Router 4G"
        private const val RENTER_IIN = "900101300123"

        lateinit var backend: BackendStandIn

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
