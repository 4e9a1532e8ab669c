/*
 * Passes OpenRoaming effects on to the base handler's effects stream and ignores every other
 * effect type.
 */
package kz.talrevia.roaming.impl.country.presentation

import kz.talrevia.core.ui.compose.mvi.EffectHandler

class CountryChooseEffectHandler : EffectHandler<CountryChooseEffect>() {
    override suspend fun handleEffect(effect: CountryChooseEffect) {
        if (effect is CountryChooseEffect.OpenRoaming) {
            effects.emit(effect)
        }
    }
}
