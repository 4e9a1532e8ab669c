/*
 * Builds a deeplink Uri whose scheme comes from the operator type, with the value and optional sub
 * values as query parameters.
 */
package kz.zalvafen.core.ui.deeplink

import android.net.Uri
import kz.zalvafen.core.domain.type.OperatorType

fun buildDeeplinkUri(
    operatorType: OperatorType,
    value: String,
    sub1: String? = null,
    sub2: String? = null
): Uri = Uri.Builder().scheme(
    when (operatorType) {
        OperatorType.Tele2 -> "tele2"
        OperatorType.Talrevia -> "talrevia"
    }
).apply {
    appendQueryParameter(
        "deep_link_value",
        value
    )
    // A null sub is left out entirely rather than appended as an empty parameter.
    sub1?.let { appendQueryParameter("deep_link_sub1", it) }
    sub2?.let { appendQueryParameter("deep_link_sub2", it) }
}.build()
