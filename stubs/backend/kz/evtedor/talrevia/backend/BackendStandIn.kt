// The backend stand-in: a small HTTP server on 127.0.0.1 that plays the operator's API for the tests
// and the start command, since the real server can't be had. It keeps its state (subscribers, SMS
// codes, tokens, registrations) in memory; a request that changes something changes what later
// requests read. The app is pointed at it by the system property talrevia.api.base.url (read by
// DefaultEnvironmentManager), which start() sets.
//
// Each part answers the endpoints of its own jobs in a file of its own beside this one
// (AuthEndpoints.kt for the start, sign-in and registration) and registers them in ENDPOINTS below.
package kz.evtedor.talrevia.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * One request as an endpoint sees it: method, path (without the apigw/ prefix), query, headers and
 * the JSON body (an empty object when there is none).
 */
class StandInRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: JsonObject,
) {
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value

    fun bodyString(name: String): String? =
        body.get(name)?.takeUnless { it.isJsonNull }?.asString
}

/**
 * What an endpoint answers: an HTTP status and a body that Gson writes as JSON (null: no body; a
 * ByteArray: a PNG image's bytes).
 */
class StandInResponse(val status: Int, val body: Any?) {
    companion object {
        fun ok(body: Any?) = StandInResponse(200, body)

        /**
         * The error answer that the app reads (ApiErrorBody): a code and a message shown to the user.
         */
        fun error(status: Int, code: String, message: String) =
            StandInResponse(status, mapOf("code" to code, "message" to message))

        fun unauthorized() = error(401, "UNAUTHORIZED", "Session expired")

        /**
         * A picture of the content server: a PNG of [width] by [height] filled with one [rgb] colour.
         */
        fun picture(width: Int, height: Int, rgb: Int): StandInResponse {
            val image = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply {
                color = java.awt.Color(rgb)
                fillRect(0, 0, width, height)
                dispose()
            }
            return ok(java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray())
        }
    }
}

/**
 * The endpoints of one part: a route is a method and a path; the handler gets the request and the
 * server's state.
 */
interface StandInEndpoints {
    fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse>
}

/**
 * The stand-in's data: subscribers by number, the SMS codes sent, the tokens handed out and the
 * registrations made. Every endpoint reads and changes this one state.
 */
class BackendState {
    class Subscriber(
        val msisdn: String,
        var password: String,
        var email: String? = null,
        var registered: Boolean = true,
    )

    class Otp(val msisdn: String, val code: String, var confirmed: Boolean = false)

    class Session(val msisdn: String, val accessToken: String, val refreshToken: String)

    val subscribers = ConcurrentHashMap<String, Subscriber>()
    val otps = ConcurrentHashMap<String, Otp>()
    val sessions = CopyOnWriteArrayList<Session>()
    val registrations = CopyOnWriteArrayList<JsonObject>()
    private val parts = ConcurrentHashMap<String, Any>()
    private var counter = 0

    /**
     * The data of one part's endpoints (its own class), made on first use and kept with this state.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> part(key: String, create: () -> T): T = parts.getOrPut(key, create) as T

    /**
     * A new id (for a code or a token), different each call.
     */
    @Synchronized
    fun nextId(prefix: String): String = "$prefix-${++counter}"

    /**
     * The session of an access token, given bare or as the Authorization header's value (the app
     * sends "bearer <token>", AuthInterceptor).
     */
    fun sessionByAccessToken(token: String?): Session? {
        val bare = token?.trim()?.replaceFirst(Regex("^(?i)bearer\\s+"), "")
        return sessions.firstOrNull { it.accessToken == bare }
    }

    /**
     * The number signed in on [request] (by its Authorization header), or null.
     */
    fun signedInMsisdn(request: StandInRequest): String? = sessionByAccessToken(request.header("Authorization"))?.msisdn

    fun sessionByRefreshToken(token: String?): Session? =
        sessions.firstOrNull { it.refreshToken == token }

    init {
        // The subscriber that the start command and the tests sign in as.
        subscribers[DEMO_MSISDN] = Subscriber(DEMO_MSISDN, DEMO_PASSWORD, email = "demo@example.com")
    }

