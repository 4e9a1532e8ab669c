package kz.zalvafen.mfs

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.MoneyEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Part money's broker credit with a bank statement, from the signed-in home: the Finance tab's
 * credit banner, an order's amount, period and person, then the statement screen's upload: the
 * file picker's PDF over the 10 MB limit is refused on the phone, another one is uploaded to the
 * order, and its SMS code sends the order to the banks; once they answer, the broker's page shows
 * their offers (the statement earns one more) and an offer opens its bank's page, against the
 * backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A tall screen, so that the Finance tab shows its banners below the pages of options.
@Config(qualifiers = "w360dp-h1200dp")
class MoneyBrokerStatementJobsTest {

    @After
    fun stopApp() = stopKoin()

    private val msisdn = BackendState.DEMO_MSISDN

    private fun money() = backend.state.part("money") { MoneyEndpoints.MoneyData() }

    private fun brokerOrder() = synchronized(money()) { money().brokerOrders.values.singleOrNull { it.msisdn == msisdn } }

    private fun ProgramDriver.tap(text: String) {
        assertTrue("no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}", settleUntil { it.clickText(text) })
        settle()
    }

    private fun ProgramDriver.waitFor(text: String) = assertTrue(
        "no \"$text\" on ${screenName()}: ${texts()}; ${backend.requests.takeLast(20)}",
        settleUntil { it.texts().any { t -> text in t } },
    )

    /**
     * The phone's documents as a file manager's provider describes them to the picker's caller: each
     * file by its name, with its size (the one given, or the file's own). Their content is read through
     * the content resolver's streams ([register]): Robolectric can't close a provider's file descriptor
     * under Java 17.
     */
    class Documents : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val name = uri.lastPathSegment!!
            return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                addRow(arrayOf<Any>(name, sizes[name] ?: file(name).length()))
            }
        }

        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            const val AUTHORITY = "com.example.documents"
            val folder: File = kotlin.io.path.createTempDirectory("statements").toFile()
            val sizes = HashMap<String, Long>()

            fun file(name: String) = File(folder, name)

            fun uri(name: String): Uri = Uri.parse("content://$AUTHORITY/documents/$name")

            /** Writes the document [name] and lets the content resolver open it. */
            fun register(name: String, content: ByteArray, size: Long? = null) {
                file(name).writeBytes(content)
                size?.let { sizes[name] = it }
                shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri(name)) { file(name).inputStream() }
            }
        }
    }

    /**
     * Answers the program's file picker (a GET_CONTENT for a PDF) with the document [name].
     */
    private fun ProgramDriver.pickDocument(name: String) {
        assertTrue("no file picker: $externalIntents", settleUntil { it.externalIntents.any { intent -> intent.action == Intent.ACTION_GET_CONTENT } })
        val picker = externalIntents.last { it.action == Intent.ACTION_GET_CONTENT }
        externalIntents.remove(picker)
        assertEquals("application/pdf", picker.type)
        shadowOf(resumed).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Documents.uri(name)))
        settle()
    }

    @Test
    fun `the broker credit's statement screen refuses a PDF over 10 MB, uploads another to the order, its SMS code sends it to the banks, whose offers open a bank's page`() {
        Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
        Documents.register("scan.pdf", ByteArray(64), size = 12_000_000L)
        Documents.register("statement-2026.pdf", "%PDF-1.4 statement of the account for six months".toByteArray())
        synchronized(money()) {
            money().brokerOrders.clear()
            money().adBanners.add(0, MoneyEndpoints.BROKER_CREDIT_BANNER)
        }
        val program = ProgramDriver().signInToHome()
        program.switchOnFeature("talrevia_mfs_finance_banners_widget_enabled")
        program.tap("Finance")
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("OperationScreenAddBannersWidgetBannerImage") })
        program.tap("Choose a credit")
        program.tap("Apply for a credit")

        // An order of 500 000 ₸ for 12 months, the person confirmed with the agreement.
        program.tap("500 000 ₸")
        assertTrue(program.clickTag("BrokerOrderScreenPeriodSelectWidgetTextField"))
        program.tap("12 months")
        program.tap("Select")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("BrokerOrderFragment") && it.texts().any { text -> text.endsWith("12 months") } })
        program.clickTag("BrokerOrderScreenMainButton")
        program.waitFor("Data verification")
        program.typeIntoCompose("EditPersonScreenTextFieldLastName", "Sadykova")
        program.typeIntoCompose("EditPersonScreenTextFieldFirstName", "Aigerim")
        program.typeIntoCompose("EditPersonScreenTextFieldIin", "900101400123")
        program.settle()
        program.clickTag("EditPersonScreenButtonPrimary")
        program.settle()
        program.clickTag("EditPersonScreenAgreementCheckboxWidget")
        program.settle()
        program.clickTag("EditPersonScreenButtonPrimary")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("BrokerStatementFragment") && "Upload a statement" in it.texts() })
        assertEquals(500_000, brokerOrder()?.principal)

        // A scan over the limit: refused on the phone, nothing sent.
        program.tap("Upload a statement")
        program.pickDocument("scan.pdf")
        program.waitFor("PDF, up to 10 MB")
        assertTrue(program.texts().toString(), "scan.pdf" in program.texts())
        assertFalse(backend.requests.toString(), backend.requests.any { it.contains("/statements") })

        // Another statement: uploaded to the order, then the SMS code.
        program.tap("Upload another statement")
        program.pickDocument("statement-2026.pdf")
        program.waitFor("Uploaded")
        assertTrue(program.texts().toString(), "statement-2026.pdf" in program.texts())
        assertTrue(backend.requests.toString(), backend.requests.any { it.matches(Regex("POST /mfs/broker/v1/orders/.*/statements 200")) })
        assertTrue("${brokerOrder()?.statementBytes}", (brokerOrder()?.statementBytes ?: 0) > 48)
        assertNull(backend.requests.firstOrNull { it.endsWith("/otp 200") })
        program.tap("Continue")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("OtpFragment") && "We sent a code to +7 (707) 123-45-67" in it.texts() })
        program.typeIntoCompose("OtpScreenTextField", MoneyEndpoints.CREDIT_SMS_CODE)
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("BrokerConfirmationFragment") && "Your request is sent to the banks" in it.texts() })
        assertTrue(brokerOrder()!!.confirmed)

        // The banks answer: with the statement, both partner banks offer (each its monthly payment);
        // back on the broker's page, an offer opens the bank's page to finish the credit at.
        synchronized(money()) { brokerOrder()!!.answered = true }
        program.pressBack()
        program.waitFor("Offers of the banks")
        assertTrue(program.screenName(), program.screenName().endsWith("BrokerMainFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("47 280 ₸ a month", "46 078 ₸ a month", "500 000 ₸", "12 months")))
        assertTrue(program.clickTag("BrokerMainScreenRightIconWrapperOffer_1--1"))
        val offer = "${brokerOrder()!!.id}-altyn"
        assertTrue(
            "${program.externalIntents}; ${backend.requests.takeLast(5)}",
            program.settleUntil { it.externalIntents.any { intent -> intent.dataString == "https://talrevia.kz/credit/altyn/apply?offer=$offer" } },
        )
        assertEquals(offer, brokerOrder()!!.chosenOffer)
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
