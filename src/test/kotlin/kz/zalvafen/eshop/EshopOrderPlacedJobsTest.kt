/*
 * Drives a signed-in program from the home's Shop tab to a placed order, then checks that order in
 * the backend's state and on screen. The test chooses the city, opens a device, pays by bank card
 * online, picks a pickup point, and confirms the buyer's number with its SMS code. It then reads
 * the order out of the backend's "eshop" data. That order's id builds the label the Orders list
 * must show, and the details screen must name the device, the shop and today's date. One backend
 * is started for the class and stopped after it, and Koin is stopped after the test so the next
 * start gets a fresh context.
 */
package kz.zalvafen.eshop

import java.time.LocalDate
import java.time.format.DateTimeFormatter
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
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * An order placed from the device cart (pickup at a shop, the buyer's number confirmed with its SMS
 * code), then found under the catalogue's Orders and its details opened, through the eshop's real
 * Koin modules, its navigation graph and the backend stand-in (EshopEndpoints).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EshopOrderPlacedJobsTest {

    /**
     * Koin refuses a second start while a context is running, so each test's ProgramDriver needs
     * the previous one stopped here.
     */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun `an order placed for pickup at a shop shows under Orders, and its details name the device and the shop`() {
        val program = ProgramDriver().signInToHome()
        program.settle()
        assertTrue(program.click("navigationEshop"))
        // The assertion message is the current screen's texts, so a failed wait shows what was on
        // screen instead.
        assertTrue(program.texts().toString(), program.settleUntil { CITY_BUTTON in it.texts() })
        // The city is chosen again while the dialog stays (a tap can land before the list is ready).
        repeat(3) {
            // The city and its button are tapped only while the button is still shown; once the
            // catalogue replaces it, a pass only waits for the device.
            if (CITY_BUTTON in program.texts()) {
                program.clickText("Almaty")
                program.settle()
                program.clickText(CITY_BUTTON)
            }
            program.settleUntil { DEVICE in it.texts() }
        }
        assertTrue(program.clickText(DEVICE))
        assertTrue(program.texts().toString(), program.settleUntil { "Full price" in it.texts() })
        assertTrue(program.clickText("Buy"))
        assertTrue(program.texts().toString(), program.settleUntil { "Bank card online" in it.texts() })
        assertTrue(program.clickText("Bank card online"))
        program.settle()
        assertTrue(program.clickText("Continue"))
        // The screen must be the cart fragment and also show its total, so an earlier screen or a
        // cart not yet filled does not end the wait.
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("DeviceCartFragment") && "Total to pay" in it.texts()
        })

        // The delivery: the shop's pickup points, one chosen.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Delivery") })
        // The pickup points appear only after the Delivery tap, which is itself retried inside
        // settleUntil until it lands.
        assertTrue(program.texts().toString(), program.settleUntil { PICKUP_POINT in it.texts() })
        assertTrue(program.clickText(PICKUP_POINT))
        program.settle()
        assertTrue(program.clickTag("SelectDeliveryScreenMainButton"))
        assertTrue(program.texts().toString(), program.settleUntil {
            // The texts are joined into one string, so the pickup point also matches when the cart
            // shows it inside a longer line.
            it.screenName().endsWith("DeviceCartFragment") && PICKUP_POINT in it.texts().joinToString()
        })

        // Pay: the buyer's number (the subscriber's own), its SMS code, then the order.
        assertTrue(program.settleUntil { it.clickText("Pay") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("EnterPhoneNumberScreenMainButton") })
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("OtpFragment") })
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", BackendState.SMS_CODE) })
        // The wait ends once the backend has recorded a successful POST to the basket order path
        // with any numeric id; the message lists every recorded request.
        assertTrue(backend.requests.toString(), program.settleUntil {
            backend.requests.any { r -> r.matches(Regex("POST /eshop/orders/api/v5/orders/basket/\\d+ 200")) }
        })
        // If the part is absent, it is created by the lambda. single fails if no order, or more
        // than one order, has product 103, so exactly one such order must be placed against this
        // backend.
        val order = backend.state.part("eshop") { EshopEndpoints.EshopData() }.orders.single { it.productId == 103 }
        // The order must carry the number that was confirmed on the phone screen.
        assertEquals("7071234567", order.msisdn)

        // Back to the catalogue, and its Orders.
        repeat(6) {
            // Back is pressed at most six times and is skipped once the catalogue is current, so
            // the loop does not step past it.
            if (!program.screenName().endsWith("EshopProductCatalogueFragment")) {
                program.pressBack()
                program.settle()
            }
        }
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("EshopProductCatalogueFragment") && "Orders" in it.texts()
        })
        assertTrue(program.clickText("Orders"))
        val label = "Order №${order.id}"
        assertTrue(program.texts().toString(), program.settleUntil { label in it.texts() })
        // The status is read right after the label appears, without a wait of its own.
        assertTrue(program.texts().toString(), "Order placed" in program.texts())

        assertTrue(program.clickText(label))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("OrderDetailsFragment") && DEVICE in it.texts()
        })
        val texts = program.texts()
        assertTrue(texts.toString(), texts.any { PICKUP_POINT in it })
        assertTrue(texts.toString(), "Bank card online" in texts)
        // Its date: when it was placed (today).
        assertTrue(texts.toString(), texts.any { it.startsWith(LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))) })
        // The details screen must have fetched this order by its id.
        assertTrue(backend.requests.toString(), "GET /eshop/orders/api/v2/orders/${order.id} 200" in backend.requests)
    }

    companion object {
        private const val CITY_BUTTON = "Choose city"
        private const val DEVICE = "Xiaomi Redmi Note 13 256 GB"
        private const val PICKUP_POINT = "Shop in Mega Center"

        /**
         * This is set in startBackend before any test runs and shared by the class; reading it
         * earlier would throw.
         */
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
