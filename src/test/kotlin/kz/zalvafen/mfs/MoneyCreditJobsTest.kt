package kz.zalvafen.mfs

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
import org.robolectric.annotation.LooperMode

/**
 * Part money's car credit from the signed-in home: the Finance tab's ad banner for it opens the
 * car credit's brands, a brand its models, a model a request (a lead at the stand-in) whose city,
 * dealer and name are sent for an SMS code, which confirms it; and the broker credit that another
 * banner opens: its onboarding, an order's amount and period, the person, its SMS code without a
 * statement and its confirmation, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MoneyCreditJobsTest {

    /**
     * Only Koin is stopped here, so the next test's signInToHome can start the program again; the
     * backend and its data outlive each test, which is why each test clears its own records first.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * This number is the key for finding this test's lead or order among all the records in the
     * shared money data.
     */
    private val msisdn = BackendState.DEMO_MSISDN

    /**
     * Every read or change of the money data below is wrapped in synchronized on this object.
     */
    private fun money() = backend.state.part("money") { MoneyEndpoints.MoneyData() }

    /**
     * singleOrNull returns null both when no lead matches and when more than one does; the test
     * clears carLeads first, so a null here before a model is picked means none exists yet.
     */
    private fun lead() = synchronized(money()) { money().carLeads.values.singleOrNull { it.msisdn == msisdn } }

    /**
     * Picks [name] in the location sheet that the order screen's field tagged [fieldTag] opens.
     */
    private fun chooseLocation(program: ProgramDriver, fieldTag: String, name: String) {
        // The field's tag opens its location sheet, whose list has to load before the name can be
        // clicked.
        assertTrue(program.texts().toString(), program.clickTag(fieldTag))
        assertTrue(program.texts().toString(), program.settleUntil { name in it.texts() })
        // clickText's result isn't asserted because the settleUntil above has already seen the
        // name on screen.
        program.clickText(name)
        program.settle()
        program.clickTag("CarLocationScreenPrimaryButton")
        // The field shows its value as "[field tag] name", so this wait proves the pick reached
        // that field before the next choice is made.
        assertTrue(program.texts().toString(), program.settleUntil { "[field $fieldTag] $name" in it.texts() })
    }

    @Test
    fun `the Finance tab's car credit banner opens the brands, a model's request (its dealer after its city) is sent with its dealer and name for an SMS code, which confirms it`() {
        // The lead is cleared before the program signs in, so the assertNull below means the
        // screens have created nothing yet.
        synchronized(money()) {
            money().carLeads.clear()
            // The pager shows its first banner: the car credit's.
            money().adBanners.add(0, MoneyEndpoints.CAR_CREDIT_BANNER)
        }
        // Sign-in happens after the data is set, so the Finance tab loads the banner list with the
        // car banner at its head.
        val program = ProgramDriver().signInToHome()
        // The Finance tab's banners are behind talrevia_mfs_finance_banners_widget_enabled.
        program.switchOnFeature("talrevia_mfs_finance_banners_widget_enabled")
        program.clickText("Finance")
        // This wait isn't asserted; the assertion comes next, on the banner click that needs the
        // tab's contents.
        program.settleUntil { it.screenName().endsWith("MainPageContainerFragment") && "Top up balance" in it.texts() }
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("OperationScreenAddBannersWidgetBannerImage") })
        // "No down payment" is the banner sheet's text; waiting for it keeps the "Choose a car"
        // click from landing before the sheet shows.
        program.settleUntil { "No down payment" in it.texts() }
        program.clickText("Choose a car")

        // The screen is checked again on its own line so that a failure reports the screen's name.
        program.settleUntil { it.screenName().endsWith("CarMainFragment") && "Haval" in it.texts() }
        assertTrue(program.screenName(), program.screenName().endsWith("CarMainFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("A car on credit", "Chery", "from 9 990 000 ₸", "How it works")))
        program.clickText("Haval")
        program.settleUntil { "Haval H6" in it.texts() }
        assertTrue(program.screenName(), program.screenName().endsWith("CarModelsFragment"))
        assertTrue(program.texts().toString(), "Haval Jolion" in program.texts())
        // Picking a brand only lists its models; no lead exists yet.
        assertNull(lead())

        program.clickText("Haval H6")
        program.settleUntil { "Send the request" in it.texts() }
        assertTrue(program.screenName(), program.screenName().endsWith("CarOrderFragment"))
        // Opening a model's order screen creates the lead with the model's id, before any field is
        // sent.
        assertEquals("haval-h6", lead()?.model?.id)
        // Dealers belong to a city: the dealership asks for the city first.
        assertTrue(program.clickTag("CarOrderScreenTextFieldDealership"))
        assertTrue(program.texts().toString(), program.settleUntil { "Select a city" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("CarOrderFragment"))
        // Both choices go through chooseLocation: the city first, then the dealer that belongs to
        // it.
        chooseLocation(program, "CarOrderScreenTextFieldCity", "Astana")
        chooseLocation(program, "CarOrderScreenTextFieldDealership", "Auto Astana")
        // The name is typed with two spaces; the assertion on fullName below expects one, so the
        // run of spaces is collapsed before the name is sent.
        program.typeIntoCompose("CarOrderScreenTextFieldFullName", "Aigerim  Sadykova")
        program.settle()
        program.clickTag("CarOrderScreenAgreementCheckboxWidget")
        program.settle()
        // Filling the fields sends nothing; dealerId stays null until the primary button sends the
        // request.
        assertNull(lead()?.dealerId)
        program.clickTag("CarOrderScreenPrimaryButton")

        assertTrue(program.texts().toString(), program.settleUntil { lead()?.dealerId != null && it.screenName().contains("Otp") })
        assertTrue(program.texts().toString(), "We sent a code to +7 (707) 123-45-67" in program.texts())
        assertEquals("astana-1", lead()?.dealerId)
        assertEquals("Aigerim Sadykova", lead()?.fullName)

        // A wrong code is refused: the code screen stays, the lead unconfirmed.
        program.typeIntoCompose("OtpScreenTextField", "000000")
        // A refused code shows up in the request log as a "/confirm" ending with status 400;
        // settle then lets the screen handle the error.
        assertTrue(backend.requests.toString(), program.settleUntil { backend.requests.any { request -> request.endsWith("/confirm 400") } })
        program.settle()
        assertTrue(program.screenName(), program.screenName().contains("Otp"))
        assertFalse(lead()!!.confirmed)
        program.typeIntoCompose("OtpScreenTextField", MoneyEndpoints.CREDIT_SMS_CODE)
        assertTrue(program.texts().toString(), program.settleUntil { "Your request is sent" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ResultFragment"))
        assertTrue(program.texts().toString(), "Auto Astana will call you about the Haval H6" in program.texts())
        assertTrue(lead()!!.confirmed)

        // Done closes the car credit's flow: back on the Finance tab.
        program.clickText("Done")
        // settleUntil waits for the navigation, and its result is the assertion.
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MainPageContainerFragment") })
    }

    /**
     * Like lead(), this returns null both when no order exists and when more than one does.
     */
    private fun brokerOrder() = synchronized(money()) { money().brokerOrders.values.singleOrNull { it.msisdn == msisdn } }

    @Test
    fun `the Finance tab's credit banner opens the broker credit, an order's amount, period and person are sent, its SMS code sends it to the banks`() {
        synchronized(money()) {
            money().brokerOrders.clear()
            money().adBanners.add(0, MoneyEndpoints.BROKER_CREDIT_BANNER)
        }
        val program = ProgramDriver().signInToHome()
        program.switchOnFeature("talrevia_mfs_finance_banners_widget_enabled")
        program.clickText("Finance")
        program.settleUntil { it.screenName().endsWith("MainPageContainerFragment") && "Top up balance" in it.texts() }
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("OperationScreenAddBannersWidgetBannerImage") })
        // "Offers of several banks" is the broker banner's sheet; only after it shows is "Choose a
        // credit" clicked.
        program.settleUntil { "Offers of several banks" in it.texts() }
        program.clickText("Choose a credit")

        // No order yet: the broker's onboarding.
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("BrokerMainFragment") && "Steppe Bank" in it.texts() })
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("How it works", "Choose the amount and period", "Apply for a credit")))
        assertNull(brokerOrder())
        program.clickText("Apply for a credit")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("BrokerOrderFragment") && "1 000 000 ₸" in it.texts() })
        // Opening the order screen creates the order, before the amount or the period is sent.
        assertTrue(brokerOrder() != null)

        // The amount from its chip, the period from its list.
        program.clickText("1 000 000 ₸")
        program.settle()
        assertTrue(program.clickTag("BrokerOrderScreenPeriodSelectWidgetTextField"))
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("BrokerPeriodFragment") && "24 months" in it.texts() })
        program.clickText("24 months")
        program.settle()
        program.clickText("Select")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("BrokerOrderFragment") && it.texts().any { text -> text.endsWith("24 months") } })
        // The chosen amount and period stay on the phone until the main button sends them, so
        // principal is still null.
        assertNull(brokerOrder()?.principal)
        program.clickTag("BrokerOrderScreenMainButton")

        // The person: the IIN and name filled in, then confirmed with the agreement.
        assertTrue(program.texts().toString(), program.settleUntil { "Data verification" in it.texts() && it.screenName().endsWith("EditPersonFragment") })
        // Examples: the chip's 1 000 000 ₸ arrives as principal 1_000_000, and "24 months" as
        // period 24.
        assertEquals(1_000_000, brokerOrder()?.principal)
        assertEquals(24, brokerOrder()?.period)
        program.typeIntoCompose("EditPersonScreenTextFieldLastName", "Sadykova")
        program.typeIntoCompose("EditPersonScreenTextFieldFirstName", "Aigerim")
        program.typeIntoCompose("EditPersonScreenTextFieldIin", "900101400123")
        program.settle()
        program.clickTag("EditPersonScreenButtonPrimary")
        program.settle()
        program.clickTag("EditPersonScreenAgreementCheckboxWidget")
        program.settle()
        // The first primary press alone doesn't send the person; only the second press, made after
        // the agreement is checked, records it.
        assertNull(brokerOrder()?.person)
        program.clickTag("EditPersonScreenButtonPrimary")

        // No statement: its sheet, then the SMS code.
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("BrokerStatementFragment") && "Continue without a statement" in it.texts() })
        // The person is stored as a map keyed by field name, such as "iin" and "lastName".
        assertEquals("900101400123", brokerOrder()?.person?.get("iin"))
        assertEquals("Sadykova", brokerOrder()?.person?.get("lastName"))
        // The first click is on the statement screen and opens the "Upload a bank statement?"
        // sheet; the second, on that sheet, moves on to the SMS code.
        program.clickText("Continue without a statement")
        assertTrue(program.texts().toString(), program.settleUntil { "Upload a bank statement?" in it.texts() })
        program.clickText("Continue without a statement")
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("OtpFragment") && "We sent a code to +7 (707) 123-45-67" in it.texts() })
        // The order stays unconfirmed until the right code is entered.
        assertFalse(brokerOrder()!!.confirmed)
        program.typeIntoCompose("OtpScreenTextField", MoneyEndpoints.CREDIT_SMS_CODE)
        assertTrue(program.texts().toString(), program.settleUntil { it.screenName().endsWith("BrokerConfirmationFragment") && "Your request is sent to the banks" in it.texts() })
        assertTrue(brokerOrder()!!.confirmed)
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
