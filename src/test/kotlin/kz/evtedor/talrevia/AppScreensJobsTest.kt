/*
 * Drives the signed-in app through its screens with ProgramDriver and checks both what each screen
 * shows and what reaches the backend. One backend is started before the class and shared by every
 * test. freshData empties the campaign list before each test, and stopApp stops Koin after it. tap
 * and waitFor settle the driver until a text can be clicked or is shown, and on failure they
 * report the screen, its texts and the last twelve requests. pullHomeDown feeds a drag gesture to
 * the home's scrolling blocks.
 */
package kz.evtedor.talrevia

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.HomeEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.math.BigDecimal

/**
 * The signed-in screens of part app-screens that the program reaches, from its start through the real
 * App, its Koin modules and the backend stand-in: the help that the showHelp link opens (the FAQ's
 * categories, a category's questions and an answer with its vote, the search of the questions, the
 * support's contacts and the support chat's page), the home's pull to refresh, the detailing's
 * month and a service's conditions.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppScreensJobsTest {

    @Before
    fun freshData() {
        // Only the campaign list is reset here, and nothing here resets the rest of backend.state.
        // Values such as the FAQ rating therefore carry from test to test, which is why tests read
        // a value before they change it.
        backend.state.part("comms") { CommsEndpoints.CommsData() }.campaigns.clear()
    }

    @After
    fun stopApp() = stopKoin()

    private fun home() = backend.state.part("home") { HomeEndpoints.HomeData() }

    private fun ProgramDriver.tap(text: String) {
        // settleUntil repeats clickText until it returns true. The following settle lets the tap's
        // effects finish before the caller's next step.
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(12)}", settleUntil { it.clickText(text) })
        settle()
    }

    /**
     * Unlike tap, this matches substrings: any shown text that contains the given text is enough.
     */
    private fun ProgramDriver.waitFor(text: String) = assertTrue(
        "no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(12)}",
        settleUntil { it.texts().any { shown -> text in shown } },
    )

    /** Signs in and follows a campaign's link to the help, which lists the FAQ's categories. */
    private fun openHelp(): ProgramDriver {
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showHelp")
        program.waitFor("Tariffs and services")
        // Reaching this screen through the link means the link's parameter was routed to the help.
        assertTrue(program.screenName(), program.screenName().endsWith("HelpFragment"))
        return program
    }

    @Test
    fun `the help link opens the FAQ's categories, a category its questions, and an answer whose vote reaches the server`() {
        val program = openHelp()

        program.tap("Tariffs and services")
        program.waitFor("How do I connect a service?")
        // The category opens a screen of its own, which must list only that category's questions,
        // so the roaming question stays hidden.
        assertTrue(program.screenName(), program.screenName().startsWith("FaqTopQuestionsActivity"))
        assertTrue(program.texts().toString(), "How do I turn roaming on?" !in program.texts())

        // Read before the vote because the rating persists across tests. The final check then only
        // needs the value to grow.
        val rating = home().faqRating("q1")
        program.tap("How do I change my tariff?")
        program.waitFor("Open My tariff on the home and choose Change tariff.")
        val texts = program.texts()
        assertTrue(texts.toString(), "$rating% of subscribers found this answer useful" in texts)
        // The question, its answer, the vote's question and Yes, one under another.
        val order = listOf("How do I change my tariff?", "Open My tariff on the home and choose Change tariff.", "Did this answer help you?", "Yes")
        // The filter keeps just the four expected texts in the order they appear on screen, so
        // equality checks their order whatever else lies between them.
        assertEquals(texts.toString(), order, texts.filter { it in order })
        assertTrue(program.clickText("Yes"))
        // The vote is checked on the server side: settleUntil waits until q1's stored rating
        // exceeds the value read before.
        assertTrue(backend.requests.toString(), program.settleUntil { home().faqRating("q1") > rating })
    }

    @Test
    fun `the help's search finds the questions that hold the typed text, and a question found opens its answer`() {
        val program = openHelp()
        assertTrue(program.clickText("Search the questions"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().startsWith("SearchFaqActivity") })

        // A single letter shows the hint instead of results.
        assertTrue(program.typeInto("searchEditText", "s"))
        program.waitFor("Type at least two letters")
        assertTrue(program.typeInto("searchEditText", "service"))
        program.waitFor("How do I connect a service?")
        val texts = program.texts()
        assertTrue(texts.toString(), "How do I turn roaming on?" !in texts)
        // The field above what it finds.
        assertTrue(texts.toString(), texts.indexOf("[field searchEditText] service") in 0 until texts.indexOf("How do I connect a service?"))

        program.tap("How do I connect a service?")
        program.waitFor("Open the Services tab, choose a service and tap Connect.")
    }

    @Test
    fun `the help's contacts list the support's ways, and the call centre's tap hands its number to the phone`() {
        val program = openHelp()

        program.tap("Contact us")
        program.waitFor("Call centre")
        assertTrue(program.screenName(), program.screenName().startsWith("FaqFeedbackActivity"))
        assertTrue(program.texts().toString(), "Our website" in program.texts())

        program.tap("Call centre")
        // The tap leaves the app, and the driver records the outgoing intent. ACTION_DIAL only
        // fills in the dialler, with the number 611.
        val call = program.externalIntents.lastOrNull()
        assertEquals(Intent.ACTION_DIAL, call?.action)
        assertEquals("tel:611", call?.data.toString())
    }

    @Test
    fun `the help's chat with support opens the chat's page in the web view`() {
        val program = openHelp()

        program.tap("Chat with support")
        var page: WebView? = null
        // The lambda stores the view in page so that the assertion below can read it. The wait
        // ends only when the view exists and the chat screen is current.
        assertTrue(program.screenName(), program.settleUntil { page = it.findView("webview_page") as? WebView; page != null && it.screenName().endsWith("ChatWebViewFragment") })
        // Robolectric's shadow records the URL last passed to loadUrl; no page is actually
        // fetched.
        assertEquals("https://operator.example/support/chat", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun `pulling the home down reads it again, and the balance shows what the server holds now`() {
        val account = home().account(BackendState.DEMO_MSISDN)
        // Set before sign-in, so the first load shows 5000, grouped with a space as "5 000".
        account.balance = BigDecimal("5000")
        val program = ProgramDriver().signInToHome()
        program.waitFor("5 000")

        account.balance = BigDecimal("7250")
        program.settle()
        // Changing the server's balance and settling alone leaves the old value shown, which
        // proves that the pull causes the new read.
        assertTrue(program.texts().toString(), program.texts().none { "7 250" in it })
        program.pullHomeDown()

        program.waitFor("7 250")
        assertTrue(program.texts().toString(), program.texts().none { "5 000" in it })
    }

    @Test
    fun `the detailing's 30 days shows the month's costs, a call older than the week among them`() {
        val program = ProgramDriver().signInToHome()
        program.waitFor("Detailing")
        // A tap while the home still composes its blocks can be lost: tapped again while the home stays.
        repeat(2) {
            if (program.screenName().endsWith("HomeFragment")) program.clickText("Detailing")
            // 470 ₸ is the total of the period shown first, which leaves out the older call.
            program.settleUntil { "Spent 470 ₸" in it.texts() }
        }
        assertTrue(program.texts().toString(), "Call to +7 705 333 22 11" !in program.texts())

        program.tap("30 days")
        program.waitFor("Call to +7 705 333 22 11")
        // The 30-day total is higher because it includes the older call.
        assertTrue(program.texts().toString(), "Spent 560 ₸" in program.texts())
    }

    @Test
    fun `a service's details open the page of its conditions in the browser`() {
        val program = ProgramDriver().signInToHome()
        program.settle()
        program.tap("Services")
        program.waitFor("All services")
        program.tap("Entertainment")
        program.tap("Music+")
        program.waitFor("Conditions of the service")
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))

        program.tap("Conditions of the service")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("BrowserFragment") })
        // The resumed activity must exist. webViewIn may return null, in which case the let yields
        // null and the equality fails instead of crashing.
        val page = program.webViewIn(program.resumed!!.window.decorView)
        assertEquals("https://operator.example/services/2001/conditions", page?.let { shadowOf(it).lastLoadedUrl })
    }

    /**
     * Pulls the home's blocks down with a finger from their top and lets go: the touches that a
     * screen's pull makes, given to the compose view that holds the scrolling blocks.
     */
    private fun ProgramDriver.pullHomeDown() {
        // The first compose node with a vertical scroll range is taken as the scrolling blocks,
        // together with its host view. The !! fails the test if there is none.
        val (view, blocks) = composeNode { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }!!
        val x = blocks.boundsInRoot.center.x
        // Ten pixels below the blocks' top, so that the down lands inside them.
        val top = blocks.boundsInRoot.top + 10f
        // Every event of the gesture shares this down time, as a MotionEvent sequence needs.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, time: Long, y: Float) {
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            // Idling the main looper after each event lets Compose handle it before the next one
            // arrives.
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(MotionEvent.ACTION_DOWN, down, top)
        (1..PULL_STEPS).forEach { touch(MotionEvent.ACTION_MOVE, down + it * 16L, top + it * 20f) }
        // Released at the last move's height, 16 ms later at 336 ms, so the release adds no
        // movement.
        touch(MotionEvent.ACTION_UP, down + (PULL_STEPS + 1) * 16L, top + PULL_STEPS * 20f)
        settle()
    }

    companion object {
        private const val PULL_STEPS = 20
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Started once for the class, so its state and request log accumulate across all
            // tests.
            backend = BackendStandIn().start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
