/*
 * Order kinds for Esign; DeviceEsignLauncher parcels these by constant name.
 */
package kz.zalvafen.esign.api.domain.model

enum class EsignOrderType {
    SIM_MNP,
    SIM_SALE,
    DEVICE_SCORING,
    PREORDER_SCORING_DEVICE
}
