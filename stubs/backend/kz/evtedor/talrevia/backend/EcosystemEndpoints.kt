// The backend stand-in's endpoints for the ecosystem part: the Qazyna tab's main page (the roaming
// check, which refuses a subscriber in roaming with the screen that the page shows; the Qazyna
// content; the Qino banners; Altyn Til's study: its topics by page, a topic's words for its cards
// and the answers saved from them, which change later reads, a word or topic not its own refused;
// the offers' banners, among them the one that opens the ecosystem subscription; Samal's promo code
// entry and a code's prize, each code once per number, an unknown one refused),
// and the ecosystem subscription (its page with the partner programs, their details and info
// pages, the connect, the status that the page polls after it, the disconnect that its settings
// lead to, and the Yandex account link, read and set). A connect charges the price from the
// balance (HomeEndpoints' account; a balance short of it is refused with the top-up sheet) and
// records the subscription for the subscriber, so that later reads of the page show it connected;
// connecting it twice is refused, and so is disconnecting it when it is not connected. Tumar (safe
// internet): its page, the filter's suspension and resumption, its categories' and subcategories'
// switches, the week's statistics, its questions and the blacklist (a site added or removed
// changes later reads; a malformed address or a repeat is refused). The promotions: the list, and
// joining a current one (a joined one then shows its status; joining twice is refused). The
// referral program: its page, a friend's number checked (the subscriber's own, a malformed or an
// already invited one is refused) and the invitation sent for a checked number (later checks of it
// are refused). Alga (steps for megabytes): its details (the day's steps, the megabytes earned,
// the subscriber's place; for a number without Alga, its connection page; without the phone's
// activity access, the alert that asks for it), its conditions, the steps that the phone sends
// (they change later reads), the history of earnings by page, the week's leaderboard and its
// sharing picture. Alga and Tumar are connected from their connection pages through the services'
// plug endpoint, which UsageEndpoints hands over to plugService here. See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import java.time.LocalDate

object EcosystemEndpoints : StandInEndpoints {

    /**
     * The subscription that the Qazyna page opens (QazynaNavigator's ECOSYSTEM_SUB_ID).
     */
    const val SUBSCRIPTION_ID = "418075"
    const val SUBSCRIPTION_TITLE = "Talrevia Plus"

    /**
     * The subscription's monthly price, charged from the balance at the connect.
     */
    private val SUBSCRIPTION_PRICE = java.math.BigDecimal("1990")

    /**
     * Samal's promo codes: the code, the offer that it gives and the prize's title.
     */
    const val PROMOCODE = "SAMAL2026"

    private val PROMOCODES = mapOf(PROMOCODE to (7001 to "5 GB of internet for a week"))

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

        /**
         * The friends' numbers (ten digits) that each number has invited.
         */
        val invites: MutableMap<String, MutableSet<String>> = java.util.concurrent.ConcurrentHashMap()

