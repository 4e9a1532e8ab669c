package kz.zalvafen.fmc

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.FmcEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * Qino TV connected (part fmc), from the program's start against the backend stand-in: for a
 * subscriber without Qino, the TV's info page from my tariff's home services opens the sheet that
 * connects it; Connect connects it, and Qino connected meanwhile is refused.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FmcTvJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        qinoSubscribers().add(BackendState.DEMO_MSISDN)
    }

    private fun qinoSubscribers() = FmcEndpoints.data(backend.state).qinoSubscribers

    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}", settleUntil { it.clickText(text) })
        settle()
    }

    private fun ProgramDriver.waitFor(text: String) =
        assertTrue("no \"$text\" on ${screenName()}: ${texts()} after ${backend.requests.takeLast(4)}", settleUntil { it.texts().any { t -> text in t } })

    /**
     * Takes Qino from the subscriber and opens the sheet that connects it: the TV's info page from
     * my tariff's home services, then its button.
     */
    private fun openConnectSheet(): ProgramDriver {
        qinoSubscribers().remove(BackendState.DEMO_MSISDN)
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.tap("Qino TV")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("TvInfoFragment") })
        program.waitFor("Qino for the whole family")
        program.tap("I want to watch")
        program.waitFor("Connect Qino")
        program.waitFor("${FmcEndpoints.QINO_CHANNELS.size} channels for 1 990 ₸ a month")
        return program
    }

    @Test
    fun `Qino is connected from the sheet of the TV's info page`() {
        val program = openConnectSheet()

        // The message shows a few seconds only: it is looked for from the tap on.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Connect") })
        program.waitFor("Qino is connected: enjoy watching")
        assertTrue(backend.requests.toString(), "POST /v1/service/plug 200" in backend.requests)
        assertTrue(BackendState.DEMO_MSISDN in qinoSubscribers())
        assertTrue(program.texts().toString(), program.settleUntil { "Connect Qino" !in it.texts() && it.screenName().endsWith("TvInfoFragment") })
    }

    @Test
    fun `Qino connected meanwhile is refused, and the sheet closes with the error`() {
        val program = openConnectSheet()
        qinoSubscribers().add(BackendState.DEMO_MSISDN)

        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Connect") })
        // The sheet shows the failed call's own message, not the server's.
        program.waitFor("HTTP 409 Conflict")
        assertTrue(backend.requests.toString(), "POST /v1/service/plug 409" in backend.requests)
        assertTrue(program.texts().toString(), program.settleUntil { "Connect Qino" !in it.texts() && it.screenName().endsWith("TvInfoFragment") })
    }

    companion object {
        lateinit var backend: BackendStandIn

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
