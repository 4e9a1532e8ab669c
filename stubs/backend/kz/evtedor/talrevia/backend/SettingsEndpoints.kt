// The backend stand-in's endpoints for the settings (part settings): the home's content options
// (roaming, the detailing, and "More", which opens the more-options sheet and from it the settings),
// my tariff's (the change of the tariff, with its confirmation sheet), and the settings'
// categories for the signed-in subscriber (their rows' icon a picture that it serves; the account block shows the subscriber's notification
// e-mail, which the subscriber kept in BackendState holds), and the deletion of the account: the
// account's password and e-mail go and its sessions end (the number stays a subscriber that can
// sign up again); the feedback is kept in SettingsData; a second deletion gets the 400 that the app
// reads as "already deleted". The notification e-mail: its page (the address with change and
// delete, or the editor when there is none or page=CHANGE_EMAIL), the change (a code "sent" for a
// new address, kept in SettingsData until the code confirms it; a wrong code or an address like no
// e-mail gets a 400) and the removal. The IMEI devices: the devices registered to the number (an
// empty page with "Register" while there are none), the registration's page, and the registration,
// which registers the handset that the number is used in (SettingsData.handsets) to the owner's IIN
// (12 digits) or passport number; another document gets the 400 that the app shows; a device's rename
// and its removal from the registration (its owner's document again), each with its page; another
// device or document gets a 400; its re-registration to a new owner (another number of the operator's
// range and that owner's document), which moves it from the number's list to the new number's; the
// old owner's document must be the one it was registered to. The linked numbers
// (SettingsData.linked): the list, a number of the operator's range linked with its SMS code (always
// 1234) and then named, a rename and an unlinking; the control numbers (the accounts that linked
// the subscriber's number), each of which the subscriber unlinks from; a wrong code, a number not the operator's or
// already linked, or an unknown bind gets a 400. The language of the subscriber's pushes
// (SettingsData.pushLanguages): the app's language (its Accept-Language) when the app sends it; a
// language that the pushes don't come in gets a 400. The offers (SettingsData.offers, none until one
// is made for the number): those of a channel (the tariff list's "pricePlanPage", or
// "antidowngrade" against the change to one tariff), each with its connect button and confirmation;
// an offer connected by its connectOfferUrl leaves the list (SettingsData.connectedOffers); an
// unknown url gets a 400. See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

object SettingsEndpoints : StandInEndpoints {

    /**
     * The part's data: the feedback left with each deletion, by number.
     */
    class SettingsData {
        val deletions = java.util.concurrent.ConcurrentHashMap<String, String>()

        /** The e-mail changes waiting for their code, by otpId. */
        val emailChanges = java.util.concurrent.ConcurrentHashMap<String, EmailChange>()

        /** The handset that each number is used in (the network sees its IMEI), by number. */
        val handsets = java.util.concurrent.ConcurrentHashMap<String, Device>()

        /** The devices registered to each number, by number. */
        val devices = java.util.concurrent.ConcurrentHashMap<String, MutableList<Device>>()

        /** The numbers linked to each number's account (the numbers that it manages), by number. */
        val linked = java.util.concurrent.ConcurrentHashMap<String, MutableList<LinkedNumber>>()

        /** The codes "sent" to link a number, by the account's number and the number to link. */
        val linkCodes = java.util.concurrent.ConcurrentHashMap<Pair<String, String>, String>()

        val bindIds = java.util.concurrent.atomic.AtomicLong(100)

        /** The offers made to each number, by number. */
        val offers = java.util.concurrent.ConcurrentHashMap<String, MutableList<Offer>>()

        /** The offers that each number connected, by number. */
        val connectedOffers = java.util.concurrent.ConcurrentHashMap<String, MutableList<Offer>>()

        /** The language that each number's pushes come in, by number. */
        val pushLanguages = java.util.concurrent.ConcurrentHashMap<String, String>()
    }

    /** A number linked to an account: its bind, the number and the name that the account gave it. */
    class LinkedNumber(val bindId: Long, val msisdn: String, var name: String = "")

    class Device(val imei: String, var name: String, var uin: String = "")