    companion object {
        const val DEMO_MSISDN = "7071234567"
        const val DEMO_PASSWORD = "Secret123"

        /**
         * The SMS code that every code request "sends": the stand-in can't send an SMS.
         */
        const val SMS_CODE = "1234"
    }
}

/**
 * The server. start() picks a free port on 127.0.0.1 and sets talrevia.api.base.url to it;
 * stop() ends it. Requests are logged in [requests] so that tests can see what the app asked.
 */
class BackendStandIn(private val endpoints: List<StandInEndpoints> = ENDPOINTS) {

    val state = BackendState()
    val requests = CopyOnWriteArrayList<String>()
    private var server: HttpServer? = null
    private val gson = Gson()

    val port: Int get() = server?.address?.port ?: error("The stand-in is not running")

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(): BackendStandIn {
        AndroidKeyStoreStandIn.install()
        val routes = endpoints.flatMap { it.routes().entries }.associate { it.key to it.value }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> handle(exchange, routes) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        http.start()
        server = http
        System.setProperty(BASE_URL_PROPERTY, baseUrl)
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty(BASE_URL_PROPERTY)
    }

    private fun handle(
        exchange: HttpExchange,
        routes: Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse>,
    ) {
        exchange.use {
            val method = exchange.requestMethod.uppercase()
            val path = exchange.requestURI.path.removePrefix("/").removePrefix(API_GATEWAY).trimEnd('/')
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                decode(k) to decode(v)
            }
            val text = exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8)
            val headers = exchange.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() }
            val contentType = headers.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value.orEmpty()
            val body = if (contentType.startsWith("multipart/form-data")) formFields(text, contentType)
            else runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { JsonObject() }

            // A "*" segment of a route takes any one segment (a number or an id in the path).
            val handler = routes[method to path]
                ?: routes.entries.firstOrNull { (key, _) -> key.first == method && matches(key.second, path) }?.value
            val response = if (handler == null) {
                StandInResponse.error(404, "NOT_FOUND", "No such endpoint on the stand-in: $method /$path")
            } else {
                handler(StandInRequest(method, path, query, headers, body), state)
            }
            requests += "$method /$path ${response.status}"
            // A ByteArray body (an image) goes out as it is; any other as JSON.
            val raw = response.body as? ByteArray
            val bytes = raw ?: response.body?.let { gson.toJson(it).toByteArray(StandardCharsets.UTF_8) } ?: ByteArray(0)
            exchange.responseHeaders.add("Content-Type", if (raw != null) "image/png" else "application/json; charset=utf-8")
            exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        }
    }

    /**
     * A multipart form's fields as a JSON object: a text field's value, a file as "file" and its name.
     */
    private fun formFields(text: String, contentType: String): JsonObject {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        val fields = JsonObject()
        if (boundary.isEmpty()) return fields
        for (part in text.split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            fields.addProperty(name, if (file != null) "file $file" else part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
        }
        return fields
    }

    private fun decode(value: String) = URLDecoder.decode(value, StandardCharsets.UTF_8)

    private fun matches(pattern: String, path: String): Boolean {
        val want = pattern.split('/')
        val have = path.split('/')
        return want.size == have.size && want.indices.all { want[it] == "*" || want[it] == have[it] }
    }

    companion object {
        /**
         * The setting that DefaultEnvironmentManager reads for the production address.
         */
        const val BASE_URL_PROPERTY = "talrevia.api.base.url"

        /**
         * The app's Retrofit clients put the operator's API under apigw/ (CoreApiModule and the app's
         * RepositoryModule); the feature toggles and the version check sit beside it.
         */
        const val API_GATEWAY = "apigw/"

        /**
         * Every part's endpoints. A part adds its own object here.
         */
        val ENDPOINTS: List<StandInEndpoints> = listOf(
            AuthEndpoints,
            CommsEndpoints,
            EcosystemEndpoints,
            EshopEndpoints,
            FinanceEndpoints,
            GamesEndpoints,
            FmcEndpoints,
            HomeEndpoints,
            MoneyEndpoints,
            NumbersEndpoints,
            ServicesEndpoints,
            SettingsEndpoints,
            TariffEndpoints,
            UsageEndpoints,
            VerifyEndpoints,
        )
    }
}
