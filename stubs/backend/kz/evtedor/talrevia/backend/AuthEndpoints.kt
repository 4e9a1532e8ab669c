// The backend stand-in's endpoints for the start, sign-in and registration (part app-start): the
// feature toggles and the version check that the splash reads, the versions that the app reports
// after a sign-in, the number check, SMS codes, the
// token endpoint (password, SMS code and refresh grants, a wrong code or password refused), password
// recovery, and the registration of a number. The version check asks for an update (part access) when
// a test sets AppVersions before the launch (a page's own check too); part access also answers the settings' password change,
// the maintenance config (its tech window on when a test sets Maintenance), the sign-in through the
// home router (the token's wifi_password grant), the screens' onboardings (offered when a test sets
// Onboardings; closed by a number, not offered to it again) and the identification that payments ask
// for (its page and whether a number's owner passed it). See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

import kz.evtedor.talrevia.backend.BackendState.Otp
import kz.evtedor.talrevia.backend.BackendState.Session
import kz.evtedor.talrevia.backend.BackendState.Subscriber

object AuthEndpoints : StandInEndpoints {

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "platform-api/feature-client/v1/features") to { _, _ -> featureToggles() },
        ("GET" to "images/platform/remote-config/ft-config.json") to { _, _ -> featureToggles() },
        ("GET" to "v2/check-version") to ::checkVersion,
        ("GET" to "v1/aux/check-version") to { _, _ -> StandInResponse.ok(mapOf("data" to null)) },
        ("GET" to "v1/check-version/part") to ::checkPageVersion,
        ("PUT" to "v1/request/client/version") to ::clientVersion,
        ("GET" to "platform-api/v1/maintenance/v1/config") to ::maintenance,
        ("GET" to "v1/auth/client-status") to ::clientStatus,
        ("POST" to "v1/auth/send-otp") to ::sendOtp,
        ("POST" to "v1/auth/recovery-sms/send-otp") to ::sendOtp,
        ("POST" to "v1/auth/recovery-sms/confirm-otp") to ::confirmOtp,
        ("POST" to "v1/auth/recovery-sms/set-new-password") to ::setNewPassword,
        ("POST" to "v1/auth/oauth/token") to ::token,
        ("POST" to "v1/auth/change-password") to ::changePassword,
        ("GET" to "v1/imei/check-registration") to ::registrationPage,
        ("POST" to "v1/imei/verify-photos") to ::verifyPhotos,
        ("POST" to "v1/imei/client-registration") to ::clientRegistration,
        ("GET" to "v1/tele2/onboarding/list") to ::onboarding,
        ("POST" to "v1/tele2/onboarding/close") to ::closeOnboarding,
        ("GET" to "mfs/payments/v1/identifications/*") to ::identity,
        ("GET" to "mfs/contents/v1/payments/identifications/faq") to { _, _ -> identificationFaq() },
    )

    /**
     * The identification that payments ask for (part access): the numbers whose owner has not passed
     * it (a test sets one, default none; the identification page's provider, which is not rebuilt,
     * would report it passed). Their payments over [IDENTIFICATION_LIMIT] ₸ wait for it.
     */
    class Identifications(val unidentified: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet())

    const val IDENTIFICATION_LIMIT = 50000

    /**
     * The signed-in number's identification for a payment's provider (its code in the path): whether
     * its owner is identified, the page that identifies them and the limit over which a payment waits.
     */
    private fun identity(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "identified" to (msisdn !in state.part("identification") { Identifications() }.unidentified),
                    "url" to "https://id.talrevia.kz/verify?provider=${request.path.substringAfterLast('/')}",
                    "title" to "Confirm your identity",
                    "subtitle" to "Payments over $IDENTIFICATION_LIMIT ₸ need it",
                    "limit" to IDENTIFICATION_LIMIT,
                ),
            )
        )
    }

    /**
     * The page that explains the identification before it starts: its steps, the agreement to tick
     * and the button that starts it.
     */
    private fun identificationFaq(): StandInResponse = StandInResponse.ok(
        mapOf(
            "data" to mapOf(
                "screen" to mapOf(
                    "image" to null,
                    "title" to "Identification for payments",
                    "toast" to mapOf("title" to "Up to $IDENTIFICATION_LIMIT ₸", "subtitle" to "Payments up to this sum need no identification"),
                    "badge" to mapOf("icon" to null, "title" to "Takes two minutes", "subtitle" to "Have your ID card at hand"),
                    "body" to mapOf(
                        "onboarding" to mapOf(
                            "title" to "How it goes",
                            "items" to listOf(
                                mapOf("title" to "Your ID card", "subtitle" to "Photograph its two sides", "icon" to null),
                                mapOf("title" to "Your face", "subtitle" to "Look into the camera", "icon" to null),
                            ),
                        ),
                    ),
                    "agreement" to "I agree to the processing of my personal data",
                    "buttons" to listOf(mapOf("title" to "Start the identification", "action" to "identify", "type" to "primary", "actionType" to "NATIVE")),
                ),
            ),
        )
    )

    /**
     * The screens' onboardings (part access): the page codes whose onboarding the server offers (a
     * test turns one on, default none), and the page codes whose onboarding each number closed.
     */
    class Onboardings(val offered: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()) {
        val closed = java.util.concurrent.ConcurrentHashMap<String, MutableSet<String>>()
    }

    /**
     * A page's onboarding for the signed-in number: its steps (a block of the page, its text and
     * button each; the blocks are the detailing's, the one page that asks), while the page's
     * onboarding is offered and the number has not closed it; else no data.
     */
    private fun onboarding(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val page = request.query["pageCode"].orEmpty()
        val onboardings = state.part("onboarding") { Onboardings() }
        if (page !in onboardings.offered || page in onboardings.closed[msisdn].orEmpty()) {
            return StandInResponse.ok(mapOf("data" to null))
        }
        val blocks = listOf(
            "quick_filters" to "Choose the period of your costs",
            "category_list" to "See what you spend on, by category",
            "history" to "Each cost with its day and sum",
        )
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "onboardingCode" to page,
                    "steps" to blocks.mapIndexed { i, (block, text) ->
                        mapOf(
                            "blockCode" to block,
                            "order" to i + 1,
                            "description" to text,
                            "position" to "bottom",
                            "button" to if (i + 1 < blocks.size) mapOf("text" to "Next", "action" to "next")
                            else mapOf("text" to "Done", "action" to "close"),
                        )
                    },
                ),
            )
        )
    }

    /**
     * The signed-in number closes a page's onboarding (onboardingCode, at the step order): it is not
     * offered to that number again.
     */
    private fun closeOnboarding(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val page = request.bodyString("onboardingCode").orEmpty()
        if (page.isEmpty()) return StandInResponse.error(400, "INVALID_ONBOARDING", "No onboarding to close")
        state.part("onboarding") { Onboardings() }.closed.getOrPut(msisdn) { java.util.concurrent.ConcurrentHashMap.newKeySet() } += page
        return StandInResponse.ok(null)
    }

    /**
     * The versions that the server asks to update from (part access; set by a test before the launch,
     * default off): an app below [forceBelow] must update, one below [softBelow] is offered an update.
     */
    class AppVersions(var forceBelow: String? = null, var softBelow: String? = null) {
        /** The pages (by code) whose features need a newer app: below its version, a page offers the update. */
        val pageSoftBelow = HashMap<String, String>()
    }

    /**
     * A page's version check (its code; the app's version in a header): SOFT, with the update sheet's texts and store
     * buttons, when the app is below the version that the page needs; otherwise no answer data.
     */
    private fun checkPageVersion(request: StandInRequest, state: BackendState): StandInResponse {
        val minimum = state.part("access") { AppVersions() }.pageSoftBelow[request.query["page"]]
        if (minimum == null || !isBelow(request.header("version").orEmpty(), minimum)) return StandInResponse.ok(mapOf("data" to null))
        val update = mapOf("type" to "PRIMARY", "title" to "Update", "action" to "https://play.google.com/store/apps/details?id=kz.evtedor.talrevia")
        val page = mapOf(
            "type" to "SOFT", "title" to "This page has news", "description" to "Update the app to use them.", "image" to null,
            "buttons" to listOf(update, mapOf("type" to "SECONDARY", "title" to "Later", "action" to null)),
        )
        return StandInResponse.ok(mapOf("data" to page))
    }

    /**
     * The splash's version check: FORCE or SOFT with the update sheet's texts and store links when the
     * app's version (dotted numbers; none counts as 0) is below a minimum; otherwise no answer data.
     */
    private fun checkVersion(request: StandInRequest, state: BackendState): StandInResponse {
        val versions = state.part("access") { AppVersions() }
        val version = request.query["version"].orEmpty()
        val type = when {
            versions.forceBelow?.let { isBelow(version, it) } == true -> "FORCE"
            versions.softBelow?.let { isBelow(version, it) } == true -> "SOFT"
            else -> return StandInResponse.ok(mapOf("data" to null))
        }
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "type" to type,
                    "data" to mapOf(
                        "title" to "A new version of the app",
                        "description" to if (type == "FORCE") "This version is no longer supported: update the app to go on."
                        else "Update the app to get the latest features.",
                        "primaryButton" to "Update",
                        "secondaryButton" to if (type == "FORCE") null else "Later",
                        "link" to "https://play.google.com/store/apps/details?id=kz.evtedor.talrevia",
                        "linkAppGallery" to "https://appgallery.huawei.com/app/kz.evtedor.talrevia",
                    ),
                ),
            )
        )
    }

    /**
     * The versions of the app (X-App-Version) and of the phone's system (X-OS-Version) that each
     * number's app reported last (after a sign-in, or when the app was updated), by number.
     */
    class ClientVersions(val byNumber: java.util.concurrent.ConcurrentHashMap<String, Pair<String, String>> = java.util.concurrent.ConcurrentHashMap())

    /**
     * Keeps the versions that the signed-in number's app reports; the app reads the answer's status
     * only (no body).
     */
    private fun clientVersion(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        state.part("client-versions") { ClientVersions() }.byNumber[msisdn] =
            request.header("X-App-Version").orEmpty() to request.header("X-OS-Version").orEmpty()
        return StandInResponse.ok(null)
    }

    /**
     * The server's technical works (part access; a test switches them on, default off).
     */
    class Maintenance(var enabled: Boolean = false)

    /**
     * The maintenance config that the start asks for: the tech window, on or off, with its texts in
     * each language (no cache rules).
     */
    private fun maintenance(request: StandInRequest, state: BackendState): StandInResponse {
        fun text(value: String) = mapOf("ru" to value, "kk" to value, "en" to value)
        return StandInResponse.ok(
            mapOf(
                "data" to mapOf(
                    "techWindow" to mapOf(
                        "enabled" to state.part("maintenance") { Maintenance() }.enabled,
                        "title" to text("The app is under maintenance"),
                        "subtitle" to text("We are updating our systems until 04:00. Please come back later."),
                    ),
                    "cacheRules" to emptyList<Any>(),
                ),
            )
        )
    }

    private fun isBelow(version: String, minimum: String): Boolean {
        val have = version.split('.').map { it.toIntOrNull() ?: 0 }
        val need = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(have.size, need.size)) {
            val a = have.getOrElse(i) { 0 }
            val b = need.getOrElse(i) { 0 }
            if (a != b) return a < b
        }
        return false
    }

    private fun featureToggles() = StandInResponse.ok(mapOf("data" to mapOf("features" to emptyList<Any>())))

    /**
     * A subscriber of the operator signs in; a number of the operator's range (7 70x) that no one
     * has yet is sent to registration; any other number is not the operator's.
     */
    private fun clientStatus(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = request.query["msisdn"]?.let(::normalize)
        val email = request.query["email"]
        val subscriber = when {
            msisdn != null -> state.subscribers[msisdn]
            email != null -> state.subscribers.values.firstOrNull { it.email.equals(email, true) }
            else -> null
        }
        val transition = when {
            msisdn != null && msisdn in FmcEndpoints.data(state).routerKeys -> "gotoLoginWiFi"
            subscriber != null -> "gotoLoginPage"
            msisdn != null && msisdn.startsWith("70") -> "gotoRegisterPage"
            else -> "showMessage"
        }
        val message = if (transition == "showMessage") "This number is not served by the operator" else ""
        return StandInResponse.ok(
            mapOf(
                "hasEmail" to (subscriber?.email != null),
                "loginTransition" to transition,
                "message" to message,
                "mbb" to false,
                "mbbModel" to null,
                "alert" to mapOf(
                    "title" to "Register the number",
                    "description" to "This number is not registered yet. Register it with your ID card.",
                    "button" to mapOf("title" to "Register", "action" to "showClientRegistration"),
                ),
                "form" to null,
            )
        )
    }

    /**
     * The numbers that asked for too many SMS codes (a test adds one, default none): their codes are
     * refused with a 429 that has no body, as a rate limit in front of the server answers.
     */
    class OtpLimits(val limited: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet())

    private fun sendOtp(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = request.bodyString("msisdn")?.let(::normalize).orEmpty()
        if (msisdn.isEmpty()) return StandInResponse.error(400, "INVALID_MSISDN", "Enter a valid phone number")
        if (msisdn in state.part("otp-limits") { OtpLimits() }.limited) return StandInResponse(429, null)
        val otpId = state.nextId("otp")
        state.otps[otpId] = Otp(msisdn, BackendState.SMS_CODE)
        return StandInResponse.ok(
            mapOf(
                "message" to "The code was sent to +7 $msisdn",
                "otpId" to otpId,
                "blockInterval" to 60,
                "expireTime" to "120",
            )
        )
    }

    private fun confirmOtp(request: StandInRequest, state: BackendState): StandInResponse {
        val otp = state.otps[request.bodyString("otpId")]
        if (otp == null || otp.code != request.bodyString("otp")) return wrongCode()
        otp.confirmed = true
        return StandInResponse.ok(null)
    }

    /**
     * A new password, after the code was confirmed: the number's password changes (a new number
     * that registered gets its first one).
     */
    private fun setNewPassword(request: StandInRequest, state: BackendState): StandInResponse {
        val otp = state.otps[request.bodyString("otpId")]
        if (otp == null || !otp.confirmed) return wrongCode()
        val password = request.bodyString("password").orEmpty()
        if (password.isEmpty()) return StandInResponse.error(400, "INVALID_PASSWORD", "The password cannot be empty")
        val subscriber = state.subscribers.getOrPut(otp.msisdn) { Subscriber(otp.msisdn, password) }
        subscriber.password = password
        state.otps.remove(request.bodyString("otpId"))
        return StandInResponse.ok(null)
    }

    /**
     * The settings' password change (part access): the signed-in number's current password must match
     * passwordOld; then passwordNew is the password that signs in.
     */
    private fun changePassword(request: StandInRequest, state: BackendState): StandInResponse {
        val subscriber = state.signedInMsisdn(request)?.let { state.subscribers[it] } ?: return StandInResponse.unauthorized()
        if (subscriber.password.isEmpty() || subscriber.password != request.bodyString("passwordOld")) {
            return StandInResponse.error(400, "INVALID_PASSWORD", "The current password is wrong")
        }
        val password = request.bodyString("passwordNew").orEmpty()
        if (password.isEmpty()) return StandInResponse.error(400, "INVALID_PASSWORD", "The password cannot be empty")
        subscriber.password = password
        return StandInResponse.ok(mapOf("message" to "The password is changed"))
    }

    /**
     * The token endpoint: refresh_token exchanges a refresh token; wifi_password signs in a home
     * router by its number and Wi-Fi key; a body with otp and otpId signs in by SMS code; otherwise
     * username (or msisdn) and password.
     */
    private fun token(request: StandInRequest, state: BackendState): StandInResponse {
        val grant = request.bodyString("grant_type")
        if (grant == "refresh_token") {
            val session = state.sessionByRefreshToken(request.bodyString("refresh_token"))
                ?: return StandInResponse.unauthorized()
            state.sessions.remove(session)
            return tokens(state, session.msisdn)
        }
        if (grant == "wifi_password") {
            // The sign-in through the home router (part access): the router's number and the Wi-Fi key
            // on its label (FmcEndpoints' routers) sign in as the router's number.
            val router = normalize(request.bodyString("username").orEmpty())
            if (FmcEndpoints.data(state).routerKeys[router] != request.bodyString("password")) {
                return StandInResponse.error(400, "INVALID_CREDENTIALS", "Wrong router number or Wi-Fi key")
            }
            state.subscribers.getOrPut(router) { Subscriber(router, "") }
            return tokens(state, router)
        }
        if (request.body.has("otp")) {
            val otp = state.otps[request.bodyString("otpId")]
            val msisdn = request.bodyString("msisdn")?.let(::normalize)
            // The SMS-code page shows the server's message of a failed sign-in only with a 500.
            if (otp == null || otp.code != request.bodyString("otp") || (msisdn != null && otp.msisdn != msisdn)) {
                return wrongCode(status = 500)
            }
            state.otps.remove(request.bodyString("otpId"))
            state.subscribers.getOrPut(otp.msisdn) { Subscriber(otp.msisdn, "") }
            return tokens(state, otp.msisdn)
        }
        val login = (request.bodyString("username") ?: request.bodyString("msisdn")).orEmpty()
        val subscriber = state.subscribers[normalize(login)]
            ?: state.subscribers.values.firstOrNull { it.email.equals(login, true) }
        if (subscriber == null || subscriber.password.isEmpty() || subscriber.password != request.bodyString("password")) {
            return StandInResponse.error(400, "INVALID_CREDENTIALS", "Wrong number or password")
        }
        return tokens(state, subscriber.msisdn)
    }

    private fun tokens(state: BackendState, msisdn: String): StandInResponse {
        // The access token is a JWT as the app decodes it (TokenDecoder: the number under user_name and
        // the subscriber id in the payload, which the home stores as the session's number); its
        // signature part is a fresh id, so each token stays unique.
        val payload = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(
            """{"user_name":"$msisdn","subscriberId":"subscriber-$msisdn"}""".toByteArray(),
        )
        val session = Session(msisdn, "eyJhbGciOiJub25lIn0.$payload.${state.nextId("access")}", state.nextId("refresh"))
        state.sessions += session
        return StandInResponse.ok(
            mapOf(
                "access_token" to session.accessToken,
                "token_type" to "bearer",
                "refresh_token" to session.refreshToken,
                "expires_in" to "3600",
                "scope" to "mobile",
                "session" to state.nextId("session"),
                "operator" to "talrevia",
                "status" to "active",
                "jti" to state.nextId("jti"),
                "subscriberId" to "subscriber-$msisdn",
            )
        )
    }

    private fun registrationPage(request: StandInRequest, state: BackendState): StandInResponse =
        StandInResponse.ok(
            mapOf(
                "description" to "Register your number with your ID card: scan it, take a selfie and fill in your address.",
                "button" to mapOf("title" to "Register", "action" to "showClientRegistration"),
                "msisdn" to request.query["msisdn"],
            )
        )

    /**
     * The registration's document photo with its selfie: verified when the selfie's token is one
     * whose liveness check passed at the liveness server (VerifyEndpoints), else refused.
     */
    private fun verifyPhotos(request: StandInRequest, state: BackendState): StandInResponse {
        val verified = request.bodyString("selfieId").orEmpty() in VerifyEndpoints.liveness(state).passed
        val message = if (verified) "Documents verified" else "The selfie did not pass the check. Take it again"
        return StandInResponse.ok(mapOf("verified" to verified, "message" to message))
    }

    /**
     * Registration of a number: it needs the code confirmed for that number; afterwards the number
     * is a subscriber (with no password until one is set).
     */
    private fun clientRegistration(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = request.bodyString("msisdn")?.let(::normalize).orEmpty()
        val otp = state.otps[request.bodyString("otpId")]
        if (otp == null || otp.msisdn != msisdn) return wrongCode()
        state.registrations += request.body
        state.subscribers.getOrPut(msisdn) { Subscriber(msisdn, "", request.bodyString("email")) }
        return StandInResponse.ok(mapOf("message" to "The number +7 $msisdn is registered"))
    }

    private fun wrongCode(status: Int = 400) = StandInResponse.error(status, "INVALID_OTP", "Wrong SMS code")

    /**
     * The number's ten digits, whatever prefix (+7, 8) and spacing it came with.
     */
    private fun normalize(number: String): String = number.filter(Char::isDigit).takeLast(10)
}
