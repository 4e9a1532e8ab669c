package kz.zalvafen.communication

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
import org.robolectric.annotation.LooperMode

/**
 * Part comms from the signed-in home, through the real App, its Koin modules and the backend
 * stand-in: muting a push category behind the home's bell for a while, and turning it on again.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommsMoreJobsTest {

    @Before
    fun freshData() {
        data.inboxes.clear()
        data.mutes.clear()
    }

    @After
    fun stopApp() = stopKoin()

    private val data get() = backend.state.part("comms") { CommsEndpoints.CommsData() }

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
        assertEquals(program.texts().toString(), 2, program.texts().count { it == TURN_OFF })

        program.clickText(TURN_OFF)
        assertTrue(program.texts().toString(), program.settleUntil { "One week" in it.texts() })
        assertTrue(program.texts().toString(), "Disable notifications" in program.texts())

        program.clickText("One week")
        assertTrue(
            program.texts().toString(),
            program.settleUntil { "Notifications muted for one week" in it.texts() },
        )
        assertEquals(mapOf(1 to 7 * 86400), data.muted(BackendState.DEMO_MSISDN).toMap())
        assertTrue(program.texts().toString(), program.settleUntil { TURN_ON in it.texts() })
        assertEquals(program.texts().toString(), 1, program.texts().count { it == TURN_OFF })
        assertTrue(program.screenName(), program.screenName().endsWith("PushCategoriesFragment"))
    }

    @Test
    fun `a muted category's Turn on enables it again on the server without the sheet`() {
        data.muted(BackendState.DEMO_MSISDN)[2] = 86400
        val program = openCategories()
        assertTrue(program.texts().toString(), TURN_ON in program.texts())

        program.clickText(TURN_ON)
        assertTrue(program.texts().toString(), program.settleUntil { "Notifications enabled" in it.texts() })
        assertTrue(backend.requests.toString(), data.muted(BackendState.DEMO_MSISDN).isEmpty())
        assertEquals(program.texts().toString(), 2, program.texts().count { it == TURN_OFF })
        assertTrue(program.texts().toString(), "Disable notifications" !in program.texts())
    }

    companion object {
        private const val BELL = "AccountManagementPanelHeaderNotificationImageButton"
        private const val TURN_OFF = "Push notification turn off"
        private const val TURN_ON = "Push notification turn on"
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
