package kz.talrevia.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * A device registered to the number, as a subscriber reaches it from the settings ("My devices",
 * then the device): its options, its info, its rename and its removal from the registration, each
 * read back in the list.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A tall screen, so that the settings' list shows all its rows at once.
@Config(qualifiers = "w360dp-h1200dp")
class ImeiDevicesJobsTest {

    @After
    fun stopApp() {
        // Koin keeps one global context per process, so it is stopped here for the next test's
        // sign-in to start its own.
        stopKoin()
        // Each test starts from a number with one registered device.
        devices().clear()
    }

    @Test
    fun `a device is renamed from its options, its info read on the way, and the list shows the new name`() {
        // Seeded before sign-in, so the list that My devices loads from the backend already holds
        // it.
        devices() += SettingsEndpoints.Device(IMEI, "Old phone", IIN)
        val program = ProgramDriver().signInToHome(PIN)
        openDeviceOptions(program)
        program.clickText("Rename")
        // The rename screen opens with the current name already in its field; texts() lists a
        // field's value after its bracketed prefix.
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { "[field ] Old phone" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ImeiRenameDeviceFragment"))

        // The info hint is opened and dismissed before typing, and its text checked gone, so the
        // keystrokes below reach the field.
        program.clickTag("RenameDeviceInfoIcon")
        assertTrue(program.texts().toString(), program.settleUntil { "Only you see it, in My devices" in it.texts() })
        program.clickText("Got it")
        assertTrue(program.texts().toString(), program.settleUntil { "Only you see it, in My devices" !in it.texts() })

        // Save is only tapped once the field shows the new name, so the request carries it and not
        // the old one.
        program.typeIntoCompose("RenameDeviceInputWidget", "Work phone")
        assertTrue(program.texts().toString(), program.settleUntil { "[field ] Work phone" in it.texts() })
        program.clickText("Save")
        assertTrue(program.texts().toString(), program.settleUntil { "The device is now Work phone" in it.texts() })
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("ImeiMyDevicesFragment") && "Work phone" in it.texts() })
        // Checked at once: the wait above has already seen the refreshed list.
        assertTrue(program.texts().toString(), "Old phone" !in program.texts())
        // Log entries read as method, path and status; single() on the backend's list also proves
        // no second device was added.
        assertTrue(backend.requests.toString(), "POST /v2/imei/rename 200" in backend.requests)
        assertEquals("Work phone", devices().single().name)
    }

    @Test
    fun `a device is unregistered with its owner's IIN, another IIN refused, an empty passport refused, and the list is then empty`() {
        devices() += SettingsEndpoints.Device(IMEI, "Old phone", IIN)
        val program = ProgramDriver().signInToHome(PIN)
        openDeviceOptions(program)
        program.clickText("Remove from registration")
        assertTrue(program.texts().toString(), program.settleUntil { "I confirm the removal" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ImeiUnregisterFragment"))
        // The IIN's radio (the first of the document's two).
        program.clickTag("selectionWrapperRadioButtonWidget")
        // The document's field (the number's shows before it).
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().count { t -> t.startsWith("[field ]") } == 2 })
        // A well-formed IIN other than the owner's: the backend answers 400, the error shows, the
        // screen stays and the device stays registered.
        program.typeIntoCompose("UnregisterDeviceIINInputWidget", "990101300456")
        program.settle()
        program.clickTag("UnregisterDeviceAgreementCheckbox")
        program.settle()
        program.clickText("Unregister")
        assertTrue("${program.texts()} ${backend.requests}", program.settleUntil { it.texts().any { text -> text.startsWith("HTTP 400") } })
        assertTrue(backend.requests.toString(), "POST /v2/imei/unregister 400" in backend.requests)
        assertTrue(program.screenName(), program.screenName().endsWith("ImeiUnregisterFragment"))
        assertEquals(1, devices().size)

        // The owner's IIN is typed, then the passport chosen, so this second request goes with the
        // passport's empty number and is refused too. No error text is checked here, so the wait
        // counts two unregister requests instead.
        program.typeIntoCompose("UnregisterDeviceIINInputWidget", IIN)
        program.settle()
        // The passport chosen instead, its number left empty: the IIN typed before isn't sent for it.
        assertTrue(program.clickOtherDocument())
        program.settle()
        program.clickText("Unregister")
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.count { it.startsWith("POST /v2/imei/unregister") } == 2 })
        assertTrue(program.screenName(), program.screenName().endsWith("ImeiUnregisterFragment"))
        assertEquals(1, devices().size)
        // Back on the IIN, whose field comes back; typeIntoCompose inside settleUntil is retried
        // until the field exists and takes the text.
        assertTrue(program.clickOtherDocument())
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("UnregisterDeviceIINInputWidget", IIN) })
        program.settle()
        program.clickText("Unregister")
        assertTrue(program.texts().toString(), program.settleUntil { "Old phone is removed from the registration" in it.texts() })
        assertTrue("${program.screenName()} ${program.texts()}", program.settleUntil { it.screenName().endsWith("ImeiMyDevicesFragment") && "No registered devices" in it.texts() })
        assertTrue(program.texts().toString(), "Old phone" !in program.texts())
        assertTrue(devices().isEmpty())
    }

    /**
     * The demo number's device list in the backend's settings part, created as a synchronized list
     * when absent. getOrPut returns the same list on later calls, so += seeds the backend and
     * reads see its changes.
     */
    private fun devices() =
        backend.state.part("settings") { SettingsEndpoints.SettingsData() }.devices
            .getOrPut(BackendState.DEMO_MSISDN) { java.util.Collections.synchronizedList(mutableListOf()) }

    /**
     * From the home: "More", "Settings", "My devices", then the device's row (its options' sheet).
     */
    private fun openDeviceOptions(program: ProgramDriver) {
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.clickText("More")
        program.settle()
        program.clickText("Settings")
        assertTrue(program.texts().toString(), program.settleUntil { "My devices" in it.texts() })
        program.clickText("My devices")
        // The row must show both the name and the IMEI before the name is tapped.
        assertTrue(program.texts().toString(), program.settleUntil { "Old phone" in it.texts() && "IMEI: $IMEI" in it.texts() })
        program.clickText("Old phone")
        assertTrue(program.texts().toString(), program.settleUntil { "Rename" in it.texts() && "Remove from registration" in it.texts() })
    }

    /** Taps the radio of the document that isn't chosen (of the two: IIN and passport). */
    private fun ProgramDriver.clickOtherDocument(): Boolean {
        // composeNode gives a pair whose second is the semantics node; of the two radios sharing
        // the tag, the one whose Selected is false is taken.
        val radio = composeNode {
            it.config.getOrNull(SemanticsProperties.TestTag) == "selectionWrapperRadioButtonWidget" && it.config.getOrNull(SemanticsProperties.Selected) == false
        }?.second ?: return false
        // Returns false when no such radio is found or it has no click action, else the click
        // action's own result.
        return radio.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    companion object {
        private const val PIN = "1357"
        private const val IMEI = "350000001234567"
        private const val IIN = "880101300123"
        /**
         * Set in startBackend before any test and shared by all of them; the tests and devices()
         * read its state and request log.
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
