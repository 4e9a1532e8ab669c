// The backend stand-in's endpoints for mobile finance (part mfs-finance): the main page's options and
// offers, the phone balance that the page shows (the home's account balance), the subscriber's saved
// cards, the refill of a number's balance from a saved card (a bank stand-in: it pays nothing, it
// checks the card's funds, credits the number's balance and records the operation; a card without
// enough funds is declined as the bank's service error), the history of operations and the saved
// favourites (list, delete). See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object FinanceEndpoints : StandInEndpoints {

    /**
     * A saved card of the subscriber at the bank stand-in: [funds] is what it can still pay.
     */
    class Card(val id: String, val number: String, var funds: BigDecimal)

    /**
     * An operation in the history: a refill of [recipient]'s balance from a card.
     */
    class Operation(val id: String, val created: LocalDateTime, val amount: Int, val recipient: String, val cardNumber: String)

    /**
     * A saved favourite payment or transfer of the subscriber, in the order the list shows.
     */
    class Favorite(val id: Long, val title: String, val subTitle: String, val code: String, val type: String = "payment")

    /**
     * The part's data: each subscriber's saved cards (one card with 15 000 ₸ on first read),
     * operations and favourites (none on first read).
     */
    class FinanceData {
        private val cards = HashMap<String, MutableList<Card>>()
        val operations = HashMap<String, MutableList<Operation>>()
        private val favorites = HashMap<String, MutableList<Favorite>>()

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
        ("GET" to "mfs/contents/v1/main/options") to signedIn { _, _, _ -> data(mapOf("options" to OPTIONS)) },
        ("GET" to "mfs/contents/v1/main/offers") to signedIn { _, _, _ -> data(mapOf("title" to null, "offers" to emptyList<Any>())) },
        ("GET" to "mfs-transfers/balances") to signedIn { _, state, msisdn ->
            data(mapOf("balance" to account(state, msisdn).balance, "infoTrustService" to null))
        },
        ("GET" to "mfs-transfers/cards") to signedIn { _, state, msisdn ->
            val cards = financeData(state).cards(msisdn).map { mapOf("id" to it.id, "number" to it.number, "imgLink" to null) }
            data(mapOf("items" to cards, "cardPaymentAvailable" to true))
        },
        ("POST" to "mfs-transfers/v2/replenishments") to signedIn(::refill),
        ("GET" to "mfs/history/operations") to signedIn(::history),
        ("GET" to "mfs/favorites") to signedIn(::favorites),
        ("DELETE" to "mfs/favorites/*") to signedIn(::deleteFavorite),
    )

    private val OPTIONS = listOf(
        mapOf("code" to "refillBalance", "path" to "", "title" to "Top up balance", "type" to "refillBalance", "iconUrl" to null),
        mapOf("code" to "history", "path" to "", "title" to "History", "type" to "history", "iconUrl" to null),
        mapOf("code" to "favorites", "path" to "", "title" to "Favourites", "type" to "favorites", "iconUrl" to null),
    )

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
            mapOf(
                "id" to it.id,
                "originalId" to it.id,
                "created" to it.created.format(DATE_TIME),
                "fee" to 0.0,
                "imgLink" to null,
                "imgLinkCategory" to null,
                "payAmount" to it.amount.toString(),
                "payAmountFormatted" to "-${it.amount} ₸",
                "title" to "Balance top-up",
                "subtitle" to "${formatPhone(it.recipient)}, card ${it.cardNumber.takeLast(4)}",
                "type" to "refillBalance",
                "service_code" to "refillBalance",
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
