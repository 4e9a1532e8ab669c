/*
 * Maps text keys for services to the string resource ids of their display names, one enum entry
 * per service; find turns a key into an id, or into 0 when the key is unknown.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.util

import kz.evtedor.talrevia.R

/**
 * title is the exact text matched by find, and result is an R.string id that can be passed to
 * resource lookups such as getString.
 */
enum class FilterUnlimitedServicesTitle(val title: String, val result: Int) {
    VK("talreviaVkontakte",R.string.tariff_vk),
    FACEBOOK("talreviaFaceBook",R.string.tariff_facebook),
    OK("talreviaOk",R.string.tariff_ok),
    WHATSAPP("talreviaWhatsapp",R.string.tariff_whatsapp),
    TELEGRAM("talreviaTelegram",R.string.tariff_telegram),
    VIBER("talreviaViber",R.string.tariff_viber),
    LIKEE("talreviaLikee",R.string.tariff_likee),
    INSTAGRAM("talreviaInstagram",R.string.tariff_instagram),
    YOUTUBE("talreviaYoutube",R.string.tariff_youtube),
    TWITCH("talreviaTwitch",R.string.tariff_twitch),
    TIKTOK("talreviaTiktok",R.string.tariff_tiktok),
    SKYPE("talreviaSkype",R.string.tariff_skype),
    TEAMS("talreviaMicrosoftTeams",R.string.tariff_teams),
    WEBEX("talreviaWebex",R.string.tariff_webex),
    ZOOM("talreviaZoom",R.string.tariff_zoom),
    MOBILE_LEGENDS("talreviaMobileLegends",R.string.tariff_mobile_legends),
    FREE_FIRE("talreviaFreefire",R.string.tariff_free_fire),
    PUBG("talreviaPubg",R.string.tariff_pubg),
    PLAY_MARKET("talreviaPlaymarket",R.string.tariff_play_market),
    HUAWEI("talreviaHuawei",R.string.tariff_huawei),
    APPSTORE("talreviaAppstore",R.string.tariff_app_store);

    companion object {
        /**
         * Scans values() in declaration order and returns the first entry whose title equals text
         * exactly; a case difference such as talreviavkontakte finds nothing and yields 0, which
         * Android never uses as a resource id, so callers must check for 0 before resolving it.
         */
        fun find(text: String) = values().find { it.title == text }?.result ?: 0
    }
}
