// The backend stand-in's endpoints for part money: the trust payment (a promised payment) that the
// refill choice offers and the trust payment screen takes. A subscriber without an unpaid trust
// payment is offered 500 or 1 000 ₸ (a 10 % fee); the commission is counted for an offered amount
// only (another is refused), and the confirmation credits the amount to the number's balance (the
// home's account balance, HomeEndpoints) and records the debt, after which no other trust payment
// is offered and a second confirmation is refused. Also the promo banners of the home and the
// Finance tab, and the banners of a result page (by its pageCode). The Finance tab's ad banners (by
// project, with their pictures) and one by its code; the surveys that a banner's action opens: a survey's template (its
// questions, or its result once answered) and the answers, checked against its questions (a required
// question unanswered, an unknown option or a missing required comment is refused) and recorded per
// number. The car credit (a car lead) that its ad banner opens: its brands and their models, a
// lead made for a model with its order page (cities and dealers), and the dealer and name sent for
// an SMS code (an unknown dealer or an empty name refused), then confirmed by the code (a wrong one
// refused). The broker credit: its onboarding, an order with its amount and period, the person
// sent with it, its bank statement (a file uploaded, if the person chooses to), its SMS code and
// confirmation, after which its status is the banks' consideration; once they answered, their offers
// (a bank that asks for a statement offers only to an order with one) and the offer taken.
// A device bought on credit (my tariff's credit banner): the number's contracts with their next
// payment, and a contract's payment calendar (each payment paid, overdue once its day has passed, or
// upcoming, with its details); another number's or an unknown contract is refused. See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

object MoneyEndpoints : StandInEndpoints {

    /**
     * A trust payment taken: [amount] credited, [total] (with the fee) owed.
     */
    class TrustDebt(val amount: Int, val total: Int)

    /**
     * The part's data: each subscriber's unpaid trust payment, if any.
     */
    class MoneyData {
        val trustDebts = HashMap<String, TrustDebt>()

        /** The promo banners, in the order the app rotates them. */
        val promoBanners = mutableListOf(
            PromoBanner("autoRefill", "Never run out of balance", "https://talrevia.kz/auto-top-up", "webview"),
            PromoBanner("cashback", "Cashback for card top-ups", "https://talrevia.kz/cashback", "webview"),
        )

        /** The banners of a result page, by its pageCode. */
        val resultBanners = mutableMapOf(
            "trustPayment" to listOf(ResultBanner("autoRefill", "Top up automatically", "The balance tops itself up before it runs out")),
        )

        /** The Finance tab's ad banners, each for its project ("mfs-" and the operator). */
        val adBanners = mutableListOf(
            AdBanner(
                "mfs-talrevia", "paymentsSurvey", "Tell us about payments",
                listOf("oneQuestion" to "One question", "twoMinutes" to "It takes two minutes"),
                "Take the survey", "type-surveys,code-$SURVEY_CODE",
            ),
        )

        /** Each number's answers, by survey code: question code to the chosen option and comment. */
        val surveyAnswers = HashMap<String, MutableMap<String, Map<String, Pair<String, String?>>>>()

        /** The car leads made, by id. */
        val carLeads = HashMap<String, CarLead>()

        /** The broker credit orders made, by id. */
        val brokerOrders = LinkedHashMap<String, BrokerOrder>()

        /** The devices bought on credit, by contract id. */
        val deviceCredits = LinkedHashMap<String, DeviceCredit>()
    }

    /**
     * A device bought on credit: [months] payments of [monthly] ₸ on day [day] of each month from
     * [firstMonth], the first [paid] of them paid; an unpaid one whose day has passed is overdue.
     */
    class DeviceCredit(
        val id: String,
        val msisdn: String,
        val device: String,
        val monthly: Int,
        val firstMonth: YearMonth,
        val months: Int,
        val day: Int = 12,
    ) {
        var paid = 0
    }

    /** A car lead: its number and model; the dealer and name once a code was asked for. */
    class CarLead(val id: String, val msisdn: String, val model: CarModel) {
        var dealerId: String? = null
        var fullName: String? = null
        var confirmed = false
    }

    /** A broker credit order: its amount and period once chosen, the person once sent, confirmed by its SMS code. */
    class BrokerOrder(val id: String, val msisdn: String) {
        var principal: Int? = null
        var period: Int? = null
        var person: Map<String, String>? = null
        var codeSent = false
        var confirmed = false

        /** The bank statement uploaded with the order (the size of its upload in bytes), if any. */
        var statementBytes: Long? = null

        /** The banks have answered the confirmed order (their offers, [brokerOffers]); the offer taken, if any. */
        var answered = false
        var chosenOffer: String? = null
    }

    /**
     * A partner bank's offer for an order: [rate] % a year; [needsStatement]: only for an order
     * with a bank statement.
     */
    class BrokerBank(val id: String, val name: String, val rate: Int, val needsStatement: Boolean)

    val BROKER_BANKS = listOf(
        BrokerBank("steppe", "Steppe Bank", 24, needsStatement = false),
        BrokerBank("altyn", "Altyn Credit", 19, needsStatement = true),
    )

