/*
 * Signs the demo subscriber in to the home and walks four parts of comms: the bell's message
 * categories, a campaign popup, a campaign deep link and the FAQ under More, Support, with its
 * votes and contacts. Each test checks what shows on screen and, where the app writes back, what
 * BackendStandIn recorded: read flags in the inbox, or a stored vote. The backend is shared by the
 * class and started once; inboxes, votes and campaigns are cleared before each test and Koin is
 * stopped after it.
 */
package kz.zalvafen.communication

import android.content.Intent
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.Before
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * Part comms from the signed-in home, through the real App, its Koin modules and the backend
 * stand-in: the push messages behind the home's bell, a campaign's popup on the home, and the FAQ
 * (its answers and its contacts).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommsJobsTest {

    /**
     * Cleared so that read flags, a vote or a campaign left by one test do not reach the next.
     */
    @Before
    fun freshData() {
        data.inboxes.clear()
        data.votes.clear()
        data.campaigns.clear()
    }

    @After
    fun stopApp() = stopKoin()

    private val data get() = backend.state.part("comms") { CommsEndpoints.CommsData() }

    @Test
    fun `the bell opens the message categories with their unread counts, and reading a category marks it read on the server`() {
        val program = ProgramDriver().signInToHome()
        // BELL is the tag of the notification button in the account panel's header; the wait below
        // fails with the requests if the categories never load.
        program.clickTag(BELL)
        assertTrue(backend.requests.toString(), program.settleUntil { "Shop orders" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("PushCategoriesFragment"))
        val categories = program.texts()
        assertTrue(categories.toString(), "Talrevia news" in categories)
        // An exact text 2 must be among the shown texts, read as a category's unread count.
        assertTrue(categories.toString(), "2" in categories)

        program.clickText("Talrevia news")
        // This wait is not asserted; the screen check and the message checks below fail instead if
        // the messages never show.
        program.settleUntil { "Your tariff renews tomorrow" in it.texts() }
        assertTrue(program.screenName(), program.screenName().endsWith("MessagesFragment"))
        val messages = program.texts()
        assertTrue(messages.toString(), "You have 5 GB of bonus internet until Sunday" in messages)
        assertTrue(messages.toString(), "Your tariff renews tomorrow" in messages)
        // Category id 1 is checked after opening Talrevia news: every message of it in the
        // subscriber's inbox must now be marked read on the server.
        assertTrue(data.inbox(BackendState.DEMO_MSISDN).filter { it.categoryId == 1 }.all { it.read })

    }

    @Test
    fun `a campaign aimed at the subscriber shows its popup on the home, which its secondary button closes`() {
        // The primary button is Ask a question with target showContacts, the secondary Later; the
        // test only taps Later.
        data.campaigns[BackendState.DEMO_MSISDN] =
            CommsEndpoints.Campaign("faq-week", "Questions?", "Find answers in the FAQ", "Ask a question" to "showContacts", "Later")
        val program = ProgramDriver().signInToHome()
        assertTrue(backend.requests.toString(), program.settleUntil { "Find answers in the FAQ" in it.texts() })
        assertTrue(program.texts().toString(), "Questions?" in program.texts() && "Ask a question" in program.texts())

        // Later must close the popup and leave the home as the screen.
        program.clickText("Later")
        program.settle()
        assertFalse(program.texts().toString(), "Find answers in the FAQ" in program.texts())
        assertTrue(program.screenName(), program.screenName().endsWith("HomeFragment"))
    }

    @Test
    fun `a campaign's deep link opens the screen that the link names, the Qazyna tab`() {
        // The deep link's value showQazyna opens the Qazyna tab, the same target as the home
        // banner's button.
        val program = ProgramDriver().followCampaignLink(backend.state, "Open Qazyna", "talrevia://app?deep_link_value=showQazyna")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MainFragment") })
    }

    @Test
    fun `Support in the home's More sheet opens the FAQ, a category's questions and an answer, and a No vote with its reason reaches the server`() {
        val program = ProgramDriver().signInToHome()
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        // The FAQ is reached through the home's More sheet and its Support item.
        program.clickText("More")
        assertTrue(program.texts().toString(), program.settleUntil { "Support" in it.texts() })
        program.clickText("Support")
        assertTrue(backend.requests.toString(), program.settleUntil { "Balance and payments" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("FaqCategoriesFragment"))

        program.clickText("Balance and payments")
        assertTrue(backend.requests.toString(), program.settleUntil { "How do I top up my balance?" in it.texts() })
        assertTrue(program.texts().toString(), "Why is my balance negative?" in program.texts())
        program.clickText("How do I top up my balance?")
        assertTrue(program.texts().toString(), program.settleUntil { "Pay by card in the app: Finance, then Top up." in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("DetailsFragment"))

        // A No vote asks for a reason; picking The answer did not help and then Send stores the
        // vote in the backend.
        program.clickText("No")
        assertTrue(program.texts().toString(), program.settleUntil { "The answer did not help" in it.texts() })
        program.clickText("The answer did not help")
        assertTrue(program.texts().toString(), program.settleUntil { "Send" in it.texts() })
        program.clickText("Send")
        assertTrue(backend.requests.toString(), program.settleUntil { data.votes.isNotEmpty() })
        val vote = data.votes.single()
        // One condition joins three checks, so the ids are printed on failure.
        assertTrue("${vote.questionId} ${vote.feedbackId}", vote.msisdn == BackendState.DEMO_MSISDN && vote.questionId == 101 && vote.feedbackId == 2)
    }

    @Test
    fun `the FAQ's Contact us lists the support's contacts, and a contact's tap hands its number to the phone`() {
        val program = ProgramDriver().signInToHome()
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.clickText("More")
        assertTrue(program.texts().toString(), program.settleUntil { "Support" in it.texts() })
        program.clickText("Support")
        assertTrue(backend.requests.toString(), program.settleUntil { "Contact us" in it.texts() })

        program.clickText("Contact us")
        assertTrue(backend.requests.toString(), program.settleUntil { "Call 505" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ContactsFragment"))
        // All three texts must show, each matched exactly.
        assertTrue(program.texts().toString(), listOf("Free from Talrevia numbers", "Write to us", "support@talrevia.kz").all { it in program.texts() })

        assertTrue(program.clickText("Call 505"))
        // The tap hands tel:505 to the phone; single then fails unless exactly one such intent
        // exists, and it must be a view.
        assertTrue(program.texts().toString(), program.settleUntil { it.externalIntents.any { intent -> intent.dataString == "tel:505" } })
        assertTrue(program.externalIntents.single { it.dataString == "tel:505" }.action == Intent.ACTION_VIEW)
    }

    companion object {
        private const val BELL = "AccountManagementPanelHeaderNotificationImageButton"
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
