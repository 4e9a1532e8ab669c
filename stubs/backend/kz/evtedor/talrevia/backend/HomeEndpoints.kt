// The backend stand-in's endpoints for the signed-in home and the tariffs (parts app-screens and
// tariffs): the profile status that the home reads first, the balance and the tariff card of the
// home, my tariff and its resources, the tariff list, a tariff's conditions and the change of the
// tariff (which moves the subscriber to the new tariff and takes its price from the balance, so
// later reads show both; a tariff that the balance can't pay for is refused, and a contract tariff
// whose contract isn't signed, and a change for a number linked to the account, which only its main user
// may make), the tariff built in TariffEndpoints' constructor too (and its conditions, from what was chosen); the help's FAQ (its categories,
// questions and support contacts, the search of its questions and the vote on an answer, which
// changes the answer's rating; with or without a session). See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import java.math.BigDecimal

object HomeEndpoints : StandInEndpoints {

    /**
     * A tariff of the operator's catalogue: its resources are the internet (GB), minutes and SMS
     * of a month; a contract tariff connects only after its contract is signed (TariffEndpoints).
     */
    data class Tariff(val id: String, val title: String, val price: Int, val gigabytes: Int, val minutes: Int, val sms: Int, val contract: Boolean = false)

    /**
     * One subscriber's account: the tariff and the balance, and the tariff built in the constructor
     * (its choice of resources) while [tariffId] is the constructor's, and the contract tariffs
     * whose contract the subscriber has signed.
     */
    class Account(var tariffId: String, var balance: BigDecimal, var constructed: Tariff? = null) {
        val signedContracts: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    }

    /**
     * The part's data: the catalogue and the accounts by number (made on first read, on the first
     * tariff with a balance of 5 000 ₸).
     */
    class HomeData {
        private val accounts = HashMap<String, Account>()

        /** The votes on the FAQ's answers by question: useful ones, then all (4 of 5 before any subscriber's). */
        private val faqVotes = HashMap<String, Pair<Int, Int>>()

        @Synchronized
        fun vote(questionId: String, useful: Boolean) {
            val (yes, all) = faqVotes[questionId] ?: (4 to 5)
            faqVotes[questionId] = (if (useful) yes + 1 else yes) to all + 1
        }

        /** The share of useful votes on [questionId]'s answer, in per cent. */
        @Synchronized
        fun faqRating(questionId: String): Int = (faqVotes[questionId] ?: (4 to 5)).let { (yes, all) -> yes * 100 / all }

        @Synchronized
        fun account(msisdn: String): Account = accounts.getOrPut(msisdn) { Account("101", BigDecimal("5000")) }

        fun tariff(id: String?): Tariff? = TARIFFS.firstOrNull { it.id == id }

        fun current(account: Account): Tariff = account.constructed?.takeIf { it.id == account.tariffId } ?: tariff(account.tariffId)!!
    }

    /**
     * The operator's catalogue.
     */
    val TARIFFS = listOf(
        Tariff("101", "Talrevia Start", 2990, 15, 200, 50),
        Tariff("102", "Talrevia Max", 4990, 50, 600, 100),
        Tariff("103", "Talrevia Unlimited", 9990, 500, 2000, 300),
        Tariff("105", "Talrevia Contract", 3990, 40, 500, 100, contract = true),
    )

    /**
     * A question of the help's FAQ, in the categories whose ids it names.
     */
    data class FaqQuestion(val id: String, val categories: List<String>, val title: String, val answer: String)

    /**
     * The help's FAQ categories: two of questions, the support chat's page and the contacts.
     */
    val FAQ_CATEGORIES = listOf(
        mapOf("categoryId" to "tariffs", "title" to "Tariffs and services", "icon" to null, "actionType" to "showQuestions", "link" to null),
        mapOf("categoryId" to "roaming", "title" to "Roaming abroad", "icon" to null, "actionType" to "showQuestions", "link" to null),
        mapOf("categoryId" to "chat", "title" to "Chat with support", "icon" to null, "actionType" to "showWebview", "link" to "https://operator.example/support/chat"),
        mapOf("categoryId" to "contacts", "title" to "Contact us", "icon" to null, "actionType" to "showContacts", "link" to null),
    )

