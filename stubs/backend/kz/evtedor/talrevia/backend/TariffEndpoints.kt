// The backend stand-in's endpoints for the daily pack (part tariffs): its page (the pack, whether the
// subscriber has it, and the button that connects or disconnects it with its confirmation sheet),
// its connect (which pays the first day from the balance kept by HomeEndpoints, so the balance and
// the page read after it show both; a balance that can't pay is refused as the app reads it, OS102)
// and its disconnect; the archived tariffs (those the operator no longer sells, each with the page of
// its conditions), which the tariff list's "Archived tariffs" option opens; the tariff constructor
// (its blocks of resources to choose and their prices, and the tariff that a choice builds, which
// HomeEndpoints' tariff change connects); a contract tariff's contract: its terms, the IIN to confirm,
// the e-signature (the signing service's page is not rebuilt: the signature that the app started
// counts as signed when its status is asked; refused to a subscriber whose IIN gives an age under 18)
// and its status, after which HomeEndpoints' tariff change connects the tariff; the contract's
// payments and details, read from the subscriber's contract tariff (the months paid of the
// contract's term); a resource of my tariff (what is left of it, and for the internet the safe that
// keeps the gigabytes left unused at each month's end, read from the subscriber's savings). My
// tariff, the tariff list and conditions and the tariff change are answered by HomeEndpoints. See
// BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import java.math.BigDecimal

object TariffEndpoints : StandInEndpoints {

    /**
     * The part's data: the numbers that have the daily pack connected, and the archived tariffs
     * (title to the address of their conditions).
     */
    class TariffData {
        val dailyPackSubscribers: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        /** The contract tariffs whose e-signature each number has started (number to tariff ids). */
        val esignStarted = java.util.concurrent.ConcurrentHashMap<String, MutableSet<String>>()
        /** The numbers whose signing service has not answered yet: their e-signature's status stays pending. */
        val esignPending: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        /** The months of the contract's term that each number has paid (the first with the connection). */
        val contractMonthsPaid = java.util.concurrent.ConcurrentHashMap<String, Int>()
        /** The IIN that the operator holds for each number; a number not here has [SUBSCRIBER_IIN]. */
        val iins = java.util.concurrent.ConcurrentHashMap<String, String>()
        /** The gigabytes that each number's safe has kept, by the month that left them unused. */
        val safeSavings = java.util.concurrent.ConcurrentHashMap<String, MutableMap<java.time.YearMonth, Int>>()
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

    /**
     * A choice of the tariff constructor: one of a block's tiles (a SELECT block: exactly one is
     * chosen) or a switch (a SWITCH block: any), with its monthly price and what it gives.
     */
    class ConstructorOption(val id: String, val title: String, val price: Int, val gigabytes: Int = 0, val minutes: Int = 0, val sms: Int = 0)

    class ConstructorBlock(val type: String, val title: String, val options: List<ConstructorOption>)

    /** The IIN that the operator holds for a number (the contract's IIN page shows it to confirm). */
    const val SUBSCRIBER_IIN = "900101300123"

    /** The e-signature's refusal of a subscriber under [ADULT_AGE] (the app opens its page). */
    const val YOUNG_ERROR_CODE = "CT215"

    const val ADULT_AGE = 18L

    const val ESIGN_CALLBACK_URL = "https://talrevia.kz/esign/callback"

    /** The months of a contract tariff's term. */
    const val CONTRACT_MONTHS = 12

    const val CONSTRUCTOR_ID = "104"
    const val CONSTRUCTOR_TITLE = "Talrevia Constructor"

    val CONSTRUCTOR_BLOCKS = listOf(
        ConstructorBlock("SELECT", "Internet", listOf(
            ConstructorOption("gb10", "10 GB", 1000, gigabytes = 10),
            ConstructorOption("gb30", "30 GB", 2000, gigabytes = 30),
            ConstructorOption("gb60", "60 GB", 3000, gigabytes = 60),
        )),
        ConstructorBlock("SELECT", "Minutes", listOf(
            ConstructorOption("min100", "100 min", 500, minutes = 100),
            ConstructorOption("min300", "300 min", 1000, minutes = 300),
        )),
        ConstructorBlock("SWITCH", "More for the month", listOf(
            ConstructorOption("sms100", "100 SMS", 300, sms = 100),
        )),
    )

