/*
 * Holds a contact's phone, empty by default, and an optional name.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.transfer

import kz.zalvafen.core.domain.util.ext.empty

data class ContactDvo(
    val phone: String = String.empty,
    val name: String? = null
)
