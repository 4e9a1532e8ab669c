// The backend stand-in's endpoints for the settings (part settings): the home's content options
// (roaming, the detailing, and "More", which opens the more-options sheet and from it the settings),
// and the settings'
// categories for the signed-in subscriber (the account block shows the subscriber's notification
// e-mail, which the subscriber kept in BackendState holds), and the deletion of the account: the
// account's password and e-mail go and its sessions end (the number stays a subscriber that can
// sign up again); the feedback is kept in SettingsData; a second deletion gets the 400 that the app
// reads as "already deleted". See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

object SettingsEndpoints : StandInEndpoints {

    /**
     * The part's data: the feedback left with each deletion, by number.
     */
    class SettingsData {
        val deletions = java.util.concurrent.ConcurrentHashMap<String, String>()
    }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "v1/talrevia-content/options") to signedIn { _, _, _ -> contentOptions() },
        ("GET" to "v1/talrevia-content/settings") to signedIn(::settings),
        ("POST" to "v1/user/profile/mark-as-deleted") to signedIn(::deleteAccount),
    )

    /**
     * The home's content options, native actions that the home opens: roaming, the detailing, and
     * "More" (the more-options sheet).
     */
    private fun contentOptions() = data(
        mapOf(
            "options" to listOf(
                option("roaming", "Roaming", "showRoaming"),
                option("detailing", "Detailing", "showDetailing"),
                option("more", "More", "showMore"),
            ),
            "additionalOptions" to emptyList<Any>(),
        )
    )

    private fun option(code: String, title: String, action: String) =
        mapOf("code" to code, "title" to title, "action" to action, "iconUrl" to null, "isNew" to false, "type" to "NATIVE")

    /**
     * The settings' categories that come from the server (the app adds its general one): the
     * account (e-mail, password, PIN, numbers, devices, deletion) and the notifications' toggle.
     */
    private fun settings(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val icon = "http://${request.header("Host")}/static/settings/icon.png"
        fun block(code: String, title: String, action: String?, subtitle: String? = null, type: String = "ACTION") =
            mapOf("code" to code, "title" to title, "type" to type, "subtitle" to subtitle, "icon" to icon, "action" to action)
        val email = state.subscribers[msisdn]?.email
        return data(
            mapOf(
                "categories" to listOf(
                    mapOf(
                        "title" to "Account",
                        "blocks" to listOf(
                            block("changeEmail", "Notification e-mail", "CHANGE_EMAIL", email ?: "Not set"),
                            block("changePassword", "Password", "CHANGE_PASSWORD"),
                            block("changeCode", "PIN code", "CHANGE_CODE"),
                            block("showAccounts", "Manage numbers", "SHOW_ACCOUNTS"),
                            block("showImei", "My devices", "SHOW_IMEI"),
                            block("deleteAccount", "Delete the account", "DELETE_ACCOUNT"),
                        ),
                    ),
                    mapOf(
                        "title" to "Notifications",
                        "blocks" to listOf(block("pushNotifications", "Push notifications", null, type = "TOGGLE")),
                    ),
                ),
            )
        )
    }

    private fun deleteAccount(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val subscriber = state.subscribers[msisdn]
        if (subscriber == null || !subscriber.registered) {
            return StandInResponse.error(400, "ACCOUNT_DELETED", "The account is already deleted")
        }
        subscriber.password = ""
        subscriber.email = null
        subscriber.registered = false
        state.sessions.removeIf { it.msisdn == msisdn }
        state.part("settings") { SettingsData() }.deletions[msisdn] = request.bodyString("feedback").orEmpty()
        return StandInResponse.ok(null)
    }

    private fun data(value: Any?) = StandInResponse.ok(mapOf("data" to value))

    /**
     * A handler for the signed-in subscriber (by the token that the app sends as "bearer <token>");
     * no session: 401.
     */
    private fun signedIn(
        handler: (StandInRequest, BackendState, String) -> StandInResponse,
    ): (StandInRequest, BackendState) -> StandInResponse = { request, state ->
        val msisdn = state.signedInMsisdn(request)
        if (msisdn == null) StandInResponse.unauthorized() else handler(request, state, msisdn)
    }
}
