/*
 * Holds the string keys of feature toggles for the transfer screen and its A and B UI groups.
 */
package kz.talrevia.resource.transfer.api.presentation.utils.toggle

object ResourceTransferFeatureToggle {

    const val TRANSFER_RESOURCE = "talrevia_scr_transfer_resource"
    const val UI_FOR_GROUP_A = "talrevia_scr_transfer_resource_a"
    const val UI_FOR_GROUP_B = "talrevia_scr_transfer_resource_b"
}
