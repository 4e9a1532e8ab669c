// The backend stand-in's endpoints for the ecosystem part: the Qazyna tab's main page (the roaming
// check, which refuses a subscriber in roaming with the screen that the page shows; the Qazyna
// content; the Qino banners; the offers' banners, among them the one that opens the ecosystem
// subscription), and the ecosystem subscription (its page with the partner programs, the connect,
// the status that the page polls after it, and the Yandex account link). A connect records the
// subscription for the subscriber, so that later reads of the page show it connected; connecting it
// twice is refused. See BackendStandIn.kt.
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
    }

    fun data(state: BackendState) = state.part("ecosystem") { EcosystemData() }

    private const val SUBSCRIPTIONS = "subscription-talrevia"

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
