/*
 * Covers donor actions on the group page beyond inviting and removing: renaming a member, inviting
 * a router, denied access to contacts, and the multi-device add-number flow with its device
 * choice. Each test reaches the group page from sign-in through openFamilySharing, which does not
 * wait for the member count. The checks cover the screen, the backend's request log and the
 * backend's group list. The backend is started once for the class, so stopApp undoes the shared
 * changes after each test: it empties the set of multi-device donors and takes the router back out
 * of the group. It also stops the global Koin context so that the next driver can start its own.
 */
package kz.zalvafen.fmc

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.FmcEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * Family sharing from the donor's group page (part fmc), from the program's start against the
 * backend stand-in: a member's rename from its manage sheet, the sheet that the invitation of a
 * router answers with (and the home's banner of the group at the next start), and the sheet that
 * asks for the access to contacts when it is denied; a multi-device donor's addition of a router
 * from its section, and the device chosen on the add-number page.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FmcSharingDonorJobsTest {

    @After
    fun stopApp() {
        stopKoin()
        // Two tests add the demo subscriber to this set; clearing it means later tests no longer
        // find the subscriber in it.
        FmcEndpoints.data(backend.state).multiDeviceDonors.clear()
        // The router is invited by two tests: each finds it out of the group.
        synchronized(group()) { group().removeAll { it.msisdn == FmcEndpoints.ROUTER_MSISDN } }
    }

    /**
     * Returns the demo subscriber's group in the backend, looked up on each call; the assertions
     * and stopApp work on this list directly.
     */
    private fun group() = FmcEndpoints.data(backend.state).group(BackendState.DEMO_MSISDN)

    /**
     * Fails with the screen and its texts unless clickText succeeds within settleUntil, then
     * settles once more before the next step.
     */
    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}", settleUntil { it.clickText(text) })
        settle()
    }

    /**
     * Matches substrings; on failure the message adds the last four requests the backend saw.
     */
    private fun ProgramDriver.waitFor(text: String) =
        assertTrue("no \"$text\" on ${screenName()}: ${texts()} after ${backend.requests.takeLast(4)}", settleUntil { it.texts().any { t -> text in t } })

    private fun openFamilySharing(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.tap("Talrevia Start")
        program.tap("Family sharing")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("SharingDonorDetailsFragment") })
        program.waitFor("Share your tariff with up to")
        return program
    }

    @Test
    fun `a member is renamed from its manage sheet`() {
        val program = openFamilySharing()
        program.tap("Members")
        program.tap("Aliya")
        program.tap("Rename")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("RecipientNameFragment") })
        program.waitFor(FmcEndpoints.RENAME_CAPTION)
        // The rename page is fetched for one member, keyed in its path by the member's bare
        // number.
        assertTrue(backend.requests.toString(), "GET /v2/talrevia/sharing-resources/donor/recipient/${FmcEndpoints.FIRST_MEMBER}/rename-page 200" in backend.requests)

        // The name field is found by its compose test tag; typeIntoCompose returns whether typing
        // worked, and that result is asserted.
        assertTrue(program.typeIntoCompose("RecipientNameScreenContentLazyColumnInputItemName", "Grandma"))
        // The message shows a few seconds only: it is looked for from the tap on.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Save") })
        program.waitFor("+7 ${FmcEndpoints.FIRST_MEMBER} is Grandma now")
        // The PATCH path keys the member as recipient- followed by its number, unlike the rename
        // page's path.
        assertTrue(backend.requests.toString(), "PATCH /v2/talrevia/sharing-resources/donor/recipient/recipient-${FmcEndpoints.FIRST_MEMBER} 200" in backend.requests)
        assertEquals("Grandma", group().first { it.msisdn == FmcEndpoints.FIRST_MEMBER }.name)
        // Saving must return straight to the group page.
        assertTrue(program.screenName(), program.screenName().endsWith("SharingDonorDetailsFragment"))
    }

    @Test
    fun `a router invited by its number answers with the sheet whose button enters its Wi-Fi key, and the next start's home shows the donor's banner, which opens the group's page`() {
        val program = openFamilySharing()
        program.tap("Add a member")
        assertTrue(program.typeIntoCompose("RecipientAdditionScreenTextField", FmcEndpoints.ROUTER_MSISDN))
        program.tap("Send the invitation")
        // Inviting the router's number shows a sheet whose subtitle must match the backend's
        // constant.
        program.waitFor(FmcEndpoints.ROUTER_INVITATION_SUBTITLE)
        assertTrue(backend.requests.toString(), "POST /v3/talrevia/sharing-resources/donor/invitation/${FmcEndpoints.ROUTER_MSISDN} 200" in backend.requests)
        // The invitation also puts the router in the backend's group; stopApp takes it out again
        // after the test.
        assertTrue(group().any { it.msisdn == FmcEndpoints.ROUTER_MSISDN })

        program.tap("Enter the Wi-Fi key")
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("WiFiKeyEnteringFragment") })
        program.waitFor("The Wi-Fi key")

        // launch is called on the same driver, and the PIN is entered again before the home is
        // reached.
        program.launch()
        program.enterPin("1357")
        // Two members are expected: the first member plus the router just invited. This holds
        // because stopApp removes the router after every test.
        program.waitFor("2 of ${FmcEndpoints.MAX_MEMBERS} members")
        program.tap(FmcEndpoints.DONOR_BANNER_TITLE)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("SharingDonorDetailsFragment") })
        // Reaching the group page from the banner must also fetch sharing-info with a 200.
        assertTrue(backend.requests.toString(), "GET /v2/talrevia/sharing-resources/sharing-info 200" in backend.requests)
    }

    @Test
    fun `the access to contacts, denied, opens the sheet that leads to the settings`() {
        val program = openFamilySharing()
        program.tap("Add a member")
        program.waitFor("Who do you share with?")
        // The input's icon is found by its test tag; tapping it must bring up the permission
        // prompt that is answered next.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("BaseInputWidgetDefaultsIcon") })
        // The prompt is answered as denied; the test fails if settleUntil never sees
        // answerPermission succeed.
        assertTrue("no permission prompt on ${program.screenName()}", program.settleUntil { it.answerPermission(granted = false) })
        // The sheet is a dialog over the page, which stays the screen's fragment: its texts tell it.
        program.waitFor(FmcEndpoints.CONTACTS_ACCESS_TITLE)

        program.tap("Open the settings")
        // Success is an intent among externalIntents that carries Android's application-details
        // settings action.
        assertTrue(program.externalIntents.toString(), program.settleUntil { p ->
            p.externalIntents.any { it.action == android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        })
    }

    @Test
    fun `a multi-device donor adds a router from its section, which the router's number enables, and it joins the group as a router`() {
        // With the demo subscriber marked as a multi-device donor, the members section must show a
        // routers part; stopApp clears the mark.
        FmcEndpoints.data(backend.state).multiDeviceDonors += BackendState.DEMO_MSISDN
        val program = openFamilySharing()
        program.tap("Members")
        program.waitFor("Routers")
        program.tap("Add a router")
        // For such a donor, the router's add button must lead to the add-number page, which is
        // fetched from the backend as checked next.
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AddNumberFragment") })
        program.waitFor(FmcEndpoints.ADD_NUMBER_CAPTION)
        assertTrue(backend.requests.toString(), "GET /v2/talrevia/sharing-resources/donor/pages/add-number 200" in backend.requests)

        assertTrue(program.typeIntoCompose("AddNumberFragmentContentTextFieldphone_number", FmcEndpoints.ROUTER_MSISDN))
        // The SIM status request is awaited after the number is typed and before the name is typed
        // and the add button is used.
        assertTrue(backend.requests.toString(), program.settleUntil { "GET /v1/talrevia/sharing-resources/sim/status 200" in backend.requests })
        assertTrue(program.typeIntoCompose("RecipientAdditionScreenInputWidgetName", "Home"))
        program.tap("Add the number")
        // The confirmation names the kind of device being added, here a router.
        program.waitFor("Add the router +7 708 555 00 77 to your group?")
        // The message shows a few seconds only: it is looked for from the tap on.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Add") })
        program.waitFor("The invitation was sent to +7 ${FmcEndpoints.ROUTER_MSISDN}")
        assertTrue(backend.requests.toString(), "POST /v3/talrevia/sharing-resources/donor/invitation/${FmcEndpoints.ROUTER_MSISDN} 200" in backend.requests)
        val member = group().first { it.msisdn == FmcEndpoints.ROUTER_MSISDN }
        // Comparing the two fields as a pair lets one assertion check that the member joined as a
        // router and kept the typed name.
        assertEquals("ROUTER" to "Home", member.deviceType to member.name)
        assertTrue(program.screenName(), program.screenName().endsWith("SharingDonorDetailsFragment"))
    }

    @Test
    fun `the device chosen on the add-number page is the one whose addition it confirms`() {
        FmcEndpoints.data(backend.state).multiDeviceDonors += BackendState.DEMO_MSISDN
        val program = openFamilySharing()
        program.tap("Add a member")
        // For a multi-device donor, the general add button also has to open the add-number page.
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("AddNumberFragment") })
        program.waitFor(FmcEndpoints.ADD_NUMBER_CAPTION)

        program.tap("Choose the device")
        program.waitFor(FmcEndpoints.DEVICE_SELECTOR_TITLE)
        program.tap("Phones")
        // Waits until the selector's title is gone and a text ending in "] Phones" shows the
        // chosen device.
        assertTrue(program.texts().toString(), program.settleUntil { p -> FmcEndpoints.DEVICE_SELECTOR_TITLE !in p.texts() && p.texts().any { it.endsWith("] Phones") } })
        assertTrue(program.typeIntoCompose("AddNumberFragmentContentTextFieldphone_number", "7075550033"))
        program.tap("Add the number")
        // The confirmation must now name a phone, the device just chosen, rather than a router.
        program.waitFor("Add the phone +7 707 555 00 33 to your group?")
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
