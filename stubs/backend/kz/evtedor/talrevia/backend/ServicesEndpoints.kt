// The backend stand-in's endpoints for the services (part services): the service catalog and the
// subscriber's active services ("My services"), the services of a category, a service's details,
// the search, and connecting, reconnecting and disconnecting a service. The subscriber's active
// services are kept in ServicesData: a connect adds one (later lists and details show it), a
// disconnect removes it, and a connect that the balance can't pay is refused with the error sheet's
// params (a 400 that ServiceResponseErrorHandler reads). The catalog's "Out of balance" category
// opens the trust options; trust gigabytes lists its options and gives one on trust (kept by number
// in ServicesData: a second one before the first is repaid is refused). The "Calls abroad" (voice)
// category opens international calls: the countries and their call prices (the popular ones apart;
// only the discounted ones when asked with isDiscounted=true). See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

object ServicesEndpoints : StandInEndpoints {

    /**
     * One service of the catalog: its category, texts, monthly price, and whether a connect is
     * refused for lack of balance.
     */
    class Service(
        val id: String,
        val categoryId: String,
        val title: String,
        val subtitle: String,
        val description: String,
        val price: String,
        val needsTopUp: Boolean = false,
    )

    class Category(val id: String, val title: String, val action: String? = null)

    /**
     * One option of trust gigabytes: the service that gives it, the gigabytes and the price to repay.
     */
    class TrustGigabytes(val serviceId: Int, val value: String, val amount: String)

    /**
     * A country of international calls: its price a minute, whether it is among the popular ones
     * and whether that price is a discount.
     */
    class CallCountry(val name: String, val price: String, val popular: Boolean = false, val discounted: Boolean = false)

    /**
     * The services part's data: the catalog and, by number, the ids of the active services.
     */
    class ServicesData {
        val categories = listOf(
            Category("internet", "Internet"),
            Category("personal", "Entertainment"),
            Category("out_of_balance", "Out of balance", "showTrustPaymentOptions"),
            Category("voice", "Calls abroad"),
        )
        val services = listOf(
            Service("1001", "internet", "Night internet", "Unlimited internet from 01:00 to 07:00",
                "Unlimited internet every night from 01:00 to 07:00.", "490 ₸"),
            Service("1002", "internet", "Social networks", "Unlimited messengers and social networks",
                "Messengers and social networks without spending your gigabytes.", "990 ₸"),
            Service("2001", "personal", "Music+", "Millions of songs without ads",
                "Listen to music without ads and offline.", "1 290 ₸"),
            Service("2002", "personal", "Cinema Premium", "Films and series in HD",
                "New films and series every week in HD.", "2 990 ₸", needsTopUp = true),
        )
        val active = mutableMapOf<String, MutableSet<String>>()
        val trustGigabytes = listOf(
            TrustGigabytes(301, "1 GB", "150 ₸"),
            TrustGigabytes(303, "3 GB", "400 ₸"),
            TrustGigabytes(305, "5 GB", "600 ₸"),
        )

        val callCountries = listOf(
            CallCountry("Russia", "25 ₸/min", popular = true, discounted = true),
            CallCountry("Turkey", "60 ₸/min", popular = true),
            CallCountry("Germany", "90 ₸/min"),
            CallCountry("Kyrgyzstan", "30 ₸/min", discounted = true),
            CallCountry("United States", "45 ₸/min"),
        )

        /**
         * By number, the trust gigabytes taken and not yet repaid.
         */
        val trusted = mutableMapOf<String, TrustGigabytes>()

        fun activeOf(msisdn: String): MutableSet<String> = synchronized(this) {
            active.getOrPut(msisdn) { mutableSetOf("1001") }
        }
    }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> {
        val routes = mutableMapOf<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse>(
            ("GET" to "v1/service/catalog") to ::catalog,
            ("GET" to "v1/service/active") to ::active,
            ("GET" to "v1/service/main") to ::categoryServices,
            ("GET" to "v1/service/search") to ::search,
            ("GET" to "mfs/trust-payments/options") to ::trustOptions,
            ("GET" to "mfs/trust-payments/gigabytes") to ::trustGigabytes,
            ("POST" to "mfs/trust-payments/gigabytes") to ::takeTrustGigabytes,
            ("GET" to "v1/roaming/international-calls/countries") to ::callCountries,
        )
        // Paths with the service id in them: one route per service of the catalog.
        ServicesData().services.forEach { service ->
            routes["GET" to "v1/service/v2/${service.id}"] = { request, state -> detail(request, state, service.id) }
            routes["POST" to "v2/service/${service.id}/plug"] = { request, state -> operate(request, state, service.id, OP_CONNECT) }
            routes["PUT" to "v2/service/${service.id}/reconnect"] = { request, state -> operate(request, state, service.id, OP_RECONNECT) }
            routes["DELETE" to "v2/service/${service.id}/unplug"] = { request, state -> operate(request, state, service.id, OP_DISCONNECT) }
        }
        return routes
    }

