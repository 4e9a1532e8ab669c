/*
 * Holds the only value the delete screen displays: the holder's full name.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete

import kz.zalvafen.core.domain.util.ext.empty

data class DeleteHolderUiState(
    val fullName: String = String.empty
)
