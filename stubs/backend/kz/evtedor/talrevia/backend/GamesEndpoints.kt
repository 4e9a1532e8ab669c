// The backend stand-in's endpoints for the games part: the loyalty events (partner discounts) that the
// Qazyna tab lists, an event's page with its partners' promo codes, and the taking of a promo code (a
// partner hands out codes from a stock; a subscriber who took one gets the same code again; an empty
// stock is refused); and the game center: its banner on the home (with its tournaments) and on the
// Qazyna tab, the launch of the game center or of one tournament (the address that its browser
// opens, kept per subscriber; a tournament that is not running is refused) and the AI games block; and
// the asyq game: its banner on the home, its main menu (a first-timer gets the agreement's terms until
// accepting them, kept per subscriber), its rules and its offer of attempt packs. See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object GamesEndpoints : StandInEndpoints {

    /**
     * The gateway segment of the events for the operator Talrevia (DefaultEventsRepository).
     */
    private const val DISCOUNTS = "discounts-talrevia/api/v1/discounts"

    /**
     * The operator path of the game center (GameCenterPathProvider).
     */
    private const val GOAMA = "talrevia/goama"

    /**
     * The asyq game's paths (its own Retrofit, based at apigw/talrevia/).
     */
    private const val ASYQ = "talrevia/asyq/v1"

    class Partner(val code: String, val title: String, val subtitle: String, val stock: MutableList<String>)

    class Event(val code: String, val title: String, val subtitle: String, val partners: List<Partner>)

    /**
     * A promo code taken by a subscriber: its id (the app sends it back to see the code again).
     */
    class Taken(val id: Long, val eventCode: String, val partnerCode: String, val promocode: String)

    /**
     * The part's data: the events with their partners' stocks, the promo codes taken by number and
     * the game center's launches by number.
     */
    class GamesData {
        val events = listOf(
            Event(
                EVENT_CODE, EVENT_TITLE, "Discounts of our partners for you",
                listOf(
                    Partner(PARTNER_CODE, PARTNER_TITLE, "10% off any order", mutableListOf("COFFEE-7781", "COFFEE-7782")),
                    Partner(EMPTY_PARTNER_CODE, EMPTY_PARTNER_TITLE, "A free ticket a month", mutableListOf()),
                ),
            ),
        )
        val taken: MutableMap<String, MutableList<Taken>> = ConcurrentHashMap()
        val launches: MutableMap<String, MutableList<Int?>> = ConcurrentHashMap()

        /**
         * The numbers that accepted the asyq game's agreement.
         */
        val asyqAgreed: MutableSet<String> = ConcurrentHashMap.newKeySet()
        private var nextId = 100L

        fun takenBy(msisdn: String) = taken.getOrPut(msisdn) { CopyOnWriteArrayList() }

        @Synchronized
        fun take(msisdn: String, event: Event, partner: Partner): Taken? {
            takenBy(msisdn).firstOrNull { it.eventCode == event.code && it.partnerCode == partner.code }?.let { return it }
            if (partner.stock.isEmpty()) return null
            return Taken(++nextId, event.code, partner.code, partner.stock.removeAt(0)).also { takenBy(msisdn) += it }
        }
    }

    fun data(state: BackendState) = state.part("games") { GamesData() }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> {
        val routes = mutableMapOf<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse>(
            ("GET" to DISCOUNTS) to signedIn { _, data, _ ->
                data(data.events.map { mapOf("eventCode" to it.code, "title" to it.title, "subtitle" to it.subtitle, "iconUrl" to "") })
            },
            ("GET" to "$GOAMA/v1/banner") to signedIn { _, _, _ ->
                data(mapOf("title" to GAME_CENTER_TITLE, "bannerTitle" to "Tournaments every week", "bannerText" to "Play and win prizes"))
            },
            ("GET" to "$GOAMA/v1/main-banner") to signedIn { _, _, _ ->
                data(mapOf(
                    "title" to GAME_CENTER_TITLE, "bannerTitle" to "Tournaments every week", "bannerText" to "Play and win prizes",
                    "tournaments" to TOURNAMENTS.map { (order, title) -> mapOf("order" to order, "title" to title, "subtitle" to "Prize: 5 GB", "icon" to "") },
                ))
            },
            ("POST" to "$GOAMA/v2/launch") to signedIn { request, data, msisdn ->
                val order = request.body.get("order")?.takeUnless { it.isJsonNull }?.asInt
                if (order != null && order !in TOURNAMENTS) {
                    return@signedIn StandInResponse.error(404, "TOURNAMENT_NOT_FOUND", "This tournament is over")
                }
                data.launches.getOrPut(msisdn) { CopyOnWriteArrayList() } += order
                data(mapOf("webViewUrl" to "https://games.example/goama/?session=$msisdn" + (order?.let { "&game=$it" } ?: "")))
            },
            ("GET" to "ai-games/v1/games") to signedIn { _, _, _ ->
                data(mapOf("block" to mapOf("title" to "AI games"), "games" to listOf(
                    mapOf("name" to "words", "path" to "https://ai-games.example/words", "displayName" to "Word Hunt", "genre" to "Puzzle", "order" to 1),
                )))
            },
            ("GET" to "v2/games/flappy/banner") to signedIn { _, _, _ ->
                data(mapOf("title" to ASYQ_TITLE, "banner" to "https://games.example/asyq/banner.png"))
            },
            ("GET" to "$ASYQ/games/main") to signedIn { _, data, msisdn ->
                val agreed = msisdn in data.asyqAgreed
                data(mapOf(
                    "isFirstTime" to !agreed, "isSubscribed" to false, "attemptsQuantity" to ASYQ_ATTEMPTS,
                    "timerAttempts" to 0, "season" to null,
                    "main" to if (agreed) ASYQ_MENU.map { (action, title) -> mapOf("title" to title, "actionType" to "GAME", "action" to action) } else emptyList(),
                ))
            },
            ("GET" to "$ASYQ/agreement/terms") to signedIn { _, _, _ ->
                data(mapOf("background" to null, "text" to ASYQ_TERMS, "offer" to null, "button" to mapOf("title" to ASYQ_AGREE_BUTTON, "action" to "ACCEPT", "type" to "primary")))
            },
            ("POST" to "$ASYQ/agreement/accept") to signedIn { _, data, msisdn ->
                data.asyqAgreed += msisdn
                StandInResponse.ok(null)
            },
            ("GET" to "$ASYQ/games/rules") to signedIn { _, _, _ ->
                data(mapOf("title" to ASYQ_RULES_TITLE, "description" to "Fly the asyq between the pipes<br>&bull; $ASYQ_RULE"))
            },
            ("GET" to "$ASYQ/games/attempts/info") to signedIn { _, _, _ ->
                data(mapOf("games" to listOf(mapOf(
                    "page" to "attempts", "title" to "More attempts", "description" to "Choose a pack",
                    "buttons" to listOf(mapOf("title" to "5 attempts", "action" to "CONNECT", "type" to "primary", "code" to "501")),
                ))))
            },
        )
        // An event's page and its partners' promo codes (the stand-in matches whole paths only).
        GamesData().events.forEach { event ->
            routes["GET" to "$DISCOUNTS/${event.code}"] = signedIn { _, data, msisdn -> eventDetail(data, msisdn, event.code) }
            event.partners.forEach { partner ->
                routes["GET" to "$DISCOUNTS/${event.code}/promocode/${partner.code}"] = signedIn { request, data, msisdn ->
                    promoCode(request, data, msisdn, event.code, partner.code)
                }
            }
        }
        return routes
    }

    private fun eventDetail(data: GamesData, msisdn: String, code: String): StandInResponse {
        val event = data.events.first { it.code == code }
        return data(mapOf(
            "eventCode" to event.code,
            "title" to event.title,
            "subtitle" to event.subtitle,
            "eventRule" to mapOf("title" to "How it works", "text" to "One promo code per partner for each subscriber"),
            "eventPromocodes" to event.partners.map { partner ->
                val taken = data.takenBy(msisdn).firstOrNull { it.eventCode == event.code && it.partnerCode == partner.code }
                mapOf(
                    "code" to partner.code,
                    "title" to partner.title,
                    "subtitle" to partner.subtitle,
                    "buttonText" to if (taken != null) SHOW_BUTTON else TAKE_BUTTON,
                    "promocodeId" to taken?.id,
                    "isPromocodeTaken" to (taken != null),
                )
            },
        ))
    }

    /**
     * Not taken yet: hands out the next code of the partner's stock (an empty stock is refused).
     * Taken: the code of that id, which must be this subscriber's.
     */
    private fun promoCode(request: StandInRequest, data: GamesData, msisdn: String, eventCode: String, partnerCode: String): StandInResponse {
        val event = data.events.first { it.code == eventCode }
        val partner = event.partners.first { it.code == partnerCode }
        val taken = if (request.query["isPromocodeTaken"] == "true") {
            data.takenBy(msisdn).firstOrNull { it.id.toString() == request.query["id"] && it.partnerCode == partnerCode }
                ?: return StandInResponse.error(404, "PROMOCODE_NOT_FOUND", "This promo code is not yours")
        } else {
            data.take(msisdn, event, partner)
                ?: return StandInResponse.error(409, "PROMOCODES_OVER", "The promo codes of ${partner.title} have run out")
        }
        return data(mapOf(
            "title" to partner.title,
            "description" to partner.subtitle,
            "promocode" to taken.promocode,
            "partnerLink" to "https://partners.example/${partner.code}",
            "imageUrl" to "",
            "buttonText" to "To the partner",
            "promoType" to "promocode",
            "promocodeInfo" to listOf(mapOf("title" to "Valid for 30 days", "subtitle" to "At any shop of the partner", "icon" to "")),
        ))
    }

    private fun data(value: Any?) = StandInResponse.ok(mapOf("data" to value))

    private fun signedIn(
        handler: (StandInRequest, GamesData, String) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        val msisdn = state.signedInMsisdn(request)
        if (msisdn == null) StandInResponse.unauthorized() else handler(request, data(state), msisdn)
    }

    const val EVENT_CODE = "summer-fest"
    const val EVENT_TITLE = "Summer with partners"
    const val PARTNER_CODE = "coffee"
    const val PARTNER_TITLE = "Coffee Point"
    const val EMPTY_PARTNER_CODE = "cinema"
    const val EMPTY_PARTNER_TITLE = "Cinema City"
    const val TAKE_BUTTON = "Get promo code"
    const val SHOW_BUTTON = "Show promo code"
    const val GAME_CENTER_TITLE = "Game center"
    const val ASYQ_TITLE = "Asyq: fly through the pipes"
    const val ASYQ_TERMS = "By playing you accept the rules of the game"
    const val ASYQ_AGREE_BUTTON = "Accept and play"
    const val ASYQ_ATTEMPTS = 3
    const val ASYQ_RULES_TITLE = "How to play"
    const val ASYQ_RULE = "Each crash costs one attempt"

    /**
     * The asyq game's main menu by action, for a subscriber who accepted the agreement.
     */
    val ASYQ_MENU = mapOf("play" to "Play", "show_rankings" to "Rating", "show_terms" to "Rules")

    /**
     * The game center's tournaments by their order (the game that a launch opens).
     */
    val TOURNAMENTS = mapOf(1 to "Weekly cup", 2 to "Puzzle league")
}
