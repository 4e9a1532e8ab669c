// The backend stand-in's endpoints for the ecosystem part: the Qazyna tab's main page (the roaming
// check, which refuses a subscriber in roaming with the screen that the page shows; the Qazyna
// content; the Qino banners; the offers' banners, among them the one that opens the ecosystem
// subscription), and the ecosystem subscription (its page with the partner programs, the connect,
// the status that the page polls after it, and the Yandex account link). A connect records the
// subscription for the subscriber, so that later reads of the page show it connected; connecting it
// twice is refused. Tumar (safe internet): its page, the filter's suspension and resumption, its
// categories' switches, the week's statistics and the blacklist (a site added or removed changes
// later reads; a malformed address or a repeat is refused). The promotions: the list, and joining
// a current one (a joined one then shows its status; joining twice is refused). See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import java.time.LocalDate

object EcosystemEndpoints : StandInEndpoints {

    /**
     * The subscription that the Qazyna page opens (QazynaNavigator's ECOSYSTEM_SUB_ID).
     */
    const val SUBSCRIPTION_ID = "418075"
    const val SUBSCRIPTION_TITLE = "Talrevia Plus"

    /**
     * The part's data: the subscribers in roaming, the subscriptions connected by number and the
     * numbers whose Yandex account is not linked (the demo subscriber's is).
     */
    class EcosystemData {
        val roaming: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
        val connected: MutableMap<String, MutableSet<String>> = java.util.concurrent.ConcurrentHashMap()
        val yandexNotLinked: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

        fun isConnected(msisdn: String, id: String) = connected[msisdn]?.contains(id) == true

        /**
         * Tumar by number: the demo subscriber has it, on, with two filters and one blocked site.
         */
        val tumars: MutableMap<String, TumarData> = java.util.concurrent.ConcurrentHashMap()

        fun tumar(msisdn: String): TumarData = tumars.getOrPut(msisdn) { TumarData() }

        /**
         * The promotions (their ids) that each number has joined.
         */
        val stocks: MutableMap<String, MutableSet<String>> = java.util.concurrent.ConcurrentHashMap()

        fun acceptedStocks(msisdn: String): MutableSet<String> =
            stocks.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
    }

    /**
     * One number's Tumar: whether it has the service, whether its filter is on (not suspended), the
     * subcategories filtered and the sites of its blacklist.
     */
    class TumarData(var subscribed: Boolean = true, var enabled: Boolean = true) {
        val filters: MutableSet<Int> = java.util.concurrent.ConcurrentHashMap.newKeySet<Int>().apply { addAll(listOf(11, 12)) }
        val blacklist: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList(listOf("casino.example"))
    }

    fun data(state: BackendState) = state.part("ecosystem") { EcosystemData() }

    private const val SUBSCRIPTIONS = "subscription-talrevia"

