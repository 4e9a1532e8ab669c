// The backend stand-in's endpoints for home internet, TV and family sharing (part fmc): the home
// services that my tariff lists (family sharing, with the size of the subscriber's group, and the
// Qino TV), the home's family sharing banner (sharing-info: a donor's, a member's or none), the
// donor's family sharing page (its conditions, the members and the pending invitations) and the
// invitation of a member (sharing-resources/donor/invitation/<number>): a
// number of the operator's range joins the group's invitations, so the page shows it; a number
// outside that range is refused with the SR008 answer that the app shows as a bottom sheet, and a
// full group or a number already in it is refused with an error, and a router that the operator
// knows is invited with the sheet whose button enters its Wi-Fi key; the page's sheet that asks for
// the access to contacts; a multi-device donor's page (a section for each device: phones, routers,
// smart devices), its add-number page (the number, its device from the selector, its name; a
// router's number is checked by sim/status) and the number's invitation with its device; the
// removal of a member
// (donor/recipient/<number>, confirmed on the page's deletion sheet): the member leaves the group,
// a number not in it is refused with an error; a member's rename (its page,
// donor/recipient/<number>/rename-page, then donor/recipient/<its id>: a blank name is refused);
// the recipient's side of a group: my tariff's home
// services list the group that the subscriber is invited to or in, whose page
// (recipient/page) offers to accept the invitation (recipient/invitation/<donor>: the subscriber
// joins the donor's group) or decline it (the invitation is gone), or, in the group, to leave it
// (recipient/donor/<donor>: the subscriber leaves the donor's group); an invitation or a group
// that the subscriber doesn't have is refused with an error; the Qino TV's info page (television/info: its
// features, its channels and the button that shows how to watch) and how to watch it
// (television/instructions) for a subscriber who signed in; for one without Qino (the demo
// subscriber has it), the page's sheet that connects it (service/plug, which UsageEndpoints hands
// over: the subscriber then has Qino; Qino connected already is refused with an error); a TV channel's page by its service
// code (television/services/<code>: Setanta's, with its button that opens the channel's site; an
// unknown code is refused with an error); the video services (fwa-services/services/VIDEO_SERVICES:
// Qino, connected or not, and the TV channels; another code is refused with an error); the contact phone
// (profile/contact-phone): its page (none yet: the button that adds one; one set: its number), the
// SMS code sent to a new number (send-otp/<number>, always 1234; the subscriber's own number or one
// outside the operator's range is refused with PS104) and the number saved with its right code (a
// wrong code is refused with PS105, and the page keeps the number that it had); home internet
// (home-internet/main-page: its services, with each router bound to the subscriber; the router's
// onboarding), the router's pages (talrevia-content/router: its number, its Wi-Fi key) and the
// binding of a router by its number and Wi-Fi key (user/multiuser/router: a wrong key or a number
// that is no router is refused with an error, a bound router shows on the home internet page).
// See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

object FmcEndpoints : StandInEndpoints {

    /**
     * A member of a donor's group: one that took the invitation, or one still invited.
     */
    class Member(val msisdn: String, var name: String, var accepted: Boolean, val deviceType: String = PHONE) {
        /** The id that the member's rename page hands out and its rename is sent to. */
        val id get() = "recipient-$msisdn"
    }

    /**
     * The part's data: each donor's group by number (made on first read with one member who took
     * the invitation).
     */
    class FmcData {
        private val groups = HashMap<String, MutableList<Member>>()

        /** Each subscriber's contact phone, by number. */
        val contactPhones = java.util.concurrent.ConcurrentHashMap<String, String>()

        /** The contact phone's page answers with a server error while this is set. */
        @Volatile var contactPhoneDetailsFails = false

        /** The contact phone whose SMS code each subscriber was sent last, by number. */
        val contactPhoneCodes = java.util.concurrent.ConcurrentHashMap<String, String>()

