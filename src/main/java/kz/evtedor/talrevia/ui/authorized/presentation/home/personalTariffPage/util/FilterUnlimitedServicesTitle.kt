/*
 * Maps fixed service title keys to Android string resource ids, so a raw title string can be shown
 * as a localized label.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.util

import kz.evtedor.talrevia.R

/**
 * title is the exact, case-sensitive lookup key, and result is the R.string id returned for it.
 */
enum class FilterUnlimitedServicesTitle(val title: String, val result: Int) {
    VK(title = "talreviaVkontakte", result = R.string.tariff_vk),
    FACEBOOK(title = "talreviaFaceBook", result = R.string.tariff_facebook),
    OK(title = "talreviaOk", result = R.string.tariff_ok),
    WHATSAPP(title = "talreviaWhatsapp", result = R.string.tariff_whatsapp),
    TELEGRAM(title = "talreviaTelegram", result = R.string.tariff_telegram),
    VIBER(title = "talreviaViber", result = R.string.tariff_viber),
    LIKEE(title = "talreviaLikee", result = R.string.tariff_likee),
    INSTAGRAM(title = "talreviaInstagram", result = R.string.tariff_instagram),
    YOUTUBE(title = "talreviaYoutube", result = R.string.tariff_youtube),
    TWITCH(title = "talreviaTwitch", result = R.string.tariff_twitch),
    TIKTOK(title = "talreviaTiktok", result = R.string.tariff_tiktok),
    SKYPE(title = "talreviaSkype", result = R.string.tariff_skype),
    TEAMS(title = "talreviaMicrosoftTeams", result = R.string.tariff_teams),
    WEBEX(title = "talreviaWebex", result = R.string.tariff_webex),
    ZOOM(title = "talreviaZoom", result = R.string.tariff_zoom),
    MOBILE_LEGENDS(title = "talreviaMobileLegends", result = R.string.tariff_mobile_legends),
    FREE_FIRE(title = "talreviaFreefire", result = R.string.tariff_free_fire),
    PUBG(title = "talreviaPubg", result = R.string.tariff_pubg),
    PLAY_MARKET(title = "talreviaPlaymarket", result = R.string.tariff_play_market),
    HUAWEI(title = "talreviaHuawei", result = R.string.tariff_huawei),
    APPSTORE(title = "talreviaAppstore", result = R.string.tariff_app_store);

    companion object {
        fun find(text: String): Int {
            // Scans the constants in declaration order and returns the result of the first one
            // whose title equals text exactly. Any unknown, differently cased or empty text gives
            // 0, which Android treats as no resource, so callers have to handle 0 as no match. For
            // example, find("talreviaZoom") returns R.string.tariff_zoom, while
            // find("talreviazoom") returns 0.
            return values().find { it.title == text }?.result ?: 0
        }
    }
}
