package kz.evtedor.talrevia.ui.authorized.presentation.help.models

/**Используеться в качестве shimmer для первого листа
 * @see UIFaqShimmerData*/
class UIFaqShimmer
