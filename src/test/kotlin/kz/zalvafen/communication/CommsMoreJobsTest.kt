/*
 * Drives the signed-in app through its push categories, message sheets and settings prompts. Each
 * test seeds the "comms" part of the backend state first, then checks both the screen's texts and
 * what the backend recorded. The companion starts one backend for the whole class, so freshData
 * must clear every collection a test writes to. Stopping Koin after each test lets the next
 * ProgramDriver start the app's modules again. Most checks wait through settleUntil and pass the
 * dumped texts or request log as the assertion message, so a wait that fails shows what was on
 * screen or sent.
 */
package kz.zalvafen.communication

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode

/**
 * Part comms from the signed-in home, through the real App, its Koin modules and the backend
 * stand-in: muting a push category behind the home's bell for a while, and turning it on again; a
 * message's offer, connected from its sheet (a campaign's offer accepted once); with the phone's notifications off, the sheet that
 * leads to the app's settings; and, on a phone without a WebView, a message's link: the browser's
 * warning and its manual.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommsMoreJobsTest {

    /**
     * Runs before every test because the backend outlives single tests: a mute, an inbox message,
     * a connected offer or a campaign answer from one test would otherwise still be there in the
     * next.
     */
    @Before
    fun freshData() {
        // A static flag shared by every test in the JVM, so a test that set it would otherwise
        // leave CookieManager failing for whatever runs next.
        PhoneWithoutWebView.removed = false
        data.inboxes.clear()
        data.mutes.clear()
        data.connectedOffers.clear()
        data.campaignAnswers.clear()
    }

    /**
     * Koin keeps one global context; it is stopped here so the app's next start in a later test
     * can register its modules again.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * A getter rather than a stored value, so each use reads the backend held in the companion,
     * which exists only once startBackend has run; the lambda builds an empty CommsData for the
     * "comms" part.
     */
    private val data get() = backend.state.part("comms") { CommsEndpoints.CommsData() }

    /**
     * Signs in, taps the bell and waits until "Shop orders" is listed; the backend's request log
     * is the failure message, which shows whether the categories were ever asked for. The driver
     * is returned already on the categories screen.
     */
    private fun openCategories(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.clickTag(BELL)
        assertTrue(backend.requests.toString(), program.settleUntil { "Shop orders" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("PushCategoriesFragment"))
        return program
    }

    @Test
    fun `a category's Turn off opens the mute sheet, and One week mutes it on the server and marks it muted`() {
        val program = openCategories()
        // Both categories start unmuted, so the mute label appears exactly twice; after one mute
        // the test expects one left.
        assertEquals(program.texts().toString(), 2, program.texts().count { it == TURN_OFF })

        program.clickText(TURN_OFF)
        assertTrue(program.texts().toString(), program.settleUntil { "One week" in it.texts() })
        assertTrue(program.texts().toString(), "Disable notifications" in program.texts())

        program.clickText("One week")
        assertTrue(
            program.texts().toString(),
            program.settleUntil { "Muted for a week" in it.texts() },
        )
        // Mutes are kept per subscriber as category id to seconds: "One week" on category 1 is 7 ×
        // 86400 = 604800. The expected key also shows that the first mute button the driver clicks
        // belongs to category 1.
        assertEquals(mapOf(1 to 7 * 86400), data.muted(BackendState.DEMO_MSISDN).toMap())
        // Once muted, the row swaps its mute button for the turn-on one; this waits for that swap
        // before counting what is left.
        assertTrue(program.texts().toString(), program.settleUntil { TURN_ON in it.texts() })
        assertEquals(program.texts().toString(), 1, program.texts().count { it == TURN_OFF })
        assertTrue(program.screenName(), program.screenName().endsWith("PushCategoriesFragment"))
    }

    @Test
    fun `a muted category's Turn on enables it again on the server without the sheet`() {
        // Seeds a one-day mute (86400 seconds) for category 2 before the app starts, so the list
        // opens with that row already offering to turn notifications on.
        data.muted(BackendState.DEMO_MSISDN)[2] = 86400
        val program = openCategories()
        assertTrue(program.texts().toString(), TURN_ON in program.texts())

        program.clickText(TURN_ON)
        assertTrue(program.texts().toString(), program.settleUntil { "Notifications enabled" in it.texts() })
        // Turning on removes the category's entry, and with only one mute seeded the map is empty
        // afterwards.
        assertTrue(backend.requests.toString(), data.muted(BackendState.DEMO_MSISDN).isEmpty())
        assertEquals(program.texts().toString(), 2, program.texts().count { it == TURN_OFF })
        // The mute sheet's title is absent, which shows that turning on went straight to the
        // server without asking for a duration.
        assertTrue(program.texts().toString(), "Disable notifications" !in program.texts())
    }

    @Test
    fun `a message's offer button opens the offer's sheet, and its Connect connects the offer on the server`() {
        // Adds an unread message in category 1 carrying offer 77. The sheet shows its button
        // label, title, description and bullets, and 77 is the id the connect call must record.
        data.inbox(BackendState.DEMO_MSISDN) += CommsEndpoints.Message(
            1004, 1, "For you", "Half-price internet for the weekend", "2026-12-15T10:00:00", read = false,
            offer = CommsEndpoints.MessageOffer(77, "offer-77", "About the offer", "5 GB for the weekend", "Half price until Sunday", listOf("5 GB of internet", "For 3 days")),
        )
        val program = openCategories()
        // Category 1's row opens its message list, where the seeded message must appear.
        program.clickText("Talrevia news")
        assertTrue(program.texts().toString(), program.settleUntil { "Half-price internet for the weekend" in it.texts() })

        // clickText returns whether it found the text, so asserting it fails at once if the offer
        // button is missing.
        assertTrue(program.clickText("About the offer"))
        assertTrue(program.texts().toString(), program.settleUntil { "Half price until Sunday" in it.texts() })
        assertTrue(program.texts().toString(), listOf("5 GB for the weekend", "5 GB of internet", "For 3 days").all { it in program.texts() })

        assertTrue(program.clickText("Connect"))
        // Waits until the backend lists offer 77 as connected for the demo subscriber.
        assertTrue(backend.requests.toString(), program.settleUntil { 77 in data.connectedOffers(BackendState.DEMO_MSISDN) })
        assertTrue(program.texts().toString(), program.settleUntil { "The offer is connected" in it.texts() })
        // The sheet's description has gone while the messages screen stays, so Connect closed the
        // sheet rather than leaving the list.
        assertTrue(program.texts().toString(), "Half price until Sunday" !in program.texts())
        assertTrue(program.screenName(), program.screenName().endsWith("MessagesFragment"))
    }

    @Test
    fun `a message's campaign offer is accepted from its sheet at the campaign's service, and a second accept is refused`() {
        // The same kind of offer but with a campaign triple. The test expects Connect to record
        // "accept" for the campaign's flow id "flow-12" in campaignAnswers, rather than connecting
        // offer 78.
        data.inbox(BackendState.DEMO_MSISDN) += CommsEndpoints.Message(
            1005, 1, "For you", "A month of music as a gift", "2026-12-15T11:00:00", read = false,
            offer = CommsEndpoints.MessageOffer(78, "offer-78", "About the gift", "Music for a month", "Free until January", listOf("No ads"), campaign = Triple(12, "flow-12", "activity-12")),
        )
        val program = openCategories()
        program.clickText("Talrevia news")
        assertTrue(program.texts().toString(), program.settleUntil { "A month of music as a gift" in it.texts() })

        assertTrue(program.clickText("About the gift"))
        assertTrue(program.texts().toString(), program.settleUntil { "Free until January" in it.texts() })
        assertTrue(program.clickText("Connect"))
        assertTrue(backend.requests.toString(), program.settleUntil { data.campaignAnswers(BackendState.DEMO_MSISDN)["flow-12"] == "accept" })
        assertTrue(program.texts().toString(), program.settleUntil { "Music for a month: connected" in it.texts() })

        // Waiting for the sheet to close and reopening it happen in one lambda. clickText returns
        // false while the button cannot be clicked, so the wait keeps retrying until the gift's
        // sheet can be opened again.
        assertTrue(program.texts().toString(), program.settleUntil { "Free until January" !in it.texts() && it.clickText("About the gift") })
        assertTrue(program.texts().toString(), program.settleUntil { "Free until January" in it.texts() })
        assertTrue(program.clickText("Connect"))
        // The second Connect on the same campaign is refused, and the app shows its failure text.
        assertTrue(program.texts().toString(), program.settleUntil { "Could not connect the offer" in it.texts() })
        // The answers still hold exactly the one accept, so the refused attempt added no second
        // entry.
        assertEquals(mapOf("flow-12" to "accept"), data.campaignAnswers(BackendState.DEMO_MSISDN).toMap())
    }

    @Test
    fun `with the phone's notifications off, the categories ask to turn them on, and the sheet's button opens the app's settings`() {
        // Signs in without the categories helper, because the phone's notification switch has to
        // be off before the bell is tapped.
        val program = ProgramDriver().signInToHome()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        // The phone's notifications turned off for the app (the home's activity reads its own manager).
        shadowOf(program.resumed!!.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The click sits inside settleUntil, so it is retried until the bell view exists and takes
        // the click.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag(BELL) })
        // The failure message joins the screen name, the texts and the last eight requests, to
        // show where the sheet failed to appear.
        assertTrue(program.screenName() + program.texts().toString() + backend.requests.takeLast(8), program.settleUntil { SHEET_TITLE in it.texts() })

        assertTrue(program.clickText("Open settings"))
        // The sheet's button has to hand the system an application-details settings intent; the
        // driver collects intents that leave the app.
        assertTrue(program.texts().toString(), program.settleUntil { it.externalIntents.any { intent -> intent.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS } })
        // single also requires that exactly one such intent was sent.
        val settings = program.externalIntents.single { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        // The intent's data is "package:" followed by this app's package name, which picks the app
        // whose details page opens.
        assertEquals("package:${program.resumed!!.packageName}", settings.dataString)
    }

    /**
     * Config installs the CookieManager shadow for this test only.
     */
    @Test
    @Config(shadows = [PhoneWithoutWebView::class])
    fun `on a phone without a WebView, a message's link opens the browser's warning, whose button opens the manual`() {
        data.inbox(BackendState.DEMO_MSISDN) += CommsEndpoints.Message(
            1005, 1, null, "Our new promotions", "2026-12-15T11:00:00", read = false, link = "See them" to "https://talrevia.kz/promo",
        )
        val program = openCategories()
        program.clickText("Talrevia news")
        assertTrue(program.texts().toString(), program.settleUntil { "Our new promotions" in it.texts() })

        // The WebView is taken away only after the list has loaded, so signing in and listing run
        // with a working CookieManager.
        PhoneWithoutWebView.removed = true
        assertTrue(program.clickText("See them"))
        assertTrue(program.texts().toString(), program.settleUntil { "Pages open through Android System WebView, which is turned off on your phone. Turn it on to continue." in it.texts() })
        // The warning is shown on the browser screen itself.
        assertTrue(program.screenName(), program.screenName().endsWith("BrowserFragment"))

        // The host has no WebView's settings page to open: the button leads to the manual.
        assertTrue(program.clickText("How to turn it on"))
        assertTrue(program.texts().toString(), program.settleUntil { "How to turn on Android System WebView" in it.texts() })
        assertTrue(program.texts().toString(), "Open your phone's Settings." in program.texts())
    }

    /**
     * BELL is a view tag looked up by clickTag; the other constants are texts shown on screen.
     */
    companion object {
        private const val SHEET_TITLE = "Notifications are off"
        private const val BELL = "AccountManagementPanelHeaderNotificationImageButton"
        private const val TURN_OFF = "Mute notifications"
        private const val TURN_ON = "Turn on notifications"
        /**
         * lateinit: set in startBackend, and any read before that throws.
         */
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

/**
 * The phone's WebView, which [removed] takes away: CookieManager then fails, as on a phone whose
 * WebView is missing or turned off.
 */
@Implements(android.webkit.CookieManager::class)
class PhoneWithoutWebView {
    /**
     * Robolectric calls shadowed static methods, so getInstance sits in the companion with
     * JvmStatic to become a real static method of the shadow.
     */
    companion object {
        /**
         * Volatile because the test thread sets it while other threads may be asking for
         * CookieManager.
         */
        @Volatile
        var removed = false
        /**
         * lazy builds one RoboCookieManager on first use and hands that same instance to every
         * later call in the JVM while removed is false.
         */
        private val cookies by lazy { android.webkit.RoboCookieManager() }

        /**
         * Returns the shared cookie manager, or throws AndroidRuntimeException for as long as
         * removed is true.
         */
        @JvmStatic
        @Implementation
        fun getInstance(): android.webkit.CookieManager =
            if (removed) throw android.util.AndroidRuntimeException("No WebView installed") else cookies
    }
}
