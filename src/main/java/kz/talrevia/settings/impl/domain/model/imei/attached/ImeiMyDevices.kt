/*
 * Nests immutable data classes: top-level strings and buttons, one required BottomSheet with its
 * own buttons and Options, and a Device list.
 */
package kz.talrevia.settings.impl.domain.model.imei.attached

import kz.zalvafen.core.domain.model.button.Button

data class ImeiMyDevices(
    val state: String,
    val iconInfo: String,
    val icon: String,
    val title: String,
    val subtitle: String,
    val buttons: List<Button>,
    val bottomSheet: BottomSheet,
    val devices: List<Device>,
) {
    data class BottomSheet(
        val title: String,
        val subtitle: String,
        val buttons: List<Button>,
        val options: List<Options>,
    )

    /**
     * Pairs a title with an action string; nothing here interprets the action.
     */
    data class Options(
        val title: String,
        val action: String,
    )

    /**
     * The imei is kept as a plain String, so no format or length is enforced.
     */
    data class Device(
        val title: String,
        val subtitle: String,
        val imei: String,
    )
}
