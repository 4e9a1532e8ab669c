// The backend stand-in's endpoints for the numbers part (phone registration): the signed-in
// number's registration status, which the home reads at its start (REGISTERED unless the number is
// kept in NumbersData as needing registration: then FORCE or SOFT, with the home's blocking widget
// and its "Register" and "Skip" buttons), and the ways of registering that the registration screen
// lists (resident, foreigner) and their icons, a document's availability (a justification's options when NumbersData asks
// for one), the registration requests with the face scan's photo and their status (verified: the number
// registered); the change of SIM to eSIM: its page (the price), the refill's page (a balance short of it), the order that an SMS
// code confirms (its price taken from the home's balance) and the order's status; number porting: the
// numbers page's banners, the porting conditions and the check that a number can be ported in (one
// of another operator), and the porting cart: the SIM types' page, the cart made for the number and a SIM
// type, the tariffs of a ported number (with the terms and resources that their details show) and
// the one put in the cart, a plastic SIM's delivery by courier or its pickup at one of the shop's
// points (EshopEndpoints' branches; a new number's cart too), and the order made from a cart whose number was confirmed with its SMS code (the shop's
// code endpoints, EshopEndpoints) and the subscriber's IIN that its documents' verification sends, then the face's photo
// (a porting's or a new number's order; a new number's order is paid as the shop's orders are), a contract tariff's
// e-signature (its page, its start with the signing service's link, its status);
// the IMEI verification's page (its texts and the addresses of eGov's verification and of its conditions); the catalogue of new numbers on sale: its categories
// (each with its price) and the free numbers of the asked categories and prefix, those that hold the
// searched digits. See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

object NumbersEndpoints : StandInEndpoints {

    /**
     * The part's data: the numbers not yet registered, with the status type the server gives them
     * (FORCE blocks the home, SOFT may be skipped).
     */
    class NumbersData {
        val unregistered = java.util.concurrent.ConcurrentHashMap<String, String>()

        /** The IINs or passports whose registration asks why the number is registered (a justification). */
        val justificationRequired: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

        /** The registration requests by id: the number, the IIN and the justification's code. */
        val registrations = java.util.concurrent.ConcurrentHashMap<Int, Triple<String, String, String?>>()

        /** The eSIM orders by number (no eSIM is generated here: a test moves an order on to [ESIM_ACTIVATED]). */
        val esimOrders = java.util.concurrent.ConcurrentHashMap<String, EsimOrder>()

        /** The porting carts by the app's session id. */
        val mnpCarts = java.util.concurrent.ConcurrentHashMap<String, MnpCart>()

        /** The carts of a new number bought from the catalogue, by the app's session id. */
        val saleCarts = java.util.concurrent.ConcurrentHashMap<String, NumberSaleCart>()

        /** The orders of new numbers made from the carts, newest last. */
        val saleOrders = java.util.concurrent.CopyOnWriteArrayList<NumberSaleOrder>()

        /** The porting orders made from the carts, newest last. */
        val mnpOrders = java.util.concurrent.CopyOnWriteArrayList<MnpOrder>()

        /** The tariffs that a ported number may take. */
        val mnpTariffs = listOf(
            MnpTariff(41, "Mobile 30 GB", 3990, "Paid monthly; unused gigabytes move to the next month.",
                MnpResource("Internet", 30, "GB", "30 GB of mobile internet a month"),
                MnpResource("Calls", 300, "min", "300 minutes to all networks of Kazakhstan"),
                MnpResource("SMS", 100, "SMS", "100 SMS a month to all networks")),
            MnpTariff(42, "Mobile Unlimited", 6990, "Paid monthly; the internet has no limit.",
                MnpResource("Internet", null, "UNLIM", "Mobile internet without a limit"),
                MnpResource("Calls", 1000, "min", "1000 minutes to all networks of Kazakhstan"),
                MnpResource("SMS", 300, "SMS", "300 SMS a month to all networks")),
            MnpTariff(43, "Mobile Contract", 4990, "A contract for 24 months, signed with the e-signature.",
                MnpResource("Internet", 50, "GB", "50 GB of mobile internet a month"),
                MnpResource("Calls", 500, "min", "500 minutes to all networks of Kazakhstan"),
                MnpResource("SMS", 100, "SMS", "100 SMS a month to all networks"), contract = true),
        )

        /** The categories of the numbers on sale: id, name, price. */
        val numberCategories = listOf(Triple("bronze", "Bronze", 2_000), Triple("silver", "Silver", 7_500), Triple("gold", "Gold", 25_000))

        /** The free numbers on sale, with their category's id. */
        val numbersOnSale = listOf(
            "7082345671" to "bronze", "7089012384" to "bronze", "7081112233" to "silver", "7087777777" to "gold",
            "7006201847" to "bronze", "7003456789" to "silver", "7000000700" to "gold",
        )
    }

    /** A tariff that a ported number may take: its monthly price, the terms and the resources that its details show. */
    class MnpTariff(
        val id: Int,
        val name: String,
        val price: Int,
        val terms: String,
        val internet: MnpResource,
        val calls: MnpResource,
        val sms: MnpResource,
        val contract: Boolean = false,
    )

    /** A tariff's resource: its amount a month (none: unlimited) in its unit, and its description. */
    class MnpResource(val name: String, val amount: Int?, val unit: String, val description: String)