    /**
     * The constructor's card in the tariff list (HomeEndpoints puts it after the catalogue's).
     */
    val CONSTRUCTOR_CARD = mapOf(
        "tabCodes" to listOf("all"),
        "tariffId" to CONSTRUCTOR_ID,
        "title" to CONSTRUCTOR_TITLE,
        "subtitle" to null,
        "price" to "from 1500 ₸",
        "priceInfo" to "a month",
        "button" to mapOf("title" to "Build your tariff", "action" to "SHOW_CONSTRUCTOR", "type" to "primary"),
        "description" to mapOf("title" to "The internet and minutes of your choice", "subtitle" to null, "resources" to emptyList<Any>(), "services" to null),
    )

    /**
     * The tariff that the constructor builds from the chosen options: one of each SELECT block and
     * any of the switches; another choice (an unknown option, none or two of a block) builds none.
     */
    fun construct(optionIds: List<String>?): HomeEndpoints.Tariff? {
        val ids = optionIds ?: return null
        val chosen = CONSTRUCTOR_BLOCKS.map { block -> block to block.options.filter { it.id in ids } }
        if (chosen.any { (block, options) -> block.type == "SELECT" && options.size != 1 } || chosen.sumOf { it.second.size } != ids.size) return null
        val options = chosen.flatMap { it.second }
        return HomeEndpoints.Tariff(CONSTRUCTOR_ID, CONSTRUCTOR_TITLE, options.sumOf { it.price }, options.sumOf { it.gigabytes }, options.sumOf { it.minutes }, options.sumOf { it.sms })
    }

    private fun tariffData(state: BackendState) = state.part("tariffs") { TariffData() }

