// The backend stand-in's endpoints for mobile finance (part mfs-finance): the main page's options and
// offers, the phone balance that the page shows (the home's account balance), the subscriber's saved
// cards, the refill of a number's balance from a saved card (a bank stand-in: it pays nothing, it
// checks the card's funds, credits the number's balance and records the operation; a card without
// enough funds is declined as the bank's service error), the history of operations and the saved
// favourites (list, rename, delete), the saved cards' removal and the bank's form that saves a new one, and payments for services (categories, a category's services, a service's
// form, its fee, a payment made and confirmed from the phone balance or a saved card, by its SMS code from 10 000 ₸, its details on its result), and transfers
// from the phone balance to a number (its operator, fee, a transfer made and confirmed by its SMS code), QR payments
// (a merchant's code read by the camera, its payment from the phone balance) and the access checks of finance services
// (a service denied to a number is refused with its reason), city parking (its zones, a period paid like a
// service), insurance (its products, the subscriber's policies and a product's order with its policyholder) and transfers from the phone balance to a
// bank card (their limits, fee and the bank's page that takes the card), and auto top-ups of the balance from a
// saved card (their page, set-up, change and deletion; the older refill screens list them and set one up too, by
// threshold or before the tariff's fee, for the subscriber's own or a linked number). See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object FinanceEndpoints : StandInEndpoints {

    /**
     * A saved card of the subscriber at the bank stand-in: [funds] is what it can still pay.
     */
    class Card(val id: String, val number: String, var funds: BigDecimal)

    /**
     * An operation in the history: a refill of [recipient]'s balance from a card, or (of [type]
     * transfer-sim2sim, [id] the transfer's) a transfer from the phone balance to [recipient], or (of
     * [type] payment, [id] the paid payment's) a payment for the account [recipient].
     */
    class Operation(
        val id: String, val created: LocalDateTime, val amount: Int, val recipient: String, val cardNumber: String,
        val type: String = "refillBalance",
    )

    /**
     * A saved favourite payment or transfer of the subscriber, in the order the list shows.
     */
    class Favorite(val id: Long, var title: String, val subTitle: String, val code: String, val type: String = "payment")

    /**
     * A payment for a service (its [title]) that the app made and has not yet confirmed: from the phone balance
     * when [cardId] is null, else from that saved card.
     */
    class Payment(val id: String, val service: String, val account: String, val amount: BigDecimal, val cardId: String?, val title: String) {
        /** Confirmed by its SMS code (TRANSFER_SMS_CODE): from SMS_CODE_AMOUNT ₸ on. */
        val asksSmsCode get() = amount >= BigDecimal(SMS_CODE_AMOUNT)
    }

    /**
     * A transfer of [amount] (and [fee]) from [sender]'s phone balance to [recipient]'s, made and
     * waiting for its SMS code until [confirmed].
     */
    class Transfer(val id: Int, val sender: String, val recipient: String, val amount: BigDecimal, val fee: BigDecimal, var confirmed: Boolean = false)

    /**
     * A service of a payment category: its form asks for a [account] of accountLength digits and an amount
     * (a [type] parking service: a car's number, a parking zone as the account and a period, which set the amount).
     */
    class Service(val code: String, val title: String, val category: String, val accountTitle: String, val accountLength: Int, val type: String = "default")

    /**
     * A parking zone of the city: its [price] an hour and its distance from the subscriber in metres.
     */
    class ParkingZone(val number: String, val price: Int, val distance: Int)

    /**
     * A transfer of [amount] (and [fee]) from [msisdn]'s phone balance to a bank card, waiting for the
     * card on the bank's page, then for its SMS code.
     */
    class Sim2CardTransfer(val id: Int, val msisdn: String, val amount: BigDecimal, val fee: BigDecimal)

    /**
     * An insurance product: its tab's line and its page.
     */
    class InsuranceProduct(val id: String, val title: String, val subtitle: String, val details: String)

    /**
     * [msisdn]'s insurance order [id] of product [productId]: its policyholder's IIN and name, none until the person
     * fills them in (the order's own person, id "holder-" and the order's id).
     */
    class InsuranceOrder(val id: String, val productId: String, val msisdn: String, var iin: String = "", var name: String = "")

    /**
     * A form of the bank's page that saves a card for [msisdn] (the purpose CARD_SAVE), open until a
     * card is entered on it.
     */
    class CardForm(val id: String, val msisdn: String, var card: Card? = null)

    /**
     * A merchant's QR code that the stand-in knows: the [link] that a camera reads from it asks [amount] for [merchant]
     * (a [type] multistep code: a fuel station's, [account] the station, whose payment goes through its steps).
     */
    class QrCode(val link: String, val merchant: String, val amount: BigDecimal, val type: String = "urban", val account: String? = null)

    /**
     * A fuel station that a multistep QR code names: its pumps and its fuels' prices a litre.
     */
    class FuelStation(val id: String, val title: String, val pumps: List<String>, val fuels: List<Pair<String, Double>>)

    /**
     * An auto top-up of [msisdn]'s balance from the saved card [cardId]: by [amount] when the balance falls below
     * [threshold] (type BY_THRESHOLD), or by [amount] before the monthly fee (BY_FEE).
     */
    class AutoRefill(val id: String, var type: String, var msisdn: String, var cardId: String, var amount: Int, var threshold: Int?)

    /**
     * A QR code read by [msisdn], waiting for its payment until [paid].
     */
    class QrPayment(val id: Int, val msisdn: String, val code: QrCode, var paid: Boolean = false)

    /**
     * The part's data: each subscriber's saved cards (one card with 15 000 ₸ on first read),
     * operations and favourites (none on first read).
     */
    class FinanceData {
        private val cards = HashMap<String, MutableList<Card>>()
        val operations = HashMap<String, MutableList<Operation>>()
        private val favorites = HashMap<String, MutableList<Favorite>>()
        val payments = HashMap<String, Payment>()
        val paid = HashMap<String, MutableList<Payment>>()
        val transfers = HashMap<Int, Transfer>()
        val cardForms = HashMap<String, CardForm>()
        val qrCodes = HashMap<String, QrCode>()
        val qrPayments = HashMap<Int, QrPayment>()
        val sim2CardTransfers = HashMap<Int, Sim2CardTransfer>()
        private val autoRefills = HashMap<String, MutableList<AutoRefill>>()

        /**
         * The auto top-ups that [msisdn] set up, in the order they were made.
         */
        @Synchronized
        fun autoRefills(msisdn: String): MutableList<AutoRefill> = autoRefills.getOrPut(msisdn) { mutableListOf() }

        /**
         * What each account of a debt service owes ("service:account" to its debt); an account not
         * here is not found.
         */
        val debts = HashMap<String, BigDecimal>()

        /**
         * The finance services (their codes, such as qr-pay) that each subscriber may not use: their
         * access check is refused.
         */
        val deniedServices = HashMap<String, MutableSet<String>>()

        /** While on, the transfer to a phone's context (the sender's balance and the suggested sums) fails. */
        @Volatile
        var phoneTransferContextFails = false

        /**
         * What the bank's page does when the subscriber enters a card on the form [formId]: the card
         * joins the form owner's saved cards, once.
         */
        @Synchronized
        fun enterCard(formId: String, number: String, funds: BigDecimal): Card {
            val form = checkNotNull(cardForms[formId]?.takeIf { it.card == null }) { "No open form $formId" }
            return Card("card-${cards(form.msisdn).size + 1}-$formId", number, funds).also {
                form.card = it
                cards(form.msisdn).add(it)
            }
        }

        /**
         * The payments that [msisdn] confirmed, newest first.
         */
        @Synchronized
        fun paid(msisdn: String): MutableList<Payment> = paid.getOrPut(msisdn) { mutableListOf() }

        @Synchronized
        fun favorites(msisdn: String): MutableList<Favorite> = favorites.getOrPut(msisdn) { mutableListOf() }

        @Synchronized
        fun cards(msisdn: String): MutableList<Card> =
            cards.getOrPut(msisdn) { mutableListOf(Card("card-1", "4400 43** **** 1234", BigDecimal("15000"))) }

        @Synchronized
        fun operations(msisdn: String): MutableList<Operation> = operations.getOrPut(msisdn) { mutableListOf() }
    }

    private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    private fun financeData(state: BackendState) = state.part("finance") { FinanceData() }

    /**
     * The phone balance is the home's account balance (HomeEndpoints), so a refill shows on both.
     */
    private fun account(state: BackendState, msisdn: String) = state.part("home") { HomeEndpoints.HomeData() }.account(msisdn)

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        // The options of the page asked for: favourites and the trust services stand on the Finance main page alone (the
        // balance page's graph has no way to favourites; its refill offers the trust payment).
        ("GET" to "mfs/contents/v1/main/options") to signedIn { request, _, _ ->
            val main = request.query["visibility"] == "main"
            data(mapOf("options" to OPTIONS.filter { main || it["type"] != "favorites" } + TRUST_OPTIONS.takeIf { main }.orEmpty()))
        },
        ("GET" to "mfs/contents/v1/main/offers") to signedIn { request, _, _ -> offers(request) },
        ("GET" to "mfs-transfers/balances") to signedIn { _, state, msisdn ->
            data(mapOf("balance" to account(state, msisdn).balance, "infoTrustService" to null))
        },
        ("GET" to "mfs-transfers/cards") to signedIn { _, state, msisdn ->
            val cards = financeData(state).cards(msisdn).map { mapOf("id" to it.id, "number" to it.number, "imgLink" to null) }
            data(mapOf("items" to cards, "cardPaymentAvailable" to true))
        },
        ("DELETE" to "mfs-transfers/cards/*") to signedIn { request, state, msisdn ->
            val data = financeData(state)
            val removed = synchronized(data) { data.cards(msisdn).removeIf { it.id == request.path.removePrefix("mfs-transfers/cards/") } }
            if (removed) StandInResponse.ok(null) else StandInResponse.error(404, "CARD_NOT_FOUND", "The card is not found")
        },
        ("POST" to "mfs-transfers/replenishment-forms") to signedIn(::cardForm),
        ("POST" to "mfs-transfers/v2/replenishments") to signedIn(::refill),
        ("GET" to "mfs/history/operations") to signedIn(::history),
        ("GET" to "mfs/history/transfers/*") to signedIn { request, state, msisdn ->
            val id = request.path.removePrefix("mfs/history/transfers/")
            val operation = financeData(state).operations(msisdn).firstOrNull { it.id == id && it.type == "transfer-sim2sim" }
                ?: return@signedIn StandInResponse.error(404, "TRANSFER_NOT_FOUND", "The transfer is not found")
            data(mapOf("recipient" to operation.recipient, "amount" to operation.amount.toString()))
        },
        ("GET" to "mfs/history/payments/*") to signedIn { request, state, msisdn ->
            val payment = financeData(state).paid(msisdn).firstOrNull { it.id == request.path.removePrefix("mfs/history/payments/") }
                ?: return@signedIn StandInResponse.error(404, "PAYMENT_NOT_FOUND", "The payment is not found")
            val fields = listOf("account" to payment.account, "amount" to payment.amount.toInt().toString())
            data(mapOf("service" to mapOf("code" to payment.service, "title" to payment.title), "fields" to fields.map { (code, value) -> mapOf("code" to code, "value" to value) }))
        },
        ("GET" to "mfs/favorites") to signedIn(::favorites),
        ("DELETE" to "mfs/favorites/*") to signedIn(::deleteFavorite),
        ("PATCH" to "mfs/favorites/*/title") to signedIn(::renameFavorite),
        ("POST" to "mfs-checker/clients/*/check") to signedIn(::checkAccess),
        ("GET" to "mfs/contents/v1/payments/categories") to signedIn { _, _, _ ->
            data(mapOf("title" to "Payments", "categories" to CATEGORIES.map { (code, title) -> mapOf("code" to code, "imgLink" to null, "title" to title) }))
        },
        ("GET" to "mfs/contents/v1/payments/categories/*/services") to signedIn(::categoryServices),
        ("GET" to "mfs/contents/v1/payments/services/*/templates") to signedIn(::template),
        ("GET" to "mfs/payments/balances") to signedIn { _, state, msisdn ->
            data(mapOf("title" to "Phone balance", "value" to "${account(state, msisdn).balance.toInt()} ₸", "imageLink" to null))
        },
        ("POST" to "mfs/payments/commissions") to signedIn { _, _, _ -> data(mapOf("commission" to 0.0)) },
        // The fee of a service's payment (a debt's page): the stand-in's payments take none; an unknown service is refused.
        ("POST" to "v1/mfs/payment/v2/fee-calculation") to signedIn { request, _, _ ->
            if (SERVICES.none { it.code == request.bodyString("serviceCode") }) return@signedIn StandInResponse.error(400, "SERVICE_NOT_FOUND", "The service is not found")
            data(mapOf("fee" to 0.0))
        },
        ("POST" to "mfs/payments") to signedIn(::initPayment),
        ("POST" to "mfs/payments/*/confirm") to signedIn { request, state, msisdn ->
            val id = request.path.removePrefix("mfs/payments/").removeSuffix("/confirm")
            if (smsCodeAsked(id, state) && request.bodyString("otp") != TRANSFER_SMS_CODE) {
                return@signedIn StandInResponse.error(400, "WRONG_CODE", "The code is wrong")
            }
            confirmPayment(id, state, msisdn)
        },
        // The SMS code of a waiting payment that asks for one (from SMS_CODE_AMOUNT ₸).
        ("POST" to "mfs/payments/*/otp") to signedIn { request, state, _ ->
            if (!smsCodeAsked(request.path.removePrefix("mfs/payments/").removeSuffix("/otp"), state)) {
                return@signedIn StandInResponse.error(404, "PAYMENT_NOT_FOUND", "The payment is not found")
            }
            data(mapOf("otp" to mapOf("sendAgainAvailableInSeconds" to 60)))
        },
        // The older confirmation by an SMS code (a debt's payment): the code is sent for a waiting payment, and
        // TRANSFER_SMS_CODE confirms it (a wrong one is refused, 400, and the payment waits on).
        ("GET" to "v1/mfs/payment/*/otp") to signedIn { request, state, _ ->
            val id = request.path.removePrefix("v1/mfs/payment/").removeSuffix("/otp")
            if (financeData(state).let { synchronized(it) { id in it.payments } }) {
                StandInResponse.ok(mapOf("otp" to mapOf("sendAgainAvailableInSeconds" to 60)))
            } else {
                StandInResponse.error(404, "PAYMENT_NOT_FOUND", "The payment is not found")
            }
        },
        ("POST" to "v1/mfs/payment/v3/confirmation") to signedIn { request, state, msisdn ->
            if (request.bodyString("otpCode") != TRANSFER_SMS_CODE) return@signedIn StandInResponse.error(400, "WRONG_CODE", "The code is wrong")
            confirmPayment(request.bodyString("paymentId").orEmpty(), state, msisdn)
        },
        ("GET" to "v1/transfer-sim2sim/context") to signedIn { _, state, msisdn ->
            if (financeData(state).phoneTransferContextFails) return@signedIn StandInResponse.error(500, "INTERNAL_ERROR", "The service is unavailable")
            val source = mapOf("balance" to account(state, msisdn).balance.toDouble(), "phoneNum" to msisdn)
            StandInResponse.ok(mapOf("code" to "OK", "message" to "", "transferAmountSuggestions" to listOf(500, 1000, 2000), "transferSources" to listOf(source)))
        },
        ("GET" to "v1/transfer-sim2sim/telecom-operator") to signedIn { request, _, _ ->
            val operator = telecomOperator(request.query["recipientPhoneNum"].orEmpty())
                ?: return@signedIn StandInResponse.error(400, "OPERATOR_NOT_FOUND", "No operator serves this number")
            StandInResponse.ok(mapOf("code" to "OK", "message" to "", "telecomOperator" to operator))
        },
        ("POST" to "v1/transfer-sim2sim/fee-calculation") to signedIn(::transferFee),
        ("POST" to "v1/transfer-sim2sim/init") to signedIn(::initTransfer),
        ("GET" to "v1/transfer-sim2sim/*/otp") to signedIn { request, state, msisdn ->
            val id = request.path.removePrefix("v1/transfer-sim2sim/").removeSuffix("/otp").toIntOrNull()
            val transfer = financeData(state).let { synchronized(it) { it.transfers[id] } }
            if (transfer == null || transfer.sender != msisdn || transfer.confirmed) {
                StandInResponse.error(404, "TRANSFER_NOT_FOUND", "The transfer is not found")
            } else {
                StandInResponse.ok(mapOf("otp" to mapOf("sendAgainAvailableInSeconds" to 60)))
            }
        },
        ("POST" to "mfs/transfer/sim2sim/v2/confirmation") to signedIn(::confirmTransfer),
        ("POST" to "mfs/payment-qr/info") to signedIn(::readQr),
        ("POST" to "mfs/payment-qr/v2/pay") to signedIn(::payQr),
        ("GET" to "mfs/payments/v1/parkings") to signedIn { request, _, _ ->
            val zone = request.query["zoneNumber"].orEmpty()
            val zones = PARKING_ZONES.filter { it.number.startsWith(zone) }.map {
                mapOf("zoneNumber" to it.number, "distance" to it.distance, "price" to it.price)
            }
            data(mapOf("items" to zones))
        },
        ("GET" to "mfs/insurance/products/tabs") to signedIn { _, _, _ ->
            val products = INSURANCE.map { mapOf("id" to it.id, "title" to it.title, "subtitle" to it.subtitle, "imgLink" to null) }
            val tabs = listOf(
                mapOf("title" to "Products", "type" to "products", "products" to products, "orders" to null),
                mapOf("title" to "My policies", "type" to "orders", "products" to null, "orders" to emptyList<Any>()),
            )
            data(mapOf("title" to "Insurance", "tabs" to tabs))
        },
        ("GET" to "mfs/insurance/products/*") to signedIn { request, _, _ ->
            val product = INSURANCE.firstOrNull { it.id == request.path.removePrefix("mfs/insurance/products/") }
                ?: return@signedIn StandInResponse.error(404, "PRODUCT_NOT_FOUND", "The product is not found")
            data(mapOf("imgLink" to null, "title" to product.title, "details" to product.details))
        },
        ("POST" to "mfs/insurance/products/*/orders") to signedIn(::createInsuranceOrder),
        ("GET" to "mfs/insurance/products/*/orders/*") to signedIn { request, state, msisdn ->
            insuranceOrder(request, state, msisdn)?.let { data(orderForm(it)) } ?: StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        },
        ("PUT" to "mfs/insurance/products/*/orders/*/persons/*") to signedIn(::editInsuranceHolder),
        // The subscriber's identity is verified (204: nothing more to do).
        ("POST" to "mfs/transfer/sim2card/clientVerify") to signedIn { _, _, _ -> StandInResponse(204, null) },
        ("GET" to "mfs/transfer/sim2card/v2/context") to signedIn { _, state, msisdn ->
            data(
                mapOf(
                    "transferSources" to listOf(mapOf("phoneNum" to msisdn, "balance" to account(state, msisdn).balance.toFloat())),
                    "transferLimits" to mapOf(
                        "current" to mapOf("min" to SIM2CARD_MIN, "max" to SIM2CARD_MAX),
                        "info" to mapOf("transferLimit" to "From $SIM2CARD_MIN to $SIM2CARD_MAX ₸ a day", "transferCommission" to "1 %, at least 50 ₸"),
                    ),
                    "transferAmountSuggestions" to listOf(1000, 2000, 5000),
                )
            )
        },
        ("POST" to "mfs/transfer/sim2card/fee-calculation") to signedIn { request, _, _ ->
            val amount = request.body.get("amount")?.takeUnless { it.isJsonNull }?.asInt ?: 0
            StandInResponse.ok(mapOf("fee" to sim2CardFee(amount.toBigDecimal()).toFloat()))
        },
        ("POST" to "mfs/transfer/sim2card/init") to signedIn(::initSim2Card),
        ("GET" to "mfs/transfer/sim2card/*/otp") to signedIn { request, state, msisdn ->
            val id = request.path.removePrefix("mfs/transfer/sim2card/").removeSuffix("/otp").toIntOrNull()
            if (financeData(state).let { synchronized(it) { it.sim2CardTransfers[id]?.msisdn } } != msisdn) {
                StandInResponse.error(404, "TRANSFER_NOT_FOUND", "The transfer is not found")
            } else {
                StandInResponse.ok(mapOf("otp" to mapOf("sendAgainAvailableInSeconds" to 60)))
            }
        },
        ("POST" to "mfs/transfer/sim2card/v2/confirmation") to signedIn(::confirmSim2Card),
        ("POST" to "mfs/payment/check-balance") to signedIn(::checkDebt),
        ("GET" to "mfs/contents/v1/payments/services/*/accounts/*/steps/*") to signedIn(::paymentStep),
        ("GET" to "v1/autopay/main-page") to signedIn(::autoRefillPage),
        ("GET" to "v1/autopay/item") to signedIn(::autoRefillItem),
        ("POST" to "v2/autopay/subscriptions") to signedIn { request, state, msisdn -> saveAutoRefill(request, state, msisdn, null) },
        ("POST" to "v1/autopay/subscriptions/edit") to signedIn { request, state, msisdn ->
            val refill = financeData(state).autoRefills(msisdn).firstOrNull { it.id == request.bodyString("subscriptionId") }
                ?: return@signedIn StandInResponse.error(404, "AUTOPAY_NOT_FOUND", "The auto top-up is not found")
            saveAutoRefill(request, state, msisdn, refill)
        },
        ("DELETE" to "v1/autopay/subscriptions/*") to signedIn { request, state, msisdn ->
            val data = financeData(state)
            val removed = synchronized(data) { data.autoRefills(msisdn).removeIf { it.id == request.path.removePrefix("v1/autopay/subscriptions/") } }
            if (removed) StandInResponse(204, null) else StandInResponse.error(404, "AUTOPAY_NOT_FOUND", "The auto top-up is not found")
        },
        // The older refill screens: the same auto top-ups, the numbers they may top up and a number's tariff fee.
        ("GET" to "v1/autopay/subscriptions") to signedIn(::refills),
        ("POST" to "v1/autopay/subscriptions") to signedIn(::createRefill),
        ("GET" to "v1/autopay/connected-numbers") to signedIn(::connectedNumbers),
        ("GET" to "mfs-transfers/subscribers/*/tariff") to signedIn(::refillTariff),
    )

    /**
     * The older refill screens' list of [msisdn]'s auto top-ups (the same ones that the auto top-ups' page shows),
     * each with its type, number, amount, threshold and card.
     */
    private fun refills(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val data = financeData(state)
        val items = synchronized(data) { data.autoRefills(msisdn).toList() }.map {
            val card = data.cards(msisdn).firstOrNull { card -> card.id == it.cardId }
            mapOf(
                "id" to it.id, "type" to it.type, "msisdn" to it.msisdn, "price" to it.amount.toDouble(), "threshold" to it.threshold, "interval" to null,
                "name" to if (it.type == "BY_FEE") "Before the monthly fee" else "When the balance is below ${it.threshold} ₸",
                "card" to card?.let { c -> mapOf("id" to c.id, "number" to c.number, "imgLink" to null) },
            )
        }
        return data(mapOf("items" to items))
    }

    /**
     * The auto top-ups' main page: one tab that lists [msisdn]'s auto top-ups (an item opens its set-up) with the
     * button that creates one, or, while there are none, the page that offers it; and the tab of the services that a
     * card pays by itself (type subscriptions), none here, whose page offers the services' catalogue.
     */
    private fun autoRefillPage(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val data = financeData(state)
        val items = synchronized(data) { data.autoRefills(msisdn).toList() }.map {
            val card = data.cards(msisdn).firstOrNull { card -> card.id == it.cardId }?.number.orEmpty()
            mapOf(
                "id" to it.id, "title" to formatPhone(it.msisdn), "amount" to "${it.amount} ₸", "subscriptionId" to it.id, "description" to "Card ${card.takeLast(4)}",
                "subtitle" to if (it.type == "BY_FEE") "Before the monthly fee" else "When the balance is below ${it.threshold} ₸",
            )
        }
        val create = button("Set up an auto top-up", "createAutoPay")
        val tab = mapOf(
            "type" to "autopay", "title" to "Auto top-up", "button" to create,
            "sections" to listOf(mapOf("title" to "My auto top-ups", "description" to "", "items" to items)),
            "screen" to mapOf("title" to "No auto top-ups yet", "subtitle" to "Top up the balance from a card by itself", "iconUrl" to "", "button" to create),
        )
        val services = mapOf(
            "type" to "subscriptions", "title" to "Services", "button" to null, "sections" to emptyList<Any>(),
            "screen" to mapOf("title" to "No services paid by card yet", "subtitle" to "A card can pay a service's fee by itself", "iconUrl" to "", "button" to button("Choose a service", "")),
        )
        return data(mapOf("title" to "Auto top-up", "tabs" to listOf(tab, services)))
    }

    private fun button(title: String, code: String) =
        mapOf("title" to title, "action" to "", "type" to "primary", "disabled" to false, "actionType" to "native", "code" to code)

    /**
     * The set-up of a new auto top-up (type create: the subscriber's number and first saved card, 500 ₸ as the
     * threshold and 1 000 ₸ as the amount) or of [msisdn]'s auto top-up id (type edit, which can also delete it);
     * an unknown one is 404.
     */
    private fun autoRefillItem(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val data = financeData(state)
        val refill = if (request.query["type"] == "create") {
            AutoRefill("", "BY_THRESHOLD", msisdn, data.cards(msisdn).firstOrNull()?.id.orEmpty(), 1000, 500)
        } else {
            data.autoRefills(msisdn).firstOrNull { it.id == request.query["id"] }
                ?: return StandInResponse.error(404, "AUTOPAY_NOT_FOUND", "The auto top-up is not found")
        }
        val card = data.cards(msisdn).firstOrNull { it.id == refill.cardId }
        val threshold = refill.threshold ?: 500
        val buttons = if (refill.id.isEmpty()) listOf(button("Create", "saveAutoPayButton")) else listOf(button("Save", "saveAutoPayButton"), button("Delete", "deleteAutoPayButton"))
        return data(
            mapOf(
                "id" to refill.id, "title" to "Auto top-up",
                "number" to mapOf("label" to "Phone number", "value" to refill.msisdn, "error" to null),
                "typeSelector" to listOf("BY_THRESHOLD" to "When the balance is low", "BY_FEE" to "Before the monthly fee").map { (type, title) ->
                    mapOf("type" to type, "title" to title, "selected" to (refill.type == type))
                },
                "byThreshold" to mapOf(
                    "description" to mapOf("text" to "The card tops up the balance when it falls below the threshold", "style" to "info"),
                    "thresholdInput" to mapOf("label" to "When the balance is below", "sublabel" to "Threshold, ₸", "value" to threshold, "formatted" to "$threshold"),
                    "amountInput" to mapOf(
                        "label" to "Top up by", "sublabel" to "Amount, ₸", "value" to refill.amount, "formatted" to "${refill.amount}",
                        "quickAmounts" to listOf(1000, 2000, 5000).map { mapOf("value" to it, "formatted" to "$it ₸") },
                    ),
                ),
                "byFee" to mapOf(
                    "description" to mapOf("text" to "The card pays the monthly fee before it is due", "style" to "success"),
                    "feeRow" to mapOf("label" to "Monthly fee", "value" to "${refill.amount} ₸", "nextPaymentLabel" to "Next payment", "nextPaymentValue" to "On the 1st"),
                ),
                "card" to card?.let { mapOf("label" to "Card", "id" to it.id, "number" to it.number, "error" to null) },
                "buttons" to buttons,
            )
        )
    }

    /**
     * Sets up a new auto top-up for [msisdn] ([refill] null) or changes [refill]: a card that isn't saved, a number
     * that isn't 10 digits, an amount below 100 ₸ or a missing threshold of BY_THRESHOLD is refused (400).
     */
    private fun saveAutoRefill(request: StandInRequest, state: BackendState, msisdn: String, refill: AutoRefill?): StandInResponse {
        val data = financeData(state)
        val type = request.bodyString("type").orEmpty()
        val cardId = request.bodyString("cardId").orEmpty()
        val number = request.bodyString("msisdn").orEmpty().filter(Char::isDigit).takeLast(10).ifEmpty { msisdn }
        val amount = request.body.get("amount")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val threshold = request.body.get("threshold")?.takeUnless { it.isJsonNull }?.asInt
        if (data.cards(msisdn).none { it.id == cardId }) return StandInResponse.error(400, "CARD_NOT_FOUND", "The card is not found")
        if (number.length != 10) return StandInResponse.error(400, "INVALID_MSISDN", "Enter a valid phone number")
        invalidAutoRefill(type, amount, threshold)?.let { return it }
        synchronized(data) {
            if (refill == null) {
                data.autoRefills(msisdn).add(AutoRefill(state.nextId("autopay"), type, number, cardId, amount, threshold))
            } else {
                refill.type = type; refill.msisdn = number; refill.cardId = cardId; refill.amount = amount; refill.threshold = threshold
            }
        }
        if (refill != null) return StandInResponse.ok(null)
        return data(
            mapOf(
                "favoriteId" to null, "existsInFavorite" to false, "pageCode" to "autopay",
                "screen" to mapOf(
                    "title" to "The auto top-up is set up",
                    "subtitle" to "$amount ₸ to ${formatPhone(number)}" + if (type == "BY_THRESHOLD") " when the balance is below $threshold ₸" else " before the monthly fee",
                    "iconUrl" to null, "buttons" to listOf(button("To auto top-ups", "").plus("action" to "showAutopay")),
                ),
                "extraActions" to emptyList<Any>(), "bottomSheet" to null,
            )
        )
    }

    /** The refusal of an auto top-up's type, amount or threshold (by threshold, it needs one above 0); none if they hold. */
    private fun invalidAutoRefill(type: String, amount: Int, threshold: Int?): StandInResponse? = when {
        type !in setOf("BY_THRESHOLD", "BY_FEE") -> StandInResponse.error(400, "INVALID_TYPE", "Choose when to top up")
        amount < 100 -> StandInResponse.error(400, "INVALID_AMOUNT", "The amount is below the minimum")
        type == "BY_THRESHOLD" && (threshold == null || threshold <= 0) -> StandInResponse.error(400, "INVALID_THRESHOLD", "Enter the threshold")
        else -> null
    }

    /**
     * The older refill screens' set-up of an auto top-up for [msisdn], joining the same list: by threshold (its amount and
     * threshold) or before the monthly fee (BY_FEE: the fee of the number's tariff unless an amount is given), for its own
     * or a linked number; refused as [saveAutoRefill] refuses. Answers the amount, the card and the number.
     */
    private fun createRefill(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val data = financeData(state)
        val type = request.bodyString("type").orEmpty()
        val number = request.bodyString("msisdn").orEmpty().filter(Char::isDigit).takeLast(10)
        val threshold = request.body.get("threshold")?.takeUnless { it.isJsonNull }?.asInt
        val card = data.cards(msisdn).firstOrNull { it.id == request.bodyString("cardId") }
            ?: return StandInResponse.error(400, "CARD_NOT_FOUND", "The card is not found")
        if (number !in connectedOf(state, msisdn).map { it.first }) return StandInResponse.error(400, "INVALID_MSISDN", "Enter a valid phone number")
        val amount = request.body.get("amount")?.takeUnless { it.isJsonNull }?.asInt ?: if (type == "BY_FEE") tariffOf(state, number).price else 0
        invalidAutoRefill(type, amount, threshold)?.let { return it }
        synchronized(data) {
            data.autoRefills(msisdn).add(AutoRefill(state.nextId("autopay"), type, number, card.id, amount, threshold.takeIf { type == "BY_THRESHOLD" }))
        }
        return data(mapOf("price" to amount.toDouble(), "card" to mapOf("id" to card.id, "number" to card.number, "imgLink" to null), "msisdn" to number))
    }

    /**
     * The numbers whose balance [msisdn] may top up automatically, with their names: its own, then the numbers linked
     * to its account (SettingsEndpoints).
     */
    private fun connectedOf(state: BackendState, msisdn: String): List<Pair<String, String>> =
        listOf(msisdn to "My number") + state.part("settings") { SettingsEndpoints.SettingsData() }.linked[msisdn].orEmpty()
            .map { it.msisdn to it.name.ifEmpty { formatPhone(it.msisdn) } }

    private fun connectedNumbers(@Suppress("UNUSED_PARAMETER") request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val items = connectedOf(state, msisdn).mapIndexed { index, (number, name) ->
            mapOf("subscriberId" to index + 1, "msisdn" to number, "caption" to name, "name" to name)
        }
        return data(mapOf("items" to items))
    }

    /**
     * The tariff of a number of [msisdn]'s (the home's account: HomeEndpoints) with its monthly fee, which a top-up before
     * the fee pays; another number is 404.
     */
    private fun refillTariff(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val number = request.path.removePrefix("mfs-transfers/subscribers/").removeSuffix("/tariff")
        if (number !in connectedOf(state, msisdn).map { it.first }) return StandInResponse.error(404, "SUBSCRIBER_NOT_FOUND", "The number is not found")
        val tariff = tariffOf(state, number)
        return data(mapOf("items" to listOf(mapOf("title" to tariff.title, "subtitle" to "Monthly fee", "price" to tariff.price.toDouble()))))
    }

    private fun tariffOf(state: BackendState, number: String) = state.part("home") { HomeEndpoints.HomeData() }.let { it.current(it.account(number)) }

    /**
     * The debt of a debt service's account (inputFields' account): an unknown service or account is
     * refused (400, its message shown); else the debt, to pay from 100 ₸ up to it.
     */
    private fun checkDebt(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val service = SERVICES.firstOrNull { it.code == request.bodyString("serviceCode") && it.type == "balance-debt" }
            ?: return StandInResponse.error(400, "SERVICE_NOT_FOUND", "The service is not found")
        val fields = request.body.getAsJsonArray("inputFields")?.map { it.asJsonObject }.orEmpty()
        val account = fields.firstOrNull { it.get("code")?.asString == "account" }?.get("value")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val data = financeData(state)
        val debt = synchronized(data) { data.debts["${service.code}:$account"] }
            ?: return StandInResponse.error(400, "ACCOUNT_NOT_FOUND", "No debt account has this number")
        return data(
            mapOf(
                "amount" to debt.toDouble(),
                "amountInputField" to mapOf(
                    "code" to "payAmount", "title" to text("Amount"), "minAmount" to 100, "maxAmount" to debt.toInt(),
                    "minAmountError" to text("The minimum is 100 ₸"), "maxAmountError" to text("More than the debt"),
                    "minLength" to 3, "maxLength" to 7,
                ),
                "debtInfo" to listOf(mapOf("sum" to debt.toDouble(), "title" to "Debt on account $account")),
                "inputFields" to listOf(mapOf("code" to "account", "title" to service.accountTitle, "value" to account, "valueText" to account)),
                "monthInfo" to emptyList<Any>(),
                "serviceCode" to service.code,
                "title" to service.title,
            )
        )
    }

    private const val FUEL_SERVICE = "fuel"

    private val FUEL_STATIONS = listOf(FuelStation("st-7", "Station 7", listOf("1", "2", "3"), listOf("ai92" to 230.0, "ai95" to 265.0)))

    /**
     * A step of a fuel station's payment (mfs/contents/v1/payments/services/fuel/accounts/{station}/steps/{page}):
     * 1 its pumps, 2 (with pumpId) its fuels, 3 (with fuelId) the amount of the fuel; an unknown station,
     * pump, fuel or page is 404.
     */
    private fun paymentStep(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val path = request.path.split('/')
        val station = FUEL_STATIONS.firstOrNull { path[5] == FUEL_SERVICE && it.id == path[7] }
            ?: return StandInResponse.error(404, "STATION_NOT_FOUND", "The station is not found")
        val notFound = StandInResponse.error(404, "STEP_NOT_FOUND", "The step is not found")
        val pump = request.query["pumpId"]?.takeIf { it in station.pumps }
        val fuel = station.fuels.firstOrNull { it.first == request.query["fuelId"] }
        val item = when (path[9]) {
            "1" -> mapOf(
                "code" to "pumpId", "type" to "listSelectField", "title" to "Choose the pump",
                "options" to station.pumps.map { mapOf("code" to it, "title" to "Pump $it", "subtitle" to "", "price" to null) },
            )
            "2" -> {
                if (pump == null) return notFound
                mapOf(
                    "code" to "fuelId", "type" to "listSelectField", "title" to "Choose the fuel",
                    "options" to station.fuels.map { (code, price) -> mapOf("code" to code, "title" to code.uppercase().replace("AI", "AI-"), "subtitle" to "${price.toInt()} ₸ a litre", "price" to price) },
                )
            }
            "3" -> {
                if (pump == null || fuel == null) return notFound
                mapOf(
                    "code" to "amount", "type" to "fuelAmountField", "title" to "${fuel.first.uppercase().replace("AI", "AI-")} at pump $pump",
                    "price" to fuel.second, "priceHint" to "${fuel.second.toInt()} ₸ a litre",
                    "amountInput" to mapOf("title" to "Amount", "placeholder" to "0", "currency" to "₸"),
                    "litersInput" to mapOf("title" to "Litres", "placeholder" to "0", "unit" to "l", "minLiters" to 2.0, "minLitersError" to "At least 2 litres"),
                    "amountSuggestions" to listOf(2000, 5000, 10000),
                )
            }
            else -> return notFound
        }
        return data(
            mapOf(
                "pageId" to path[9].toInt(), "title" to station.title, "providerCode" to FUEL_SERVICE, "providerServiceCode" to FUEL_SERVICE,
                "banners" to emptyList<Any>(), "items" to listOf(item),
            )
        )
    }

    private val PARKING_ZONES = listOf(ParkingZone("4001", 200, 150), ParkingZone("4002", 100, 600), ParkingZone("1001", 1000, 2500))

    private val INSURANCE = listOf(
        InsuranceProduct("accident", "Accident insurance", "From 500 ₸ a month", "Pays out up to 1 000 000 ₸ for an injury at home, at work or on the road."),
        InsuranceProduct("travel", "Travel insurance", "From 1 500 ₸ a trip", "Covers medical costs abroad and a lost luggage."),
    )

    private fun insuranceOrders(state: BackendState) = state.part("insurance-orders") { HashMap<String, InsuranceOrder>() }

    /** A new order of the path's product (mfs/insurance/products/{id}/orders) for [msisdn], its policyholder empty. */
    private fun createInsuranceOrder(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val product = INSURANCE.firstOrNull { it.id == request.path.split('/')[3] }
            ?: return StandInResponse.error(404, "PRODUCT_NOT_FOUND", "The product is not found")
        val order = InsuranceOrder(state.nextId("insurance"), product.id, msisdn)
        synchronized(insuranceOrders(state)) { insuranceOrders(state)[order.id] = order }
        return data(orderForm(order))
    }

    /** [msisdn]'s order of the path (mfs/insurance/products/{id}/orders/{orderId}...), if it is theirs. */
    private fun insuranceOrder(request: StandInRequest, state: BackendState, msisdn: String): InsuranceOrder? {
        val path = request.path.split('/')
        return synchronized(insuranceOrders(state)) { insuranceOrders(state)[path[5]] }?.takeIf { it.msisdn == msisdn && it.productId == path[3] }
    }

    /** The order's form: its policyholder (the name as last, first and patronymic), no children and no period yet. */
    private fun orderForm(order: InsuranceOrder): Map<String, Any?> {
        val name = order.name.split(' ').filter { it.isNotEmpty() }
        val person = mapOf("id" to "holder-${order.id}", "iin" to order.iin, "lastName" to name.getOrElse(0) { "" },
            "firstName" to name.getOrElse(1) { "" }, "patronymic" to name.drop(2).joinToString(" "))
        return mapOf("id" to order.id, "policyholder" to person, "children" to emptyList<Any>(), "startDate" to null, "endDate" to null)
    }

    /** The order's policyholder (its person id) set: a twelve-digit IIN and a name; otherwise refused. */
    private fun editInsuranceHolder(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val order = insuranceOrder(request, state, msisdn)?.takeIf { request.path.split('/')[7] == "holder-${it.id}" }
            ?: return StandInResponse.error(404, "PERSON_NOT_FOUND", "The person is not found")
        val iin = request.bodyString("iin").orEmpty()
        val name = request.bodyString("name").orEmpty().trim()
        if (iin.length != 12 || iin.any { !it.isDigit() }) return StandInResponse.error(400, "INVALID_IIN", "The IIN has 12 digits")
        if (name.isEmpty()) return StandInResponse.error(400, "NAME_REQUIRED", "Enter the name")
        synchronized(insuranceOrders(state)) { order.iin = iin; order.name = name }
        return StandInResponse.ok(null)
    }

    private const val SIM2CARD_MIN = 500
    private const val SIM2CARD_MAX = 100000

    /**
     * The fee of a transfer to a card: 1 % (whole tenge, rounded up), at least 50 ₸.
     */
    private fun sim2CardFee(amount: BigDecimal): BigDecimal =
        amount.divide(BigDecimal(100), 0, RoundingMode.UP).max(BigDecimal(50))

    /**
     * Makes a transfer of amount from [msisdn]'s balance to a card: an amount out of the limits, or more
     * than the balance holds with the fee, is refused (400); else the transfer waits for the card on the
     * bank's page (frameUrl).
     */
    private fun initSim2Card(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val amount = (request.body.get("amount")?.takeUnless { it.isJsonNull }?.asInt ?: 0).toBigDecimal()
        if (amount < BigDecimal(SIM2CARD_MIN) || amount > BigDecimal(SIM2CARD_MAX)) {
            return StandInResponse.error(400, "INVALID_AMOUNT", "The amount is out of range")
        }
        val fee = sim2CardFee(amount)
        if (account(state, msisdn).balance < amount + fee) return StandInResponse.error(400, "PS110", "Not enough money on the balance")
        val data = financeData(state)
        val transfer = Sim2CardTransfer(state.nextId("sim2card").substringAfter('-').toInt(), msisdn, amount, fee)
        synchronized(data) { data.sim2CardTransfers[transfer.id] = transfer }
        return StandInResponse.ok(mapOf("transfer" to mapOf("id" to transfer.id, "frameUrl" to "https://epay.talrevia.kz/sim2card/${transfer.id}")))
    }

    /**
     * Confirms a transfer to a card, once the card was entered on the bank's page, by its SMS code: a wrong code is
     * refused (400) and the transfer waits on; otherwise the balance pays the amount and the fee; an unknown or
     * confirmed transfer is 404.
     */
    private fun confirmSim2Card(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val id = request.body.get("transferId")?.takeUnless { it.isJsonNull }?.asInt
        val data = financeData(state)
        val transfer = synchronized(data) { data.sim2CardTransfers[id]?.takeIf { it.msisdn == msisdn } }
            ?: return StandInResponse.error(404, "TRANSFER_NOT_FOUND", "The transfer is not found")
        if (request.bodyString("otpCode") != TRANSFER_SMS_CODE) return StandInResponse.error(400, "WRONG_CODE", "The code is wrong")
        val account = account(state, msisdn)
        synchronized(account) {
            if (account.balance < transfer.amount + transfer.fee) return StandInResponse.error(400, "PS110", "Not enough money on the balance")
            account.balance -= transfer.amount + transfer.fee
        }
        synchronized(data) { data.sim2CardTransfers.remove(transfer.id) }
        val screen = mapOf("title" to "The transfer to the card is made", "subtitle" to "${transfer.amount.toInt()} ₸", "iconUrl" to null, "buttons" to emptyList<Any>())
        return data(mapOf("favoriteId" to null, "existsInFavorite" to false, "pageCode" to "transfer", "screen" to screen, "extraActions" to emptyList<Any>(), "bottomSheet" to null))
    }

    /**
     * The subscriber's access to a finance service (serviceCode): a service denied to the number is
     * refused (400) with the reason's title, text and a button back to the main page.
     */
    private fun checkAccess(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val service = request.bodyString("serviceCode").orEmpty()
        val data = financeData(state)
        val denied = synchronized(data) { data.deniedServices[msisdn]?.contains(service) == true }
        if (!denied) return StandInResponse.ok(null)
        return StandInResponse(
            400,
            mapOf(
                "code" to "ACCESS_DENIED", "message" to "Finance services are suspended for this number",
                "data" to mapOf(
                    "errorTitle" to "Service unavailable",
                    "button" to mapOf("title" to "To the main page", "action" to "", "type" to "primary", "disabled" to false, "actionType" to "native", "code" to null),
                ),
            ),
        )
    }

    /**
     * The payment of a QR code that the camera read (qrCode): a code of no known merchant is refused
     * (400); else the payment waits, 5 minutes to pay, with the merchant, the amount and the payer's
     * number as its fields.
     */
    private fun readQr(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val data = financeData(state)
        val code = synchronized(data) { data.qrCodes[request.bodyString("qrCode")] }
            ?: return StandInResponse.error(400, "QR_NOT_FOUND", "The QR code is not known")
        val payment = QrPayment(state.nextId("qr").substringAfter('-').toInt(), msisdn, code)
        synchronized(data) { data.qrPayments[payment.id] = payment }
        val fields = listOfNotNull(
            code.account?.let { mapOf("code" to "account", "title" to "Station", "value" to it, "zones" to null) },
            mapOf("code" to "merchant", "title" to "Merchant", "value" to code.merchant, "zones" to null),
            mapOf("code" to "amount", "title" to "Amount", "value" to code.amount.toInt().toString(), "zones" to null),
            mapOf("code" to "phone", "title" to "Phone", "value" to msisdn, "zones" to null),
        )
        return data(
            mapOf(
                "memberType" to if (code.type == "multistep") FUEL_SERVICE else code.type, "paymentId" to payment.id, "timeToPay" to "300",
                "title" to code.merchant, "subTitle" to "${code.amount.toInt()} ₸", "type" to code.type, "fields" to fields, "pageId" to null,
            )
        )
    }

    /**
     * Pays a read QR code (paymentId) from the phone balance once: an unknown, another's or a paid
     * one is 404, a balance that can't pay it is PS110 (400).
     */
    private fun payQr(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val id = request.body.get("paymentId")?.takeUnless { it.isJsonNull }?.asInt
        val data = financeData(state)
        val payment = synchronized(data) { data.qrPayments[id]?.takeIf { it.msisdn == msisdn && !it.paid } }
            ?: return StandInResponse.error(404, "PAYMENT_NOT_FOUND", "The payment is not found")
        val account = account(state, msisdn)
        synchronized(account) {
            if (account.balance < payment.code.amount) return StandInResponse.error(400, "PS110", "Not enough money")
            account.balance -= payment.code.amount
        }
        synchronized(data) { payment.paid = true }
        return data(
            mapOf(
                "existsInFavorite" to false,
                "pageCode" to "qr-pay",
                "screen" to mapOf(
                    "title" to "The payment is made",
                    "subtitle" to "${payment.code.amount.toInt()} ₸ to ${payment.code.merchant}",
                    "iconUrl" to null,
                    "buttons" to emptyList<Any>(),
                ),
                "extraActions" to emptyList<Any>(),
                "bottomSheet" to null,
            )
        )
    }

    /**
     * Opens the bank's form that saves a card (purpose CARD_SAVE) for the subscriber's own number: its
     * link is the bank's page; another purpose or number is refused (400).
     */
    private fun cardForm(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        if (request.bodyString("purpose") != "CARD_SAVE") return StandInResponse.error(400, "INVALID_PURPOSE", "The purpose is not supported")
        if (request.bodyString("msisdn").orEmpty().filter(Char::isDigit).takeLast(10) != msisdn) {
            return StandInResponse.error(400, "INVALID_MSISDN", "Enter a valid phone number")
        }
        val data = financeData(state)
        val form = CardForm(state.nextId("form"), msisdn)
        synchronized(data) { data.cardForms[form.id] = form }
        return data(mapOf("link" to "https://epay.talrevia.kz/forms/${form.id}", "id" to form.id))
    }

    private val CATEGORIES = listOf("utilities" to "Utilities", "internet" to "Internet and TV", "transport" to "Transport")

    private val SERVICES = listOf(
        Service("water", "Water supply", "utilities", "Account number", 8),
        Service("electricity", "Electricity", "utilities", "Account number", 8),
        Service("home-internet", "Home internet", "internet", "Contract number", 8),
        Service("city-parking", "City parking", "transport", "Parking zone", 4, type = "parking"),
        Service("housing-debt", "Housing debt", "utilities", "Personal account", 8, type = "balance-debt"),
    )

    private fun text(value: String) = mapOf("kk" to value, "ru" to value, "en" to value)

    /**
     * The services of the path's category (mfs/contents/v1/payments/categories/{code}/services): an
     * unknown category is 404.
     */
    private fun categoryServices(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val code = request.path.removePrefix("mfs/contents/v1/payments/categories/").removeSuffix("/services")
        val title = CATEGORIES.firstOrNull { it.first == code }?.second
            ?: return StandInResponse.error(404, "CATEGORY_NOT_FOUND", "The category is not found")
        val services = SERVICES.filter { it.category == code }.map {
            mapOf("code" to it.code, "title" to it.title, "imgLink" to null, "type" to it.type)
        }
        return data(mapOf("title" to title, "subcategories" to emptyList<Any>(), "services" to services))
    }

    /**
     * The form of the path's service (mfs/contents/v1/payments/services/{code}/templates): the
     * account and the amount (100 to 50 000 ₸); an unknown service is 404.
     */
    private fun template(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val code = request.path.removePrefix("mfs/contents/v1/payments/services/").removeSuffix("/templates")
        val service = SERVICES.firstOrNull { it.code == code }
            ?: return StandInResponse.error(404, "SERVICE_NOT_FOUND", "The service is not found")
        if (service.type == "parking") return parkingTemplate(service)
        val account = mapOf(
            "code" to "account", "type" to "defaultTextField", "title" to text(service.accountTitle),
            "required" to true, "regex" to "^[0-9]{${service.accountLength}}$", "regexError" to text("Enter ${service.accountLength} digits"),
            "minLength" to service.accountLength, "maxLength" to service.accountLength, "displayMask" to null,
            "valueType" to "numerical", "amountSuggestions" to emptyList<String>(), "dropdownItems" to null,
        )
        val amount = mapOf(
            "code" to "amount", "type" to "amountTextField", "title" to text("Amount"), "required" to true, "regex" to "",
            "maxLength" to 6, "minAmount" to 100, "maxAmount" to 50000, "minAmountError" to text("The minimum is 100 ₸"),
            "maxAmountError" to text("The maximum is 50 000 ₸"), "displayMask" to null, "valueType" to "numerical",
            "amountSuggestions" to listOf("1000", "2000", "5000"), "dropdownItems" to null,
        )
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "serviceName" to text(service.title), "providerCode" to service.code, "providerServiceCode" to service.code,
                    // A debt service asks for the account alone: the debt that it owes sets the amount.
                    "pages" to listOf(mapOf("items" to if (service.type == "balance-debt") listOf(account) else listOf(account, amount))),
                )
            )
        )
    }

    /**
     * The form of a parking service: the car's number, the zone (its account) and the period in minutes,
     * with chips of 30 minutes to 2 hours.
     */
    private fun parkingTemplate(service: Service): StandInResponse {
        val vrp = mapOf(
            "code" to "vrp", "valueType" to "text", "title" to text("Car number"), "subtitle" to text("For example 123ABC02"),
            "regex" to "^[A-Z0-9]{6,9}$", "regexError" to text("Enter the car's number"), "minLength" to 6, "maxLength" to 9,
            "tooShort" to text("Enter the car's number"),
        )
        val zone = mapOf(
            "code" to "account", "valueType" to "text", "title" to text(service.accountTitle), "subtitle" to text("The number on the parking's sign"),
            "regex" to "^[0-9]{${service.accountLength}}$", "regexError" to text("Enter ${service.accountLength} digits"),
            "minLength" to service.accountLength, "maxLength" to service.accountLength, "tooShort" to text("Enter ${service.accountLength} digits"),
        )
        val period = mapOf(
            "code" to "period", "valueType" to "numerical", "title" to text("Period, minutes"), "subtitle" to text(""),
            "maxLength" to 3, "minAmount" to 15, "maxAmount" to 600,
            "minAmountError" to text("At least 15 minutes"), "maxAmountError" to text("At most 10 hours"),
            "chips" to listOf(30 to "30 min", 60 to "1 hour", 120 to "2 hours").map { (minutes, title) -> mapOf("title" to text(title), "minutes" to minutes) },
        )
        return data(
            mapOf(
                "serviceCode" to service.code, "serviceName" to text(service.title), "providerCode" to service.code,
                "providerServiceCode" to service.code, "pages" to listOf(mapOf("items" to listOf(vrp, zone, period))),
            )
        )
    }

    /**
     * Makes a payment for a service (its providerCode, or fuel at a fuel station: its account) from the phone balance or a saved card (cardID):
     * a wrong account, amount, pump or fuel gets the form's error (400), a parking's amount is its zone's price for the period, a balance or card that can't pay it is
     * PS110 (400, not enough money); else the payment waits for its confirmation, by an SMS code from SMS_CODE_AMOUNT ₸ on.
     */
    private fun initPayment(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val fields = request.body.getAsJsonObject("fields")
        val account = fields?.get("account")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val station = FUEL_STATIONS.firstOrNull { request.bodyString("providerCode") == FUEL_SERVICE && it.id == account }
        val service = SERVICES.firstOrNull { it.code == request.bodyString("providerCode") }
            ?: station?.let { Service(FUEL_SERVICE, it.title, "", "Station", account.length, type = FUEL_SERVICE) }
            ?: return StandInResponse.error(400, "SERVICE_NOT_FOUND", "The service is not found")
        var amount = request.body.get("amount")?.takeUnless { it.isJsonNull }?.asBigDecimal ?: BigDecimal.ZERO
        val cardId = request.bodyString("cardID")
        val data = financeData(state)
        if (station != null) {
            // A fuel station's payment: the pump and the fuel of its steps, at least 2 litres of the fuel.
            val price = station.fuels.firstOrNull { it.first == fields?.get("fuelId")?.asString }?.second ?: return invalidField("fuelId", "Choose the fuel")
            if (fields?.get("pumpId")?.asString !in station.pumps) return invalidField("pumpId", "Choose the pump")
            if (amount < BigDecimal(price * 2)) return invalidField("amount", "At least 2 litres")
        } else if (account.length != service.accountLength || !account.all(Char::isDigit)) {
            return invalidField("account", "Enter ${service.accountLength} digits")
        }
        if (service.type == "parking") {
            // The zone's price for the period, whatever amount the app computed.
            val zone = PARKING_ZONES.firstOrNull { it.number == account } ?: return invalidField("account", "No parking zone has this number")
            val minutes = request.bodyString("period")?.toIntOrNull()?.takeIf { it in 15..600 } ?: return invalidField("period", "Choose a period")
            if (request.bodyString("vrp").isNullOrBlank()) return invalidField("vrp", "Enter the car's number")
            amount = (zone.price * minutes).toBigDecimal().divide(BigDecimal(60), 2, RoundingMode.DOWN)
        } else if (station == null && (amount < BigDecimal(100) || amount > BigDecimal(50000))) return invalidField("amount", "The amount is out of range")
        val funds = if (cardId == null) {
            account(state, msisdn).balance
        } else {
            data.cards(msisdn).firstOrNull { it.id == cardId }?.funds
                ?: return StandInResponse.error(400, "CARD_NOT_FOUND", "The card is not found")
        }
        if (funds < amount) return StandInResponse.error(400, "PS110", "Not enough money")
        // A number, as the older confirmation (a debt's) takes it.
        val payment = Payment(state.nextId("payment").substringAfter('-'), service.code, account, amount, cardId, service.title)
        synchronized(data) { data.payments[payment.id] = payment }
        return data(mapOf("id" to payment.id, "otp" to mapOf("otpRequired" to payment.asksSmsCode, "sendAgainAvailableInSeconds" to null)))
    }

    /**
     * A payment from this amount (₸) on is confirmed by its SMS code (TRANSFER_SMS_CODE).
     */
    const val SMS_CODE_AMOUNT = 10000

    private fun smsCodeAsked(id: String, state: BackendState): Boolean =
        financeData(state).let { synchronized(it) { it.payments[id] } }?.asksSmsCode == true

    private fun invalidField(code: String, error: String) = StandInResponse(
        400,
        mapOf(
            "code" to "VALIDATION", "message" to error,
            "data" to mapOf("payment" to mapOf("inputFields" to listOf(mapOf("code" to code, "valueInvalid" to true, "valueErrorText" to error)))),
        ),
    )

    /**
     * Confirms the payment [id]: the balance or the card pays it once, and it joins the payments made;
     * an unknown or confirmed one is 404, one that can no longer be paid is PS110 (400).
     */
    private fun confirmPayment(id: String, state: BackendState, msisdn: String): StandInResponse {
        val data = financeData(state)
        val payment = synchronized(data) { data.payments.remove(id) }
            ?: return StandInResponse.error(404, "PAYMENT_NOT_FOUND", "The payment is not found")
        if (payment.cardId == null) {
            val account = account(state, msisdn)
            synchronized(account) {
                if (account.balance < payment.amount) return StandInResponse.error(400, "PS110", "Not enough money")
                account.balance -= payment.amount
            }
        } else {
            val card = data.cards(msisdn).first { it.id == payment.cardId }
            synchronized(card) {
                if (card.funds < payment.amount) return StandInResponse.error(400, "PS110", "Not enough money")
                card.funds -= payment.amount
            }
        }
        data.paid(msisdn).add(0, payment)
        data.operations(msisdn).add(0, Operation(payment.id, LocalDateTime.now(), payment.amount.toInt(), payment.account, "", "payment"))
        return data(
            mapOf(
                "existsInFavorite" to false,
                "pageCode" to "payment",
                "screen" to mapOf(
                    "title" to "The payment is made",
                    "subtitle" to "${payment.amount.toInt()} ₸ for ${payment.title}, account ${payment.account}",
                    "iconUrl" to null,
                    "buttons" to emptyList<Any>(),
                ),
                // Its receipt: a row whose tap shows the payment's details.
                "extraActions" to listOf(
                    mapOf("code" to "details", "title" to "Payment details", "subtitle" to "", "iconUrl" to null, "type" to "chevron", "actionType" to "native", "action" to "showBottomSheet"),
                ),
                "bottomSheet" to mapOf(
                    "title" to "Payment details",
                    "fields" to listOf("Service" to payment.title, "Account" to payment.account, "Amount" to "${payment.amount.toInt()} ₸", "Paid from" to if (payment.cardId == null) "Phone balance" else "Card")
                        .map { (title, value) -> mapOf("title" to title, "value" to value, "icon" to null) },
                ),
            )
        )
    }

    /**
     * The code that confirms a transfer: its code screen asks for six digits.
     */
    const val TRANSFER_SMS_CODE = "123456"

    /**
     * The operator of a number: the operator's own range (7 70x) transfers inside it without a fee,
     * another Kazakh number (7 7xx) goes to another operator; anything else has no operator.
     */
    private fun telecomOperator(phone: String): Map<String, Any?>? {
        if (phone.length != 10 || !phone.all(Char::isDigit) || !phone.startsWith("7")) return null
        val internal = phone.startsWith("70")
        return mapOf(
            "billingCode" to if (internal) "talrevia" else "other",
            "iconLink" to null,
            "name" to if (internal) "Talrevia" else "Another operator",
            "transferType" to if (internal) "internal" else "external",
            "isTransferInternal" to internal,
        )
    }

    /**
     * The fee of a transfer: none inside the operator, 2 % (whole tenge, rounded up) to another one.
     */
    private fun fee(amount: BigDecimal, internal: Boolean): BigDecimal =
        if (internal) BigDecimal.ZERO else (amount * BigDecimal(2)).divide(BigDecimal(100), 0, RoundingMode.UP)

    private fun transferFee(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val phone = request.bodyString("recipientPhoneNum").orEmpty()
        val operator = telecomOperator(phone) ?: return StandInResponse.error(400, "OPERATOR_NOT_FOUND", "No operator serves this number")
        val amount = request.body.get("amount")?.takeUnless { it.isJsonNull }?.asBigDecimal ?: BigDecimal.ZERO
        val fee = fee(amount, operator["isTransferInternal"] == true)
        return StandInResponse.ok(
            mapOf(
                "amount" to amount.toDouble(), "code" to "OK", "fee" to fee.toDouble(), "message" to "",
                "recipientPhoneNum" to phone, "type" to operator["transferType"],
            )
        )
    }

    /**
     * Makes a transfer from [msisdn]'s balance to recipientPhoneNum, waiting for its SMS code: a number
     * without an operator, the own number, an amount out of 1 to 50 000 ₸ or more than the balance
     * holds with the fee is refused (400).
     */
    private fun initTransfer(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val phone = request.bodyString("recipientPhoneNum").orEmpty()
        val operator = telecomOperator(phone) ?: return StandInResponse.error(400, "OPERATOR_NOT_FOUND", "No operator serves this number")
        if (phone == msisdn) return StandInResponse.error(400, "SAME_NUMBER", "You can't transfer to your own number")
        val amount = request.body.get("amount")?.takeUnless { it.isJsonNull }?.asBigDecimal ?: BigDecimal.ZERO
        if (amount < BigDecimal.ONE || amount > BigDecimal(50000)) return StandInResponse.error(400, "INVALID_AMOUNT", "The amount is out of range")
        val fee = fee(amount, operator["isTransferInternal"] == true)
        if (account(state, msisdn).balance < amount + fee) return StandInResponse.error(400, "PS110", "Not enough money on the balance")
        val data = financeData(state)
        val transfer = Transfer(state.nextId("transfer").substringAfter('-').toInt(), msisdn, phone, amount, fee)
        synchronized(data) { data.transfers[transfer.id] = transfer }
        return StandInResponse.ok(
            mapOf(
                "code" to "OK", "message" to "",
                "transfer" to mapOf(
                    "amount" to amount.toDouble(), "fee" to fee.toDouble(), "id" to transfer.id,
                    "recipientPhoneNum" to phone, "recipientTelecomOperator" to operator,
                ),
            )
        )
    }

    /**
     * Confirms a transfer by its SMS code: a wrong code is refused (400) and the transfer waits on;
     * otherwise the sender's balance pays the amount and the fee, and the recipient's, when the
     * operator's own, gets the amount; an unknown or confirmed transfer is 404.
     */
    private fun confirmTransfer(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val id = request.body.get("transferId")?.takeUnless { it.isJsonNull }?.asInt
        val data = financeData(state)
        val transfer = synchronized(data) { data.transfers[id]?.takeIf { it.sender == msisdn && !it.confirmed } }
            ?: return StandInResponse.error(404, "TRANSFER_NOT_FOUND", "The transfer is not found")
        if (request.bodyString("otpCode") != TRANSFER_SMS_CODE) return StandInResponse.error(400, "WRONG_CODE", "The code is wrong")
        val sender = account(state, msisdn)
        synchronized(sender) {
            if (sender.balance < transfer.amount + transfer.fee) return StandInResponse.error(400, "PS110", "Not enough money on the balance")
            sender.balance -= transfer.amount + transfer.fee
        }
        if (telecomOperator(transfer.recipient)?.get("isTransferInternal") == true) {
            val recipient = account(state, transfer.recipient)
            synchronized(recipient) { recipient.balance += transfer.amount }
        }
        synchronized(data) { transfer.confirmed = true }
        data.operations(msisdn).add(0, Operation(transfer.id.toString(), LocalDateTime.now(), transfer.amount.toInt(), transfer.recipient, "", "transfer-sim2sim"))
        return data(
            mapOf(
                "favoriteId" to null,
                "existsInFavorite" to false,
                "pageCode" to "transfer",
                "screen" to mapOf(
                    "title" to "The transfer is made",
                    "subtitle" to "${transfer.amount.toInt()} ₸ to ${formatPhone(transfer.recipient)}",
                    "iconUrl" to null,
                    "buttons" to emptyList<Any>(),
                ),
                "extraActions" to emptyList<Any>(),
                "bottomSheet" to null,
            )
        )
    }

    private val OPTIONS = listOf(
        mapOf("code" to "refillBalance", "path" to "", "title" to "Top up balance", "type" to "refillBalance", "iconUrl" to null),
        mapOf("code" to "history", "path" to "", "title" to "History", "type" to "history", "iconUrl" to null),
        mapOf("code" to "favorites", "path" to "", "title" to "Favourites", "type" to "favorites", "iconUrl" to null),
        mapOf("code" to "payments", "path" to "", "title" to "Payments", "type" to "showAllPayments", "iconUrl" to null),
        mapOf("code" to "transferService", "path" to "", "title" to "Transfer to a phone", "type" to "transferService", "iconUrl" to null),
        // The transfers sheet (its buttons are operations that the app dispatches as the main page's own).
        mapOf("code" to "allTransfers", "path" to "", "title" to "All transfers", "type" to "allTransfers", "iconUrl" to null,
            "bottomSheet" to mapOf("title" to "Transfers", "buttons" to listOf(
                mapOf("code" to "transferService", "title" to "To a phone number", "subtitle" to "Of any operator in Kazakhstan", "type" to "transferService", "iconUrl" to null, "path" to ""),
            ))),
        mapOf("code" to "qr-pay", "path" to "", "title" to "Pay by QR", "type" to "qr-pay", "iconUrl" to null),
        mapOf("code" to "city-parking", "path" to "", "title" to "Parking", "type" to "parking", "iconUrl" to null),
        mapOf("code" to "insurance", "path" to "", "title" to "Insurance", "type" to "insurance", "iconUrl" to null),
        mapOf("code" to "sim2card", "path" to "", "title" to "Transfer to a card", "type" to "sim2card", "iconUrl" to null),
        mapOf("code" to "autopay", "path" to "", "title" to "Auto top-up", "type" to "autopay", "iconUrl" to null),
    )

    /** The trust services' options: a trust payment and trust gigabytes. */
    private val TRUST_OPTIONS = listOf(
        mapOf("code" to "trustPayment", "path" to "", "title" to "Trust payment", "type" to "showTrustPayments", "iconUrl" to null),
        mapOf("code" to "trustGigabytes", "path" to "", "title" to "Trust gigabytes", "type" to "showTrustGigabytes", "iconUrl" to null),
    )

    /**
     * The offers of the page asked for (visibility), from offset, limit long: the balance page recommends the Finance
     * tab's survey banner (MoneyEndpoints' ad banner, whose sheet the offer opens); the main page, whose pager shows the
     * ad banners themselves, has none.
     */
    private fun offers(request: StandInRequest): StandInResponse {
        val offers = if (request.query["visibility"] != "balance") emptyList() else listOf(
            mapOf(
                "code" to "paymentsSurvey", "type" to "banner", "path" to "paymentsSurvey",
                "img" to mapOf("link" to "http://${request.header("Host")}/static/mfs/banners/paymentsSurvey.png", "format" to "horizontal"),
            ),
        )
        val offset = request.query["offset"]?.toIntOrNull() ?: 0
        val page = offers.drop(offset).take(request.query["limit"]?.toIntOrNull() ?: offers.size)
        return data(mapOf("title" to if (offers.isEmpty()) null else "Recommended", "offers" to page))
    }

    /**
     * A page of [msisdn]'s favourites from offset, limit long, with the total count.
     */
    private fun favorites(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val all = financeData(state).favorites(msisdn)
        val offset = request.query["offset"]?.toIntOrNull() ?: 0
        val limit = request.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        val items = all.drop(offset).take(limit).map {
            mapOf("favoriteId" to it.id, "title" to it.title, "subTitle" to it.subTitle, "imgLink" to null, "code" to it.code, "type" to it.type)
        }
        return data(mapOf("items" to items, "pagination" to mapOf("total" to all.size)))
    }

    /**
     * The favourite of the path's id among [msisdn]'s own (the path: mfs/favorites/{id}).
     */
    private fun favorite(request: StandInRequest, state: BackendState, msisdn: String): Favorite? {
        val id = request.path.removePrefix("mfs/favorites/").toLongOrNull()
        return financeData(state).favorites(msisdn).firstOrNull { it.id == id }
    }

    /**
     * Renames one of [msisdn]'s favourites (mfs/favorites/{id}/title) to the body's title: a blank
     * title is refused (400), an unknown favourite is 404.
     */
    private fun renameFavorite(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val id = request.path.removePrefix("mfs/favorites/").removeSuffix("/title").toLongOrNull()
        val favorite = financeData(state).favorites(msisdn).firstOrNull { it.id == id }
            ?: return StandInResponse.error(404, "FAVORITE_NOT_FOUND", "The favourite is not found")
        val title = request.bodyString("title").orEmpty().trim()
        if (title.isEmpty()) return StandInResponse.error(400, "INVALID_TITLE", "Enter a name")
        favorite.title = title
        return StandInResponse.ok(null)
    }

    /**
     * Deletes one of [msisdn]'s favourites: an unknown one is 404.
     */
    private fun deleteFavorite(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val favorite = favorite(request, state, msisdn)
            ?: return StandInResponse.error(404, "FAVORITE_NOT_FOUND", "The favourite is not found")
        financeData(state).favorites(msisdn).remove(favorite)
        return StandInResponse.ok(null)
    }

    /**
     * Refills [msisdn]'s own or another number's balance from one of its saved cards: a wrong card or
     * amount is refused (400), a card without the funds is declined (500, the bank's service error);
     * otherwise the card pays, the number's balance grows and the operation joins the history.
     */
    private fun refill(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val recipient = request.bodyString("msisdn").orEmpty().filter(Char::isDigit).takeLast(10)
        val amount = request.body.get("amount")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val data = financeData(state)
        val card = data.cards(msisdn).firstOrNull { it.id == request.bodyString("cardId") }
            ?: return StandInResponse.error(400, "CARD_NOT_FOUND", "The card is not found")
        if (recipient.length != 10) return StandInResponse.error(400, "INVALID_MSISDN", "Enter a valid phone number")
        if (amount < 100) return StandInResponse.error(400, "INVALID_AMOUNT", "The amount is below the minimum")
        if (card.funds < amount.toBigDecimal()) {
            return StandInResponse.error(500, "CARD_DECLINED", "Not enough funds on the card")
        }
        card.funds -= amount.toBigDecimal()
        val target = account(state, recipient)
        synchronized(target) { target.balance += amount.toBigDecimal() }
        val operation = Operation(state.nextId("refill"), LocalDateTime.now(), amount, recipient, card.number)
        data.operations(msisdn).add(0, operation)
        return data(
            mapOf(
                "id" to operation.id,
                "favoriteId" to null,
                "existsInFavorite" to false,
                "pageCode" to "refillBalance",
                "screen" to mapOf(
                    "title" to "The balance is topped up",
                    "subtitle" to "$amount ₸ to ${formatPhone(recipient)}",
                    "iconUrl" to null,
                    "buttons" to emptyList<Any>(),
                ),
                "extraActions" to emptyList<Any>(),
                "bottomSheet" to null,
                "otp" to mapOf("required" to false, "sendAgainAvailableInSeconds" to null),
                "cardId" to card.id,
            )
        )
    }

    /**
     * The operations of [msisdn] made from dateFrom to dateTo (yyyy-MM-dd, both days included), newest
     * first, a page of limit from offset.
     */
    private fun history(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val from = request.query["dateFrom"].orEmpty()
        val to = request.query["dateTo"].orEmpty()
        val offset = request.query["offset"]?.toIntOrNull() ?: 0
        val limit = request.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        val inPeriod = financeData(state).operations(msisdn).filter {
            val day = it.created.toLocalDate().toString()
            day >= from && (to.isEmpty() || day <= to)
        }
        val page = inPeriod.drop(offset).take(limit).map {
            val transfer = it.type == "transfer-sim2sim"
            val payment = if (it.type == "payment") financeData(state).paid(msisdn).firstOrNull { paid -> paid.id == it.id } else null
            mapOf(
                "id" to it.id,
                "originalId" to it.id,
                "created" to it.created.format(DATE_TIME),
                "fee" to 0.0,
                "imgLink" to null,
                "imgLinkCategory" to null,
                "payAmount" to it.amount.toString(),
                // A top-up of the subscriber's own balance is money in; the rest went out.
                "payAmountFormatted" to "${if (it.type == "refillBalance" && it.recipient == msisdn) "+" else "-"}${it.amount} ₸",
                "title" to (payment?.title ?: if (transfer) "Transfer to a phone" else "Balance top-up"),
                "subtitle" to when {
                    payment != null -> "Account ${it.recipient}"
                    transfer -> formatPhone(it.recipient)
                    else -> "${formatPhone(it.recipient)}, card ${it.cardNumber.takeLast(4)}"
                },
                "type" to it.type,
                "service_code" to (payment?.service ?: it.type),
                "status" to "SUCCESS",
                "recipient" to it.recipient,
                "availableToFavorite" to false,
            )
        }
        return StandInResponse.ok(mapOf("limit" to limit, "offset" to offset, "total" to inPeriod.size, "data" to page))
    }

    private fun formatPhone(msisdn: String) =
        "+7 ${msisdn.substring(0, 3)} ${msisdn.substring(3, 6)} ${msisdn.substring(6, 8)} ${msisdn.substring(8)}"

    private fun data(body: Any?) = StandInResponse.ok(mapOf("data" to body))

    private fun signedIn(
        handler: (StandInRequest, BackendState, String) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        val msisdn = state.signedInMsisdn(request)
        if (msisdn == null) StandInResponse.unauthorized() else handler(request, state, msisdn)
    }
}
