package kz.talrevia.resource.transfer.impl.presentation.screen.main

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

// Shows the remaining cancel time as mm:ss and drops the cancel info once the time is up.
internal class CancelTimerCollector(private val model: ResourceTransferMainViewModel) :
    FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // MAX_SEC serves as seconds per minute here, so 125 gives minute 2 and label 5, shown as
        // "02:05".
        val minute = value / MAX_SEC
        val label = value % MAX_SEC
        val uiState = model.uiState.value
        // Copies the current state so other fields are kept. At 0, both cancelTimeText and
        // cancelInfo become null.
        model.setState(
            uiState.copy(
                cancelTimeText = String.format(Locale.getDefault(), "%02d:%02d", minute, label)
                    .takeIf { value > 0 },
                cancelInfo = (model.uiState.value).cancelInfo.takeIf { value > 0 }
            )
        )
    }
}
