package kz.talrevia.settings

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.SettingsEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The IMEI devices, as a subscriber reaches them from the settings ("My devices"): the devices
 * registered to the number and the registration of the number's handset to the owner's document.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A tall screen, so that the settings' list shows all its rows at once.
@Config(qualifiers = "w360dp-h1200dp")
class SettingsProfileJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        // Each test starts from a number with no registered devices.
        backend.state.part("settings") { SettingsEndpoints.SettingsData() }.devices.clear()
    }

    @Test
    fun `a device is registered from My devices to the owner's IIN and then shows in the list`() {
        val program = ProgramDriver().signInToHome(PIN)
        openRegistration(program)
        program.typeIntoCompose("RegisterDeviceIINInputWidget", "880101300123")
        assertTrue(program.texts().toString(), program.settleUntil { "[field RegisterDeviceIINInputWidget] 880101300123" in it.texts() })
        program.clickTag("RegisterDeviceAgreementCheckbox")
        program.settle()
        program.clickText("Register")
        assertTrue(program.texts().toString(), program.settleUntil { "The device is registered" in it.texts() })
        assertTrue(program.texts().toString(), program.settleUntil { "Phone on ${BackendState.DEMO_MSISDN}" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ImeiMyDevicesFragment"))
        val devices = backend.state.part("settings") { SettingsEndpoints.SettingsData() }.devices[BackendState.DEMO_MSISDN]!!
        assertEquals(listOf("880101300123"), devices.map { it.uin })
    }

    @Test
    fun `a refused registration shows its error and keeps the registration open, with no device registered`() {
        val program = ProgramDriver().signInToHome(PIN)
        openRegistration(program)
        program.typeIntoCompose("RegisterDeviceIINInputWidget", "88010130")
        program.settle()
        program.clickTag("RegisterDeviceAgreementCheckbox")
        program.settle()
        program.clickText("Register")
        // The registration reads no error body: the snack bar shows the HTTP error.
        assertTrue("${program.texts()} ${backend.requests}", program.settleUntil { it.texts().any { text -> text.startsWith("HTTP 400") } })
        assertTrue(backend.requests.toString(), "POST /v2/imei/register 400" in backend.requests)
        assertTrue(program.screenName(), program.screenName().endsWith("ImeiRegisterDeviceFragment"))
        assertTrue(backend.state.part("settings") { SettingsEndpoints.SettingsData() }.devices[BackendState.DEMO_MSISDN].isNullOrEmpty())
    }

    /**
     * From the home: "More", "Settings", "My devices" (none yet), its "Register a device", then the IIN.
     */
    private fun openRegistration(program: ProgramDriver) {
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.clickText("More")
        program.settle()
        program.clickText("Settings")
        assertTrue(program.texts().toString(), program.settleUntil { "My devices" in it.texts() })
        program.clickText("My devices")
        assertTrue(program.texts().toString(), program.settleUntil { "No registered devices" in it.texts() })
        program.clickText("Register a device")
        assertTrue(program.texts().toString(), program.settleUntil { "I agree to the registration terms" in it.texts() })
        // The IIN's radio (the first of the document's two).
        program.clickTag("selectionWrapperRadioButtonWidget")
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().any { t -> t.startsWith("[field RegisterDeviceIINInputWidget]") } })
    }

    companion object {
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
