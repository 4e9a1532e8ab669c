// The backend stand-in's endpoints for part comms: the push-message categories of the signed-in
// subscriber (with their unread counts), a category's messages page by page, marking a category
// read; the FAQ's categories, a category's questions with the feedback options, and the vote on an
// answer; the home's engagement content: the popup of a campaign aimed at the subscriber (none unless
// a campaign is set in CommsData.campaigns). See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

object CommsEndpoints : StandInEndpoints {

    class PushCategory(val id: Int, val infoId: Int, val name: String, val slug: String, val senderName: String)

    class Message(val id: Int, val categoryId: Int, val header: String?, val text: String, val createdAt: String, var read: Boolean)

    class FaqQuestion(val id: Int, val title: String, val answer: String)

    class FaqCategory(val id: Int, val title: String, val slug: String, val questions: List<FaqQuestion>)

    class Vote(val msisdn: String, val questionId: Int, val feedbackId: Int)

    /**
     * A campaign's popup on the home: a title, a text, the primary button (a title and an action of
     * [primaryType]: a native action or a deep link) and the secondary one (a title: it closes the popup).
     */
    class Campaign(val slug: String, val title: String, val description: String, val primary: Pair<String, String>, val secondary: String, val primaryType: String = "native")

    /**
     * The push categories (the same for everyone), each subscriber's messages (made on first use), and
     * the FAQ votes made.
     */
    class CommsData {
        val inboxes = java.util.concurrent.ConcurrentHashMap<String, MutableList<Message>>()
        val votes = java.util.concurrent.CopyOnWriteArrayList<Vote>()
        val campaigns = java.util.concurrent.ConcurrentHashMap<String, Campaign>()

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
        ("GET" to "v1/push/v2/categories") to signedIn { _, data, msisdn -> categories(data.inbox(msisdn)) },
        ("GET" to "v1/push/v4/messages") to signedIn { request, data, msisdn -> messages(request, data.inbox(msisdn)) },
        ("POST" to "v1/push/notifications/as-read") to signedIn { request, data, msisdn -> markRead(request, data.inbox(msisdn)) },
        ("GET" to "v1/faq/category") to signedIn { _, _, _ -> faqCategories() },
        ("POST" to "v1/faq/vote") to signedIn(::vote),
        ("GET" to "v1/campaign/content") to signedIn { request, data, msisdn -> engagement(request, data.campaigns[msisdn]) },
    ) + FAQ.associate { category ->
        ("GET" to "v1/faq/category/${category.slug}") to signedIn { _, _, _ -> questions(category) }
    }

    private fun signedIn(
        handler: (StandInRequest, CommsData, String) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        val msisdn = state.signedInMsisdn(request)
        if (msisdn == null) StandInResponse.unauthorized() else handler(request, state.part("comms") { CommsData() }, msisdn)
    }

    private fun categories(inbox: List<Message>): StandInResponse {
        val categories = PUSH_CATEGORIES.mapNotNull { category ->
            val messages = inbox.filter { it.categoryId == category.id }.sortedByDescending { it.createdAt }
            val latest = messages.firstOrNull() ?: return@mapNotNull null
            mapOf(
                "id" to category.id,
                "categoryInfoId" to category.infoId,
                "name" to category.name,
                "onMute" to false,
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
    )

    private fun markRead(request: StandInRequest, inbox: List<Message>): StandInResponse {
        val categoryId = request.query["categoryId"]?.toIntOrNull()
        if (PUSH_CATEGORIES.none { it.id == categoryId }) return StandInResponse.error(404, "CATEGORY_NOT_FOUND", "No such category")
        inbox.filter { it.categoryId == categoryId }.forEach { it.read = true }
        return StandInResponse(200, null)
    }

    private fun faqCategories() = StandInResponse.ok(
        mapOf(
            "data" to mapOf(
                "categories" to FAQ.map {
                    mapOf("id" to it.id, "title" to it.title, "icon" to null, "actionType" to "showQuestions", "slug" to it.slug)
                },
                "contacts" to emptyList<Any>(),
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
            "offerId" to null,
        )
        return StandInResponse.ok(mapOf("data" to mapOf("contentType" to "popup", "popup" to popup)))
    }
}
