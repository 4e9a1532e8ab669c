// The backend stand-in's endpoints for part comms: the push-message categories of the signed-in
// subscriber (with their unread counts), a category's messages page by page (a message's link, its
// offer and the offer's connection, a campaign's offer accepted or declined once), marking a category read, muting a category for a while and turning it on again;
// the FAQ's categories, a category's questions with the feedback options, the vote on an answer and
// the support's contacts; the banners of the home's and the shop's carousels (none unless set in
// CommsData.banners; the shop's with or without a session) and their pictures; the home's engagement content: the popup of a campaign aimed at the subscriber (none unless
// a campaign is set in CommsData.campaigns); the home's story categories (read and unread for each
// subscriber) and marking a category read; the app's CSI survey answers (a score with the survey's
// type and source, and the subscriber's advice); the year's highlights and their New Year gift, taken
// once by each subscriber; the alert set for a subscriber on a page (the home, my tariff); the devices
// registered for pushes by their messaging token. See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

object CommsEndpoints : StandInEndpoints {

    class PushCategory(val id: Int, val infoId: Int, val name: String, val slug: String, val senderName: String)

    class Message(val id: Int, val categoryId: Int, val header: String?, val text: String, val createdAt: String, var read: Boolean, val offer: MessageOffer? = null, val link: Pair<String, String>? = null)

    /**
     * An offer that a message carries: its button ([button]) opens the offer's sheet (its title, its
     * subtitle and its points), whose Connect connects it with the offer's [token]. A campaign's offer
     * ([campaign]: the campaign's id, its flow execution and its response activity) is accepted or
     * declined from its sheet at the campaign's service instead.
     */
    class MessageOffer(val id: Int, val token: String, val button: String, val title: String, val subtitle: String, val points: List<String>, val campaign: Triple<Int, String, String>? = null)

    class FaqQuestion(val id: Int, val title: String, val answer: String)

    class FaqCategory(val id: Int, val title: String, val slug: String, val questions: List<FaqQuestion>)

    class Vote(val msisdn: String, val questionId: Int, val feedbackId: Int)

    /** A device registered for pushes: its id, its subscriber, its messaging token and its platform. */
    class PushDevice(val id: Int, val msisdn: String, val token: String, val platform: String)

    class CsiFeedback(val msisdn: String, val score: Int, val type: String, val source: String, val model: String, val comment: String?)

    class Story(val slug: String, val header: String, val body: String, val button: Pair<String, String>? = null)

    class StoryCategory(val slug: String, val name: String, val priority: Int, val stories: List<Story>)

    /**
     * A campaign's popup on the home: a title, a text, the primary button (a title and an action of
     * [primaryType]: a native action or a deep link) and the secondary one (a title: it closes the popup);
     * with an [offerId], a button opens that offer.
     */
    class Campaign(val slug: String, val title: String, val description: String, val primary: Pair<String, String>, val secondary: String, val primaryType: String = "native", val offerId: Int? = null)

    /**
     * A banner of a screen's carousel: its title, its subtitle and its button (a title, an action and
     * the action's type: native, deeplink or web); its picture is the content server's.
     */
    class Banner(val slug: String, val title: String, val subtitle: String, val button: Triple<String, String, String>)

    /**
     * An alert on a page: its code, its type (negative or warning), its text and its button (a title,
     * an action and the action's type: native or web), if any.
     */
    class Alert(val code: String, val type: String, val description: String, val button: Triple<String, String, String>? = null)

    /**
     * The push categories (the same for everyone), each subscriber's messages (made on first use), the
     * categories that each subscriber muted (the id and the duration in seconds), the FAQ votes made and
     * the CSI survey answers sent, the subscribers who took the New Year gift, and the devices registered
     * for pushes.
     */
    class CommsData {
        val inboxes = java.util.concurrent.ConcurrentHashMap<String, MutableList<Message>>()
        val mutes = java.util.concurrent.ConcurrentHashMap<String, MutableMap<Int, Int>>()
        val votes = java.util.concurrent.CopyOnWriteArrayList<Vote>()
        val csiFeedbacks = java.util.concurrent.CopyOnWriteArrayList<CsiFeedback>()
        val giftsTaken: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        val campaigns = java.util.concurrent.ConcurrentHashMap<String, Campaign>()
        val readStories = java.util.concurrent.ConcurrentHashMap<String, MutableSet<String>>()
        val alerts = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, Alert>>()
        val connectedOffers = java.util.concurrent.ConcurrentHashMap<String, MutableSet<Int>>()
        /** Each subscriber's answered campaign offers: the flow execution and the answer (accept or decline). */
        val campaignAnswers = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, String>>()
        /** The banners of the home's carousel ("main") and of the shop's catalogue ("main_eshop"). */
        val banners = java.util.concurrent.ConcurrentHashMap<String, List<Banner>>()
        val pushDevices = java.util.concurrent.CopyOnWriteArrayList<PushDevice>()
        /** The sticky banners that each subscriber closed ("msisdn:code"): a closed one shows no more. */
        val closedStickyBanners: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

