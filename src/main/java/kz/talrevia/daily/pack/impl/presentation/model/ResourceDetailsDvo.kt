/*
 * One titled resource value; the value defaults to empty and the icon may be null.
 */
package kz.talrevia.daily.pack.impl.presentation.model

import kz.zalvafen.core.domain.util.ext.empty

data class ResourceDetailsDvo(
    val title: String,
    val value: String = String.empty,
    val valueIcon: String?
)
