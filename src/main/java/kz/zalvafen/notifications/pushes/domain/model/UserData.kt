/*
 * Holds user and brand fields that are all non-null but can be reassigned after construction.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class UserData(
    var phoneNumber: String,
    var token: String,
    var subscriberId: String,
    var brandId: Int,
    var brandName: String,
)