    /**
     * Tumar's service id, which its connection page (for a number without Tumar) plugs through the
     * services' plug endpoint.
     */
    const val TUMAR_SERVICE_ID = "5001"

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("POST" to "qaz-learn/v1/qazyna/check") to signedIn { _, data, msisdn ->
            if (msisdn in data.roaming) notInRoaming() else StandInResponse(200, null)
        },
        ("GET" to "qaz-learn/v1/qazyna") to signedIn { _, data, msisdn ->
            if (msisdn in data.roaming) return@signedIn notInRoaming()
            data(mapOf(
                "onboarding" to null,
                "subsections" to listOf(mapOf(
                    "type" to "qaz-learn",
                    "bannerUrl" to null,
                    "name" to "Altyn Til",
                    "header" to "Learn Kazakh words",
                    "description" to "Ten new words a day, in cards",
                )),
            ))
        },
        ("GET" to "qaz-learn/v1/qazyna/qino") to signedIn { _, data, msisdn ->
            if (msisdn in data.roaming) return@signedIn notInRoaming()
            data(mapOf(
                "title" to "Qino",
                "banners" to listOf(mapOf(
                    "title" to "Cinema week at Qino",
                    "description" to "Two tickets for the price of one",
                    "imgUrl" to null,
                    "importantInfo" to null,
                    "eventLink" to "https://qino.example/events/cinema-week",
                )),
            ))
        },
        ("GET" to "talrevia/for-you/v2") to signedIn { _, _, _ ->
            data(mapOf(
                "allOffers" to null,
                "personalOffers" to null,
                "options" to listOf(mapOf(
                    "kind" to "ecosystemSubscription",
                    "isBlocked" to false,
                    "isBlockedReason" to null,
                    "data" to mapOf(
                        "mainPrize" to false,
                        "details" to mapOf("title" to "$SUBSCRIPTION_TITLE: partner programs in one subscription", "subtitle" to "", "bannerUrl" to ""),
                    ),
                )),
                "vas" to emptyList<Any>(),
            ))
        },
        ("GET" to "$SUBSCRIPTIONS/v1/subscriptions/$SUBSCRIPTION_ID") to signedIn { _, data, msisdn ->
            data(subscription(data.isConnected(msisdn, SUBSCRIPTION_ID)))
        },
        ("POST" to "$SUBSCRIPTIONS/v2/subscriptions/$SUBSCRIPTION_ID/connect") to signedIn { _, data, msisdn ->
            val ids = data.connected.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
            if (!ids.add(SUBSCRIPTION_ID)) {
                StandInResponse.error(409, "ALREADY_CONNECTED", "$SUBSCRIPTION_TITLE is already connected")
            } else {
                data(mapOf("snackbar" to mapOf("message" to "$SUBSCRIPTION_TITLE is being connected")))
            }
        },
        ("GET" to "$SUBSCRIPTIONS/v1/subscriptions/$SUBSCRIPTION_ID/status") to signedIn { _, data, msisdn ->
            data(mapOf("status" to if (data.isConnected(msisdn, SUBSCRIPTION_ID)) "CONNECTED" else "UNKNOWN"))
        },
        ("GET" to "$SUBSCRIPTIONS/v1/yandex-link") to signedIn { _, data, msisdn ->
            data(mapOf("status" to if (msisdn in data.yandexNotLinked) "NOT_LINKED" else "LINKED", "content" to null))
        },
        ("GET" to "safe-internet/v3/details") to signedIn { _, data, msisdn -> data(tumarDetails(data.tumar(msisdn))) },
        ("GET" to "safe-internet/v2/statistics") to signedIn { _, data, msisdn -> data(tumarStatistics(data.tumar(msisdn))) },
        ("POST" to "v1/safe-internet/plug") to signedIn { _, data, msisdn -> switchTumar(data.tumar(msisdn), true) },
        ("POST" to "v1/safe-internet/unplug") to signedIn { _, data, msisdn -> switchTumar(data.tumar(msisdn), false) },
        ("PUT" to "safe-internet/v2/filter") to signedIn { request, data, msisdn ->
            val tumar = data.tumar(msisdn)
            val ids = request.body.getAsJsonArray("categoryIds")?.map { it.asInt }.orEmpty()
            val enabled = request.body.get("enabled")?.takeUnless { it.isJsonNull }?.asBoolean
            val known = TUMAR_CATEGORIES.flatMap { it.subcategories }.map { it.first }
            if (ids.isEmpty() || enabled == null || !known.containsAll(ids)) {
                StandInResponse.error(400, "SI101", "No such filter")
            } else {
                if (enabled) tumar.filters += ids else tumar.filters -= ids.toSet()
                data(mapOf("message" to if (enabled) "The filter is on" else "The filter is off"))
            }
        },
        ("GET" to "safe-internet/domains/*") to signedIn { request, data, msisdn ->
            val listType = request.path.substringAfterLast('/')
            if (listType != "blacklist") StandInResponse.error(400, "SI102", "No such list") else data(tumarBlacklist(data.tumar(msisdn)))
        },
        ("POST" to "safe-internet/domains") to signedIn { request, data, msisdn ->
            val tumar = data.tumar(msisdn)
            val domain = request.bodyString("domain").orEmpty().trim().lowercase()
            when {
                request.bodyString("listType") != "blacklist" -> StandInResponse.error(400, "SI102", "No such list")
                !DOMAIN.matches(domain) -> StandInResponse.error(400, "SI103", "Enter a site's address, such as example.com")
                domain in tumar.blacklist -> StandInResponse.error(400, "SI104", "$domain is already in the blacklist")
                else -> {
                    tumar.blacklist += domain
                    data(mapOf("message" to "$domain is added to the blacklist"))
                }
            }
        },
        ("DELETE" to "safe-internet/domains") to signedIn { request, data, msisdn ->
            val domain = request.query["domain"].orEmpty()
            if (request.query["listType"] != "blacklist" || !data.tumar(msisdn).blacklist.remove(domain)) {
                StandInResponse.error(400, "SI105", "$domain is not in the blacklist")
            } else {
                data(mapOf("message" to "$domain is removed from the blacklist"))
            }
        },
        ("GET" to "v1/aux/promotion-mvivo") to signedIn { _, data, msisdn ->
            val accepted = data.acceptedStocks(msisdn)
            data(mapOf(
                "categories" to listOf(mapOf("code" to "ACTIVE", "title" to "Current"), mapOf("code" to "ARCHIVED", "title" to "Archive")),
                "data" to STOCKS.map { stock(it, it.id in accepted) },
            ))
        },
        ("POST" to "v1/aux/promotion") to signedIn { request, data, msisdn ->
            val stock = STOCKS.firstOrNull { it.id == request.bodyString("id") && !it.archived }
            when {
                stock == null -> StandInResponse.error(400, "PROMOTION_NOT_FOUND", "This promotion is over")
                !data.acceptedStocks(msisdn).add(stock.id) -> StandInResponse.error(400, "PROMOTION_ACCEPTED", "You already take part in ${stock.title}")
                else -> StandInResponse.ok(mapOf("message" to "You take part in ${stock.title}"))
            }
        },
    )

    /**
     * The subscription's page: disconnected, its price and the connect button; connected, the next
     * charge and the settings button. Both list the partner programs that it includes.
     */
    private fun subscription(connected: Boolean) = mapOf(
        "subscriptionId" to SUBSCRIPTION_ID,
        "connectionState" to if (connected) "connected" else "disconnected",
        "title" to SUBSCRIPTION_TITLE,
        "subtitle" to "Cinema, music and books from our partners",
        "imgUrl" to null,
        "nextWriteOff" to if (connected) LocalDate.now().plusMonths(1).toString() else null,
        "price" to mapOf("current" to "1 990 ₸ a month", "old" to null),
        "resources" to null,
        "sections" to listOf(
            mapOf(
                "type" to "subscription_services",
                "title" to "Partner programs",
                "items" to listOf(
                    partner("Yandex Plus", "Music, films and series", "yandex_plus"),
                    partner("Qino", "A cinema ticket a month", "qino"),
                    partner("Kitap", "Audiobooks and e-books", "kitap"),
                ),
            ),
            mapOf(
                "type" to "faq",
                "title" to "Questions",
                "questions" to listOf(mapOf("question" to "When is it charged?", "answer" to "Once a month, on the day of connection")),
            ),
        ),
        "buttons" to listOf(
            if (connected) {
                mapOf("type" to "secondary", "title" to "Manage subscription", "action" to "showSettings")
            } else {
                mapOf("type" to "primary", "title" to "Connect", "action" to "connect")
            }
        ),
        "bottomSheet" to null,
    )

    private fun partner(title: String, subtitle: String, contentCode: String) = mapOf(
        "iconUrl" to null,
        "title" to title,
        "subtitle" to subtitle,
        "description" to null,
        "widgets" to null,
        "contentCode" to contentCode,
        "bottomSheet" to null,
        "code" to null,
    )

    /**
     * Tumar's filter categories: an id, a title, a description and the subcategories (id, title)
     * that the category's switch turns on and off together.
     */
    private class TumarCategory(val id: Int, val title: String, val description: String, val subcategories: List<Pair<Int, String>>)

    private val TUMAR_CATEGORIES = listOf(
        TumarCategory(1, "Adult content", "Sites for adults only", listOf(11 to "Adult sites", 12 to "Dating")),
        TumarCategory(2, "Gambling", "Casinos and betting", listOf(21 to "Casinos", 22 to "Betting")),
    )

    private val DOMAIN = Regex("^[a-z0-9-]+(\\.[a-z0-9-]+)+$")

    /**
     * Tumar's page: the subscriber's filter (on or suspended, with the button that switches it), its
     * categories and the blacklist's entry; for a number without Tumar, the connection page's block.
     */
    private fun tumarDetails(tumar: TumarData) = mapOf(
        "banner" to null,
        "title" to "Safe internet",
        "serviceStatus" to mapOf("text" to if (tumar.enabled) "Active" else "Suspended", "enabled" to tumar.enabled),
        "action" to if (tumar.enabled) mapOf("text" to "Suspend", "code" to "disconnection") else mapOf("text" to "Resume", "code" to "connection"),
        "balanceReplenishment" to null,
        "categories" to TUMAR_CATEGORIES.map { category ->
            mapOf(
                "id" to category.id,
                "title" to category.title,
                "description" to category.description,
                "enabled" to category.subcategories.any { it.first in tumar.filters },
                "subcategory" to category.subcategories.map { (id, title) ->
                    mapOf("id" to id, "title" to title, "description" to "", "enabled" to (id in tumar.filters))
                },
            )
        },
        "isTumarActive" to tumar.subscribed,
        "connect" to if (tumar.subscribed) null else mapOf(
            "serviceId" to TUMAR_SERVICE_ID,
            "banner" to null,
            "title" to "Safe internet",
            "subtitle" to "Blocks dangerous and unwanted sites on your number",
            "warningText" to "",
            "button" to mapOf("title" to "Connect", "type" to "primary", "action" to "CONNECT_SERVICE", "enabled" to true),
        ),
        "blacklist" to mapOf("title" to "Blacklist", "subtitle" to "Sites blocked: ${tumar.blacklist.size}"),
        "description" to mapOf("title" to "What is blocked", "subtitle" to "Switch the categories that you want blocked"),
    )

    /**
     * The week's statistics: the threats that the filter blocked, by kind.
     */
    private fun tumarStatistics(tumar: TumarData) = mapOf(
        "isTumarActive" to tumar.subscribed,
        "statistics" to mapOf(
            "title" to "Your week with Tumar",
            "subTitle" to "Threats blocked this week",
            "insights" to listOf(
                mapOf("title" to "Phishing sites", "code" to "phishing", "iconUrl" to null, "count" to 7, "description" to "Pages that steal passwords"),
                mapOf("title" to "Malware", "code" to "malware", "iconUrl" to null, "count" to 5, "description" to "Downloads that harm the phone"),
            ),
            "icon" to null,
            "totalCount" to 12,
        ),
        "banner" to null,
    )

    private fun tumarBlacklist(tumar: TumarData): Map<String, Any?> {
        fun button(title: String, action: String, type: String) =
            mapOf("title" to title, "action" to action, "type" to type, "disabled" to false, "actionType" to "native", "code" to action)
        val domains = tumar.blacklist.toList()
        return mapOf(
            "title" to "Blacklist",
            "subtitle" to "Sites that are blocked on your number",
            "iconUrl" to null,
            "totalCount" to domains.size,
            "domains" to domains.map { mapOf("domain" to it) },
            "buttons" to listOf(button("Add a site", "add", "primary")),
            "addDomainConfirmation" to mapOf(
                "title" to "Add to the blacklist",
                "subtitle" to "Enter the address of the site to block",
                "input" to mapOf("title" to "Site", "name" to "domain", "placeholder" to "example.com"),
                "buttons" to listOf(button("Add", "add", "primary")),
            ),
            "deletionConfirmation" to mapOf(
                "title" to "Remove the site?",
                "subtitle" to "It will open again on your number",
                "buttons" to listOf(button("Remove", "deleteDomain", "primary"), button("Cancel", "close", "secondary")),
            ),
        )
    }

    /**
     * Resumes (plug) or suspends (unplug) the subscriber's filter; a number without Tumar is refused
     * with the code that TumarApiErrorHandler reads, and a switch to the state it is in already too.
     */
    private fun switchTumar(tumar: TumarData, on: Boolean): StandInResponse = when {
        !tumar.subscribed -> StandInResponse.error(400, "SI100", "Safe internet is not connected")
        tumar.enabled == on -> StandInResponse.error(409, "SI107", if (on) "Safe internet is already on" else "Safe internet is already suspended")
        else -> {
            tumar.enabled = on
            data(mapOf("message" to if (on) "Safe internet is on again" else "Safe internet is suspended"))
        }
    }

    /**
     * The operator's promotions: current ones that a subscriber may join, and an archived one.
     */
    private class StockItem(val id: String, val title: String, val subtitle: String, val period: String, val archived: Boolean = false)

    private val STOCKS = listOf(
        StockItem("501", "Double gigabytes on weekends", "Twice the internet on Saturdays and Sundays", "Until 31 December"),
        StockItem("502", "Bring a friend", "1 000 ₸ for each friend who joins", "Until 31 January"),
        StockItem("401", "Summer in roaming", "Roaming packages at half price", "June to August", archived = true),
    )

    /**
     * A promotion as the list reads it (StocksApiModel): a current one that the subscriber has not
     * joined offers its accept button; a joined or archived one shows its status instead.
     */
    private fun stock(item: StockItem, accepted: Boolean) = mapOf(
        "id" to item.id,
        "image" to null,
        "title" to item.title,
        "subtitle" to item.subtitle,
        "period" to item.period,
        "categoryCode" to if (item.archived) "ARCHIVED" else "ACTIVE",
        "status" to when {
            item.archived -> mapOf("code" to "EXPIRED", "title" to "Finished")
            accepted -> mapOf("code" to "ACCEPTED", "title" to "You take part")
            else -> null
        },
        "buttonAccept" to if (item.archived || accepted) null else mapOf("action" to "accept", "caption" to "Take part"),
        "buttonDetail" to mapOf("action" to "detail", "caption" to "More"),
        "details" to null,
        "actions" to listOf(mapOf(
            "type" to "accept",
            "data" to mapOf("confirmationTitle" to "Take part in ${item.title}?", "confirmationSubtitle" to item.subtitle),
        )),
        "url" to "https://talrevia.example/promotions/${item.id}",
        "imageList" to emptyList<Any>(),
    )

    /**
     * Qazyna's refusal in roaming (RoamingErrorHandler reads code QL115 and the screen).
     */
    private fun notInRoaming() = StandInResponse(400, mapOf(
        "code" to "QL115",
        "message" to "Qazyna is not available in roaming",
        "data" to mapOf("screen" to mapOf(
            "iconUrl" to "",
            "title" to "Qazyna is not available in roaming",
            "subtitle" to "It will open again when you are back home",
            "buttons" to listOf(mapOf("title" to "To the main page", "type" to "primary", "action" to "open_main_action")),
        )),
    ))

    private fun data(value: Any?) = StandInResponse.ok(mapOf("data" to value))

    /**
     * A handler for the signed-in subscriber (by the bearer token, which AuthInterceptor sends as
     * "bearer <token>"); no session: 401.
     */
    private fun signedIn(
        handler: (StandInRequest, EcosystemData, String) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        val msisdn = state.signedInMsisdn(request)
        if (msisdn == null) StandInResponse.unauthorized() else handler(request, data(state), msisdn)
    }
}