    val FAQ_QUESTIONS = listOf(
        FaqQuestion("q1", listOf("tariffs"), "How do I change my tariff?", "Open My tariff on the home and choose Change tariff."),
        FaqQuestion("q2", listOf("tariffs"), "How do I connect a service?", "Open the Services tab, choose a service and tap Connect."),
        FaqQuestion("q3", listOf("roaming"), "How do I turn roaming on?", "Roaming turns on by itself abroad once the deposit is paid."),
    )

    private val FAQ_FEEDBACK = mapOf(
        "title" to "Contact us",
        "entries" to listOf(
            mapOf("title" to "Call centre", "description" to "Free from Talrevia numbers", "icon" to "", "contact" to "611"),
            mapOf("title" to "Our website", "description" to "Write to us on the site", "icon" to "", "contact" to "https://operator.example/support"),
        ),
    )

    private fun faqQuestion(home: HomeData, question: FaqQuestion) = mapOf(
        "questionId" to question.id, "categories" to question.categories, "title" to question.title, "answer" to question.answer,
        "video" to null, "image" to null, "rating" to home.faqRating(question.id).toString(), "categoryTitle" to "", "useful" to false,
    )

    /**
     * The FAQ's search: the questions whose title or answer holds the text (of two letters or more).
     */
    private fun searchFaq(request: StandInRequest, home: HomeData): StandInResponse {
        val text = request.query["q"].orEmpty().trim()
        val found = FAQ_QUESTIONS.filter { text.length >= 2 && (it.title.contains(text, true) || it.answer.contains(text, true)) }
        return StandInResponse.ok(mapOf("q" to text, "searchResults" to found.map { faqQuestion(home, it) }, "searchResultsEmptyMessage" to "Nothing found for \"$text\""))
    }

    /**
     * A vote on an answer: counted into its rating; an unknown question is refused.
     */
    private fun voteFaq(request: StandInRequest, home: HomeData): StandInResponse {
        val question = FAQ_QUESTIONS.firstOrNull { it.id == request.bodyString("questionId") }
            ?: return StandInResponse.error(404, "UNKNOWN_QUESTION", "No such question")
        home.vote(question.id, request.body.get("isUseful")?.takeUnless { it.isJsonNull }?.asBoolean == true)
        return StandInResponse.ok(mapOf("message" to "Thank you for your vote"))
    }

