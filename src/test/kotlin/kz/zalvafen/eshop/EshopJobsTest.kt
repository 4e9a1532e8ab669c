package kz.zalvafen.eshop

import androidx.fragment.app.DialogFragment
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.zalvafen.eshop.presentation.screen.products.image.ProductImageFragmentArgs
import kz.zalvafen.eshop.presentation.screen.products.lending.ProductLendingJsBridgeHandler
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
 * The device shop's jobs from the signed-in home's Shop tab, through the eshop's real Koin modules,
 * its navigation graph and the backend stand-in (EshopEndpoints).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EshopJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        // The lending's campaign is followed once: the next program's home shows no popup.
        backend.state.part("comms") { CommsEndpoints.CommsData() }.campaigns.clear()
    }

    /** Signs in, opens the Shop tab and waits for the city dialog of a first visit. */
    private fun openShop(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        // With the looper paused, the home is settled before its Shop tab is tapped.
        program.settle()
        // The bottom bar's Shop tab (its menu item's view).
        assertTrue(program.click("navigationEshop"))
        assertTrue(program.screenName() + program.texts(), program.settleUntil { CITY_BUTTON in it.texts() })
        return program
    }

    /**
     * Needs the city dialog that openShop waits for: it taps the city, then the confirm button. It
     * is done once the screen's first text is that city and a "Found: " count is shown. For
     * example, choosing Almaty leads to texts starting "Almaty" and containing "Found: 5".
     */
    private fun chooseCity(program: ProgramDriver, city: String) {
        assertTrue(program.clickText(city))
        program.settle()
        assertTrue(program.clickText(CITY_BUTTON))
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().first() == city && it.texts().any { t -> t.startsWith("Found: ") } })
    }

    @Test
    fun `the Shop tab opens the device catalogue, which after the city is chosen shows the devices in stock there`() {
        val program = openShop()
        // The catalogue is already the screen under the city dialog, before any city is chosen.
        assertTrue(program.screenName(), program.screenName().endsWith("EshopProductCatalogueFragment"))
        assertTrue(program.texts().containsAll(listOf("Almaty", "Astana", "Shymkent")))

        chooseCity(program, "Almaty")

        val texts = program.texts()
        assertTrue(texts.toString(), "Found: 5" in texts)
        // Newest first: the stand-in's most recently updated device leads, with its price.
        val first = texts.indexOf("Found: 5") + 1
        assertEquals(texts.toString(), "459990₸", texts[first].filterNot(Char::isWhitespace))
        assertEquals(texts.toString(), "Apple iPhone 15 128 GB", texts[first + 1])
        assertTrue(backend.requests.toString(), "GET /eshop/catalog/api/v4/products 200" in backend.requests)
    }

    /** Opens the Shop tab in Almaty and a device's details from the catalogue. */
    private fun openDetails(device: String): ProgramDriver {
        val program = openShop()
        chooseCity(program, "Almaty")
        // Clicking inside settleUntil retries until the catalogue has composed the device's text.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText(device) })
        assertTrue(program.texts().toString(), program.settleUntil {
            // "Characteristics" is what marks the details as loaded, not the screen name alone.
            it.screenName().endsWith("ProductDetailsFragment") && "Characteristics" in it.texts()
        })
        return program
    }

    @Test
    fun `a device of the catalogue opens its details, and from them its characteristics`() {
        val program = openDetails("Apple iPhone 15 128 GB")
        val texts = program.texts()
        assertEquals(texts.toString(), "Apple iPhone 15 128 GB", texts.first())
        // The device's storage, as the details' storages list gives it.
        assertTrue(texts.toString(), "128 GB" in texts)
        // The details request names the device by its id, 102 for this iPhone, the same id the
        // lending bridge uses below.
        assertTrue(backend.requests.toString(), "GET /eshop/catalog/api/v3/products/102 200" in backend.requests)

        assertTrue(program.clickText("Characteristics"))
        // A bottom sheet: the characteristic's name and value.
        assertTrue(program.texts().toString(), program.settleUntil { "Storage" in it.texts() })
        val sheet = program.texts()
        // The sheet's value follows its name and carries no unit ("128"), unlike the details'
        // storage "128 GB".
        assertEquals(sheet.toString(), "128", sheet[sheet.indexOf("Storage") + 1])
    }

    @Test
    fun `a device's image opens the device's images full screen, at the image tapped`() {
        val program = openDetails("Apple iPhone 15 128 GB")
        // The details' images, once composed, open on a tap.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("ProductDetailsScreenImage") })
        // The sheet is recognised by its class's simple name, because the images screen is a
        // dialog fragment and not a resumed screen.
        assertTrue(program.texts().toString(), program.settleUntil { shownSheet(it)?.javaClass?.simpleName == "ProductImageFragment" })
        // The images are compared after "images/eshop/", so the URL's host part does not matter.
        // Index 0 is expected for the image tapped.
        val launcher = ProductImageFragmentArgs.fromBundle(shownSheet(program)!!.requireArguments()).launcher
        assertEquals(
            launcher.images.toString(),
            listOf("products/102/front.png", "products/102/back.png", "products/102/side.png"),
            launcher.images.map { it.substringAfter("images/eshop/") },
        )
        assertEquals(0, launcher.selectedImageIndex)
    }

    /** The bottom sheet shown over the screen, if any. */
    private fun shownSheet(program: ProgramDriver): DialogFragment? {
        // Returns the last dialog fragment whose dialog is showing. Fragments whose dialog is not
        // created or is hidden are skipped, and the result is null when none is shown.
        return program.fragments()
            .filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }
    }

    @Test
    fun `a device's details open the shop's delivery terms`() {
        val program = openDetails("Xiaomi Redmi Note 13 256 GB")
        assertTrue(program.clickText("Delivery"))
        assertTrue(program.texts().toString(), program.settleUntil { "Courier delivery" in it.texts() })
        val texts = program.texts()
        assertTrue(texts.toString(), "Delivery terms" in texts)
        assertTrue(texts.toString(), "To your door in Almaty, Astana, Shymkent within 1-3 days" in texts)
        assertTrue(texts.toString(), "Pickup" in texts)
        // The delivery terms come from the contents service's page template, not from the
        // catalogue.
        assertTrue(backend.requests.toString(), "GET /eshop/contents/api/v1/pages/10/template 200" in backend.requests)
    }

    @Test
    fun `a smartphone without a tariff offer is bought at its full price through the checkout, which lists the shop's payment types`() {
        val program = openDetails("Apple iPhone 15 128 GB")
        // The stand-in offers no tariff with the device: the page shows its full price.
        assertTrue(program.texts().toString(), program.settleUntil { "Full price" in it.texts() })
        // The full price may sit anywhere on the page, so any text matching after whitespace is
        // stripped is enough.
        assertTrue(program.texts().toString(), program.texts().any { it.filterNot(Char::isWhitespace) == "459990₸" })

        assertTrue(program.clickText("Buy"))
        assertTrue(program.texts().toString(), program.settleUntil { "Bank card online" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ProductCheckoutFragment"))
        val texts = program.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Apple iPhone 15 128 GB", "Cash on delivery")))
        assertTrue(texts.toString(), texts.any { it.filterNot(Char::isWhitespace) == "459990₸" })
        assertTrue(backend.requests.toString(), "GET /eshop/orders/api/v3/payment-types 200" in backend.requests)
    }

    @Test
    fun `the catalogue's search lists the devices whose name has the typed text, and a device found opens its details`() {
        val program = openShop()
        chooseCity(program, "Almaty")
        // The search screen opens with no query, so it first lists all five devices of the city.
        assertTrue(program.clickTag("ProductCatalogueSearchRow"))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("ProductSearchFragment") && "Found: 5" in it.texts()
        })

        // The lowercase query still finds both Xiaomi devices, so the count drops from 5 to 2.
        assertTrue(program.typeIntoCompose("ProductSearchScreenToolbarRow", "xiaomi"))
        assertTrue(program.texts().toString(), program.settleUntil { "Found: 2" in it.texts() })
        val texts = program.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Xiaomi Redmi Note 13 256 GB", "Xiaomi Redmi Buds 5")))
        assertTrue(texts.toString(), "Apple iPhone 15 128 GB" !in texts)

        assertTrue(program.clickText("Xiaomi Redmi Note 13 256 GB"))
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("ProductDetailsFragment") && "Characteristics" in it.texts()
        })
        assertEquals(program.texts().toString(), "Xiaomi Redmi Note 13 256 GB", program.texts().first())
    }

    @Test
    fun `the shop's lending link opens the lending page once the city is chosen, and the page's device button the device's details`() {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showEshopWebView")
        // The Shop tab, whose first visit asks for the city.
        assertTrue(program.texts().toString(), program.settleUntil { CITY_BUTTON in it.texts() })
        assertTrue(program.clickText("Almaty"))
        program.settle()
        assertTrue(program.clickText(CITY_BUTTON))
        // The web view appears asynchronously, so it is looked up on each settle pass and kept for
        // the checks after the loop.
        var page: android.webkit.WebView? = null
        assertTrue(program.screenName(), program.settleUntil {
            page = it.webViewIn(it.resumed!!.window.decorView)
            it.screenName().endsWith("ProductLendingFragment") && page != null
        })
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("/eshop/iphone-17"))

        // The page's button posts its device to the app's bridge.
        val bridge = shadowOf(page).getJavascriptInterface("AndroidBridge") as ProductLendingJsBridgeHandler
        // The test calls the bridge directly with the JSON that the page's button would post.
        // Product 102 must open the iPhone's details.
        bridge.postMessage("{\"type\":\"OPEN_PRODUCT\",\"productId\":102}")
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("ProductDetailsFragment") && "Characteristics" in it.texts()
        })
        assertEquals(program.texts().toString(), "Apple iPhone 15 128 GB", program.texts().first())
    }

    companion object {
        private const val CITY_BUTTON = "Choose city"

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