    private fun data(state: BackendState) = state.part("services") { ServicesData() }

    private fun catalog(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        return StandInResponse.ok(
            mapOf(
                "caption" to "Services",
                "tab" to mapOf("allServicesTitle" to "All services", "activeServicesTitle" to "My services"),
                "categories" to data(state).categories.map {
                    mapOf("categoryId" to it.id, "title" to it.title, "imageUrl" to null, "action" to it.action)
                },
            )
        )
    }

    /**
     * The active services by category, each with a switch whose sheet offers to disconnect it.
     */
    private fun active(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val data = data(state)
        val active = data.activeOf(msisdn)
        val groups = data.categories.mapNotNull { category ->
            val items = data.services.filter { it.categoryId == category.id && it.id in active }
            if (items.isEmpty()) return@mapNotNull null
            mapOf(
                "title" to category.title,
                "items" to items.map { service ->
                    mapOf(
                        "id" to service.id,
                        "title" to service.title,
                        "subtitle" to "${service.price} a month",
                        "enabled" to true,
                        "buttonType" to "switcher",
                        "action" to null,
                        "bottomSheet" to operationSheet(service, OP_DISCONNECT),
                    )
                },
            )
        }
        return StandInResponse.ok(mapOf("services" to groups))
    }

    private fun categoryServices(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val data = data(state)
        val category = data.categories.firstOrNull { it.id == request.query["categoryId"] }
            ?: return StandInResponse.error(404, "CATEGORY_NOT_FOUND", "No such category")
        val items = data.services.filter { it.categoryId == category.id }
            .map { mapOf("id" to it.id, "title" to it.title, "subtitle" to it.subtitle) }
        return StandInResponse.ok(mapOf("data" to mapOf("title" to category.title, "items" to items)))
    }

    private fun search(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val query = request.query["q"].orEmpty().trim()
        val found = data(state).services.filter {
            query.isNotEmpty() && (it.title.contains(query, true) || it.subtitle.contains(query, true))
        }
        return StandInResponse.ok(
            mapOf(
                "searchResults" to found.map { mapOf("serviceId" to it.id, "title" to it.title, "subtitle" to it.subtitle) },
                "searchResultsEmptyMessage" to "No services found for \"$query\"",
            )
        )
    }

