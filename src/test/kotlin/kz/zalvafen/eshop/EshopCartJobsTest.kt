package kz.zalvafen.eshop

import kz.evtedor.talrevia.backend.BackendStandIn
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
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * The device cart: from the Shop tab through a device's details and the checkout into the cart,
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

    companion object {
        private const val CITY_BUTTON = "Select city page button"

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
