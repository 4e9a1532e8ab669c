/*
 * Runs app flows over the backend's finance part and checks each change three ways: what the
 * screen shows, which request line the backend logged, and what the finance part then holds for
 * the demo number. Each test seeds only the lists it reads (cards, favourites, operations), and
 * clears them first where a count or an exact list is asserted, because one backend serves every
 * test of the class. openCards is the shared entry for the card tests and leaves the driver on the
 * cards page. For a new card, the test adds the card with enterCard itself between opening the
 * form and closing it.
 */
package kz.zalvafen.mfs.finance

import android.webkit.WebView
import java.math.BigDecimal
import java.time.LocalDateTime
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.FinanceEndpoints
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
 * The subscriber's payment cards from the More sheet: the saved cards listed, a card removed after its
 * confirmation, and a new card saved through the bank's form; from the Finance tab, a favourite renamed
 * in Favourites and a transfer or a payment repeated from its details in History, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FinanceCardsJobsTest {

    @After
    fun stopApp() = stopKoin()

    private val msisdn = BackendState.DEMO_MSISDN

    /**
     * Read again on each call, so assertions see what the app's requests changed; the lambda
     * supplies a FinanceData for the part.
     */
    private fun finance() = backend.state.part("finance") { FinanceEndpoints.FinanceData() }

    /**
     * From the signed-in home, with one saved card at the bank: More, Payment methods: the cards' page
     * with that card listed.
     */
    private fun openCards(): ProgramDriver {
        // Resets the cards so that exactly one, card-1 ending in 1234, is saved. Later assertions
        // rely on this single entry and its id.
        finance().cards(msisdn).apply {
            clear()
            add(FinanceEndpoints.Card("card-1", "4400 43** **** 1234", BigDecimal("15000")))
        }
        val program = ProgramDriver().signInToHome()
        // Waits for More on the home before tapping it; if it never shows, the message prints the
        // request log.
        assertTrue(backend.requests.toString(), program.settleUntil { "More" in it.texts() })
        program.clickText("More")
        program.settle()
        program.clickText("Payment methods")
        assertTrue(program.texts().toString(), program.settleUntil { "4400 43** **** 1234" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("CardFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Linked cards", "Add card")))
        return program
    }

    @Test
    fun `a saved card removed from Payment methods after its confirmation is gone at the bank and from the list`() {
        val program = openCards()

        // The delete icon only asks for confirmation; the request is sent after Delete is pressed.
        program.clickTag("CardScreenCardItemDeleteIcon")
        assertTrue(program.texts().toString(), program.settleUntil { "Delete the card ending in 1234?" in it.texts() })
        program.clickText("Delete")
        assertTrue(program.texts().toString(), program.settleUntil { "No saved cards" in it.texts() })

        // The backend logged the DELETE for card-1 with status 200, and the number's card list is
        // now empty.
        assertTrue(backend.requests.toString(), "DELETE /mfs-transfers/cards/card-1 200" in backend.requests)
        assertEquals(emptyList<String>(), finance().cards(msisdn).map { it.id })
        assertTrue(program.texts().toString(), "4400 43** **** 1234" !in program.texts())
    }

    @Test
    fun `Add card opens the bank's form, and the card entered there is listed when the form is closed`() {
        val program = openCards()
        program.clickText("Add card")
        // The form's WebView container is polled until it exists, which happens only after the
        // form has been opened at the backend.
        assertTrue(backend.requests.toString(), program.settleUntil { it.findView("add_card_web_view_container") != null })
        // single() fails unless exactly one card form exists in the finance part, so the form this
        // tap created must be the only one.
        val form = finance().cardForms.values.single()
        assertEquals(msisdn, form.msisdn)
        // The WebView must point at the bank's form page built from the form's id.
        assertEquals("https://epay.talrevia.kz/forms/${form.id}", (program.findView("add_card_web_view_container") as WebView).url)
        // The subscriber enters a card on the bank's page (a web page that no test host loads).
        finance().enterCard(form.id, "5169 49** **** 7788", BigDecimal("3000"))
        assertTrue(program.click("add_card_web_view_close_icon"))

        // After the close, the cards page must list the new card beside card-1: two cards in all.
        assertTrue(program.texts().toString(), program.settleUntil { "5169 49** **** 7788" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("CardFragment"))
        assertTrue(program.texts().toString(), "4400 43** **** 1234" in program.texts())
        assertEquals(2, finance().cards(msisdn).size)
    }

    @Test
    fun `a favourite renamed from its menu in Favourites shows its new name, kept at the stand-in`() {
        // Clears the favourites so that only Water bill, id 21, exists; that id also makes up the
        // tag FavoriteListScreenImageStable_21 tapped below.
        finance().favorites(msisdn).apply {
            clear()
            add(FinanceEndpoints.Favorite(21, "Water bill", "Account 777002", "water"))
        }
        val program = ProgramDriver().signInToHome()
        program.clickText("Finance")
        assertTrue(program.texts().toString(), program.settleUntil { "Favourites" in it.texts() })
        program.settle()
        program.clickText("Favourites")
        assertTrue(program.texts().toString(), program.settleUntil { "Water bill" in it.texts() })

        program.clickTag("FavoriteListScreenImageStable_21")
        assertTrue(program.texts().toString(), program.settleUntil { "Rename" in it.texts() })
        program.clickText("Rename")
        // Typing is retried until the rename field exists and accepts the text.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("RenameFavoriteScreenTextField", "Dacha water") })
        program.settle()
        program.clickText("Save")
        // Waits until the new name shows and the old one is gone, so a list that still holds both
        // does not pass.
        assertTrue(program.texts().toString(), program.settleUntil { "Dacha water" in it.texts() && "Water bill" !in it.texts() })

        // The rename reaches the backend as a PATCH of favourite 21's title, and the finance part
        // keeps only the new title.
        assertTrue(backend.requests.toString(), "PATCH /mfs/favorites/21/title 200" in backend.requests)
        assertEquals(listOf("Dacha water"), finance().favorites(msisdn).map { it.title })
        assertTrue(program.screenName(), program.screenName().endsWith("FavoriteListFragment"))
    }

    @Test
    fun `a transfer repeated from its details in History opens the transfer to a phone with its number and amount`() {
        // Inserted at index 0 so that this transfer comes first in the history: id 41, 1500 ₸ to
        // 7071112233, of kind transfer-sim2sim.
        finance().operations(msisdn).add(
            0,
            FinanceEndpoints.Operation("41", LocalDateTime.now(), 1500, "7071112233", "", "transfer-sim2sim")
        )
        val program = ProgramDriver().signInToHome()
        program.clickText("Finance")
        assertTrue(program.texts().toString(), program.settleUntil { "History" in it.texts() })
        program.settle()
        program.clickText("History")
        // History writes the number as +7 707 111 22 33, while the transfer form checked below
        // writes it as +7 (707) 111 22 33.
        assertTrue(program.texts().toString(), program.settleUntil { "+7 707 111 22 33" in it.texts() })
        program.clickText("Transfer to a phone")
        assertTrue(program.texts().toString(), program.settleUntil { "Repeat transfer" in it.texts() })
        assertTrue(program.clickTag("HistoryDetailsScreenRepeatTransactionButtonIcon"))

        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("PhoneTransferFragment") })
        // Repeating reads transfer 41's details from the backend before the transfer form is
        // filled.
        assertTrue(backend.requests.toString(), "GET /mfs/history/transfers/41 200" in backend.requests)
        program.settle()
        // The prefilled number and amount carry the [field ] prefix; the 1500 of the operation
        // shows as 1 500 ₸.
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("[field ] +7 (707) 111 22 33", "[field ] 1 500 ₸")))
    }

    @Test
    fun `a payment repeated from its details in History opens the service's payment with its account and amount`() {
        val program = ProgramDriver().signInToHome()
        program.clickText("Finance")
        assertTrue(program.texts().toString(), program.settleUntil { "Payments" in it.texts() })
        program.settle()
        // A water bill paid from the balance joins the history.
        program.clickText("Payments")
        assertTrue(program.texts().toString(), program.settleUntil { "Utilities" in it.texts() })
        program.clickText("Utilities")
        assertTrue(program.texts().toString(), program.settleUntil { "Water supply" in it.texts() })
        program.clickText("Water supply")
        // Typing into the account field is retried until the payment form exists; the amount field
        // is then filled directly.
        assertTrue(program.texts().toString(), program.settleUntil { it.typeIntoCompose("PaymentScreenAccount", "12345678") })
        assertTrue(program.typeIntoCompose("PaymentScreenAmount", "2500"))
        program.settle()
        program.clickText("Pay")
        // Pay opens a confirmation whose button names the formatted amount, 2 500 ₸.
        assertTrue(program.texts().toString(), program.settleUntil { "Pay 2 500 ₸" in it.texts() })
        program.clickText("Pay 2 500 ₸")
        assertTrue(program.texts().toString(), program.settleUntil { "The payment is made" in it.texts() })
        // Back from the result leads to the Finance tab's main page, whose History must now list
        // the water payment.
        program.pressBack()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MainPageContainerFragment") && "History" in it.texts() })
        program.settle()
        program.clickText("History")
        assertTrue(program.texts().toString(), program.settleUntil { "Account 12345678" in it.texts() })
        program.clickText("Water supply")
        assertTrue(program.texts().toString(), program.settleUntil { "Repeat payment" in it.texts() })
        assertTrue(program.clickTag("HistoryDetailsScreenRepeatTransactionButtonIcon"))

        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MfsPaymentFragment") && "Account number" in it.texts() })
        // The id comes from the first paid entry of the number in the finance part, so the request
        // for its details can be matched exactly.
        assertTrue(backend.requests.toString(), "GET /mfs/history/payments/${finance().paid(msisdn).first().id} 200" in backend.requests)
        program.settle()
        // The repeated payment opens with the service, account 12345678 and 2 500 ₸ filled in.
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Water supply", "[field ] 12345678", "[field ] 2 500 ₸")))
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
