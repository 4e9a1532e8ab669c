package kz.zalvafen.core.domain

/**
 * The signed-in user's access token and phone number, kept in memory for the modules that read
 * them directly. Both are empty until they are set.
 */
class UserData {

    var token: String = ""

    var phoneNumber: String = ""
}
