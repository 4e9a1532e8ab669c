package kz.zalvafen.eshop

import android.content.Intent
import java.net.HttpURLConnection
import java.net.URL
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * An order paid by card online: the payment started for the order just placed opens the bank's card
 * page, and once the bank has taken the card the order's success page shows it; a payment in error is
 * paid another way, chosen on the payment screen; through the eshop's
 * and the payment's real Koin modules, their navigation graphs and the backend stand-in (EshopEndpoints).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EshopCheckoutJobsTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun `an order paid by card at the bank's page opens its success page, which names the device and the payment`() {
        val program = ProgramDriver().signInToHome()
        val (order, bankLink) = placeOrderPaidByCard(program)

        // The buyer pays at the bank's page; the app, polling the order's status, opens its success page.
        assertEquals(200, payAtBank(bankLink, "4400430000000000"))
        assertTrue(program.settleUntil { it.screenName().endsWith("OrderSuccessFragment") && DEVICE in it.texts() })
        val texts = program.texts()
        assertTrue(texts.toString(), CARD_ONLINE in texts)
        assertTrue(texts.toString(), texts.any { PICKUP_POINT in it })
        assertTrue(backend.requests.toString(), "GET /eshop/orders/api/v2/orders/${order.id}/status 200" in backend.requests)

        // Back to the shop: the catalogue.
        assertTrue(program.clickText("Back to the home page"))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("EshopProductCatalogueFragment") && DEVICE in it.texts()
        })
    }

    @Test
    fun `a paid order's success page shows its receipt in the shop's web view`() {
        val program = ProgramDriver().signInToHome()
        val (order, bankLink) = placeOrderPaidByCard(program)
        assertEquals(200, payAtBank(bankLink, "4400430000000000"))
        assertTrue(program.settleUntil { it.screenName().endsWith("OrderSuccessFragment") && "Show the receipt" in it.texts() })

        assertTrue(program.clickText("Show the receipt"))
        var receipt: String? = null
        assertTrue(program.screenName(), program.settleUntil {
            receipt = it.webViewIn(it.resumed!!.window.decorView)?.let { view -> shadowOf(view).lastLoadedUrl }
            it.screenName().endsWith("InfoWebViewFragment") && receipt != null
        })
        assertTrue(receipt, receipt!!.endsWith("/eshop/receipts/${order.id}"))
    }

    @Test
    fun `a card that the bank declines fails the order's payment, and the payment screen says so`() {
        val program = ProgramDriver().signInToHome()
        val (order, bankLink) = placeOrderPaidByCard(program)

        assertEquals(402, payAtBank(bankLink, "4000000000000002"))
        assertTrue(program.settleUntil {
            it.screenName().endsWith("PaymentProcessFragment") && "The bank check failed" in it.texts()
        })
        assertEquals(5, order.statusId)
        assertTrue(program.texts().toString(), "Back to the home page" in program.texts())
    }

    @Test
    fun `a payment in error at the bank is paid another way, Kaspi chosen as the payment type opening Kaspi's app with the order's payment`() {
        val program = ProgramDriver().signInToHome()
        val (order, bankLink) = placeOrderPaidByCard(program)

        // The card's bank does not answer: the payment ends in error, and its page offers another way.
        assertEquals(502, payAtBank(bankLink, "4000000000000119"))
        assertTrue(program.texts().toString(), program.settleUntil { EshopEndpoints.CHANGE_PAYMENT_TYPE in it.texts() })
        assertTrue(program.texts().toString(), EshopEndpoints.PAYMENT_ERROR_TITLE in program.texts())
        assertTrue(program.clickText(EshopEndpoints.CHANGE_PAYMENT_TYPE))
        // The choice lists the shop's payment types.
        assertTrue(program.texts().toString(), program.settleUntil { "Kaspi.kz" in it.texts() })
        assertTrue(program.texts().toString(), CARD_ONLINE in program.texts())
        assertTrue(program.clickText("Kaspi.kz"))
        program.settle()
        assertTrue(program.clickTag("SelectPaymentTypeScreenMainButton"))

        val kaspiLink = EshopEndpoints.KASPI_PAY_LINK + order.id
        assertTrue(program.externalIntents.toString(), program.settleUntil {
            it.externalIntents.any { intent ->
                intent.action == Intent.ACTION_CHOOSER && intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString == kaspiLink
            }
        })
        assertEquals(3, order.paymentTypeId)
        assertTrue(backend.requests.toString(), "PATCH /eshop/orders/api/v1/orders/${order.id}/payment-type 200" in backend.requests)
    }

    /**
     * From the Shop tab: a device bought at its full price by card online, picked up at a shop, the
     * buyer's number confirmed by its SMS code; the order placed, its payment starts and the payment
     * screen opens the bank's card page. The order and that page's link.
     */
    private fun placeOrderPaidByCard(program: ProgramDriver): Pair<EshopEndpoints.Order, String> {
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
            program.settleUntil { DEVICE in it.texts() }
        }
        assertTrue(program.clickText(DEVICE))
        assertTrue(program.texts().toString(), program.settleUntil { "Full price" in it.texts() })
        assertTrue(program.clickText("Buy"))
        assertTrue(program.texts().toString(), program.settleUntil { CARD_ONLINE in it.texts() })
        assertTrue(program.clickText(CARD_ONLINE))
        program.settle()
        assertTrue(program.clickText("Continue"))
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Delivery") })
        assertTrue(program.texts().toString(), program.settleUntil { PICKUP_POINT in it.texts() })
        assertTrue(program.clickText(PICKUP_POINT))
        program.settle()
        assertTrue(program.clickTag("SelectDeliveryScreenMainButton"))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("DeviceCartFragment") && PICKUP_POINT in it.texts().joinToString()
        })
        assertTrue(program.settleUntil { it.clickText("Pay") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("EnterPhoneNumberScreenMainButton") })
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("OtpFragment") })
        // Typed once the screen has composed its field.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("OtpScreenTextField", BackendState.SMS_CODE) })

        var bankLink: String? = null
        val opened = program.settleUntil {
            bankLink = it.webViewIn(it.resumed!!.window.decorView)?.let { view -> shadowOf(view).lastLoadedUrl }
            it.screenName().endsWith("PaymentProcessFragment") && bankLink != null
        }
        assertTrue("${program.screenName()}: ${program.texts()}; ${backend.requests.takeLast(4)}", opened)
        val order = backend.state.part("eshop") { EshopEndpoints.EshopData() }.orders.last()
        assertEquals(103, order.productId)
        assertTrue(backend.requests.toString(), "POST /eshop/orders/api/v1/orders/${order.id}/payments/init 200" in backend.requests)
        assertTrue(bankLink, bankLink!!.endsWith("/eshop/bank/pay/${order.id}"))
        return order to bankLink!!
    }

    /** The card submitted on the bank's page (the stand-in plays the bank): the answer's HTTP status. */
    private fun payAtBank(link: String, pan: String): Int {
        val connection = URL(link).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"pan\":\"$pan\"}".toByteArray()) }
        return connection.responseCode.also { connection.disconnect() }
    }

    companion object {
        private const val CITY_BUTTON = "Choose city"
        private const val DEVICE = "Xiaomi Redmi Note 13 256 GB"
        private const val CARD_ONLINE = "Bank card online"
        private const val PICKUP_POINT = "Shop in Mega Center"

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
