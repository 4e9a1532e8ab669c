/*
 * Shows a web page chosen by MoreViewModel inside a WebView under a header. On view creation it
 * sets up back handling and subscribes to the view model, then passes the activity's intent extras
 * to the view model. The view model posts a url and title that initView loads. Both the back press
 * and the header icon step back through WebView history before closing the activity.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.moreOptions

import android.os.Bundle
import android.view.View

import com.belrevo.core_application.utils.extensions.doOnBackPresed

import kz.evtedor.talrevia.databinding.FragmentMoreBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreFragment
import kz.evtedor.talrevia.utils.initWebWithCookie

import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment :
    BindingCoreFragment<FragmentMoreBinding>(FragmentMoreBinding::inflate) {
    private val viewModel: MoreViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        observeViewModel()
        viewModel.onViewCreated(activity?.intent?.extras)
    }

    private fun setListeners() {
        activity?.doOnBackPresed {
            webViewOnBackPressed()
        }

        viewBinding.headerView.getLeftIcon()?.setOnClickListener {
            webViewOnBackPressed()
        }

    }

    private fun webViewOnBackPressed() {
        // A currentIndex above zero means the WebView has an earlier page, so back navigates
        // within it; on the first page the activity finishes instead.
        if (viewBinding.webView.copyBackForwardList().currentIndex > 0)
            viewBinding.webView.goBack()
        else
            activity?.finish()
    }

    private fun observeViewModel() {
        viewModel.initView.observe(viewLifecycleOwner) {
            // The event is assumed non-null, so a null value would throw here.
            initView(it!!)
        }
    }

    private fun initView(page: Triple<String, String, String>) {
        // Only the url and title are taken; the third element of the triple goes unused.
        val (url, title) = page
        viewBinding.headerView.setTitle(title)
        viewBinding.webView.initWebWithCookie(viewBinding.webShimmerView.root, url, activity)
    }

    override fun onDestroyView() {
        viewBinding.webView.stopLoading()
        super.onDestroyView()
    }

}