    /** The amounts (title to value, in ₸) and periods (title to months) that a broker order offers. */
    val BROKER_AMOUNTS = listOf("500 000 ₸" to 500_000, "1 000 000 ₸" to 1_000_000)
    val BROKER_PERIODS = listOf("12 months" to 12, "24 months" to 24)
    const val BROKER_MIN_AMOUNT = 50_000
    const val BROKER_MAX_AMOUNT = 5_000_000

    /** The six-digit SMS code of a car lead and a broker order (their code screens ask for six digits). */
    const val CREDIT_SMS_CODE = "123456"

    class CarModel(val id: String, val name: String, val price: String)

    class CarBrand(val id: String, val name: String, val price: String, val models: List<CarModel>)

    val CAR_BRANDS = listOf(
        CarBrand("haval", "Haval", "from 9 990 000 ₸", listOf(CarModel("haval-jolion", "Haval Jolion", "9 990 000 ₸"), CarModel("haval-h6", "Haval H6", "13 490 000 ₸"))),
        CarBrand("chery", "Chery", "from 8 790 000 ₸", listOf(CarModel("chery-tiggo4", "Chery Tiggo 4", "8 790 000 ₸"))),
    )

    /** The cities (id, name) that a car lead can choose, each with its dealers (id, name). */
    val CAR_CITIES = listOf(
        ("almaty" to "Almaty") to listOf("almaty-1" to "Haval Center Almaty"),
        ("astana" to "Astana") to listOf("astana-1" to "Auto Astana"),
    )

    /** An ad banner: its conditions (code to title) and its button, whose [url] the app resolves. */
    class AdBanner(
        val project: String,
        val code: String,
        val title: String,
        val conditions: List<Pair<String, String>>,
        val buttonTitle: String,
        val url: String,
    )

    private const val AD_BANNER_IMAGES = "static/mfs/banners"

    /** The broker credit's ad banner (a test shows it first in the Finance tab's pager). */
    val BROKER_CREDIT_BANNER = AdBanner(
        "mfs-talrevia", "brokerCredit", "A credit from partner banks",
        listOf("offers" to "Offers of several banks", "online" to "Without a visit to the bank"),
        "Choose a credit", "type-credit",
    )

    /** The car credit's ad banner (a test shows it first in the Finance tab's pager). */
    val CAR_CREDIT_BANNER = AdBanner(
        "mfs-talrevia", "carCredit", "A car on credit",
        listOf("noDeposit" to "No down payment", "dealers" to "At the dealer's of your city"),
        "Choose a car", "type-carLead",
    )

    /** A single-choice question of a survey: options (code to label) and those that ask for a comment. */
    class SurveyQuestion(val code: String, val title: String, val options: List<Pair<String, String>>, val commentFor: Set<String>)

    /** The survey that the Finance tab's banner opens. */
    const val SURVEY_CODE = "financePayments"

    val SURVEY_QUESTIONS = listOf(
        SurveyQuestion(
            "convenience", "How easy is it to pay in the app?",
            listOf("easy" to "Easy, all in one place", "hard" to "Hard to find what I need"), setOf("hard"),
        ),
    )

    /** A promo banner: [urlType] is deeplink, external or webview. */
    class PromoBanner(val code: String, val title: String, val url: String, val urlType: String)

    /** A banner of a result page. */
    class ResultBanner(val code: String, val title: String, val description: String, val background: String = "#FFE8F1FF")

    /** The amounts offered as a trust payment. */
    val TRUST_AMOUNTS = listOf(500, 1000)

    /** The fee of a trust payment, in percent of its amount. */
    const val TRUST_FEE_PERCENT = 10

    private fun fee(amount: Int) = amount * TRUST_FEE_PERCENT / 100

    private fun moneyData(state: BackendState) = state.part("money") { MoneyData() }

