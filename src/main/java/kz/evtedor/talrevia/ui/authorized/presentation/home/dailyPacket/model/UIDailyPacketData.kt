/*
 * Holds the UI data for one daily packet: text fields, subtitle variants, settings, action
 * arguments, options and grouped resource rows.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model

import kz.evtedor.talrevia.ui.authorized.data.models.ActionArgsVirtualNumberDTO
import kz.evtedor.talrevia.ui.authorized.data.models.SettingsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.SubtitleVariantsDTO

/**
 * resourceSections is a LinkedHashMap, so sections keep insertion order; each key is three strings
 * and each value holds UIBaseDailyPacket row subtypes.
 */
data class UIDailyPacketData(
    val number: String?,
    val description: String?,
    val title: String?,
    val price: String?,
    val subtitleVariants: SubtitleVariantsDTO,
    val settings: SettingsDTO,
    val id: String?,
    val actionArgs: ActionArgsVirtualNumberDTO?,
    val options: List<UIOptionsItem>?,
    val resourceSections: LinkedHashMap<Triple<String, String, String>, List<UIBaseDailyPacket>>?
)
