/*
 * Converts the API button model into the domain button, copying text and action unchanged.
 */
package kz.talrevia.profile.impl.status.mapper

import kz.talrevia.profile.api.status.domain.model.ProfileRoamingWelcomeInfoAction
import kz.talrevia.profile.impl.status.model.ProfileRoamingWelcomeInfoActionApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ProfileRoamingWelcomeInfoActionApiModelMapper :
    Mapper<ProfileRoamingWelcomeInfoActionApiModel, ProfileRoamingWelcomeInfoAction>() {
    override fun map(from: ProfileRoamingWelcomeInfoActionApiModel): ProfileRoamingWelcomeInfoAction {
        // A missing enabled value defaults to true, so a button whose source omits the flag stays
        // enabled, while an explicit false is kept.
        return ProfileRoamingWelcomeInfoAction(
            text = from.text,
            action = from.action,
            enabled = from.enabled ?: true
        )
    }
}
