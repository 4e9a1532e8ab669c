// The backend stand-in's endpoints for the usage part: the detailing of costs (the summary of a
// period by category, the costs day by day, narrowed to a category, the notification e-mail and
// sending the detailing to it) and roaming (the subscriber's country, the roaming main page for a
// destination country with its packages and standard rates, the countries to choose from,
// turning roaming on and off, a package's details, connecting it and the instructions that its
// result page offers). The subscriber's costs, chosen destination, roaming switch and the
// detailings sent are kept in UsageData; turning roaming on needs a deposit on the balance that
// HomeEndpoints keeps, and is refused without it (OS102). The transfer of minutes and gigabytes: my
// tariff's banner, the donor's page (what the tariff leaves to give, with the limits and their
// errors, the confirmation sheet) and the transfer to another number (kept in UsageData.gifts; it
// lowers what is left, and its price the balance; a number that is no subscriber's, or one's own, is refused), the transfer's
// conditions (the limits and what is left to give) and its history (the gifts of a period). The call
// recording service: its details (their row opens the call log) and its records (kept in UsageData,
// made on first read), newest first, ten a page, narrowed by the call's direction and by a period; a
// record deleted, a record's transcription, and the stop list (the numbers not recorded), added to
// and removed from.
// See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object UsageEndpoints : StandInEndpoints {

    /**
     * One cost of the subscriber: its day, category (calls, internet, sms), name, what was used
     * and the amount in tenge.
     */
    class Cost(val date: LocalDate, val type: String, val name: String, val description: String, val time: String, val amount: Int)

    /**
     * A roaming destination: its packages (title, what it gives, price) and its standard rates.
     */
    class Country(val code: String, val name: String, val packages: List<Triple<String, String, String>>, val rates: List<Pair<String, String>>)

    /**
     * A detailing sent by e-mail.
     */
    class SentDetailing(val msisdn: String, val email: String, val periodStart: String, val periodEnd: String, val type: String?)

    /**
     * Minutes (MINS) or gigabytes (GBS) given by a number to another, and when.
     */
    class Gift(val msisdn: String, val recipient: String, val resourceType: String, val amount: Double, val time: LocalDateTime = LocalDateTime.now())

    /**
     * A recorded call: when, with whom, its direction (INCOMING or OUTCOMING), length in seconds and
     * its transcription, the phrases in turn (channel 0: the subscriber, 1: the interlocutor).
     */
    class CallRecord(
        val id: Int, val time: LocalDateTime, val interlocutor: String, val direction: String, val duration: Int,
        val transcript: List<Pair<Int, String>> = emptyList(),
    )

    /**
     * The part's data: each number's costs (the last days', made on first read), destination and
     * roaming switch, the detailings sent, and each number's call records and stop list.
     */
    class UsageData {
        private val costs = ConcurrentHashMap<String, List<Cost>>()
        val destinations = ConcurrentHashMap<String, String>()
        val roamingOn = ConcurrentHashMap<String, Boolean>()
        /** Each number's roaming packages, by id. */
        val packages = ConcurrentHashMap<String, MutableSet<String>>()
        /** Packages withdrawn (by id): a country's page still lists them, its packages' details no longer hold them. */
        val withdrawn: MutableSet<String> = ConcurrentHashMap.newKeySet<String>()
        val sent = CopyOnWriteArrayList<SentDetailing>()
        val gifts = CopyOnWriteArrayList<Gift>()

        /** Each number's call records (recordsOf makes them on first read). */
        val records = ConcurrentHashMap<String, MutableList<CallRecord>>()
        /** Each number's stop list: the numbers whose calls are not recorded. */
        val stopLists = ConcurrentHashMap<String, MutableSet<String>>()

        fun recordsOf(msisdn: String): MutableList<CallRecord> = records.getOrPut(msisdn) {
            val today = LocalDate.now()
            CopyOnWriteArrayList(listOf(
                CallRecord(501, today.atTime(9, 15), "77015551234", "INCOMING", 125,
                    listOf(1 to "Hello, is the parcel still at the post office?", 0 to "Yes, until Friday", 1 to "Then I'll pick it up tomorrow")),
                CallRecord(502, today.minusDays(1).atTime(18, 40), "77024440011", "OUTCOMING", 62,
                    listOf(0 to "I'm running ten minutes late", 1 to "No problem, I'll wait")),
                CallRecord(503, today.minusDays(3).atTime(11, 5), "77053332211", "INCOMING", 301,
                    listOf(1 to "Your order is ready", 0 to "Thank you, I'll come at noon")),
                CallRecord(504, today.minusDays(20).atTime(14, 30), "77017654321", "OUTCOMING", 45,
                    listOf(0 to "Happy birthday!", 1 to "Thank you!")),
            ))
        }

        fun given(msisdn: String, resourceType: String) =
            gifts.filter { it.msisdn == msisdn && it.resourceType == resourceType }.sumOf { it.amount }

        fun costsOf(msisdn: String): List<Cost> = costs.getOrPut(msisdn) {
            val today = LocalDate.now()
            listOf(
                Cost(today.minusDays(1), "calls", "Call to +7 701 555 12 34", "5 min", "14:05", 150),
                Cost(today.minusDays(2), "internet", "Mobile internet", "1.2 GB", "09:30", 300),
                Cost(today.minusDays(3), "sms", "SMS to +7 702 444 00 11", "1 SMS", "18:40", 20),
                Cost(today.minusDays(12), "calls", "Call to +7 705 333 22 11", "3 min", "11:15", 90),
            )
        }
    }

    val COUNTRIES = listOf(
        Country(
            "TUR", "Turkey",
            listOf(Triple("TUR-3GB", "Turkey 3 GB", "2 990 ₸"), Triple("TUR-10GB", "Turkey 10 GB", "6 990 ₸")),
            listOf("Calls" to "290 ₸/min", "Internet" to "1 990 ₸/MB"),
        ),
        Country(
            "ARE", "United Arab Emirates",
            listOf(Triple("ARE-1GB", "UAE 1 GB", "3 490 ₸")),
            listOf("Calls" to "490 ₸/min", "Internet" to "2 490 ₸/MB"),
        ),
        Country("GEO", "Georgia", emptyList(), listOf("Calls" to "190 ₸/min", "Internet" to "990 ₸/MB")),
    )

    /**
     * The balance that turning roaming on needs to stay on the account.
     */
    val ROAMING_DEPOSIT = BigDecimal("10000")

    const val ROAMING_SERVICE_ID = "ROAMING"

    private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "v3/user/costs/summary") to signedIn(::costsSummary),
        ("GET" to "v3/user/costs/details") to signedIn(::costsDetails),
        ("GET" to "v2/profile/me") to signedIn { _, state, _, msisdn ->
            data(mapOf("notificationEmail" to state.subscribers[msisdn]?.email))
        },
        ("POST" to "v3/user/costs/send") to signedIn(::sendDetailing),
        ("GET" to "v1/user/profile/me") to signedIn { _, _, _, msisdn ->
            StandInResponse.ok(mapOf(
                "phone" to msisdn,
                "userInRoamingNow" to false,
                "country" to mapOf("code" to "KAZ", "id" to 1, "name" to "Kazakhstan", "zoneId" to 0, "icon" to null),
            ))
        },
        ("GET" to "v1/user/roaming/details") to signedIn(::roamingPage),
        ("GET" to "v1/user/roaming/available-countries") to signedIn { _, _, _, _ ->
            val country = { c: Country -> mapOf("countryCode" to c.code, "name" to c.name, "icon" to null) }
            StandInResponse.ok(mapOf(
                "availableCountriesTitle" to "All countries",
                "availableCountries" to COUNTRIES.sortedBy { it.name }.map(country),
                "popularCountriesTitle" to "Popular",
                "popularCountries" to COUNTRIES.filter { it.packages.isNotEmpty() }.map(country),
                "searchPlaceholder" to "Search for a country",
                "searchResultEmptyTitle" to null,
                "searchResultEmptyDescription" to null,
            ))
        },
        ("POST" to "v1/service/plug") to signedIn { request, state, usage, msisdn -> switchRoaming(request, state, usage, msisdn, true) },
        ("POST" to "v1/service/unplug") to signedIn { request, state, usage, msisdn -> switchRoaming(request, state, usage, msisdn, false) },
        ("GET" to "v1/talrevia-content/banners/transfer") to signedIn { _, _, _, _ ->
            data(mapOf("title" to "Share minutes and gigabytes", "subtitle" to "Give them to another number"))
        },
        ("GET" to "v4/service/gift/donor/info") to signedIn(::donorPage),
        ("POST" to "v3/service/gift/give") to signedIn(::give),
        ("GET" to "v2/service/gift/info") to signedIn(::conditions),
        ("GET" to "v3/service/gift/history") to signedIn(::history),
        ("GET" to "v1/roaming/instructions/*") to signedIn(::instructions),
        ("GET" to "v1/service/v2/$CALL_RECORDING_SERVICE_ID") to signedIn(::callRecordingDetail),
        ("GET" to "call-record-talrevia/v1/users/*/records") to signedIn(::callRecords),
        ("DELETE" to "call-record-talrevia/v2/users/*/records/*") to signedIn(::deleteRecord),
        ("GET" to "call-record-talrevia/v1/users/*/transcriptions/*") to signedIn(::transcription),
        ("GET" to "call-record-talrevia/v1/users/*/stop-list") to signedIn { request, _, usage, msisdn ->
            notYourNumber(request, msisdn) ?: data(mapOf("msisdns" to usage.stopLists[msisdn].orEmpty().map { mapOf("msisdn" to it) }))
        },
        ("POST" to "call-record-talrevia/v2/users/*/stop-list") to signedIn(::addToStopList),
        ("DELETE" to "call-record-talrevia/v2/users/*/stop-list/*") to signedIn(::removeFromStopList),
    ) + COUNTRIES.flatMap { it.packages }.associate { (id) ->
        ("GET" to "v1/service/v2/$id") to signedIn { request, _, usage, msisdn -> packageDetail(request, usage, msisdn, id) }
    }

    /**
     * The period asked for (periodStart and periodEnd, yyyy-MM-dd), or null when either is missing
     * or malformed.
     */
    private fun period(request: StandInRequest): ClosedRange<LocalDate>? = runCatching {
        LocalDate.parse(request.query["periodStart"])..LocalDate.parse(request.query["periodEnd"])
    }.getOrNull()?.takeUnless { it.isEmpty() }

    private val CATEGORIES = listOf("calls" to "Calls", "internet" to "Internet", "sms" to "SMS")

    private fun costsSummary(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        val period = period(request) ?: return StandInResponse.error(400, "INVALID_PERIOD", "Choose a valid period")
        val costs = usage.costsOf(msisdn).filter { it.date in period }
        val today = LocalDate.now()
        return data(mapOf(
            "info" to "Spent ${costs.sumOf { it.amount }} ₸",
            "filters" to listOf(
                mapOf("type" to "week", "name" to "7 days", "dateFrom" to today.minusDays(7).toString(), "dateTo" to today.toString()),
                mapOf("type" to "month", "name" to "30 days", "dateFrom" to today.minusDays(30).toString(), "dateTo" to today.toString()),
                mapOf("type" to "calendar", "name" to "Choose dates", "dateFrom" to today.minusMonths(6).toString(), "dateTo" to today.toString()),
            ),
            "categories" to CATEGORIES.map { (type, name) ->
                mapOf("type" to type, "name" to name, "iconUrl" to null, "details" to "${costs.filter { it.type == type }.sumOf { it.amount }} ₸")
            },
        ))
    }

    /**
     * The costs of the period day by day, newest first; a type other than "all" narrows them to
     * that category.
     */
    private fun costsDetails(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        val period = period(request) ?: return StandInResponse.error(400, "INVALID_PERIOD", "Choose a valid period")
        val type = request.query["type"]?.takeUnless { it.isEmpty() || it == "all" }
        val costs = usage.costsOf(msisdn).filter { it.date in period && (type == null || it.type == type) }
        return data(mapOf(
            "title" to "History",
            "days" to costs.groupBy { it.date }.toSortedMap(reverseOrder()).map { (date, items) ->
                mapOf("date" to date.format(DAY), "costs" to items.map {
                    mapOf("iconUrl" to null, "name" to it.name, "description" to it.description, "amount" to "-${it.amount} ₸",
                        "type" to it.type, "time" to it.time, "mfsId" to null)
                })
            },
        ))
    }

    private fun sendDetailing(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        val email = request.bodyString("email").orEmpty().trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
            return StandInResponse.error(400, "INVALID_EMAIL", "Enter a valid e-mail")
        }
        val start = request.bodyString("periodStart").orEmpty()
        val end = request.bodyString("periodEnd").orEmpty()
        usage.sent += SentDetailing(msisdn, email, start, end, request.bodyString("type"))
        return data(mapOf("message" to "The detailing is sent to $email"))
    }

    /**
     * The roaming main page for the destination asked for (or the one chosen before, Turkey at
     * first): its packages, its standard rates and the roaming switch. A country without packages
     * gets the empty-packages sheet's texts.
     */
    private fun roamingPage(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        val code = request.query["countryCode"]?.takeIf { it.isNotEmpty() } ?: usage.destinations[msisdn] ?: "TUR"
        val country = COUNTRIES.firstOrNull { it.code == code }
            ?: return StandInResponse.error(404, "COUNTRY_NOT_FOUND", "No roaming in this country")
        usage.destinations[msisdn] = code
        val on = usage.roamingOn[msisdn] == true
        return StandInResponse.ok(mapOf(
            "comparedCountryBlockTitle" to "Where are you going?",
            "comparedCountry" to mapOf("countryCode" to country.code, "name" to country.name, "icon" to null),
            "countryNow" to "Kazakhstan",
            "toggleBlockTitle" to "How roaming works",
            "toggle" to mapOf(
                "enabled" to on,
                "action" to if (on) "disconnectService" else "connectService",
                "description" to if (on) "Roaming is on" else "Roaming is off",
                "actionArgs" to mapOf(
                    "serviceId" to ROAMING_SERVICE_ID,
                    "confirmationTitle" to if (on) "Turn roaming off?" else "Turn roaming on?",
                    "confirmationSubtitle" to "Calls and internet abroad are charged at the rates of the country",
                    "buttonOk" to if (on) "Turn off" else "Turn on",
                    "buttonCancel" to "Cancel",
                ),
                "showConditions" to null,
            ),
            "servicesBlockTitle" to "Packages in ${country.name}",
            "services" to country.packages.map { (id, title, price) ->
                mapOf("serviceId" to id, "title" to title, "subtitle" to price, "categories" to listOf("internet"),
                    "resources" to emptyList<Any>(), "period" to null, "details" to null)
            },
            "comparisonsBlockTitle" to "Standard rates in ${country.name}",
            "comparisons" to listOf(country.rates.map { (title, value) -> mapOf("title" to title, "value" to value) }),
            "emptyServices" to mapOf(
                "title" to "No packages for ${country.name}",
                "subtitle" to "Standard rates apply in ${country.name}",
                "button" to "Understood",
                "action" to "",
            ),
        ))
    }

    /**
     * Turning roaming on or off (the switch's service); on needs the deposit on the balance.
     */
    private fun switchRoaming(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String, on: Boolean): StandInResponse {
        val serviceId = request.bodyString("serviceId")
        if (on && COUNTRIES.any { country -> country.packages.any { it.first == serviceId } }) {
            return connectPackage(usage, msisdn, serviceId.orEmpty())
        }
        if (serviceId != ROAMING_SERVICE_ID) {
            // Another part's service (Alga, Tumar, Qino TV): the part that owns it connects it.
            if (on) EcosystemEndpoints.plugService(state, msisdn, serviceId)?.let { return it }
            if (on) FmcEndpoints.plugService(state, msisdn, serviceId)?.let { return it }
            return StandInResponse.error(404, "SERVICE_NOT_FOUND", "No such service")
        }
        if (on) {
            val balance = state.part("home") { HomeEndpoints.HomeData() }.account(msisdn).balance
            if (balance < ROAMING_DEPOSIT) {
                // The operator's code for a lack of money (OS102), with its sheet's texts, as
                // ServiceApiErrorHandler reads it.
                return StandInResponse(400, mapOf(
                    "code" to "OS102",
                    "message" to "Roaming needs at least 10 000 ₸ on the balance",
                    "params" to mapOf("title" to "Top up the balance", "subtitle" to "Roaming needs at least 10 000 ₸ on the balance", "button" to "Top up", "action" to "REPLENISH"),
                ))
            }
        }
        usage.roamingOn[msisdn] = on
        return StandInResponse.ok(mapOf("message" to if (on) "Roaming is on" else "Roaming is off", "title" to null, "iconUrl" to null, "buttons" to null))
    }

    /**
     * What the number's current tariff (a constructed one too) leaves to give: gigabytes (GBS) and
     * minutes (MINS), less what was given (HomeEndpoints shows it as what is left of my tariff).
     */
    fun leftToGive(state: BackendState, usage: UsageData, msisdn: String): Map<String, Double> {
        val home = state.part("home") { HomeEndpoints.HomeData() }
        val tariff = home.current(home.account(msisdn))
        return mapOf(
            "GBS" to tariff.gigabytes - usage.given(msisdn, "GBS"),
            "MINS" to tariff.minutes - usage.given(msisdn, "MINS"),
        )
    }

    /** The limits of a transfer: the least, the most, and what must stay on the donor's number. */
    private val LIMITS = mapOf("GBS" to Triple(1.0, 10.0, 1.0), "MINS" to Triple(10.0, 100.0, 10.0))

    private fun donorPage(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        val left = leftToGive(state, usage, msisdn)
        fun item(type: String, resourceType: String, title: String, unit: String, chips: List<Int>): Map<String, Any?> {
            val (min, max, remainder) = LIMITS.getValue(type)
            val remaining = left.getValue(type)
            val n = { v: Double -> if (v % 1.0 == 0.0) v.toInt().toString() else v.toString() }
            return mapOf(
                "title" to title, "resourceType" to resourceType, "state" to if (remaining > remainder) "ENABLED" else "DISABLED",
                "remaining" to remaining, "remainResource" to unit, "remainPercent" to null,
                "min" to min, "max" to max, "remainder" to remainder, "price" to 50, "priceText" to "50 ₸ a transfer",
                "chips" to chips.map { mapOf("title" to "$it $unit", "value" to it) },
                "errors" to listOf(
                    mapOf("code" to "EMPTY", "text" to "Enter how much to give"),
                    mapOf("code" to "MIN", "text" to "At least ${n(min)} $unit"),
                    mapOf("code" to "MAX", "text" to "At most ${n(max)} $unit"),
                    mapOf("code" to "REMAINDER", "text" to "${n(remaining)} $unit left; ${n(remainder)} $unit must stay"),
                    mapOf("code" to "STEP", "text" to "Whole $unit only"),
                ),
                "placeholder" to "How many $unit, ${n(remaining)} left",
            )
        }
        return data(mapOf(
            "state" to "TRANSFER_AVAILABLE",
            "title" to "Transfer of resources",
            "subtitle" to null,
            "infoIcon" to null,
            "input" to mapOf("title" to "Recipient", "placeholder" to "Phone number", "icon" to null, "emptyText" to "Enter the recipient's number"),
            "resources" to mapOf("title" to "What to give", "items" to listOf(
                item("GBS", "DATA", "Gigabytes", "GB", listOf(1, 2, 5)),
                item("MINS", "VOICE", "Minutes", "min", listOf(10, 50, 100)),
            )),
            "buttons" to listOf(mapOf("title" to "Transfer", "action" to "TRANSFER_RESOURCE", "type" to "PRIMARY")),
            "confirmationBottomSheet" to mapOf(
                "icon" to null,
                "title" to "Confirm the transfer",
                "subtitle" to "{RESOURCE} to {MSISDN} {CONTACT_NAME}",
                "description" to "The transfer costs {PRICE} ₸",
                "buttons" to listOf(
                    mapOf("title" to "Confirm", "action" to "TRANSFER_RESOURCE_ACCEPT", "type" to "PRIMARY"),
                    mapOf("title" to "Cancel", "action" to "CANCEL", "type" to "SECONDARY"),
                ),
            ),
        ))
    }

    /**
     * A transfer to another subscriber's number (10 digits, without +7) within the limits and
     * what is left to give.
     */
    private fun give(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        val type = request.bodyString("resourceType").orEmpty()
        val amount = request.body.get("amount")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
        val recipient = request.bodyString("msisdnRecipient").orEmpty().filter(Char::isDigit).takeLast(10)
        val (min, max, remainder) = LIMITS[type] ?: return StandInResponse.error(400, "INVALID_RESOURCE", "This resource can't be given")
        if (recipient == msisdn || state.subscribers[recipient] == null) {
            return StandInResponse.error(400, "INVALID_RECIPIENT", "Resources can be given only to another Talrevia number")
        }
        if (amount < min || amount > max || leftToGive(state, usage, msisdn).getValue(type) - amount < remainder) {
            return StandInResponse.error(400, "INVALID_AMOUNT", "Not enough left to give")
        }
        usage.gifts += Gift(msisdn, recipient, type, amount)
        // The transfer's price (the donor's page's), from the balance that HomeEndpoints keeps.
        state.part("home") { HomeEndpoints.HomeData() }.account(msisdn).balance -= BigDecimal(50)
        return data(mapOf(
            "successInfo" to mapOf(
                "pageCode" to "RESOURCE_TRANSFERRED",
                "screen" to mapOf("title" to "Transferred", "subtitle" to "The resources are on their way to +7$recipient", "iconUrl" to null, "buttons" to emptyList<Any>()),
                "extraActions" to emptyList<Any>(),
            ),
            "cancelInfo" to null,
        ))
    }

    /**
     * The transfer's conditions: each resource's limits and price, and what the number's tariff
     * still leaves to give.
     */
    private fun conditions(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        val left = leftToGive(state, usage, msisdn)
        fun option(type: String, title: String, unit: String) = LIMITS.getValue(type).let { (min, max, remainder) ->
            mapOf("icon" to "", "title" to title,
                "subtitle" to "From ${amount(min)} to ${amount(max)} $unit a transfer, ${amount(remainder)} $unit stay on your number")
        }
        return data(mapOf(
            "options" to listOf(option("GBS", "Gigabytes", "GB"), option("MINS", "Minutes", "min")),
            "text" to "Your tariff leaves ${amount(left.getValue("GBS"))} GB and ${amount(left.getValue("MINS"))} min to give. A transfer costs 50 ₸.",
            "faq" to mapOf("title" to "Questions", "items" to listOf(
                mapOf("question" to "Who can get my minutes and gigabytes?", "answer" to "Any other Talrevia number"),
                mapOf("question" to "When do they arrive?", "answer" to "Right after the transfer"),
            )),
        ))
    }

    /**
     * The number's transfers between startDate and endDate (yyyy-MM-dd) day by day, newest first;
     * none: the empty page.
     */
    private fun history(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        val period = runCatching { LocalDate.parse(request.query["startDate"])..LocalDate.parse(request.query["endDate"]) }
            .getOrNull()?.takeUnless { it.isEmpty() } ?: return StandInResponse.error(400, "INVALID_PERIOD", "Choose a valid period")
        val gifts = usage.gifts.filter { it.msisdn == msisdn && it.time.toLocalDate() in period }
        if (gifts.isEmpty()) {
            return data(mapOf(
                "state" to "EMPTY", "icon" to "", "title" to "No transfers", "subtitle" to "No transfers in this period",
                "buttons" to listOf(mapOf("title" to "Show the last week", "action" to "RESET", "type" to "PRIMARY")),
                "history" to emptyList<Any>(),
            ))
        }
        return data(mapOf(
            "state" to "FILLED",
            "history" to gifts.groupBy { it.time.toLocalDate() }.toSortedMap(reverseOrder()).map { (date, items) ->
                mapOf("title" to date.format(DAY), "items" to items.sortedByDescending { it.time }.map {
                    val (type, unit) = if (it.resourceType == "GBS") "DATA" to "GB" else "VOICE" to "min"
                    mapOf("icon" to "", "title" to "${amount(it.amount)} $unit", "msisdn" to it.recipient, "price" to "-50 ₸",
                        "time" to it.time.format(TIME), "amount" to it.amount, "type" to type)
                })
            },
        ))
    }

    private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    private fun amount(value: Double) = if (value % 1.0 == 0.0) value.toInt().toString() else value.toString()

    /** The page code of a connected package's result, and the code of its instructions. */
    const val PACKAGE_CONNECTED = "ROAMING_PACKAGE_CONNECTED"

    /**
     * A roaming package's details, with the other packages of its country to switch between
     * (less the withdrawn ones); a connected one says so and offers no connection.
     */
    private fun packageDetail(request: StandInRequest, usage: UsageData, msisdn: String, id: String): StandInResponse {
        val country = COUNTRIES.first { country -> country.packages.any { it.first == id } }
        val connected = usage.packages[msisdn].orEmpty()
        return data(mapOf("items" to country.packages.filter { it.first !in usage.withdrawn }.map { (packageId, title, price) ->
            val on = packageId in connected
            mapOf(
                "id" to packageId, "title" to title, "subtitle" to "Internet in ${country.name}",
                "description" to "$title for 30 days in ${country.name}",
                "servicePrice" to mapOf("icon" to "", "price" to price, "description" to "for 30 days"),
                "serviceScrollInfo" to mapOf("title" to title, "subtitle" to price),
                "statusInfo" to if (on) mapOf("status" to "ACTIVE", "text" to "Connected") else null,
                "buttons" to if (on) emptyList<Any>() else listOf(mapOf("title" to "Connect", "action" to "connect", "type" to "PRIMARY")),
                "buttonSheet" to mapOf(
                    "title" to "Connect $title?", "subtitle" to "$price will be charged from the balance",
                    "buttons" to listOf(mapOf("title" to "Connect", "action" to "connect", "type" to "PRIMARY"),
                        mapOf("title" to "Cancel", "action" to "cancel", "type" to "SECONDARY")),
                ),
            )
        }))
    }

    /**
     * Connecting a roaming package (once): the result page, whose extra action leads to the
     * instructions for the trip.
     */
    private fun connectPackage(usage: UsageData, msisdn: String, id: String): StandInResponse {
        val title = COUNTRIES.flatMap { it.packages }.first { it.first == id }.second
        if (!usage.packages.getOrPut(msisdn) { ConcurrentHashMap.newKeySet() }.add(id)) {
            return StandInResponse.error(409, "ALREADY_CONNECTED", "$title is already connected")
        }
        return StandInResponse.ok(mapOf("message" to "$title is connected", "data" to mapOf(
            "message" to "$title is connected",
            "pageCode" to PACKAGE_CONNECTED,
            "screen" to mapOf("title" to "$title is connected", "subtitle" to "It works as soon as you arrive", "iconUrl" to null,
                "buttons" to listOf(mapOf("title" to "Done", "action" to "close", "type" to "PRIMARY"))),
            "extraActions" to listOf(mapOf("code" to "instructions", "title" to "How to use roaming", "subtitle" to null,
                "iconUrl" to null, "type" to "CHEVRON", "actionType" to null, "action" to "instructions")),
        )))
    }

    /**
     * The instructions for a trip, by the code of the result page that offers them.
     */
    private fun instructions(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        if (request.path.substringAfterLast('/') != PACKAGE_CONNECTED) {
            return StandInResponse.error(404, "INSTRUCTIONS_NOT_FOUND", "No such instructions")
        }
        val step = { title: String, description: String ->
            mapOf("text" to mapOf("title" to title, "description" to description), "image" to null, "badges" to emptyList<Any>(), "buttons" to emptyList<Any>())
        }
        return data(mapOf(
            "title" to "Before the trip", "subtitle" to "So that roaming works abroad",
            "instructions" to listOf(
                step("Turn on data roaming", "In the phone's settings, under mobile network"),
                step("Restart the phone on arrival", "It finds the partner's network"),
            ),
        ))
    }

    /** The call recording service, whose details open the call log. */
    const val CALL_RECORDING_SERVICE_ID = "CALL-RECORD"

    private fun callRecordingDetail(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse =
        data(mapOf("items" to listOf(mapOf(
            "id" to CALL_RECORDING_SERVICE_ID, "title" to "Call recording",
            "description" to "Your calls are recorded and kept for 30 days",
            "statusInfo" to mapOf("status" to "connected", "text" to "Connected"),
            "servicePrice" to mapOf("icon" to null, "price" to "590 ₸", "description" to "a month"),
            "buttons" to emptyList<Any>(),
            "widgets" to listOf(mapOf("type" to "wrapperList", "title" to "", "blocks" to listOf(
                mapOf("type" to "rightIconWrapper", "title" to "Call records", "action" to "showCallLog", "data" to emptyList<Any>()),
                mapOf("type" to "rightIconWrapper", "title" to "Numbers not recorded", "action" to "showContact", "data" to emptyList<Any>()),
            ))),
        ))))

    /** The call recording's paths name the number (.../users/<number>/...): another than the session's is refused. */
    private fun notYourNumber(request: StandInRequest, msisdn: String): StandInResponse? =
        if (request.path.split('/')[3].endsWith(msisdn)) null else StandInResponse.error(403, "FORBIDDEN", "Not your number")

    private val RECORD_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSX")

    /**
     * The number's call records newest first, a page (page from 0, size) at a time: type INCOMING or
     * OUTCOMING narrows them to that direction (ALL: both), period (TODAY, YESTERDAY, WEEK, MONTH) or
     * start-date and end-date (yyyy-MM-dd) to those days, search-number to the numbers holding it.
     * None at all: the empty state.
     */
    private fun callRecords(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        notYourNumber(request, msisdn)?.let { return it }
        val today = LocalDate.now()
        val days = when (request.query["period"]) {
            null, "" -> request.query["start-date"]?.let { start ->
                runCatching { LocalDate.parse(start)..LocalDate.parse(request.query["end-date"]) }.getOrNull()
                    ?: return StandInResponse.error(400, "INVALID_PERIOD", "Choose a valid period")
            }
            "TODAY" -> today..today
            "YESTERDAY" -> today.minusDays(1)..today.minusDays(1)
            "WEEK" -> today.minusDays(7)..today
            "MONTH" -> today.minusDays(30)..today
            else -> return StandInResponse.error(400, "INVALID_PERIOD", "Choose a valid period")
        }
        val type = request.query["type"]?.takeUnless { it.isEmpty() || it == "ALL" }
        val search = request.query["search-number"].orEmpty().filter(Char::isDigit)
        val records = usage.recordsOf(msisdn).filter {
            (type == null || it.direction == type) && (days == null || it.time.toLocalDate() in days) && search in it.interlocutor
        }.sortedByDescending { it.time }
        val page = request.query["page"]?.toIntOrNull() ?: 0
        val size = request.query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val zone = java.time.ZoneId.systemDefault()
        return data(mapOf(
            "records" to records.drop(page * size).take(size).map {
                mapOf("id" to it.id, "createAt" to it.time.atZone(zone).format(RECORD_TIME), "duration" to it.duration,
                    "interlocutor" to it.interlocutor, "playUrl" to "", "transcribeId" to it.id)
            },
            "emptyState" to if (records.isEmpty()) mapOf("code" to "EMPTY", "iconUrl" to "", "title" to "No recorded calls",
                "subtitle" to "No calls were recorded in this period") else null,
        ))
    }

    /** The snackbar texts of a record deleted and of a number added to or removed from the stop list. */
    const val RECORD_DELETED = "The record is deleted"
    const val STOP_LIST_ADDED = "The number is added to the stop list"
    const val STOP_LIST_REMOVED = "The number is removed from the stop list"

    private fun snackbar(message: String) = data(mapOf("snackbar" to mapOf("message" to message)))

    /** The number's record whose id ends the request's path (null: none). */
    private fun recordInPath(request: StandInRequest, usage: UsageData, msisdn: String): CallRecord? {
        val id = request.path.substringAfterLast('/').toIntOrNull()
        return usage.recordsOf(msisdn).firstOrNull { it.id == id }
    }

    /** Deletes one of the number's records (.../records/<id>); another id: 404. */
    private fun deleteRecord(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        notYourNumber(request, msisdn)?.let { return it }
        val record = recordInPath(request, usage, msisdn) ?: return StandInResponse.error(404, "RECORD_NOT_FOUND", "No such record")
        usage.recordsOf(msisdn).remove(record)
        return snackbar(RECORD_DELETED)
    }

    /**
     * The transcription of one of the number's records (.../transcriptions/<its transcribeId>): its
     * phrases spread over the call, each with the time into the call (HH:mm:ss) when it was said.
     */
    private fun transcription(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        notYourNumber(request, msisdn)?.let { return it }
        val record = recordInPath(request, usage, msisdn)
            ?: return StandInResponse.error(404, "TRANSCRIPTION_NOT_FOUND", "No such transcription")
        return data(mapOf("chunks" to record.transcript.mapIndexed { index, (channel, text) ->
            val second = index * record.duration / record.transcript.size
            mapOf("channel" to channel, "text" to text, "talkTime" to LocalTime.ofSecondOfDay(second.toLong()).format(TALK_TIME))
        }))
    }

    private val TALK_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    /** A phone's number as the app sends it (+7 and ten digits). */
    private val CONTACT_NUMBER = Regex("\\+7\\d{10}")

    /** Adds a number (contactMsisdn) to the stop list; a malformed one or one already there is refused. */
    private fun addToStopList(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        notYourNumber(request, msisdn)?.let { return it }
        val number = request.bodyString("contactMsisdn").orEmpty().trim()
        if (!CONTACT_NUMBER.matches(number)) return StandInResponse.error(400, "INVALID_NUMBER", "Enter a valid number")
        if (!usage.stopLists.getOrPut(msisdn) { ConcurrentHashMap.newKeySet() }.add(number)) {
            return StandInResponse.error(409, "ALREADY_IN_STOP_LIST", "The number is already in the stop list")
        }
        return snackbar(STOP_LIST_ADDED)
    }

    /** Removes a number (.../stop-list/<number>) from the stop list; one not there: 404. */
    private fun removeFromStopList(request: StandInRequest, state: BackendState, usage: UsageData, msisdn: String): StandInResponse {
        notYourNumber(request, msisdn)?.let { return it }
        val number = request.path.substringAfterLast('/')
        if (usage.stopLists[msisdn]?.remove(number) != true) {
            return StandInResponse.error(404, "NOT_IN_STOP_LIST", "The number is not in the stop list")
        }
        return snackbar(STOP_LIST_REMOVED)
    }

    private fun data(value: Any?) = StandInResponse.ok(mapOf("data" to value))

    /**
     * A handler for the signed-in subscriber (by the bearer token), with the part's data; no
     * session: 401.
     */
    private fun signedIn(
        handler: (StandInRequest, BackendState, UsageData, String) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        val msisdn = state.signedInMsisdn(request)
        if (msisdn == null) StandInResponse.unauthorized() else handler(request, state, state.part("usage") { UsageData() }, msisdn)
    }
}
