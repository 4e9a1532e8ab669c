package kz.zalvafen.service

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.ServicesEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * The services from the signed-in home's Services tab, against the stand-in: the catalog, a
 * category's services and a service's details, connecting it and disconnecting one from My services
 * (the operation sheets), the search, the error sheet of a refused connect, the trust options (the
 * trust payment; trust gigabytes asked, confirmed, refused while unpaid), and international calls from the
 * "Calls abroad" category (the countries' prices and their search).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ServicesJobsTest {

    /**
     * Runs before each test. It leaves the demo number with service 1001 (Night internet) as its
     * only active service and with no trust gigabytes taken, whatever the previous test connected
     * or took.
     */
    @Before
    fun resetServices() {
        activeServices().run { clear(); add("1001") }
        data().trusted.clear()
    }

    @After
    fun stopApp() = stopKoin()

    private fun data() = backend.state.part("services") { ServicesEndpoints.ServicesData() }

    /**
     * The demo subscriber's active services in the stand-in (Night internet at the start).
     */
    private fun activeServices(): MutableSet<String> = data().activeOf(BackendState.DEMO_MSISDN)

    /**
     * Signs in fresh and opens the Services tab. It fails with the screen name, its texts and the
     * last three requests unless the catalog's "All services" appears.
     */
    private fun openServices(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        // The home's blocks load first (a tap on the tab meanwhile can be lost to the home's own navigation).
        program.settle()
        program.clickText("Services")
        assertTrue(program.screenName() + program.texts() + backend.requests.takeLast(3), program.settleUntil { "All services" in it.texts() })
        return program
    }

    /**
     * Both assertions fail with the texts then on screen, so a failed step shows what was
     * displayed instead of the text it expected.
     */
    private fun ProgramDriver.tapAndWait(text: String, expected: String) {
        assertTrue("\"$text\" on ${texts()}", clickText(text))
        assertTrue("\"$expected\" after \"$text\": ${screenName()} ${texts()}", settleUntil { expected in it.texts() })
    }

    /**
     * Starting from {1001}, connecting Music+ adds 2001, giving {1001, 2001}; the switch of 1001
     * then disconnects it, leaving {2001}.
     */
    @Test
    fun `a category's service connects from its details, and My services disconnects another with its switch`() {
        val program = openServices()
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceCatalogFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("My services", "Internet", "Entertainment")))

        program.tapAndWait("Entertainment", "Music+")
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceListFragment"))
        assertTrue(program.texts().toString(), "Cinema Premium" in program.texts())
        // Night internet is in the Internet category, so its absence shows that the list holds
        // only Entertainment's services.
        assertFalse(program.texts().toString(), "Night internet" in program.texts())

        program.tapAndWait("Music+", "Not connected")
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Listen to music without ads and offline.", "1 290 ₸")))
        // The same label is tapped twice, first the details' button and then the confirmation
        // sheet's, after which the success text appears.
        program.tapAndWait("Connect", "Connect Music+?")
        program.tapAndWait("Connect", "Music+ is connected")
        assertEquals(setOf("1001", "2001"), activeServices())

        // Two backs lead from the details through the list to the catalog; each is settled before
        // the next one acts.
        program.pressBack()
        program.settle()
        program.pressBack()
        program.settle()
        // My services keeps the list that it loaded with the catalog (a pull refreshes it).
        program.tapAndWait("My services", "Night internet")
        assertTrue(program.texts().toString(), "490 ₸ a month" in program.texts())
        // The switch is found by its tag, which carries the service id 1001 that the active set
        // holds.
        assertTrue(program.clickSwitch("ActiveServicesItem1001"))
        assertTrue(program.texts().toString(), program.settleUntil { "Disconnect Night internet?" in it.texts() })
        program.tapAndWait("Disconnect", "Night internet is disconnected")
        assertEquals(setOf("2001"), activeServices())
        // The switch's colour animates on: let it end in this program (one left running crashes the next).
        program.settle()
    }

    /**
     * A search with no match shows the server's message quoting the query. A connect of Cinema
     * Premium is refused, so the active set stays {1001}.
     */
    @Test
    fun `the search finds a service by name or shows the server's message, and a connect the balance can't pay shows the server's error sheet`() {
        val program = openServices()
        assertTrue(program.clickTag("ServiceCatalogSearchIcon"))
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceSearchFragment"))

        program.typeIntoCompose("ServiceSearchScreenTextField", "karaoke")
        assertTrue(program.texts().toString(), program.settleUntil { "No services found for \"karaoke\"" in it.texts() })
        program.typeIntoCompose("ServiceSearchScreenTextField", "cinema")
        assertTrue(program.texts().toString(), program.settleUntil { "Cinema Premium" in it.texts() })
        assertFalse(program.texts().toString(), "Music+" in program.texts())

        program.tapAndWait("Cinema Premium", "Not connected")
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))
        program.tapAndWait("Connect", "Connect Cinema Premium?")
        // The second Connect is the confirmation sheet's; the refusal brings the error sheet with
        // the sum to top up, and nothing is added.
        program.tapAndWait("Connect", "Not enough money")
        assertTrue(program.texts().toString(), "Top up the balance by 2 990 ₸ to connect Cinema Premium" in program.texts())
        assertEquals(setOf("1001"), activeServices())
    }

    /**
     * An unpaid earlier trust is set before the launch, so the first ask is refused; once it is
     * cleared, the same ask succeeds.
     */
    @Test
    fun `the Out of balance category's trust options open the trust payment, and trust gigabytes are refused while earlier ones are unpaid, and then give the option chosen`() {
        data().trusted[BackendState.DEMO_MSISDN] = data().trustGigabytes.first()
        val program = openServices()
        program.tapAndWait("Out of balance", "Trust gigabytes")
        assertTrue(program.screenName(), program.screenName().endsWith("TrustOptionsFragment"))
        // The trust options' other entry opens the trust payment with the amounts that it offers.
        program.tapAndWait("Trust payment", "1 000 ₸")
        assertTrue(program.screenName(), program.screenName().endsWith("TrustPaymentFragment"))
        program.pressBack()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("TrustOptionsFragment") })
        program.tapAndWait("Trust gigabytes", "How many gigabytes?")
        assertTrue(program.screenName(), program.screenName().endsWith("TrustGigabytesFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("1 GB", "3 GB", "5 GB", "150 ₸")))

        program.tapAndWait("3 GB", "400 ₸")
        program.tapAndWait("Get gigabytes", "Take gigabytes on trust?")
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Gigabytes", "3 GB", "To repay", "400 ₸")))
        assertTrue(program.clickText("Confirm"))
        assertTrue(backend.requests.takeLast(3).toString(), program.settleUntil { "POST /mfs/trust-payments/gigabytes 400" in backend.requests })
        program.settle()
        assertTrue(program.screenName(), program.screenName().endsWith("TrustGigabytesFragment"))
        assertFalse(program.texts().toString(), program.texts().any { it.endsWith(" added") })
        // Still 301: the refused ask did not replace the unpaid trust, and no "added" text was
        // shown.
        assertEquals(301, data().trusted[BackendState.DEMO_MSISDN]?.serviceId)

        // The subscriber repays the 1 GB (a top-up), and asks again.
        data().trusted.clear()
        // With nothing unpaid, the same 3 GB ask succeeds, reaches the success page and leaves a
        // trust with serviceId 303.
        program.tapAndWait("Get gigabytes", "Take gigabytes on trust?")
        program.tapAndWait("Confirm", "3 GB added")
        assertTrue(program.screenName(), program.screenName().endsWith("SuccessFragment"))
        assertTrue(program.texts().toString(), "Repay 400 ₸ with your next top-up" in program.texts())
        assertEquals(303, data().trusted[BackendState.DEMO_MSISDN]?.serviceId)
    }

    /**
     * The prices load after the screen opens, so the test waits for "All countries" before it
     * reads them.
     */
    @Test
    fun `the Calls abroad category opens international calls with the countries' prices, and the search narrows them or finds none`() {
        val program = openServices()
        program.tapAndWait("Calls abroad", "International calls")
        assertTrue(program.screenName(), program.screenName().endsWith("InternationalCallsFragment"))
        assertTrue(program.texts().toString(), program.settleUntil { "All countries" in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Popular", "Russia", "25 ₸/min", "Turkey", "60 ₸/min")))

        // The query "GER", in capitals, finds Germany, and the Popular section is hidden while a
        // search is on.
        assertTrue(program.typeIntoCompose("InternationalCallsScreenSearchViewOutlinedTextField", "GER"))
        // The list is drawn again once the search has run (empty meanwhile).
        assertTrue(program.texts().toString(), program.settleUntil { "Turkey" !in it.texts() && "Germany" in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Germany", "90 ₸/min")))
        assertFalse(program.texts().toString(), "Popular" in program.texts())

        assertTrue(program.typeIntoCompose("InternationalCallsScreenSearchViewOutlinedTextField", "Atlantis"))
        assertTrue(program.texts().toString(), program.settleUntil { "No country found" in it.texts() })
        assertFalse(program.texts().toString(), "Germany" in program.texts())
    }

    /**
     * A back press on the success page returns to the catalog, past both the gigabytes page and
     * the trust options.
     */
    @Test
    fun `the system back on the trust gigabytes' success page closes the trust options`() {
        val program = openServices()
        program.tapAndWait("Out of balance", "Trust gigabytes")
        program.tapAndWait("Trust gigabytes", "How many gigabytes?")
        program.tapAndWait("3 GB", "400 ₸")
        program.tapAndWait("Get gigabytes", "Take gigabytes on trust?")
        program.tapAndWait("Confirm", "3 GB added")
        program.pressBack()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("ServiceCatalogFragment") })
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // start() returns the BackendStandIn that every test of the class uses.
            backend = BackendStandIn().start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