    /**
     * A cart of a SIM (a number ported in or a new one): the shop's basket id, and a plastic SIM's delivery
     * once chosen: its pickup point or the courier's address (street and building).
     */
    abstract class SimCart(val id: Int) {
        @Volatile var pickupPointId: Int? = null
        @Volatile var courierAddress: String? = null
    }

    /** A porting cart: the number ported in, its SIM type, the tariff and the delivery. */
    class MnpCart(id: Int, val msisdn: String, val simType: String) : SimCart(id) {
        @Volatile var tariffId: Int? = null
    }

    /** A cart of a new number on sale: the number, its SIM type and price, the tariff and the delivery. */
    class NumberSaleCart(id: Int, val msisdn: String, val simType: String, val price: Int) : SimCart(id) {
        @Volatile var tariffId: Int? = null
    }

    /**
     * An order of a new number, made from a cart: the number activated by its tariff's payment or by the balance's top-up,
     * and a plastic SIM's delivery (its pickup point or the courier's address).
     */
    class NumberSaleOrder(
        id: Long, val msisdn: String, val simType: String, val tariffId: Int, val paymentTypeId: Int?, val contactPhone: String?, val byTariff: Boolean?,
        val pickupPointId: Int? = null, val courierAddress: String? = null,
    ) : ClientOrder(id)

    /**
     * An order to port a number in, made from a cart (a plastic SIM with its pickup point or the courier's address).
     */
    class MnpOrder(
        id: Long, val msisdn: String, val simType: String, val tariffId: Int, val contactPhone: String?,
        val pickupPointId: Int? = null, val courierAddress: String? = null,
    ) : ClientOrder(id)

    /** An order whose client the documents' verification checks: the subscriber's IIN once sent, then the face. */
    open class ClientOrder(val id: Long) {
        @Volatile var iin: String? = null
        @Volatile var faceVerified = false
        /** The contract's tariff whose e-signature the client started. */
        @Volatile var esignTariffId: Int? = null
        /** The signing service is out of reach: the e-signature's start fails. */
        @Volatile var esignDown = false
    }

    /** An eSIM order: the status code that the server gives and the eSIM's activation (LPA) code. */
    class EsimOrder(@Volatile var status: String, val profile: String)

    /** The price of a change of SIM to eSIM, which the page shows and an order takes from the balance. */
    val ESIM_PRICE = java.math.BigDecimal("1000")

    /** The status of an order that the server is generating its eSIM for. */
    const val ESIM_IN_PROGRESS = "auto_esim_generation"

    /** The status of an order whose eSIM is ready to be set up (its LPA code given). */
    const val ESIM_ACTIVATED = "number_activated"

