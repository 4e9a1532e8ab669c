/*
 * Drives the signed-in app through a ProgramDriver against one BackendStandIn per class, and
 * checks both what the screens show and what the backend's shared state records. The backend
 * starts in startBackend before the first test and stops in stopBackend after the last, so its
 * state carries over from test to test. For that reason, tests that depend on a trust debt or a
 * survey answer first remove the demo number's entry. money() and balance() read the backend at
 * the moment of the call, so a value taken before a flow can be compared with one taken after it.
 */
package kz.zalvafen.mfs

import java.math.BigDecimal
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.HomeEndpoints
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
import org.robolectric.annotation.LooperMode

/**
 * Part money from the signed-in home: the balance block's top-up opens the refill choice, which
 * offers the trust payment that the stand-in grants; taking it (its commission confirmed) credits
 * the balance; the home's promo banner; and the Finance tab's ad banner, whose button opens the
 * survey that it names, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MoneyJobsTest {

    /**
     * Stops the global Koin context after each test, so the next test's app starts with a fresh
     * one.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * Every entry these tests read or reset in the backend's parts is keyed by this number, and
     * the app's effects are expected under it.
     */
    private val msisdn = BackendState.DEMO_MSISDN

    /**
     * Read again on each call, so the assertions see the money part as the app's requests have
     * left it; the lambda supplies a MoneyData for the part.
     */
    private fun money() = backend.state.part("money") { MoneyEndpoints.MoneyData() }

    /**
     * Returns the demo account's balance as a BigDecimal at call time. Tests take it before a flow
     * and compare afterwards, for example before + 1000 once a 1000 ₸ trust payment has been
     * taken.
     */
    private fun balance() = backend.state.part("home") { HomeEndpoints.HomeData() }.account(msisdn).balance

    /**
     * Taps the balance block's top-up icon (the home's or the Finance tab's) and waits for the refill choice.
     */
    private fun openRefillChoice(program: ProgramDriver) {
        // The click is retried through settleUntil because the icon may not be on screen yet; if
        // it never appears, the message lists the screen's texts.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("balanceCardIcon") })
        // Waits for the card option of the refill choice, then settles once more so that pending
        // work has run before the caller reads or taps.
        program.settleUntil { "Top up by card" in it.texts() }
        program.settle()
    }

    /**
     * Opens the trust payment from the Finance tab's balance block (its top-up opens the same refill choice).
     */
    private fun openTrustPaymentFromFinance(): ProgramDriver {
        // Clears any debt left by an earlier test in this class. The first test shows that an open
        // trust debt removes Trust payment from the refill choice.
        money().trustDebts.remove(msisdn)
        val program = ProgramDriver().signInToHome()
        program.clickText("Finance")
        // Both conditions are needed, because the screen name can match before the Finance content
        // with its Top up balance block is shown.
        program.settleUntil { it.screenName().endsWith("MainPageContainerFragment") && "Top up balance" in it.texts() }
        openRefillChoice(program)
        program.clickText("Trust payment")
        // The offered 1 000 ₸ amount marks the trust payment screen as loaded.
        program.settleUntil { "1 000 ₸" in it.texts() }
        return program
    }

    @Test
    fun `the balance block's top-up offers a trust payment, taken it is credited to the balance and no longer offered`() {
        // Starts without a debt so that the option is offered; before is read after this reset and
        // before any request is made.
        money().trustDebts.remove(msisdn)
        val before = balance()
        val program = ProgramDriver().signInToHome()
        program.settleUntil { "Balance" in it.texts() }
        openRefillChoice(program)
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Top up the balance", "Top up by card", "Trust payment")))

        program.clickText("Trust payment")
        program.settleUntil { "1 000 ₸" in it.texts() }
        assertTrue(program.screenName(), program.screenName().endsWith("TrustPaymentFragment"))
        // Picks the 1000 option. The confirmation then shows a 100 ₸ commission and 1100 ₸ to pay
        // back: 1000 + 100.
        program.clickTag("TrustPaymentScreenPayOptionWidget_1000")
        program.settle()
        program.clickTag("TrustPaymentScreenMainButton")
        program.settleUntil { "Take it" in it.texts() }
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Take a trust payment?", "100 ₸", "1100 ₸")))
        // Only the confirmation is showing so far, so no debt may be recorded until Take it is
        // pressed.
        assertNull(money().trustDebts[msisdn])

        program.clickText("Take it")
        // Top up automatically appears only on the result screen, so waiting for it waits for the
        // take request to finish.
        program.settleUntil { "Top up automatically" in it.texts() }
        assertTrue(program.screenName(), program.screenName().endsWith("ResultFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("The trust payment is on your balance", "1000 ₸ credited, 1100 ₸ to pay back", "Top up automatically")))
        // The balance grows by the 1000 ₸ credited, not by the 1100 ₸ owed; the debt is kept
        // separately as trustDebts' total.
        assertEquals(before + BigDecimal(1000), balance())
        assertEquals(1100, money().trustDebts[msisdn]?.total)

        program.clickText("Done")
        program.settleUntil { it.screenName().endsWith("HomeFragment") && "Balance" in it.texts() }
        // Back on the home, the same refill choice must now leave out the trust payment, because
        // the 1100 ₸ debt is open.
        openRefillChoice(program)
        assertFalse(program.texts().toString(), "Trust payment" in program.texts())
    }

    @Test
    fun `from the Finance tab's balance block, an amount that the server doesn't offer is refused with its message, nothing credited`() {
        // Read before openTrustPaymentFromFinance runs, so any credit the flow made would show as
        // a difference.
        val before = balance()
        val program = openTrustPaymentFromFinance()

        // 700 is neither of the two offered amounts, 500 and 1000, so the backend refuses it and
        // the app shows the backend's message.
        program.typeIntoCompose("TrustPaymentScreenInputWidgetTextField", "700")
        program.settle()
        program.clickTag("TrustPaymentScreenMainButton")
        program.settleUntil { "Choose one of the offered amounts: 500 or 1000 ₸" in it.texts() }

        assertTrue(program.texts().toString(), "Choose one of the offered amounts: 500 or 1000 ₸" in program.texts())
        // After the refusal the user stays on the trust payment screen with no confirmation, no
        // debt and an unchanged balance.
        assertTrue(program.screenName(), program.screenName().endsWith("TrustPaymentFragment"))
        assertFalse(program.texts().toString(), "Take it" in program.texts())
        assertNull(money().trustDebts[msisdn])
        assertEquals(before, balance())
    }

    @Test
    fun `the home shows the stand-in's promo banner, and a tap opens its page`() {
        val program = ProgramDriver().signInToHome()
        // The home may have asked for the next banner of the rotation already.
        val titles = money().promoBanners.map { it.title }
        assertTrue(program.texts().toString(), program.settleUntil { it.texts().any { text -> text in titles } })

        program.clickTag("PromoBannerWidget")
        program.settle()
        // Only checks that the screen's name contains Browser, not which page it loads.
        assertTrue(program.screenName(), program.screenName().contains("Browser"))
    }

    @Test
    fun `the Finance tab's ad banner opens its survey, a hard-to-find answer needs a comment, once answered it shows its result`() {
        // Removes the demo number's earlier answers, which would otherwise make the survey open as
        // already answered.
        money().surveyAnswers.remove(msisdn)
        val program = ProgramDriver().signInToHome()
        // The Finance tab's banners are behind talrevia_mfs_finance_banners_widget_enabled.
        program.switchOnFeature("talrevia_mfs_finance_banners_widget_enabled")
        program.clickText("Finance")
        program.settleUntil { it.screenName().endsWith("MainPageContainerFragment") && "Top up balance" in it.texts() }
        openSurveyFromBanner(program)
        program.settleUntil { "How easy is it to pay in the app?" in it.texts() }
        assertTrue(program.screenName(), program.screenName().endsWith("SurveyFragment"))
        program.clickText("Hard to find what I need")
        program.settle()
        program.clickTag("SurveyScreenMainButton")
        program.settle()
        assertNull(money().surveyAnswers[msisdn])
        // With a comment the answer is sent. The backend stores it under SURVEY_CODE and the
        // question convenience as the pair hard to The bills.
        program.typeIntoCompose("SurveyScreenCommentTextField", "The bills")
        program.settle()
        program.clickTag("SurveyScreenMainButton")
        program.settleUntil { "Thank you for your answer" in it.texts() }
        assertEquals("hard" to "The bills", money().surveyAnswers[msisdn]?.get(MoneyEndpoints.SURVEY_CODE)?.get("convenience"))

        program.clickText("Done")
        program.settleUntil { it.screenName().endsWith("MainPageContainerFragment") }
        // Opening the survey again from the banner must show the already-answered notice instead
        // of the question.
        openSurveyFromBanner(program)
        assertTrue(program.texts().toString(), program.settleUntil { "You have answered this survey already" in it.texts() })
        assertFalse(program.texts().toString(), "How easy is it to pay in the app?" in program.texts())
    }

    /**
     * Taps the Finance tab's ad banner, then its button once the banner's page shows its conditions.
     */
    private fun openSurveyFromBanner(program: ProgramDriver) {
        // The banner image is tapped through settleUntil because it may not be present when the
        // Finance tab first shows.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("OperationScreenAddBannersWidgetBannerImage") })
        program.settleUntil { "Take the survey" in it.texts() }
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Tell us about payments", "One question", "It takes two minutes")))
        program.clickText("Take the survey")
    }

    companion object {
        /**
         * Shared by every test of the class and set in startBackend, so a change one test makes to
         * its state is seen by the next.
         */
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // start() returns the started backend, which is kept for the whole class.
            backend = BackendStandIn().start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
