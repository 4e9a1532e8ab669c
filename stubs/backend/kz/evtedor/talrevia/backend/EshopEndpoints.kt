// The backend stand-in's endpoints for the device shop (part eshop): the shop's cities and the
// device catalogue (its categories and the products of a page, filtered by the category, brand,
// storage, search text and the city that the app sends in its "city" header, and sorted as asked),
// the brands and storages that the catalogue's filter offers,
// and a product's details (its description, images, storage and characteristics; a device that is not in
// stock in the header's city is answered as not available, with the message that the app shows),
// the shop's delivery terms page (its list of delivery ways, courier to the shop's cities or pickup),
// a device's tariff offers (none: the shop sells its devices without a tariff, at the full price), the
// product page's tariff template, a router's tariff (a tariff by its id) and its page template, a device's
// calculated price (a router's rent or sale lines), the payment types of a shop order, and the device cart: a device
// put in a cart of the app's session id, the payment type added to it, the cart's type and its
// calculated prices; a device's gifts (by its model, with the gift icon of the product lists) and
// the shop's FAQ of a product type; the orders of a buyer (the app's user id that its carts carry),
// made from a cart of the session (once its delivery, pickup at one of the shop's points, is added,
// with the buyer's number confirmed by its SMS code), and an order's details; an order's payment: its
// start (the link to the bank's card page, for a card paid online), the bank's page that takes the card
// (the stand-in plays the bank: it declines the card that has no money) and the order's status that the app
// polls (pending until paid, failed, or in error: the bank's processing could not take the card), the shop's
// page for a payment in error (its buttons: try again, change the payment type) and the payment type of an
// order changed (a Kaspi payment starts with the link that opens Kaspi's app); a paid order's receipt;
// a home internet router rented: its rent cart, the courier to an address that the shop's address search
// finds, the rent's verification page, the SMS code that confirms the renter's number and IIN for the order, and the
// rent's payment page; a device bought on a bank's credit (a scoring order, made on the web shop): its scoring
// started with the buyer's IIN from the app's session, the scoring's status that the app reads back by that session
// (the bank approves at once, with the first payment), the page of the scoring's result and its agreement signed.
// The shop's data is kept in EshopData. See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

object EshopEndpoints : StandInEndpoints {

    private const val SHOP_TARIFF_ID = 900

    /** The tariff of the home internet routers, and its name. */
    private const val ROUTER_TARIFF_ID = 950
    const val ROUTER_TARIFF = "Home Internet 100"

    /** The SMS code of a router's rent, which has six digits. */
    const val RENT_SMS_CODE = "123456"

    /** The category of home internet: its routers are rented (the app's product category 6). */
    private const val HOME_INTERNET_CATEGORY = 6

    class City(val id: Int, val name: String)

    class Category(val id: Int, val name: String, val shownForWeb: Boolean = true)

    class Brand(val id: Int, val name: String)

    /**
     * One device of the catalogue: its category and brand, price (and the price before a discount),
     * storage, the cities where it is in stock and how recently it was updated (the default order).
     */
    class Product(
        val id: Int,
        val name: String,
        val categoryId: Int,
        val brandId: Int,
        val price: Int,
        val oldPrice: Int? = null,
        val storageId: Int,
        val cities: Set<Int>,
        val updatedAt: Int,
        val gift: Gift? = null,
        val images: List<String> = emptyList(),
    )

    /** A gift that comes with a device: its name and description. */
    class Gift(val id: Int, val name: String, val description: String)

    /** A question of the shop's FAQ for a product type ("smartphones", "routers", ...). */
    class Faq(val id: String, val type: String, val question: String, val answer: String)

    /**
     * The shop's data: its cities, categories and devices.
     */
    class EshopData {
        val cities = listOf(City(95, "Almaty"), City(96, "Astana"), City(97, "Shymkent"))
        // The category ids are the app's product categories (1: smartphones).
        val categories = listOf(
            Category(1, "Smartphones"),
            Category(3, "Tablets"),
            Category(4, "Accessories"),
            Category(HOME_INTERNET_CATEGORY, "Home internet"),
            Category(5, "Internal test category", shownForWeb = false),
        )
        val products = listOf(
            Product(101, "Samsung Galaxy A55 128 GB", 1, 1, 189_990, 209_990, 128, setOf(95, 96, 97), 5,
                Gift(11, "Galaxy Buds FE", "Wireless earbuds with active noise cancelling")),
            Product(102, "Apple iPhone 15 128 GB", 1, 2, 459_990, null, 128, setOf(95, 96), 7,
                images = listOf("products/102/front.png", "products/102/back.png", "products/102/side.png")),
            Product(103, "Xiaomi Redmi Note 13 256 GB", 1, 3, 119_990, null, 256, setOf(95, 96, 97), 6),
            Product(201, "Samsung Galaxy Tab S9 FE", 3, 1, 249_990, null, 128, setOf(95), 4),
            Product(301, "Xiaomi Redmi Buds 5", 4, 3, 14_990, 19_990, 0, setOf(95, 96, 97), 3),
            Product(601, "Xiaomi Home Router 4G", HOME_INTERNET_CATEGORY, 3, 39_990, null, 0, setOf(96), 8),
        )
        // The brand ids of the devices.
        val brands = listOf(Brand(1, "Samsung"), Brand(2, "Apple"), Brand(3, "Xiaomi"))
        val faqs = listOf(
            Faq("1", "smartphones", "How long is the warranty?", "One year from the day of purchase"),
            Faq("2", "smartphones", "Can I pay in installments?", "Yes, for 3, 6 or 12 months"),
            Faq("3", "routers", "How is the router installed?", "A technician installs it at your home"),
        )
        // The payment types of a shop order: id, code, name.
        val paymentTypes = listOf(Triple(1, "CNP", "Bank card online"), Triple(2, "cash", "Cash on delivery"), Triple(3, "KASPI", "Kaspi.kz"))
        // The device carts by the app's session id.
        val carts = java.util.concurrent.ConcurrentHashMap<String, Cart>()
        private var lastCartId = 500
        fun newCartId() = synchronized(this) { ++lastCartId }
        // The orders made from carts, newest last.
        val orders = java.util.concurrent.CopyOnWriteArrayList<Order>()
        private var lastOrderId = 7000L
        fun newOrderId() = synchronized(this) { ++lastOrderId }
        // The shop's pickup points (the shop delivers by pickup here): id, guid, name.
        val pickupPoints = listOf(Triple(31, "branch-31", "Shop on Abay Avenue 10"), Triple(32, "branch-32", "Shop in Mega Center"))
        // The addresses that the shop's courier delivers to (its address search finds them): street, house.
        val addresses = listOf("Kabanbay Batyr Avenue" to "11", "Kabanbay Batyr Avenue" to "53", "Mangilik El Avenue" to "8")
        // The SMS codes sent for a cart's buyer number: the otp id to the session id and the number.
        val otps = java.util.concurrent.ConcurrentHashMap<String, Pair<String, String>>()
        // The rent's SMS codes sent: the rent order's id to the renter's number and IIN.
        val rentOtps = java.util.concurrent.ConcurrentHashMap<Long, Pair<String, String>>()
        // The cards that the bank declines: no money on them.
        val emptyCards = setOf("4000000000000002")
        // The cards whose bank the processing does not reach: their payment ends in error.
        val unreachableCards = setOf("4000000000000119")

