// The backend stand-in's endpoints for the services (part services): the service catalog and the
// subscriber's active services ("My services"), the services of a category, a service's details (its header's picture),
// the search, and connecting, reconnecting and disconnecting a service. The subscriber's active
// services are kept in ServicesData: a connect adds one (later lists and details show it), a
// disconnect removes it, and a connect that the balance can't pay is refused with the error sheet's
// params (a 400 that ServiceResponseErrorHandler reads). The catalog's "Out of balance" category
// opens the trust options; trust gigabytes lists its options and gives one on trust (kept by number
// in ServicesData: a second one before the first is repaid is refused). The "Calls abroad" (voice)
// category opens international calls: the countries and their call prices (the popular ones apart;
// only the discounted ones when asked with isDiscounted=true) and a banner (with its picture) of the discount service,
// whose details (roaming's screen) list those countries. The ringtone service ("Melody instead
// of beeps", RBT) opens the ringtones: their pages (main, search, connect, my melody, the lists of
// all genres, of the new melodies and of a collection, which its details offer), the melodies by
// genre and artist, the search and its history, the service's status (connected when the service
// is active), its connect and the melody set (kept by number in ServicesData: later reads show it),
// and a melody's menu (the artist's melodies).
// The support contacts (the shop's call icon): the numbers of a contacts type (smartphones, mnp).
// See BackendStandIn.kt.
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
        val ringtoneService: String? = null,
        val discountCountries: Boolean = false,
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

    class Artist(val id: Long, val title: String)

    /**
     * A melody of the ringtones: its artist and genre (1150 holds the new ones).
     */
    class Melody(val id: Long, val title: String, val artistId: Long, val genreId: String)

    /**
     * A support number of a contacts type (smartphones: the shop; mnp: number porting).
     */
    class SupportContact(val type: String, val phone: String, val link: String, val description: String, val workTime: String)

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
            Service("3001", "personal", "Melody instead of beeps", "Your callers hear music",
                "Callers hear the melody you choose instead of beeps.", "390 ₸", ringtoneService = "RBT"),
            // The international calls' banner: its details list the countries with a discount.
            Service("4001", "voice", "Calls abroad at a discount", "Cheaper calls to neighbouring countries",
                "Calls to Russia and Kyrgyzstan at a discount.", "590 ₸", discountCountries = true),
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

        val genres = listOf("1101" to "Pop", "1102" to "Rock")
        val artists = listOf(Artist(501, "The Larks"), Artist(502, "Steppe Riders"), Artist(503, "Nomad Strings"))
        val melodies = listOf(
            Melody(9001, "Sunrise", 501, "1101"),
            Melody(9002, "Summer Rain", 501, "1101"),
            Melody(9003, "Iron Horse", 502, "1102"),
            Melody(9004, "Wind of the Steppe", 503, "1150"),
            Melody(9005, "Dombra Morning", 503, "1150"),
            Melody(9006, "Steppe Thunder", 503, "1102"),
        )

        val supportContacts = listOf(
            SupportContact("smartphones", "7700", "tel:7700", "Shop orders and delivery", "Daily 09:00-21:00"),
            SupportContact("smartphones", "+7 727 350 77 00", "tel:+77273507700", "Calls from other operators", "Around the clock"),
            SupportContact("mnp", "7755", "tel:7755", "Moving your number", "Daily 09:00-18:00"),
        )

        /**
         * By number, the melody set for each ringtone service (RBT).
         */
        val melodySet = mutableMapOf<String, MutableMap<String, Long>>()

        /**
         * By number and ringtone service, the searches remembered (name and type), the last first.
         */
        val searches = mutableMapOf<Pair<String, String>, MutableList<Pair<String, String>>>()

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
            ("GET" to CALLS_BANNER_IMAGE) to { _, _ -> StandInResponse.picture(656, 240, 0x00838F) },
            ("GET" to "$SERVICE_BANNERS/*") to { _, _ -> StandInResponse.picture(720, 488, 0x37474F) },
            ("GET" to "$RINGTONE_PAGES/*") to ::ringtonePage,
            ("GET" to "ringtone/v1/genres/*/ringtones") to ::melodiesOfGenre,
            ("GET" to "ringtone/v1/artists/*/ringtones") to ::melodiesOfArtist,
            ("POST" to "ringtone/v2/ringtones/search") to ::searchMelodies,
            ("POST" to "ringtone/v2/artists/search") to ::searchArtists,
            ("GET" to "ringtone/v1/searches") to ::searchHistory,
            ("POST" to "ringtone/v1/searches") to ::addSearch,
            ("GET" to "ringtone/v1/users/*/services/*/connection-status") to ::ringtoneStatus,
            ("GET" to "ringtone/v1/users/*/ringtones") to ::currentMelody,
            ("PUT" to "ringtone/v1/users/*/ringtones") to ::setMelody,
            ("POST" to "v1/service/*/plug") to ::plugRingtoneService,
            ("GET" to "eshop/contents/api/v1/support-contacts") to ::supportContacts,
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
     * A service's details: its status for the number, its price, the page of its conditions, and the
     * button and sheet that connect it (or disconnect it when it is active).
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
                            // the header's picture, under its light title and back arrow
                            "bannerUrl" to "http://${request.header("Host")}/$SERVICE_BANNERS/${service.id}.png",
                            "statusInfo" to mapOf(
                                "text" to if (connected) "Connected" else "Not connected",
                                "status" to if (connected) "connected" else "disconnected",
                            ),
                            "servicePrice" to mapOf("icon" to null, "price" to service.price, "description" to "a month"),
                            // the service's conditions, on the operator's site
                            "condition" to mapOf("title" to "Conditions of the service", "url" to "https://operator.example/services/${service.id}/conditions"),
                            "buttons" to listOfNotNull(
                                // A ringtone service's page chooses its melody first (the ringtones).
                                service.ringtoneService?.let { button("Choose a melody", "show-ringtones-${it.lowercase()}", "primary") },
                                button(operation.replaceFirstChar(Char::uppercase), operation, if (service.ringtoneService == null) "primary" else "secondary"),
                            ),
                            "bottomSheets" to listOf(operationSheet(service, operation)),
                            // Once connected, the melody set (My melody) opens from its row.
                            "widgets" to listOfNotNull(
                                service.ringtoneService?.takeIf { connected }?.let {
                                    mapOf("type" to "wrapperList", "title" to "", "blocks" to listOf(
                                        mapOf("type" to "rightIconWrapper", "title" to "My melody", "action" to "${it.lowercase()}-ringtone", "data" to emptyList<Any>()),
                                    ))
                                },
                                // The discounted countries (international calls) open from their row.
                                mapOf("type" to "vertical", "blocks" to listOf(
                                    mapOf("type" to "intCallsBlock", "title" to "Countries with a discount", "icon" to null),
                                )).takeIf { service.discountCountries },
                                // A ringtone service's collections: each opens the melodies of its genre (the ringtone list).
                                service.ringtoneService?.let { name ->
                                    mapOf("type" to "blockList", "title" to "Collections", "blocks" to data.genres.map { (id, title) ->
                                        mapOf("type" to "promotionBlock", "title" to "$title hits", "action" to null, "icon" to null,
                                            "link" to "${name.lowercase()}-collection", "imgUrl" to null,
                                            "data" to listOf(mapOf("id" to id, "code" to "genreId", "value" to id)))
                                    })
                                },
                            ),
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
                    if (operation != OP_DISCONNECT) charge(state, msisdn, service)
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
                    "banner" to data(state).services.firstOrNull { it.discountCountries }?.let {
                        mapOf("imageUrl" to "http://${request.header("Host")}/$CALLS_BANNER_IMAGE", "name" to it.title, "id" to "banner-${it.id}", "billingId" to it.id)
                    },
                    "countries" to countries.map(::json),
                    "popularCountries" to countries.filter { it.popular }.map(::json),
                    "filter" to null,
                    "url" to "http://${request.header("Host")}/static/international-calls/conditions.html",
                )
            )
        )
    }

    /**
     * A ringtone page by its code: the main page of RBT, its search, the connect sheet and My melody.
     */
    private fun ringtonePage(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val data = data(state)
        val code = request.path.substringAfterLast('/')
        val service = data.services.first { it.ringtoneService == "RBT" }
        val widgets = when (code) {
            "rbt-main" -> listOf(
                widget("header", title = "Melodies"),
                widget("searchBar", code = "ringtoneSearch", title = "Search melodies and artists", link = "rbt-search-screen"),
                widget("titleBar", code = "ringtoneGenreTitle", title = "Genres",
                    blocks = listOf(block("titleBlock", title = "All genres", link = "rbt-all-genres"))),
                widget("quickFilterBar", blocks = data.genres.map { (id, title) ->
                    block("chips", title = title, link = "genre", data = listOf(entry("genreId", id)))
                }),
                widget("titleBar", code = "ringtoneNewsTitle", title = "New melodies",
                    blocks = listOf(block("titleBlock", title = "All new", link = "rbt-news"))),
                widget("ringtonePlayer", blocks = listOf(
                    block("smallButton", title = "Set as my melody", action = "checkService", data = listOf(entry("service", "RBT"))),
                    block("linkText", title = "More by the artist", link = "rbt-main"),
                )),
                // A melody's menu (its three dots): the artist's melodies.
                widget("bottomSheet", code = "ringtoneOptions", blocks = listOf(
                    block("menuItem", title = "All melodies of the artist", link = "rbt-main"),
                )),
            )
            // The lists that the main page's headers open (all genres by their chips, the new melodies)
            // and that a collection of the service's details opens (the melodies of its genre).
            "rbt-all-genres" -> listOf(
                widget("header", title = "All genres"),
                widget("quickFilterBar", blocks = data.genres.map { (id, title) ->
                    block("chips", title = title, link = "genre", data = listOf(entry("genreId", id)))
                }),
                widget("emptyState", title = "No melodies yet", description = "Choose another genre"),
            )
            "rbt-news" -> listOf(
                widget("header", title = "All new melodies"),
                widget("emptyState", title = "No new melodies yet", description = "Look in again soon"),
            )
            "rbt-collection" -> listOf(
                widget("header", title = "Melody collection"),
                widget("emptyState", title = "No melodies yet", description = "Choose another collection"),
            )
            "rbt-search-screen" -> listOf(
                widget("searchBar", code = "ringtoneSearchBar", title = "Melody or artist",
                    blocks = listOf(block("emptyState", title = "Nothing found", description = "Try another name"))),
                widget("quickFilterBar", blocks = listOf(
                    block("chips", title = "Melodies", link = "ringtones"),
                    block("chips", title = "Artists", link = "artists"),
                )),
                widget("ringtoneSearchHistory", title = "Recent searches", data = listOf(entry("service", "RBT")),
                    blocks = listOf(block("emptyState", title = "You haven't searched yet"))),
            )
            "rbt-connect" -> listOf(
                widget("titleBar", title = "Connect ${service.title}"),
                widget("optionBar", blocks = listOf(
                    block("option", title = "A month", description = "${service.price} a month", data = listOf(entry("serviceId", service.id))),
                )),
                widget("buttons", blocks = listOf(
                    block("blackButton", title = "Connect", action = "rbt-connect"),
                    block("grayButton", title = "Cancel", action = "cancel"),
                )),
            )
            "rbt-ringtone" -> listOf(
                widget("titleBar", title = "My melody"),
                widget("ringtoneMainInfo", code = "emptyState", description = "Your callers hear beeps",
                    blocks = listOf(block("smallButton", title = "Choose a melody"))),
                widget("ringtoneMainInfo", code = "ringtoneMainInfo",
                    blocks = listOf(block("smallButton", title = "Change the melody"))),
            )
            else -> return StandInResponse.error(404, "PAGE_NOT_FOUND", "No such page")
        }
        return StandInResponse.ok(mapOf("data" to mapOf("page" to mapOf("title" to null, "code" to code, "widgets" to widgets))))
    }

    private fun melodiesOfGenre(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        // The new melodies' list asks for them as the genre "news".
        val genreId = request.path.split('/')[3].let { if (it == NEWS_GENRE) NEW_MELODIES_GENRE else it }
        return melodyPage(request, state, data(state).melodies.filter { it.genreId == genreId })
    }

    private fun melodiesOfArtist(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val artistId = request.path.split('/')[3].toLongOrNull()
        return melodyPage(request, state, data(state).melodies.filter { it.artistId == artistId })
    }

    private fun searchMelodies(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val query = request.bodyString("query").orEmpty().trim()
        val found = data(state).melodies.filter { query.isNotEmpty() && it.title.contains(query, true) }
        return pageOf(request.body, found) { mapOf("ringtones" to it.map { melody -> melodyJson(state, melody) }) }
    }

    private fun searchArtists(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val query = request.bodyString("query").orEmpty().trim()
        val found = data(state).artists.filter { query.isNotEmpty() && it.title.contains(query, true) }
        return pageOf(request.body, found) { mapOf("artists" to it.map(::artistJson)) }
    }

    private fun searchHistory(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val data = data(state)
        val searches = synchronized(data) { data.searches[msisdn to request.query["service"].orEmpty()].orEmpty().toList() }
        return StandInResponse.ok(mapOf("data" to mapOf("searches" to searches.map { (name, type) -> mapOf("name" to name, "type" to type) })))
    }

    private fun addSearch(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val name = request.bodyString("name")?.trim().orEmpty()
        val service = request.bodyString("service").orEmpty()
        val type = request.bodyString("type").orEmpty()
        if (name.isEmpty() || type !in setOf("ringtone", "artist")) {
            return StandInResponse.error(400, "INVALID_SEARCH", "A search needs a name and a type")
        }
        val data = data(state)
        synchronized(data) {
            data.searches.getOrPut(msisdn to service) { mutableListOf() }.run {
                remove(name to type)
                add(0, name to type)
            }
        }
        return StandInResponse.ok(null)
    }

    /**
     * The ringtone service's status for the number: connected when its service is active, else the
     * page that connects it.
     */
    private fun ringtoneStatus(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = ownNumber(request, state) ?: return StandInResponse.error(403, "FORBIDDEN", "Not your number")
        val data = data(state)
        val serviceName = request.path.split('/')[5]
        val service = data.services.firstOrNull { it.ringtoneService == serviceName }
            ?: return StandInResponse.error(404, "SERVICE_NOT_FOUND", "No such ringtone service")
        val connected = service.id in data.activeOf(msisdn)
        return StandInResponse.ok(
            mapOf("data" to mapOf("connectionStatus" to if (connected) "connected" else "disconnected", "link" to "rbt-connect"))
        )
    }

    private fun currentMelody(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = ownNumber(request, state) ?: return StandInResponse.error(403, "FORBIDDEN", "Not your number")
        val data = data(state)
        val id = synchronized(data) { data.melodySet[msisdn]?.get(request.query["service"] ?: "RBT") }
        val melodies = data.melodies.filter { it.id == id }
        return StandInResponse.ok(mapOf("data" to mapOf("ringtones" to melodies.map { melodyJson(state, it) })))
    }

    /**
     * Sets the melody of the body for the body's service, refused while that service isn't connected.
     */
    private fun setMelody(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = ownNumber(request, state) ?: return StandInResponse.error(403, "FORBIDDEN", "Not your number")
        val data = data(state)
        val serviceName = request.bodyString("service").orEmpty()
        val melodyId = request.body.get("melodyId")?.takeUnless { it.isJsonNull }?.asLong
        val service = data.services.firstOrNull { it.ringtoneService == serviceName }
            ?: return StandInResponse.error(400, "SERVICE_NOT_FOUND", "No such ringtone service")
        val melody = data.melodies.firstOrNull { it.id == melodyId }
            ?: return StandInResponse.error(400, "MELODY_NOT_FOUND", "No such melody")
        return synchronized(data) {
            if (service.id !in data.activeOf(msisdn)) {
                StandInResponse.error(400, "SERVICE_NOT_ACTIVE", "${service.title} is not connected")
            } else {
                data.melodySet.getOrPut(msisdn) { mutableMapOf() }[serviceName] = melody.id
                StandInResponse.ok(
                    mapOf("data" to mapOf("widgets" to listOf(
                        mapOf("code" to "successSnackBar", "type" to "snackBar", "title" to "${melody.title} is your melody now"),
                    )))
                )
            }
        }
    }

    /**
     * Connects a ringtone service (the number in the query): its message, or the params of a refusal.
     */
    private fun plugRingtoneService(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        if (!request.query["msisdn"].orEmpty().endsWith(msisdn)) return StandInResponse.error(403, "FORBIDDEN", "Not your number")
        val data = data(state)
        val service = data.services.firstOrNull { it.id == request.path.split('/')[2] && it.ringtoneService != null }
            ?: return StandInResponse.error(404, "SERVICE_NOT_FOUND", "No such ringtone service")
        val added = synchronized(data) { data.activeOf(msisdn).add(service.id) }
        return if (added) {
            charge(state, msisdn, service)
            StandInResponse.ok(mapOf("message" to "${service.title} is connected", "params" to null))
        } else {
            StandInResponse.error(400, "SERVICE_ALREADY_ACTIVE", "${service.title} is already connected")
        }
    }

    /**
     * Takes the service's price from the number's balance, which HomeEndpoints keeps (as the tariff change does).
     */
    private fun charge(state: BackendState, msisdn: String, service: Service) {
        state.part("home") { HomeEndpoints.HomeData() }.account(msisdn).balance -= java.math.BigDecimal(service.price.filter(Char::isDigit))
    }

    /**
     * The support numbers of the query's type; an unknown or missing type is refused.
     */
    private fun supportContacts(request: StandInRequest, state: BackendState): StandInResponse {
        val type = request.query["type"]
        val contacts = data(state).supportContacts.filter { it.type == type }
        if (contacts.isEmpty()) return StandInResponse.error(400, "TYPE_UNKNOWN", "No support contacts of type $type")
        fun text(value: String) = mapOf("ru" to value, "kk" to value, "en" to value)
        return StandInResponse.ok(mapOf("data" to mapOf("support" to contacts.map {
            mapOf("link" to it.link, "phone" to it.phone, "description" to text(it.description), "workTime" to text(it.workTime))
        })))
    }

    /**
     * The signed-in number when the path's number (users/{msisdn}) is it, else null.
     */
    private fun ownNumber(request: StandInRequest, state: BackendState): String? {
        val msisdn = state.signedInMsisdn(request) ?: return null
        return msisdn.takeIf { request.path.split('/')[3].endsWith(msisdn) }
    }

    private fun melodyPage(request: StandInRequest, state: BackendState, melodies: List<Melody>): StandInResponse {
        val page = request.query["page"]?.toIntOrNull() ?: 0
        val size = request.query["size"]?.toIntOrNull() ?: 10
        val shown = melodies.drop(page * size).take(size)
        return StandInResponse.ok(mapOf("data" to mapOf("ringtones" to shown.map { melodyJson(state, it) })))
    }

    private fun <T> pageOf(body: com.google.gson.JsonObject, items: List<T>, json: (List<T>) -> Any): StandInResponse {
        val page = body.get("page")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val size = body.get("size")?.takeUnless { it.isJsonNull }?.asInt ?: 10
        return StandInResponse.ok(mapOf("data" to json(items.drop(page * size).take(size))))
    }

    private fun melodyJson(state: BackendState, melody: Melody) = mapOf(
        "id" to melody.id.toString(),
        "title" to melody.title,
        "imgUrl" to null,
        "melodyUrl" to "http://127.0.0.1/ringtones/${melody.id}.mp3",
        "artist" to data(state).artists.firstOrNull { it.id == melody.artistId }?.let(::artistJson),
    )

    private fun artistJson(artist: Artist) = mapOf("id" to artist.id, "title" to artist.title, "imgUrl" to null)

    private fun widget(
        type: String,
        code: String? = null,
        title: String? = null,
        description: String? = null,
        link: String? = null,
        blocks: List<Any> = emptyList(),
        data: List<Any> = emptyList(),
    ) = mapOf("type" to type, "code" to code, "title" to title, "description" to description, "link" to link,
        "imgUrl" to null, "blocks" to blocks, "data" to data)

    private fun block(
        type: String,
        title: String? = null,
        description: String? = null,
        link: String? = null,
        action: String? = null,
        data: List<Any> = emptyList(),
    ) = mapOf("type" to type, "title" to title, "description" to description, "link" to link, "action" to action,
        "imgUrl" to null, "icon" to null, "code" to null, "elements" to emptyList<Any>(), "data" to data)

    private fun entry(code: String, value: String) = mapOf("code" to code, "value" to value)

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

    private const val NEWS_GENRE = "news"
    private const val NEW_MELODIES_GENRE = "1150"

    /**
     * The ringtone pages of the operator Talrevia (DefaultRingtonesRepository).
     */
    private const val RINGTONE_PAGES = "ringtone-talrevia/v1/contents/pages"

    /** The international calls' banner picture. */
    private const val CALLS_BANNER_IMAGE = "static/international-calls/banner.png"

    /** The pictures of the services' details, one a service (<id>.png). */
    private const val SERVICE_BANNERS = "static/services/banners"
}
