/*
 * Converts router onboarding data for display. Title and caption are copied, steps are passed on
 * as the same domain Step list, and each button goes through the main-button mapper in its
 * original order.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.fmc.home.internet.impl.domain.model.RouterOnboarding
import kz.zalvafen.fmc.home.internet.impl.presentation.model.RouterOnboardingDvo

internal class RouterOnboardingDvoMapper(
    private val buttonApiModelMapper: MainButtonDvoModelMapper
): Mapper<RouterOnboarding, RouterOnboardingDvo>() {
    /**
     * This uses the same mapper type as BannerDvoMapper, here held as buttonApiModelMapper, so
     * buttons on both pages are converted the same way.
     */
    override fun map(from: RouterOnboarding): RouterOnboardingDvo {
        return RouterOnboardingDvo(
            title = from.title,
            caption = from.caption,
            steps = from.steps,
            buttons = from.buttons.map(buttonApiModelMapper::map)
        )
    }
}
