/*
 * Turns service error parameters into a status-style LCE screen state. The title and subtitle
 * become plain text, the image is always the fixed 72px info drawable, and each error button
 * becomes a status button in the same order.
 */
package kz.zalvafen.service.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.service.impl.domain.model.ServiceResponseErrorParams

class ServiceErrorParamsLCEStateStatusMapper : Mapper<ServiceResponseErrorParams, LCEState>() {

    override fun map(from: ServiceResponseErrorParams): LCEState = LCEState.Status(
        title = ResourceText.String(from.title),
        description = ResourceText.String(from.subtitle),
        image = ResourceImage.Res(R.drawable.ic_info_72),
        buttons = ImmutableList(
            from.buttons.map {
                // The button type is found by matching the type string against Button.Type entry
                // names, ignoring case, so "primary" matches PRIMARY. A string that matches no
                // entry falls back to PRIMARY instead of failing.
                LCEState.Status.Button(
                    text = ResourceText.String(it.title),
                    type = Button.Type.entries.find { entry ->
                        entry.name.equals(it.type, ignoreCase = true)
                    } ?: Button.Type.PRIMARY,
                    action = it.action,
                )
            },
        ),
    )
}
