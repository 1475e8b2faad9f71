/*
 * Shows a web page in a WebView that is inflated from a ViewStub after a short delay, loading the
 * URL from the navigation arguments and titling the toolbar from a string resource argument. A
 * chrome client drives a linear progress indicator, hiding it once a load completes and showing it
 * again when progress restarts. Back presses step back through the WebView history first, and only
 * pass to the activity when there is no history left. The WebView is destroyed and its reference
 * cleared when the fragment's view is torn down.
 */
package com.app.admission.ui.scan.browser.view

import android.annotation.SuppressLint
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.ViewStub
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.setOnBackPressedListener
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentBrowserBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BrowserFragment :
    Hilt_BrowserFragment<FragmentBrowserBinding>(FragmentBrowserBinding::inflate) {

    private val args: BrowserFragmentArgs by navArgs()
    var wvBrowser: WebView? = null

    private val chromeClient by lazy {
        object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Runs in the view lifecycle scope, so pending progress updates are cancelled once
                // the view is gone.
                viewLifecycleOwner.lifecycleScope.launch {
                    mBinding.lpiBrowser.setProgressCompat(newProgress, true)
                    // At 100 the bar is hidden and reset to 0, so the next load starts its
                    // animation from empty instead of from full.
                    if (newProgress == 100) {
                        mBinding.lpiBrowser.visibility = View.INVISIBLE
                        mBinding.lpiBrowser.progress = 0
                    } else {
                        if (mBinding.lpiBrowser.visibility == View.INVISIBLE)
                            mBinding.lpiBrowser.visibility = View.VISIBLE
                    }
                }

            }
        }
    }

    private val client by lazy {
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.toString()?.let { view?.loadUrl(it) }
                return false
            }
        }
    }

    override fun setToolbar() {
        toolbar?.setTitle(args.titleRes)
        changeNavBarColor()
    }

    /**
     * Destroys the WebView before the base teardown and nulls the field, so the back handler and
     * later calls see no stale WebView.
     */
    override fun onDestroyView() {
        wvBrowser?.destroy()
        wvBrowser = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initializeViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits the platform's medium animation duration; until the stub is inflated wvBrowser
            // stays null and back presses go straight to the activity.
            delay(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            // ViewStub.inflate replaces the stub in the hierarchy, so this can succeed only once
            // per view.
            wvBrowser = view!!.findViewById<ViewStub>(R.id.vsBrowser).inflate() as WebView
            wvBrowser?.apply {
                settings.javaScriptEnabled = true
                // Third-party cookies are accepted for this WebView instance only.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                webViewClient = client
                webChromeClient = chromeClient
                loadUrl(args.url)
            }

        }
    }

    override fun setListeners() {
        setOnBackPressedListener {
            if (wvBrowser?.canGoBack() == true)
                wvBrowser?.goBack()
            else {
                // The callback is disabled while dispatching so the dispatcher skips it and runs
                // the next handler, then re-enabled so later presses reach the WebView again.
                it.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                it.isEnabled = true
            }
        }
    }


}
