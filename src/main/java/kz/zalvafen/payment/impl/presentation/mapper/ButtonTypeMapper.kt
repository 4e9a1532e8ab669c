/*
 * Translates the content module's Button.Type into the core domain Button.Type, each constant to
 * the constant of the same name.
 */
package kz.zalvafen.payment.impl.presentation.mapper

import kz.zalvafen.content.api.domain.model.Button
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button.Type as ButtonType

internal class ButtonTypeMapper : Mapper<Button.Type, ButtonType>() {

    override fun map(from: Button.Type): ButtonType {
        // The when has no else branch, so a new content Button.Type constant stops this from
        // compiling until it is mapped here.
        return when (from) {
            Button.Type.PRIMARY -> ButtonType.PRIMARY
            Button.Type.SECONDARY -> ButtonType.SECONDARY
            Button.Type.TEXT -> ButtonType.TEXT
            Button.Type.SMALLPRIMARY -> ButtonType.SMALLPRIMARY
            Button.Type.SMALLSECONDARY -> ButtonType.SMALLSECONDARY
            Button.Type.SMALLTEXT -> ButtonType.SMALLTEXT
            Button.Type.UNKNOWN -> ButtonType.UNKNOWN
        }
    }
}