    private fun homeData(state: BackendState) = state.part("home") { HomeData() }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "v2/profile/status") to signedIn { _, _, account ->
            data(mapOf("userInRoamingNow" to false, "algaActive" to false, "recipient" to false, "countryId" to 0, "tariffId" to account.tariffId.toLong()))
        },
        ("GET" to "v1/tariff/balance") to signedIn { _, _, account ->
            data(mapOf("currency" to "₸", "value" to account.balance))
        },
        ("GET" to "v2/talrevia/tariff/card") to { request, state -> signedIn { _, home, account ->
            val tariff = home.current(account)
            data(mapOf("cards" to listOf(mapOf(
                "title" to tariff.title,
                "statusText" to "Active",
                "status" to "ACTIVE",
                "resources" to homeResources(tariff, left(request, state)),
                "unlimitedServicesTitle" to null,
                "unlimitedServicesIcons" to emptyList<String>(),
                "priceOption" to null,
            ))))
        }(request, state) },
        ("GET" to "v2/talrevia/tariff/info") to signedIn { _, home, account ->
            val tariff = home.current(account)
            data(mapOf(
                "tariffCard" to listOf(mapOf(
                    "title" to tariff.title,
                    "subtitle" to "${tariff.price} ₸ a month",
                    "tariffId" to tariff.id,
                    "isSharingBannerVisible" to false,
                    "status" to "ACTIVE",
                    "algaActive" to false,
                    // a month that the balance can't pay: the card's button tops it up
                    "actions" to if (account.balance < BigDecimal(tariff.price)) listOf(mapOf(
                        "buttonText" to "Top up", "title" to null, "buttonType" to "PRIMARY", "buttonAction" to "REPLENISH_TARIFF", "confirmationBottomSheet" to null,
                    )) else emptyList<Any>(),
                    "contractTariff" to tariff.contract,
                )),
                "informationBlock" to null,
            ))
        },
        ("GET" to "v2/talrevia/tariff/resources") to { request, state -> signedIn { _, home, account ->
            val tariff = home.current(account)
            data(mapOf("pages" to listOf(mapOf(
                "tariffCard" to mapOf("tariffId" to tariff.id),
                "banner" to mapOf(
                    "type" to "WITH_BUTTON",
                    "title" to "Want more? Pick another tariff",
                    "icon" to null,
                    "button" to mapOf("title" to "Change tariff", "action" to "CHANGE_TARIFF", "type" to "primary"),
                ),
                "resourceBlocks" to listOf(mapOf(
                    "blockInfo" to mapOf("type" to "MAIN_RESOURCES", "title" to "Tariff resources", "subtitle" to null, "status" to "ACTIVE"),
                    "resources" to pageResources(tariff, left(request, state)),
                )),
            ))))
        }(request, state) },
        ("GET" to "talrevia/tariff/v4/available") to signedIn { _, _, account ->
            data(mapOf(
                "icon" to null, "title" to null, "subtitle" to null,
                "options" to TariffEndpoints.TARIFF_LIST_OPTIONS,
                "tabs" to listOf(mapOf("title" to "All tariffs", "code" to "all")),
                "cards" to TARIFFS.filter { it.id != account.tariffId }.map { tariff ->
                    mapOf(
                        "tabCodes" to listOf("all"),
                        "tariffId" to tariff.id,
                        "title" to tariff.title,
                        "subtitle" to null,
                        "price" to "${tariff.price} ₸",
                        "priceInfo" to "a month",
                        "button" to mapOf("title" to if (tariff.contract) "More about the contract" else "More", "action" to "SHOW_CONDITIONS", "type" to "primary"),
                        "description" to mapOf(
                            "title" to "${tariff.gigabytes} GB, ${tariff.minutes} min, ${tariff.sms} SMS",
                            "subtitle" to null,
                            "resources" to listOf(mapOf("title" to "${tariff.gigabytes} GB", "icon" to null)),
                            "services" to null,
                        ),
                    )
                } + TariffEndpoints.CONSTRUCTOR_CARD,
            ))
        },
        // The help's FAQ is answered without a session too: the sign-in screen's help asks for it before the sign-in.
        ("GET" to "v1/aux/faq") to { _, state ->
            StandInResponse.ok(mapOf("faq" to mapOf("categories" to FAQ_CATEGORIES, "questions" to FAQ_QUESTIONS.map { faqQuestion(homeData(state), it) }, "feedback" to FAQ_FEEDBACK)))
        },
        ("GET" to "v1/aux/faq/search") to { request, state -> searchFaq(request, homeData(state)) },
        ("POST" to "v1/aux/faq/vote") to { request, state -> voteFaq(request, homeData(state)) },
        ("POST" to "v2/talrevia/tariff/change") to { request, state -> forLinkedNumber(request, state) ?: signedIn(::changeTariff)(request, state) },
    ) + TARIFFS.associate { tariff ->
        ("GET" to "v2/talrevia/tariff/${tariff.id}/info") to signedIn { _, _, _ -> conditions(tariff) }
    } + (("GET" to "v2/talrevia/tariff/${TariffEndpoints.CONSTRUCTOR_ID}/info") to signedIn { _, home, account ->
        // the constructor's tariff: the one that the subscriber built and is on (none: no such tariff)
        home.current(account).takeIf { it.id == TariffEndpoints.CONSTRUCTOR_ID }?.let(::conditions)
            ?: StandInResponse.error(404, "UNKNOWN_TARIFF", "No such tariff")
    })

    /**
     * A tariff's conditions as the change page reads them: its price and resources and the button
     * that asks to confirm the change.
     */
    private fun conditions(tariff: Tariff) = data(mapOf(
        "tariffInfo" to mapOf("title" to tariff.title, "subtitle" to "month", "fee" to "${tariff.price} ₸", "priceOption" to null, "banner" to null, "color" to null),
        "resourceBlocks" to listOf(mapOf(
            "title" to "Internet, calls and SMS", "icon" to null, "description" to null,
            "resources" to listOf(
                mapOf("id" to "internet", "title" to "Internet", "value" to "${tariff.gigabytes} GB"),
                mapOf("id" to "calls", "title" to "Calls", "value" to "${tariff.minutes} min"),
                mapOf("id" to "sms", "title" to "SMS", "value" to "${tariff.sms} SMS"),
            ),
        )),
        "buttons" to listOf(if (tariff.contract) {
            // a contract tariff's button opens its contract's terms (TariffEndpoints answers the flow)
            mapOf("title" to "Sign the contract", "action" to "SHOW_CONTRACT_INFO", "type" to "primary", "confirmationBottomSheet" to null)
        } else mapOf(
            "title" to "Switch to this tariff",
            "action" to "CHANGE_TARIFF",
            "type" to "primary",
            "confirmationBottomSheet" to mapOf(
                "title" to "Switch to ${tariff.title}?",
                "subtitle" to "${tariff.price} ₸ will be charged from the balance",
                "description" to null,
                "tips" to emptyList<Any>(),
                "buttons" to listOf(
                    mapOf("title" to "Switch", "action" to "CONNECT_TARIFF_ACCEPT", "type" to "primary"),
                    mapOf("title" to "Cancel", "action" to "CONNECT_TARIFF_CANCEL", "type" to "secondary"),
                ),
            ),
        )),
        "blocks" to listOf(mapOf("title" to "What the tariff gives", "code" to "resourceBlocks")),
        "additionalInfo" to emptyList<Any>(),
        // the daily pack that any tariff can add (TariffEndpoints answers its page)
        "options" to listOf(mapOf("title" to "Daily pack", "description" to "1 GB of internet a day", "action" to "SHOW_DAILY_PACK", "icon" to null)),
        "condition" to null,
    ))

    /**
     * The change of the tariff: an unknown or the current tariff is refused (the constructor's is
     * built from the options chosen, and a choice that it can't build is unknown); a tariff that costs
     * more than the balance is refused as the app reads it (OS102); otherwise the subscriber moves
     * to it and pays its month. A change from the next month (changeNow false) is not offered here.
     */
    private fun changeTariff(request: StandInRequest, home: HomeData, account: Account): StandInResponse {
        val tariffId = request.bodyString("tariffId")
        val tariff = (if (tariffId == TariffEndpoints.CONSTRUCTOR_ID) TariffEndpoints.construct(request.body.getAsJsonArray("options")?.map { it.asString }) else home.tariff(tariffId))
            ?: return StandInResponse.error(400, "UNKNOWN_TARIFF", "No such tariff")
        if (request.body.get("changeNow")?.takeUnless { it.isJsonNull }?.asBoolean == false) {
            return StandInResponse.error(400, "CHANGE_NOW_ONLY", "The tariff can only be changed right away")
        }
        if (tariff.contract && tariff.id !in account.signedContracts) {
            return StandInResponse.error(400, "CONTRACT_NOT_SIGNED", "Sign the tariff's contract first")
        }
        if (tariff == home.current(account)) {
            return StandInResponse.error(400, "ALREADY_CONNECTED", "This tariff is already connected")
        }
        val price = BigDecimal(tariff.price)
        if (account.balance < price) {
            return StandInResponse(400, mapOf(
                "code" to "OS102",
                "message" to "Not enough money on the balance",
                "params" to mapOf("title" to "Top up the balance", "subtitle" to "${tariff.title} costs ${tariff.price} ₸", "button" to "Top up"),
            ))
        }
        account.tariffId = tariff.id
        account.constructed = tariff.takeIf { it.id == TariffEndpoints.CONSTRUCTOR_ID }
        account.balance -= price
        return data(mapOf(
            "pageCode" to "TARIFF_CHANGED",
            "screen" to mapOf(
                "title" to "Tariff changed",
                "subtitle" to "You are now on ${tariff.title}",
                "iconUrl" to null,
                "buttons" to listOf(mapOf("title" to "To my tariff", "action" to "showMyTariff", "type" to "primary", "actionType" to "NATIVE")),
            ),
            "extraActions" to emptyList<Any>(),
        ))
    }

    /**
     * What is left of my tariff's internet (GBS) and minutes (MINS): the tariff's, less what was given away (UsageEndpoints).
     */
    private fun left(request: StandInRequest, state: BackendState) =
        UsageEndpoints.leftToGive(state, state.part("usage") { UsageEndpoints.UsageData() }, state.signedInMsisdn(request)!!)

    private fun homeResources(tariff: Tariff, left: Map<String, Double>) = (left.getValue("GBS") to left.getValue("MINS")).let { (gigabytes, minutes) -> listOf(
        mapOf("type" to "LIMITED", "remaining" to "${gigabytes.toInt()}", "resourceName" to "Internet", "remainPercent" to (gigabytes * 100 / tariff.gigabytes).toInt(), "remainResource" to "GB", "iconInfinity" to null, "value" to "${gigabytes.toInt()} GB"),
        mapOf("type" to "LIMITED", "remaining" to "${minutes.toInt()}", "resourceName" to "Calls", "remainPercent" to (minutes * 100 / tariff.minutes).toInt(), "remainResource" to "min", "iconInfinity" to null, "value" to "${minutes.toInt()} min"),
        mapOf("type" to "LIMITED", "remaining" to "${tariff.sms}", "resourceName" to "SMS", "remainPercent" to 100, "remainResource" to "SMS", "iconInfinity" to null, "value" to "${tariff.sms} SMS"),
    ) }

    private fun pageResources(tariff: Tariff, left: Map<String, Double>) = "until ${java.time.YearMonth.now().atEndOfMonth().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))}".let { until ->
        listOf(
            mapOf("id" to "internet", "type" to "DATA", "title" to "Internet", "expirationDate" to until, "remainPercent" to (left.getValue("GBS") * 100 / tariff.gigabytes).toInt(), "remaining" to "${left.getValue("GBS").toInt()} GB"),
            mapOf("id" to "calls", "type" to "VOICE", "title" to "Calls", "expirationDate" to until, "remainPercent" to (left.getValue("MINS") * 100 / tariff.minutes).toInt(), "remaining" to "${left.getValue("MINS").toInt()} min"),
            mapOf("id" to "sms", "type" to "SMS", "title" to "SMS", "expirationDate" to until, "remainPercent" to 100, "remaining" to "${tariff.sms} SMS"),
        )
    }

    private fun data(value: Any?) = StandInResponse.ok(mapOf("data" to value))

    /**
     * A handler for the signed-in subscriber (by the bearer token); no session: 401.
     */
    /**
     * The refusal (MA101) of a request for a number linked to the signed-in account, which the app's
     * account panel switched to (X-Customer-Requested-MSISDN names it): only its main user may make it.
     */
    private fun forLinkedNumber(request: StandInRequest, state: BackendState): StandInResponse? {
        val msisdn = state.signedInMsisdn(request) ?: return null
        val requested = request.header("X-Customer-Requested-MSISDN")?.takeIf { it != msisdn } ?: return null
        val linked = state.part("settings") { SettingsEndpoints.SettingsData() }.linked[msisdn].orEmpty()
        return if (linked.any { it.msisdn == requested }) StandInResponse.error(400, "MA101", "Only the number's main user can do this") else null
    }

    private fun signedIn(
        handler: (StandInRequest, HomeData, Account) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        val msisdn = state.signedInMsisdn(request)
        if (msisdn == null) {
            StandInResponse.unauthorized()
        } else {
            val home = homeData(state)
            handler(request, home, home.account(msisdn))
        }
    }
}
