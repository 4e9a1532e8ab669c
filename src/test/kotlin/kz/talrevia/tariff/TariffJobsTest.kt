package kz.talrevia.tariff

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.HomeEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.SettingsEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.math.BigDecimal

/**
 * The tariffs from the signed-in home against the backend stand-in: my tariff and its resources
 * from the home's tariff card, the list of the other tariffs and a tariff's conditions, and the
 * change of the tariff through its confirmation, the new tariff shown after it; the archived tariffs
 * that the list's option opens, each with the page of its conditions; my tariff's content option
 * that changes the tariff, whose confirmation sheet comes before the list. The refused change
 * and the daily pack are in TariffBalanceJobsTest (a class of two programs: a later sign-in in one
 * process can lose the home's tariff card).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TariffJobsTest {

    @Before
    fun resetAccount() {
        account().tariffId = "101"
        account().balance = BigDecimal("5000")
    }

    @After
    fun stopApp() = stopKoin()

    private fun account() = backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN)

    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}", settleUntil { it.clickText(text) })
        settle()
    }

    private fun ProgramDriver.waitFor(text: String) = assertTrue(
        "no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}",
        settleUntil { it.texts().any { t -> text in t } },
    )

    /**
     * From the home's tariff card through my tariff to the conditions of another tariff, with the
     * confirmation of its change open.
     */
    private fun ProgramDriver.openChangeConfirmation(): ProgramDriver {
        tap("Talrevia Start")
        tap("Change tariff")
        tap("More")
        tap("Switch to this tariff")
        waitFor("Switch to Talrevia Max?")
        return this
    }

    @Test
    fun `1 the home's tariff card opens my tariff with its resources, whose change lists the other tariffs and opens one's conditions`() {
        val program = ProgramDriver().signInToHome()
        program.waitFor("Talrevia Start")
        program.waitFor("5 000")
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("15 GB", "200 min")))

        program.tap("Talrevia Start")
        assertTrue(program.screenName(), program.screenName().endsWith("MyTariffFragment"))
        program.waitFor("15 GB")
        program.waitFor("200 min")

        program.tap("Change tariff")
        program.waitFor("Talrevia Max")
        assertTrue(program.screenName(), program.screenName().endsWith("TariffListFragment"))
        assertTrue(program.texts().toString(), program.texts().any { "Talrevia Unlimited" in it })
        assertFalse(program.texts().toString(), program.texts().any { "Talrevia Start" in it })

        program.tap("More")
        program.waitFor("4990 ₸")
        assertTrue(program.screenName(), program.screenName().endsWith("TariffConditionsFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("50 GB", "600 min", "Switch to this tariff")))
    }

    @Test
    fun `2 a confirmed change moves the subscriber to the tariff and pays its month, and my tariff and the home's next load show the new one`() {
        val program = ProgramDriver().signInToHome().openChangeConfirmation()
        program.tap("Switch")
        program.waitFor("Tariff changed")

        assertEquals("102", account().tariffId)
        assertEquals(BigDecimal("10"), account().balance)

        program.tap("To my tariff")
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("MyTariffFragment") && it.texts().any { t -> "50 GB" in t }
        })
        assertTrue(program.texts().toString(), program.texts().any { "Talrevia Max" in it })

        // The home shows the new tariff and the balance left at its next load (a later start).
        program.launch()
        program.enterPin("1357")
        assertTrue(program.texts().toString(), program.settleUntil {
            it.screenName().endsWith("HomeFragment") && "Talrevia Max" in it.texts() && "10 ₸" in it.texts()
        })
    }

    @Test
    fun `3 the tariff list's archive option lists the archived tariffs, and one opens the page of its conditions`() {
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.tap("Change tariff")
        program.waitFor("Talrevia Max")
        program.scrollDown()
        program.tap("Archived tariffs")
        program.waitFor("Talrevia Smart 2021")
        assertTrue(program.screenName(), program.screenName().endsWith("ArchiveFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Archived tariffs", "Talrevia Classic 2019")))

        program.tap("Talrevia Classic 2019")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("BrowserFragment") })
        program.waitFor("Talrevia Classic 2019")
        val webView = program.webViewIn(program.resumed!!.window.decorView)
        assertEquals("https://talrevia.kz/archive/classic-2019", webView?.let { shadowOf(it).lastLoadedUrl })
    }

    @Test
    fun `4 my tariff's content option to change the tariff asks to confirm first, then lists the other tariffs`() {
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.tap(SettingsEndpoints.CHANGE_TARIFF_OPTION)
        program.waitFor(SettingsEndpoints.CHANGE_TARIFF_NOTICE)
        assertTrue(program.texts().toString(), "Not now" in program.texts())
        assertFalse(program.texts().toString(), program.texts().any { "Talrevia Max" in it })

        program.tap(SettingsEndpoints.CHANGE_TARIFF_CONTINUE)
        program.waitFor("Talrevia Max")
        assertTrue(program.screenName(), program.screenName().endsWith("TariffListFragment"))
        assertEquals("101", account().tariffId)
    }

    /**
     * My tariff's ways out: its options (roaming, the detailing, the subscriber's services), the
     * account panel's Manage numbers, Add a number and Add a Wi-Fi router, and the top-up of a month
     * that the balance can't pay, each opened and left with back.
     */
    @Test
    fun `5 my tariff's options, account panel and top-up open roaming, the detailing, the services, the numbers, a router's number and the balance refill`() {
        account().balance = BigDecimal("100")
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        // Each tap waits for what it taps (the first for my tariff back on top), the last opens [screen].
        fun opens(screen: String, vararg taps: ProgramDriver.() -> Boolean) {
            assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MyTariffFragment") })
            taps.forEach { tap -> assertTrue(program.texts().toString(), program.settleUntil { it.tap() }) }
            assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith(screen) })
            program.pressBack()
            program.settle()
        }
        val panel: ProgramDriver.() -> Boolean = { clickTag("AccountManagementPanelHeaderSelectedAccountItemText") }
        opens("RoamingTalreviaScreenFragment", { clickText("Roaming") })
        opens("DetailingFragment", { clickText("Detailing") })
        opens("ServiceCatalogFragment", { clickText("My services") })
        opens("RefillBalanceFragment", { clickText("Top up") })
        opens("ManageNumbersFragment", panel, { clickText("Manage numbers") })
        opens("AddManagedPhoneNumberFragment", panel, { clickText("Add a number") })
        opens("RouterMsisdnEnteringFragment", panel, { clickText("Add a Wi-Fi router") })
    }

    companion object {
        private lateinit var backend: BackendStandIn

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
