/*
 * Immutable feedback record holding a score, CSI type, source, model string and optional comment.
 */
package kz.talrevia.csi.api.common.domain.model

data class CsiFeedback(
    val score: Int,
    val csiType: CsiType,
    val csiSourceType: CsiSourceType,
    val model: String,
    val comment: String?
)
