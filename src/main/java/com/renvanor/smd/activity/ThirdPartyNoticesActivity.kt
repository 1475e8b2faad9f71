/*
 * Shows the third-party notices screen: a toolbar whose action-bar title is cleared, a separate
 * title text, a back icon that finishes the activity, and a WebView showing a bundled HTML page.
 */
package com.renvanor.smd.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.renvanor.smd.R

class ThirdPartyNoticesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_third_party_notices)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The title is blanked so that only the layout's own title TextView shows a heading.
        supportActionBar?.title = ""

        findViewById<TextView>(R.id.title).text = resources.getString(R.string.third_party_notices_title)
        setSupportActionBar(toolbar)
        findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { finish() }
        findViewById<WebView>(R.id.wvThirdParty).loadUrl("file:///android_asset/third_party_notices.html")
    }
}
