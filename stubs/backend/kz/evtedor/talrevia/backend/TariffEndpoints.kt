// The backend stand-in's endpoints for the daily pack (part tariffs): its page (the pack, whether the
// subscriber has it, and the button that connects or disconnects it with its confirmation sheet),
// its connect (which pays the first day from the balance kept by HomeEndpoints, so the balance and
// the page read after it show both; a balance that can't pay is refused as the app reads it, OS102)
// and its disconnect; the archived tariffs (those the operator no longer sells, each with the page of
// its conditions), which the tariff list's "Archived tariffs" option opens. My tariff, the tariff
// list and conditions and the tariff change are answered by HomeEndpoints. See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import java.math.BigDecimal

object TariffEndpoints : StandInEndpoints {

    /**
     * The part's data: the numbers that have the daily pack connected, and the archived tariffs
     * (title to the address of their conditions).
     */
    class TariffData {
        val dailyPackSubscribers: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        val archivedTariffs: List<Pair<String, String>> = listOf(
            "Talrevia Classic 2019" to "https://talrevia.kz/archive/classic-2019",
            "Talrevia Smart 2021" to "https://talrevia.kz/archive/smart-2021",
        )
    }

    /**
     * The tariff list's options (HomeEndpoints puts them under the list): the archived tariffs.
     */
    val TARIFF_LIST_OPTIONS = listOf(mapOf("title" to "Archived tariffs", "type" to "NATIVE", "action" to "SHOW_ARCHIVE"))

    const val DAILY_PACK_PRICE = 150

    private fun tariffData(state: BackendState) = state.part("tariffs") { TariffData() }

    private fun home(state: BackendState) = state.part("home") { HomeEndpoints.HomeData() }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "v2/talrevia/tariff/daily-pack") to signedIn { _, state, msisdn ->
            data(dailyPack(msisdn in tariffData(state).dailyPackSubscribers))
        },
        ("POST" to "v3/talrevia/tariff/daily-pack/connect") to signedIn(::connect),
        ("GET" to "v2/talrevia/tariff/archive") to signedIn { _, state, _ ->
            data(mapOf("tariffs" to tariffData(state).archivedTariffs.map { (title, url) -> mapOf("title" to title, "url" to url) }))
        },
        ("POST" to "v2/talrevia/tariff/daily-pack/disconnect") to signedIn { _, state, msisdn ->
            if (tariffData(state).dailyPackSubscribers.remove(msisdn)) {
                data(mapOf("message" to "The daily pack is disconnected"))
            } else {
                StandInResponse.error(400, "NOT_CONNECTED", "The daily pack is not connected")
            }
        },
    )

    /**
     * The connect: a pack already connected is refused; the first day costs [DAILY_PACK_PRICE] from
     * the balance, and a balance short of it is refused with the top-up texts that the app shows.
     */
    private fun connect(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val subscribers = tariffData(state).dailyPackSubscribers
        if (msisdn in subscribers) {
            return StandInResponse.error(400, "ALREADY_CONNECTED", "The daily pack is already connected")
        }
        val account = home(state).account(msisdn)
        val price = BigDecimal(DAILY_PACK_PRICE)
        if (account.balance < price) {
            return StandInResponse(400, mapOf(
                "code" to "OS102",
                "message" to "Not enough money on the balance",
                "params" to mapOf("title" to "Top up the balance", "subtitle" to "The daily pack costs $DAILY_PACK_PRICE ₸ a day", "button" to "Top up"),
            ))
        }
        account.balance -= price
        subscribers += msisdn
        return data(mapOf(
            "pageCode" to "DAILY_PACK_CONNECTED",
            "screen" to mapOf(
                "title" to "Daily pack connected",
                "subtitle" to "$DAILY_PACK_PRICE ₸ is charged each day",
                "iconUrl" to null,
                "buttons" to listOf(mapOf("title" to "To my tariff", "action" to "showMyTariff", "type" to "primary", "actionType" to "NATIVE")),
            ),
            "extraActions" to emptyList<Any>(),
        ))
    }

    /**
     * The daily pack's page: its resources, what to know, and the button that connects it or, when
     * connected, disconnects it, each asking to confirm first.
     */
    private fun dailyPack(connected: Boolean) = mapOf(
        "id" to 501,
        "title" to "Daily pack",
        "subtitle" to "1 GB of internet a day for $DAILY_PACK_PRICE ₸",
        "type" to if (connected) "ACTIVE" else "INACTIVE",
        "state" to if (connected) {
            mapOf("title" to "Connected", "backgroundColor" to "#E3F5E8", "titleColor" to "#1E7B34")
        } else {
            mapOf("title" to "Not connected", "backgroundColor" to "#EEEEEE", "titleColor" to "#555555")
        },
        "resourceBlocks" to listOf(mapOf(
            "title" to "Every day",
            "icon" to null,
            "resources" to listOf(
                mapOf("title" to "Internet", "value" to "1 GB", "valueIcon" to null),
                mapOf("title" to "Price", "value" to "$DAILY_PACK_PRICE ₸ a day", "valueIcon" to null),
            ),
        )),
        "blocks" to listOf(mapOf("title" to "Good to know", "code" to "additionalInfo")),
        "additionalInfo" to listOf(mapOf("title" to "When is it charged?", "description" to "Each day at midnight, from the balance")),
        "buttons" to listOf(
            if (connected) {
                button("Disconnect", "DISCONNECT_PACK", "Disconnect the daily pack?", "DISCONNECT_PACK")
            } else {
                button("Connect", "CONNECT_PACK", "Connect the daily pack?", "CONNECT_PACK")
            },
        ),
    )

    private fun button(title: String, action: String, question: String, acceptPrefix: String) = mapOf(
        "title" to title,
        "action" to action,
        "type" to "primary",
        "confirmationBottomSheet" to mapOf(
            "title" to question,
            "subtitle" to "$DAILY_PACK_PRICE ₸ a day, from the balance",
            "buttons" to listOf(
                mapOf("title" to "Yes, ${title.lowercase()}", "action" to "${acceptPrefix}_ACCEPT", "type" to "primary"),
                mapOf("title" to "Cancel", "action" to "${acceptPrefix}_CANCEL", "type" to "secondary"),
            ),
        ),
    )

    private fun data(value: Any?) = StandInResponse.ok(mapOf("data" to value))

    /**
     * A handler for the signed-in subscriber (by the bearer token); no session: 401.
     */
    private fun signedIn(
        handler: (StandInRequest, BackendState, String) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        state.signedInMsisdn(request)?.let { handler(request, state, it) } ?: StandInResponse.unauthorized()
    }
}
