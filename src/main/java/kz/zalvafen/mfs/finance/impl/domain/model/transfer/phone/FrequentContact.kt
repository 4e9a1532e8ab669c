/*
 * Holds a contact's phone, empty by default, and an optional name that may be null.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone

import kz.zalvafen.core.domain.util.ext.empty

data class FrequentContact(
    val phone: String = String.empty,
    val name: String? = null
)
