/*
 * Supplies an app name and a privacy-policy URL from string resources plus a logo drawable; both
 * strings fetch ResourceManager from the Koin scope on every read.
 */
package kz.evtedor.talrevia.di

import kz.evtedor.talrevia.R
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.nbm.about.app.api.AboutAppConfig
import org.koin.core.scope.Scope

class AboutAppConfigImpl(
    private val scope: Scope,
) : AboutAppConfig {

    override val appName: String
        get() = scope.get<ResourceManager>().getString(R.string.app_name_talrevia)

    override val privacyPoliceUrl: String
        get() = scope.get<ResourceManager>().getString(R.string.privacy_policy_link_url)

    override val logoRes: Int
        get() = R.drawable.ic_app_logo
}
