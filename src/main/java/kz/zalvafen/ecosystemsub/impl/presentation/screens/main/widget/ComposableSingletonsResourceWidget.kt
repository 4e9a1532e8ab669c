/*
 * Holds two preview lambdas that render ResourcesWidget for a DATA resource in the CONNECTED
 * state. Each lambda builds a Resource from a traffic type string and a ResourceInfo with id,
 * value and remainPercent.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal val resourceWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        // trafficType is a plain string, so a misspelt type compiles without error.
        // connectionState comes from the domain Subscription enum, while the resource is a
        // presentation model, so this preview uses types from both layers.
        ResourcesWidget(
            resource = SubscriptionDvo.Resource(
                trafficType = "DATA",
                resourceInfo = SubscriptionDvo.Resource.ResourceInfo(
                    id = 123L,
                    value = 10,
                    remainPercent = 80
                )
            ),
            connectionState = Subscription.ConnectionState.CONNECTED
        )
    }

/**
 * Same arguments as resourceWidgetTele2Preview.
 */
internal val resourceWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        // The arguments are identical to the first val, so both previews show the same 80 percent
        // remainder of a value of 10.
        ResourcesWidget(
            resource = SubscriptionDvo.Resource(
                trafficType = "DATA",
                resourceInfo = SubscriptionDvo.Resource.ResourceInfo(
                    id = 123L,
                    value = 10,
                    remainPercent = 80
                )
            ),
            connectionState = Subscription.ConnectionState.CONNECTED
        )
    }
