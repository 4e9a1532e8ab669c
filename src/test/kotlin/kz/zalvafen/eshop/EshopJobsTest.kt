package kz.zalvafen.eshop

import kz.evtedor.talrevia.backend.BackendStandIn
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
 * The device shop's jobs from the signed-in home's Shop tab, through the eshop's real Koin modules,
 * its navigation graph and the backend stand-in (EshopEndpoints).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EshopJobsTest {

    @After
    fun stopApp() = stopKoin()

    /** Signs in, opens the Shop tab and waits for the city dialog of a first visit. */
    private fun openShop(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.settle()
        // The bottom bar's Shop tab (its menu item's view).
        assertTrue(program.click("navigationEshop"))
        assertTrue(program.screenName() + program.texts(), program.settleUntil { CITY_BUTTON in it.texts() })
        return program
    }

    private fun chooseCity(program: ProgramDriver, city: String) {
        assertTrue(program.clickText(city))
        program.settle()
        assertTrue(program.clickText(CITY_BUTTON))
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().first() == city })
    }

    @Test
    fun `the Shop tab opens the device catalogue, which after the city is chosen shows the devices in stock there`() {
        val program = openShop()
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