        /** A device bought on a bank's credit on the web shop by the buyer (the app's user id): its scoring request is made, not started. */
        fun webScoringOrder(userId: String, productId: Int): Order = newOrderId().let { id ->
            Order(id, userId, productId, null, null, null, null, "web-session-$id", type = "scoring_device")
                .apply { statusId = SCORING_REQUEST_CREATED }
                .also { orders += it }
        }
    }

    /** A device cart: its id, the device and how it is bought, and the payment type once chosen. */
    class Cart(val id: Int, val productId: Int, val purchaseType: String, val userId: String?, var paymentTypeId: Int? = null) {
        /** The pickup point chosen as the cart's delivery, and the buyer's number once confirmed with its code. */
        var pickupPointId: Int? = null
        var confirmedMsisdn: String? = null
        /** A rent cart's courier address (street and house), and the renter's number and IIN that the rent's SMS code confirmed. */
        @Volatile var courierAddress: String? = null
        @Volatile var renter: Pair<String, String>? = null
    }

    /**
     * An order made from a cart: its buyer (the cart's user id), the device and the buyer's number, the
     * payment type, pickup point and gift of the cart, and the session that made it.
     */
    class Order(
        val id: Long, val userId: String?, val productId: Int, val msisdn: String?,
        paymentTypeId: Int?, val pickupPointId: Int?, val giftId: Int?, val sessionId: String,
        val type: String = "contract_device",
    ) {
        /** The order's status: 1 new, 4 waiting for its payment at the bank, 5 its payment failed, 12 paid, 61 its payment in error; a scoring order's: 38 its request made, 52 approved, 41 waiting for signing. */
        @Volatile var statusId: Int = 1
        /** The payment type, changed when the buyer pays another way. */
        @Volatile var paymentTypeId: Int? = paymentTypeId
        /** A scoring order's scoring: the app's session that started it and the buyer's IIN. */
        @Volatile var scoringSessionId: String? = null
        @Volatile var iin: String? = null
        /** When the order was placed, as the app reads it. */
        val createdAt: String = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    }

    private fun data(state: BackendState) = state.part("eshop") { EshopData() }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> {
        val routes = mutableMapOf<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse>(
            ("GET" to "eshop/delivery/api/v1/cities") to ::cities,
            ("GET" to "eshop/catalog/api/v2/categories") to ::categories,
            ("GET" to "eshop/catalog/api/v4/products") to ::products,
            ("GET" to "eshop/catalog/brands") to ::brands,
            ("GET" to "eshop/catalog/storages") to ::storages,
            // The delivery terms page (the app's Page.DeliveryTerms id).
            ("GET" to "eshop/contents/api/v1/pages/10/template") to ::deliveryTerms,
            ("GET" to "eshop/contents/api/v2/templates/slug/mobileProductPageTariffs") to ::tariffTemplate,
            ("GET" to "eshop/orders/api/v3/payment-types") to ::paymentTypes,
            ("GET" to "eshop/catalog/api/v2/tariffs/*") to ::tariff,
            // The router details' page (the app's Page.RouterDetails id): no components.
            ("GET" to "eshop/contents/api/v1/pages/20/template") to { _, _ -> StandInResponse.ok(mapOf("data" to mapOf("components" to emptyList<Any>()))) },
            ("POST" to "eshop/basket/api/v1/*/products") to ::addProductToCart,
            ("POST" to "eshop/basket/*/payment-types/*") to ::addPaymentTypeToCart,
            ("GET" to "eshop/basket/id/*") to ::cartType,
            ("GET" to "eshop/basket/api/v1/*/calculate-prices") to ::calculatedPrices,
            ("GET" to "eshop/catalog/api/v1/gifts") to ::gifts,
            ("GET" to "eshop/contents/api/v2/templates/slug/mobileProductLists") to ::productListsTemplate,
            ("GET" to "eshop/contents/api/v1/faq") to ::faq,
            ("GET" to "eshop/orders/api/v2/orders") to ::orders,
            ("POST" to "eshop/orders/api/v5/orders/basket/*") to ::createOrder,
            ("GET" to "eshop/orders/api/v2/orders/*") to ::orderDetails,
            ("GET" to "eshop/delivery/api/v4/branches/*") to ::branches,
            ("POST" to "eshop/basket/api/v1/*/delivery") to ::addDeliveryToCart,
            ("POST" to "eshop/clients/api/v1/otp/send") to ::sendOtp,
            ("POST" to "eshop/clients/api/v1/otp/validate") to ::validateOtp,
            ("POST" to "eshop/orders/api/v1/orders/*/payments/init") to ::paymentsInit,
            ("GET" to "eshop/orders/api/v2/orders/*/status") to ::orderStatus,
            ("POST" to "eshop/bank/pay/*") to ::payAtBank,
            ("GET" to "eshop/contents/api/v2/templates/slug/mobilePaymentErrorPage") to ::paymentErrorPage,
            ("PATCH" to "eshop/orders/api/v1/orders/*/payment-type") to ::changeOrderPaymentType,
            ("GET" to "eshop/receipts/*") to ::receipt,
            ("POST" to "eshop/delivery/api/v1/address/search") to ::searchAddress,
            ("POST" to "eshop/delivery/api/v1/geocode/by-uri") to ::geocode,
            ("GET" to "eshop/contents/api/v1/rent-router/*") to ::rentRouterPage,
            ("POST" to "eshop/clients/api/v1/rent-otp/send") to ::sendRentOtp,
            ("POST" to "eshop/clients/api/v1/rent-otp/confirm") to ::confirmRentOtp,
            ("POST" to "eshop/orders/api/v1/orders/*/scoring/init") to ::initScoring,
            ("GET" to "eshop/orders/api/v1/orders/guid/*") to ::scoringOrder,
            ("GET" to "eshop/contents/api/v2/templates/slug/scoringResult") to ::scoringResultPage,
            ("POST" to "eshop/orders/api/v1/orders/*/esign/agreement") to ::signScoringAgreement,
        )
        // Paths with the product id in them: one route per product.
        EshopData().products.forEach { product ->
            routes["GET" to "eshop/catalog/api/v3/products/${product.id}"] = { request, state ->
                productDetails(request, state, product.id)
            }
            routes["GET" to "eshop/catalog/api/v2/products/${product.id}/tariffs"] = { _, state ->
                recommendedTariffs(state, product.id)
            }
            routes["GET" to "eshop/catalog/api/v2/products/${product.id}/calculate-price"] = { request, state ->
                calculatedPrice(request, state, product.id)
            }
            routes["GET" to "eshop/catalog/api/v1/products/${product.id}/constructor-tariffs"] = { _, _ ->
                StandInResponse.ok(mapOf("data" to mapOf("isAvailableConstructor" to false, "tariffsTree" to emptyMap<String, Any>())))
            }
        }
        return routes
    }