        fun connectedOffers(msisdn: String): MutableSet<Int> = connectedOffers.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap.newKeySet() }

        fun campaignAnswers(msisdn: String): MutableMap<String, String> = campaignAnswers.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap() }

        fun alerts(msisdn: String): MutableMap<String, Alert> = alerts.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap() }

        fun readStories(msisdn: String): MutableSet<String> = readStories.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap.newKeySet() }

        fun muted(msisdn: String): MutableMap<Int, Int> = mutes.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap() }

        fun inbox(msisdn: String): MutableList<Message> = inboxes.getOrPut(msisdn) {
            java.util.concurrent.CopyOnWriteArrayList(
                listOf(
                    Message(1001, 1, "Bonus", "You have 5 GB of bonus internet until Sunday", "2026-12-14T10:15:00", read = false),
                    Message(1002, 1, null, "Your tariff renews tomorrow", "2026-12-13T09:00:00", read = false),
                    Message(1003, 1, null, "Welcome to Talrevia", "2026-12-01T08:00:00", read = true),
                    Message(2001, 2, null, "Your order has been delivered", "2026-12-10T12:30:00", read = true),
                ),
            )
        }
    }

    val PUSH_CATEGORIES = listOf(
        PushCategory(1, 11, "Talrevia news", "news", "Talrevia"),
        PushCategory(2, 12, "Shop orders", "eshop", "Talrevia Shop"),
    )

    val STORY_CATEGORIES = listOf(
        StoryCategory(
            "new-year", "New Year offers", 1,
            listOf(
                Story("new-year-1", "Gifts for the New Year", "Double gigabytes until January 10"),
                Story("new-year-2", "Share the holiday", "Send a gift of minutes to a friend", "Open Qazyna" to "showQazyna"),
            ),
        ),
        StoryCategory("app-news", "What's new", 2, listOf(Story("app-news-1", "A new home screen", "Your balance and tariff at a glance"))),
    )

    /**
     * The support's contacts that the FAQ's contacts page lists: a title, a description and the link
     * that a tap opens (the phone's dialer, the mail app).
     */
    val FAQ_CONTACTS = listOf(
        Triple("Call 505", "Free from Talrevia numbers", "tel:505"),
        Triple("Write to us", "support@talrevia.kz", "mailto:support@talrevia.kz"),
    )

    val FEEDBACKS = listOf(1 to "The answer is unclear", 2 to "The answer did not help", 3 to "Other")

    val FAQ = listOf(
        FaqCategory(
            1, "Balance and payments", "balance",
            listOf(
                FaqQuestion(101, "How do I top up my balance?", "Pay by card in the app: Finance, then Top up."),
                FaqQuestion(102, "Why is my balance negative?", "A monthly fee was charged before the top-up."),
            ),
        ),
        FaqCategory(
            2, "Internet", "internet",
            listOf(FaqQuestion(201, "How do I set up mobile internet?", "It sets itself up when the SIM card is inserted.")),
        ),
    )

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "v1/push/v2/categories") to signedIn { _, data, msisdn -> categories(data.inbox(msisdn), data.muted(msisdn)) },
        ("PATCH" to "v1/push/categories/*") to signedIn { request, data, msisdn -> mute(request, data.muted(msisdn)) },
        ("GET" to "v1/push/v4/messages") to signedIn { request, data, msisdn -> messages(request, data.inbox(msisdn)) },
        ("POST" to "v1/push/notifications/as-read") to signedIn { request, data, msisdn -> markRead(request, data.inbox(msisdn)) },
        ("POST" to "v1/push/devices") to signedIn(::registerPushDevice),
        // The subscriber's device taken off the pushes (an unknown one: 404).
        ("DELETE" to "v1/push/devices/*") to signedIn { request, data, msisdn ->
            val id = request.path.removePrefix("v1/push/devices/").toIntOrNull()
            if (data.pushDevices.removeIf { it.id == id && it.msisdn == msisdn }) StandInResponse.ok(mapOf("message" to "Device unregistered"))
            else StandInResponse.error(404, "DEVICE_NOT_FOUND", "The device is not found")
        },
        ("POST" to "v1/for-you/offers/connect") to signedIn { request, data, msisdn -> connectOffer(request, data.inbox(msisdn), data.connectedOffers(msisdn)) },
        ("POST" to "communication/v1/offer-service/campaign/connect") to signedIn { request, data, msisdn -> connectCampaign(request, data.inbox(msisdn), data.campaignAnswers(msisdn)) },
        ("GET" to "v1/faq/category") to signedIn { _, _, _ -> faqCategories() },
        ("GET" to "v1/faq/contacts") to signedIn { _, _, _ -> StandInResponse.ok(mapOf("data" to FAQ_CONTACTS.map(::contact))) },
        ("POST" to "v1/faq/vote") to signedIn(::vote),
        ("POST" to "v1/talrevia-csi/feedbacks") to signedIn(::csiFeedback),
        ("GET" to "v1/talrevia-content/highlights") to signedIn { _, data, msisdn -> highlights(msisdn in data.giftsTaken) },
        ("POST" to "v1/aux/new-year/gift/enable") to signedIn { _, data, msisdn -> takeGift(data.giftsTaken, msisdn) },
        ("GET" to "v4/stories/categories") to signedIn { request, data, msisdn -> stories(request, data.readStories(msisdn)) },
        ("POST" to "v3/stories/mark-as-read") to signedIn { request, data, msisdn -> markStoriesRead(request, data.readStories(msisdn)) },
        ("GET" to "v1/campaign/content") to signedIn { request, data, msisdn -> engagement(request, data.campaigns[msisdn]) },
        ("GET" to "v1/talrevia-content/alert") to signedIn { request, data, msisdn -> alert(request, data.alerts(msisdn)) },
        ("GET" to "v3/banners") to signedIn { request, data, _ -> homeBanners(request, data.banners["main"].orEmpty()) },
        // The shop catalogue's banners are answered without a session too: the sign-in screen's shop asks for them before the sign-in.
        ("GET" to "communication/banners") to { request, state -> communicationBanners(request, state.part("comms") { CommsData() }.banners) },
        // The home's sticky banner (shown while its feature toggle is on): the offer of an auto top-up, until closed.
        ("GET" to "content/v1/sticky-banner") to signedIn { _, data, msisdn ->
            StandInResponse.ok(mapOf("data" to STICKY_BANNER.takeUnless { "$msisdn:${it["code"]}" in data.closedStickyBanners }))
        },
        ("POST" to "content/v1/sticky-banner/close") to signedIn { request, data, msisdn ->
            data.closedStickyBanners += "$msisdn:${request.bodyString("code")}"
            StandInResponse.ok(null)
        },
        ("GET" to "$BANNER_IMAGES/*") to { _, _ -> StandInResponse.picture(656, 240, 0x1565C0) },
    ) + FAQ.associate { category ->
        ("GET" to "v1/faq/category/${category.slug}") to signedIn { _, _, _ -> questions(category) }
    }

    private fun signedIn(
        handler: (StandInRequest, CommsData, String) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        val msisdn = state.signedInMsisdn(request)
        if (msisdn == null) StandInResponse.unauthorized() else handler(request, state.part("comms") { CommsData() }, msisdn)
    }

    private fun categories(inbox: List<Message>, muted: Map<Int, Int>): StandInResponse {
        val categories = PUSH_CATEGORIES.mapNotNull { category ->
            val messages = inbox.filter { it.categoryId == category.id }.sortedByDescending { it.createdAt }
            val latest = messages.firstOrNull() ?: return@mapNotNull null
            mapOf(
                "id" to category.id,
                "categoryInfoId" to category.infoId,
                "name" to category.name,
                "onMute" to (category.id in muted),
                "unreadCount" to messages.count { !it.read },
                "body" to latest.text,
                "createdAt" to latest.createdAt,
                "senderName" to category.senderName,
                "slug" to category.slug,
            )
        }
        return StandInResponse.ok(
            mapOf("data" to mapOf("categories" to categories, "totalUnreadCount" to inbox.count { !it.read })),
        )
    }

    private fun messages(request: StandInRequest, inbox: List<Message>): StandInResponse {
        val category = PUSH_CATEGORIES.firstOrNull { it.id.toString() == request.query["categoryId"] }
            ?: return StandInResponse.error(404, "CATEGORY_NOT_FOUND", "No such category")
        val page = request.query["page"]?.toIntOrNull() ?: 0
        val size = request.query["size"]?.toIntOrNull() ?: 10
        val all = inbox.filter { it.categoryId == category.id }.sortedWith(compareBy<Message> { it.read }.thenByDescending { it.createdAt })
        val shown = all.drop(page * size).take(size)
        val last = (page + 1) * size >= all.size
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "categoryName" to category.name,
                    "unreadCount" to all.count { !it.read },
                    "page" to mapOf(
                        "unreadMessages" to shown.filter { !it.read }.map(::message),
                        "readMessages" to shown.filter { it.read }.map(::message),
                        "number" to page,
                        "size" to size,
                        "totalElements" to all.size,
                        "totalPages" to (all.size + size - 1) / size,
                        "numberOfElements" to shown.size,
                        "first" to (page == 0),
                        "last" to last,
                        "empty" to shown.isEmpty(),
                    ),
                ),
            ),
        )
    }

    private fun message(message: Message) = mapOf(
        "pushId" to message.id.toString(),
        "header" to message.header,
        "text" to message.text,
        "createdAt" to message.createdAt,
    ) + (message.link?.let { (title, url) ->
        mapOf("buttons" to listOf(mapOf("title" to title, "action" to url, "type" to "secondary", "actionType" to "web")))
    } ?: emptyMap()) + (message.offer?.let { offer ->
        mapOf(
            "buttons" to listOf(mapOf("title" to offer.button, "action" to "openBottom", "type" to "secondary", "actionType" to "native")),
            "bottomInfo" to mapOf(
                "title" to offer.title,
                "subtitle" to offer.subtitle,
                "image" to null,
                "blocks" to offer.points.map { mapOf("icon" to null, "title" to it) },
                "buttons" to listOf(
                    mapOf("title" to "Connect", "action" to if (offer.campaign == null) "connect" else "goToCampaign", "type" to "primary", "actionType" to "native"),
                    mapOf("title" to "Not now", "action" to if (offer.campaign == null) "close" else "cancelCampaign", "type" to "secondary", "actionType" to "native"),
                ),
            ),
            // A campaign's offer: the push type 6 and an offerId of the campaign's id, flow execution and response activity.
            "offerDetails" to mapOf("offerId" to (offer.campaign?.toList()?.joinToString("/") ?: offer.id.toString()), "offerToken" to offer.token, "timestamp" to message.createdAt),
            "pushType" to offer.campaign?.let { 6 },
        )
    } ?: emptyMap())

    /**
     * Connects the offer of one of the subscriber's messages (its id and token). The app reads a
     * refusal from the answer's message, which then holds ERROR (a 200 answer, as the server gives).
     */
    private fun connectOffer(request: StandInRequest, inbox: List<Message>, connected: MutableSet<Int>): StandInResponse {
        val offerId = request.body.get("offerId")?.takeUnless { it.isJsonNull }?.asInt
        val offer = inbox.mapNotNull { it.offer }.firstOrNull { it.id == offerId && it.token == request.bodyString("offerToken") }
            ?: return StandInResponse.error(400, "OFFER_NOT_FOUND", "No such offer")
        if (!connected.add(offer.id)) return StandInResponse.ok(mapOf("message" to "ERROR: the offer is already connected"))
        return StandInResponse.ok(mapOf("message" to "Connected"))
    }

    /**
     * Answers a campaign's offer of one of the subscriber's messages (its campaign, flow execution and
     * response activity): accepted or declined once (the answer's snackbar shows its message), a
     * redirect only while it is unanswered; an unknown campaign or one answered already gets the error.
     */
    private fun connectCampaign(request: StandInRequest, inbox: List<Message>, answers: MutableMap<String, String>): StandInResponse {
        val campaign = Triple(request.body.get("campaignId")?.takeUnless { it.isJsonNull }?.asInt, request.bodyString("flowExecutionId"), request.bodyString("responseActivityId"))
        val offer = inbox.mapNotNull { it.offer }.firstOrNull { it.campaign == campaign }
            ?: return StandInResponse.error(404, "CAMPAIGN_NOT_FOUND", "No such campaign")
        val action = request.bodyString("action")
        if (action !in setOf("accept", "decline", "redirect")) return StandInResponse.error(400, "INVALID_ACTION", "Unknown action")
        if (campaign.second in answers) return StandInResponse.error(409, "CAMPAIGN_ANSWERED", "The offer is already answered")
        if (action != "redirect") answers[campaign.second!!] = action!!
        val message = if (action == "accept") "${offer.title}: connected" else null
        return StandInResponse.ok(mapOf("data" to mapOf("snackbar" to message?.let { mapOf("message" to it) })))
    }

    /**
     * Registers the device's messaging token for the subscriber's pushes (a token registered again
     * keeps its device).
     */
    private fun registerPushDevice(request: StandInRequest, data: CommsData, msisdn: String): StandInResponse {
        val token = request.bodyString("token")
        val platform = request.bodyString("platform")
        if (token.isNullOrEmpty() || platform !in setOf("ANDROID", "ANDROID_HUAWEI")) {
            return StandInResponse.error(400, "INVALID_DEVICE", "A token and a platform are required")
        }
        val device = synchronized(data.pushDevices) {
            data.pushDevices.firstOrNull { it.msisdn == msisdn && it.token == token }
                ?: PushDevice(data.pushDevices.size + 1, msisdn, token, platform!!).also { data.pushDevices += it }
        }
        return StandInResponse.ok(mapOf("message" to "Device registered", "device" to mapOf("id" to device.id, "inActive" to false)))
    }

    private fun markRead(request: StandInRequest, inbox: List<Message>): StandInResponse {
        val categoryId = request.query["categoryId"]?.toIntOrNull()
        if (PUSH_CATEGORIES.none { it.id == categoryId }) return StandInResponse.error(404, "CATEGORY_NOT_FOUND", "No such category")
        inbox.filter { it.categoryId == categoryId }.forEach { it.read = true }
        return StandInResponse(200, null)
    }

    /**
     * Mutes a category for the duration asked (in seconds), or turns it on again (onMute false).
     */
    private fun mute(request: StandInRequest, muted: MutableMap<Int, Int>): StandInResponse {
        val categoryId = request.path.substringAfterLast('/').toIntOrNull()
        if (PUSH_CATEGORIES.none { it.id == categoryId }) return StandInResponse.error(404, "CATEGORY_NOT_FOUND", "No such category")
        val onMute = request.body.get("onMute")?.takeUnless { it.isJsonNull }?.asBoolean
            ?: return StandInResponse.error(400, "INVALID_MUTE", "onMute is required")
        if (!onMute) {
            muted.remove(categoryId)
            return StandInResponse.ok(mapOf("message" to "Notifications enabled"))
        }
        val duration = request.body.get("duration")?.takeUnless { it.isJsonNull }?.asInt
        if (duration == null || duration <= 0) return StandInResponse.error(400, "INVALID_MUTE", "A positive duration is required")
        muted[categoryId!!] = duration
        return StandInResponse.ok(mapOf("message" to "Notifications muted"))
    }

    private fun contact(contact: Triple<String, String, String>) = mapOf(
        "id" to FAQ_CONTACTS.indexOf(contact) + 1,
        "icon" to null,
        "contact" to contact.third,
        "title" to contact.first,
        "description" to contact.second,
    )

    /**
     * The FAQ's categories, then the category that opens the contacts page (its action isn't
     * showQuestions).
     */
    private fun faqCategories() = StandInResponse.ok(
        mapOf(
            "data" to mapOf(
                "categories" to FAQ.map {
                    mapOf("id" to it.id, "title" to it.title, "icon" to null, "actionType" to "showQuestions", "slug" to it.slug)
                } + mapOf("id" to FAQ.size + 1, "title" to "Contact us", "icon" to null, "actionType" to "showContacts", "slug" to "contacts"),
                "contacts" to FAQ_CONTACTS.map(::contact),
                "mainBanner" to null,
            ),
        ),
    )

    private fun questions(category: FaqCategory) = StandInResponse.ok(
        mapOf(
            "data" to mapOf(
                "categoryTitle" to category.title,
                "questions" to category.questions.map { mapOf("id" to it.id, "title" to it.title, "answer" to it.answer) },
                "feedbacks" to FEEDBACKS.map { (id, title) -> mapOf("id" to id, "title" to title) },
            ),
        ),
    )

    private fun vote(request: StandInRequest, data: CommsData, msisdn: String): StandInResponse {
        val questionId = request.body.get("questionId")?.takeUnless { it.isJsonNull }?.asInt
        val feedbackId = request.body.get("feedbackId")?.takeUnless { it.isJsonNull }?.asInt
        if (FAQ.none { category -> category.questions.any { it.id == questionId } } || FEEDBACKS.none { it.first == feedbackId }) {
            return StandInResponse.error(400, "INVALID_VOTE", "No such question or feedback")
        }
        data.votes += Vote(msisdn, questionId!!, feedbackId!!)
        return StandInResponse(200, null)
    }

    /**
     * A CSI survey's answer: a score of 1 to 5 for a survey of the app or a feature, from a source
     * (the home screen), with the device's model and an optional comment.
     */
    private fun csiFeedback(request: StandInRequest, data: CommsData, msisdn: String): StandInResponse {
        val score = request.body.get("score")?.takeUnless { it.isJsonNull }?.asInt
        val type = request.bodyString("type")
        val source = request.bodyString("csiType")
        if (score == null || score !in 1..5 || type !in setOf("APP", "FEATURE") || source.isNullOrEmpty()) {
            return StandInResponse.error(400, "INVALID_FEEDBACK", "A score of 1 to 5, the survey's type and its source are required")
        }
        data.csiFeedbacks += CsiFeedback(msisdn, score, type!!, source, request.bodyString("model").orEmpty(), request.bodyString("comment"))
        return StandInResponse.ok(mapOf("data" to mapOf("message" to "Thank you for your feedback")))
    }

    /**
     * The subscriber's year in highlights: the year's figures (paged by the Next button), then the
     * New Year gift, whose button stays off once the gift is taken.
     */
    private fun highlights(taken: Boolean): StandInResponse {
        fun story(title: String, accent: String, subtitle: String, button: Map<String, Any?>) = mapOf(
            "background" to "",
            "title" to title,
            "accent" to accent,
            "subtitle" to subtitle,
            "additional" to null,
            "color" to "#FFFFFF",
            "autoTimer" to false,
            "conditions" to null,
            "buttons" to listOf(button),
        )
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "code" to "NEW_YEAR",
                    "status" to if (taken) "TAKEN_GIFT" else "NOT_TAKEN_GIFT",
                    "highlight" to "Your year with Talrevia",
                    "stories" to listOf(
                        story("This year you used", "1 240 GB", "of mobile internet", mapOf("title" to "Next", "type" to "primary", "action" to "NEXT_SCREEN", "enabled" to true)),
                        story("A gift for the New Year", "5 GB", "of internet for the holidays", mapOf("title" to "Take the gift", "type" to "primary", "action" to "ENABLE_BONUS", "enabled" to !taken)),
                    ),
                ),
            ),
        )
    }

    private fun takeGift(taken: MutableSet<String>, msisdn: String): StandInResponse {
        if (!taken.add(msisdn)) {
            return StandInResponse(400, mapOf("code" to "BL209", "message" to "Already taken", "data" to mapOf("snackbar" to mapOf("message" to "You have already taken the gift"))))
        }
        return StandInResponse(200, null)
    }

    private fun engagement(request: StandInRequest, campaign: Campaign?): StandInResponse {
        if (campaign == null || request.query["page"] != "main_page") return StandInResponse.ok(mapOf("data" to null))
        val popup = mapOf(
            "slug" to campaign.slug,
            "title" to campaign.title,
            "description" to campaign.description,
            "banner" to null,
            "buttons" to listOf(
                mapOf("title" to campaign.primary.first, "action" to campaign.primary.second, "type" to "primary", "actionType" to campaign.primaryType),
                mapOf("title" to campaign.secondary, "action" to "", "type" to "secondary", "actionType" to null),
            ),
            "offerId" to campaign.offerId,
        )
        return StandInResponse.ok(mapOf("data" to mapOf("contentType" to "popup", "popup" to popup)))
    }

    /**
     * The subscriber's alert on the page asked (pageCode), or none (data null).
     */
    private fun alert(request: StandInRequest, alerts: Map<String, Alert>): StandInResponse {
        val pageCode = request.query["pageCode"]
        if (pageCode.isNullOrEmpty()) return StandInResponse.error(400, "INVALID_PAGE", "pageCode is required")
        val alert = alerts[pageCode] ?: return StandInResponse.ok(mapOf("data" to null))
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "code" to alert.code,
                    "type" to alert.type,
                    "description" to alert.description,
                    "buttons" to listOfNotNull(
                        alert.button?.let { (title, action, actionType) ->
                            mapOf("title" to title, "action" to action, "type" to "smallPrimary", "disabled" to false, "actionType" to actionType, "code" to null)
                        },
                    ),
                ),
            ),
        )
    }

    private const val BANNER_IMAGES = "static/banners"

    /** The home's sticky banner: its tap opens the auto top-up (showAutopay). */
    val STICKY_BANNER = mapOf(
        "code" to "autopay-offer", "icon" to null, "title" to "Top up automatically",
        "subtitle" to "Set up an auto top-up from a card", "pages" to listOf("mainPage"), "action" to "showAutopay",
    )

    private fun banner(request: StandInRequest, banner: Banner, priority: Int) = mapOf(
        "slug" to banner.slug,
        "title" to banner.title,
        "subtitle" to banner.subtitle,
        "image" to "http://${request.header("Host")}/$BANNER_IMAGES/${banner.slug}.png",
        "priority" to priority,
        "buttons" to listOf(banner.button.let { (title, action, actionType) -> mapOf("title" to title, "action" to action, "type" to "primary", "actionType" to actionType) }),
        "bannerAction" to null,
        "isRoaming" to false,
        "offerId" to null,
    )

    /**
     * The home's banners, for the subscriber's country (the countryId header).
     */
    private fun homeBanners(request: StandInRequest, banners: List<Banner>): StandInResponse {
        if (request.header("countryId")?.toIntOrNull() == null) return StandInResponse.error(400, "INVALID_COUNTRY", "countryId is required")
        return StandInResponse.ok(mapOf("data" to banners.mapIndexed { index, banner -> banner(request, banner, index) }))
    }

    /**
     * The banners of the screen that the query names (screen), for the platform of the header.
     */
    private fun communicationBanners(request: StandInRequest, banners: Map<String, List<Banner>>): StandInResponse {
        val screen = request.query["screen"]
        if (screen.isNullOrEmpty() || request.header("platform").isNullOrEmpty()) {
            return StandInResponse.error(400, "INVALID_SCREEN", "screen and platform are required")
        }
        return StandInResponse.ok(mapOf("data" to banners[screen].orEmpty().mapIndexed { index, banner -> banner(request, banner, index) }))
    }

    /**
     * The story categories, split by what the subscriber has read (the country asked in the countryId header).
     */
    private fun stories(request: StandInRequest, read: Set<String>): StandInResponse {
        if (request.header("countryId")?.toIntOrNull() == null) return StandInResponse.error(400, "INVALID_COUNTRY", "countryId is required")
        fun category(category: StoryCategory) = mapOf(
            "image" to null,
            "name" to category.name,
            "priority" to category.priority,
            "slug" to category.slug,
            "stories" to category.stories.mapIndexed { index, story ->
                mapOf(
                    "slug" to story.slug,
                    "header" to story.header,
                    "body" to story.body,
                    "priority" to index,
                    "categoryName" to category.name,
                    "buttons" to story.button?.let { (title, action) -> mapOf("title" to title, "action" to action, "actionType" to "native") },
                )
            },
        )
        val (readCategories, unread) = STORY_CATEGORIES.partition { it.slug in read }
        return StandInResponse.ok(mapOf("data" to mapOf("read" to readCategories.map(::category), "unread" to unread.map(::category))))
    }

    private fun markStoriesRead(request: StandInRequest, read: MutableSet<String>): StandInResponse {
        val slug = request.bodyString("categorySlug")
        if (STORY_CATEGORIES.none { it.slug == slug }) return StandInResponse.error(404, "CATEGORY_NOT_FOUND", "No such story category")
        read += slug!!
        return StandInResponse(200, null)
    }
}
