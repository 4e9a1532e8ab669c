package kz.zalvafen.eshop

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.EshopEndpoints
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
import java.net.HttpURLConnection
import java.net.URL
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * More of the device shop's jobs from the signed-in home's Shop tab: the catalogue's sort and filter, the shop's
 * FAQ from a device's details, a gift's details in the cart and the buyer's orders, through the eshop's real Koin modules,
 * its navigation graph and the backend stand-in (EshopEndpoints).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EshopOrdersJobsTest {

    @After
    fun stopApp() = stopKoin()

    /** Signs in and opens the Shop tab's catalogue in Almaty. */
    private fun openCatalogue(): ProgramDriver {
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
            program.settleUntil { "Found: 5" in it.texts() }
        }
        assertTrue(program.texts().toString(), "Found: 5" in program.texts())
        return program
    }

    /** The device names of the catalogue, in the order shown. */
    private fun devices(program: ProgramDriver) = program.texts().filter { it in DEVICES }

    /** Opens a device's details from the catalogue, scrolled to it when it is further down. */
    private fun openDetails(program: ProgramDriver, device: String) {
        if (device !in program.texts()) {
            program.scrollDown()
            program.settle()
        }
        assertTrue(program.texts().toString(), program.clickText(device))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("ProductDetailsFragment") && "Full price" in it.texts()
        })
    }

    @Test
    fun `the catalogue sorted cheapest first lists the devices by their price`() {
        val program = openCatalogue()
        assertEquals("Apple iPhone 15 128 GB", devices(program).first())

        assertTrue(program.clickTag("ProductCatalogueSort"))
        // The sort sheet offers the three orders.
        assertTrue(program.texts().toString(), program.settleUntil { "Cheapest first" in it.texts() })
        assertTrue(program.texts().toString(), "Most expensive first" in program.texts())
        assertTrue(program.clickText("Cheapest first"))
        assertTrue(program.texts().toString(), program.settleUntil { devices(it).firstOrNull() == "Xiaomi Redmi Buds 5" })
        assertEquals(
            program.texts().toString(),
            listOf("Xiaomi Redmi Buds 5", "Xiaomi Redmi Note 13 256 GB"),
            devices(program).take(2),
        )
    }

    @Test
    fun `the catalogue filtered by a brand lists only that brand's devices`() {
        val program = openCatalogue()

        assertTrue(program.clickTag("ProductCatalogueFilterIcon"))
        // The filter sheet offers the shop's brands and the devices' storages.
        assertTrue(program.texts().toString(), program.settleUntil { "Samsung" in it.texts() && "256 GB" in it.texts() })
        assertTrue(program.clickText("Samsung"))
        program.settle()
        assertTrue(program.clickText("Apply"))
        assertTrue(program.texts().toString(), program.settleUntil { "Found: 2" in it.texts() })
        assertEquals(
            program.texts().toString(),
            listOf("Samsung Galaxy A55 128 GB", "Samsung Galaxy Tab S9 FE"),
            devices(program),
        )
        assertTrue(backend.requests.toString(), "GET /eshop/catalog/brands 200" in backend.requests)
    }

    @Test
    fun `a smartphone's details open the shop's questions for smartphones, and a question its answer`() {
        val program = openCatalogue()
        openDetails(program, "Apple iPhone 15 128 GB")

        assertTrue(program.clickTag("ProductDetailsScreenFaqIcon"))
        assertTrue(program.texts().toString(), program.settleUntil { "How long is the warranty?" in it.texts() })
        val texts = program.texts()
        assertTrue(texts.toString(), "Can I pay in installments?" in texts)
        // Only the smartphones' questions, and no answer before its question is opened.
        assertFalse(texts.toString(), "How is the router installed?" in texts)
        assertFalse(texts.toString(), "One year from the day of purchase" in texts)

        assertTrue(program.clickText("How long is the warranty?"))
        assertTrue(program.texts().toString(), program.settleUntil { "One year from the day of purchase" in it.texts() })
        assertTrue(backend.requests.toString(), "GET /eshop/contents/api/v1/faq 200" in backend.requests)
    }

    @Test
    fun `a device with a gift puts the gift in its cart, whose details describe it`() {
        val program = openCatalogue()
        openDetails(program, "Samsung Galaxy A55 128 GB")
        assertTrue(program.clickText("Buy"))
        assertTrue(program.texts().toString(), program.settleUntil { "Bank card online" in it.texts() })
        assertTrue(program.clickText("Bank card online"))
        program.settle()
        assertTrue(program.clickText("Continue"))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("DeviceCartFragment") && "Galaxy Buds FE" in it.texts()
        })
        assertTrue(program.texts().toString(), "Gift" in program.texts())
        assertFalse(program.texts().toString(), "Wireless earbuds with active noise cancelling" in program.texts())

        assertTrue(program.clickText("Gift details"))
        assertTrue(program.texts().toString(), program.settleUntil {
            "Wireless earbuds with active noise cancelling" in it.texts()
        })
        assertTrue(backend.requests.toString(), "GET /eshop/catalog/api/v1/gifts 200" in backend.requests)
    }

    @Test
    fun `a buyer whose cart holds a device finds no orders yet under the catalogue's Orders`() {
        val program = openCatalogue()
        // A tablet, bought at its full price as the shop's tariffs offer it.
        openDetails(program, "Samsung Galaxy Tab S9 FE")
        // The cart gives the buyer the id that the shop keeps their orders under.
        assertTrue(program.clickText("Buy"))
        assertTrue(program.texts().toString(), program.settleUntil { "Bank card online" in it.texts() })
        assertTrue(program.clickText("Bank card online"))
        program.settle()
        assertTrue(program.clickText("Continue"))
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("DeviceCartFragment") })
        val buyer = backend.state.part("eshop") { EshopEndpoints.EshopData() }.carts.values.single { it.productId == 201 }.userId
        assertTrue(buyer.isNullOrBlank().not())

        // Back through the checkout and the details to the catalogue.
        repeat(3) {
            program.pressBack()
            program.settle()
        }
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("EshopProductCatalogueFragment") && "Orders" in it.texts()
        })
        assertTrue(program.clickText("Orders"))
        assertTrue(program.texts().toString(), program.settleUntil { "No orders yet" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("OrdersFragment"))
        // Asked for the buyer's orders (the stand-in refuses a request without the buyer's id).
        assertTrue(backend.requests.toString(), "GET /eshop/orders/api/v2/orders 200" in backend.requests)
    }

    /**
     * Puts the device in a cart (the buyer's user id and session), makes the buyer a scoring order of it on the web
     * shop, and goes from the orders to its details' Continue, up to the scoring's IIN page (its status page once the web
     * shop has started it).
     */
    private fun openScoringOrder(startedOnWeb: Boolean = false): Pair<ProgramDriver, EshopEndpoints.Order> {
        val program = openCatalogue()
        openDetails(program, "Apple iPhone 15 128 GB")
        // The cart gives the buyer the user id and the session that the shop knows them by.
        assertTrue(program.clickText("Buy"))
        assertTrue(program.texts().toString(), program.settleUntil { "Bank card online" in it.texts() })
        assertTrue(program.clickText("Bank card online"))
        program.settle()
        assertTrue(program.clickText("Continue"))
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("DeviceCartFragment") })
        val shop = backend.state.part("eshop") { EshopEndpoints.EshopData() }
        val order = shop.webScoringOrder(shop.carts.values.filter { it.productId == 102 }.maxBy { it.id }.userId!!, 102)
        if (startedOnWeb) startScoringOnWeb(order)
        repeat(3) {
            program.pressBack()
            program.settle()
        }
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("EshopProductCatalogueFragment") && "Orders" in it.texts()
        })
        assertTrue(program.clickText("Orders"))
        assertTrue(program.texts().toString(), program.settleUntil { "Order №${order.id}" in it.texts() })
        assertTrue(program.clickText("Order №${order.id}"))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("OrderDetailsFragment") && (startedOnWeb || "Credit application" in it.texts())
        })

        // Its request made, the scoring starts with the buyer's IIN and the bank's answer is read back.
        assertTrue(program.clickTag("OrderDetailsScreenContinueScoringButton"))
        assertTrue(program.texts().toString(), program.settleUntil {
            if (startedOnWeb) it.screenName().endsWith("ScoringStatusFragment")
            else it.screenName().endsWith("ScoringInitFragment") && "Enter your IIN" in it.texts()
        })
        return program to order
    }

    /** The web shop starts [order]'s scoring with the buyer's IIN in its own session (the bank approves it at once). */
    private fun startScoringOnWeb(order: EshopEndpoints.Order) {
        val connection = URL("${backend.baseUrl}eshop/orders/api/v1/orders/${order.id}/scoring/init").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Session-Id", "web-session-${order.id}")
        connection.outputStream.use { it.write("{\"iin\":\"900101300123\"}".toByteArray()) }
        assertEquals(200, connection.responseCode.also { connection.disconnect() })
    }

    @Test
    fun `a scoring order made on the web shop goes on from its details to the bank's answer on the buyer's IIN`() {
        val (program, order) = openScoringOrder()
        assertTrue(program.typeIntoCompose("ScoringInitScreenIinInputWidget", "900101300123"))
        program.settle()
        assertTrue(program.clickTag("ScoringInitScreenMainButton"))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("ScoringStatusFragment") && EshopEndpoints.SCORING_APPROVED_TITLE in it.texts()
        })
        assertTrue(program.texts().toString(), "First payment: 45999 ₸" in program.texts())
        assertEquals("900101300123", order.iin)
        assertTrue(backend.requests.toString(), "GET /eshop/orders/api/v1/orders/guid/${order.scoringSessionId} 200" in backend.requests)

        // The approval's agreement signed, its e-signature comes next.
        assertTrue(program.clickText("Sign the agreement"))
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("DeviceEsignFragment") })
        assertTrue(backend.requests.toString(), "POST /eshop/orders/api/v1/orders/${order.id}/esign/agreement 200" in backend.requests)
    }

    @Test
    fun `a scoring whose order already has an application to the bank keeps the IIN page with the server's message`() {
        val (program, order) = openScoringOrder()
        // The web shop has started the order's scoring meanwhile: the app's start is a second one (OR268).
        startScoringOnWeb(order)

        assertTrue(program.typeIntoCompose("ScoringInitScreenIinInputWidget", "900101300123"))
        program.settle()
        assertTrue(program.clickTag("ScoringInitScreenMainButton"))
        assertTrue(program.texts().toString(), program.settleUntil { "The order already has an application to the bank" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ScoringInitFragment"))
        assertTrue(backend.requests.toString(), "POST /eshop/orders/api/v1/orders/${order.id}/scoring/init 400" in backend.requests)
    }

    @Test
    fun `a scoring order's details open the bank's answer once it approved, and the scoring's payment once the agreement is signed`() {
        val (program, order) = openScoringOrder(startedOnWeb = true)
        // The agreement signed (ScoringSigningSuccess): the order opened again goes on to the payment.
        order.statusId = 46
        repeat(2) {
            program.pressBack()
            program.settle()
        }
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("OrdersFragment") && it.clickText("Order №${order.id}") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("OrderDetailsScreenContinueScoringButton") })
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("ScoringPaymentFragment") })
    }

    companion object {
        private const val CITY_BUTTON = "Choose city"

        private val DEVICES = setOf(
            "Samsung Galaxy A55 128 GB", "Apple iPhone 15 128 GB", "Xiaomi Redmi Note 13 256 GB",
            "Samsung Galaxy Tab S9 FE", "Xiaomi Redmi Buds 5",
        )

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
