package kz.zalvafen.roaming

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.UsageEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The call log of the call recording service, opened from the service's details (a campaign's link
 * to them): its records newest first, narrowed by a chip to one direction and by the filter to a
 * period, a record's menu (deleting it) and a record's transcription, against the backend stand-in;
 * the numbers not recorded (the stop list), from the same details, and a contact's menu that adds its
 * number to the stop list and removes it.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CallLogsJobsTest {

    /**
     * Each test starts the app anew through its own ProgramDriver, so no global Koin context is
     * left behind for the next one.
     */
    @After
    fun stopApp() = stopKoin()

    private val msisdn = BackendState.DEMO_MSISDN

    private fun usage() = backend.state.part("usage") { UsageEndpoints.UsageData() }

    /** The records as the stand-in makes them (a test deletes one), and no stop list. */
    @Before
    fun freshRecords() {
        // The whole entry is removed rather than edited, so the deletion made by the record-menu
        // test is undone whatever order JUnit runs the tests in.
        usage().records.remove(msisdn)
        // A stop-list test that fails halfway would otherwise leave a number listed for the next
        // test.
        usage().stopLists.remove(msisdn)
    }

    /**
     * Signs in, follows the campaign's link to the call recording service, opens its call records
     * and declines the contacts (the records load once that is decided).
     */
    private fun openCallLog(): ProgramDriver {
        // Appending deep_link_sub1 to LINK names the service whose details the link opens, which
        // the next two checks confirm.
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "$LINK&deep_link_sub1=CALL-RECORD")
        // settleUntil returns whether the condition came true, and the shown texts are the failure
        // message, so a timeout shows what was on screen instead.
        assertTrue(program.texts().toString(), program.settleUntil { "Call records" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))
        program.clickText("Call records")
        assertTrue(program.texts().toString(), program.settleUntil { "Access to contacts" in it.texts() })
        // Declining keeps READ_CONTACTS ungranted here, unlike the last test, which grants it
        // before the app starts.
        program.clickText("Not now")
        // Waits on a text ending with the newest record's digits, because rows end with those
        // digits rather than equal them.
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().any { text -> text.endsWith(NEWEST) } })
        assertTrue(program.screenName(), program.screenName().endsWith("CallLogsFragment"))
        return program
    }

    /**
     * Keeps the shown texts that end with any of the NUMBERS, in screen order: a text ending in
     * "555 12 34" counts as NUMBERS[0]'s row. The order checks rely on that order being kept.
     */
    private fun ProgramDriver.numbers() = texts().filter { text -> NUMBERS.any { text.endsWith(it) } }

    @Test
    fun `the call log lists the records newest first, and a chip narrows them to the incoming calls`() {
        val program = openCallLog()
        // Waits for all four rows before comparing, so rows still appearing are not read as a
        // wrong order.
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 4 })
        // Each matched text maps back to its NUMBERS entry, so equality with NUMBERS checks the
        // count and the newest-first order together.
        assertEquals(program.texts().toString(), NUMBERS, program.numbers().map { text -> NUMBERS.first { text.endsWith(it) } })
        assertTrue(backend.requests.toString(), "GET /call-record-talrevia/v1/users/$msisdn/records 200" in backend.requests)

        program.clickText("Incoming")
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 2 })
        assertEquals(program.texts().toString(), listOf(NUMBERS[0], NUMBERS[2]), program.numbers().map { text -> NUMBERS.first { text.endsWith(it) } })
        // The chosen chip's colour still animates: left running, the next program's clock would resume it.
        program.settle()
    }

    @Test
    fun `the filter narrows the call log to the week, then to yesterday`() {
        val program = openCallLog()
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 4 })

        // The filter opens from the toolbar's search icon, found by tag because it has no text.
        program.clickTag("SearchToolbarSearchIconWidget")
        assertTrue(program.texts().toString(), program.settleUntil { "Week" in it.texts() })
        program.clickText("Week")
        // Week drops only the oldest record, NUMBERS[3], from four rows to three.
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 3 })
        assertFalse(program.texts().toString(), program.texts().any { it.endsWith(NUMBERS[3]) })

        // The filter is opened again from the same icon, and Yesterday leaves NUMBERS[1] alone.
        program.clickTag("SearchToolbarSearchIconWidget")
        assertTrue(program.texts().toString(), program.settleUntil { "Yesterday" in it.texts() })
        program.clickText("Yesterday")
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 1 })
        assertTrue(program.texts().toString(), program.texts().any { it.endsWith(NUMBERS[1]) })
    }

    @Test
    fun `the numbers not recorded open from the service's details, with the stop list read, and a refusal of the contacts shows why they are missing`() {
        // Does not use openCallLog: this path leaves the details for the stop list instead of the
        // records.
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "$LINK&deep_link_sub1=CALL-RECORD")
        assertTrue(program.texts().toString(), program.settleUntil { "Numbers not recorded" in it.texts() })
        program.clickText("Numbers not recorded")
        assertTrue(program.texts().toString(), program.settleUntil { "Access to contacts" in it.texts() })
        assertTrue(program.screenName(), program.screenName().contains("ContactsFragment"))
        // The stop list is read while the contacts access is still asked, before any answer is
        // given.
        assertTrue(backend.requests.toString(), "GET /call-record-talrevia/v1/users/$msisdn/stop-list 200" in backend.requests)

        program.clickText("Not now")
        // Without the grant, the screen explains the missing contacts instead of listing them.
        assertTrue(program.texts().toString(), program.settleUntil { "No access to contacts" in it.texts() })
    }

    @Test
    fun `a record's menu deletes the record, which leaves the call log`() {
        val program = openCallLog()
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 4 })

        // The first menu tag on screen is the newest record's: the checks below show that id 501
        // goes and NEWEST leaves.
        program.clickTag("RecordMenu")
        assertTrue(program.texts().toString(), program.settleUntil { "Delete the record" in it.texts() })
        assertTrue(program.texts().toString(), "Call the number" in program.texts())
        program.clickText("Delete the record")
        assertTrue(program.texts().toString(), program.settleUntil { "Delete the record?" in it.texts() })
        program.clickText("Delete")
        assertTrue("${program.texts()} ${backend.requests.takeLast(3)}", program.settleUntil { UsageEndpoints.RECORD_DELETED in it.texts() })
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 3 })

        // Deleting uses the v2 path, while the records were read from v1.
        assertTrue(backend.requests.toString(), "DELETE /call-record-talrevia/v2/users/$msisdn/records/501 200" in backend.requests)
        assertFalse(program.texts().toString(), program.texts().any { it.endsWith(NEWEST) })
        assertFalse(usage().recordsOf(msisdn).any { it.id == 501 })
    }

    @Test
    fun `a record played opens its transcription, its phrases with their times in the call`() {
        val program = openCallLog()
        assertTrue(program.texts().toString(), program.settleUntil { it.numbers().size == 4 })

        // Taps the first record, the newest, which the transcription request below confirms by its
        // id 501.
        program.clickTag("Record")
        // clickText returns whether it found the text, so inside settleUntil the tap is retried
        // until the Transcription item shows and takes it.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Transcription") })
        assertTrue("${program.texts()} ${backend.requests.takeLast(3)}", program.settleUntil { "Then I'll pick it up tomorrow" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("TranscriptionFragment"))
        assertTrue(backend.requests.toString(), "GET /call-record-talrevia/v1/users/$msisdn/transcriptions/501 200" in backend.requests)
        // Phrases and their offsets in the call appear as separate texts, so each is matched on
        // its own.
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf(
            "Hello, is the parcel still at the post office?", "00:00", "Yes, until Friday", "00:41", "01:23",
        )))
        // The played record's border colour still animates: left running, the next program's clock would resume it.
        program.settle()
    }

    @Test
    fun `a contact's menu adds its number to the stop list, and removes it again`() {
        // Registers Phones for the contacts authority, so every contacts query the app makes reads
        // its one row.
        Robolectric.setupContentProvider(Phones::class.java, ContactsContract.AUTHORITY)
        // Granted before the app starts, so the screen lists the contact straight away instead of
        // asking, as the other tests' screens do.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val program = ProgramDriver().followCampaignLink(backend.state, "Open", "$LINK&deep_link_sub1=CALL-RECORD")
        assertTrue(program.texts().toString(), program.settleUntil { "Numbers not recorded" in it.texts() })
        program.clickText("Numbers not recorded")
        assertTrue(program.texts().toString(), program.settleUntil { "Aigerim" in it.texts() })

        program.clickTag("ContactWidgetRightIcon")
        // The menu comes up as the sheet opens, so the tap is retried until the item is there.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Add to the stop list") })
        assertTrue(program.texts().toString(), program.settleUntil { "Add to the stop list?" in it.texts() })
        program.clickText("Add")
        assertTrue("${program.texts()} ${backend.requests.takeLast(3)}", program.settleUntil { UsageEndpoints.STOP_LIST_ADDED in it.texts() })
        assertTrue(program.texts().toString(), "In the stop list" in program.texts())
        // The stop list holds the number normalised: the provider's "8 (701) 555-12-34" is
        // expected as "+77015551234", with the leading 8 read as +7 and the separators dropped.
        assertEquals(setOf(CONTACT), usage().stopLists[msisdn])

        program.clickTag("ContactWidgetRightIcon")
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Remove from the stop list") })
        assertTrue(program.texts().toString(), program.settleUntil { "Remove from the stop list?" in it.texts() })
        program.clickText("Remove")
        assertTrue("${program.texts()} ${backend.requests.takeLast(3)}", program.settleUntil { UsageEndpoints.STOP_LIST_REMOVED in it.texts() })
        assertFalse(program.texts().toString(), "In the stop list" in program.texts())
        // Removal sends the normalised number in the path of the v2 stop-list endpoint.
        assertTrue(backend.requests.toString(), "DELETE /call-record-talrevia/v2/users/$msisdn/stop-list/$CONTACT 200" in backend.requests)
        // Accepts the entry being gone as well as left as an empty set.
        assertTrue(usage().stopLists[msisdn].orEmpty().isEmpty())
    }

    /**
     * The phone's contacts as its contacts provider gives them to the app (a name and a number, as
     * the phone's owner wrote it).
     */
    class Phones : ContentProvider() {
        override fun onCreate() = true

        /**
         * Ignores the uri, projection, selection and sort order: every query gets the same one-row
         * cursor with a display-name column and a number column.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                addRow(arrayOf("Aigerim", "8 (701) 555-12-34"))
            }

        /**
         * The app only reads contacts, so the write methods change nothing and report no rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    companion object {
        /** Aigerim's number as the app sends it. */
        private const val CONTACT = "+77015551234"

        /**
         * Tests append deep_link_sub1 to this link to pick the service.
         */
        private const val LINK = "talrevia://app?deep_link_value=showServiceDetail"

        /** The stand-in's recorded calls' numbers, newest first, as the log writes their ends. */
        private val NUMBERS = listOf("555 12 34", "444 00 11", "333 22 11", "765 43 21")
        private val NEWEST = NUMBERS[0]

        /**
         * Set in startBackend and shared by every test of the class, which is why state that tests
         * change is reset in freshRecords.
         */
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
