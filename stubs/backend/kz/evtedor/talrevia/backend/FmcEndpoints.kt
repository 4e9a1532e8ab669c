// The backend stand-in's endpoints for home internet, TV and family sharing (part fmc): the home
// services that my tariff lists (family sharing, with the size of the subscriber's group, and the
// Qino TV), the donor's family sharing page (its conditions, the members and the pending
// invitations) and the invitation of a member (sharing-resources/donor/invitation/<number>): a
// number of the operator's range joins the group's invitations, so the page shows it; a number
// outside that range is refused with the SR008 answer that the app shows as a bottom sheet, and a
// full group or a number already in it is refused with an error; the removal of a member
// (donor/recipient/<number>, confirmed on the page's deletion sheet): the member leaves the group,
// a number not in it is refused with an error; the Qino TV's info page (television/info: its
// features, its channels and the button that shows how to watch) and how to watch it
// (television/instructions) for a subscriber who signed in.
// See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

object FmcEndpoints : StandInEndpoints {

    /**
     * A member of a donor's group: one that took the invitation, or one still invited.
     */
    class Member(val msisdn: String, val name: String, var accepted: Boolean)

    /**
     * The part's data: each donor's group by number (made on first read with one member who took
     * the invitation).
     */
    class FmcData {
        private val groups = HashMap<String, MutableList<Member>>()

        @Synchronized
        fun group(msisdn: String): MutableList<Member> =
            groups.getOrPut(msisdn) { mutableListOf(Member(FIRST_MEMBER, "Aliya", accepted = true)) }
    }

    const val FIRST_MEMBER = "7075550011"

    /**
     * The members a group can hold besides its donor.
     */
    const val MAX_MEMBERS = 4

    private const val SHARING = "talrevia/sharing-resources"

