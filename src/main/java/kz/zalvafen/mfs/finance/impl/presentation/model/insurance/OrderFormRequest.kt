/*
 * Closed set of edits an order form can request: change the period, or add, edit or delete a
 * holder.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.insurance

import androidx.compose.runtime.Stable

@Stable
internal sealed interface OrderFormRequest {

    /**
     * Dates stay plain strings, and days is passed with them rather than worked out here.
     */
    @Stable
    data class UpdatePeriod(
        val startDate: String,
        val endDate: String,
        val days: Int,
    ): OrderFormRequest

    /**
     * Has no id, unlike HolderUi.
     */
    @Stable
    data class AddHolder(
        val iin: String,
        val fullName: String,
    ): OrderFormRequest

    /**
     * Carries the whole HolderUi, id included.
     */
    @Stable
    data class EditHolder(
        val holder: HolderUi,
    ): OrderFormRequest

    /**
     * The holder is named only by its HolderUi id.
     */
    @Stable
    data class DeleteHolder(
        val holderId: String,
    ): OrderFormRequest
}