    private fun text(value: String) = mapOf("ru" to value, "kk" to value, "en" to value)

    private fun cities(request: StandInRequest, state: BackendState): StandInResponse =
        StandInResponse.ok(mapOf("data" to mapOf("items" to data(state).cities.map {
            mapOf("id" to it.id, "guid" to "city-${it.id}", "name" to text(it.name))
        })))

    private fun categories(request: StandInRequest, state: BackendState): StandInResponse =
        StandInResponse.ok(mapOf("data" to mapOf("items" to data(state).categories.map {
            mapOf("id" to it.id, "isShownForWeb" to it.shownForWeb, "name" to text(it.name))
        })))

    /** The brands of the shop's devices (a bare list, not under "data"). */
    private fun brands(request: StandInRequest, state: BackendState): StandInResponse =
        StandInResponse.ok(data(state).brands.map { mapOf("id" to it.id, "name" to it.name) })

    /** The storages of the shop's devices (a device without storage has none), smallest first; the id is the capacity in GB. */
    private fun storages(request: StandInRequest, state: BackendState): StandInResponse =
        StandInResponse.ok(mapOf("data" to data(state).products.map { it.storageId }.filter { it > 0 }.distinct().sorted().map {
            mapOf("id" to it, "capacity" to it, "measurement" to "GB", "product" to null)
        }))