    /**
     * A service's details: its status for the number, its price, and the button and sheet that
     * connect it (or disconnect it when it is active).
     */
    private fun detail(request: StandInRequest, state: BackendState, serviceId: String): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val data = data(state)
        val service = data.services.first { it.id == serviceId }
        val connected = serviceId in data.activeOf(msisdn)
        val operation = if (connected) OP_DISCONNECT else OP_CONNECT
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "items" to listOf(
                        mapOf(
                            "id" to service.id,
                            "title" to service.title,
                            "description" to service.description,
                            "statusInfo" to mapOf(
                                "text" to if (connected) "Connected" else "Not connected",
                                "status" to if (connected) "connected" else "disconnected",
                            ),
                            "servicePrice" to mapOf("icon" to null, "price" to service.price, "description" to "a month"),
                            "buttons" to listOf(button(operation.replaceFirstChar(Char::uppercase), operation, "primary")),
                            "bottomSheets" to listOf(operationSheet(service, operation)),
                        )
                    )
                )
            )
        )
    }

    private fun operate(request: StandInRequest, state: BackendState, serviceId: String, operation: String): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val data = data(state)
        val service = data.services.first { it.id == serviceId }
        val active = data.activeOf(msisdn)
        return synchronized(data) {
            when {
                operation != OP_DISCONNECT && service.needsTopUp -> StandInResponse(
                    400,
                    mapOf(
                        "message" to "Not enough money on the balance",
                        "params" to mapOf(
                            "code" to "NOT_ENOUGH_BALANCE",
                            "title" to "Not enough money",
                            "subtitle" to "Top up the balance by ${service.price} to connect ${service.title}",
                            "buttons" to listOf(button("Top up the balance", "replenish", "primary")),
                        ),
                    ),
                )
                operation == OP_DISCONNECT && !active.remove(serviceId) ->
                    StandInResponse.error(400, "SERVICE_NOT_ACTIVE", "${service.title} is not connected")
                operation == OP_CONNECT && !active.add(serviceId) ->
                    StandInResponse.error(400, "SERVICE_ALREADY_ACTIVE", "${service.title} is already connected")
                else -> {
                    if (operation == OP_RECONNECT) active.add(serviceId)
                    val message = when (operation) {
                        OP_DISCONNECT -> "${service.title} is disconnected"
                        else -> "${service.title} is connected"
                    }
                    StandInResponse.ok(mapOf("data" to mapOf("message" to message, "title" to service.title)))
                }
            }
        }
    }

    private fun trustOptions(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "title" to "Trust options",
                    "items" to listOf(
                        mapOf("code" to "trustPayments", "title" to "Trust payment", "subtitle" to "Stay in touch and pay later"),
                        mapOf("code" to "trustGigabytes", "title" to "Trust gigabytes", "subtitle" to "Internet now, pay with the next top-up"),
                    ),
                )
            )
        )
    }

    /**
     * The trust gigabytes' page: its options (the first selected), the steps, and the sheet that
     * confirms the option chosen.
     */
    private fun trustGigabytes(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "title" to "Trust gigabytes",
                    "subtitle" to "Internet on trust",
                    "description" to "Take gigabytes now and pay with the next top-up.",
                    "heading" to "How many gigabytes?",
                    "optionsLabel" to "To repay",
                    "options" to data(state).trustGigabytes.mapIndexed { i, option ->
                        mapOf("serviceId" to option.serviceId, "value" to option.value, "amount" to option.amount, "selected" to (i == 0))
                    },
                    "steps" to listOf("Choose the gigabytes", "Use them at once", "Repay with the next top-up"),
                    "disclaimer" to mapOf("question" to "When do I repay?", "answer" to "With your next top-up of the balance."),
                    "buttons" to listOf(button("Get gigabytes", "confirm", "primary")),
                    "bottomSheet" to mapOf(
                        "title" to "Take gigabytes on trust?",
                        "details" to listOf(mapOf("title" to "Gigabytes"), mapOf("title" to "To repay")),
                        "buttons" to listOf(button("Confirm", "confirm", "primary"), button("Cancel", "cancel", "secondary")),
                    ),
                )
            )
        )
    }

    /**
     * Gives the option of the body's serviceId on trust; refused while an earlier one is unpaid.
     */
    private fun takeTrustGigabytes(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val data = data(state)
        val serviceId = request.body.get("serviceId")?.takeUnless { it.isJsonNull }?.asInt
        val option = data.trustGigabytes.firstOrNull { it.serviceId == serviceId }
            ?: return StandInResponse.error(400, "TRUST_OPTION_NOT_FOUND", "No such trust option")
        return synchronized(data) {
            val taken = data.trusted[msisdn]
            if (taken != null) {
                StandInResponse.error(400, "TRUST_NOT_REPAID", "Repay the ${taken.value} taken on trust first")
            } else {
                data.trusted[msisdn] = option
                StandInResponse.ok(
                    mapOf(
                        "data" to mapOf(
                            "pageCode" to "trustGigabytes",
                            "screen" to mapOf(
                                "title" to "${option.value} added",
                                "subtitle" to "Repay ${option.amount} with your next top-up",
                                "iconUrl" to null,
                                "buttons" to listOf(button("Done", "close", "primary")),
                            ),
                        )
                    )
                )
            }
        }
    }

    /**
     * International calls: the countries (only the discounted ones when isDiscounted is true), the
     * popular ones also apart, and the page of the conditions.
     */
    private fun callCountries(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val countries = data(state).callCountries
            .filter { request.query["isDiscounted"] != "true" || it.discounted }
        fun json(country: CallCountry) = mapOf("icon" to null, "name" to country.name, "price" to country.price)
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "banner" to null,
                    "countries" to countries.map(::json),
                    "popularCountries" to countries.filter { it.popular }.map(::json),
                    "filter" to null,
                    "url" to "http://${request.header("Host")}/static/international-calls/conditions.html",
                )
            )
        )
    }

    private fun operationSheet(service: Service, operation: String) = mapOf(
        "type" to operation,
        "title" to "${operation.replaceFirstChar(Char::uppercase)} ${service.title}?",
        "subtitle" to "${service.price} a month",
        "buttons" to listOf(
            button(operation.replaceFirstChar(Char::uppercase), operation, "primary"),
            button("Cancel", "cancel", "secondary"),
        ),
    )

    private fun button(title: String, action: String, type: String) =
        mapOf("title" to title, "action" to action, "type" to type)

    private const val OP_CONNECT = "connect"
    private const val OP_DISCONNECT = "disconnect"
    private const val OP_RECONNECT = "reconnect"
}
