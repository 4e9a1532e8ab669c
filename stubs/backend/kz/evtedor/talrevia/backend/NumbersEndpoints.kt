// The backend stand-in's endpoints for the numbers part (phone registration): the signed-in
// number's registration status, which the home reads at its start (REGISTERED unless the number is
// kept in NumbersData as needing registration: then FORCE or SOFT, with the home's blocking widget
// and its "Register" and "Skip" buttons), and the ways of registering that the registration screen
// lists (resident, foreigner). See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

object NumbersEndpoints : StandInEndpoints {

    /**
     * The part's data: the numbers not yet registered, with the status type the server gives them
     * (FORCE blocks the home, SOFT may be skipped).
     */
    class NumbersData {
        val unregistered = java.util.concurrent.ConcurrentHashMap<String, String>()
    }

    fun data(state: BackendState) = state.part("numbers") { NumbersData() }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "v2/profile/registration-status") to signedIn(::registrationStatus),
        ("GET" to "registration/v1/ways") to signedIn { _, _, _ -> registrationWays() },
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

    private fun registrationWays() = ok(
        mapOf(
            "isForeignerAvailable" to true,
            "info" to mapOf("title" to "Number registration", "description" to "Choose how to register the number", "icon" to null),
            "types" to listOf(
                mapOf("code" to "resident", "icon" to null, "title" to "Citizen of Kazakhstan", "subtitle" to "By IIN and a face scan"),
                mapOf("code" to "foreigner", "icon" to null, "title" to "Foreign citizen", "subtitle" to "By passport"),
            ),
        )
    )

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
