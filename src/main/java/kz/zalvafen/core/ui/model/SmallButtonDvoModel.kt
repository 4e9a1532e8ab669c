package kz.zalvafen.core.ui.model

import kz.zalvafen.core.ui.model.button.ButtonDvo

/**
 * A small button as shown on screen: the same model as [ButtonDvo.SmallButton].
 */
typealias SmallButtonDvoModel = ButtonDvo.SmallButton
