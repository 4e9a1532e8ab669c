/*
 * Converts a wrapped referral program API response into the domain model, handing each button to
 * the shared button mapper.
 */
package kz.talrevia.referral.program.impl.data.mapper

import kz.talrevia.referral.program.impl.data.model.ReferralProgramApiModel
import kz.talrevia.referral.program.impl.domain.model.ReferralProgram
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class ReferralProgramApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DataApiModel<ReferralProgramApiModel>, ReferralProgram>() {

    /**
     * Never returns null: a null response, null data or any missing text field becomes an empty
     * string. Null button entries are skipped, e.g. [a, null, b] yields two buttons, and a missing
     * list yields an empty one.
     */
    override fun map(from: DataApiModel<ReferralProgramApiModel>?): ReferralProgram {
        return ReferralProgram(
            info = ReferralProgram.Info(
                title = from?.data?.info?.title.orEmpty(),
                subtitle = from?.data?.info?.subtitle.orEmpty(),
                imageUrl = from?.data?.info?.imageUrl.orEmpty()
            ),
            invite = ReferralProgram.Invite(
                title = from?.data?.invite?.title.orEmpty(),
                subtitle = from?.data?.invite?.subtitle.orEmpty(),
                iconUrl = from?.data?.invite?.iconUrl.orEmpty()
            ),
            faqIconUrl = from?.data?.faqIconUrl.orEmpty(),
            buttons = from?.data?.buttons?.mapNotNull { it?.let { model -> buttonApiModelMapper.map(model) } } ?: listOf()
        )
    }
}