    private fun account(state: BackendState, msisdn: String) = state.part("home") { HomeEndpoints.HomeData() }.account(msisdn)

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "mfs/trust-payments/balances") to signedIn(::trustPayment),
        ("POST" to "mfs/trust-payments/commissions") to signedIn(::commission),
        ("POST" to "mfs/trust-payments/v2/balances") to signedIn(::confirm),
        ("GET" to "mfs/contents/v1/promo-banners") to signedIn { _, state, _ ->
            val banners = synchronized(moneyData(state)) { moneyData(state).promoBanners.toList() }
            data(mapOf("banners" to banners.map { mapOf("code" to it.code, "image" to null, "title" to it.title, "url" to it.url, "urlType" to it.urlType) }))
        },
        ("GET" to "mfs/contents/v1/success-page/banners") to signedIn { request, state, _ ->
            val banners = synchronized(moneyData(state)) { moneyData(state).resultBanners[request.query["pageCode"]].orEmpty() }
            data(banners.map { mapOf("code" to it.code, "title" to it.title, "description" to it.description, "background" to it.background, "image" to null, "buttons" to emptyList<Any>()) })
        },
        ("GET" to "mfs/contents/v1/main/banners") to signedIn { request, state, _ ->
            val banners = synchronized(moneyData(state)) { moneyData(state).adBanners.filter { it.project == request.query["project"] } }
            data(banners.map { adBanner(request, it) })
        },
        ("GET" to "mfs/contents/v1/main/banners/*") to signedIn { request, state, _ ->
            val code = request.path.substringAfterLast('/')
            val banner = synchronized(moneyData(state)) { moneyData(state).adBanners.firstOrNull { it.code == code } }
            if (banner == null) StandInResponse.error(404, "BANNER_NOT_FOUND", "The banner is not found") else data(adBanner(request, banner))
        },
        ("GET" to "$AD_BANNER_IMAGES/*") to { _, _ -> StandInResponse.picture(656, 240, 0x6A1B9A) },
        ("GET" to "mfs/contents/v1/surveys/$SURVEY_CODE/templates") to signedIn(::surveyTemplate),
        ("POST" to "mfs/contents/v1/surveys/$SURVEY_CODE/responses") to signedIn(::surveyAnswers),
        ("GET" to "mfs/car-lead/v1/main") to signedIn { _, _, _ ->
            data(
                mapOf(
                    "screen" to mapOf(
                        "title" to "A car on credit",
                        "imgLink" to null,
                        "brands" to CAR_BRANDS.map { mapOf("id" to it.id, "name" to it.name, "price" to it.price, "imgLink" to null) },
                        "steps" to mapOf("title" to "How it works", "items" to listOf(mapOf("title" to "Choose a car"), mapOf("title" to "Leave a request"))),
                    )
                )
            )
        },
        ("POST" to "mfs/car-lead/v1/leads") to signedIn(::createCarLead),
        ("GET" to "mfs/car-lead/v1/leads/*") to signedIn(::carOrderPage),
        ("POST" to "mfs/car-lead/v1/leads/*") to signedIn(::sendCarLeadCode),
        ("POST" to "mfs/car-lead/v1/leads/*/confirm") to signedIn(::confirmCarLead),
        ("GET" to "mfs/broker/v1/order/status") to signedIn(::brokerStatus),
        ("GET" to "mfs/broker/v1/main") to signedIn { _, _, _ -> data(mapOf("screen" to brokerOnboarding())) },
        ("POST" to "mfs/broker/v1/orders") to signedIn(::createBrokerOrder),
        ("PATCH" to "mfs/broker/v1/orders/*") to signedIn(::updateBrokerOrder),
        ("GET" to "mfs/broker/v1/orders/*/persons") to signedIn(::brokerPerson),
        ("PATCH" to "mfs/broker/v1/orders/*/persons/*") to signedIn(::editBrokerPerson),
        ("POST" to "mfs/broker/v1/orders/*/statements") to signedIn(::uploadBrokerStatement),
        ("GET" to "mfs/broker/v1/orders/*/offers") to signedIn(::brokerOffersPage),
        ("POST" to "mfs/broker/v1/orders/*/offers/*") to signedIn(::takeBrokerOffer),
        ("POST" to "mfs/broker/v1/orders/*/otp") to signedIn(::sendBrokerCode),
        ("POST" to "mfs/broker/v1/orders/*/confirm") to signedIn(::confirmBrokerOrder),
        ("GET" to "v1/credit-module/contracts") to signedIn(::deviceCredits),
        ("GET" to "v1/credit-module/contracts/*") to signedIn(::paymentCalendar),
        ("GET" to "mfs/car-lead/v1/brands/*/models") to signedIn { request, _, _ ->
            val brand = CAR_BRANDS.firstOrNull { it.id == request.path.substringAfter("brands/").substringBefore('/') }
            if (brand == null) {
                StandInResponse.error(404, "BRAND_NOT_FOUND", "This brand is not offered")
            } else {
                data(mapOf("screen" to mapOf("models" to brand.models.map { mapOf("id" to it.id, "name" to it.name, "price" to it.price) })))
            }
        },
    )

    private fun tenge(amount: Int) = "%,d ₸".format(Locale.ROOT, amount).replace(',', ' ')

    private fun dueDate(credit: DeviceCredit, number: Int): LocalDate = credit.firstMonth.plusMonths(number - 1L).atDay(credit.day)

    private fun dayAndMonth(date: LocalDate) = "${date.dayOfMonth} ${date.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)}"

    /** PAID, OVERDUE (unpaid, its day passed) or UPCOMING: the payment statuses that the calendar reads. */
    private fun paymentStatus(credit: DeviceCredit, number: Int) = when {
        number <= credit.paid -> "PAID"
        dueDate(credit, number).isBefore(LocalDate.now()) -> "OVERDUE"
        else -> "UPCOMING"
    }

    /**
     * The number's device credits for my tariff's banner: each with its next unpaid payment (the
     * last when all are paid) and the button to its payment calendar.
     */
    private fun deviceCredits(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val credits = synchronized(moneyData(state)) { moneyData(state).deviceCredits.values.filter { it.msisdn == msisdn } }
        return data(mapOf("items" to credits.map { credit ->
            val number = minOf(synchronized(moneyData(state)) { credit.paid } + 1, credit.months)
            val date = dueDate(credit, number)
            val status = synchronized(moneyData(state)) { paymentStatus(credit, number) }
            mapOf(
                "id" to credit.id,
                "payment" to mapOf(
                    "date" to when (status) {
                        "PAID" -> "Paid off"
                        "OVERDUE" -> "Overdue since ${dayAndMonth(date)}"
                        else -> "Next payment on ${dayAndMonth(date)}"
                    },
                    "statusColor" to if (status == "OVERDUE") "RED" else "GREEN",
                    "iconUrl" to null,
                    "summ" to tenge(credit.monthly),
                    "subtitle" to credit.device,
                ),
                // An overdue payment is paid from the balance page (the app's "mfsBalancePage" action).
                "buttons" to listOfNotNull(
                    mapOf("title" to "Pay", "actionType" to "NATIVE", "type" to "primary", "action" to "mfsBalancePage").takeIf { status == "OVERDUE" },
                    mapOf("title" to "Payment schedule", "actionType" to "NATIVE", "type" to "secondary", "action" to "paymentSchedule"),
                ),
            )
        }))
    }

    /**
     * A contract's payment calendar (the path's last segment): each payment with its month, day,
     * amount, status and details; another number's or an unknown contract is refused.
     */
    private fun paymentCalendar(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val credit = synchronized(moneyData(state)) { moneyData(state).deviceCredits[request.path.substringAfterLast('/')] }?.takeIf { it.msisdn == msisdn }
            ?: return StandInResponse.error(404, "CONTRACT_NOT_FOUND", "The credit contract is not found")
        return data(mapOf("items" to (1..credit.months).map { number ->
            val date = dueDate(credit, number)
            val status = synchronized(moneyData(state)) { paymentStatus(credit, number) }
            val statusText = mapOf("PAID" to "Paid", "OVERDUE" to "Overdue").getOrDefault(status, "Upcoming")
            mapOf(
                "number" to number,
                "status" to status,
                "kmType" to "device",
                "monthPsh" to date.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                "paymentStatusPsh" to statusText.takeIf { status != "UPCOMING" },
                "summPsh" to tenge(credit.monthly),
                "actionPsh" to if (status == "OVERDUE") "Details" else null,
                "paymentDay" to date.dayOfMonth.toString(),
                "statusColor" to mapOf("PAID" to "GREEN", "OVERDUE" to "RED").getOrDefault(status, "GREY"),
                "iconUrlPsh" to null,
                "nextPaymentYear" to date.year,
                "bottomSheet" to mapOf(
                    "nextPaymentDate" to "${dayAndMonth(date)} ${date.year}",
                    "paymentStatus" to statusText,
                    "paymentInfoDetails" to mapOf(
                        "paymentAmount" to "Payment: ${tenge(credit.monthly)}",
                        "peniAmount" to null,
                        "actualPaidAmount" to "Paid: ${tenge(if (status == "PAID") credit.monthly else 0)}",
                        "debtAmount" to if (status == "OVERDUE") "Debt: ${tenge(credit.monthly)}" else null,
                        "paymentDate" to "Due on ${dayAndMonth(date)} ${date.year}",
                    ),
                    // An overdue payment is paid from the balance page (the app's "mfsBalancePage" action).
                    "buttons" to listOfNotNull(
                        mapOf("title" to "Pay", "action" to "mfsBalancePage", "type" to "PRIMARY", "actionType" to "NATIVE").takeIf { status == "OVERDUE" },
                        mapOf("title" to "Close", "action" to "close", "type" to "PRIMARY", "actionType" to "NATIVE"),
                    ),
                ),
            )
        }))
    }

    /**
     * A lead for the model ("carModelId"); an unknown model is refused.
     */
    private fun createCarLead(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val model = CAR_BRANDS.flatMap { it.models }.firstOrNull { it.id == request.bodyString("carModelId") }
            ?: return StandInResponse.error(400, "UNKNOWN_CAR_MODEL", "This car model is not offered")
        val lead = CarLead(state.nextId("lead"), msisdn, model)
        synchronized(moneyData(state)) { moneyData(state).carLeads[lead.id] = lead }
        return data(mapOf("id" to lead.id))
    }

    /** The lead named by the path's segment after "leads", if it is the number's. */
    private fun carLead(request: StandInRequest, state: BackendState, msisdn: String): CarLead? =
        synchronized(moneyData(state)) { moneyData(state).carLeads[request.path.substringAfter("leads/").substringBefore('/')] }?.takeIf { it.msisdn == msisdn }

    /**
     * A lead's order page: its model, the number, the cities with their dealers.
     */
    private fun carOrderPage(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val lead = carLead(request, state, msisdn) ?: return StandInResponse.error(404, "LEAD_NOT_FOUND", "The request is not found")
        return data(
            mapOf(
                "screen" to mapOf(
                    "name" to "Car credit request",
                    "carModel" to mapOf("id" to lead.model.id, "title" to lead.model.name, "subtitle" to lead.model.price),
                    "fullName" to null,
                    "phone" to msisdn,
                    "cities" to CAR_CITIES.map { (city, dealers) ->
                        mapOf("id" to city.first, "name" to city.second, "dealers" to dealers.map { mapOf("id" to it.first, "name" to it.second) })
                    },
                    "buttons" to listOf(mapOf("title" to "Send the request", "action" to "next", "type" to "PRIMARY", "actionType" to "NATIVE")),
                    "agreement" to mapOf("title" to "I agree to the processing of my data", "highlight" to "processing of my data", "url" to "https://talrevia.kz/agreement"),
                )
            )
        )
    }

    /**
     * Sends the lead's SMS code for its dealer ("dealerId") and name ("fullName"); an unknown dealer
     * or an empty name is refused.
     */
    private fun sendCarLeadCode(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val lead = carLead(request, state, msisdn) ?: return StandInResponse.error(404, "LEAD_NOT_FOUND", "The request is not found")
        val dealerId = request.bodyString("dealerId")
        if (CAR_CITIES.none { (_, dealers) -> dealers.any { it.first == dealerId } }) {
            return StandInResponse.error(400, "UNKNOWN_DEALER", "Choose one of the offered dealers")
        }
        val fullName = request.bodyString("fullName").orEmpty().trim()
        if (fullName.isEmpty()) return StandInResponse.error(400, "NAME_REQUIRED", "Enter your full name")
        synchronized(moneyData(state)) {
            lead.dealerId = dealerId
            lead.fullName = fullName
        }
        return data(mapOf("retryAfter" to 60))
    }

    /**
     * Confirms the lead by its SMS code ("otp"), once the code was sent; a wrong code is refused.
     */
    private fun confirmCarLead(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val lead = carLead(request, state, msisdn) ?: return StandInResponse.error(404, "LEAD_NOT_FOUND", "The request is not found")
        val dealer = CAR_CITIES.flatMap { it.second }.firstOrNull { it.first == lead.dealerId }
            ?: return StandInResponse.error(400, "CODE_NOT_SENT", "Ask for a code first")
        if (request.bodyString("otp") != CREDIT_SMS_CODE) return StandInResponse.error(400, "WRONG_CODE", "The code is wrong")
        synchronized(moneyData(state)) { lead.confirmed = true }
        return data(
            mapOf(
                "pageCode" to "carLead",
                "screen" to mapOf(
                    "title" to "Your request is sent",
                    "subtitle" to "${dealer.second} will call you about the ${lead.model.name}",
                    "iconUrl" to null,
                    "buttons" to listOf(mapOf("title" to "Done", "action" to "close", "type" to "PRIMARY", "actionType" to "NATIVE")),
                ),
            )
        )
    }

    private val BROKER_TABS = listOf(mapOf("title" to "New credit", "code" to "newCredit"), mapOf("title" to "My credits", "code" to "issued"))

    private fun brokerOnboarding() = mapOf(
        "title" to "Credit",
        "tabs" to BROKER_TABS,
        "body" to mapOf(
            "onboarding" to mapOf("title" to "How it works", "items" to listOf(mapOf("title" to "Choose the amount and period"), mapOf("title" to "Banks send their offers"))),
            "products" to mapOf("title" to "Partner banks", "items" to listOf(mapOf("terms" to "Up to 5 000 000 ₸ for up to 24 months", "bankName" to "Steppe Bank", "bankImgLink" to null))),
        ),
        "buttons" to listOf(mapOf("title" to "Apply for a credit", "action" to "startBrokerOrder", "type" to "PRIMARY", "actionType" to "NATIVE")),
    )

    /** The broker order named by the path's segment after "orders", if it is the number's. */
    private fun brokerOrder(request: StandInRequest, state: BackendState, msisdn: String): BrokerOrder? {
        val id = request.path.substringAfter("orders/").substringBefore('/')
        return synchronized(moneyData(state)) { moneyData(state).brokerOrders[id] }?.takeIf { it.msisdn == msisdn }
    }

    /**
     * The number's confirmed order, its status (the banks consider it); none (204): the onboarding.
     */
    private fun brokerStatus(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val order = synchronized(moneyData(state)) { moneyData(state).brokerOrders.values.lastOrNull { it.msisdn == msisdn && it.confirmed } }
            ?: return StandInResponse(204, null)
        return data(
            mapOf(
                "orderId" to order.id,
                "status" to if (synchronized(moneyData(state)) { order.answered }) "received" else "processing",
                "screen" to mapOf(
                    "title" to "Credit",
                    "tabs" to BROKER_TABS,
                    "body" to mapOf("title" to "The banks are considering your request", "subtitle" to "An answer within MM:SS", "iconUrl" to null, "timer" to 300),
                    "buttons" to emptyList<Any>(),
                ),
                "bottomsheet" to null,
                "pageCode" to "brokerProcessing",
            )
        )
    }

    /** A new order of the number, with the amounts and periods that it may choose. */
    private fun createBrokerOrder(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val order = BrokerOrder(state.nextId("order"), msisdn)
        synchronized(moneyData(state)) { moneyData(state).brokerOrders[order.id] = order }
        return data(
            mapOf(
                "orderId" to order.id,
                "screen" to mapOf(
                    "title" to "Credit request",
                    "principal" to mapOf(
                        "placeholder" to "From 50 000 to 5 000 000 ₸", "label" to "Amount",
                        "minAmount" to BROKER_MIN_AMOUNT, "maxAmount" to BROKER_MAX_AMOUNT,
                        "chips" to BROKER_AMOUNTS.map { mapOf("title" to it.first, "value" to it.second) },
                    ),
                    "period" to mapOf("title" to "Credit period", "label" to "Period", "items" to BROKER_PERIODS.map { mapOf("title" to it.first, "value" to it.second) }),
                    "buttons" to listOf(mapOf("title" to "Continue", "action" to "next", "type" to "PRIMARY", "actionType" to "NATIVE")),
                ),
            )
        )
    }

    /**
     * Sets the order's amount ("principal", within the bounds) and period (one offered); otherwise refused.
     */
    private fun updateBrokerOrder(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val order = brokerOrder(request, state, msisdn) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The request is not found")
        val principal = request.body.get("principal")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val period = request.body.get("period")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        if (principal !in BROKER_MIN_AMOUNT..BROKER_MAX_AMOUNT) return StandInResponse.error(400, "INVALID_AMOUNT", "Choose an amount from 50 000 to 5 000 000 ₸")
        if (BROKER_PERIODS.none { it.second == period }) return StandInResponse.error(400, "INVALID_PERIOD", "Choose one of the offered periods")
        synchronized(moneyData(state)) {
            order.principal = principal
            order.period = period
        }
        return StandInResponse.ok(null)
    }

    /** The order's person (as sent, or an empty one: the number's person is not known) and the agreement. */
    private fun brokerPerson(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val order = brokerOrder(request, state, msisdn) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The request is not found")
        val person = synchronized(moneyData(state)) { order.person }
        return data(
            mapOf(
                "screen" to mapOf(
                    "person" to mapOf("id" to "person-${order.id}") + (person ?: emptyMap()),
                    "agreement" to mapOf("title" to "I agree to share my data with the banks", "highlight" to "share my data", "url" to "https://talrevia.kz/credit-agreement"),
                )
            )
        )
    }

    /**
     * Records the order's person: a twelve-digit IIN and a name; otherwise refused.
     */
    private fun editBrokerPerson(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val order = brokerOrder(request, state, msisdn) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The request is not found")
        val fields = listOf("iin", "lastName", "firstName", "patronymic").associateWith { request.bodyString(it).orEmpty().trim() }
        if (fields.getValue("iin").length != 12 || fields.getValue("iin").any { !it.isDigit() }) return StandInResponse.error(400, "INVALID_IIN", "The IIN has 12 digits")
        if (fields.getValue("lastName").isEmpty() && fields.getValue("firstName").isEmpty()) return StandInResponse.error(400, "NAME_REQUIRED", "Enter your name")
        synchronized(moneyData(state)) { order.person = fields }
        return StandInResponse.ok(null)
    }

    /** The banks' offers for an answered order: each bank's that lends without a statement or has one. */
    private fun brokerOffers(state: BackendState, order: BrokerOrder): List<BrokerBank> = synchronized(moneyData(state)) {
        if (!order.answered) emptyList() else BROKER_BANKS.filter { !it.needsStatement || order.statementBytes != null }
    }

    /** The monthly payment of [principal] ₸ over [months] at [rate] % a year (an annuity), in whole tenge. */
    private fun monthlyPayment(principal: Int, months: Int, rate: Int): Int {
        val monthly = rate / 1200.0
        return Math.round(principal * monthly / (1 - Math.pow(1 + monthly, -months.toDouble()))).toInt()
    }

    /**
     * The banks' offers for the order (its amount and period, each bank's monthly payment); refused
     * while the banks haven't answered.
     */
    private fun brokerOffersPage(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val order = brokerOrder(request, state, msisdn) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The request is not found")
        val offers = brokerOffers(state, order)
        val (principal, period) = synchronized(moneyData(state)) { (order.principal ?: 0) to (order.period ?: 0) }
        if (offers.isEmpty()) return StandInResponse.error(400, "NO_OFFERS", "The banks are still considering your request")
        return data(
            mapOf(
                "screen" to mapOf(
                    "title" to "Credit",
                    "tabs" to BROKER_TABS,
                    "body" to mapOf(
                        "expiresMessage" to "The offers are valid for 3 days",
                        "items" to listOf(
                            mapOf(
                                "title" to "Offers of the banks",
                                "offers" to offers.map { bank ->
                                    val payment = monthlyPayment(principal, period, bank.rate)
                                    mapOf(
                                        "offerId" to "${order.id}-${bank.id}",
                                        "bankName" to bank.name,
                                        "bankImgLink" to null,
                                        "loanAmount" to mapOf("amount" to principal, "formatted" to tenge(principal)),
                                        "loanPeriod" to mapOf("period" to period, "formatted" to "$period months"),
                                        "monthlyPayment" to mapOf("payment" to payment, "formatted" to "${tenge(payment)} a month"),
                                    )
                                },
                            )
                        ),
                    ),
                    "buttons" to emptyList<Any>(),
                ),
                "bottomsheet" to null,
            )
        )
    }

    /**
     * Takes one of the order's offers: records it and answers the bank's page to finish the credit
     * at; an offer that the order doesn't have is refused.
     */
    private fun takeBrokerOffer(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val order = brokerOrder(request, state, msisdn) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The request is not found")
        val offerId = request.path.substringAfterLast('/')
        val bank = brokerOffers(state, order).firstOrNull { "${order.id}-${it.id}" == offerId }
            ?: return StandInResponse.error(404, "OFFER_NOT_FOUND", "The offer is not found")
        synchronized(moneyData(state)) { order.chosenOffer = offerId }
        return data(mapOf("redirectUrl" to "https://talrevia.kz/credit/${bank.id}/apply?offer=$offerId"))
    }

    /**
     * Records the order's bank statement, sent as a multipart form (its file and type) before the
     * order is confirmed; a request of another form, an empty one or one for a confirmed order is refused.
     */
    private fun uploadBrokerStatement(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val order = brokerOrder(request, state, msisdn) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The request is not found")
        val size = request.header("Content-Length")?.toLongOrNull() ?: 0
        if (request.header("Content-Type")?.startsWith("multipart/form-data") != true || size <= 0) {
            return StandInResponse.error(400, "INVALID_FILE", "Send the statement as a PDF file")
        }
        synchronized(moneyData(state)) {
            if (order.confirmed) return StandInResponse.error(400, "ORDER_CONFIRMED", "The request is sent to the banks already")
            order.statementBytes = size
        }
        return StandInResponse.ok(null)
    }

    /**
     * Sends the order's SMS code once its amount, period and person are given; otherwise refused.
     */
    private fun sendBrokerCode(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val order = brokerOrder(request, state, msisdn) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The request is not found")
        synchronized(moneyData(state)) {
            if (order.principal == null || order.person == null) return StandInResponse.error(400, "ORDER_INCOMPLETE", "Fill in the request first")
            order.codeSent = true
        }
        return data(mapOf("retryAfter" to 60))
    }

    /**
     * Confirms the order by its SMS code ("secret"): it goes to the banks; a wrong code is refused.
     */
    private fun confirmBrokerOrder(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val order = brokerOrder(request, state, msisdn) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The request is not found")
        if (!synchronized(moneyData(state)) { order.codeSent }) return StandInResponse.error(400, "CODE_NOT_SENT", "Ask for a code first")
        if (request.bodyString("secret") != CREDIT_SMS_CODE) return StandInResponse.error(400, "WRONG_CODE", "The code is wrong")
        synchronized(moneyData(state)) { order.confirmed = true }
        return data(
            mapOf(
                "timer" to 300,
                "screen" to mapOf("title" to "Your request is sent to the banks", "subtitle" to "Their offers come within 5 minutes", "iconUrl" to null),
            )
        )
    }

    private fun adBanner(request: StandInRequest, banner: AdBanner) = mapOf(
        "code" to banner.code,
        "title" to banner.title,
        "description" to null,
        "image" to "http://${request.header("Host")}/$AD_BANNER_IMAGES/${banner.code}.png",
        "type" to "conditions",
        "blocks" to mapOf(
            "title" to banner.title,
            "subtitle" to null,
            "conditions" to banner.conditions.map { (code, title) -> mapOf("code" to code, "title" to title, "subtitle" to null, "icon" to null) },
        ),
        "steps" to null,
        "action" to mapOf("title" to banner.buttonTitle, "type" to "deeplink", "url" to banner.url),
        "isPromo" to false,
    )

    private fun surveyResult(title: String) = mapOf(
        "icon" to null,
        "title" to title,
        "subtitle" to "It helps us make payments easier",
        "button" to mapOf("title" to "Done", "action" to "back", "type" to "PRIMARY", "actionType" to "NATIVE"),
    )

    /**
     * The survey's questions, or (answered already by this number) its result.
     */
    private fun surveyTemplate(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val answered = synchronized(moneyData(state)) { moneyData(state).surveyAnswers[msisdn]?.containsKey(SURVEY_CODE) == true }
        return data(
            mapOf(
                "surveyCode" to SURVEY_CODE,
                "isCompleted" to answered,
                "type" to "free",
                "topBarTitle" to "Survey",
                "questions" to SURVEY_QUESTIONS.map { question ->
                    mapOf(
                        "code" to question.code,
                        "type" to "singleChoice",
                        "required" to true,
                        "title" to question.title,
                        "button" to mapOf("title" to "Send", "action" to "next", "type" to "PRIMARY", "actionType" to "NATIVE"),
                        "options" to question.options.map { (code, label) ->
                            mapOf(
                                "code" to code,
                                "label" to label,
                                "allowsComment" to (code in question.commentFor),
                                "commentConfig" to if (code in question.commentFor) mapOf("required" to true, "maxLength" to 300, "placeholder" to "What was hard?") else null,
                            )
                        },
                    )
                },
                "resultScreen" to surveyResult("You have answered this survey already"),
            )
        )
    }

    /**
     * Records the answers ("answers": questionCode, selectedOption, comment) when each question has
     * one of its options and a comment where that option asks for one; otherwise refused.
     */
    private fun surveyAnswers(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val given = request.body.getAsJsonArray("answers")?.mapNotNull { it.takeIf { it.isJsonObject }?.asJsonObject }.orEmpty()
            .associateBy { it.get("questionCode")?.takeUnless { it.isJsonNull }?.asString }
        val answers = HashMap<String, Pair<String, String?>>()
        for (question in SURVEY_QUESTIONS) {
            val answer = given[question.code]
            val option = answer?.get("selectedOption")?.takeUnless { it.isJsonNull }?.asString
            val comment = answer?.get("comment")?.takeUnless { it.isJsonNull }?.asString
            if (option == null || question.options.none { it.first == option }) {
                return StandInResponse.error(400, "INVALID_ANSWER", "Answer every question of the survey")
            }
            if (option in question.commentFor && comment.isNullOrBlank()) {
                return StandInResponse.error(400, "COMMENT_REQUIRED", "Tell us what was hard")
            }
            answers[question.code] = option to comment
        }
        synchronized(moneyData(state)) {
            val byCode = moneyData(state).surveyAnswers.getOrPut(msisdn) { HashMap() }
            if (byCode.containsKey(SURVEY_CODE)) return StandInResponse.error(400, "SURVEY_COMPLETED", "You have answered this survey already")
            byCode[SURVEY_CODE] = answers
        }
        return data(mapOf("status" to "success", "resultScreen" to surveyResult("Thank you for your answer")))
    }

    /**
     * The trust payment on offer: positive with the offered amounts, or negative while one is unpaid.
     */
    private fun trustPayment(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val debt = synchronized(moneyData(state)) { moneyData(state).trustDebts[msisdn] }
        if (debt != null) {
            return data(mapOf("decision" to "negative", "messages" to listOf("Pay back your trust payment of ${debt.total} ₸ first")))
        }
        return data(
            mapOf(
                "decision" to "positive",
                "messages" to listOf(
                    "Trust payment",
                    "Choose the amount",
                    "The money reaches your balance at once",
                    "Pay it back with your next top-up",
                    "Amount of the trust payment",
                    "What is a trust payment?",
                    "Money on the balance now, paid back later with a fee of $TRUST_FEE_PERCENT %",
                ),
                "promisedPayOptions" to TRUST_AMOUNTS.map { mapOf("amount" to it, "commission" to fee(it), "totalSum" to it + fee(it)) },
                // The offer's banner, which a payment's form shows.
                "imgLink" to "http://${request.header("Host")}/$AD_BANNER_IMAGES/trust-payment.png",
                "errorMinAmount" to "At least ${TRUST_AMOUNTS.min()} ₸",
                "errorMaxAmount" to "At most ${TRUST_AMOUNTS.max()} ₸",
            )
        )
    }

    /**
     * The fee and total of an offered amount ("sum"); another amount is refused.
     */
    private fun commission(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val amount = request.body.get("sum")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        if (amount !in TRUST_AMOUNTS) {
            return StandInResponse.error(400, "INVALID_AMOUNT", "Choose one of the offered amounts: ${TRUST_AMOUNTS.joinToString(" or ")} ₸")
        }
        return data(
            mapOf(
                "title" to "Take a trust payment?",
                "items" to listOf(
                    mapOf("title" to "Amount", "value" to "$amount ₸", "isBold" to false),
                    mapOf("title" to "Fee", "value" to "${fee(amount)} ₸", "isBold" to false),
                    mapOf("title" to "To pay back", "value" to "${amount + fee(amount)} ₸", "isBold" to true),
                ),
                "buttons" to listOf(
                    mapOf("title" to "Take it", "action" to "confirm", "type" to "PRIMARY", "actionType" to "NATIVE"),
                    mapOf("title" to "Cancel", "action" to "cancel", "type" to "SECONDARY", "actionType" to "NATIVE"),
                ),
            )
        )
    }

    /**
     * Takes the trust payment ("sum") for the number ("msisdn", the signed-in one): credits the
     * balance and records the debt; refused for an amount not offered or while one is unpaid.
     */
    private fun confirm(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val amount = request.body.get("sum")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val recipient = request.bodyString("msisdn").orEmpty().filter(Char::isDigit).takeLast(10)
        if (recipient != msisdn) return StandInResponse.error(400, "INVALID_MSISDN", "A trust payment is for your own number only")
        if (amount !in TRUST_AMOUNTS) {
            return StandInResponse.error(400, "INVALID_AMOUNT", "Choose one of the offered amounts: ${TRUST_AMOUNTS.joinToString(" or ")} ₸")
        }
        val data = moneyData(state)
        synchronized(data) {
            if (data.trustDebts.containsKey(msisdn)) {
                return StandInResponse.error(400, "TRUST_PAYMENT_UNPAID", "You already have an unpaid trust payment")
            }
            data.trustDebts[msisdn] = TrustDebt(amount, amount + fee(amount))
        }
        val target = account(state, msisdn)
        synchronized(target) { target.balance += BigDecimal(amount) }
        return data(
            mapOf(
                "pageCode" to "trustPayment",
                "screen" to mapOf(
                    "title" to "The trust payment is on your balance",
                    "subtitle" to "$amount ₸ credited, ${amount + fee(amount)} ₸ to pay back",
                    "iconUrl" to null,
                    "buttons" to listOf(mapOf("title" to "Done", "action" to "close", "type" to "PRIMARY", "actionType" to "NATIVE")),
                ),
            )
        )
    }

    private fun data(body: Any?) = StandInResponse.ok(mapOf("data" to body))

    private fun signedIn(
        handler: (StandInRequest, BackendState, String) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        val msisdn = state.signedInMsisdn(request)
        if (msisdn == null) StandInResponse.unauthorized() else handler(request, state, msisdn)
    }
}
