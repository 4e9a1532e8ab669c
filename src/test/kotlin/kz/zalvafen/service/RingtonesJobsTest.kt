package kz.zalvafen.service

import java.math.BigDecimal
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.HomeEndpoints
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
 * The ringtones from the Services tab, against the stand-in: the ringtone service's details
 * ("Melody instead of beeps" in Entertainment) choose a melody on the ringtones' page (its genres
 * and new melodies), play it in the player and set it, connecting the service on the way; the
 * search finds melodies and artists and opens an artist's melodies; a connected service's My
 * melody shows the melody set; the ringtone list opens from the page's All genres header and from
 * a collection on the service's details.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RingtonesJobsTest {

    @Before
    fun resetServices() {
        data().activeOf(BackendState.DEMO_MSISDN).run { clear(); add("1001") }
        data().melodySet.clear()
        data().searches.clear()
    }

    @After
    fun stopApp() = stopKoin()

    private fun data() = backend.state.part("services") { ServicesEndpoints.ServicesData() }

    private fun ProgramDriver.tapAndWait(text: String, expected: String) {
        assertTrue("\"$text\" on ${texts()}", clickText(text))
        assertTrue("\"$expected\" after \"$text\": ${screenName()} ${texts()}", settleUntil { expected in it.texts() })
    }

    /**
     * Signs in, opens the Services tab's Entertainment and the ringtone service's details.
     */
    private fun openMelodyService(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.settle()
        program.clickText("Services")
        assertTrue(program.screenName() + program.texts(), program.settleUntil { "Entertainment" in it.texts() })
        program.tapAndWait("Entertainment", "Melody instead of beeps")
        program.tapAndWait("Melody instead of beeps", "Choose a melody")
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))
        return program
    }

    @Test
    fun `Choose a melody shows the melodies by genre, and setting the one played connects the service and sets it`() {
        val program = openMelodyService()
        program.tapAndWait("Choose a melody", "New melodies")
        assertTrue(program.screenName(), program.screenName().endsWith("RingtonesFragment"))
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().containsAll(listOf("Sunrise", "Wind of the Steppe")) })
        assertFalse(program.texts().toString(), "Iron Horse" in program.texts())

        // Another genre's chip loads its melodies in place of the first's.
        program.tapAndWait("Rock", "Iron Horse")
        assertFalse(program.texts().toString(), "Sunrise" in program.texts())

        program.tapAndWait("Iron Horse", "Set as my melody")
        assertTrue(program.texts().toString(), "Steppe Riders" in program.texts())
        // The service isn't connected: the sheet that connects it, then the melody is set.
        program.tapAndWait("Set as my melody", "Connect Melody instead of beeps")
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("A month", "390 ₸ a month")))
        val account = backend.state.part("home") { HomeEndpoints.HomeData() }.account(BackendState.DEMO_MSISDN)
        val balance = account.balance
        program.tapAndWait("Connect", "Melody instead of beeps is connected")
        // Its price is taken from the balance.
        assertEquals(balance - BigDecimal(390), account.balance)
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))
        assertEquals(setOf("1001", "3001"), data().activeOf(BackendState.DEMO_MSISDN))
        assertEquals(9003L, data().melodySet[BackendState.DEMO_MSISDN]?.get("RBT"))
    }

    @Test
    fun `the ringtones' search finds melodies or artists and remembers the search, and an artist found opens their melodies`() {
        val program = openMelodyService()
        program.tapAndWait("Choose a melody", "Search melodies and artists")
        assertTrue(program.clickTag("RingtonesScreenSearchField"))
        assertTrue(program.texts().toString(), program.settleUntil { "You haven't searched yet" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("RingtoneSearchFragment"))

        assertTrue(program.typeIntoCompose("ToolbarSearchTextField", "sum"))
        assertTrue(program.texts().toString(), program.settleUntil { "Summer Rain" in it.texts() })
        assertFalse(program.texts().toString(), "Sunrise" in program.texts())

        assertTrue(program.clickText("Artists"))
        assertTrue(program.typeIntoCompose("ToolbarSearchTextField", "larks"))
        assertTrue(program.texts().toString(), program.settleUntil { "The Larks" in it.texts() })
        program.tapAndWait("The Larks", "Sunrise")
        assertTrue(program.screenName(), program.screenName().endsWith("RingtoneArtistFragment"))
        assertTrue(program.texts().toString(), "Summer Rain" in program.texts())
        assertFalse(program.texts().toString(), "Iron Horse" in program.texts())
        assertEquals(listOf("larks" to "artist"), data().searches[BackendState.DEMO_MSISDN to "RBT"])
    }

    @Test
    fun `a connected ringtone service's My melody shows the melody set`() {
        data().activeOf(BackendState.DEMO_MSISDN).add("3001")
        data().melodySet[BackendState.DEMO_MSISDN] = mutableMapOf("RBT" to 9003L)
        val program = openMelodyService()
        // The ringtones open with the My melody sheet over them (a Rock melody: not among the first genre's).
        program.tapAndWait("My melody", "Change the melody")
        assertTrue(program.texts().toString(), program.settleUntil { "Iron Horse" in it.texts() })
        assertTrue(backend.requests.toString(), "GET /ringtone/v1/users/${BackendState.DEMO_MSISDN}/ringtones 200" in backend.requests)
    }

    @Test
    fun `the ringtones' All genres header opens the list of the genres' melodies, a chip's genre in place of the first's`() {
        val program = openMelodyService()
        program.tapAndWait("Choose a melody", "All genres")
        assertTrue(program.clickText("All genres"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil {
            it.screenName().endsWith("RingtoneListFragment") && "Summer Rain" in it.texts()
        })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("All genres", "Sunrise")))
        assertFalse(program.texts().toString(), "Iron Horse" in program.texts())

        program.tapAndWait("Rock", "Iron Horse")
        assertTrue(program.texts().toString(), "Steppe Thunder" in program.texts())
        assertFalse(program.texts().toString(), "Sunrise" in program.texts())
        assertTrue(backend.requests.toString(), "GET /ringtone-talrevia/v1/contents/pages/rbt-all-genres 200" in backend.requests)
        // The chip's colour animation ends here, not in the next program (whose clock starts anew).
        program.settle()
    }

    @Test
    fun `a collection on the ringtone service's details opens the list of its genre's melodies`() {
        val program = openMelodyService()
        assertTrue(program.texts().toString(), program.clickText("Rock hits"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil {
            it.screenName().endsWith("RingtoneListFragment") && "Iron Horse" in it.texts()
        })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Melody collection", "Steppe Thunder")))
        assertFalse(program.texts().toString(), "Sunrise" in program.texts())
        assertTrue(backend.requests.toString(), "GET /ringtone/v1/genres/1102/ringtones 200" in backend.requests)
    }

    companion object {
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
