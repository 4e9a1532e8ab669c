package kz.zalvafen.mfs

import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.MoneyEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * dealer and name are sent for an SMS code, against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MoneyCreditJobsTest {

    @After
    fun stopApp() = stopKoin()

    private val msisdn = BackendState.DEMO_MSISDN

    private fun money() = backend.state.part("money") { MoneyEndpoints.MoneyData() }

    private fun lead() = synchronized(money()) { money().carLeads.values.singleOrNull { it.msisdn == msisdn } }

    /**
     * Picks [name] in the location sheet that the order screen's field tagged [fieldTag] opens.
     */
    private fun chooseLocation(program: ProgramDriver, fieldTag: String, name: String) {
        assertTrue(program.texts().toString(), program.clickTag(fieldTag))
        assertTrue(program.texts().toString(), program.settleUntil { name in it.texts() })
        program.clickText(name)
        program.settle()
        program.clickTag("CarLocationScreenPrimaryButton")
        assertTrue(program.texts().toString(), program.settleUntil { "[field $fieldTag] $name" in it.texts() })
    }

    @Test
    fun `the Finance tab's car credit banner opens the brands, a model's request (its dealer after its city) is sent with its dealer and name for an SMS code`() {
        synchronized(money()) {
            money().carLeads.clear()
            // The pager shows its first banner: the car credit's.
            money().adBanners.add(0, MoneyEndpoints.CAR_CREDIT_BANNER)
        }
        val program = ProgramDriver().signInToHome()
        // The Finance tab's banners are behind talrevia_mfs_finance_banners_widget_enabled.
        program.switchOnFeature("talrevia_mfs_finance_banners_widget_enabled")
        program.clickText("Finance")
        program.settleUntil { it.screenName().endsWith("MainPageContainerFragment") && "Top up balance" in it.texts() }
        assertTrue(program.texts().toString(), program.settleUntil { it.clickTag("OperationScreenAddBannersWidgetBannerImage") })
        program.settleUntil { "No down payment" in it.texts() }
        program.clickText("Choose a car")

        program.settleUntil { it.screenName().endsWith("CarMainFragment") && "Haval" in it.texts() }
        assertTrue(program.screenName(), program.screenName().endsWith("CarMainFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("A car on credit", "Chery", "from 9 990 000 ₸", "How it works")))
        program.clickText("Haval")
        program.settleUntil { "Haval H6" in it.texts() }
        assertTrue(program.screenName(), program.screenName().endsWith("CarModelsFragment"))
        assertTrue(program.texts().toString(), "Haval Jolion" in program.texts())
        assertNull(lead())

        program.clickText("Haval H6")
        program.settleUntil { "Send the request" in it.texts() }
        assertTrue(program.screenName(), program.screenName().endsWith("CarOrderFragment"))
        assertEquals("haval-h6", lead()?.model?.id)
        // Dealers belong to a city: the dealership asks for the city first.
        assertTrue(program.clickTag("CarOrderScreenTextFieldDealership"))
        assertTrue(program.texts().toString(), program.settleUntil { "Select a city" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("CarOrderFragment"))
        chooseLocation(program, "CarOrderScreenTextFieldCity", "Astana")
        chooseLocation(program, "CarOrderScreenTextFieldDealership", "Auto Astana")
        program.typeIntoCompose("CarOrderScreenTextFieldFullName", "Aigerim  Sadykova")
        program.settle()
        program.clickTag("CarOrderScreenAgreementCheckboxWidget")
        program.settle()
        assertNull(lead()?.dealerId)
        program.clickTag("CarOrderScreenPrimaryButton")

        assertTrue(program.texts().toString(), program.settleUntil { lead()?.dealerId != null && it.screenName().contains("Otp") })
        assertTrue(program.texts().toString(), "We sent a code to +7 (707) 123-45-67" in program.texts())
        assertEquals("astana-1", lead()?.dealerId)
        assertEquals("Aigerim Sadykova", lead()?.fullName)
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