        fun invited(msisdn: String): MutableSet<String> =
            invites.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap.newKeySet() }

        /**
         * Alga by number: the demo subscriber has it, with the day's steps and a history.
         */
        val algas: MutableMap<String, AlgaData> = java.util.concurrent.ConcurrentHashMap()

        fun alga(msisdn: String): AlgaData = algas.getOrPut(msisdn) { AlgaData() }

        /**
         * Altyn Til's words (their ids) that each number has learned in its cards.
         */
        val learnedWords: MutableMap<String, MutableSet<String>> = java.util.concurrent.ConcurrentHashMap()

        fun learned(msisdn: String): MutableSet<String> =
            learnedWords.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap.newKeySet() }

        /**
         * Samal's promo codes that each number has activated.
         */
        val promocodes: MutableMap<String, MutableSet<String>> = java.util.concurrent.ConcurrentHashMap()

        fun activated(msisdn: String): MutableSet<String> =
            promocodes.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
    }

    /**
     * One number's Alga: whether it has the service, the day's steps, the steps of the week before
     * today, and the earnings by day (newest first: a title, the steps and the megabytes).
     */
    class AlgaData(var connected: Boolean = true, var steps: Int = 6400, val weekSteps: Int = 41200) {
        val history: MutableList<Triple<String, Int, Int>> = java.util.concurrent.CopyOnWriteArrayList(
            (1..20).map { day -> Triple(LocalDate.now().minusDays(day - 1L).format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale.ENGLISH)), 5000 + day * 250, 50 + day * 2) }
        )
    }

    /**
     * One number's Tumar: whether it has the service, whether its filter is on (not suspended), the
     * subcategories filtered and the sites of its blacklist.
     */
    class TumarData(var subscribed: Boolean = true, var enabled: Boolean = true) {
        /** The details refuse the number as one without Tumar (SI100), as when it lost the service with its page open. */
        @Volatile var detailsNotPlugged = false
        val filters: MutableSet<Int> = java.util.concurrent.ConcurrentHashMap.newKeySet<Int>().apply { addAll(listOf(11, 12)) }
        val blacklist: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList(listOf("casino.example"))
    }

    fun data(state: BackendState) = state.part("ecosystem") { EcosystemData() }

    private const val SUBSCRIPTIONS = "subscription-talrevia"

    /**
     * Tumar's questions and answers (the FAQ service's category "tumar").
     */
    const val TUMAR_FAQ_QUESTION = "Which sites does Tumar block?"

    private val TUMAR_FAQ = listOf(
        TUMAR_FAQ_QUESTION to "The sites of the categories that you switch on, and the sites of your blacklist",
        "Does Tumar cost anything?" to "No, safe internet comes with your tariff",
    )

    /**
     * Alga's conditions (its FAQ page).
     */
    const val ALGA_FAQ_QUESTION = "How are the steps counted?"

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
        ("GET" to "qaz-learn/v1/qazyna/samal") to signedIn { _, _, _ ->
            data(mapOf(
                "pageTitle" to "Samal",
                "title" to "Enter a promo code",
                "description" to "Find the code on Samal's packs and get a prize",
                "input" to mapOf("placeholder" to "Promo code", "regex" to "^[A-Z0-9]{6,12}$", "regexError" to "A code has 6 to 12 letters and digits"),
                "buttons" to listOf(mapOf("title" to "Activate", "action" to "activatePromo", "type" to "primary", "disabled" to false, "actionType" to "native", "code" to "activatePromo")),
            ))
        },
        ("POST" to "qaz-learn/v1/qazyna/samal/prize") to signedIn { request, data, msisdn ->
            val code = request.bodyString("promocode").orEmpty().uppercase()
            val (offerId, prize) = PROMOCODES[code] ?: return@signedIn StandInResponse.error(400, "QL120", "There is no such promo code")
            if (!data.activated(msisdn).add(code)) return@signedIn StandInResponse.error(400, "QL121", "You have activated this code already")
            data(mapOf(
                "offerId" to offerId,
                "screen" to mapOf(
                    "title" to "Your prize: $prize",
                    "iconUrl" to null,
                    "message" to "The prize is on your number already",
                    "buttons" to listOf(mapOf("title" to "Clear", "action" to "close", "type" to "primary", "disabled" to false, "actionType" to "native", "code" to "close")),
                ),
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
        ("GET" to "qaz-learn/v1/topics") to signedIn { request, data, msisdn ->
            val page = request.query["page"]?.toIntOrNull() ?: 0
            val perPage = request.query["perPage"]?.toIntOrNull() ?: 5
            if (page < 0 || perPage <= 0) return@signedIn StandInResponse.error(400, "QL100", "No such page")
            data(mapOf("topics" to STUDY_TOPICS.drop(page * perPage).take(perPage).map { topic(it, data.learned(msisdn)) }))
        },
        ("GET" to "qaz-learn/v1/topics/*/words") to signedIn { request, data, msisdn ->
            val topic = STUDY_TOPICS.firstOrNull { it.id == request.path.split('/')[3] }
                ?: return@signedIn StandInResponse.error(404, "QL101", "No such topic")
            val learned = data.learned(msisdn)
            val words = topic.words.filter { it.id !in learned }
            data(mapOf(
                "topic" to mapOf("id" to topic.id, "name" to topic.name),
                "words" to words.map { mapOf("id" to it.id, "name" to it.word, "translation" to it.translation, "imageUrl" to null) },
                "resultMessage" to if (words.isEmpty()) topicLearned(topic) else null,
            ))
        },
        ("POST" to "qaz-learn/v1/topics/*/words") to signedIn { request, data, msisdn ->
            val topic = STUDY_TOPICS.firstOrNull { it.id == request.path.split('/')[3] }
                ?: return@signedIn StandInResponse.error(404, "QL101", "No such topic")
            val answers = request.body.getAsJsonArray("words")?.map { it.asJsonObject }.orEmpty()
            val ids = topic.words.map { it.id }
            if (answers.isEmpty() || answers.any { it.get("id")?.takeUnless { id -> id.isJsonNull }?.asString !in ids }) {
                return@signedIn StandInResponse.error(400, "QL102", "These words are not in ${topic.name}")
            }
            val learned = data.learned(msisdn)
            answers.filter { it.get("learned")?.takeUnless { l -> l.isJsonNull }?.asBoolean == true }.forEach { learned += it.get("id").asString }
            val left = topic.words.count { it.id !in learned }
            val next = STUDY_TOPICS.firstOrNull { other -> other.words.any { it.id !in learned } }
            val status = when {
                left > 0 -> "INPROGRESS"
                next == null -> "ALL_TOPICS_COMPLETED"
                else -> "COMPLETED"
            }
            data(mapOf(
                "topic" to mapOf("id" to topic.id, "name" to topic.name, "status" to status),
                "resultMessage" to if (left > 0) {
                    mapOf("title" to "You know ${topic.words.size - left} of ${topic.words.size} words", "message" to "The words that you don't know yet come again")
                } else {
                    topicLearned(topic)
                },
                "nextTopicId" to next?.takeIf { left == 0 }?.id,
                "nextTopicAlias" to next?.takeIf { left == 0 }?.alias,
            ))
        },
        ("GET" to "$SUBSCRIPTIONS/v1/subscriptions/$SUBSCRIPTION_ID") to signedIn { _, data, msisdn ->
            data(subscription(data.isConnected(msisdn, SUBSCRIPTION_ID)))
        },
        ("POST" to "$SUBSCRIPTIONS/v2/subscriptions/$SUBSCRIPTION_ID/connect") to { request, state ->
            val msisdn = state.signedInMsisdn(request)
            if (msisdn == null) StandInResponse.unauthorized() else connect(data(state), state.part("home") { HomeEndpoints.HomeData() }.account(msisdn), msisdn)
        },
        ("POST" to "$SUBSCRIPTIONS/v1/subscriptions/$SUBSCRIPTION_ID/disconnect") to signedIn { _, data, msisdn ->
            if (data.connected[msisdn]?.remove(SUBSCRIPTION_ID) != true) {
                StandInResponse.error(409, "NOT_CONNECTED", "$SUBSCRIPTION_TITLE is not connected")
            } else {
                data(mapOf("snackbar" to mapOf("message" to "$SUBSCRIPTION_TITLE is disconnected")))
            }
        },
        ("GET" to "$SUBSCRIPTIONS/v1/subscriptions/$SUBSCRIPTION_ID/status") to signedIn { _, data, msisdn ->
            data(mapOf("status" to if (data.isConnected(msisdn, SUBSCRIPTION_ID)) "CONNECTED" else "UNKNOWN"))
        },
        ("GET" to "$SUBSCRIPTIONS/v1/yandex-link") to signedIn { _, data, msisdn ->
            val linked = msisdn !in data.yandexNotLinked
            data(mapOf("status" to if (linked) "LINKED" else "NOT_LINKED", "content" to if (linked) null else yandexLinkContent()))
        },
        ("POST" to "$SUBSCRIPTIONS/v1/yandex-link") to signedIn { request, data, msisdn ->
            when (request.bodyString("status")) {
                "LINKED" -> StandInResponse(200, null).also { data.yandexNotLinked -= msisdn }
                "NOT_LINKED" -> StandInResponse(200, null).also { data.yandexNotLinked += msisdn }
                else -> StandInResponse.error(400, "YANDEX_STATUS", "No such status")
            }
        },
        ("GET" to "$SUBSCRIPTIONS/v1/contents/pages/*") to signedIn { request, _, _ ->
            val code = request.path.substringAfterLast('/')
            val connected = request.query["connectionState"] == "connected"
            val yandexLinked = request.query["yandexAccountState"] == "connected"
            servicePage(code, connected, yandexLinked)?.let { data(it) } ?: StandInResponse.error(404, "PAGE_NOT_FOUND", "No such page")
        },
        ("GET" to "safe-internet/v3/details") to signedIn { _, data, msisdn ->
            val tumar = data.tumar(msisdn)
            if (tumar.detailsNotPlugged) StandInResponse.error(400, "SI100", "Safe internet is not connected") else data(tumarDetails(tumar))
        },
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
        ("GET" to "v1/faq/category/tumar") to signedIn { _, _, _ ->
            data(mapOf(
                "categoryTitle" to "Safe internet",
                "questions" to TUMAR_FAQ.mapIndexed { index, (question, answer) -> mapOf("id" to index + 1, "title" to question, "answer" to answer) },
            ))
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
        ("GET" to "v2/talrevia/referral/content") to signedIn { _, _, _ ->
            data(mapOf(
                "info" to mapOf("title" to "Invite a friend", "subtitle" to "1 000 ₸ for each friend who joins Talrevia", "imageUrl" to null),
                "invite" to mapOf("title" to "Friend's number", "subtitle" to "Your friend gets an SMS with the invitation", "iconUrl" to null),
                "faqIconUrl" to null,
                "buttons" to listOf(mapOf("title" to "Send the invitation", "action" to "invite", "type" to "primary", "disabled" to false, "actionType" to "native", "code" to "invite")),
            ))
        },
        ("POST" to "v2/talrevia/referral/check") to signedIn { request, data, msisdn ->
            val friend = request.bodyString("referralMsisdn").orEmpty()
            referralRefusal(data, msisdn, friend) ?: data(mapOf("message" to referralId(friend)))
        },
        ("POST" to "v2/talrevia/referral/invite") to signedIn { request, data, msisdn ->
            val friend = request.bodyString("referralMsisdn").orEmpty()
            val refusal = referralRefusal(data, msisdn, friend)
            when {
                refusal != null -> refusal
                request.bodyString("referralSubsciberId") != referralId(friend) ->
                    StandInResponse.error(400, "REF103", "Check the friend's number first")
                else -> {
                    data.invited(msisdn) += friend
                    data(mapOf("copyText" to "Join Talrevia with my invitation: https://talrevia.example/invite/${referralId(friend)}"))
                }
            }
        },
        ("GET" to "v3/alga/details") to signedIn { request, data, msisdn ->
            val alga = data.alga(msisdn)
            if (!alga.connected) data(algaConnection()) else data(algaDetails(alga, msisdn, request.query["healthAppAvailable"] == "true"))
        },
        ("POST" to "v2/alga/steps") to signedIn { request, data, msisdn ->
            val alga = data.alga(msisdn)
            val steps = request.body.get("stepCount")?.takeUnless { it.isJsonNull }?.asInt
            when {
                !alga.connected -> StandInResponse.error(400, "ALGA100", "Alga is not connected")
                steps == null || steps < 0 -> StandInResponse.error(400, "ALGA101", "No step count")
                else -> {
                    alga.steps = steps
                    StandInResponse(200, null)
                }
            }
        },
        ("GET" to "v1/alga/history") to signedIn { request, data, msisdn ->
            val alga = data.alga(msisdn)
            val limit = request.query["limit"]?.toIntOrNull() ?: 15
            val offset = request.query["offset"]?.toIntOrNull() ?: 0
            if (!alga.connected) return@signedIn StandInResponse.error(400, "ALGA100", "Alga is not connected")
            data(mapOf(
                "blockTitle" to "Earned",
                "actionText" to "All history",
                "icon" to null,
                "title" to "Nothing earned yet",
                "subtitle" to "Walk 1 000 steps to earn your first megabytes",
                "total" to alga.history.size,
                "list" to alga.history.drop(offset).take(limit).map { (day, count, mb) ->
                    mapOf("additionalText" to null, "title" to day, "subtitle" to "${steps(count)} steps", "earned" to "+$mb MB", "color" to "#2E7D32")
                },
            ))
        },
        ("GET" to "v2/alga/info") to signedIn { _, _, _ ->
            data(mapOf(
                "description" to "Alga turns your steps into megabytes: 10 MB for each 1 000 steps, up to ${steps(ALGA_DAY_GOAL)} steps a day",
                "faqBlock" to mapOf(
                    "title" to "Questions",
                    "faq" to listOf(
                        mapOf("question" to ALGA_FAQ_QUESTION, "answer" to "By the phone's activity data, once you allow access to it"),
                        mapOf("question" to "When do the megabytes come?", "answer" to "The next day, for the steps of the day before"),
                    ),
                ),
            ))
        },
        ("GET" to "v1/alga/ratings") to signedIn { request, data, msisdn ->
            val alga = data.alga(msisdn)
            if (!alga.connected) StandInResponse.error(400, "ALGA100", "Alga is not connected") else data(algaLeaderboard(alga, msisdn, request.header("Host")))
        },
        ("GET" to ALGA_SHARING_IMAGE) to { _, _ -> StandInResponse.picture(360, 640, 0x2E7D32) },
    )

    /**
     * Alga's service id, which its connection page sends to the services' plug endpoint.
     */
    const val ALGA_SERVICE_ID = "414564"

    private const val ALGA_DAY_GOAL = 10000

    /**
     * Connects the part's service that the services' plug endpoint (UsageEndpoints) hands over by
     * its id: Alga or Tumar, so that later reads show it connected; one that the number has already
     * is refused. Null for an id that is not the part's.
     */
    fun plugService(state: BackendState, msisdn: String, serviceId: String?): StandInResponse? {
        val data = data(state)
        val title = when (serviceId) {
            ALGA_SERVICE_ID -> data.alga(msisdn).let { alga -> "Alga".takeUnless { alga.connected }.also { alga.connected = true } }
            TUMAR_SERVICE_ID -> data.tumar(msisdn).let { tumar -> "Safe internet".takeUnless { tumar.subscribed }.also { tumar.subscribed = true } }
            else -> return null
        } ?: return StandInResponse.error(409, "ALREADY_CONNECTED", "The service is already connected")
        return StandInResponse.ok(mapOf("message" to "$title is connected", "title" to null, "iconUrl" to null, "buttons" to null))
    }

    /**
     * The others on Alga's leaderboard: a masked number and the week's steps.
     */
    private val ALGA_WALKERS = listOf("+7 701 *** ** 11" to 72300, "+7 705 *** ** 42" to 65100, "+7 747 *** ** 07" to 51800, "+7 702 *** ** 93" to 30400, "+7 708 *** ** 58" to 21700)

    /**
     * A count with its thousands apart, as "7 250" (whatever the host's locale).
     */
    private fun steps(count: Int) = String.format(java.util.Locale.ROOT, "%,d", count).replace(',', ' ')

    /**
     * The subscriber's place this week among the others, by the week's steps and today's.
     */
    private fun algaRanking(alga: AlgaData, msisdn: String): List<Triple<String, Int, Boolean>> =
        (ALGA_WALKERS.map { Triple(it.first, it.second, false) } + Triple("+7 ${msisdn.take(3)} *** ** ${msisdn.takeLast(2)}", alga.weekSteps + alga.steps, true))
            .sortedByDescending { it.second }

    /**
     * Alga's page for a connected number: the day's steps toward the goal, the megabytes earned this
     * month, the subscriber's place; without the activity access (healthAppAvailable false), the
     * alert that asks for it.
     */
    private fun algaDetails(alga: AlgaData, msisdn: String, healthAppAvailable: Boolean) = mapOf(
        "isServiceConnected" to true,
        "alert" to if (healthAppAvailable) null else mapOf(
            "type" to "WARNING",
            "description" to "Allow access to your physical activity so that Alga counts your steps",
            "buttons" to listOf(mapOf("title" to "Allow", "action" to "ALLOW_ACCESS", "type" to "primary", "disabled" to false, "actionType" to "native", "code" to "ALLOW_ACCESS")),
        ),
        "stepBlock" to mapOf(
            "title" to "Steps today",
            "earned" to steps(alga.steps),
            "earnedPercent" to minOf(100, alga.steps * 100 / ALGA_DAY_GOAL),
            "total" to steps(ALGA_DAY_GOAL),
            "subtitle" to "Each 1 000 steps give 10 MB",
        ),
        "mbBlock" to mapOf(
            "title" to "Earned this month",
            "subtitle" to "${alga.history.sumOf { it.third }} MB",
            "additionalText" to "Where the bonus megabytes work",
            "url" to "https://alga.example/map",
        ),
        "ratingBlock" to mapOf(
            "title" to "Leaderboard of the week",
            "subtitle" to "You are number ${algaRanking(alga, msisdn).indexOfFirst { it.third } + 1}",
        ),
    )

    /**
     * Alga's connection page, for a number without it (AlgaConnectionApiModel, read from the same
     * details answer).
     */
    private fun algaConnection() = mapOf(
        "isServiceConnected" to false,
        "serviceId" to ALGA_SERVICE_ID,
        "banner" to null,
        "title" to "Alga",
        "subtitle" to "Walk and earn megabytes: 10 MB for each 1 000 steps",
        "warningText" to "Alga counts the steps that your phone records",
        "buttons" to listOf(mapOf("title" to "Connect", "action" to "CONNECT_SERVICE", "type" to "primary", "disabled" to false, "actionType" to "native", "code" to "CONNECT_SERVICE")),
    )

    /**
     * The week's leaderboard: everyone's place and steps (the subscriber's marked), and its
     * conditions; a board with places has no title and subtitle (the texts of an empty board).
     */
    private fun algaLeaderboard(alga: AlgaData, msisdn: String, host: String?) = mapOf(
        "title" to null,
        "subtitle" to null,
        "remainingTime" to "3 days left",
        "ratings" to algaRanking(alga, msisdn).mapIndexed { index, (number, weekSteps, current) ->
            mapOf("rank" to index + 1, "rankTitle" to "${index + 1}", "msisdn" to number, "currentUser" to current, "image" to null, "steps" to steps(weekSteps))
        },
        "bottomSheet" to null,
        "shareImage" to "http://$host/$ALGA_SHARING_IMAGE",
        "informationBlock" to mapOf(
            "title" to "How the leaderboard works",
            "subtitle" to "The three with the most steps of the week get 1 GB each",
            "buttons" to listOf(mapOf("title" to "Clear", "action" to "close", "type" to "primary", "disabled" to false, "actionType" to "native", "code" to "close")),
        ),
    )

    /**
     * The picture that the leaderboard's sharing sends (a file of the content server, outside the
     * API: no session needed).
     */
    private const val ALGA_SHARING_IMAGE = "static/alga/leaderboard.png"

    /**
     * Why a friend's number can't be invited (the error answer), or null: it must be ten digits
     * starting with 7, not the subscriber's own and not invited already.
     */
    private fun referralRefusal(data: EcosystemData, msisdn: String, friend: String): StandInResponse? = when {
        !Regex("^7\\d{9}$").matches(friend) -> StandInResponse.error(400, "REF100", "Enter a number of ten digits")
        friend == msisdn -> StandInResponse.error(400, "REF101", "You can't invite your own number")
        friend in data.invited(msisdn) -> StandInResponse.error(400, "REF102", "This friend is invited already")
        else -> null
    }

    /**
     * The id that the check gives a friend's number and that the invitation sends back.
     */
    private fun referralId(friend: String) = "ref-$friend"

    /**
     * The subscription's page: disconnected, its price and the connect button; connected, the next
     * charge, the settings button and the sheet that confirms a disconnect. Both list the partner
     * programs that it includes.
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
                    partner("Kitap", "Audiobooks and e-books", null, kitapDetails(connected)),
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
        "bottomSheet" to if (connected) mapOf(
            "title" to "Disconnect $SUBSCRIPTION_TITLE?",
            "imgUrl" to "",
            "subtitle" to "The partner programs stop working at once",
            "buttons" to listOf(
                mapOf("type" to "primary", "title" to "Disconnect", "action" to "disconnect"),
                mapOf("type" to "secondary", "title" to "Keep it", "action" to "close"),
            ),
        ) else null,
    )

    /**
     * A partner program of the subscription: one with a [contentCode] opens its info page, one with
     * a [bottomSheet] its details.
     */
    private fun partner(title: String, subtitle: String, contentCode: String?, bottomSheet: Map<String, Any?>? = null) = mapOf(
        "iconUrl" to null,
        "title" to title,
        "subtitle" to subtitle,
        "description" to null,
        "widgets" to null,
        "contentCode" to contentCode,
        "bottomSheet" to bottomSheet,
        "code" to null,
    )

    const val KITAP_DETAILS = "A thousand audiobooks and e-books in Kazakh and Russian, read and listened to in the Kitap app"

    /**
     * Kitap's details: without the subscription, they offer to connect it.
     */
    private fun kitapDetails(connected: Boolean) = mapOf(
        "title" to "Kitap",
        "imgUrl" to "",
        "subtitle" to KITAP_DETAILS,
        "buttons" to if (connected) {
            listOf(mapOf("type" to "primary", "title" to "Clear", "action" to "close"))
        } else {
            listOf(
                mapOf("type" to "primary", "title" to "Connect $SUBSCRIPTION_TITLE", "action" to "connect"),
                mapOf("type" to "secondary", "title" to "Not now", "action" to "close"),
            )
        },
    )

    const val QINO_PAGE_DETAILS = "A cinema ticket each month at any Qino cinema"

    /**
     * A partner program's info page by its content code (ServiceInfoApiModel): what it gives, by
     * whether the subscription is connected; Yandex Plus's page asks to link the Yandex account
     * while it is not linked. Null for a code without a page.
     */
    private fun servicePage(code: String, connected: Boolean, yandexLinked: Boolean): Map<String, Any?>? {
        fun details(title: String, description: String) = mapOf("type" to "subscription_details", "title" to title, "description" to description, "items" to null)
        val status = if (connected) "Included in your $SUBSCRIPTION_TITLE" else "Comes with $SUBSCRIPTION_TITLE"
        return when (code) {
            "qino" -> mapOf(
                "title" to "Qino",
                "subtitle" to status,
                "imgUrl" to null,
                "sections" to listOf(details("What you get", QINO_PAGE_DETAILS)),
                "buttons" to emptyList<Any>(),
            )
            "yandex_plus" -> mapOf(
                "title" to "Yandex Plus",
                "subtitle" to status,
                "imgUrl" to null,
                "sections" to listOf(
                    details("What you get", "Music, films and series in the Yandex apps"),
                    mapOf("type" to "yandex_details", "title" to if (yandexLinked) "Your Yandex account is linked" else "Link your Yandex account", "description" to null, "items" to null),
                ),
                "buttons" to if (connected && !yandexLinked) {
                    listOf(mapOf("type" to "primary", "title" to "Link Yandex account", "actionType" to "native", "action" to "activateYandex"))
                } else {
                    emptyList()
                },
            )
            else -> null
        }
    }

    const val YANDEX_LINK_TITLE = "Link your Yandex account"

    /**
     * The sheets of the Yandex connection (YandexConnectionApiModel.Content): the one that asks to
     * link the account and the one after it.
     */
    private fun yandexLinkContent() = mapOf(
        "informBottomSheet" to mapOf(
            "title" to YANDEX_LINK_TITLE,
            "subtitle" to "Yandex Plus of $SUBSCRIPTION_TITLE works once your Yandex account is linked",
            "imgUrl" to "",
            "buttons" to listOf(
                mapOf("title" to "Link", "action" to "activateYandex", "type" to "primary", "disabled" to false, "actionType" to "native", "code" to "activateYandex"),
                mapOf("title" to "Later", "action" to "close", "type" to "secondary", "disabled" to false, "actionType" to "native", "code" to "close"),
            ),
        ),
        "successBottomSheet" to mapOf(
            "title" to "Yandex account linked",
            "subtitle" to "Yandex Plus is on",
            "imgUrl" to "",
            "buttons" to listOf(mapOf("title" to "Clear", "action" to "close", "type" to "primary", "disabled" to false, "actionType" to "native", "code" to "close")),
        ),
    )

    const val NO_MONEY_TITLE = "Not enough money for $SUBSCRIPTION_TITLE"

    /**
     * Connects the subscription and charges its price from the balance; a balance short of the
     * price is refused with the sheet of the ways to top it up (ErrorState.BottomSheet with
     * wrappers), connecting it twice with a message.
     */
    private fun connect(data: EcosystemData, account: HomeEndpoints.Account, msisdn: String): StandInResponse {
        val ids = data.connected.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
        if (SUBSCRIPTION_ID in ids) return StandInResponse.error(409, "ALREADY_CONNECTED", "$SUBSCRIPTION_TITLE is already connected")
        if (account.balance < SUBSCRIPTION_PRICE) {
            return StandInResponse(402, mapOf(
                "code" to "NOT_ENOUGH_BALANCE",
                "message" to NO_MONEY_TITLE,
                "data" to mapOf("bottomSheet" to mapOf(
                    "title" to NO_MONEY_TITLE,
                    "subtitle" to "Top up the balance by ${SUBSCRIPTION_PRICE - account.balance} ₸ to connect it",
                    "iconUrl" to null,
                    "wrappers" to listOf(
                        mapOf("title" to "Top up by card", "subtitle" to "At once, without a fee", "iconUrl" to "", "action" to "replenish"),
                        mapOf("title" to "Auto top-up", "subtitle" to "The balance is topped up when it runs low", "iconUrl" to "", "action" to "autoReplenish"),
                    ),
                    "buttons" to listOf(mapOf("title" to "Cancel", "action" to "cancel", "type" to "secondary", "disabled" to false, "actionType" to "native", "code" to "cancel")),
                )),
            ))
        }
        account.balance -= SUBSCRIPTION_PRICE
        ids += SUBSCRIPTION_ID
        return data(mapOf("snackbar" to mapOf("message" to "$SUBSCRIPTION_TITLE is being connected")))
    }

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
     * Altyn Til's topics, each with its words (an id, the Kazakh word and its translation).
     */
    private class StudyWord(val id: String, val word: String, val translation: String)

    private class StudyTopic(val id: String, val alias: String, val name: String, val words: List<StudyWord>)

    private val STUDY_TOPICS = listOf(
        StudyTopic("1", "family", "Family", listOf(StudyWord("101", "Ana", "Mother"), StudyWord("102", "Áke", "Father"))),
        StudyTopic("2", "food", "Food", listOf(StudyWord("201", "Nan", "Bread"), StudyWord("202", "Su", "Water"))),
    )

    /**
     * A topic as the topics' list reads it (TopicsApiModel.Topic): its words, those that the
     * subscriber has learned, and its status by them.
     */
    private fun topic(topic: StudyTopic, learned: Set<String>): Map<String, Any?> {
        val count = topic.words.count { it.id in learned }
        val status = when (count) {
            0 -> "NOT_STARTED" to "Not started"
            topic.words.size -> "COMPLETED" to "Learned"
            else -> "INPROGRESS" to "In progress"
        }
        return mapOf(
            "id" to topic.id,
            "name" to topic.name,
            "totalWords" to topic.words.size,
            "learnedWords" to count,
            "status" to mapOf("text" to status.second, "alias" to status.first),
            "alias" to topic.alias,
        )
    }

    private fun topicLearned(topic: StudyTopic) = mapOf("title" to "Topic learned", "message" to "You know all the words of ${topic.name}")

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