    fun data(state: BackendState) = state.part("fmc") { FmcData() }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "v4/fwa-services/active") to signedIn { _, group -> services(group) },
        ("GET" to "v2/$SHARING/donor/pages/main") to signedIn { _, group -> donorPage(group) },
        ("POST" to "v3/$SHARING/donor/invitation/*") to signedIn(::invite),
        ("DELETE" to "v2/$SHARING/donor/recipient/*") to signedIn(::remove),
        ("GET" to "v2/talrevia/television/info") to signedIn { _, _ -> tvInfo() },
        ("GET" to "v1/talrevia/television/instructions") to signedIn { _, _ -> tvInstructions() },
    )

    private fun signedIn(handler: (StandInRequest, MutableList<Member>) -> StandInResponse) =
        { request: StandInRequest, state: BackendState ->
            val msisdn = state.signedInMsisdn(request)
            if (msisdn == null) StandInResponse.unauthorized() else handler(request, data(state).group(msisdn))
        }

    private fun ok(data: Any?) = StandInResponse.ok(mapOf("data" to data))

    private fun services(group: List<Member>) = ok(mapOf(
        "title" to "Home services",
        "services" to listOf(
            mapOf(
                "serviceCode" to "SHARING_RESOURCES_DONOR",
                "title" to "Family sharing",
                "subtitle" to "${group.size} of $MAX_MEMBERS members",
                "additionalInfo" to null, "icon" to null, "action" to null, "feature" to null,
            ),
            mapOf(
                "serviceCode" to "QINO",
                "title" to "Qino TV",
                "subtitle" to "200 channels on your TV",
                "additionalInfo" to null, "icon" to null, "action" to null, "feature" to null,
            ),
        ),
    ))

    private fun participant(member: Member) = mapOf(
        "msisdn" to member.msisdn,
        "title" to "+7 ${member.msisdn}",
        "name" to member.name,
        "icon" to null,
        "deviceType" to "PHONE",
        "services" to emptyList<Any>(),
    )

    private fun donorPage(group: List<Member>) = ok(mapOf(
        "donorType" to "single_device",
        "caption" to "Family sharing",
        "banner" to null,
        "tab" to listOf(
            mapOf("code" to "CONDITIONS", "title" to "Conditions"),
            mapOf("code" to "PARTICIPANTS", "title" to "Members"),
        ),
        "additionalInfo" to mapOf("title" to "Share your tariff with up to $MAX_MEMBERS people", "subtitle" to "Members use your gigabytes and minutes"),
        "subscriptionInfo" to emptyList<Any>(),
        "notInvites" to mapOf("title" to "No members yet", "description" to "Invite your family"),
        "invitations" to group.filter { !it.accepted }.map(::participant),
        "recipients" to group.filter { it.accepted }.map(::participant),
        "invitationDescription" to "",
        "buttons" to listOf(mapOf("title" to "Add a member", "action" to "ADD_PARTICIPANT", "type" to "primary")),
        "addingParticipants" to listOf(
            mapOf(
                "code" to "NEW_RECIPIENT",
                "title" to "Who do you share with?",
                "buttons" to listOf(mapOf("title" to "Send the invitation", "action" to "SEND_INVITATION", "type" to "primary")),
                "inputs" to listOf(mapOf("code" to "NAME", "placeholder" to "Name", "value" to "", "maxLength" to 20)),
                "tips" to emptyList<Any>(),
            ),
        ),
        "manageParticipants" to listOf(mapOf("title" to "Remove from the group", "action" to "REMOVE_PARTICIPANT", "icon" to null)),
        "deletionConfirmation" to mapOf(
            "title" to "Remove {{msisdn}} from your group?",
            "subtitle" to "They will no longer use your gigabytes and minutes",
            "icon" to null,
            "tips" to emptyList<Any>(),
            "buttons" to listOf(
                mapOf("title" to "Remove", "action" to "REMOVE", "type" to "primary"),
                mapOf("title" to "Cancel", "action" to "CANCEL", "type" to "secondary"),
            ),
        ),
        "manageInvitation" to emptyList<Any>(),
    ))

    /**
     * Invites the number at the end of the path, with the name in the body (recipientName).
     */
    private fun invite(request: StandInRequest, group: MutableList<Member>): StandInResponse {
        val msisdn = request.path.substringAfterLast('/')
        return when {
            !msisdn.startsWith("70") -> StandInResponse(400, mapOf(
                "code" to "SR008",
                "message" to "Not a subscriber of the operator",
                "data" to mapOf("bottomSheet" to mapOf(
                    "code" to "invite_to_talrevia",
                    "title" to "+7 $msisdn is not with Talrevia",
                    "subtitle" to "Only subscribers of Talrevia can join your group",
                    "message" to "Join Talrevia and share my tariff with me",
                    "buttons" to listOf(mapOf("code" to "talrevia_invite", "type" to "primary", "title" to "Invite to Talrevia", "url" to null)),
                )),
            ))
            group.any { it.msisdn == msisdn } -> StandInResponse.error(400, "SR002", "This number is already in your group")
            group.size >= MAX_MEMBERS -> StandInResponse.error(400, "SR003", "Your group is full")
            else -> {
                val name = request.bodyString("recipientName").orEmpty()
                synchronized(group) { group += Member(msisdn, name, accepted = false) }
                ok(mapOf("message" to "The invitation was sent to +7 $msisdn", "bottomSheet" to null))
            }
        }
    }

    /**
     * Removes the member whose number ends the path.
     */
    private fun remove(request: StandInRequest, group: MutableList<Member>): StandInResponse {
        val msisdn = request.path.substringAfterLast('/')
        val removed = synchronized(group) { group.removeAll { it.msisdn == msisdn && it.accepted } }
        return if (removed) ok(mapOf("message" to "+7 $msisdn was removed from your group"))
        else StandInResponse.error(400, "SR004", "This number is not in your group")
    }

    /**
     * The channels of Qino TV, by code and name.
     */
    val QINO_CHANNELS = listOf("khabar" to "Khabar", "qazaqstan" to "Qazaqstan", "balapan" to "Balapan")

    private fun tvInfo() = ok(mapOf(
        "title" to "Qino for the whole family",
        "subscriptionTitle" to "What you watch",
        "banner" to null,
        "isSubscriber" to false,
        "plugInService" to "QINO",
        "buttons" to listOf(mapOf("code" to "WANT_TO_SEE", "title" to "I want to watch", "type" to "primary", "action" to "")),
        "bottomSheet" to null,
        "televisions" to listOf(mapOf(
            "code" to "TALREVIA_TV",
            "channelsTitle" to "TV channels",
            "channelsSubtitle" to "${QINO_CHANNELS.size} channels",
            "channels" to QINO_CHANNELS.mapIndexed { i, (code, name) ->
                mapOf("code" to code, "name" to name, "priority" to i, "image" to null, "url" to "https://qino.example/$code")
            },
            "urlText" to "All channels",
            "url" to "https://qino.example/channels",
        )),
        "advertisement" to null,
        "subscriptionManagement" to null,
        "features" to listOf(mapOf("code" to "DEVICES", "icon" to null, "title" to "On five devices", "description" to "Your TV, phone and tablet")),
        "blockingStatusDescription" to null,
    ))

    private fun tvInstructions() = ok(mapOf(
        "title" to "How to watch Qino",
        "subtitle" to "Watch Qino on your TV in three steps",
        "description" to "Install the Qino app, sign in with your number and choose a channel",
    ))
}
