/*
 * Lists the help screen's navigation targets: going back, opening an activity by name with
 * optional Parcelable extras, or opening the chat webview with its launcher.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help

import android.os.Parcelable
import kz.evtedor.talrevia.ui.authorized.presentation.help.chat.ChatWebviewPageLauncher

sealed class HelpPageNavigateOption {
    object ToBack : HelpPageNavigateOption()
    class ToActivity(val activityName: String, val data: HashMap<String, Parcelable>?) : HelpPageNavigateOption()
    class ToChatWebview(val launcher: ChatWebviewPageLauncher) : HelpPageNavigateOption()
}
