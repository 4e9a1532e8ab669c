/*
 * Holds text for kk, ru and en; only en is nullable, and it defaults to String.getEmpty().
 */
package kz.zalvafen.mfs.finance.impl.domain.model.language

import kz.zalvafen.core.domain.util.ext.getEmpty

data class MfsText(
    val kk: String,
    val ru: String,
    val en: String? = String.getEmpty()
)
