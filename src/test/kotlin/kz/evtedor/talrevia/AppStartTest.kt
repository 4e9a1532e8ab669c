package kz.evtedor.talrevia

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.ProgramDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The program's start, from LauncherActivity through the real App, its Koin modules and the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun `a new user goes from the splash to the sign-in screen, the app talking to the stand-in`() {
        val program = ProgramDriver().launch()

        assertTrue(program.screenName(), program.screenName().startsWith("UnauthorizedActivity"))
        assertTrue(program.screenName(), program.screenName().endsWith("AuthFragment"))
        assertTrue(program.findView("phoneNumberEv") != null)
        assertTrue(backend.requests.toString(), backend.requests.isNotEmpty())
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
