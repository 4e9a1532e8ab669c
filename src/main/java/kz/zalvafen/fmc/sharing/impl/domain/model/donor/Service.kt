/*
 * Describes a service by code and title; active is kept as a string, not a boolean.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class Service(
    val code: String,
    val title: String,
    val active: String
)