    private fun home(state: BackendState) = state.part("home") { HomeEndpoints.HomeData() }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "v2/talrevia/tariff/daily-pack") to signedIn { _, state, msisdn ->
            data(dailyPack(msisdn in tariffData(state).dailyPackSubscribers))
        },
        ("POST" to "v3/talrevia/tariff/daily-pack/connect") to signedIn(::connect),
        ("GET" to "v2/talrevia/tariff/$CONSTRUCTOR_ID/constructor-content") to signedIn { _, _, _ -> data(constructorContent()) },
        ("GET" to "v1/content/contract-tariff") to signedIn { request, state, msisdn ->
            contractPage(request.query["pageCode"], iin(state, msisdn))?.let(::data) ?: StandInResponse.error(400, "UNKNOWN_PAGE", "No such page")
        },
        ("GET" to "v1/tariff/esign/payments") to signedIn { _, state, msisdn ->
            contractPayments(state, msisdn)?.let(::data) ?: StandInResponse.error(400, "NO_CONTRACT", "The tariff has no contract")
        },
        ("GET" to "v1/tariff/esign/details") to signedIn { _, state, msisdn ->
            contractDetails(state, msisdn)?.let(::data) ?: StandInResponse.error(400, "NO_CONTRACT", "The tariff has no contract")
        },
        ("GET" to "v2/talrevia/tariff/*/resources") to signedIn(::resourceDetails),
        ("GET" to "v2/talrevia/tariff/safe") to signedIn { _, state, msisdn -> data(safe(state, msisdn)) },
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
    ) + HomeEndpoints.TARIFFS.filter { it.contract }.flatMap { tariff ->
        listOf(
            ("POST" to "v1/tariff/${tariff.id}/esign") to signedIn { _, state, msisdn ->
                if (!adult(iin(state, msisdn))) return@signedIn youngError()
                tariffData(state).esignStarted.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap.newKeySet() } += tariff.id
                data(mapOf("vlink" to "https://esign.talrevia.kz/sign?tariff=${tariff.id}", "callbackUrl" to ESIGN_CALLBACK_URL))
            },
            ("GET" to "v1/tariff/${tariff.id}/esign/status") to signedIn { _, state, msisdn -> data(signStatus(state, msisdn, tariff)) },
        )
    }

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
     * The constructor's page: its blocks, the tariff, and the button that asks to confirm the
     * connection (the app puts the price of the choice in place of {{price}}).
     */
    private fun constructorContent() = mapOf(
        "constructor" to CONSTRUCTOR_BLOCKS.map { block ->
            mapOf("type" to block.type, "title" to block.title, "resources" to block.options.map { option ->
                mapOf("id" to option.id, "title" to option.title, "promotion" to null, "subtitle" to null, "price" to option.price, "valueIcon" to null, "unlimitedServiceIcons" to emptyList<String>())
            })
        },
        "promotion" to null,
        // the period as the page joins it to the price ("2 800 ₸" + "/month")
        "tariffInfo" to mapOf("id" to CONSTRUCTOR_ID, "title" to CONSTRUCTOR_TITLE, "period" to "/month"),
        "button" to mapOf(
            "buttonText" to "Connect",
            "title" to null,
            "buttonType" to "PRIMARY",
            "buttonAction" to null,
            "confirmationBottomSheet" to mapOf(
                "title" to "Connect $CONSTRUCTOR_TITLE?",
                "subtitle" to "{{price}} ₸ will be charged from the balance",
                "description" to null,
                "tips" to emptyList<Any>(),
                "buttons" to listOf(
                    mapOf("title" to "Connect now", "action" to "CONNECT_CONSTRUCTOR_NOW", "type" to "primary"),
                    mapOf("title" to "Cancel", "action" to "CONNECT_TARIFF_CANCEL", "type" to "secondary"),
                ),
            ),
        ),
    )

    /**
     * The contract's pages by their code: its terms, the IIN to confirm (or refuse: then an office
     * has to see the passport) and the start of the e-signature; another code is none.
     */
    private fun contractPage(pageCode: String?, iin: String): Map<String, Any?>? = when (pageCode) {
        "INFO" -> mapOf(
            "pageType" to "INFO",
            "content" to listOf(
                mapOf("title" to "A tariff with a contract", "description" to "The tariff connects after you sign its contract"),
                mapOf("title" to "Signed online", "description" to "Confirm your IIN and sign with your e-signature"),
            ),
            "buttons" to listOf(mapOf("title" to "Continue", "action" to "CONTINUE", "type" to "primary")),
            "tips" to emptyList<Any>(),
        )
        "IIN" -> mapOf(
            "pageType" to "IIN",
            "input" to mapOf("title" to "Your IIN", "value" to iin),
            "buttons" to listOf(
                mapOf("title" to "It's my IIN", "action" to "APPROVE_IIN", "type" to "primary"),
                mapOf("title" to "Not my IIN", "action" to "CANCEL_IIN", "type" to "secondary"),
            ),
        )
        "APPROVE_IIN" -> mapOf(
            "pageType" to "APPROVE_IIN", "icon" to null,
            "title" to "Sign the contract",
            "subtitle" to "The signing service opens; come back when you have signed",
            "buttons" to listOf(mapOf("title" to "Sign", "action" to "SIGN", "type" to "primary")),
        )
        "CANCEL_IIN" -> mapOf(
            "pageType" to "CANCEL_IIN", "icon" to null,
            "title" to "Visit an office",
            "subtitle" to "Take your passport to a Talrevia office to sign the contract",
            "buttons" to listOf(
                mapOf("title" to "Find an office", "action" to "SHOW_OFFICES", "type" to "primary"),
                mapOf("title" to "Other tariffs", "action" to "SHOW_TARIFFS", "type" to "secondary"),
            ),
        )
        else -> null
    }

    private fun iin(state: BackendState, msisdn: String) = tariffData(state).iins[msisdn] ?: SUBSCRIBER_IIN

    /**
     * Whether the IIN's holder is of [ADULT_AGE] today: its first six digits are the birth date
     * (YYMMDD), its seventh the century (1-2: the 1800s, 3-4: the 1900s, 5-6: the 2000s).
     */
    private fun adult(iin: String): Boolean {
        val century = 1800 + (iin[6].digitToInt() - 1) / 2 * 100
        val born = java.time.LocalDate.of(century + iin.substring(0, 2).toInt(), iin.substring(2, 4).toInt(), iin.substring(4, 6).toInt())
        return !born.plusYears(ADULT_AGE).isAfter(java.time.LocalDate.now())
    }

    /** The e-signature refused to a subscriber under age, with the page that the app shows. */
    private fun youngError() = StandInResponse(400, mapOf(
        "code" to YOUNG_ERROR_CODE,
        "message" to "The contract is signed from the age of $ADULT_AGE",
        "data" to mapOf("screen" to mapOf(
            "title" to "The contract is signed from the age of $ADULT_AGE",
            "subtitle" to "Choose a tariff without a contract",
            "iconUrl" to null,
            "buttons" to listOf(
                mapOf("title" to "Other tariffs", "action" to "SHOW_TARIFFS", "type" to "primary"),
                mapOf("title" to "To the main page", "action" to "SHOW_MAIN", "type" to "secondary"),
            ),
        )),
    ))

    /**
     * The e-signature's status: pending while the signing service hasn't answered; signed once the subscriber
     * has started it (the contract then counts as signed for the tariff change), with the sheet that confirms
     * the connection; not started: failed, with the button to sign again.
     */
    private fun signStatus(state: BackendState, msisdn: String, tariff: HomeEndpoints.Tariff): Map<String, Any?> {
        if (msisdn in tariffData(state).esignPending) return mapOf("status" to "PENDING")
        if (tariff.id !in tariffData(state).esignStarted[msisdn].orEmpty()) {
            return mapOf(
                "status" to "FAIL", "title" to "The contract is not signed", "subtitle" to "Sign it again", "iconUrl" to null,
                "buttons" to listOf(mapOf("title" to "Sign again", "action" to "SIGN_AGAIN", "type" to "primary")),
            )
        }
        home(state).account(msisdn).signedContracts += tariff.id
        return mapOf(
            "status" to "PASS", "title" to "The contract is signed", "subtitle" to "Connect ${tariff.title} now", "iconUrl" to null,
            "buttons" to listOf(mapOf("title" to "Connect the tariff", "action" to "CONNECT_TARIFF", "type" to "primary")),
            "bottomSheet" to mapOf(
                "title" to "Connect ${tariff.title}?",
                "subtitle" to "${tariff.price} ₸ will be charged from the balance",
                "buttons" to listOf(
                    mapOf("title" to "Connect", "action" to "CONNECT", "type" to "primary"),
                    mapOf("title" to "Cancel", "action" to "CANCEL", "type" to "secondary"),
                ),
                "tip" to null,
            ),
        )
    }

    /**
     * The subscriber's contract tariff and the months of it paid; none when the tariff has no contract.
     */
    private fun contract(state: BackendState, msisdn: String): Pair<HomeEndpoints.Tariff, Int>? {
        val tariff = home(state).tariff(home(state).account(msisdn).tariffId)?.takeIf { it.contract } ?: return null
        return tariff to tariffData(state).contractMonthsPaid.getOrDefault(msisdn, 1)
    }

    /** My tariff's block of the contract's payments: the months paid of the term. */
    private fun contractPayments(state: BackendState, msisdn: String): Map<String, Any?>? {
        val (_, paid) = contract(state, msisdn) ?: return null
        return mapOf(
            "title" to "Contract payments", "subtitle" to "$paid of $CONTRACT_MONTHS months paid",
            "warning" to null, "paid" to paid, "total" to CONTRACT_MONTHS,
        )
    }

    /** The contract's details: the payments made, the monthly payment, the term, its prices and conditions. */
    private fun contractDetails(state: BackendState, msisdn: String): Map<String, Any?>? {
        val (tariff, paid) = contract(state, msisdn) ?: return null
        return mapOf(
            "paymentsProgress" to mapOf("title" to "$paid of $CONTRACT_MONTHS months paid", "paid" to paid, "total" to CONTRACT_MONTHS),
            "monthlyPayment" to mapOf("title" to "Monthly payment", "subtitle" to "Charged from the balance on the 1st", "warning" to null, "amount" to "${tariff.price} ₸"),
            "term" to mapOf("title" to "Contract term", "subtitle" to "${CONTRACT_MONTHS - paid} months left", "endDate" to "until 31.12.2027"),
            "pricing" to mapOf("title" to "Prices", "payments" to listOf(
                mapOf("title" to tariff.title, "price" to "${tariff.price} ₸ a month"),
                mapOf("title" to "Leaving the contract early", "price" to "${tariff.price * (CONTRACT_MONTHS - paid)} ₸"),
            )),
            "conditions" to mapOf("title" to "Conditions", "faq" to listOf(
                mapOf("title" to "Can I change the tariff?", "description" to "After the contract's term, or by paying its remaining months"),
            )),
            "document" to null,
        )
    }

    /**
     * A resource of the subscriber's tariff by its type (the path's tariff must be the one connected):
     * what the month gives and, for the internet, the safe with the gigabytes that it keeps.
     */
    private fun resourceDetails(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val account = home(state).account(msisdn)
        val tariff = home(state).current(account)
        if (request.path.split('/')[3] != tariff.id) return StandInResponse.error(400, "NOT_CONNECTED", "The tariff is not connected")
        val (title, remaining) = when (request.query["type"]) {
            "DATA" -> "Internet" to "${tariff.gigabytes} GB"
            "VOICE" -> "Calls" to "${tariff.minutes} min"
            "SMS" -> "SMS" to "${tariff.sms} SMS"
            else -> return StandInResponse.error(400, "UNKNOWN_RESOURCE", "No such resource")
        }
        val saved = tariffData(state).safeSavings[msisdn].orEmpty().values.sum()
        return data(mapOf(
            "resourceBlock" to mapOf(
                "title" to title, "remainPercent" to 100, "remaining" to remaining, "expirationDate" to null,
                "icon" to null, "description" to null, "unlimitedServiceIcons" to emptyList<String>(),
                "resources" to listOf(mapOf("id" to "${tariff.id}-$title", "title" to tariff.title, "expirationDate" to null, "remaining" to remaining, "total" to remaining, "valueIcon" to null)),
            ),
            "additionalOptions" to if (request.query["type"] == "DATA") {
                listOf(mapOf("type" to "NATIVE", "title" to "Gigabyte safe", "subtitle" to "$saved GB kept", "icon" to null, "action" to "SHOW_SAFE"))
            } else emptyList(),
        ))
    }

    /**
     * The safe: the gigabytes that it keeps and the months that left them, by year; empty, the page
     * that tells what the safe does.
     */
    private fun safe(state: BackendState, msisdn: String): Map<String, Any?> {
        val savings = tariffData(state).safeSavings[msisdn].orEmpty().toSortedMap()
        return mapOf(
            "title" to if (savings.isEmpty()) "The safe is empty" else "Gigabyte safe",
            "subtitle" to "The gigabytes left unused at a month's end are kept here",
            "icon" to null,
            "resourceInfo" to mapOf("title" to "In the safe", "subtitle" to "Used after the tariff's own", "value" to "${savings.values.sum()} GB"),
            "history" to savings.entries.groupBy { it.key.year }.map { (year, months) ->
                mapOf("year" to "$year", "savings" to months.map { (month, gigabytes) ->
                    mapOf("month" to month.month.getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, java.util.Locale.ENGLISH), "value" to "+$gigabytes GB")
                })
            },
        )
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
