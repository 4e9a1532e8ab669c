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
 * A device registered to the number, re-registered to a new owner from its options in the settings
 * ("My devices", the device, "Register again"): the current owner's IIN, then the new owner's number
 * and IIN with the agreement.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A tall screen, so that the settings' list shows all its rows at once.
@Config(qualifiers = "w360dp-h1200dp")
class SettingsMoreJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        // Each test starts from the demo number with one registered device, and the new owner's with none.
        backend.state.part("settings") { SettingsEndpoints.SettingsData() }.devices.clear()
    }

    @Test
    fun `a device is re-registered to a new owner's number and IIN, and moves to that number's devices`() {
        devices(BackendState.DEMO_MSISDN) += SettingsEndpoints.Device(IMEI, "Old phone", IIN)
        val program = ProgramDriver().signInToHome(PIN)
        openReRegistration(program)
        openDetailsAndBack(program, "ReRegisterDeviceFragment")
        program.typeInto("iinEditText", IIN)
        program.clickText("Continue")
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("ReRegisterDeviceSecondFragment") })

        openDetailsAndBack(program, "ReRegisterDeviceSecondFragment")
        // With the new owner's number left empty, Continue (enabled by the agreement) asks for it.
        program.click("agreementCheckBox")
        assertTrue(program.clickText("Continue"))
        assertTrue(program.texts().toString(), program.settleUntil { "Enter the new owner's phone number" in it.texts() })
        program.click("agreementCheckBox") // unticked again: fillNewOwner ticks it
        fillNewOwner(program)
        program.clickText("Continue")
        assertTrue("${program.texts()} ${backend.requests}", program.settleUntil { "Old phone is registered to $NEW_MSISDN" in it.texts() })
        // The re-registration's flow closes, My devices with it.
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("SettingsCategoriesFragment") })
        assertTrue(backend.requests.toString(), "POST /v1/imei/change-owner 200" in backend.requests)
        assertTrue(devices(BackendState.DEMO_MSISDN).isEmpty())
        assertEquals(listOf(IMEI to NEW_IIN), devices(NEW_MSISDN).map { it.imei to it.uin })
    }

    @Test
    fun `a re-registration under another owner's IIN than the registered one is refused, and the device stays`() {
        devices(BackendState.DEMO_MSISDN) += SettingsEndpoints.Device(IMEI, "Old phone", IIN)
        val program = ProgramDriver().signInToHome(PIN)
        openReRegistration(program)
        program.typeInto("iinEditText", NEW_IIN)
        program.clickText("Continue")
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("ReRegisterDeviceSecondFragment") })

        fillNewOwner(program)
        program.clickText("Continue")
        assertTrue("${program.texts()} ${backend.requests}", program.settleUntil { it.texts().any { text -> text.startsWith("HTTP 400") } })
        assertTrue(backend.requests.toString(), "POST /v1/imei/change-owner 400" in backend.requests)
        assertTrue(program.screenName(), program.screenName().endsWith("ReRegisterDeviceSecondFragment"))
        assertEquals(listOf(IIN), devices(BackendState.DEMO_MSISDN).map { it.uin })
        assertTrue(devices(NEW_MSISDN).isEmpty())
    }

    private fun devices(msisdn: String) =
        backend.state.part("settings") { SettingsEndpoints.SettingsData() }.devices
            .getOrPut(msisdn) { java.util.Collections.synchronizedList(mutableListOf()) }

    /**
     * From the home: "More", "Settings", "My devices", the device, then "Register again" (its first
     * screen: the device's IMEI and the number, and the current owner's IIN to enter).
     */
    private fun openReRegistration(program: ProgramDriver) {
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.clickText("More")
        program.settle()
        program.clickText("Settings")
        assertTrue(program.texts().toString(), program.settleUntil { "My devices" in it.texts() })
        program.clickText("My devices")
        assertTrue(program.texts().toString(), program.settleUntil { "Old phone" in it.texts() })
        program.clickText("Old phone")
        assertTrue(program.texts().toString(), program.settleUntil { "Register again" in it.texts() })
        program.clickText("Register again")
        assertTrue(program.texts().toString(), program.settleUntil { "[field imeiEditText] $IMEI" in it.texts() })
        assertTrue(program.texts().toString(), "[field phoneNumberEditText] ${BackendState.DEMO_MSISDN}" in program.texts())
        assertTrue(program.texts().toString(), "[field iinEditText] Enter your IIN" in program.texts())
    }

    /**
     * The page's info icon opens the device's details, whose back arrow leads back to the page.
     */
    private fun openDetailsAndBack(program: ProgramDriver, page: String) {
        assertTrue(program.click("rightIconBv"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("DeviceMoreDetailFragment") && "A phone brought from abroad must be registered to work in the network" in it.texts() })
        assertTrue(program.click("leftIconBv"))
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith(page) && "Continue" in it.texts() })
    }

    /**
     * The second screen: the new owner's number and IIN, and the agreement, which enables Continue.
     */
    private fun fillNewOwner(program: ProgramDriver) {
        program.typeInto("phoneNumberEditText", NEW_MSISDN)
        program.typeInto("iinEditText", NEW_IIN)
        program.click("agreementCheckBox")
        program.settle()
        assertTrue(program.findView("continueBv")!!.isEnabled)
    }

    companion object {
        private const val PIN = "1357"
        private const val IMEI = "350000001234567"
        private const val IIN = "880101300123"
        private const val NEW_IIN = "990101300458"
        private const val NEW_MSISDN = "7077654321"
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