    /**
     * A page of the devices in stock in the header's city that match the filters; the total counts
     * all that match.
     */
    private fun products(request: StandInRequest, state: BackendState): StandInResponse {
        val city = request.header("city")?.toIntOrNull()
            ?: return StandInResponse.error(400, "CITY_REQUIRED", "Choose a city")
        val q = request.query
        val offset = q["offset"]?.toIntOrNull() ?: 0
        val limit = q["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        var found = data(state).products.filter { city in it.cities }
            .filter { p -> q["categoryId"]?.toIntOrNull()?.let { it == p.categoryId } ?: true }
            .filter { p -> q["brandId"]?.toIntOrNull()?.let { it == p.brandId } ?: true }
            .filter { p -> q["storageId"]?.toIntOrNull()?.let { it == p.storageId } ?: true }
            .filter { p -> q["search"]?.let { p.name.contains(it.trim(), ignoreCase = true) } ?: true }
        found = when (q["orderBy"]) {
            "no_contract_price" -> found.sortedBy { it.price }
            else -> found.sortedBy { it.updatedAt }
        }
        if (q["orderType"] != "ASC") found = found.reversed()
        val page = found.drop(offset).take(limit)
        return StandInResponse.ok(mapOf("data" to mapOf(
            "pagination" to mapOf("offset" to offset, "limit" to limit, "total" to found.size),
            "items" to page.map { productJson(it) },
        )))
    }

    /**
     * A product's details; one not in stock in the header's city is answered with availability 204
     * and its message (the app then disables the purchase).
     */
    private fun productDetails(request: StandInRequest, state: BackendState, id: Int): StandInResponse {
        val p = data(state).products.first { it.id == id }
        val inStock = request.header("city")?.toIntOrNull() in p.cities
        return StandInResponse.ok(mapOf("data" to mapOf(
            "id" to p.id,
            "guid" to "product-${p.id}",
            "name" to p.name,
            "description" to "${p.name}: the device as the shop sells it.",
            "brand" to p.brandId,
            "category" to p.categoryId,
            // Routers are offered with their tariff, every other device with the shop's tariffs (the app then asks for the offers).
            "tariff" to if (p.categoryId == HOME_INTERNET_CATEGORY) ROUTER_TARIFF_ID else SHOP_TARIFF_ID,
            "price" to mapOf("sum" to p.price, "noContractSum" to p.price, "oldPrice" to p.oldPrice),
            "storage" to p.storageId,
            "availability" to if (inStock) mapOf("status" to 200) else
                mapOf("status" to 204, "message" to "Not in stock in your city"),
            "images" to p.images.mapIndexed { index, path ->
                mapOf("id" to p.id * 10 + index, "path" to path, "product" to p.id, "primary" to (index == 0))
            },
            "availableColors" to emptyList<Any>(),
            "availableStorages" to listOf(mapOf("id" to p.storageId, "capacity" to p.storageId, "measurement" to "GB", "product" to p.id)),
            "characteristicGroups" to listOf(mapOf(
                "id" to 1, "name" to "Memory", "sequence" to 1,
                "characteristicValues" to listOf(mapOf(
                    "id" to 1, "sequence" to 1, "value" to text("${p.storageId}"),
                    "characteristic" to mapOf("id" to 1, "name" to text("Storage"), "type" to "number", "measurement" to "GB"),
                )),
            )),
            "badges" to emptyList<Any>(),
            "status" to "published",
            "isRent" to (p.categoryId == HOME_INTERNET_CATEGORY),
            "rentText" to if (p.categoryId == HOME_INTERNET_CATEGORY) text("Rent the router for 1990₸ a month") else null,
            "isKaspi" to false,
            "model" to "model-${p.id}",
            "isGift" to (p.gift != null),
            "isPreorder" to false,
        )))
    }

    /**
     * The delivery terms page: one list component, its items the ways of delivery; the courier
     * goes to the shop's cities.
     */
    private fun deliveryTerms(request: StandInRequest, state: BackendState): StandInResponse {
        val cities = data(state).cities.joinToString(", ") { it.name }
        val items = listOf(
            mapOf("id" to "courier", "title" to text("Courier delivery"),
                "description" to text("To your door in $cities within 1-3 days")),
            mapOf("id" to "pickup", "title" to text("Pickup"),
                "description" to text("From a shop of the operator in $cities")),
        )
        return StandInResponse.ok(mapOf("data" to mapOf(
            "components" to listOf(mapOf("id" to 1, "component" to "list",
                "configuration" to mapOf("show" to true, "items" to items))),
        )))
    }

    /** A device's tariff offers: none with a tariff; without one, the full price. */
    private fun recommendedTariffs(state: BackendState, id: Int): StandInResponse {
        val p = data(state).products.first { it.id == id }
        return StandInResponse.ok(mapOf("data" to mapOf(
            "availablePeriods" to emptyList<Int>(),
            "tariffs" to emptyList<Any>(),
            "withoutTariff" to mapOf("title" to p.name, "totalPrice" to p.price),
        )))
    }

    /** A tariff by its id (path: .../tariffs/{id}): the routers' tariff, its internet and terms; another: 404. */
    private fun tariff(request: StandInRequest, state: BackendState): StandInResponse {
        if (request.path.substringAfterLast('/') != "$ROUTER_TARIFF_ID") return StandInResponse.error(404, "TARIFF_NOT_FOUND", "The tariff is not found")
        return StandInResponse.ok(mapOf("data" to mapOf(
            "id" to ROUTER_TARIFF_ID, "name" to text(ROUTER_TARIFF), "price" to 1990, "period" to 1, "enabled" to true, "type" to "fwa",
            "terms" to mapOf("header" to text("Terms"), "description" to text("Paid monthly with the router's rent")),
            "resources" to mapOf("internet" to mapOf("name" to text("Home internet"), "size" to mapOf("amount" to 100, "ext" to text("Mbit/s")),
                "description" to text("Unlimited traffic at up to 100 Mbit/s"))),
        )))
    }

    /**
     * A device's calculated price (path: .../products/{id}/calculate-price; query type): a rent's lines (the
     * month's rent and the installation), a sale's the device's price.
     */
    private fun calculatedPrice(request: StandInRequest, state: BackendState, id: Int): StandInResponse {
        val p = data(state).products.first { it.id == id }
        val items = if (request.query["type"] == "rent") listOf(
            mapOf("title" to "rent", "text" to text("Router rent a month"), "sum" to 1990),
            mapOf("title" to "installation", "text" to text("Installation"), "sum" to 0),
        ) else listOf(mapOf("title" to "device", "text" to text(p.name), "sum" to p.price))
        return StandInResponse.ok(mapOf("data" to mapOf("headerText" to null, "items" to items)))
    }

    private fun tariffTemplate(request: StandInRequest, state: BackendState): StandInResponse =
        StandInResponse.ok(mapOf("data" to mapOf("template" to mapOf(
            "total" to mapOf("title" to "Total"),
            "button" to mapOf("title" to "Buy"),
            "tariff" to mapOf("segments" to mapOf("with" to "With a tariff", "without" to "Without a tariff")),
            "paymentBlock" to mapOf("withoutTariff" to mapOf(
                "title" to "Full price", "description" to "Pay for the device at once or in installments")),
        ))))

    /** The payment types that the app shows for a shop order ("shop") and a new number's ("number"); other kinds have none here. */
    private fun paymentTypes(request: StandInRequest, state: BackendState): StandInResponse {
        val items = if (request.query["shown_type"] == "shop" || request.query["shown_type"] == "number") data(state).paymentTypes.map {
            mapOf("id" to it.first, "code" to it.second, "name" to text(it.third), "period" to 0, "isVisible" to true)
        } else emptyList()
        return StandInResponse.ok(mapOf("data" to mapOf("items" to items)))
    }

    /** Puts a device in a new cart of the session (path: eshop/basket/api/v1/{sessionId}/products). */
    private fun addProductToCart(request: StandInRequest, state: BackendState): StandInResponse {
        val sessionId = request.path.split('/')[4]
        val productId = request.body.get("id")?.takeUnless { it.isJsonNull }?.asInt
        if (data(state).products.none { it.id == productId })
            return StandInResponse.error(404, "PRODUCT_NOT_FOUND", "The device is not sold")
        val cart = Cart(data(state).newCartId(), productId!!, request.bodyString("purchaseType") ?: "sale", request.bodyString("userId"))
        data(state).carts[sessionId] = cart
        return StandInResponse.ok(mapOf("data" to mapOf("basket" to cart.id)))
    }

    /** Sets the payment type of the session's cart (path: eshop/basket/{sessionId}/payment-types/{id}). */
    private fun addPaymentTypeToCart(request: StandInRequest, state: BackendState): StandInResponse {
        val parts = request.path.split('/')
        val cart = data(state).carts[parts[2]]
            ?: return StandInResponse.error(404, "CART_NOT_FOUND", "The cart is not found")
        val typeId = parts[4].toIntOrNull()
        if (data(state).paymentTypes.none { it.first == typeId })
            return StandInResponse.error(400, "PAYMENT_TYPE_NOT_FOUND", "No such payment type")
        cart.paymentTypeId = typeId
        return StandInResponse.ok(null)
    }

    /** The type of a cart by its id: a device sold at its price is a contract_device cart, a rented router a router_rent one. */
    private fun cartType(request: StandInRequest, state: BackendState): StandInResponse {
        val id = request.path.substringAfterLast('/').toIntOrNull()
        val cart = data(state).carts.values.firstOrNull { it.id == id }
            ?: return StandInResponse.error(404, "CART_NOT_FOUND", "The cart is not found")
        return StandInResponse.ok(mapOf(
            "type" to when (cart.purchaseType) { "sale" -> "contract_device"; "rent" -> "router_rent"; else -> cart.purchaseType },
            "deviceId" to "${cart.productId}",
            "userId" to null,
        ))
    }

    /** The prices of the session's cart: the device's line (with its price before a discount) and the total. */
    private fun calculatedPrices(request: StandInRequest, state: BackendState): StandInResponse {
        val cart = data(state).carts[request.path.split('/')[4]]
            ?: return StandInResponse.error(404, "CART_NOT_FOUND", "The cart is not found")
        val p = data(state).products.first { it.id == cart.productId }
        return StandInResponse.ok(mapOf("data" to mapOf(
            "items" to listOf(mapOf("id" to p.id, "type" to "device", "title" to p.name,
                "oldPrice" to (p.oldPrice ?: 0), "newPrice" to p.price)),
            "total" to mapOf("price" to p.price, "title" to "Total to pay"),
        )))
    }

    /** The gifts of a device model (the details' "model"); a model without a gift has none. */
    private fun gifts(request: StandInRequest, state: BackendState): StandInResponse {
        val model = request.query["modelId"]
            ?: return StandInResponse.error(400, "MODEL_REQUIRED", "No model given")
        val gift = data(state).products.firstOrNull { "model-${it.id}" == model }?.gift
        return StandInResponse.ok(mapOf("data" to mapOf("items" to listOfNotNull(gift).map {
            mapOf("id" to it.id, "name" to text(it.name), "description" to text(it.description), "logoUrl" to null)
        })))
    }

    /** The product lists' template: the icon that marks a device with a gift. */
    private fun productListsTemplate(request: StandInRequest, state: BackendState): StandInResponse =
        StandInResponse.ok(mapOf("data" to mapOf("template" to mapOf("giftIconUrl" to "/eshop/images/gift.svg"))))

    /** The shop's questions and answers of the asked product type, in their order. */
    private fun faq(request: StandInRequest, state: BackendState): StandInResponse {
        val type = request.query["type"]
            ?: return StandInResponse.error(400, "TYPE_REQUIRED", "No FAQ type given")
        return StandInResponse.ok(mapOf("data" to data(state).faqs.filter { it.type == type }.mapIndexed { index: Int, faq: Faq ->
            mapOf("id" to faq.id, "type" to faq.type, "label" to text(faq.question), "text" to text(faq.answer), "sequence" to index + 1)
        }))
    }

    /** The orders of the asked buyer (user_id), newest first; 1 is the status of a new order. */
    private fun orders(request: StandInRequest, state: BackendState): StandInResponse {
        val userId = request.query["user_id"]?.takeIf { it.isNotBlank() }
            ?: return StandInResponse.error(400, "USER_REQUIRED", "No user given")
        return StandInResponse.ok(mapOf("data" to mapOf("items" to data(state).orders.filter { it.userId == userId }.reversed().map {
            mapOf("id" to it.id, "orderType" to it.type, "deliveryType" to 2, "cityName" to text("Almaty"),
                "status" to statusJson(it))
        })))
    }

    /**
     * Makes an order of the session's cart (header Session-Id; path: .../orders/basket/{cartId}) once
     * its payment type is chosen (and, with a pickup point, the buyer's number confirmed by its code);
     * the cart's user id is the order's buyer.
     */
    private fun createOrder(request: StandInRequest, state: BackendState): StandInResponse {
        val sessionId = request.header("Session-Id").orEmpty()
        val cart = data(state).carts[sessionId]
            ?.takeIf { "${it.id}" == request.path.substringAfterLast('/') }
            ?: return StandInResponse.error(404, "CART_NOT_FOUND", "The cart is not found")
        if (cart.paymentTypeId == null) return StandInResponse.error(400, "PAYMENT_TYPE_REQUIRED", "Choose a payment type")
        val msisdn = request.bodyString("msisdn")
        if ((cart.pickupPointId != null || cart.courierAddress != null) && msisdn != cart.confirmedMsisdn)
            return StandInResponse.error(400, "MSISDN_NOT_CONFIRMED", "Confirm the number with its SMS code")
        val giftId = request.body.get("giftId")?.takeUnless { it.isJsonNull }?.asInt?.takeIf { it != 0 }
        val order = Order(data(state).newOrderId(), cart.userId, cart.productId, msisdn,
            cart.paymentTypeId, cart.pickupPointId, giftId, sessionId)
        data(state).orders += order
        return StandInResponse.ok(mapOf("orderId" to order.id))
    }

    /**
     * An order's details (path: .../orders/{orderId}): the device, its delivery (pickup at the point), the
     * payment type and the gift; 1 is the status of a new order. A porting order's are NumbersEndpoints'.
     */
    private fun orderDetails(request: StandInRequest, state: BackendState): StandInResponse {
        val id = request.path.substringAfterLast('/').toLongOrNull()
        val order = data(state).orders.firstOrNull { it.id == id }
            ?: return NumbersEndpoints.mnpOrderDetails(state, id) ?: StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        val p = data(state).products.first { it.id == order.productId }
        val point = data(state).pickupPoints.firstOrNull { it.first == order.pickupPointId }
        val payment = data(state).paymentTypes.firstOrNull { it.first == order.paymentTypeId }
        return StandInResponse.ok(mapOf("data" to mapOf(
            "statusCode" to order.statusId,
            "status" to text(statusName(order)),
            // A paid order has its receipt, a page of the stand-in (the shop's fiscal receipt).
            "details" to mapOf("subtotal" to p.price, "customerReceipt" to receiptLink(request, order), "createdAt" to order.createdAt),
            "cart" to listOf(mapOf("name" to text(p.name), "type" to 1, "price" to p.price)),
            "deliveryType" to text(if (point != null) "Pickup" else "Courier delivery"),
            "address" to text(point?.third ?: "Almaty"),
            "paymentType" to text(payment?.third ?: ""),
            "type" to order.type,
            "gift" to p.gift?.takeIf { it.id == order.giftId }?.let { mapOf("id" to it.id, "name" to text(it.name)) },
            "installmentType" to payment?.second,
            "sessionId" to order.sessionId,
            "isOrderPaid" to (order.statusId == PAID),
        )))
    }

    /** The link to a paid order's receipt; none before the order is paid. */
    private fun receiptLink(request: StandInRequest, order: Order) =
        if (order.statusId == PAID) "http://${request.header("Host")}/eshop/receipts/${order.id}" else null

    /** A paid order's receipt (path: eshop/receipts/{orderId}): the device and the sum paid. */
    private fun receipt(request: StandInRequest, state: BackendState): StandInResponse {
        val order = data(state).orders.firstOrNull { "${it.id}" == request.path.substringAfterLast('/') && it.statusId == PAID }
            ?: return StandInResponse.error(404, "RECEIPT_NOT_FOUND", "The order has no receipt")
        val p = data(state).products.first { it.id == order.productId }
        return StandInResponse.ok(mapOf("orderId" to order.id, "name" to p.name, "sum" to p.price))
    }

    /** The delivery ways of the session's cart: pickup at the shop's points, and the SIM of a porting or a new number's cart or a rented router by courier too. */
    private fun branches(request: StandInRequest, state: BackendState): StandInResponse {
        val cart = data(state).carts[request.path.substringAfterLast('/')]
            ?: return StandInResponse.error(404, "CART_NOT_FOUND", "The cart is not found")
        return StandInResponse.ok(mapOf("data" to mapOf(
            "isEnabledDelivery" to (cart.purchaseType in setOf("mnp", "number_sale", "rent")),
            "items" to data(state).pickupPoints.map { (id, guid, name) ->
                mapOf("id" to id, "guid" to guid, "code" to "P$id", "name" to name, "workStart" to "10:00", "workEnd" to "22:00",
                    "location" to mapOf("latitude" to 43.24, "longitude" to 76.93))
            },
        )))
    }

    /**
     * Adds the delivery to the session's cart (path: eshop/basket/api/v1/{sessionId}/delivery): pickup (type 2)
     * at one of the shop's points, or a rented router's courier (type 1) to an address of the address search;
     * the answer names the cart.
     */
    private fun addDeliveryToCart(request: StandInRequest, state: BackendState): StandInResponse {
        val cart = data(state).carts[request.path.split('/')[4]]
            ?: return StandInResponse.error(404, "CART_NOT_FOUND", "The cart is not found")
        if (cart.purchaseType == "rent" && request.body.get("type")?.takeUnless { it.isJsonNull }?.asInt == 1) {
            val address = request.body.getAsJsonObject("delivery")
            val street = address?.get("street")?.takeUnless { it.isJsonNull }?.asString
            val house = address?.get("building")?.takeUnless { it.isJsonNull }?.asString
            if ((street to house) !in data(state).addresses) return StandInResponse.error(400, "ADDRESS_NOT_FOUND", "The courier does not deliver to this address")
            cart.courierAddress = "$street $house"
            return StandInResponse.ok(mapOf("basket" to cart.id))
        }
        if (request.body.get("type")?.takeUnless { it.isJsonNull }?.asInt != 2)
            return StandInResponse.error(400, "DELIVERY_NOT_AVAILABLE", "Only pickup is available")
        val branch = request.body.getAsJsonObject("pickup")?.get("branch")?.takeUnless { it.isJsonNull }?.asString
        val point = data(state).pickupPoints.firstOrNull { it.second == branch }
            ?: return StandInResponse.error(400, "BRANCH_NOT_FOUND", "Choose a pickup point")
        cart.pickupPointId = point.first
        return StandInResponse.ok(mapOf("basket" to cart.id))
    }

    /** The shop's addresses whose street and house hold the typed text (body: address), for the courier. */
    private fun searchAddress(request: StandInRequest, state: BackendState): StandInResponse {
        val typed = request.bodyString("address").orEmpty().trim()
        val found = data(state).addresses.filter { (street, house) -> typed.isNotEmpty() && "$street, $house".contains(typed, ignoreCase = true) }
        return StandInResponse.ok(mapOf("data" to mapOf("items" to found.map { (street, house) -> address(street, house) })))
    }

    /** The address of a search's result by its uri (body: uri), with its point on the map. */
    private fun geocode(request: StandInRequest, state: BackendState): StandInResponse {
        val found = data(state).addresses.firstOrNull { (street, house) -> address(street, house)["uri"] == request.bodyString("uri") }
            ?: return StandInResponse.error(404, "ADDRESS_NOT_FOUND", "The address is not found")
        return StandInResponse.ok(mapOf("data" to address(found.first, found.second)))
    }

    private fun address(street: String, house: String) = mapOf(
        "name" to "$street, $house", "street" to street, "house" to house, "city" to "Astana", "description" to "Astana, Kazakhstan",
        "uri" to "ymapsbm1://geo?text=Astana, $street, $house", "location" to mapOf("latitude" to "51.12", "longitude" to "71.43"),
    )

    /**
     * A page of the router's rent (path: .../rent-router/{type}): its verification ("auth": the IIN and number
     * fields) or its payment once the renter is verified ("payment"); another type: 404.
     */
    private fun rentRouterPage(request: StandInRequest, state: BackendState): StandInResponse {
        val page = when (request.path.substringAfterLast('/')) {
            "auth" -> mapOf(
                "title" to "Confirm your details", "subtitle" to "The router is rented to an adult owner of the number",
                "fields" to listOf(
                    mapOf("code" to "iin", "label" to "Your IIN", "type" to "text", "placeholder" to "12 digits"),
                    mapOf("code" to "msisdn", "label" to "Your phone number", "type" to "phone", "placeholder" to "+7"),
                ),
                "privacy" to "By continuing you agree to the processing of your personal data",
                "button" to "Send the code",
            )
            "payment" -> mapOf("title" to "You are verified: pay the router's first month", "subtitle" to null, "fields" to emptyList<Any>(), "privacy" to null, "button" to "Pay")
            else -> return StandInResponse.error(404, "PAGE_NOT_FOUND", "The page is not found")
        }
        return StandInResponse.ok(mapOf("data" to page - "button" + mapOf(
            "iconUrl" to null,
            "buttons" to listOf(mapOf("title" to page["button"], "action" to null, "type" to "primary", "disabled" to false, "actionType" to null, "code" to null)),
        )))
    }

    /**
     * Sends the rent's SMS code to the renter's number for the session's rent order (body: msisdn, iin, orderId):
     * an order of the session not rented: 404; a number not of ten digits or an IIN not of twelve: 400.
     */
    private fun sendRentOtp(request: StandInRequest, state: BackendState): StandInResponse {
        val sessionId = request.header("Session-Id").orEmpty()
        val order = data(state).orders.firstOrNull {
            it.id == request.body.get("orderId")?.takeUnless { id -> id.isJsonNull }?.asLong && it.sessionId == sessionId && data(state).carts[sessionId]?.purchaseType == "rent"
        } ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        val msisdn = request.bodyString("msisdn").orEmpty()
        val iin = request.bodyString("iin").orEmpty()
        if (!msisdn.matches(Regex("\\d{10}")) || !iin.matches(Regex("\\d{12}"))) return StandInResponse.error(400, "INVALID_DATA", "Check the IIN and the number")
        data(state).rentOtps[order.id] = msisdn to iin
        return StandInResponse.ok(mapOf("data" to mapOf("message" to "The code is sent to +7$msisdn", "blockInterval" to 60, "snackbar" to null)))
    }

    /** Confirms the rent's SMS code (RENT_SMS_CODE; body: msisdn, orderId, code): the cart's renter is that number and IIN; a wrong code: 400. */
    private fun confirmRentOtp(request: StandInRequest, state: BackendState): StandInResponse {
        val order = data(state).orders.firstOrNull { it.id == request.body.get("orderId")?.takeUnless { id -> id.isJsonNull }?.asLong }
        val renter = order?.let { data(state).rentOtps[it.id] }
            ?: return StandInResponse.error(404, "OTP_NOT_FOUND", "Send the code first")
        if (request.bodyString("code") != RENT_SMS_CODE || renter.first != request.bodyString("msisdn"))
            return StandInResponse.error(400, "INVALID_OTP", "Wrong code")
        data(state).carts[order.sessionId]?.renter = renter
        return StandInResponse.ok(mapOf("data" to mapOf("message" to "", "blockInterval" to 0, "snackbar" to null)))
    }

    /** Sends the SMS code (always BackendState.SMS_CODE) to the buyer's number of the session's cart. */
    private fun sendOtp(request: StandInRequest, state: BackendState): StandInResponse {
        val sessionId = request.header("Session-Id").orEmpty()
        if (data(state).carts[sessionId] == null) return StandInResponse.error(404, "CART_NOT_FOUND", "The cart is not found")
        val msisdn = request.bodyString("msisdn")?.takeIf { it.length == 10 && it.all(Char::isDigit) }
            ?: return StandInResponse.error(400, "MSISDN_INVALID", "Enter the number")
        val otpId = state.nextId("eshop-otp")
        data(state).otps[otpId] = sessionId to msisdn
        return StandInResponse.ok(mapOf("data" to mapOf("otpId" to otpId, "message" to "Code sent", "blockInterval" to 60)))
    }

    /** Confirms the code sent: the number becomes the cart's confirmed buyer number; a wrong code is refused. */
    private fun validateOtp(request: StandInRequest, state: BackendState): StandInResponse {
        val sessionId = request.header("Session-Id").orEmpty()
        val sent = data(state).otps[request.bodyString("otpId").orEmpty()]
            ?.takeIf { it.first == sessionId && it.second == request.bodyString("msisdn") }
            ?: return StandInResponse.error(400, "OTP_NOT_FOUND", "Request a new code")
        if (request.bodyString("otp") != BackendState.SMS_CODE) return StandInResponse.error(400, "OTP_INVALID", "Wrong code")
        data(state).carts[sessionId]?.confirmedMsisdn = sent.second
        return StandInResponse.ok(null)
    }

    private const val PENDING = 4
    private const val FAILED = 5
    private const val PAID = 12
    private const val ERROR = 61
    // A scoring order's statuses: its request made, approved by the bank, waiting for its agreement's signing.
    private const val SCORING_REQUEST_CREATED = 38
    private const val SCORING_APPROVED = 52
    private const val SCORING_WAIT_FOR_SIGNING = 41

    private fun statusName(order: Order) = when (order.statusId) {
        PAID -> "Paid"
        PENDING -> "Waiting for payment"
        FAILED -> "Payment failed"
        ERROR -> "Payment error"
        SCORING_REQUEST_CREATED -> "Credit application"
        SCORING_APPROVED -> "Approved by the bank"
        SCORING_WAIT_FOR_SIGNING -> "Waiting for signing"
        else -> "New"
    }

    private fun statusJson(order: Order) = mapOf("id" to order.statusId, "name" to text(statusName(order)),
        "clientName" to text(if (order.statusId == PAID) "Order paid" else "Order placed"))

    /**
     * Starts the payment of the session's order (header Session-Id; path: .../orders/{orderId}/payments/init):
     * an order paid by card online gets the link to the bank's card page, one paid by Kaspi the link that
     * opens Kaspi's app, and waits for its payment there; a rented router's order only once its renter is verified.
     */
    private fun paymentsInit(request: StandInRequest, state: BackendState): StandInResponse {
        val orderId = request.path.split('/')[5].toLongOrNull()
        val order = data(state).orders.firstOrNull { it.id == orderId && it.sessionId == request.header("Session-Id") }
            ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        if (order.statusId == PAID) return StandInResponse.error(400, "ORDER_PAID", "The order is already paid")
        val cart = data(state).carts[order.sessionId]
        if (cart?.purchaseType == "rent" && cart.renter == null) return StandInResponse.error(400, "RENTER_NOT_VERIFIED", "Confirm your details first")
        val type = data(state).paymentTypes.firstOrNull { it.first == order.paymentTypeId }
        if (type?.second != "CNP" && type?.second != "KASPI")
            return StandInResponse.error(400, "PAYMENT_NOT_ONLINE", "The order is paid on delivery")
        order.statusId = PENDING
        return StandInResponse.ok(mapOf("data" to mapOf(
            "bankLink" to if (type.second == "KASPI") "$KASPI_PAY_LINK${order.id}" else "http://${request.header("Host")}/eshop/bank/pay/${order.id}",
            "expiresIn" to "900",
            "paymentType" to type.second,
        )))
    }

    /** The status of an order's payment (path: .../orders/{orderId}/status), as the app polls it. */
    private fun orderStatus(request: StandInRequest, state: BackendState): StandInResponse {
        val orderId = request.path.split('/')[5].toLongOrNull()
        val order = data(state).orders.firstOrNull { it.id == orderId }
            ?: return NumbersEndpoints.mnpOrderStatus(state, orderId) ?: StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        return StandInResponse.ok(mapOf("status" to statusJson(order), "orderType" to order.type))
    }

    /**
     * The bank's card page submitted (path: eshop/bank/pay/{orderId}): a card number of 16 digits pays the
     * order that waits for its payment, unless the card has no money (the payment fails) or its bank is not
     * reached (the payment is in error); another is refused.
     */
    private fun payAtBank(request: StandInRequest, state: BackendState): StandInResponse {
        val orderId = request.path.substringAfterLast('/').toLongOrNull()
        val order = data(state).orders.firstOrNull { it.id == orderId && it.statusId == PENDING }
            ?: return StandInResponse.error(404, "PAYMENT_NOT_FOUND", "No payment is waiting for this order")
        if (request.bodyString("pan")?.let { it.length == 16 && it.all(Char::isDigit) } != true)
            return StandInResponse.error(400, "CARD_INVALID", "Check the card number")
        if (request.bodyString("pan") in data(state).emptyCards) {
            order.statusId = FAILED
            return StandInResponse.error(402, "CARD_DECLINED", "Not enough money on the card")
        }
        if (request.bodyString("pan") in data(state).unreachableCards) {
            order.statusId = ERROR
            return StandInResponse.error(502, "BANK_UNREACHABLE", "The card's bank does not answer")
        }
        order.statusId = PAID
        return StandInResponse.ok(mapOf("status" to "paid"))
    }

    /** The shop's page for a payment in error: its texts and buttons, each with the action that the app takes. */
    private fun paymentErrorPage(request: StandInRequest, state: BackendState): StandInResponse =
        StandInResponse.ok(mapOf("data" to mapOf("template" to mapOf(
            "title" to PAYMENT_ERROR_TITLE,
            "subtitle" to "Try again or pay another way",
            "iconUrl" to "/eshop/images/payment-error.svg",
            "buttons" to listOf(
                mapOf("title" to "Try again", "action" to "PAYMENT_INIT_AGAIN", "type" to "primary", "actionType" to "native"),
                mapOf("title" to CHANGE_PAYMENT_TYPE, "action" to "CHANGE_PAYMENT_TYPE", "type" to "secondary", "actionType" to "native"),
            ),
        ))))

    /**
     * Changes the payment type of the session's order not yet paid (header Session-Id; path:
     * .../orders/{orderId}/payment-type; body: paymentTypeId); an unknown type is refused.
     */
    private fun changeOrderPaymentType(request: StandInRequest, state: BackendState): StandInResponse {
        val orderId = request.path.split('/')[5].toLongOrNull()
        val order = data(state).orders.firstOrNull { it.id == orderId && it.sessionId == request.header("Session-Id") }
            ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        if (order.statusId == PAID) return StandInResponse.error(400, "ORDER_PAID", "The order is already paid")
        val typeId = request.body.get("paymentTypeId")?.takeUnless { it.isJsonNull }?.asInt
        if (data(state).paymentTypes.none { it.first == typeId })
            return StandInResponse.error(400, "PAYMENT_TYPE_NOT_FOUND", "No such payment type")
        order.paymentTypeId = typeId
        return StandInResponse.ok(null)
    }

    /**
     * Starts the scoring of a scoring order whose request is made (path: .../orders/{orderId}/scoring/init; header
     * Session-Id: the app's session, which reads its status back; body: iin): an IIN not of twelve digits is refused,
     * a scoring already started answers OR268; the bank approves it at once.
     */
    private fun initScoring(request: StandInRequest, state: BackendState): StandInResponse {
        val orderId = request.path.split('/')[5].toLongOrNull()
        val order = data(state).orders.firstOrNull { it.id == orderId && it.type == "scoring_device" }
            ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        val sessionId = request.header("Session-Id")?.takeIf { it.isNotBlank() }
            ?: return StandInResponse.error(400, "SESSION_REQUIRED", "No session given")
        if (order.statusId != SCORING_REQUEST_CREATED) return StandInResponse.error(400, "OR268", "The order already has an application to the bank")
        val iin = request.bodyString("iin").orEmpty()
        if (!iin.matches(Regex("\\d{12}"))) return StandInResponse.error(400, "IIN_INVALID", "Check the IIN")
        order.iin = iin
        order.scoringSessionId = sessionId
        order.statusId = SCORING_APPROVED
        return StandInResponse.ok(null)
    }

    /**
     * The scoring order that the session started (path: .../orders/guid/{sessionId}): its status, the first
     * payment (a tenth of the device's price) and its device; none: 404.
     */
    private fun scoringOrder(request: StandInRequest, state: BackendState): StandInResponse {
        val sessionId = request.path.substringAfterLast('/')
        val order = data(state).orders.lastOrNull { it.scoringSessionId == sessionId }
            ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        val p = data(state).products.first { it.id == order.productId }
        return StandInResponse.ok(mapOf("data" to mapOf(
            "statusCode" to order.statusId,
            "details" to mapOf("firstPayment" to p.price / 10),
            "cart" to listOf(mapOf("id" to p.id)),
            "rejectInfo" to null,
        )))
    }

    /** The page of a scoring's result: its texts and button for the bank's approval, refusal and an error. */
    private fun scoringResultPage(request: StandInRequest, state: BackendState): StandInResponse {
        fun content(title: String, subtitle: String, button: String, action: String) = mapOf(
            "title" to title, "subtitle" to subtitle, "iconUrl" to "/eshop/images/scoring.svg",
            "button" to mapOf("title" to button, "action" to action, "type" to "primary", "actionType" to "native"),
        )
        return StandInResponse.ok(mapOf("data" to mapOf("slug" to "scoringResult", "template" to mapOf("data" to mapOf(
            "success" to content(SCORING_APPROVED_TITLE, "First payment: {{amount}} ₸", "Sign the agreement", "SIGN_DOCUMENT"),
            "rejection" to content("The bank declined the application", "Choose another way to pay", "To the shop", "MAIN_PAGE_ESHOP"),
            "error" to content("The application was not processed", "Try again later", "To the shop", "MAIN_PAGE_ESHOP"),
        )))))
    }

    /** Signs the agreement of an approved scoring of the session (path: .../orders/{orderId}/esign/agreement): it waits for its signing. */
    private fun signScoringAgreement(request: StandInRequest, state: BackendState): StandInResponse {
        val orderId = request.path.split('/')[5].toLongOrNull()
        val order = data(state).orders.firstOrNull { it.id == orderId && it.scoringSessionId == request.header("Session-Id") }
            ?: return StandInResponse.error(404, "ORDER_NOT_FOUND", "The order is not found")
        if (order.statusId != SCORING_APPROVED) return StandInResponse.error(400, "SCORING_NOT_APPROVED", "The bank has not approved the application")
        order.statusId = SCORING_WAIT_FOR_SIGNING
        return StandInResponse.ok(null)
    }

    /** The title of a scoring's result page when the bank approves it. */
    const val SCORING_APPROVED_TITLE = "The bank approved your application"

    /** The title of the shop's page for a payment in error, and its button that changes the payment type. */
    const val PAYMENT_ERROR_TITLE = "The payment did not go through"
    const val CHANGE_PAYMENT_TYPE = "Pay another way"

    /** The link that opens Kaspi's app with an order's payment (the order's id follows). */
    const val KASPI_PAY_LINK = "https://kaspi.kz/pay/talrevia?order="

    private fun productJson(p: Product) = mapOf(
        "id" to p.id,
        "brand" to p.brandId,
        "guid" to "product-${p.id}",
        "price" to mapOf("sum" to p.price, "noContractSum" to p.price, "oldPrice" to p.oldPrice),
        "model" to p.id,
        "name" to p.name,
        "status" to "published",
        "category" to p.categoryId,
        "badges" to emptyList<Any>(),
        "flags" to mapOf("isKaspi" to false, "isRent" to false),
        "hasGift" to (p.gift != null),
    )
}
