package kz.zalvafen.access

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kz.evtedor.talrevia.backend.AuthEndpoints
import kz.evtedor.talrevia.backend.BackendStandIn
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
import org.robolectric.annotation.LooperMode

/**
 * Part access: the version check at the program's start (the splash asks the server; an app below
 * its minimum version gets CheckVersionFragment's update sheet).
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccessJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        // Clears both version rules, so a test that runs after this one finds no update sheet at
        // the start.
        backend.state.part("access") { AuthEndpoints.AppVersions() }.apply { forceBelow = null; softBelow = null }
    }

    @Test
    fun `an app below the server's advised version is offered an update at the start, and Later goes on to sign-in`() {
        // Set above the app's own version, so the check advises the update.
        backend.state.part("access") { AuthEndpoints.AppVersions() }.softBelow = "99.0"
        val program = ProgramDriver().launch()

        assertTrue(program.texts().toString(), program.settleUntil { "Update the app to get the latest features." in it.texts() })
        // While the sheet is up, the screen name still begins with the launcher and the check, so
        // sign-in has not been reached.
        assertTrue(program.screenName(), program.screenName().startsWith("LauncherActivity Check version"))
        assertTrue(program.texts().toString(), "A new version of the app" in program.texts() && "Update" in program.texts())

        assertTrue(program.clickText("Later"))
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AuthFragment") })
        assertTrue(program.screenName(), program.screenName().startsWith("UnauthorizedActivity"))
    }

    @Test
    fun `a forced update offers no Later and its sheet stays on a back press, the start going no further`() {
        backend.state.part("access") { AuthEndpoints.AppVersions() }.forceBelow = "99.0"
        val program = ProgramDriver().launch()

        assertTrue(program.texts().toString(), program.settleUntil { "Update" in it.texts() })
        assertTrue(program.texts().toString(), "This version is no longer supported: update the app to go on." in program.texts())
        // A forced update leaves no way past the sheet.
        assertFalse(program.texts().toString(), "Later" in program.texts())

        // The user's back press goes to the shown sheet's own window.
        val host = (program.resumed as FragmentActivity).supportFragmentManager.fragments.single()
        // Calls onBackPressed on the single dialog hosted by the single fragment, so the checks
        // below see how the forced sheet handles back.
        host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.onBackPressed()
        program.settle()

        assertTrue(program.screenName(), program.screenName().startsWith("LauncherActivity Check version"))
        assertTrue(program.texts().toString(), "Update" in program.texts())
        // No client-status request was made, which shows the start stopped at the sheet.
        assertFalse(backend.requests.toString(), backend.requests.any { "auth/client-status" in it })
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
