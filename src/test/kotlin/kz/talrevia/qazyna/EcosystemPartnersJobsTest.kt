package kz.talrevia.qazyna

import android.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.EcosystemEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The ecosystem part's partner programs from the signed-in home, against the backend stand-in:
 * Tumar (safe internet), reached by its deep link from a campaign's popup: its page, the suspension
 * of its filter, a category's subcategories, the blacklist and a site added to it and removed, the week's
 * statistics and its questions; and the promotions, reached by theirs.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EcosystemPartnersJobsTest {

    /**
     * The tests change Tumar's enabled flag, blacklist, filters and details refusal, and accept
     * promotions. Clearing these here keeps each test's changes from reaching the next one.
     */
    @After
    fun stopApp() {
        stopKoin()
        ecosystem().tumars.clear()
        ecosystem().stocks.clear()
        comms().campaigns.clear()
    }

    @Test
    fun `the safe internet link opens Tumar's page with its filters, and Suspend suspends it on the server`() {
        val program = openTumar("showSafeInternet")
        assertTrue(program.screenName(), program.screenName().endsWith("TumarFragment"))
        val texts = program.texts()
        assertTrue(texts.toString(), listOf("Safe internet", "Active", "Adult content", "Gambling", "Blacklist").all { it in texts })

        assertTrue(program.clickText("Suspend"))
        assertTrue(backend.requests.toString(), program.settleUntil { "Resume" in it.texts() })
        assertTrue(program.texts().toString(), "Suspended" in program.texts())
        // Besides the page showing Resume and Suspended, the server's record must now have the
        // filter disabled.
        assertFalse(ecosystem().tumar(BackendState.DEMO_MSISDN).enabled)
    }

    @Test
    fun `a reload that the server refuses as without Tumar keeps Tumar's page on screen`() {
        val program = openTumar("showSafeInternet")
        // The refusal is switched on only after the page has loaded, so only the reload that
        // follows Suspend meets the 400 response.
        ecosystem().tumar(BackendState.DEMO_MSISDN).detailsNotPlugged = true

        assertTrue(program.clickText("Suspend"))
        assertTrue(backend.requests.toString(), program.settleUntil { "GET /safe-internet/v3/details 400" in backend.requests })
        // The page must still show Tumar's filters after the refused reload.
        assertTrue(program.texts().toString(), program.settleUntil { "Adult content" in it.texts() })
    }

    @Test
    fun `Tumar's blacklist lists the blocked sites, a site added in its sheet joins the list on the server, and one removed after its question leaves it`() {
        val program = openTumar("showSafeInternet")
        assertTrue(program.clickText("Blacklist"))
        assertTrue(backend.requests.toString(), program.settleUntil { "casino.example" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("TumarBlacklistFragment"))

        assertTrue(program.clickText("Add a site"))
        assertTrue(program.texts().toString(), program.settleUntil { "Add to the blacklist" in it.texts() })
        // The sheet slides in: the field is typed into once it shows.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("TumarBlacklistAddInputWidget", "Games.example") })
        program.settle()
        assertTrue(program.clickText("Add"))
        // The site was typed as Games.example. Both the list and the server must hold it in lower
        // case as games.example.
        assertTrue(backend.requests.toString(), program.settleUntil { "games.example" in it.texts() })
        assertTrue(ecosystem().tumar(BackendState.DEMO_MSISDN).blacklist.toString(),
            "games.example" in ecosystem().tumar(BackendState.DEMO_MSISDN).blacklist)

        // A site's cross asks first: Cancel keeps the site, Remove takes it off the list.
        assertTrue(program.tapCrossBeside("casino.example"))
        assertTrue(program.texts().toString(), program.settleUntil { "Remove the site?" in it.texts() })
        assertTrue(program.clickText("Cancel"))
        // After Cancel, the question must close and the site must stay on the server's list.
        assertTrue(program.texts().toString(), program.settleUntil { "Remove the site?" !in it.texts() })
        assertTrue(backend.requests.toString(), "casino.example" in ecosystem().tumar(BackendState.DEMO_MSISDN).blacklist)
        assertTrue(program.tapCrossBeside("casino.example"))
        assertTrue(program.texts().toString(), program.settleUntil { "Remove the site?" in it.texts() })
        assertTrue(program.clickText("Remove"))
        // The removed site must leave the list while the site added earlier stays on it.
        assertTrue(program.texts().toString(), program.settleUntil { "casino.example" !in it.texts() && "games.example" in it.texts() })
        assertFalse("casino.example" in ecosystem().tumar(BackendState.DEMO_MSISDN).blacklist)
    }

    /** Taps the cross beside [site] in the blacklist: the innermost tappable node of the site's row. */
    private fun ProgramDriver.tapCrossBeside(site: String): Boolean {
        // Flattens a node and all its descendants, depth-first with each parent before its
        // children.
        fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }
        // Finds the node whose texts include one exactly equal to site; no match returns false.
        var row = composeNode { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == site } }?.second ?: return false
        while (true) {
            // Takes the last click action in the row's flattened subtree and returns what it gives
            // back, or false if it has no action. If the subtree has none, it moves up to the
            // parent and tries again, returning false at the root. For example, a text node that
            // cannot be clicked leads up to its row, where the cross comes after the text in the
            // flattened order.
            row.tree().mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.lastOrNull()?.let { return it.action?.invoke() ?: false }
            row = row.parent ?: return false
        }
    }

    @Test
    fun `the weekly report link opens Tumar's page with the week's statistics over it`() {
        val program = openTumar("showWeeklyReport")
        assertTrue(program.texts().toString(), program.settleUntil { "Phishing sites" in it.texts() })
        val texts = program.texts()
        assertTrue(texts.toString(), listOf("Your week with Tumar", "Malware", "7", "5").all { it in texts })
    }

    @Test
    fun `Set up opens a category's subcategories, and a subcategory's switch turns its filter off on the server`() {
        val program = openTumar("showSafeInternet")
        assertTrue(program.clickText("Set up"))
        assertTrue(program.texts().toString(), program.settleUntil { "Dating" in it.texts() })
        assertTrue(program.texts().toString(), "Adult sites" in program.texts())

        // Flips the subcategory switch found by the tag CategoryItem12.
        assertTrue(program.clickSwitch("CategoryItem12"))
        assertTrue(backend.requests.toString(), program.settleUntil { "PUT /safe-internet/v2/filter 200" in backend.requests })
        // After the switch, the number's filters on the server must be exactly the set {11}.
        assertTrue(ecosystem().tumar(BackendState.DEMO_MSISDN).filters.toString(),
            ecosystem().tumar(BackendState.DEMO_MSISDN).filters == setOf(11))
        // The switch's animation ends here: one still running would carry into the next program.
        program.settle()
    }

    @Test
    fun `Tumar's question icon opens its questions and answers`() {
        val program = openTumar("showSafeInternet")
        // The question icon is found by its test tag.
        assertTrue(program.clickTag("InternetSecureScreenFaqIcon"))
        assertTrue(backend.requests.toString(), program.settleUntil { EcosystemEndpoints.TUMAR_FAQ_QUESTION in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("TumarFaqFragment"))
        assertTrue(program.texts().toString(), "Questions and answers" in program.texts())
    }

    @Test
    fun `the promotions link lists the current promotions, and Take part joins one on the server`() {
        // The promotions link goes through the same campaign popup's Open button as Tumar's links.
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=showPromo")
        assertTrue(backend.requests.toString(), program.settleUntil { "Double gigabytes on weekends" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("StocksMainFragment"))
        assertTrue(program.texts().toString(), "Bring a friend" in program.texts())

        assertTrue(program.clickText("Take part"))
        program.settle()
        // The confirmation is a plain AlertDialog (no fragment holds it): its OK is tapped on the dialog.
        val confirmation = ShadowAlertDialog.getLatestAlertDialog()
        // Comparing isShowing with true also fails the test when no dialog was shown at all.
        assertTrue(confirmation?.isShowing == true)
        assertTrue(shadowOf(confirmation).message.toString(), "Twice the internet on Saturdays and Sundays" == shadowOf(confirmation).message.toString())
        // performClick returns true only if the button had a click listener to run.
        assertTrue(confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick())
        assertTrue(backend.requests.toString(), program.settleUntil { "You take part in Double gigabytes on weekends" in it.texts() })
        // Promotion 501 must be among the demo number's accepted promotions on the server.
        assertTrue(ecosystem().acceptedStocks(BackendState.DEMO_MSISDN).toString(), "501" in ecosystem().acceptedStocks(BackendState.DEMO_MSISDN))
    }

    /**
     * Signs in with a campaign whose button carries Tumar's deep link [value], taps it and waits for
     * Tumar's page.
     */
    private fun openTumar(value: String): ProgramDriver {
        // Tumar's Adult content filter is used as the sign that the page has loaded, whichever
        // deep link value opened it.
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "talrevia://app?deep_link_value=$value")
        assertTrue(backend.requests.toString(), program.settleUntil { "Adult content" in it.texts() })
        return program
    }

    companion object {
        private lateinit var backend: BackendStandIn

        /**
         * Both helpers read the shared backend, so they work only after startBackend has run.
         */
        private fun ecosystem() = EcosystemEndpoints.data(backend.state)
        private fun comms() = backend.state.part("comms") { CommsEndpoints.CommsData() }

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
