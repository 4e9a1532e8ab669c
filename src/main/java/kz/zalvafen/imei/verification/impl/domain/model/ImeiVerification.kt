/*
 * Domain model carrying the IMEI verification screen's title, description, banner value and button
 * list.
 */
package kz.zalvafen.imei.verification.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class ImeiVerification(
    val title: String,
    val description: String,
    val banner: String,
    val buttons: List<Button>,
)
