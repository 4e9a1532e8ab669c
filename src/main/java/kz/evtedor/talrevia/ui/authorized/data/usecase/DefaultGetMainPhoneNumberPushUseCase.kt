/*
 * Adapts GetPhoneNumberUseCase to the push module's GetMainPhoneNumberPushUseCase, so invoking it
 * returns whatever number execute() yields.
 */
package kz.evtedor.talrevia.ui.authorized.data.usecase

import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.zalvafen.notifications.pushes.domain.usecase.GetMainPhoneNumberPushUseCase

class DefaultGetMainPhoneNumberPushUseCase(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase
): GetMainPhoneNumberPushUseCase {
    override operator fun invoke(): String = getPhoneNumberUseCase.execute()
}
