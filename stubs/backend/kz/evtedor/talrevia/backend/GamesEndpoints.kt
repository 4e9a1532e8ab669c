// The backend stand-in's endpoints for the games part: the loyalty events (partner discounts) that the
// Qazyna tab lists, an event's page with its partners' promo codes, and the taking of a promo code (a
// partner hands out codes from a stock; a subscriber who took one gets the same code again; an empty
// stock is refused); and the game center: its banner on the home (with its tournaments) and on the
// Qazyna tab, the launch of the game center or of one tournament (the address that its browser
// opens, kept per subscriber; a tournament that is not running is refused) and the AI games block; and
// the asyq game: its banner on the home, its main menu (a first-timer gets the agreement's terms until
// accepting them, kept per subscriber), its rules, its rating (the subscriber's best score among the
// others) with the rating's prizes, its subscriptions (connected and disconnected, each giving
// attempts; one that the balance can't pay for is refused with the top-up offer that the app shows)
// and its attempt packs bought from the balance; its games (a start takes an attempt and opens a session,
// whose checks and finish the app sends in sequence; the finish keeps the best score); and the quiz's rating, rewards,
// rules and streak (the days in a row with a game finished). See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import java.time.LocalDate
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

    /**
     * The quiz's paths (its own Retrofit, based at apigw/talrevia/).
     */
    private const val QUIZ = "talrevia/quiz/api/v1"

    /**
     * The offers' paths for the operator Talrevia (OfferPathProvider).
     */
    private const val OFFERS = "talrevia/for-you/v1/offers"

    class Partner(val code: String, val title: String, val subtitle: String, val stock: MutableList<String>)

    class Event(val code: String, val title: String, val subtitle: String, val partners: List<Partner>)

    /**
     * A promo code taken by a subscriber: its id (the app sends it back to see the code again).
     */
    class Taken(val id: Long, val eventCode: String, val partnerCode: String, val promocode: String)

    class Offer(val id: Int, val title: String, val description: String, val price: String, val type: String)

    class QuizQuestion(val text: String, val answers: List<String>, val correct: Int)

    /**
     * A subscriber's asyq game: the attempts left and the subscription connected (its service id).
     */
    class AsyqPlayer(var attempts: Int = ASYQ_ATTEMPTS, var subscription: Int? = null)

    /**
     * An asyq subscription or attempt pack: its service id, title, price and the attempts it gives.
     */
    class AsyqService(val serviceId: Int, val title: String, val price: Int, val attempts: Int)

    /**
     * A subscriber's quiz: the attempts left, the subscription, the points won and the streak (the
     * days in a row with a game finished, the last of them [playedOn]).
     */
    class QuizPlayer(var attempts: Int = QUIZ_FREE_ATTEMPTS, var subscribed: Boolean = false, var points: Int = 0) {
        var streak = 0
        var playedOn: LocalDate? = null
    }

    /**
     * An asyq game's session: its player and the last sequence number that the app sent.
     */
    class AsyqGame(val id: String, val msisdn: String) {
        var sequence = 0
    }

    /**
     * A quiz game: its player, the index of the question asked and the correct answers so far.
     */
    class QuizGame(val id: String, val msisdn: String) {
        var asked = 0
        var correct = 0
        var finished = false

        /**
         * Scores the answer that the request gives to the question asked.
         */
        fun answer(request: StandInRequest) {
            if (request.bodyString("answerId") == answerId(asked, QUIZ_QUESTIONS[asked].correct)) correct++
        }
    }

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

        /**
         * The asyq game's best score by number (its rating).
         */
        val asyqBest: MutableMap<String, Int> = ConcurrentHashMap()
        val asyqPlayers: MutableMap<String, AsyqPlayer> = ConcurrentHashMap()
        val asyqGames: MutableMap<String, AsyqGame> = ConcurrentHashMap()
        val connectedOffers: MutableMap<String, MutableList<Offer>> = ConcurrentHashMap()
        val quizPlayers: MutableMap<String, QuizPlayer> = ConcurrentHashMap()
        val quizGames: MutableMap<String, QuizGame> = ConcurrentHashMap()

        /**
         * The numbers whose request of the quiz's rewards the server fails.
         */
        val quizRewardsDown: MutableSet<String> = ConcurrentHashMap.newKeySet()
        private var nextId = 100L

        /**
         * The offers that the subscriber connected, the latest first.
         */
        fun offersOf(msisdn: String) = connectedOffers.getOrPut(msisdn) { CopyOnWriteArrayList() }

        /**
         * Connects the offer for the subscriber (false: connected already).
         */
        @Synchronized
        fun connectOffer(msisdn: String, offer: Offer): Boolean =
            (offer !in offersOf(msisdn)).also { if (it) offersOf(msisdn).add(0, offer) }

        fun quizPlayer(msisdn: String) = quizPlayers.getOrPut(msisdn) { QuizPlayer() }

        fun asyqPlayer(msisdn: String) = asyqPlayers.getOrPut(msisdn) { AsyqPlayer() }

        /**
         * A new asyq game for the subscriber, which takes an attempt (none left: null).
         */
        @Synchronized
        fun startAsyq(msisdn: String): AsyqGame? {
            val player = asyqPlayer(msisdn)
            if (player.attempts <= 0) return null
            player.attempts--
            return AsyqGame("asyq-${++nextId}", msisdn).also { asyqGames[it.id] = it }
        }

        /**
         * The subscriber's open session that the request names, if its sequence number follows the last
         * one sent (then kept).
         */
        @Synchronized
        fun asyqGame(request: StandInRequest, msisdn: String): AsyqGame? {
            val sequence = request.body.get("sequence")?.takeUnless { it.isJsonNull }?.asInt ?: return null
            return asyqGames[request.bodyString("gameSessionId")]
                ?.takeIf { it.msisdn == msisdn && sequence > it.sequence }
                ?.also { it.sequence = sequence }
        }

        /**
         * A new game for the subscriber, which takes an attempt (none left: null).
         */
        @Synchronized
        fun startQuiz(msisdn: String): QuizGame? {
            val player = quizPlayer(msisdn)
            if (player.attempts <= 0) return null
            player.attempts--
            return QuizGame("quiz-${++nextId}", msisdn).also { quizGames[it.id] = it }
        }

        /**
         * The subscriber's game under way that the request's path names, asked the question that the
         * request answers.
         */
        fun quizGame(request: StandInRequest, msisdn: String): QuizGame? =
            quizGames[request.path.split('/').dropLast(1).last()]
                ?.takeIf { it.msisdn == msisdn && !it.finished && request.bodyString("questionId") == questionId(it.asked) }

        @Synchronized
        fun finishQuiz(game: QuizGame): QuizPlayer = quizPlayer(game.msisdn).also {
            game.finished = true
            it.points += game.correct * QUIZ_POINTS
            val today = LocalDate.now()
            if (it.playedOn != today) it.streak = if (it.playedOn == today.minusDays(1)) it.streak + 1 else 1
            it.playedOn = today
        }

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
                val player = data.asyqPlayer(msisdn)
                data(mapOf(
                    "isFirstTime" to !agreed, "isSubscribed" to (player.subscription != null), "attemptsQuantity" to player.attempts,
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
            ("GET" to "$ASYQ/player/leaderboard") to signedIn { _, data, msisdn ->
                val ranked = (ASYQ_RIVALS.toList() + (QUIZ_YOU to (data.asyqBest[msisdn] ?: 0)))
                    .sortedByDescending { it.second }
                    .mapIndexed { index, (number, score) -> mapOf("place" to index + 1, "msisdn" to number, "subscriberId" to index + 1L, "score" to score) }
                val period = mapOf("players" to ranked, "currentPlace" to ranked.first { it["msisdn"] == QUIZ_YOU })
                data(mapOf(
                    "title" to ASYQ_RATING_TITLE, "dayTimer" to "Until the end of the day:", "weekTimer" to "Until the end of the week:",
                    "daily" to period, "weekly" to period, "prizeHistory" to mapOf("prizes" to emptyList<Any>()),
                    "emptyState" to null, "topState" to null,
                ))
            },
            ("GET" to "$ASYQ/player/leaderboard/rules") to signedIn { _, _, _ ->
                data(mapOf(
                    "title" to ASYQ_PRIZES_TITLE, "button" to null,
                    "tabs" to ASYQ_PRIZES.map { (code, prizes) ->
                        mapOf(
                            "code" to code, "title" to code.lowercase().replaceFirstChar { it.uppercase() },
                            "topPrizes" to prizes.take(3).mapIndexed { index, amount -> mapOf("place" to "${index + 1}", "amount" to amount, "image" to "") },
                            "otherPrizes" to prizes.drop(3).map { amount -> mapOf("place" to "4-10", "amount" to amount, "image" to "") },
                        )
                    },
                ))
            },
            ("GET" to "$ASYQ/games/attempts/info") to signedIn { _, _, _ ->
                data(mapOf("games" to listOf(
                    mapOf(
                        "page" to "attempts", "title" to ASYQ_PACKS_TITLE, "description" to "Choose a pack",
                        "buttons" to ASYQ_PACKS.map { button("${it.price} ₸", "CONNECT", "primary", it.serviceId.toString()) },
                    ),
                    mapOf(
                        "page" to "confirmation", "title" to ASYQ_CONFIRM_TITLE, "description" to "The price is charged from your balance",
                        "buttons" to listOf(button(ASYQ_BUY_BUTTON, "CONNECT", "primary"), button("Cancel", "CANCEL", "secondary")),
                    ),
                    mapOf("page" to "loading", "title" to "The purchase is under way", "description" to "", "buttons" to emptyList<Any>()),
                )))
            },
            ("POST" to "$ASYQ/games/start") to signedIn { _, data, msisdn ->
                val game = data.startAsyq(msisdn) ?: return@signedIn StandInResponse.error(400, "NO_ATTEMPTS", "No attempts left")
                data(mapOf("gameSessionId" to game.id))
            },
            ("POST" to "$ASYQ/games/session-check") to signedIn { request, data, msisdn ->
                if (data.asyqGame(request, msisdn) == null) asyqGameOver() else StandInResponse.ok(null)
            },
            ("POST" to "$ASYQ/games/finish") to signedIn { request, data, msisdn ->
                val game = data.asyqGame(request, msisdn) ?: return@signedIn asyqGameOver()
                data.asyqGames.remove(game.id)
                val best = data.asyqBest.merge(msisdn, request.body.get("score").asInt, ::maxOf)
                val left = data.asyqPlayer(msisdn).attempts
                data(mapOf(
                    "title" to ASYQ_SCORE_TITLE, "subtitle" to ASYQ_BEST_TITLE, "highestScore" to best,
                    "description" to ASYQ_LEFT_TITLE, "remainingAttempts" to left,
                    "buttons" to listOf(
                        if (left > 0) button(ASYQ_PLAY_AGAIN_BUTTON, "PLAY", "primary") else button(ASYQ_PACKS_TITLE, "BUY_ATTEMPTS", "primary"),
                        button("To the menu", "CLOSE", "secondary"),
                    ),
                ))
            },
            ("POST" to "$ASYQ/games/buy-attempts") to paying { request, data, msisdn, account ->
                val pack = ASYQ_PACKS.firstOrNull { it.serviceId.toString() == request.bodyString("serviceId") }
                    ?: return@paying asyqRefused(404, "SERVICE_NOT_FOUND", "No such pack", "Choose another pack", "CLOSE", "Close")
                asyqCharge(account, data.asyqPlayer(msisdn), pack) { it.attempts += pack.attempts }
                    ?: data(mapOf("code" to "OK", "message" to asyqPackBought(pack)))
            },
            ("GET" to "$ASYQ/subscription/available") to signedIn { _, data, msisdn ->
                val connected = data.asyqPlayer(msisdn).subscription
                data(mapOf("gameServices" to ASYQ_SUBSCRIPTIONS.map {
                    mapOf(
                        "title" to it.title, "serviceId" to it.serviceId,
                        "description" to "${it.price} ₸ a week: ${it.attempts} attempts every day" + if (it.serviceId == connected) ". $ASYQ_CONNECTED" else "",
                        "buttons" to listOf(
                            if (it.serviceId == connected) button(ASYQ_DISCONNECT_BUTTON, "DISCONNECT", "secondary") else button(ASYQ_CONNECT_BUTTON, "CONNECT", "primary"),
                        ),
                    )
                }))
            },
            ("POST" to "$ASYQ/subscription/enable") to paying { request, data, msisdn, account ->
                val subscription = ASYQ_SUBSCRIPTIONS.firstOrNull { it.serviceId.toString() == request.bodyString("serviceId") }
                    ?: return@paying asyqRefused(404, "SERVICE_NOT_FOUND", "No such subscription", "Choose another subscription", "CLOSE", "Close")
                if (data.asyqPlayer(msisdn).subscription != null) {
                    return@paying asyqRefused(409, "ALREADY_SUBSCRIBED", "A subscription is connected already", "Disconnect it first", "CLOSE", "Close")
                }
                asyqCharge(account, data.asyqPlayer(msisdn), subscription) {
                    it.subscription = subscription.serviceId
                    it.attempts += subscription.attempts
                } ?: data(mapOf("code" to "OK", "message" to ASYQ_CONNECTED))
            },
            ("POST" to "$ASYQ/subscription/disable") to signedIn { request, data, msisdn ->
                val player = data.asyqPlayer(msisdn)
                synchronized(player) {
                    if (player.subscription == null || player.subscription.toString() != request.bodyString("serviceId")) {
                        return@signedIn StandInResponse.error(404, "SERVICE_NOT_FOUND", "This subscription is not connected")
                    }
                    player.subscription = null
                }
                data(mapOf("code" to "OK", "message" to "The subscription is disconnected"))
            },
            ("GET" to "$OFFERS/history") to signedIn { request, data, msisdn ->
                val type = request.query["type"]?.takeIf { it.isNotEmpty() }
                data(mapOf(
                    "histories" to data.offersOf(msisdn).filter { type == null || it.type == type }.map {
                        mapOf("offerId" to it.id, "partnerIcon" to "", "shortTitle" to it.title, "type" to it.type)
                    },
                    "defaultHistory" to mapOf("icon" to "", "title" to "No offers yet", "subtitle" to "The offers you connect show here"),
                ))
            },
            ("GET" to "$OFFERS/*") to signedIn { request, data, msisdn ->
                val offer = OFFER_LIST.firstOrNull { it.id.toString() == request.path.substringAfterLast('/') }
                    ?: return@signedIn StandInResponse.error(404, "OFFER_NOT_FOUND", "This offer is over")
                data(offerDetail(offer, offer in data.offersOf(msisdn)))
            },
            ("POST" to "$OFFERS/connect") to signedIn { request, data, msisdn ->
                val offer = OFFER_LIST.firstOrNull { it.id == request.body.get("offerId")?.takeUnless { id -> id.isJsonNull }?.asInt }
                    ?: return@signedIn StandInResponse.error(404, "OFFER_NOT_FOUND", "This offer is over")
                if (!data.connectOffer(msisdn, offer)) {
                    // The refusal that the app reads (ConnectedOfferApiModel in a 400's body) and shows as the status.
                    return@signedIn StandInResponse(400, mapOf(
                        "code" to "ALREADY_CONNECTED", "message" to "ERROR",
                        "data" to offerStatus("${offer.title} is connected already", "backToOffer", "Back to the offer"),
                    ))
                }
                StandInResponse.ok(mapOf("code" to "OK", "message" to "SUCCESS", "data" to offerStatus(OFFER_CONNECTED, "backToForYou", OFFER_TO_OFFERS)))
            },
            ("GET" to "$QUIZ/player/attempts") to signedIn { _, data, msisdn -> data(quizMain(data.quizPlayer(msisdn))) },
            ("GET" to "$QUIZ/attempt/info") to signedIn { _, _, _ ->
                data(mapOf(
                    "title" to "More attempts", "subtitle" to "Buy the attempts?", "description" to "",
                    "buyInfo" to "The price is charged from your balance",
                    "buttons" to QUIZ_PACKS.map { (code, title) -> button(title, "BUY", "primary", code) } +
                        listOf(button("Buy", "ACCEPT", "primary"), button("Cancel", "CANCEL", "secondary")),
                ))
            },
            ("GET" to "$QUIZ/player/leaderboard") to signedIn { request, data, msisdn ->
                val size = request.query["size"]?.toIntOrNull()
                    ?: return@signedIn StandInResponse.error(400, "BAD_REQUEST", "The size of the leaderboard is missing")
                data(quizRating(data.quizPlayer(msisdn).points, size))
            },
            ("GET" to "$QUIZ/game/rewards") to signedIn { _, data, msisdn ->
                if (msisdn in data.quizRewardsDown) return@signedIn StandInResponse.error(500, "INTERNAL_ERROR", "The rewards are out of reach")
                data(mapOf(
                    "title" to QUIZ_REWARDS_TITLE, "dailyTabName" to QUIZ_DAY_TAB, "monthlyTabName" to QUIZ_MONTH_TAB,
                    "rewards" to QUIZ_REWARDS.mapIndexed { index, (type, place, reward) ->
                        mapOf("sort" to index % 4 + 1, "type" to type, "place" to place, "reward" to reward)
                    },
                    "buttons" to listOf(button(QUIZ_PLAY_BUTTON, "PLAY", "primary")), "banner" to null,
                ))
            },
            ("GET" to "$QUIZ/game/rules") to signedIn { _, _, _ ->
                data(mapOf("title" to QUIZ_RULES_TITLE, "rules" to QUIZ_RULES.map { mapOf("iconUrl" to "", "text" to it) }))
            },
            ("GET" to "$QUIZ/game/streak-info") to signedIn { _, data, msisdn ->
                data(mapOf(
                    "imgUrl" to "", "title" to QUIZ_STREAK_TITLE, "subtitle" to quizStreakText(data.quizPlayer(msisdn).streak),
                    "rules" to QUIZ_STREAK_POINTS.map { (days, points) -> mapOf("text" to days, "points" to points) },
                    "buttons" to listOf(button(QUIZ_STREAK_BUTTON, "CLOSE", "primary")),
                ))
            },
            ("POST" to "$QUIZ/game/start") to signedIn { _, data, msisdn ->
                val game = data.startQuiz(msisdn)
                    ?: return@signedIn StandInResponse.error(409, "NO_ATTEMPTS", "You have no attempts left")
                data(mapOf("gameId" to game.id, "question" to quizQuestion(game.asked)))
            },
            ("POST" to "$QUIZ/game/*/answer") to signedIn { request, data, msisdn ->
                val game = data.quizGame(request, msisdn) ?: return@signedIn quizGameRefused()
                if (game.asked == QUIZ_QUESTIONS.lastIndex) return@signedIn quizGameRefused()
                game.answer(request)
                game.asked++
                data(mapOf("gameId" to game.id, "question" to quizQuestion(game.asked)))
            },
            ("POST" to "$QUIZ/game/*/finish") to signedIn { request, data, msisdn ->
                val game = data.quizGame(request, msisdn) ?: return@signedIn quizGameRefused()
                game.answer(request)
                val player = data.finishQuiz(game)
                val next = if (player.attempts > 0) button("Play again", "PLAY_AGAIN", "primary") else if (!player.subscribed) {
                    button("Subscribe", "SUBSCRIBE", "primary")
                } else {
                    button("Buy attempts", "BUY_ATTEMPT", "primary")
                }
                data(mapOf(
                    "gameId" to game.id, "imageUrl" to "", "result" to mapOf("text" to QUIZ_SCORE_TEXT, "correctAnswer" to game.correct),
                    "subTitle" to "+${game.correct * QUIZ_POINTS} points to the rating", "label" to "", "description" to "",
                    "buttons" to listOf(next, button(QUIZ_BACK_BUTTON, "TO_MAIN", "secondary")),
                ))
            },
            ("GET" to "$QUIZ/subscription") to signedIn { _, data, msisdn ->
                val subscribed = data.quizPlayer(msisdn).subscribed
                data(mapOf(
                    "imageUrl" to "", "subtitle" to QUIZ_SUBSCRIPTION_TITLE,
                    "description" to "$QUIZ_DAILY_ATTEMPTS attempts every day for 50 ₸ a day",
                    "buttons" to listOf(if (subscribed) button("Unsubscribe", "CANCEL_SUBS", "secondary") else button(QUIZ_SUBSCRIBE_BUTTON, "SUBSCRIBE", "primary")),
                ))
            },
            ("POST" to "$QUIZ/subscriptions/*/enable") to signedIn { request, data, msisdn ->
                val player = data.quizPlayer(msisdn)
                if (request.path.split('/').dropLast(1).last() != QUIZ_SUBSCRIPTION_ID) {
                    return@signedIn StandInResponse.error(404, "SERVICE_NOT_FOUND", "No such subscription")
                }
                synchronized(player) {
                    if (player.subscribed) return@signedIn StandInResponse.error(409, "ALREADY_SUBSCRIBED", "The quiz subscription is already connected")
                    player.subscribed = true
                    player.attempts += QUIZ_DAILY_ATTEMPTS
                }
                data(mapOf("snackbar" to mapOf("message" to QUIZ_SUBSCRIBED_MESSAGE)))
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

    /**
     * An offer's page: not connected, its connect button; connected, its status.
     */
    private fun offerDetail(offer: Offer, connected: Boolean) = mapOf(
        "offerId" to offer.id, "title" to offer.title, "headerName" to offer.title, "description" to offer.description,
        "banner" to "", "partnerIcon" to "", "partnerLink" to "", "deeplink" to null, "type" to offer.type,
        "price" to mapOf("newPrice" to offer.price, "oldPrice" to null), "chargePeriod" to "month",
        "connected" to connected, "promocode" to null, "expiryDateInfo" to null, "loyalty" to null, "bottomSheet" to null,
        "status" to if (connected) listOf(mapOf("icon" to "", "title" to OFFER_CONNECTED, "type" to "success")) else null,
        "blocks" to listOf(mapOf("title" to "Conditions", "description" to "Charged monthly from your balance", "icon" to "")),
        "offerToken" to "offer-${offer.id}", "timestamp" to "2026-12-15T10:00:00",
        "buttons" to if (connected) emptyList() else {
            listOf(mapOf("title" to OFFER_CONNECT_BUTTON, "type" to "primary", "url" to "", "priority" to 1, "code" to "offerConnect"))
        },
    )

    private fun offerStatus(title: String, action: String, button: String) = mapOf(
        "title" to title, "subtitle" to "", "imageLink" to "",
        "buttons" to listOf(mapOf("title" to button, "action" to action, "style" to "primary")),
    )

    /**
     * The quiz's main page: the button plays while attempts are left, else subscribes (or, for a
     * subscriber, buys attempts).
     */
    private fun quizMain(player: QuizPlayer): Map<String, Any?> {
        val score = { text: String -> mapOf("text" to text, "score" to player.points.toString()) }
        return mapOf(
            "title" to QUIZ_TITLE, "subtitle" to "Ten questions, ten seconds each", "imageUrl" to "",
            "isFirstTime" to false, "isSubscribed" to player.subscribed,
            "attempt" to mapOf("title" to QUIZ_ATTEMPTS_TITLE, "quantity" to player.attempts, "timerAttempts" to null),
            "place" to mapOf("title" to "Your points", "dailyPlace" to score("Today"), "monthlyPlace" to score("This month")),
            "buttons" to listOf(
                when {
                    player.attempts > 0 -> button(QUIZ_PLAY_BUTTON, "PLAY", "primary")
                    !player.subscribed -> button(QUIZ_SUBSCRIBE_BUTTON, "SUBSCRIBE", "primary")
                    else -> button("Buy attempts", "BUY_ATTEMPT", "primary")
                },
            ),
            "publicOfferScreen" to null, "prizes" to emptyList<Any>(),
            "streak" to player.streak.takeIf { it > 0 }?.let { days ->
                mapOf("title" to quizStreakText(days), "currentStreak" to days.toString(), "items" to listOf(mapOf("iconUrl" to "", "isHighlighted" to true)))
            },
        )
    }

    /**
     * The quiz's rating: the rivals and the subscriber ranked by their points (the same for the day
     * and the month here), the first [size] of them, and the subscriber's place.
     */
    private fun quizRating(points: Int, size: Int): Map<String, Any?> {
        val ranked = (QUIZ_RIVALS.map { (msisdn, score) -> msisdn to score } + (QUIZ_YOU to points))
            .sortedByDescending { it.second }
            .mapIndexed { index, (msisdn, score) -> mapOf("place" to index + 1, "msisdn" to msisdn, "subscriberId" to index + 1L, "score" to score) }
        val period = { tab: String ->
            mapOf("tabName" to tab, "players" to ranked.take(size), "currentPlace" to ranked.first { it["msisdn"] == QUIZ_YOU })
        }
        return mapOf(
            "title" to QUIZ_RATING_TITLE, "description" to "The rating is summed up in", "daily" to period(QUIZ_DAY_TAB),
            "monthly" to period(QUIZ_MONTH_TAB), "prizeHistory" to mapOf("tabName" to "Prizes", "prizes" to emptyList<Any>(), "buttons" to emptyList<Any>()),
        )
    }

    private fun quizStreakText(days: Int) = "Days in a row: $days"

    private fun quizQuestion(index: Int): Map<String, Any?> {
        val question = QUIZ_QUESTIONS[index]
        return mapOf(
            "id" to questionId(index), "number" to index + 1, "description" to question.text,
            "isLastQuestion" to (index == QUIZ_QUESTIONS.lastIndex),
            "answers" to question.answers.mapIndexed { answer, text -> mapOf("id" to answerId(index, answer), "text" to text) },
        )
    }

    private fun questionId(index: Int) = "q${index + 1}"

    private fun answerId(index: Int, answer: Int) = "q${index + 1}a${answer + 1}"

    /**
     * Takes the price of [service] from the subscriber's balance and applies it to the player; null
     * when done, else the refusal with the top-up offer (the balance can't pay for it).
     */
    private fun asyqCharge(account: HomeEndpoints.Account, player: AsyqPlayer, service: AsyqService, apply: (AsyqPlayer) -> Unit): StandInResponse? {
        synchronized(account) {
            if (account.balance < service.price.toBigDecimal()) {
                return asyqRefused(
                    400, "NOT_ENOUGH_MONEY", ASYQ_NO_MONEY, "${service.title} costs ${service.price} ₸", "DEPOSIT", ASYQ_TOP_UP_BUTTON,
                )
            }
            account.balance -= service.price.toBigDecimal()
            synchronized(player) { apply(player) }
        }
        return null
    }

    /**
     * The refusal of a subscription or pack as the app reads it (the dialog of a 4xx's body: its
     * title, subtitle and buttons).
     */
    private fun asyqRefused(status: Int, code: String, title: String, subtitle: String, action: String, button: String) =
        StandInResponse(status, mapOf(
            "code" to code, "message" to title,
            "data" to mapOf("title" to title, "subtitle" to subtitle, "buttons" to listOf(button(button, action, "primary"), button("Close", "CLOSE", "secondary")).distinctBy { it["action"] }),
        ))

    private fun asyqGameOver() = StandInResponse.error(409, "SESSION_CLOSED", "This game is over")

    private fun asyqPackBought(pack: AsyqService) = "You got ${pack.attempts} attempts"

    private fun quizGameRefused() = StandInResponse.error(404, "GAME_NOT_FOUND", "This game is over")

    private fun button(title: String, action: String, type: String, code: String? = null) =
        mapOf("title" to title, "action" to action, "type" to type, "code" to code)

    private fun data(value: Any?) = StandInResponse.ok(mapOf("data" to value))

    /**
     * A signed-in request that pays from the subscriber's balance (the home part's account).
     */
    private fun paying(
        handler: (StandInRequest, GamesData, String, HomeEndpoints.Account) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        val msisdn = state.signedInMsisdn(request)
        if (msisdn == null) {
            StandInResponse.unauthorized()
        } else {
            handler(request, data(state), msisdn, state.part("home") { HomeEndpoints.HomeData() }.account(msisdn))
        }
    }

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
    const val ASYQ_SCORE_TITLE = "Your score"
    const val ASYQ_BEST_TITLE = "Your best"
    const val ASYQ_LEFT_TITLE = "Attempts left"
    const val ASYQ_PLAY_AGAIN_BUTTON = "Play again"

    const val ASYQ_RATING_TITLE = "Asyq rating"
    const val ASYQ_CONNECT_BUTTON = "Connect"
    const val ASYQ_DISCONNECT_BUTTON = "Disconnect"
    const val ASYQ_CONNECTED = "The subscription is connected"
    const val ASYQ_NO_MONEY = "Not enough money on the balance"
    const val ASYQ_TOP_UP_BUTTON = "Top up"
    const val ASYQ_PACKS_TITLE = "More attempts"
    const val ASYQ_CONFIRM_TITLE = "Buy the attempts?"
    const val ASYQ_BUY_BUTTON = "Buy"

    /**
     * The asyq subscriptions (the second costs more than the demo balance of 5 000 ₸).
     */
    val ASYQ_SUBSCRIPTIONS = listOf(AsyqService(420101, "Asyq week", 700, 5), AsyqService(420102, "Asyq season", 9000, 20))

    /**
     * The attempt packs by the service ids that the app knows (AsyqAttemptPack).
     */
    val ASYQ_PACKS = listOf(AsyqService(420049, "1 attempt", 100, 1), AsyqService(420050, "3 attempts", 250, 3))
    const val ASYQ_PRIZES_TITLE = "Prizes of the rating"

    /**
     * The asyq game's other players, with their best scores.
     */
    val ASYQ_RIVALS = mapOf("+7 701 *** 11 22" to 340, "+7 705 *** 33 44" to 260, "+7 747 *** 55 66" to 180, "+7 700 *** 77 88" to 90)

    /**
     * The rating's prizes by period: the first three places, then the places 4 to 10.
     */
    val ASYQ_PRIZES = mapOf(
        "DAILY" to listOf("10 GB", "5 GB", "3 GB", "1 GB"),
        "WEEKLY" to listOf("50 000 ₸", "20 000 ₸", "10 000 ₸", "5 GB"),
    )

    /**
     * The asyq game's main menu by action, for a subscriber who accepted the agreement.
     */
    val ASYQ_MENU = mapOf("play" to "Play", "show_rankings" to "Rating", "show_terms" to "Rules")

    /**
     * The game center's tournaments by their order (the game that a launch opens).
     */
    val TOURNAMENTS = mapOf(1 to "Weekly cup", 2 to "Puzzle league")

    const val OFFER_CONNECT_BUTTON = "Connect"
    const val OFFER_CONNECTED = "The offer is connected"
    const val OFFER_TO_OFFERS = "To the offers"

    /**
     * The offers that a subscriber can connect (by the id that the app's links and lists give).
     */
    val OFFER_LIST = listOf(
        Offer(7101, "Unlimited music", "Music without using your gigabytes", "490 ₸", "SERVICE"),
        Offer(7102, "Cinema discount", "A promo code for 20% off a ticket", "0 ₸", "PROMOCODE"),
    )

    const val QUIZ_TITLE = "Quiz of the day"
    const val QUIZ_ATTEMPTS_TITLE = "Attempts left"
    const val QUIZ_PLAY_BUTTON = "Play"
    const val QUIZ_SUBSCRIBE_BUTTON = "Subscribe"
    const val QUIZ_BACK_BUTTON = "To the quiz"
    const val QUIZ_SCORE_TEXT = "Correct answers"
    const val QUIZ_SUBSCRIPTION_TITLE = "Quiz subscription"
    const val QUIZ_SUBSCRIBED_MESSAGE = "The quiz subscription is connected"

    const val QUIZ_RULES_TITLE = "Rules of the quiz"

    /**
     * The quiz's rules, one a line of its rules' page.
     */
    val QUIZ_RULES = listOf("Answer ten questions, ten seconds each", "Each right answer gives $QUIZ_POINTS points")
    const val QUIZ_STREAK_TITLE = "Play every day"
    const val QUIZ_STREAK_BUTTON = "Got it"

    /**
     * The streak's bonus points by the days in a row.
     */
    val QUIZ_STREAK_POINTS = listOf("3 days" to "+10", "7 days" to "+50")
    const val QUIZ_RATING_TITLE = "Quiz rating"
    const val QUIZ_REWARDS_TITLE = "Quiz rewards"
    const val QUIZ_DAY_TAB = "Day"
    const val QUIZ_MONTH_TAB = "Month"

    /**
     * The subscriber's own row in the rating (shown as "You").
     */
    const val QUIZ_YOU = "+7 707 *** 45 67"

    /**
     * The other players of the rating, with their points.
     */
    val QUIZ_RIVALS = mapOf("+7 701 *** 11 22" to 120, "+7 705 *** 33 44" to 90, "+7 747 *** 55 66" to 70, "+7 700 *** 77 88" to 40, "+7 708 *** 99 00" to 20)

    /**
     * The rewards by type: the place and the prize.
     */
    val QUIZ_REWARDS = listOf(
        Triple("daily", "1st place", "5 GB of internet"), Triple("daily", "2nd place", "3 GB of internet"),
        Triple("daily", "3rd place", "2 GB of internet"), Triple("daily", "4th place", "1 GB of internet"),
        Triple("monthly", "1st place", "A smartphone"), Triple("monthly", "2nd place", "Headphones"),
        Triple("monthly", "3rd place", "A smartwatch"), Triple("monthly", "4th place", "A power bank"),
    )

    /**
     * The quiz subscription's service (QuizSubscriptionViewModel's SUBSCRIPTION_ENABLE_SERV_ID).
     */
    const val QUIZ_SUBSCRIPTION_ID = "418639"
    const val QUIZ_FREE_ATTEMPTS = 1
    const val QUIZ_DAILY_ATTEMPTS = 3
    const val QUIZ_POINTS = 10

    /**
     * The attempt packs by service code (the quiz's AttemptPack).
     */
    val QUIZ_PACKS = mapOf("416248" to "1 attempt for 50 ₸", "416469" to "3 attempts for 120 ₸")

    /**
     * The quiz's ten questions, each with the index of its correct answer.
     */
    val QUIZ_QUESTIONS = listOf(
        QuizQuestion("The capital of Kazakhstan?", listOf("Almaty", "Astana", "Shymkent"), 1),
        QuizQuestion("The longest river of Kazakhstan?", listOf("Irtysh", "Ural", "Ili"), 0),
        QuizQuestion("How many minutes are in an hour?", listOf("30", "60", "100"), 1),
        QuizQuestion("Which planet is the largest?", listOf("Mars", "Venus", "Jupiter"), 2),
        QuizQuestion("What is 7 times 8?", listOf("56", "54", "64"), 0),
        QuizQuestion("The largest ocean?", listOf("Atlantic", "Pacific", "Indian"), 1),
        QuizQuestion("How many legs does a spider have?", listOf("Six", "Ten", "Eight"), 2),
        QuizQuestion("The lake that is half fresh, half salty?", listOf("Balkhash", "Zaysan", "Alakol"), 0),
        QuizQuestion("Water boils at sea level at?", listOf("90 °C", "100 °C", "120 °C"), 1),
        QuizQuestion("The currency of Kazakhstan?", listOf("Som", "Rouble", "Tenge"), 2),
    )
}
