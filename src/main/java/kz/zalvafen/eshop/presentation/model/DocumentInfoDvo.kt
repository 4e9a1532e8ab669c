package kz.zalvafen.eshop.presentation.model

import androidx.annotation.StringRes

/**
 * One line of an order's details: the label's string resource and the value shown beside it.
 */
data class DocumentInfoDvo(
    @StringRes val label: Int,
    val value: String,
)
