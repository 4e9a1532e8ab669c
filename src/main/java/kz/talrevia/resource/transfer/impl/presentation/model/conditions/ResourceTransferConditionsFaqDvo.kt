/*
 * Holds one FAQ question and answer on the conditions screen, together with whether it is
 * expanded.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.conditions

internal data class ResourceTransferConditionsFaqDvo(
    val question: String,
    val answer: String,
    val isExpanded: Boolean
)