    fun data(state: BackendState) = state.part("numbers") { NumbersData() }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "v2/profile/registration-status") to signedIn(::registrationStatus),
        ("GET" to "registration/v1/ways") to signedIn { _, _, _ -> registrationWays() },
        ("GET" to "$REGISTRATION_ICONS/*") to { _, _ -> StandInResponse.picture(96, 96, 0x37474F) },
        ("GET" to "registration/v1/clients/*/availability") to signedIn(::registrationAvailability),
        ("POST" to "registration/v1/request/register-resident") to signedIn(::register),
        ("POST" to "registration/v1/request/register-foreigner") to signedIn(::register),
        ("GET" to "registration/v1/request/*/status") to signedIn(::registrationRequestStatus),
        ("GET" to "eshop/contents/api/v1/pages/17/template") to { _, _ -> esimMainPage() },
        ("GET" to "eshop/contents/api/v1/pages/28/template") to { _, _ -> refillBalancePage() },
        ("GET" to "eshop/orders/api/v1/sims/*/status") to ::esimOrderStatus,
        ("POST" to "eshop/orders/api/v1/sims") to ::createEsimOrder,
        ("GET" to "eshop/contents/api/v1/pages/13/template") to { _, _ -> mnpMainPage() },
        ("GET" to "eshop/contents/api/v1/pages/14/template") to { _, _ -> mnpConditionsPage() },
        ("POST" to "eshop/clients/api/v1/mnp/check") to ::checkOperator,
        ("GET" to "eshop/contents/api/v1/pages/15/template") to { _, _ -> simTypePage() },
        ("GET" to "eshop/contents/api/v1/pages/16/template") to { _, _ -> faceVerificationPage() },
        ("GET" to "eshop/contents/api/v1/pages/24/template") to { _, _ -> limitedIinPage() },
        ("GET" to "images/eshop/$FACE_VERIFICATION_IMAGE") to { _, _ -> StandInResponse.picture(328, 240, 0x37474F) },
        ("POST" to "eshop/basket/*/mnp") to ::createMnpCart,
        ("GET" to "eshop/catalog/api/v2/tariffs") to ::tariffs,
        ("POST" to "eshop/basket/*/tariffs") to ::addTariffToMnpCart,
        ("POST" to "eshop/basket/*/delivery") to ::addDeliveryToMnpCart,
        ("POST" to "eshop/orders/api/v6/orders/basket/*") to ::createMnpOrder,
        ("POST" to "eshop/orders/api/v1/orders/*/client-documents") to ::sendOrderIin,
        ("POST" to "eshop/orders/api/v2/orders/*/client-verify") to ::verifyOrderClient,
        ("GET" to "eshop/contents/api/v1/views/signingIntermediate") to { _, _ -> ok(mapOf("screen" to esignIntermediateScreen())) },
        ("POST" to "eshop/orders/api/v1/orders/*/esign/init") to ::initOrderEsign,
        ("GET" to "eshop/orders/api/v1/orders/*/esign/status") to ::orderEsignStatus,
        ("GET" to "v1/imei/verification/info") to signedIn { _, _, _ -> imeiVerificationInfo() },
        ("GET" to "eshop/catalog/numbers/categories") to { _, state -> ok(numberCategories(state)) },
        ("GET" to "eshop/catalog/numbers") to ::numbersOnSale,
        ("POST" to "eshop/basket/*/numbers") to ::createNumberSaleCart,
        ("GET" to "eshop/basket/api/v1/baskets/*/numbers/calculated-prices") to ::numberSalePrices,
    )

    private fun registrationStatus(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val type = data(state).unregistered[msisdn] ?: return ok(mapOf("type" to "REGISTERED"))
        val buttons = listOf(mapOf("title" to "Register", "type" to "primary", "action" to "register")) +
            if (type == "SOFT") listOf(mapOf("title" to "Later", "type" to "secondary", "action" to "skip")) else emptyList()
        return ok(
            mapOf(
                "type" to type,
                "icon" to null,
                "title" to "Register your number",
                "subtitle" to "The number +7$msisdn is not registered to your IIN",
                "additionalInfo" to null,
                "buttons" to buttons,
            )
        )
    }

    /** The justification's options that a registration may ask for. */
    val JUSTIFICATIONS = listOf("PERSONAL" to "For myself", "FAMILY" to "For a family member", "WORK" to "For my work")

    /**
     * Whether an IIN (or a passport) may register the number at once, or must say why (its options).
     */
    private fun registrationAvailability(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val document = request.path.split('/')[3]
        if (document !in data(state).justificationRequired) return ok(mapOf("status" to "available"))
        return ok(
            mapOf(
                "status" to "requireJustification",
                "title" to "Several numbers are registered to you",
                "subtitle" to "Tell us whom this number is for",
                "justificationOptions" to JUSTIFICATIONS.map { (code, name) -> mapOf("code" to code, "name" to name) },
                "buttons" to listOf(mapOf("title" to "Continue", "type" to "primary", "action" to "continue")),
            )
        )
    }

    /**
     * A resident's (IIN, "inn") or a foreigner's (IIN and passport) registration with the face scan's
     * photo; a justification's code when the document asks for one. Refused without the photo.
     */
    private fun register(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val iin = request.bodyString("inn") ?: request.bodyString("iin").orEmpty()
        val document = request.bodyString("documentId") ?: iin
        val justification = request.bodyString("justificationCode")?.takeIf { it.isNotEmpty() }
        if (request.bodyString("liveness")?.startsWith("file ") != true || iin.isEmpty()) {
            return StandInResponse.error(400, "INVALID_REQUEST", "Send the IIN and the face's photo")
        }
        if (document in data(state).justificationRequired && JUSTIFICATIONS.none { it.first == justification }) {
            return StandInResponse.error(400, "JUSTIFICATION_REQUIRED", "Choose whom the number is for")
        }
        val id = state.nextId("registration").substringAfterLast('-').toInt()
        data(state).registrations[id] = Triple(msisdn, iin, justification)
        return ok(mapOf("id" to id))
    }

    /** A registration request's status: verified, the number then registered. */
    private fun registrationRequestStatus(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val id = request.path.split('/')[3].toIntOrNull()
        val registration = data(state).registrations[id]?.takeIf { it.first == msisdn }
            ?: return StandInResponse.error(404, "NOT_FOUND", "No such registration request")
        data(state).unregistered.remove(registration.first)
        return ok(mapOf("status" to "VERIFIED"))
    }

    private fun numberCategories(state: BackendState) =
        data(state).numberCategories.map { (id, name, price) -> mapOf("id" to id, "name" to name, "price" to price) }

    /**
     * The free numbers of the asked categories (ids joined by commas) that start with the asked prefix
     * and hold the searched digits (mask) after it; with no prefix of three digits, 400.
     */
    private fun numbersOnSale(request: StandInRequest, state: BackendState): StandInResponse {
        val prefix = request.query["prefix"]?.takeIf { it.length == 3 && it.all(Char::isDigit) }
            ?: return StandInResponse.error(400, "PREFIX_INVALID", "Choose the number's prefix")
        val categories = request.query["category"].orEmpty().split(',').filter { it.isNotBlank() }.toSet()
        val mask = request.query["mask"].orEmpty().filter(Char::isDigit)
        val found = data(state).numbersOnSale.filter { (phone, category) ->
            category in categories && phone.startsWith(prefix) && mask in phone.drop(prefix.length)
        }
        return ok(found.mapIndexed { index, (phone, category) -> mapOf("category" to category, "phone" to phone, "position" to index + 1) })
    }

    /**
     * A cart of a number on sale at its category's price, with the SIM type chosen (path:
     * eshop/basket/{sessionId}/numbers); a later choice of SIM type changes the session's cart (its basket
     * id, tariff and payment type kept). A number
     * not on sale, another price or a SIM type not offered: 400.
     */
    private fun createNumberSaleCart(request: StandInRequest, state: BackendState): StandInResponse {
        val sessionId = request.path.split('/')[2]
        val msisdn = request.bodyString("msisdn").orEmpty()
        val category = data(state).numbersOnSale.firstOrNull { it.first == msisdn }?.second
            ?: return StandInResponse.error(400, "NUMBER_NOT_ON_SALE", "The number is not on sale")
        val price = data(state).numberCategories.first { it.first == category }.third
        if (request.body.get("price")?.takeUnless { it.isJsonNull }?.asInt != price)
            return StandInResponse.error(400, "PRICE_CHANGED", "The number's price has changed")
        val simType = request.bodyString("simType")
        if (simType != "USIM" && simType != "ESIM") return StandInResponse.error(400, "INVALID_SIM_TYPE", "Choose the SIM type")
        val shop = state.part("eshop") { EshopEndpoints.EshopData() }
        val previous = data(state).saleCarts[sessionId]
        val cart = NumberSaleCart(previous?.id ?: shop.newCartId(), msisdn, simType, price).also { it.tariffId = previous?.tariffId }
        if (previous == null) shop.carts[sessionId] = EshopEndpoints.Cart(cart.id, 0, "number_sale", null)
        data(state).saleCarts[sessionId] = cart
        return StandInResponse.ok(mapOf("basket" to cart.id))
    }

    /**
     * The prices of a new number's cart with its tariff (path: eshop/basket/api/v1/baskets/{cartId}/numbers/calculated-prices):
     * the number, then the tariff's month or the balance's top-up by the same sum, and the total.
     */
    private fun numberSalePrices(request: StandInRequest, state: BackendState): StandInResponse {
        val cartId = request.path.split('/')[5].toIntOrNull()
        val cart = data(state).saleCarts.values.firstOrNull { it.id == cartId }
            ?: return StandInResponse.error(404, "CART_NOT_FOUND", "The cart is not found")
        val tariff = data(state).mnpTariffs.firstOrNull { it.id == request.query["tariffId"]?.toIntOrNull() && it.id == cart.tariffId }
            ?: return StandInResponse.error(400, "TARIFF_NOT_CHOSEN", "Choose a tariff")
        val type = request.query["type"]
        if (type != "tariff" && type != "balanceFill") return StandInResponse.error(400, "INVALID_TYPE", "Choose how the number is activated")
        val items = listOf(
            mapOf("title" to "number", "text" to text("The number"), "sum" to cart.price, "textType" to "regular"),
            mapOf("title" to type, "text" to text(if (type == "tariff") "The tariff's first month" else "The balance's top-up"), "sum" to tariff.price, "textType" to "regular"),
            mapOf("title" to "total", "text" to text("Total"), "sum" to cart.price + tariff.price, "textType" to "bold"),
        )
        return ok(mapOf("headerText" to null, "items" to items))
    }

    /**
     * An order of a new number from its cart (path: eshop/orders/api/v6/orders/basket/{cartId}): the
     * tariff chosen, a plastic SIM's delivery, and a payment type when the number or the tariff costs.
     */
    private fun createNumberSaleOrder(request: StandInRequest, state: BackendState, cartId: Int?): StandInResponse {
        val (sessionId, cart) = data(state).saleCarts.entries.firstOrNull { it.value.id == cartId }?.toPair()
            ?: return StandInResponse.error(404, "CART_NOT_FOUND", "The cart is not found")
        val tariffId = cart.tariffId ?: return StandInResponse.error(400, "TARIFF_NOT_CHOSEN", "Choose a tariff")
        val shopCart = state.part("eshop") { EshopEndpoints.EshopData() }.carts[sessionId]
        if (cart.simType == "USIM" && cart.pickupPointId == null && cart.courierAddress == null) return StandInResponse.error(400, "DELIVERY_NOT_CHOSEN", "Choose the delivery")
        val paymentTypeId = shopCart?.paymentTypeId ?: return StandInResponse.error(400, "PAYMENT_TYPE_NOT_CHOSEN", "Choose the payment type")
        val contactPhone = request.bodyString("contactPhone")
        if (contactPhone?.matches(Regex("\\d{10}")) != true) return StandInResponse.error(400, "INVALID_CONTACT_PHONE", "Enter a valid phone number")
        val byTariff = request.body.get("isNumberActivationTypeTariff")?.takeUnless { it.isJsonNull }?.asBoolean
        val delivered = cart.simType == "USIM"
        val order = NumberSaleOrder(state.part("eshop") { EshopEndpoints.EshopData() }.newOrderId(), cart.msisdn, cart.simType, tariffId, paymentTypeId, contactPhone, byTariff,
            cart.pickupPointId.takeIf { delivered }, cart.courierAddress.takeIf { delivered })
        data(state).saleOrders += order
        // The shop's order of the same id, whose payment the shop's payment pages take.
        state.part("eshop") { EshopEndpoints.EshopData() }.orders +=
            EshopEndpoints.Order(order.id, null, 0, cart.msisdn, paymentTypeId, null, null, sessionId, type = "number_sale")
        return StandInResponse.ok(mapOf("orderId" to order.id))
    }

    /** The ways of registering, each with its icon's path (the screen loads it from the server's address). */
    private fun registrationWays() = ok(
        mapOf(
            "isForeignerAvailable" to true,
            "info" to mapOf("title" to "Number registration", "description" to "Choose how to register the number", "icon" to "$REGISTRATION_ICONS/info.png"),
            "types" to listOf(
                mapOf("code" to "resident", "icon" to "$REGISTRATION_ICONS/resident.png", "title" to "Citizen of Kazakhstan", "subtitle" to "By IIN and a face scan"),
                mapOf("code" to "foreigner", "icon" to "$REGISTRATION_ICONS/foreigner.png", "title" to "Foreign citizen", "subtitle" to "By passport"),
            ),
        )
    )

    private const val REGISTRATION_ICONS = "static/registration"

    private fun esimMainPage() = ok(
        mapOf(
            "image" to null,
            "title" to text("Change your SIM to an eSIM"),
            "description" to text("Keep your number on an eSIM: no plastic card and no trip to a shop"),
            "isEnabled" to true,
            "items" to listOf(
                mapOf("icon" to null, "section" to null, "type" to "phone", "description" to text("Your number")),
                mapOf("icon" to null, "section" to text("The eSIM is ready in a few minutes"), "type" to "info", "description" to null),
            ),
            "price" to ESIM_PRICE,
        )
    )

    /** The refill's page that the change to an eSIM opens when the balance is short of its price. */
    private fun refillBalancePage() = ok(
        mapOf(
            "icon" to null,
            "title" to text("Not enough money for the eSIM"),
            "subtitle" to text("The change to an eSIM costs $ESIM_PRICE ₸: top up the balance first"),
            "buttons" to listOf(
                mapOf("title" to text("Top up"), "type" to "primary", "action" to "refill", "actionType" to "native"),
                mapOf("title" to text("Not now"), "type" to "secondary", "action" to "close", "actionType" to "native"),
            ),
        )
    )

    private fun esimOrderStatus(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = request.path.split('/')[5]
        val order = data(state).esimOrders[msisdn] ?: return ok(null)
        return ok(mapOf("statusCode" to order.status, "profile" to order.profile.takeIf { order.status == ESIM_ACTIVATED }))
    }

    /**
     * An order of an eSIM for the number whose SMS code was confirmed (the app sends the code again):
     * a wrong code or no number gets 400; the price is taken from the number's balance.
     */
    private fun createEsimOrder(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = request.bodyString("msisdn").orEmpty()
        if (msisdn.isEmpty()) return StandInResponse.error(400, "INVALID_MSISDN", "Enter a valid phone number")
        if (request.bodyString("otp") != BackendState.SMS_CODE) return StandInResponse.error(400, "INVALID_OTP", "Wrong code")
        val account = state.part("home") { HomeEndpoints.HomeData() }.account(msisdn)
        account.balance = account.balance - ESIM_PRICE
        data(state).esimOrders[msisdn] = EsimOrder(ESIM_IN_PROGRESS, "LPA:1\$smdp.talrevia.example\$${state.nextId("esim")}")
        return ok(null)
    }

    /** The numbers page: its two banners, a new number's sale and the porting of a number in. */
    private fun mnpMainPage() = ok(
        mapOf(
            "components" to listOf(
                banner(1, "Buy a new number", "Choose a beautiful number", "Choose a number"),
                banner(2, "Move your number to us", "Keep your number, change the operator", "Port my number"),
            ),
        )
    )

    private fun banner(id: Int, header: String, description: String, button: String) = mapOf(
        "id" to id,
        "component" to "actionBanner",
        "configuration" to mapOf("show" to true, "header" to text(header), "description" to text(description), "buttonTitle" to text(button)),
    )

    /** The conditions of porting a number in, which the info screen lists. */
    private fun mnpConditionsPage() = ok(
        mapOf(
            "components" to emptyList<Any>(),
            "conditions" to mapOf(
                "header" to text("Porting conditions"),
                "values" to listOf(text("The number is registered to you"), text("You owe your operator nothing")),
            ),
        )
    )

    /**
     * Whether a number can be ported in: one of ten digits that is not the operator's own already
     * (a subscriber of the stand-in); any other input gets 400.
     */
    private fun checkOperator(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = request.bodyString("msisdn").orEmpty()
        if (!msisdn.matches(Regex("\\d{10}"))) return StandInResponse.error(400, "INVALID_MSISDN", "Enter a valid phone number")
        return ok(mapOf("portable" to !state.subscribers.containsKey(msisdn)))
    }

    /** The SIM types that a cart offers: a plastic SIM and an eSIM. */
    private fun simTypePage() = ok(
        mapOf(
            "components" to listOf(
                mapOf("id" to 1, "component" to "screenDescription", "configuration" to mapOf("show" to true, "header" to text("Choose the SIM type"))),
                simTypeCell(2, "USIM", "Plastic SIM", "Delivered to you or picked up at a shop"),
                simTypeCell(3, "ESIM", "eSIM", "Set up on your phone in a few minutes"),
            ),
        )
    )

    /** The face verification's page: its picture (a path of the shop's images). */
    private fun faceVerificationPage() = ok(
        mapOf("components" to listOf(mapOf("id" to 1, "component" to "actionScreenDescription", "configuration" to mapOf("show" to true, "image" to FACE_VERIFICATION_IMAGE)))),
    )

    private const val FACE_VERIFICATION_IMAGE = "verification/face.png"

    /** The texts of an IIN refused its order for the numbers that it already has (CL109). */
    private fun limitedIinPage() = ok(
        mapOf(
            "components" to listOf(
                mapOf(
                    "id" to 1, "component" to "list",
                    "configuration" to mapOf("show" to true, "items" to listOf(mapOf("code" to "CL109", "title" to text("The IIN's limit of numbers is reached"), "description" to text("An IIN can hold no more numbers of the operator")))),
                ),
            ),
        )
    )

    private fun simTypeCell(id: Int, value: String, header: String, subtitle: String) = mapOf(
        "id" to id,
        "component" to "simTypeCell",
        "configuration" to mapOf("show" to true, "value" to value, "header" to text(header), "subtitle" to text(subtitle)),
    )

    /**
     * A porting cart for the number and the SIM type chosen (path: eshop/basket/{sessionId}/mnp); each
     * choice of SIM type makes the session's cart anew. The shop's basket keeps it too, for the SMS code
     * that confirms the number. A number that is not of ten digits or a SIM type not offered: 400.
     */
    private fun createMnpCart(request: StandInRequest, state: BackendState): StandInResponse {
        val sessionId = request.path.split('/')[2]
        val msisdn = request.bodyString("msisdn").orEmpty()
        if (!msisdn.matches(Regex("\\d{10}"))) return StandInResponse.error(400, "INVALID_MSISDN", "Enter a valid phone number")
        val simType = request.bodyString("simType")
        if (simType != "USIM" && simType != "ESIM") return StandInResponse.error(400, "INVALID_SIM_TYPE", "Choose the SIM type")
        val shop = state.part("eshop") { EshopEndpoints.EshopData() }
        val cart = MnpCart(shop.newCartId(), msisdn, simType)
        shop.carts[sessionId] = EshopEndpoints.Cart(cart.id, 0, "mnp", msisdn)
        data(state).mnpCarts[sessionId] = cart
        return StandInResponse.ok(mapOf("basket" to cart.id))
    }

    /** The tariffs of a kind (the type query: "mnp" for a ported number; no other kind is sold here). */
    private fun tariffs(request: StandInRequest, state: BackendState): StandInResponse {
        val tariffs = if (request.query["type"] == "mnp" || request.query["type"] == "number_sale") data(state).mnpTariffs else emptyList()
        return ok(
            mapOf(
                "tariffs" to tariffs.mapIndexed { index, tariff ->
                    mapOf(
                        "id" to tariff.id, "name" to text(tariff.name), "price" to tariff.price, "period" to 1, "enabled" to true,
                        "isRecommended" to (index == 0), "type" to "mnp", "paymentPeriod" to 1, "periodLabel" to "₸/month",
                        "terms" to mapOf("header" to text("Terms"), "description" to text(tariff.terms)),
                        "details" to mapOf("contract" to tariff.contract),
                        "resources" to mapOf(
                            "internet" to resource(tariff.internet),
                            "calls" to resource(tariff.calls),
                            "sms" to resource(tariff.sms),
                        ),
                    )
                },
            )
        )
    }

    private fun resource(resource: MnpResource) = mapOf(
        "name" to text(resource.name),
        "size" to mapOf("amount" to resource.amount, "ext" to text(resource.unit)),
        "description" to text(resource.description),
        "image" to null,
    )

    /** Puts a tariff of a ported number in the session's porting cart (none: 404; a tariff not sold: 400). */
    private fun addTariffToMnpCart(request: StandInRequest, state: BackendState): StandInResponse {
        val sessionId = request.path.split('/')[2]
        val saleCart = data(state).saleCarts[sessionId]
        val cart = data(state).mnpCarts[sessionId]
        if (cart == null && saleCart == null) return StandInResponse.error(404, "CART_NOT_FOUND", "The cart is not found")
        val tariffId = request.body.get("tariffId")?.takeUnless { it.isJsonNull }?.asInt
        if (data(state).mnpTariffs.none { it.id == tariffId }) return StandInResponse.error(400, "TARIFF_NOT_FOUND", "Choose a tariff")
        if (cart == null) {
            saleCart!!.tariffId = tariffId
            return StandInResponse.ok(mapOf("basket" to saleCart.id))
        }
        cart.tariffId = tariffId
        return StandInResponse.ok(mapOf("basket" to cart.id))
    }

    /**
     * The delivery of the session's porting cart or new number's cart (path: eshop/basket/{sessionId}/delivery), as the shop's
     * branches offer it: by courier (type 1) to a street and building, or pickup (type 2) at one of the
     * shop's points; anything else: 400. Either replaces the other.
     */
    private fun addDeliveryToMnpCart(request: StandInRequest, state: BackendState): StandInResponse {
        val sessionId = request.path.split('/')[2]
        val cart: SimCart = data(state).mnpCarts[sessionId] ?: data(state).saleCarts[sessionId]
            ?: return StandInResponse.error(404, "CART_NOT_FOUND", "The cart is not found")
        val type = request.body.get("type")?.takeUnless { it.isJsonNull }?.asInt
        if (type == 1) {
            val address = request.body.getAsJsonObject("delivery")
            val street = address?.get("street")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val building = address?.get("building")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            if (street.isBlank() || building.isBlank()) return StandInResponse.error(400, "ADDRESS_INVALID", "Enter the street and building")
            cart.courierAddress = "$street $building"
            cart.pickupPointId = null
            return StandInResponse.ok(mapOf("basket" to cart.id))
        }
        if (type != 2) return StandInResponse.error(400, "DELIVERY_NOT_AVAILABLE", "Choose the delivery")
        val branch = request.body.getAsJsonObject("pickup")?.get("branch")?.takeUnless { it.isJsonNull }?.asString
        val point = state.part("eshop") { EshopEndpoints.EshopData() }.pickupPoints.firstOrNull { it.second == branch }
            ?: return StandInResponse.error(400, "BRANCH_NOT_FOUND", "Choose a pickup point")
        cart.pickupPointId = point.first
        cart.courierAddress = null
        return StandInResponse.ok(mapOf("basket" to cart.id))
    }

    /**
     * An order to port the number in from a cart (path: eshop/orders/api/v6/orders/basket/{cartId}): the
     * cart needs its tariff, a plastic SIM its delivery, and its number confirmed with the SMS code;
     * otherwise 400.
     */
    private fun createMnpOrder(request: StandInRequest, state: BackendState): StandInResponse {
        val cartId = request.path.substringAfterLast('/').toIntOrNull()
        val (sessionId, cart) = data(state).mnpCarts.entries.firstOrNull { it.value.id == cartId }?.toPair()
            ?: return createNumberSaleOrder(request, state, cartId)
        val tariffId = cart.tariffId ?: return StandInResponse.error(400, "TARIFF_NOT_CHOSEN", "Choose a tariff")
        if (cart.simType == "USIM" && cart.pickupPointId == null && cart.courierAddress == null) return StandInResponse.error(400, "DELIVERY_NOT_CHOSEN", "Choose the delivery")
        val shop = state.part("eshop") { EshopEndpoints.EshopData() }
        if (shop.carts[sessionId]?.confirmedMsisdn != cart.msisdn)
            return StandInResponse.error(400, "MSISDN_NOT_CONFIRMED", "Confirm the number with the SMS code")
        val delivered = cart.simType == "USIM"
        val order = MnpOrder(shop.newOrderId(), cart.msisdn, cart.simType, tariffId, request.bodyString("contactPhone"),
            cart.pickupPointId.takeIf { delivered }, cart.courierAddress.takeIf { delivered })
        data(state).mnpOrders += order
        return StandInResponse.ok(mapOf("orderId" to order.id))
    }

    /**
     * A porting order's status (path: eshop/orders/api/v2/orders/{orderId}/status, an id of no device order):
     * its documents to verify, then, once its client is verified, the number's transfer (an eSIM's set-up
     * waits for it) or a plastic SIM's delivery; null for an id of no porting order.
     */
    fun mnpOrderStatus(state: BackendState, orderId: Long?): StandInResponse? {
        val order = data(state).mnpOrders.firstOrNull { it.id == orderId } ?: return null
        val (code, name) = when {
            !order.faceVerified -> "verify_client" to "Verify your documents"
            order.simType == "ESIM" -> "transfer_await" to "Number transfer in progress"
            else -> "empty_process" to "The SIM is on its way"
        }
        return StandInResponse.ok(mapOf(
            "status" to mapOf("id" to if (order.faceVerified) 2 else 1, "name" to text(name)),
            "processCode" to mapOf("code" to code, "type" to if (order.faceVerified) "positive" else "neutral"),
            "orderType" to "mnp",
        ))
    }

    /**
     * A porting order's details (path: eshop/orders/api/v2/orders/{orderId}, an id of no device order): the
     * number, its SIM type, the tariff, a plastic SIM's delivery, and an eSIM's activation code (its billing
     * service) once its client is verified; null for an id of no porting order.
     */
    fun mnpOrderDetails(state: BackendState, orderId: Long?): StandInResponse? {
        val order = data(state).mnpOrders.firstOrNull { it.id == orderId } ?: return null
        val tariff = data(state).mnpTariffs.first { it.id == order.tariffId }
        val point = state.part("eshop") { EshopEndpoints.EshopData() }.pickupPoints.firstOrNull { it.first == order.pickupPointId }
        return ok(mapOf(
            "statusCode" to if (order.faceVerified) 2 else 1,
            "cart" to listOf(mapOf("name" to text(tariff.name), "type" to 3, "price" to tariff.price, "paymentPeriod" to 1, "periodLabel" to "₸/month")),
            "deliveryType" to text(if (point != null) "Pickup" else "Courier delivery").takeIf { order.simType == "USIM" },
            "address" to (point?.third ?: order.courierAddress)?.let { text(it) },
            "mnp" to mapOf("msisdn" to order.msisdn, "simType" to order.simType),
            "billingServiceInfo" to mapOf("billingId" to "LPA:1\$smdp.talrevia.example\$mnp-${order.id}").takeIf { order.faceVerified && order.simType == "ESIM" },
        ))
    }

    /**
     * The subscriber's IIN for an order's documents (path: eshop/orders/api/v1/orders/{orderId}/client-documents):
     * an order not made: 404; an IIN not of twelve digits: 400.
     */
    private fun sendOrderIin(request: StandInRequest, state: BackendState): StandInResponse {
        val order = clientOrder(request, state) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        val iin = request.bodyString("iin").orEmpty()
        if (!iin.matches(Regex("\\d{12}"))) return StandInResponse.error(400, "INVALID_IIN", "Enter a valid IIN")
        order.iin = iin
        return StandInResponse.ok(null)
    }

    /** The porting's or new number's order of the path eshop/orders/api/{version}/orders/{orderId}/...; null: none. */
    private fun clientOrder(request: StandInRequest, state: BackendState): ClientOrder? {
        val orderId = request.path.split('/')[5].toLongOrNull()
        return (data(state).mnpOrders + data(state).saleOrders).firstOrNull { it.id == orderId }
    }

    /**
     * The face's photo (the liveness scan's best frame) of an order whose IIN was sent: the client is
     * verified, or asked for a justification when the IIN has to give one; no photo or IIN: refused.
     */
    private fun verifyOrderClient(request: StandInRequest, state: BackendState): StandInResponse {
        val order = clientOrder(request, state) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        val iin = order.iin
        if (iin == null || request.bodyString("file")?.startsWith("file ") != true) {
            return StandInResponse.error(400, "INVALID_REQUEST", "Send the IIN and the face's photo first")
        }
        order.faceVerified = true
        if (iin !in data(state).justificationRequired) return ok(mapOf("message" to "verified"))
        return ok(
            mapOf(
                "message" to "requireJustification", "title" to "Several numbers are registered to you",
                "subtitle" to "Tell us whom this number is for",
                "justificationOptions" to JUSTIFICATIONS.map { (code, name) -> mapOf("code" to code, "name" to name) },
                "buttons" to listOf(mapOf("title" to "Continue", "type" to "primary", "action" to "continue")),
            )
        )
    }

    /** The page before a contract's e-signature: what the client signs and where. */
    private fun esignIntermediateScreen() = mapOf(
        "title" to "Sign the contract with your e-signature",
        "subtitle" to "The signing service opens; the contract is signed there with your digital signature",
        "iconUrl" to null,
        "buttons" to listOf(mapOf("title" to "Sign", "action" to "sign", "type" to "PRIMARY")),
    )

    /**
     * Starts a contract tariff's e-signature of an order whose client's face was verified (body: tariffId): the
     * signing service's link; another tariff or an unverified client: 400; the service out of reach: 503.
     */
    private fun initOrderEsign(request: StandInRequest, state: BackendState): StandInResponse {
        val order = clientOrder(request, state) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        val tariff = data(state).mnpTariffs.firstOrNull { it.id == request.body.get("tariffId")?.asInt && it.contract }
            ?: return StandInResponse.error(400, "NOT_A_CONTRACT", "The tariff needs no contract")
        if (order.esignDown) return StandInResponse.error(503, "ESIGN_UNAVAILABLE", "The signing service is out of reach")
        if (!order.faceVerified) return StandInResponse.error(400, "CLIENT_NOT_VERIFIED", "Verify your face first")
        order.esignTariffId = tariff.id
        return ok(mapOf("vlink" to "$ESIGN_SERVICE_URL?order=${order.id}"))
    }

    /** An order's e-signature: signed (PASS) once started for its contract; none started: FAIL. */
    private fun orderEsignStatus(request: StandInRequest, state: BackendState): StandInResponse {
        val order = clientOrder(request, state) ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        val signed = order.esignTariffId != null
        return ok(mapOf(
            "status" to if (signed) "PASS" else "FAIL",
            "screen" to mapOf(
                "title" to if (signed) "The contract is signed" else "The contract is not signed",
                "subtitle" to if (signed) "Your order goes on to its payment" else "Start the e-signature again",
                "iconUrl" to null,
                "buttons" to listOf(mapOf("title" to "Continue", "action" to "payment", "type" to "PRIMARY")),
            ),
        ))
    }

    /** The signing service's page, outside the operator (the app opens it in its web view). */
    const val ESIGN_SERVICE_URL = "https://esign.talrevia.kz/sign"

    /** The IMEI verification's page: eGov's verification (opened outside the app) and its conditions (in the app). */
    private fun imeiVerificationInfo() = ok(
        mapOf(
            "title" to "Verify your phone's IMEI",
            "description" to "A phone whose IMEI is not verified is cut off from the network",
            "banner" to null,
            "buttons" to listOf(
                mapOf("title" to "Verify in eGov", "action" to IMEI_EGOV_URL, "type" to "primary", "actionType" to "url"),
                mapOf("title" to "About the verification", "action" to IMEI_INFO_URL, "type" to "secondary", "actionType" to "url"),
            ),
        )
    )

    /** The addresses that the IMEI verification's page opens: eGov's service and the conditions. */
    const val IMEI_EGOV_URL = "https://egov.example/imei"
    const val IMEI_INFO_URL = "https://talrevia.example/imei-verification"

    private fun text(value: String) = mapOf("ru" to value, "kk" to value, "en" to value)

    private fun ok(value: Any?) = StandInResponse.ok(mapOf("data" to value))

    /**
     * A handler for the signed-in subscriber (by the bearer token); no session: 401.
     */
    private fun signedIn(
        handler: (StandInRequest, BackendState, String) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        val msisdn = state.signedInMsisdn(request)
        if (msisdn == null) StandInResponse.unauthorized() else handler(request, state, msisdn)
    }
}
