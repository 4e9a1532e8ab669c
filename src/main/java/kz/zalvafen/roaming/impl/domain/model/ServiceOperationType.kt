/*
 * Three operations, each mapped to the lowercase string stored in apiName.
 */
package kz.zalvafen.roaming.impl.domain.model

enum class ServiceOperationType(val apiName: String) {
    Plug(
        apiName = "plug",
    ),
    Unplug(
        apiName = "unplug",
    ),
    Reconnect(
        apiName = "reconnect",
    ),
}
