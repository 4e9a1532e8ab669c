/*
 * Names two group designs plus a value for when groups are unavailable.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.transfer

enum class ResourceTransferDesignType {
    DESIGN_FOR_GROUP_A,
    DESIGN_FOR_GROUP_B,
    GROUPS_UNAVAILABLE
}
