package kz.talrevia.settings

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.SettingsEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The interface language changed from the settings ("Language" in the general category): the
 * choice, its save (the pushes' language sent to the server, the screens recreated in the new
 * locale), and the screens that read it afterwards. The offers made to the subscriber (obm): those
 * that the tariff list shows in its first tab (one connected from its confirmation, one refused), and
 * the one made against the change to a cheaper tariff, which its conditions show first.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A tall screen, so that the settings' list shows all its rows at once.
@Config(qualifiers = "w360dp-h1200dp")
class SettingsLanguageJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        backend.state.part("settings") { SettingsEndpoints.SettingsData() }.apply { offers.clear(); connectedOffers.clear() }
    }

    @Test
    fun `Kazakh chosen and saved in the settings recreates the screens in its locale, sends the pushes' language, and is the language read later`() {
        val program = ProgramDriver().signInToHome(PIN)
        openSettings(program)
        program.clickText("Language")
        assertTrue(program.texts().toString(), program.settleUntil { "Interface language (Russian)" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("InterfaceLanguageFragment"))

        // The screen previews the tapped language before it is saved.
        program.clickText("Kazakh")
        assertTrue(program.texts().toString(), program.settleUntil { "Save (Kazakh)" in it.texts() })
        val before = program.resumed
        program.clickText("Save (Kazakh)")
        assertTrue(backend.requests.toString(), program.settleUntil { it.resumed !== before && it.resumed != null })
        program.settle()

        // The activity came back in the new locale, on the language screen, and the server keeps the language for the pushes.
        assertEquals("kk", program.resumed!!.resources.configuration.locales[0].language)
        assertTrue(program.screenName(), program.screenName().endsWith("InterfaceLanguageFragment"))
        assertTrue(backend.requests.toString(), "PATCH /v1/push/customer/language 200" in backend.requests)
        assertEquals("kk", backend.state.part("settings") { SettingsEndpoints.SettingsData() }.pushLanguages[BackendState.DEMO_MSISDN])

        // Back in the settings, the language row reads the saved language, and its screen opens again at it.
        program.pressBack()
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("SettingsCategoriesFragment") && "Kazakh" in it.texts() })
        program.clickText("Language")
        assertTrue(program.texts().toString(), program.settleUntil { "Interface language (Kazakh)" in it.texts() && "Save (Kazakh)" in it.texts() })
    }

    @Test
    fun `an offer of the tariff list's For you tab is connected from its confirmation, and leaves the list`() {
        val offer = offers() + SettingsEndpoints.Offer(7, "pricePlanPage", "Unlimited night", "1 490 ₸", "2 990 ₸")
        val program = ProgramDriver().signInToHome(PIN)
        openOffers(program)
        program.clickText("Connect")
        assertTrue(program.texts().toString(), program.settleUntil { "Connect Unlimited night?" in it.texts() })

        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Yes, connect") })
        assertTrue("${program.texts()} ${backend.requests}", program.settleUntil { "Unlimited night is connected" in it.texts() })
        assertTrue(backend.requests.toString(), "POST /tele2/cvm/v1/offer/connect 200" in backend.requests)
        assertTrue(program.texts().toString(), program.settleUntil { "Talrevia Max" in it.texts() && "Unlimited night" !in it.texts() })
        assertEquals(listOf(offer), backend.state.part("settings") { SettingsEndpoints.SettingsData() }.connectedOffers[BackendState.DEMO_MSISDN])
        assertTrue(offers().isEmpty())
    }

    @Test
    fun `an offer withdrawn while its confirmation is open is refused with the error shown, and stays on the tab`() {
        offers() + SettingsEndpoints.Offer(8, "pricePlanPage", "Weekend gigabytes", "990 ₸")
        val program = ProgramDriver().signInToHome(PIN)
        openOffers(program)
        program.clickText("Connect")
        assertTrue(program.texts().toString(), program.settleUntil { "Connect Weekend gigabytes?" in it.texts() })

        offers().clear()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Yes, connect") })
        assertTrue("${program.texts()} ${backend.requests}", program.settleUntil { it.texts().any { text -> text.startsWith("HTTP 400") } })
        assertTrue(backend.requests.toString(), "POST /tele2/cvm/v1/offer/connect 400" in backend.requests)
        assertTrue(program.texts().toString(), "Weekend gigabytes" in program.texts())
        assertTrue(backend.state.part("settings") { SettingsEndpoints.SettingsData() }.connectedOffers[BackendState.DEMO_MSISDN].isNullOrEmpty())
    }

    @Test
    fun `a cheaper tariff's conditions first show the offer made against that change, which is connected from its confirmation`() {
        val offer = offers() + SettingsEndpoints.Offer(9, "antidowngrade", "Stay with 10 GB more", "2 490 ₸", tariffId = 102)
        val program = ProgramDriver().signInToHome(PIN)
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Talrevia Start") })
        program.settle()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Change tariff") })
        assertTrue(program.texts().toString(), program.settleUntil { "Talrevia Max" in it.texts() })
        // "More" on Talrevia Max (102), the first in the list.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("More") })
        assertTrue("${program.texts()} ${backend.requests}", program.settleUntil { "Stay with 10 GB more" in it.texts() && "No, thanks" in it.texts() })
        assertTrue(backend.requests.toString(), "GET /tele2/cvm/v1/offer/channel/antidowngrade 200" in backend.requests)

        program.clickText("Connect")
        assertTrue(program.texts().toString(), program.settleUntil { "Connect Stay with 10 GB more?" in it.texts() })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Yes, connect") })
        assertTrue("${program.texts()} ${backend.requests}", program.settleUntil { "Stay with 10 GB more is connected" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("TariffListFragment"))
        assertEquals(listOf(offer), backend.state.part("settings") { SettingsEndpoints.SettingsData() }.connectedOffers[BackendState.DEMO_MSISDN])
    }

    private fun offers() = backend.state.part("settings") { SettingsEndpoints.SettingsData() }.offers
        .getOrPut(BackendState.DEMO_MSISDN) { java.util.concurrent.CopyOnWriteArrayList() }

    private operator fun MutableList<SettingsEndpoints.Offer>.plus(offer: SettingsEndpoints.Offer) = offer.also { add(it) }

    /**
     * From the home's tariff card: my tariff, then "Change tariff", whose list opens at the offers' tab.
     */
    private fun openOffers(program: ProgramDriver) {
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Talrevia Start") })
        program.settle()
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Change tariff") })
        assertTrue("${program.texts()} ${backend.requests}", program.settleUntil { "For you" in it.texts() && "Connect" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("TariffListFragment"))
        assertTrue(backend.requests.toString(), "GET /tele2/cvm/v1/offer/channel/pricePlanPage 200" in backend.requests)
    }

    /**
     * From the home: the "More" content option, then "Settings" in the sheet.
     */
    private fun openSettings(program: ProgramDriver) {
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.clickText("More")
        program.settle()
        program.clickText("Settings")
        assertTrue(program.texts().toString(), program.settleUntil { "Account" in it.texts() })
    }

    companion object {
        private const val PIN = "1357"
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
