package kz.zalvafen.roaming

import java.math.BigDecimal
import java.time.LocalDateTime
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.HomeEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import kz.evtedor.talrevia.backend.UsageEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.LooperMode

/**
 * The transfer of minutes and gigabytes beyond the transfer itself, from my tariff's banner: its
 * conditions (with what the tariff still leaves to give) and its history (by week and month, and
 * repeating a transfer); and a roaming package connected from the roaming page, up to the
 * instructions that its result offers; against the backend stand-in.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ResourceTransferAndRoamingJobsTest {

    @After
    fun stopApp() {
        // Each test's ProgramDriver starts the app anew, so no Koin context is left for the next
        // one.
        stopKoin()
        // Without this, the package withdrawn by the error-page test would stay withdrawn for the
        // connect test, whatever order they run in.
        usage().withdrawn.clear()
    }

    private val msisdn = BackendState.DEMO_MSISDN

    private fun usage() = backend.state.part("usage") { UsageEndpoints.UsageData() }

    /**
     * Signs in and opens the transfer from my tariff's banner (behind the feature
     * talrevia_scr_transfer_resource).
     */
    private fun openTransfer(): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        // The feature is switched on after signing in and before the banner is tapped, since the
        // banner's transfer entry depends on it.
        program.switchOnFeature("talrevia_scr_transfer_resource")
        // clickText returns whether the text was found, so the tap is retried until the banner
        // shows and takes it.
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Talrevia Start") })
        assertTrue(program.texts().toString(), program.settleUntil { it.clickText("Share minutes and gigabytes") })
        assertTrue(program.texts().toString(), program.settleUntil { "What to give" in it.texts() })
        return program
    }

    /** Signs in and opens roaming from the home until [title], one of its packages, shows. */
    private fun openRoaming(title: String): ProgramDriver {
        val program = ProgramDriver().signInToHome()
        program.settleUntil { "Roaming" in it.texts() }
        // At most two taps, and a second one only if the package is not shown and the home is
        // still the screen, so a tap that did navigate is never repeated on another page.
        repeat(2) {
            if (title !in program.texts() && program.screenName().endsWith("HomeFragment")) program.clickText("Roaming")
            program.settleUntil { title in it.texts() }
        }
        return program
    }

    @Test
    fun `the conditions give the limits and what the tariff still leaves to give, and a question opens its answer`() {
        // Clearing first leaves exactly the one seeded gift, which the conditions' remaining
        // amounts are checked against.
        usage().gifts.clear()
        usage().gifts += UsageEndpoints.Gift(msisdn, RECIPIENT, "MINS", 30.0)
        val program = openTransfer()

        program.clickTag("ResourceTransferMainConditionsAction")
        assertTrue(program.texts().toString(), program.settleUntil { "Questions" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ResourceTransferConditionsFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf(
            "Transfer conditions",
            "From 10 to 100 min a transfer, 10 min stay on your number",
            "Your tariff leaves 15 GB and 170 min to give. A transfer costs 50 ₸.",
        )))
        assertTrue(backend.requests.toString(), "GET /v2/service/gift/info 200" in backend.requests)

        // The answer stays hidden until its question is tapped.
        assertFalse("Any other Talrevia number" in program.texts())
        program.clickText("Who can get my minutes and gigabytes?")
        assertTrue(program.texts().toString(), program.settleUntil { "Any other Talrevia number" in it.texts() })
    }

    @Test
    fun `the history shows the week's transfers, the month adds older ones, and a transfer is repeated from it, then one of gigabytes costs the balance its price and my tariff its amount`() {
        // With a balance of 5000, the transfer's 50 ₸ price should leave 4950, which the last
        // check looks for.
        backend.state.part("home") { HomeEndpoints.HomeData() }.account(msisdn).balance = BigDecimal("5000")
        usage().gifts.clear()
        usage().gifts += UsageEndpoints.Gift(msisdn, RECIPIENT, "MINS", 30.0)
        // Dated 20 days back, outside the week and inside the month, so only Month shows the 2 GB.
        usage().gifts += UsageEndpoints.Gift(msisdn, RECIPIENT, "GBS", 2.0, LocalDateTime.now().minusDays(20))
        val program = openTransfer()

        program.clickTag("ResourceTransferMainHistoryAction")
        assertTrue(program.texts().toString(), program.settleUntil { "30 min" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ResourceTransferHistoryFragment"))
        assertTrue(program.texts().toString(), "+7 (701) 765-43-21" in program.texts())
        assertFalse(program.texts().toString(), "2 GB" in program.texts())

        program.clickText("Month")
        assertTrue(program.texts().toString(), program.settleUntil { "2 GB" in it.texts() })
        assertTrue(program.texts().toString(), "30 min" in program.texts())

        program.clickTag("RepeatIconWidget")
        assertTrue(program.texts().toString(), program.settleUntil { "What to give" in it.texts() })
        assertTrue(program.screenName(), program.screenName().endsWith("ResourceTransferMainFragment"))
        // The page fills the repeated transfer in once its resources have loaded.
        val filled = program.settleUntil { it.texts().containsAll(listOf(
            "[field PhoneNumberTextField] +7 (701) 765 43 21", "[field ResourceValueTextField] 30,0 min",
        )) }
        assertTrue(program.texts().toString(), filled)
        // Exactly two history reads by this point, so an extra or a missing reload fails here.
        assertTrue(backend.requests.toString(), backend.requests.count { it == "GET /v3/service/gift/history 200" } == 2)

        // 3 GB given from there: the home's next load shows the balance less the transfer's 50 ₸, and my tariff's
        // internet less the 2 GB and 3 GB given.
        program.clickTag("ResourceTransferTypeCard+DATA")
        program.settle()
        program.typeIntoCompose("ResourceValueTextField", "3")
        program.settle()
        program.clickTag("BottomBarButton+TRANSFER_RESOURCE")
        assertTrue(program.texts().toString(), program.settleUntil { "Confirm the transfer" in it.texts() })
        // A tap while the sheet still opens is lost: tapped again while it stays.
        repeat(3) { if ("Confirm the transfer" in program.texts()) { program.clickText("Confirm"); program.settleUntil { "Confirm the transfer" !in it.texts() } } }
        assertTrue("${program.texts()} ${backend.requests.takeLast(5)}", program.settleUntil { "Transferred" in it.texts() })
        program.launch()
        program.enterPin("1357")
        assertTrue(program.texts().toString(), program.settleUntil {
            // 5000 − 50 = 4950, shown inside a longer text, hence the substring match. 10 GB is
            // the 15 GB the conditions report as left, less the 2 GB and 3 GB given.
            it.screenName().endsWith("HomeFragment") && it.texts().any { t -> "4 950" in t } && "10 GB" in it.texts()
        })
    }

    @Test
    fun `a roaming package is connected from its details, and its result page leads to the instructions for the trip`() {
        // No package is connected and no destination is set, so Turkey 3 GB offers Connect.
        usage().packages.remove(msisdn)
        usage().destinations.remove(msisdn)
        val program = openRoaming("Turkey 3 GB")
        // The page's title and its switch read roaming's string, at the id that its R.java gives.
        assertTrue(program.texts().toString(), program.texts().count { it == "Roaming" } == 2)

        program.clickText("Turkey 3 GB")
        val shown = program.settleUntil { it.texts().containsAll(listOf("2 990 ₸", "for 30 days", "Connect")) }
        assertTrue(program.texts().toString(), shown)
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))
        program.clickText("Connect")
        val asked = program.settleUntil { "Connect Turkey 3 GB?" in it.texts() }
        assertTrue(program.texts().toString(), asked)
        program.clickText("Connect")
        val connected = program.settleUntil { "Turkey 3 GB is connected" in it.texts() }
        assertTrue("${program.texts()} ${backend.requests.takeLast(4)}", connected)
        assertTrue(backend.requests.toString(), "POST /v1/service/plug 200" in backend.requests)
        assertTrue(usage().packages[msisdn].orEmpty().contains("TUR-3GB"))

        program.clickText("How to use roaming")
        val instructed = program.settleUntil { "Before the trip" in it.texts() }
        assertTrue("${program.texts()} ${backend.requests.takeLast(4)}", instructed)
        assertTrue(program.screenName(), program.screenName().endsWith("InstructionsFragment"))
        assertTrue(program.texts().toString(), program.texts().containsAll(listOf("Turn on data roaming", "Restart the phone on arrival")))
    }

    @Test
    fun `a package that its details no longer hold shows the error page, not a loading without end`() {
        // TUR-10GB is withdrawn: its details request still answers 200, but without the package.
        usage().withdrawn += "TUR-10GB"
        usage().destinations.remove(msisdn)
        val program = openRoaming("Turkey 10 GB")

        program.clickText("Turkey 10 GB")
        // The error page is matched by the app's Russian error text.
        val failed = program.settleUntil { "Что-то пошло не так" in it.texts() }
        assertTrue("${program.texts()} ${backend.requests.takeLast(4)}", failed)
        assertTrue(program.screenName(), program.screenName().endsWith("ServiceDetailFragment"))
        // The request itself succeeded, so the error page comes from the details lacking the
        // package, not from the HTTP status.
        assertTrue(backend.requests.toString(), "GET /v1/service/v2/TUR-10GB 200" in backend.requests)
    }

    companion object {
        /**
         * The number that seeded gifts go to and that a repeated transfer fills in, shown in the
         * history as "+7 (701) 765-43-21".
         */
        private const val RECIPIENT = "7017654321"

        lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn().start()
            backend.state.subscribers[RECIPIENT] = BackendState.Subscriber(RECIPIENT, "secret")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