    /**
     * An offer made to a number in a channel: its title, price and the url that connects it; an
     * anti-downgrade offer is made against the change to one tariff (tariffId).
     */
    class Offer(val id: Int, val channel: String, val title: String, val newPrice: String, val oldPrice: String? = null, val tariffId: Int? = null) {
        val connectOfferUrl get() = "offer/$id/connect"
    }

    class EmailChange(val msisdn: String, val email: String, val code: String)

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("GET" to "v1/talrevia-content/options") to signedIn { request, state, msisdn -> contentOptions(request, FmcEndpoints.data(state).donorOf(msisdn) != null) },
        ("GET" to "v1/talrevia-content/settings") to signedIn(::settings),
        ("GET" to SETTINGS_ICON) to { _, _ -> StandInResponse.picture(96, 96, 0x607D8B) },
        ("POST" to "v1/user/profile/mark-as-deleted") to signedIn(::deleteAccount),
        ("GET" to "v1/talrevia-content/notification-email") to signedIn(::notificationEmail),
        ("POST" to "v1/auth/change-notification-email/send-email") to signedIn(::sendEmailCode),
        ("POST" to "v1/auth/change-notification-email/confirm-code-and-set-email") to signedIn(::confirmEmail),
        ("DELETE" to "v1/user/profile/notification-email") to signedIn(::removeEmail),
        ("GET" to "v1/imei/talrevia/attached") to signedIn(::attachedDevices),
        ("GET" to "v1/talrevia-content/imei/REGISTER") to signedIn { _, _, msisdn -> registerContent(msisdn) },
        ("POST" to "v2/imei/register") to signedIn(::registerDevice),
        ("GET" to "v1/talrevia-content/imei/RENAME") to signedIn(::renameContent),
        ("POST" to "v2/imei/rename") to signedIn(::renameDevice),
        ("GET" to "v1/talrevia-content/imei/UNREGISTER") to signedIn(::unregisterContent),
        ("POST" to "v2/imei/unregister") to signedIn(::unregisterDevice),
        ("POST" to "v1/imei/change-owner") to signedIn(::changeOwner),
        ("GET" to "v1/imei/info") to signedIn { _, _, _ -> imeiInfo() },
        ("GET" to "v1/user/multiuser/attached") to signedIn(::linkedNumbers),
        ("POST" to "v1/user/multiuser/send-otp") to signedIn(::sendLinkCode),
        ("POST" to "v1/user/multiuser/confirm-otp-and-attach") to signedIn(::confirmLink),
        ("POST" to "v1/user/multiuser/set-name") to signedIn(::nameLinked),
        ("POST" to "v1/user/multiuser/rename") to signedIn(::nameLinked),
        ("POST" to "v1/user/multiuser/delete") to signedIn(::deleteLinked),
        ("GET" to "v1/user/multiuser/manager") to signedIn(::controlNumbers),
        ("PATCH" to "v1/push/customer/language") to signedIn(::setPushLanguage),
        ("GET" to "tele2/cvm/v1/offer/channel/*") to signedIn(::channelOffers),
        ("POST" to "tele2/cvm/v1/offer/connect") to signedIn(::connectOffer),
    )

    /**
     * The content options of a page: the home's (no pageType), native actions that the home opens:
     * roaming, the detailing, "More" (the more-options sheet) and, for a member of a sharing group
     * ([recipient]), its page; my tariff's (MY_TARIFF): the change of the tariff, whose confirmation
     * sheet comes before the tariff list, roaming, the detailing and the subscriber's services.
     * Another page type: 400.
     */
    private fun contentOptions(request: StandInRequest, recipient: Boolean) = when (request.query["pageType"]) {
        null -> data(
            mapOf(
                "options" to listOfNotNull(
                    option("roaming", "Roaming", "showRoaming"),
                    option("detailing", "Detailing", "showDetailing"),
                    option("more", "More", "showMore"),
                    option("sharing", SHARING_OPTION, "showSharingRecipientPage").takeIf { recipient },
                ),
                "additionalOptions" to emptyList<Any>(),
            )
        )
        "MY_TARIFF" -> data(
            mapOf(
                "options" to listOf(
                    option("changeTariff", CHANGE_TARIFF_OPTION, "CHANGE_TARIFF") + ("confirmationBottomSheet" to mapOf(
                        "icon" to null,
                        "title" to CHANGE_TARIFF_NOTICE,
                        "subtitle" to "The new tariff's month is paid from the balance when you switch.",
                        "buttons" to listOf(
                            mapOf("title" to CHANGE_TARIFF_CONTINUE, "type" to "primary", "action" to "change_tariff_accept"),
                            mapOf("title" to "Not now", "type" to "secondary", "action" to "change_tariff_cancel"),
                        ),
                    )),
                    option("roaming", "Roaming", "SHOW_ROAMING"),
                    option("detailing", "Detailing", "SHOW_DETAILING"),
                    option("services", "My services", "SHOW_MY_SERVICES"),
                ),
                "additionalOptions" to emptyList<Any>(),
            )
        )
        else -> StandInResponse.error(400, "PAGE_TYPE_UNKNOWN", "No options for this page")
    }

    /** The icon of the settings' rows and of the devices' page. */
    private const val SETTINGS_ICON = "static/settings/icon.png"

    /** The home's option that opens the page of the sharing group that the subscriber is in. */
    const val SHARING_OPTION = "My sharing group"

    /** My tariff's option that changes the tariff, its confirmation's title and the button that goes on to the tariffs. */
    const val CHANGE_TARIFF_OPTION = "Other tariffs"
    const val CHANGE_TARIFF_NOTICE = "Before you change the tariff"
    const val CHANGE_TARIFF_CONTINUE = "Choose a tariff"

    private fun option(code: String, title: String, action: String) =
        mapOf("code" to code, "title" to title, "action" to action, "iconUrl" to null, "isNew" to false, "type" to "NATIVE")

    /**
     * The settings' categories that come from the server (the app adds its general one): the
     * account (e-mail, password, PIN, numbers, devices, deletion) and the notifications' toggle.
     */
    private fun settings(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val icon = "http://${request.header("Host")}/$SETTINGS_ICON"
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

    /**
     * The notification e-mail's page: the subscriber's address with "Change" and "Delete" (and the
     * removal's sheet), or the editor ("Save") when there is none or the app asks for the change page.
     */
    private fun notificationEmail(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val email = state.subscribers[msisdn]?.email
        fun button(title: String, action: String, type: String) = mapOf("title" to title, "action" to action, "type" to type)
        return data(
            if (email != null && request.query["page"] != "CHANGE_EMAIL") {
                mapOf(
                    "status" to "EMAIL_INFO",
                    "description" to "Bills and notices go to this address",
                    "placeholderText" to email,
                    "buttons" to listOf(button("Change", "CHANGE_EMAIL", "PRIMARY"), button("Delete", "DELETE_EMAIL", "SECONDARY")),
                    "bottomSheet" to mapOf(
                        "title" to "Delete the e-mail?",
                        "subtitle" to "Bills and notices will no longer come to $email",
                        "buttons" to listOf(button("Yes, delete", "DELETE", "PRIMARY"), button("Keep it", "CANCEL", "SECONDARY")),
                    ),
                )
            } else {
                mapOf(
                    "status" to "EMAIL_EDIT",
                    "description" to "Enter the address for bills and notices",
                    "placeholderText" to "name@example.com",
                    "errorText" to "Enter a valid e-mail",
                    "buttons" to listOf(if (email != null) button("Save", "EDIT_EMAIL", "PRIMARY") else button("Save", "SET_EMAIL", "PRIMARY")),
                )
            }
        )
    }

    private fun sendEmailCode(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val email = request.bodyString("email").orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
            return StandInResponse.error(400, "INVALID_EMAIL", "This is not an e-mail address")
        }
        if (email.equals(state.subscribers[msisdn]?.email, ignoreCase = true)) {
            return StandInResponse.error(400, "SAME_EMAIL", "This address is already set")
        }
        val otpId = state.nextId("email-otp")
        state.part("settings") { SettingsData() }.emailChanges[otpId] = EmailChange(msisdn, email, BackendState.SMS_CODE)
        return StandInResponse.ok(mapOf("message" to "A code was sent to $email", "otpId" to otpId, "blockInterval" to 60))
    }

    private fun confirmEmail(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val changes = state.part("settings") { SettingsData() }.emailChanges
        val change = changes[request.bodyString("otpId")]?.takeIf { it.msisdn == msisdn }
            ?: return StandInResponse.error(400, "OTP_NOT_FOUND", "The code has expired, request a new one")
        if (request.bodyString("otp") != change.code) {
            return StandInResponse.error(400, "WRONG_OTP", "Wrong code")
        }
        changes.remove(request.bodyString("otpId"))
        state.subscribers[msisdn]?.email = change.email
        return StandInResponse.ok(mapOf("message" to "The e-mail is now ${change.email}"))
    }

    private fun removeEmail(@Suppress("UNUSED_PARAMETER") request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val subscriber = state.subscribers[msisdn]
        if (subscriber?.email == null) {
            return StandInResponse.error(400, "NO_EMAIL", "No e-mail is set")
        }
        subscriber.email = null
        return StandInResponse.ok(mapOf("message" to "The e-mail is deleted"))
    }

    private fun button(title: String, action: String) = mapOf("title" to title, "action" to action, "type" to "PRIMARY")

    private fun devicesOf(state: BackendState, msisdn: String) =
        state.part("settings") { SettingsData() }.devices.getOrPut(msisdn) { java.util.Collections.synchronizedList(mutableListOf()) }

    /**
     * The devices registered to the number; none: the empty page ("EMPTY") with its register button.
     */
    private fun attachedDevices(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val devices = devicesOf(state, msisdn).toList()
        val icon = "http://${request.header("Host")}/$SETTINGS_ICON"
        return data(
            mapOf(
                "state" to if (devices.isEmpty()) "EMPTY" else "DEVICES",
                "iconInfo" to icon,
                "icon" to icon,
                "title" to "No registered devices",
                "subtitle" to "Register your phone to keep it working in the network",
                "buttons" to listOf(button("Register a device", "REGISTER")),
                "bottomSheet" to mapOf(
                    "title" to "Device registration",
                    "subtitle" to "A phone brought from abroad must be registered",
                    "buttons" to listOf(button("Got it", "CLOSE")),
                    "options" to emptyList<Any>(),
                ),
                "devices" to devices.map { mapOf("title" to it.name, "subtitle" to "IMEI: ", "imei" to it.imei) },
            )
        )
    }

    /**
     * The registration's page: the number, the document choice (passport first, IIN last, as the
     * page reads them), the agreement and the register button.
     */
    private fun registerContent(msisdn: String) = data(
        mapOf(
            "iconInfo" to null,
            "description" to "The phone in which this number is used will be registered to you",
            "inputs" to listOf(mapOf("code" to "MSISDN", "placeholder" to "Number", "state" to "DISABLED", "value" to msisdn)),
            "title" to "Owner's document",
            "options" to listOf(
                mapOf("code" to "PASSPORT", "title" to "Passport", "subtitle" to null, "placeholder" to "Passport number"),
                mapOf("code" to "IIN", "title" to "IIN", "subtitle" to "IIN", "placeholder" to "For foreign citizens"),
            ),
            "checkBoxText" to "I agree to the registration terms",
            "bottomSheets" to emptyList<Any>(),
            "buttons" to listOf(button("Register", "REGISTER")),
        )
    )

    /**
     * Registers the number's handset to the document (an IIN of 12 digits or a passport number of
     * 6 to 15 letters and digits); another document: 400.
     */
    private fun registerDevice(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val uin = request.bodyString("uin").orEmpty()
        if (!Regex("\\d{12}|[A-Za-z0-9]{6,15}").matches(uin) || (uin.all(Char::isDigit) && uin.length != 12)) {
            return StandInResponse.error(400, "INVALID_UIN", "Check the document number")
        }
        val handset = state.part("settings") { SettingsData() }.handsets
            .getOrPut(msisdn) { Device(imei = "35" + msisdn.takeLast(10).padStart(13, '0'), name = "Phone on $msisdn") }
        val devices = devicesOf(state, msisdn)
        if (devices.any { it.imei == handset.imei }) {
            return StandInResponse.error(400, "ALREADY_REGISTERED", "This device is already registered")
        }
        devices += Device(handset.imei, handset.name, uin)
        return data(mapOf("message" to "The device is registered"))
    }

    private fun deviceOf(state: BackendState, msisdn: String, imei: String?) =
        devicesOf(state, msisdn).firstOrNull { it.imei == imei }

    private fun notRegistered() = StandInResponse.error(400, "DEVICE_NOT_FOUND", "The device is not registered to the number")

    /**
     * The rename's page for a device of the number (?imei=): its name in the field, the save
     * button and the info sheet; another IMEI: 400.
     */
    private fun renameContent(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val device = deviceOf(state, msisdn, request.query["imei"]) ?: return notRegistered()
        return data(
            mapOf(
                "iconInfo" to null,
                "description" to "Give the device a name to tell it in your list",
                "inputs" to listOf(mapOf("code" to "NAME", "placeholder" to "Device name", "state" to "ENABLED", "value" to device.name)),
                "bottomSheets" to listOf(
                    mapOf(
                        "code" to "INFO",
                        "title" to "The device's name",
                        "subtitle" to "Only you see it, in My devices",
                        "buttons" to listOf(button("Got it", "CLOSE")),
                    ),
                ),
                "buttons" to listOf(button("Save", "RENAME")),
            )
        )
    }

    /**
     * The removal's page for a device of the number (?imei=): the number, the owner's document
     * (passport first, IIN last), the confirmation and the button; another IMEI: 400.
     */
    private fun unregisterContent(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val device = deviceOf(state, msisdn, request.query["imei"]) ?: return notRegistered()
        return data(
            mapOf(
                "iconInfo" to null,
                "description" to "${device.name} will no longer be registered to you",
                "inputs" to listOf(mapOf("code" to "MSISDN", "placeholder" to "Number", "state" to "DISABLED", "value" to msisdn)),
                "title" to "Owner's document",
                "options" to listOf(
                    mapOf("code" to "PASSPORT", "title" to "Passport", "subtitle" to null, "placeholder" to "Passport number"),
                    mapOf("code" to "IIN", "title" to "IIN", "subtitle" to "For foreign citizens", "placeholder" to "IIN"),
                ),
                "checkBoxText" to "I confirm the removal",
                "bottomSheets" to emptyList<Any>(),
                "buttons" to listOf(button("Unregister", "UNREGISTER")),
            )
        )
    }

    /**
     * Renames a device of the number, by its IMEI; another IMEI or no name: 400.
     */
    private fun renameDevice(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val device = deviceOf(state, msisdn, request.bodyString("imei")) ?: return notRegistered()
        val name = request.bodyString("name").orEmpty().trim()
        if (name.isEmpty()) return StandInResponse.error(400, "INVALID_NAME", "Enter a name")
        device.name = name
        return data(mapOf("message" to "The device is now $name"))
    }

    /**
     * Removes a device of the number from the registration, by its IMEI, when the document is the
     * one that it was registered to; another IMEI or document: 400.
     */
    private fun unregisterDevice(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val device = deviceOf(state, msisdn, request.bodyString("imei")) ?: return notRegistered()
        if (request.bodyString("uin") != device.uin) {
            return StandInResponse.error(400, "WRONG_OWNER", "The device is registered to another document")
        }
        devicesOf(state, msisdn).remove(device)
        return data(mapOf("message" to "${device.name} is removed from the registration"))
    }

    /**
     * Re-registers a device of the number, by its IMEI, to a new owner: when the old document
     * (uinOld) is the one that it was registered to, it moves to the new number (msisdnNew, of the
     * operator's range) under the new owner's document (uinNew). Answers the message unwrapped, as
     * the app reads it; another IMEI, document or number: 400.
     */
    private fun changeOwner(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val device = deviceOf(state, msisdn, request.bodyString("imei")) ?: return notRegistered()
        if (request.bodyString("uinOld") != device.uin) {
            return StandInResponse.error(400, "WRONG_OWNER", "The device is registered to another document")
        }
        val number = request.bodyString("msisdnNew").orEmpty().filter(Char::isDigit).takeLast(10)
        if (number.length != 10 || !number.startsWith("70")) {
            return StandInResponse.error(400, "INVALID_MSISDN", "This number is not served by the operator")
        }
        val uin = request.bodyString("uinNew").orEmpty()
        if (!Regex("\\d{12}|[A-Za-z0-9]{6,15}").matches(uin) || (uin.all(Char::isDigit) && uin.length != 12)) {
            return StandInResponse.error(400, "INVALID_UIN", "Check the document number")
        }
        devicesOf(state, msisdn).remove(device)
        devicesOf(state, number) += Device(device.imei, device.name, uin)
        return StandInResponse.ok(mapOf("message" to "${device.name} is registered to $number"))
    }

    /**
     * The devices' details that a re-registration's info icon opens: what the registration is for,
     * and its page on the operator's site (unwrapped, as the app reads it).
     */
    private fun imeiInfo() =
        StandInResponse.ok(mapOf("info" to "A phone brought from abroad must be registered to work in the network", "link" to "imei"))

    private fun linkedOf(state: BackendState, msisdn: String) =
        state.part("settings") { SettingsData() }.linked.getOrPut(msisdn) { java.util.concurrent.CopyOnWriteArrayList() }

    /**
     * The numbers linked to the subscriber's account, in the order they were added.
     */
    private fun linkedNumbers(@Suppress("UNUSED_PARAMETER") request: StandInRequest, state: BackendState, msisdn: String) =
        StandInResponse.ok(linkedOf(state, msisdn).map { mapOf("bindId" to it.bindId, "name" to it.name, "msisdn" to it.msisdn) })

    /**
     * "Sends" the code that links a number of the operator's range (7 70x) that is neither the
     * subscriber's own nor linked yet; another number: 400.
     */
    private fun sendLinkCode(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val number = request.bodyString("msisdn").orEmpty().filter(Char::isDigit).takeLast(10)
        if (number.length != 10 || !number.startsWith("70")) {
            return StandInResponse.error(400, "INVALID_MSISDN", "This number is not served by the operator")
        }
        if (number == msisdn || linkedOf(state, msisdn).any { it.msisdn == number }) {
            return StandInResponse.error(400, "ALREADY_LINKED", "This number is already linked")
        }
        state.part("settings") { SettingsData() }.linkCodes[msisdn to number] = BackendState.SMS_CODE
        return StandInResponse.ok(mapOf("message" to "A code was sent to $number", "blockInterval" to 60))
    }

    /**
     * Links the number whose code was sent, when the code is right: a new bind with no name yet.
     */
    private fun confirmLink(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val data = state.part("settings") { SettingsData() }
        val number = request.bodyString("msisdn").orEmpty().filter(Char::isDigit).takeLast(10)
        val code = data.linkCodes[msisdn to number]
            ?: return StandInResponse.error(400, "OTP_NOT_FOUND", "The code has expired, request a new one")
        if (request.bodyString("otp") != code) {
            return StandInResponse.error(400, "WRONG_OTP", "Wrong SMS code")
        }
        data.linkCodes.remove(msisdn to number)
        val linked = LinkedNumber(data.bindIds.incrementAndGet(), number)
        linkedOf(state, msisdn) += linked
        return StandInResponse.ok(mapOf("bindId" to linked.bindId.toString()))
    }

    /**
     * Names (or renames) a number linked to the subscriber's account, by its bind; another bind or
     * no name: 400.
     */
    private fun nameLinked(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val linked = linkedOf(state, msisdn).firstOrNull { it.bindId.toString() == request.bodyString("bindId") }
            ?: return StandInResponse.error(400, "BIND_NOT_FOUND", "The number is not linked")
        val name = request.bodyString("name").orEmpty().trim()
        if (name.isEmpty()) return StandInResponse.error(400, "INVALID_NAME", "Enter a name")
        linked.name = name
        return StandInResponse.ok(mapOf("message" to "The number ${linked.msisdn} is now $name"))
    }

    /**
     * The accounts that the subscriber's number is linked to, by their binds.
     */
    private fun controlNumbers(@Suppress("UNUSED_PARAMETER") request: StandInRequest, state: BackendState, msisdn: String) =
        StandInResponse.ok(state.part("settings") { SettingsData() }.linked.flatMap { (owner, numbers) ->
            numbers.filter { it.msisdn == msisdn }.map { mapOf("bindId" to it.bindId, "name" to null, "msisdn" to owner) }
        })

    /**
     * Unlinks a number from the subscriber's account, or the subscriber's number from an account
     * that controls it, by its bind; another bind: 400.
     */
    private fun deleteLinked(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val bindId = request.bodyString("bindId")
        val own = linkedOf(state, msisdn)
        own.firstOrNull { it.bindId.toString() == bindId }?.let { linked ->
            own.remove(linked)
            return StandInResponse.ok(mapOf("message" to "The number ${linked.msisdn} is unlinked"))
        }
        val (owner, numbers) = state.part("settings") { SettingsData() }.linked.entries
            .firstOrNull { (_, numbers) -> numbers.any { it.bindId.toString() == bindId && it.msisdn == msisdn } }
            ?: return StandInResponse.error(400, "BIND_NOT_FOUND", "The number is not linked")
        numbers.removeIf { it.bindId.toString() == bindId }
        return StandInResponse.ok(mapOf("message" to "Your number is unlinked from $owner"))
    }

    /**
     * The subscriber's pushes come in the language that the app sends (its Accept-Language: ru, kk
     * or en) from now on; another language: 400. No body, as the app reads none.
     */
    private fun setPushLanguage(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val language = request.header("Accept-Language").orEmpty().lowercase()
        if (language !in listOf("ru", "kk", "en")) {
            return StandInResponse.error(400, "INVALID_LANGUAGE", "Pushes don't come in this language")
        }
        state.part("settings") { SettingsData() }.pushLanguages[msisdn] = language
        return StandInResponse.ok(null)
    }

    private fun offersOf(state: BackendState, msisdn: String) =
        state.part("settings") { SettingsData() }.offers.getOrPut(msisdn) { java.util.concurrent.CopyOnWriteArrayList() }

    /**
     * The offers made to the number in the channel (the path's last segment; an anti-downgrade
     * offer only against the change to its ?tariffId), under the tab that shows them; each with its
     * connect button (an anti-downgrade offer also with its skip), the confirmation's sheet and its
     * terms.
     */
    private fun channelOffers(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val channel = request.path.substringAfterLast('/')
        fun button(title: String, action: String, type: String) = mapOf("title" to title, "action" to action, "type" to type)
        return data(
            mapOf(
                "tabInfo" to mapOf("title" to "For you", "code" to "offers"),
                "offers" to offersOf(state, msisdn).filter {
                    it.channel == channel && (it.tariffId == null || it.tariffId.toString() == request.query["tariffId"])
                }.map { offer ->
                    mapOf(
                        "id" to offer.id,
                        "connectOfferUrl" to offer.connectOfferUrl,
                        "token" to "token-${offer.id}",
                        "timestamp" to "2026-12-16T00:00:00",
                        "title" to offer.title,
                        "description" to "Only for you",
                        "oldPrice" to offer.oldPrice,
                        "newPrice" to offer.newPrice,
                        "chargePeriod" to "a month",
                        "buttons" to listOfNotNull(
                            button("Connect", "showOfferConfirmationBottomSheet", "PRIMARY"),
                            offer.tariffId?.let { button("No, thanks", "skipOffer", "SECONDARY") },
                        ),
                        "confirmationBottomSheet" to mapOf(
                            "title" to "Connect ${offer.title}?",
                            "subtitle" to "${offer.newPrice} a month",
                            "buttons" to listOf(button("Yes, connect", "connect", "PRIMARY"), button("Not now", "cancel", "SECONDARY")),
                        ),
                        "termsLink" to mapOf("title" to "Terms", "link" to "http://${request.header("Host")}/static/offers/${offer.id}/terms"),
                    )
                },
            )
        )
    }

    /**
     * Connects the number's offer whose connectOfferUrl the app sends: it leaves the offers; an
     * unknown url: 400.
     */
    private fun connectOffer(request: StandInRequest, state: BackendState, msisdn: String): StandInResponse {
        val offers = offersOf(state, msisdn)
        val offer = offers.firstOrNull { it.connectOfferUrl == request.bodyString("connectOfferUrl") }
            ?: return StandInResponse.error(400, "OFFER_NOT_FOUND", "The offer is no longer available")
        offers.remove(offer)
        state.part("settings") { SettingsData() }.connectedOffers.getOrPut(msisdn) { java.util.concurrent.CopyOnWriteArrayList() } += offer
        return data(mapOf("message" to "${offer.title} is connected"))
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
