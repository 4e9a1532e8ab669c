/*
 * Signs in with the stories feature switched on, opens a story category from the home, and pages
 * it with simulated touches on the window. It checks which categories the backend records as read.
 * openNewYearStories returns only after the backend has marked the opened category read, so later
 * taps reach a settled viewer. The class shares one backend, clears readStories before each test
 * and stops Koin after each.
 */
package kz.zalvafen.communication

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * Part comms from the signed-in home, through the real App, its Koin modules and the backend
 * stand-in: the home's stories, a category opened, paged by taps and marked read on the server, a
 * story's button, and the read state that the server keeps for the next start.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommsStoriesJobsTest {

    @Before
    fun freshData() {
        data.readStories.clear()
    }

    @After
    fun stopApp() = stopKoin()

    private val data get() = backend.state.part("comms") { CommsEndpoints.CommsData() }

    /**
     * Switches the feature on after launch but before sign-in, so the home has it from its first
     * showing; enterPin is called twice with the same PIN.
     */
    private fun signInWithStories(): ProgramDriver {
        val program = ProgramDriver().launch()
        // The home's stories are behind the feature talrevia_stories_communication_isServiceEnabled.
        program.switchOnFeature(STORIES)
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        program.enterPin(PIN)
        program.enterPin(PIN)
        return program
    }

    /**
     * A tap on the story's right half (the next story) or left half, as a finger's press and release.
     */
    private fun tapStory(program: ProgramDriver, right: Boolean) {
        val root = program.resumed!!.window.decorView
        // The tap lands at 80% or 20% of the window's width: on a 1000-pixel-wide window, x is 800
        // for the right half or 200 for the left.
        val x = root.width * if (right) 0.8f else 0.2f
        val y = root.height * 0.5f
        // Press and release share one timestamp, so the gesture is a zero-length tap rather than a
        // long press.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            // obtain takes events from a shared pool, so each is recycled once dispatched.
            event.recycle()
        }
        // Lets the driver settle briefly so the tap is handled before the caller's next check.
        program.settle(1)
    }

    private fun openNewYearStories(program: ProgramDriver) {
        assertTrue(program.texts().toString() + backend.requests, program.settleUntil { "New Year offers" in it.texts() })
        assertTrue(program.texts().toString(), "What's new" in program.texts())
        program.clickText("New Year offers")
        assertTrue(program.texts().toString(), program.settleUntil { "Gifts for the New Year" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("StoriesFragment"))
        assertTrue(program.texts().toString(), "Double gigabytes until January 10" in program.texts())
        // The opened category is marked read once the viewer has settled on it (taps before that are lost).
        assertTrue(backend.requests.toString(), program.settleUntil { "new-year" in data.readStories(BackendState.DEMO_MSISDN) })
    }

    @Test
    fun `a story category on the home opens its stories, taps page them to the next category, and the server keeps both read`() {
        val program = signInWithStories()
        openNewYearStories(program)
        // Only the opened category is marked read before any tap.
        assertEquals(setOf("new-year"), data.readStories(BackendState.DEMO_MSISDN).toSet())

        // The first tap moves to the next story within the same category; the second crosses into
        // the next category, which is then marked read.
        tapStory(program, right = true)
        assertTrue(program.texts().toString(), program.settleUntil { "Share the holiday" in it.texts() })
        assertTrue(program.texts().toString(), "Send a gift of minutes to a friend" in program.texts())
        tapStory(program, right = true)
        assertTrue(program.texts().toString(), program.settleUntil { "A new home screen" in it.texts() })
        assertTrue(backend.requests.toString(), program.settleUntil { "app-news" in data.readStories(BackendState.DEMO_MSISDN) })
        assertEquals(setOf("new-year", "app-news"), data.readStories(BackendState.DEMO_MSISDN).toSet())

        // The close icon must lead back to the home.
        assertTrue(program.clickTag("StoriesScreenCloseIcon"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
    }

    @Test
    fun `a story's button closes the stories and opens what it names, the Qazyna tab`() {
        val program = signInWithStories()
        openNewYearStories(program)
        tapStory(program, right = true)
        assertTrue(program.texts().toString(), program.settleUntil { "Open Qazyna" in it.texts() })

        program.clickText("Open Qazyna")
        // The story's button leaves the stories for the main screen, which holds the tab it names.
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MainFragment") })
    }

    @Test
    fun `categories that the server keeps read come after the unread ones at the next start`() {
        // Seeds the read mark before sign-in, so the first stories request already sees this
        // category as read.
        data.readStories(BackendState.DEMO_MSISDN) += "new-year"
        val program = signInWithStories()
        assertTrue(program.texts().toString() + backend.requests, program.settleUntil { "New Year offers" in it.texts() })
        val texts = program.texts()
        // Relies on texts being listed in screen order: the read category has to come after the
        // unread one.
        assertTrue(texts.toString(), texts.indexOf("What's new") < texts.indexOf("New Year offers"))
    }

    companion object {
        private const val STORIES = "talrevia_stories_communication_isServiceEnabled"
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
