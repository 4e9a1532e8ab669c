/*
 * Holds the values the About-app screen reads from its host app; supportNumber has a default
 * getter that implementations may override.
 */
package kz.zalvafen.nbm.about.app.api

import androidx.annotation.DrawableRes

interface AboutAppConfig {
    val privacyPoliceUrl: String
    val appName: String

    @get:DrawableRes
    val logoRes: Int

    val supportNumber: String
    get() = "116"
}