        /** The subscribers who have Qino TV, by number (the demo subscriber has it). */
        val qinoSubscribers: MutableSet<String> =
            java.util.concurrent.ConcurrentHashMap.newKeySet<String>().apply { add(BackendState.DEMO_MSISDN) }

        /**
         * The donors whose tariff is shared with devices too (phones, routers, smart devices): their
         * page lists the members by device, and a number is added on the add-number page.
         */
        val multiDeviceDonors: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

        /** The routers that the operator knows: their Wi-Fi key, by number. */
        val routerKeys = mapOf(ROUTER_MSISDN to ROUTER_WIFI_KEY)

        /** The routers bound to each subscriber, by number. */
        val boundRouters = java.util.concurrent.ConcurrentHashMap<String, MutableList<String>>()

        /**
         * The donor whose group holds the number (invited or in it), with the number's place in it.
         */
        @Synchronized
        fun donorOf(msisdn: String): Pair<String, Member>? = groups.entries.firstNotNullOfOrNull { (donor, group) ->
            group.firstOrNull { it.msisdn == msisdn }?.let { donor to it }
        }

        @Synchronized
        fun group(msisdn: String): MutableList<Member> =
            groups.getOrPut(msisdn) { mutableListOf(Member(FIRST_MEMBER, "Aliya", accepted = true)) }

        /** The donor's group as far as it is made (null: none read yet), without making it. */
        @Synchronized
        fun groupIfMade(msisdn: String): List<Member>? = groups[msisdn]?.let { synchronized(it) { it.toList() } }
    }

    const val FIRST_MEMBER = "7075550011"

    /** A member's device when the invitation names none. */
    const val PHONE = "PHONE"

    /** The devices that a multi-device donor shares with: code, the section's title and the device's name. */
    val DEVICES = listOf(PHONE to ("Phones" to "phone"), "ROUTER" to ("Routers" to "router"), "M2M" to ("Smart devices" to "smart device"))

    /** The add-number page's title, and its device selector's. */
    const val ADD_NUMBER_CAPTION = "Adding a number"
    const val DEVICE_SELECTOR_TITLE = "What do you share with?"

    /** The title of the donor page's sheet that asks for the access to contacts (ACCESS_CONTACTS). */
    const val CONTACTS_ACCESS_TITLE = "Allow the access to contacts"

    /** The member's rename page's title. */
    const val RENAME_CAPTION = "The member's name"

    /** The subtitle of the sheet that the invitation of a router answers with. */
    const val ROUTER_INVITATION_SUBTITLE = "Enter the Wi-Fi key from its label to share your tariff with it"

    /** The model of the operator's routers, which the Wi-Fi key's screen gets. */
    const val ROUTER_MODEL = "Talrevia Home 4G"

    /** A home internet router's number and the Wi-Fi key on its label. */
    const val ROUTER_MSISDN = "7085550077"
    const val ROUTER_WIFI_KEY = "12345678"

    /**
     * The members a group can hold besides its donor.
     */
    const val MAX_MEMBERS = 4

    private const val SHARING = "talrevia/sharing-resources"

    fun data(state: BackendState) = state.part("fmc") { FmcData() }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "v4/fwa-services/active") to ::services,
        ("GET" to "v2/$SHARING/donor/pages/main") to { request, state ->
            state.signedInMsisdn(request)?.let { donorPage(data(state).group(it), it in data(state).multiDeviceDonors) }
                ?: StandInResponse.unauthorized()
        },
        ("GET" to "v2/$SHARING/sharing-info") to ::sharingInfo,
        ("GET" to SHARING_BANNER_IMAGE) to { _, _ -> StandInResponse.picture(144, 144, 0xAD1457) },
        ("GET" to "v2/$SHARING/donor/pages/add-number") to signedIn { _, _ -> addNumberPage() },
        ("GET" to "v1/$SHARING/sim/status") to ::simStatus,
        ("POST" to "v3/$SHARING/donor/invitation/*") to ::invite,
        ("DELETE" to "v2/$SHARING/donor/recipient/*") to signedIn(::remove),
        ("GET" to "v2/$SHARING/donor/recipient/*/rename-page") to signedIn(::renamePage),
        ("PATCH" to "v2/$SHARING/donor/recipient/*") to signedIn(::rename),
        ("GET" to "v3/$SHARING/recipient/page") to ::recipientPage,
        ("POST" to "v2/$SHARING/recipient/invitation/*") to { request, state -> answerInvitation(request, state, accept = true) },
        ("DELETE" to "v2/$SHARING/recipient/invitation/*") to { request, state -> answerInvitation(request, state, accept = false) },
        ("DELETE" to "v2/$SHARING/recipient/donor/*") to ::leaveGroup,
        ("GET" to "v2/talrevia/television/info") to ::tvInfo,
        ("GET" to "v2/fwa-services/services/*") to ::servicesByCode,
        ("GET" to "v1/talrevia/television/services/*") to signedIn { request, _ -> tvChannel(request) },
        ("GET" to "v1/talrevia/television/instructions") to signedIn { _, _ -> tvInstructions() },
        ("GET" to "v2/profile/contact-phone/details") to ::contactPhone,
        ("POST" to "v2/profile/contact-phone/send-otp/*") to ::sendContactPhoneCode,
        ("POST" to "v2/profile/contact-phone") to ::saveContactPhone,
        ("PUT" to "v2/profile/contact-phone") to ::saveContactPhone,
        ("GET" to "v1/home-internet/main-page") to ::homeInternetPage,
        ("GET" to "v1/home-internet/router/onboarding") to signedIn { _, _ -> routerOnboarding() },
        ("GET" to "v1/talrevia-content/router") to signedIn { request, _ -> routerPage(request) },
        ("POST" to "v1/user/multiuser/router") to ::bindRouter,
    )

    private fun signedIn(handler: (StandInRequest, MutableList<Member>) -> StandInResponse) =
        { request: StandInRequest, state: BackendState ->
            val msisdn = state.signedInMsisdn(request)
            if (msisdn == null) StandInResponse.unauthorized() else handler(request, data(state).group(msisdn))
        }

    private fun ok(data: Any?) = StandInResponse.ok(mapOf("data" to data))

    private fun services(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val group = data(state).group(msisdn)
        val recipient = data(state).donorOf(msisdn)?.let { (donor, member) ->
            mapOf(
                "serviceCode" to "SHARING_RESOURCES_RECIPIENT",
                "title" to "Shared with me",
                "subtitle" to if (member.accepted) "In the group of +7 $donor" else "An invitation from +7 $donor",
                "additionalInfo" to null, "icon" to null, "action" to null, "feature" to null,
            )
        }
        return ok(mapOf(
        "title" to "Home services",
        "services" to listOfNotNull(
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
            recipient,
        ),
        ))
    }

    /** The title of the home's family sharing banner of a donor. */
    const val DONOR_BANNER_TITLE = "You share your tariff"

    private const val SHARING_BANNER_IMAGE = "static/sharing/banner.png"

    /**
     * The home's family sharing banner: one who is in a donor's group (or invited to it) gets the
     * recipient's (its tap opens the recipient's page), a donor with someone in its group the donor's
     * (showSharing: the donor's page), anyone else no data, so no banner. The stand-in's sharing has
     * no fee of its own, so it is always paid.
     */
    private fun sharingInfo(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val image = "http://${request.header("Host")}/$SHARING_BANNER_IMAGE"
        data(state).donorOf(msisdn)?.let { (donor, member) ->
            return ok(mapOf("isDonor" to false, "paymentStatus" to true, "banner" to mapOf(
                "title" to if (member.accepted) "You use a shared tariff" else "An invitation to share a tariff",
                "subtitle" to if (member.accepted) "In the group of +7 $donor" else "An invitation from +7 $donor",
                "image" to image, "action" to "showRecepient",
            )))
        }
        val group = data(state).groupIfMade(msisdn)?.takeIf { it.isNotEmpty() } ?: return ok(null)
        return ok(mapOf("isDonor" to true, "paymentStatus" to true, "banner" to mapOf(
            "title" to DONOR_BANNER_TITLE, "subtitle" to "${group.size} of $MAX_MEMBERS members", "image" to image, "action" to "showSharing",
        )))
    }

    private fun participant(member: Member) = mapOf(
        "msisdn" to member.msisdn,
        "title" to "+7 ${member.msisdn}",
        "name" to member.name,
        "icon" to null,
        "deviceType" to member.deviceType,
        "services" to emptyList<Any>(),
    )

    /**
     * The donor's page; a multi-device donor's lists the members in a section for each device, and
     * a section without members offers to add one of its device.
     */
    private fun donorPage(group: List<Member>, multiDevice: Boolean) = ok(mapOf(
        "donorType" to if (multiDevice) "multi_device" else "single_device",
        // A section's title is its header, and its sectionTitle the row that adds a device to it
        // (SectionApiModelMapper).
        "sections" to if (!multiDevice) emptyList() else DEVICES.map { (code, names) ->
            mapOf("code" to code, "title" to names.first, "sectionTitle" to "Add a ${names.second}", "subtitle" to "", "action" to "", "icon" to null)
        },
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
            mapOf(
                "code" to "ACCESS_CONTACTS",
                "title" to CONTACTS_ACCESS_TITLE,
                "subtitle" to "Allow the access to contacts in the settings to pick a number from them",
                "buttons" to listOf(mapOf("title" to "Open the settings", "action" to "OPEN_SETTINGS", "type" to "primary")),
                "inputs" to emptyList<Any>(),
                "tips" to emptyList<Any>(),
            ),
        ),
        "manageParticipants" to listOf(
            mapOf("title" to "Rename", "action" to "EDIT_NAME", "icon" to null),
            mapOf("title" to "Remove from the group", "action" to "REMOVE_PARTICIPANT", "icon" to null),
        ),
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

    private fun confirmationSheet(what: String) = mapOf(
        "title" to "Add $what {{msisdn}} to your group?",
        "subtitle" to "It will use your gigabytes and minutes",
        "tips" to emptyList<Any>(),
        "buttons" to listOf(
            mapOf("title" to "Add", "action" to "sending_invite", "type" to "primary"),
            mapOf("title" to "Cancel", "action" to "", "type" to "secondary"),
        ),
    )

    /**
     * The add-number page of a multi-device donor: the number, its device (from the selector) and
     * its name, and the sheet that confirms the addition for each device.
     */
    private fun addNumberPage() = ok(mapOf(
        "caption" to ADD_NUMBER_CAPTION,
        "inputs" to listOf(
            mapOf("code" to "phone_number", "title" to "The number", "placeholder" to "Number", "maxLength" to 10),
            mapOf("code" to "device_selector", "title" to "The device", "placeholder" to "Choose the device", "label" to "Device"),
            mapOf("code" to "name", "title" to "The name", "placeholder" to "Name", "maxLength" to 20),
        ),
        "footer" to null,
        "buttons" to listOf(mapOf("title" to "Add the number", "action" to "ADD_NUMBER", "type" to "primary")),
        "smartPhoneConfirmation" to confirmationSheet("the phone"),
        "routerConfirmation" to confirmationSheet("the router"),
        "smartDeviceConfirmation" to confirmationSheet("the smart device"),
        "deviceSelector" to mapOf(
            "title" to DEVICE_SELECTOR_TITLE,
            "options" to DEVICES.map { (code, names) ->
                mapOf("code" to code, "title" to names.first, "icon" to null, "description" to "Share with a ${names.second}", "action" to "")
            },
            "buttons" to listOf(mapOf("title" to "Close", "action" to "CLOSE", "type" to "secondary", "code" to "CLOSE")),
        ),
        "inputDescriptions" to listOf(mapOf("code" to "NOT_ROUTER", "title" to "This number is no router of Talrevia")),
    ))

    /**
     * Whether the number of the query is a router that the operator knows (NOT_ROUTER when not).
     */
    private fun simStatus(request: StandInRequest, state: BackendState): StandInResponse {
        state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val router = request.query["msisdn"] in data(state).routerKeys
        return ok(mapOf("valid" to router, "reason" to if (router) null else "NOT_ROUTER"))
    }

    /**
     * Invites the number at the end of the path, with the name in the body (recipientName); a
     * router that the operator knows is invited with the sheet whose button enters its Wi-Fi key.
     */
    private fun invite(request: StandInRequest, state: BackendState): StandInResponse {
        val group = data(state).group(state.signedInMsisdn(request) ?: return StandInResponse.unauthorized())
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
                // The invitation sheet sends recipientName, the add-number page name and deviceType.
                val name = (request.bodyString("recipientName") ?: request.bodyString("name")).orEmpty()
                val device = request.bodyString("deviceType")?.takeIf { it.isNotEmpty() } ?: PHONE
                synchronized(group) { group += Member(msisdn, name, accepted = false, device) }
                ok(mapOf(
                    "message" to "The invitation was sent to +7 $msisdn",
                    "bottomSheet" to if (msisdn !in data(state).routerKeys) null else mapOf(
                        "code" to "ROUTER_KEY",
                        "title" to "+7 $msisdn is a router",
                        "subtitle" to ROUTER_INVITATION_SUBTITLE,
                        "recipientPhone" to msisdn,
                        "recipientSubscriberId" to null,
                        "recipientChildAccountName" to null,
                        "mbbmodel" to ROUTER_MODEL,
                        "buttons" to listOf(
                            mapOf("code" to "START_ROUTER_KEY", "type" to "primary", "title" to "Enter the Wi-Fi key", "url" to null),
                            mapOf("code" to "LATER", "type" to "secondary", "title" to "Later", "url" to null),
                        ),
                    ),
                ))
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
     * The rename page of the member whose number is in the path: its name to change and its
     * number.
     */
    private fun renamePage(request: StandInRequest, group: MutableList<Member>): StandInResponse {
        val msisdn = request.path.split('/').dropLast(1).last()
        val member = group.firstOrNull { it.msisdn == msisdn }
            ?: return StandInResponse.error(400, "SR004", "This number is not in your group")
        return ok(mapOf(
            "caption" to RENAME_CAPTION,
            "recipientId" to member.id,
            "inputs" to listOf(
                mapOf("code" to "NAME", "placeholder" to "Name", "value" to member.name, "maxLength" to 20, "hint" to null, "icon" to null),
                mapOf("code" to "PHONE_NUMBER", "placeholder" to "Number", "value" to member.msisdn, "maxLength" to 10, "hint" to null, "icon" to null),
            ),
            "buttons" to listOf(mapOf("title" to "Save", "action" to "rename", "type" to "primary")),
        ))
    }

    /**
     * Renames the member whose id ends the path to the body's name (recipientName); a blank name is
     * refused.
     */
    private fun rename(request: StandInRequest, group: MutableList<Member>): StandInResponse {
        val id = request.path.substringAfterLast('/')
        val name = request.bodyString("recipientName").orEmpty().trim()
        val member = group.firstOrNull { it.id == id }
            ?: return StandInResponse.error(400, "SR004", "This number is not in your group")
        if (name.isEmpty()) return StandInResponse.error(400, "SR009", "Enter the name")
        synchronized(group) { member.name = name }
        return ok(mapOf("message" to "+7 ${member.msisdn} is $name now"))
    }

    private fun confirmation(title: String, primary: Pair<String, String>) = mapOf(
        "code" to primary.second, "title" to title, "subtitle" to "", "icon" to null, "tips" to emptyList<Any>(),
        "buttons" to listOf(
            mapOf("title" to primary.first, "action" to primary.second, "type" to "primary"),
            mapOf("title" to "Cancel", "action" to "", "type" to "secondary"),
        ),
    )

    /**
     * The recipient's page: the invitation of the donor whose group holds the subscriber (accept
     * or decline it), or, once in it, the group (leave it); none is refused with SR100.
     */
    private fun recipientPage(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val (donor, member) = data(state).donorOf(msisdn)
            ?: return StandInResponse(400, mapOf("code" to "SR100", "message" to "You are in no group", "data" to null))
        return ok(mapOf(
            "invitationMsisdn" to donor,
            "caption" to "Shared with me",
            "showConditionsUrl" to null,
            "banner" to null,
            "title" to if (member.accepted) "You use the tariff of +7 $donor" else "+7 $donor invites you to share their tariff",
            "subtitle" to if (member.accepted) "Their gigabytes and minutes are yours too" else "Accept to use their gigabytes and minutes",
            "resources" to emptyList<Any>(),
            "resourcesData" to emptyList<Any>(),
            "buttons" to if (member.accepted) listOf(mapOf("title" to "Leave the group", "action" to "delete_donor", "type" to "secondary"))
            else listOf(
                mapOf("title" to "Accept the invitation", "action" to "accept_button", "type" to "primary"),
                mapOf("title" to "Decline", "action" to "reject_button", "type" to "secondary"),
            ),
            "rejectConfirmation" to confirmation("Decline the invitation of +7 $donor?", "Decline it" to "reject"),
            "leaveConfirmation" to confirmation("Leave the group of +7 $donor?", "Leave" to "leave"),
            "debtDescription" to null,
        ))
    }

    /**
     * Accepts (the subscriber joins the group) or declines (the invitation is gone) the invitation
     * of the donor whose number ends the path.
     */
    private fun answerInvitation(request: StandInRequest, state: BackendState, accept: Boolean): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val donor = request.path.substringAfterLast('/')
        val invited = data(state).donorOf(msisdn)?.takeIf { (from, member) -> from == donor && !member.accepted }
            ?: return StandInResponse.error(400, "SR006", "You have no invitation from +7 $donor")
        val group = data(state).group(donor)
        synchronized(group) { if (accept) invited.second.accepted = true else group.remove(invited.second) }
        return ok(mapOf("message" to if (accept) "You are in the group of +7 $donor now" else "You declined the invitation of +7 $donor"))
    }

    /**
     * The subscriber leaves the group of the donor whose number ends the path.
     */
    private fun leaveGroup(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val donor = request.path.substringAfterLast('/')
        val member = data(state).donorOf(msisdn)?.takeIf { (from, member) -> from == donor && member.accepted }?.second
            ?: return StandInResponse.error(400, "SR007", "You are not in the group of +7 $donor")
        val group = data(state).group(donor)
        synchronized(group) { group.remove(member) }
        return ok(mapOf("message" to "You left the group of +7 $donor"))
    }

    /**
     * The channels of Qino TV, by code and name.
     */
    val QINO_CHANNELS = listOf("khabar" to "Khabar", "qazaqstan" to "Qazaqstan", "balapan" to "Balapan")

    /** What Qino gives for its price, as its connect sheet and the video services say it. */
    private val QINO_OFFER get() = "${QINO_CHANNELS.size} channels for 1 990 ₸ a month"

    /** The service that connects Qino TV (the info page's plugInService). */
    const val QINO_SERVICE = "QINO"

    /**
     * The Qino TV's info page: a subscriber without Qino gets the sheet that connects it, which
     * the page's button opens.
     */
    private fun tvInfo(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val subscriber = msisdn in data(state).qinoSubscribers
        return ok(mapOf(
        "title" to "Qino for the whole family",
        "subscriptionTitle" to "What you watch",
        "banner" to null,
        "isSubscriber" to subscriber,
        "plugInService" to QINO_SERVICE,
        "buttons" to listOf(mapOf("code" to "WANT_TO_SEE", "title" to "I want to watch", "type" to "primary", "action" to "")),
        "bottomSheet" to if (subscriber) null else mapOf(
            "title" to "Connect Qino",
            "subtitle" to QINO_OFFER,
            "buttons" to listOf(
                mapOf("type" to "primary", "title" to "Connect", "url" to null),
                mapOf("type" to "secondary", "title" to "Not now", "url" to null),
            ),
        ),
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
    }

    /**
     * Connects Qino TV, which the services' plug endpoint (UsageEndpoints) hands over by its id,
     * so that the info page then has no sheet; a subscriber who has it is refused. Null for
     * another id.
     */
    fun plugService(state: BackendState, msisdn: String, serviceId: String?): StandInResponse? {
        if (serviceId != QINO_SERVICE) return null
        if (!data(state).qinoSubscribers.add(msisdn)) return StandInResponse.error(409, "ALREADY_CONNECTED", "Qino is already connected")
        return StandInResponse.ok(mapOf("message" to "Qino is connected: enjoy watching"))
    }

    /** The TV channels that have a page of their own: their service code, name and site. */
    val TV_CHANNELS = mapOf("SETANTA" to ("Setanta Sports" to "https://setanta.example/watch"))

    private fun servicesByCode(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        if (request.path.substringAfterLast('/') != VIDEO_SERVICES) return StandInResponse.error(404, "FWA001", "No such services")
        val qino = mapOf(
            "serviceCode" to QINO_SERVICE, "title" to "Qino TV", "iconUrl" to null, "action" to null,
            "subtitle" to if (msisdn in data(state).qinoSubscribers) "Connected" else QINO_OFFER,
        )
        return ok(mapOf(
            "caption" to VIDEO_SERVICES_TITLE,
            "services" to listOf(qino) + TV_CHANNELS.map { (code, channel) ->
                mapOf("serviceCode" to code, "title" to channel.first, "subtitle" to "In your tariff", "iconUrl" to null, "action" to null)
            },
        ))
    }

    const val VIDEO_SERVICES = "VIDEO_SERVICES"
    const val VIDEO_SERVICES_TITLE = "Video services"

    private fun tvChannel(request: StandInRequest): StandInResponse {
        val (name, url) = TV_CHANNELS[request.path.substringAfterLast('/')]
            ?: return StandInResponse.error(404, "TV001", "No such channel")
        return ok(mapOf(
            "title" to name,
            "subtitle" to "Sports live, in your tariff",
            "description" to "Football, boxing and tennis on $name",
            "banner" to null,
            "terms" to "Free with your tariff",
            "buttons" to listOf(mapOf("title" to "Watch $name", "action" to url, "type" to "primary")),
        ))
    }

    private fun tvInstructions() = ok(mapOf(
        "title" to "How to watch Qino",
        "subtitle" to "Watch Qino on your TV in three steps",
        "description" to "Install the Qino app, sign in with your number and choose a channel",
    ))

    /**
     * The contact phone's page: a subscriber without one gets the button that adds it, one with it
     * gets its number.
     */
    private fun contactPhone(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        if (data(state).contactPhoneDetailsFails) return StandInResponse.error(500, "INTERNAL_ERROR", "The service is unavailable")
        val phone = data(state).contactPhones[msisdn]
        return ok(mapOf(
            "title" to "Contact number",
            "description" to "A number to reach you when yours is out of reach",
            "contactPhone" to phone.orEmpty(),
            "buttons" to listOf(
                if (phone == null) mapOf("code" to "ADDPHONE", "type" to "primary", "title" to "Add the number", "bottomSheets" to null)
                else mapOf("code" to "EDITPHONE", "type" to "primary", "title" to "Change the number", "bottomSheets" to null),
            ),
        ))
    }

    /**
     * Sends the SMS code to the number at the end of the path: a number of the operator's range
     * other than the subscriber's own.
     */
    private fun sendContactPhoneCode(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val phone = request.path.substringAfterLast('/')
        if (phone.length != 10 || !phone.startsWith("70") || phone == msisdn) {
            return StandInResponse.error(400, "PS104", "+7 $phone can't be your contact number")
        }
        data(state).contactPhoneCodes[msisdn] = phone
        return ok(mapOf("message" to "We sent a code to +7 $phone", "otpId" to "contact-$phone", "blockInterval" to 60, "grantType" to "contact_phone"))
    }

    /**
     * Saves the contact phone whose code was sent, when the code is right (POST adds it, PUT changes it).
     */
    private fun saveContactPhone(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val phone = request.bodyString("contactPhone").orEmpty()
        if (data(state).contactPhoneCodes[msisdn] != phone || request.bodyString("otp") != BackendState.SMS_CODE) {
            return StandInResponse.error(400, "PS105", "Wrong SMS code")
        }
        data(state).contactPhoneCodes.remove(msisdn)
        data(state).contactPhones[msisdn] = phone
        return ok(mapOf("message" to "+7 $phone is your contact number now"))
    }

    /**
     * Home internet's page: adding a router, and each router bound to the subscriber.
     */
    private fun homeInternetPage(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val routers = data(state).boundRouters[msisdn].orEmpty().toList()
        return ok(mapOf(
            "caption" to "Home internet",
            "banner" to null,
            "items" to routers.map { router ->
                mapOf("code" to "ROUTER", "title" to "Router +7 $router", "subtitle" to "Connected",
                    "iconUrl" to null, "actionType" to null, "action" to null)
            } + mapOf("code" to "SETUP_ROUTER", "title" to "Add a router", "subtitle" to "Internet at home from your router",
                "iconUrl" to null, "actionType" to null, "action" to null),
        ))
    }

    private fun routerOnboarding() = ok(mapOf(
        "caption" to "Adding a router",
        "title" to "Connect your router in two steps",
        "steps" to listOf(
            mapOf("code" to "NUMBER", "title" to "Enter the router's number from its label", "media" to null),
            mapOf("code" to "WIFI_KEY", "title" to "Enter its Wi-Fi key", "media" to null),
        ),
        "buttons" to listOf(mapOf("title" to "Add the router", "action" to "ADD_ROUTER", "type" to "primary", "code" to "ADD_ROUTER")),
    ))

    /**
     * The router's pages by type: its number (ADD_ROUTER) and its Wi-Fi key (WIFI_KEY).
     */
    private fun routerPage(request: StandInRequest) = when (request.query["type"]) {
        "ADD_ROUTER" -> ok(mapOf(
            "pageName" to "The router's number", "description" to "It is on the router's label",
            "placeholderText" to "Router number", "image" to null, "maxSymbol" to 10,
            "buttons" to listOf(mapOf("type" to "primary", "text" to "Continue", "action" to "CONTINUE")),
        ))
        "WIFI_KEY" -> ok(mapOf(
            "pageName" to "The Wi-Fi key", "description" to "It is on the router's label, under the number",
            "placeholderText" to "Wi-Fi key", "image" to null, "maxSymbol" to ROUTER_WIFI_KEY.length,
            "buttons" to listOf(mapOf("type" to "primary", "text" to "Bind the router", "action" to "ADD_ROUTER")),
        ))
        else -> StandInResponse.error(400, "RT001", "Unknown page")
    }

    /**
     * Binds the router of the body's number to the subscriber when the body's Wi-Fi key is its own.
     */
    private fun bindRouter(request: StandInRequest, state: BackendState): StandInResponse {
        val msisdn = state.signedInMsisdn(request) ?: return StandInResponse.unauthorized()
        val router = request.bodyString("msisdn").orEmpty()
        if (data(state).routerKeys[router] != request.bodyString("wifiKey")) {
            return StandInResponse.error(400, "RT002", "Wrong Wi-Fi key")
        }
        val routers = data(state).boundRouters.getOrPut(msisdn) { java.util.concurrent.CopyOnWriteArrayList() }
        if (router !in routers) routers += router
        return ok(mapOf("title" to "The router +7 $router is bound to your number"))
    }
}
