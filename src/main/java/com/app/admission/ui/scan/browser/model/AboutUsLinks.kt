/*
 * A fixed set of pages that can be opened, each pairing a target address with a string resource
 * for its title. Because the class is sealed, a when over these objects can be exhaustive.
 */
package com.app.admission.ui.scan.browser.model

import androidx.annotation.StringRes
import com.renvanor.smd.R

sealed class AboutUsLinks(val url: String, @StringRes val titleRes: Int) {
    object PrivacyPolicy : AboutUsLinks(
        titleRes = R.string.privacy,
        url = "https://www.company.example/privacy-notice/"
    )

    object TermsOfUse : AboutUsLinks(
        titleRes = R.string.terms,
        url = "https://www.company.example/general-terms/"
    )

    /**
     * Unlike the others, this entry loads a file bundled in the app's assets rather than a web
     * page.
     */
    object ThirdPartyNotices : AboutUsLinks(
        titleRes = R.string.third_party_notices_title,
        url = "file:///android_asset/third_party_notices.html"
    )

    object Telvovex : AboutUsLinks(
        titleRes = R.string.telvovex,
        url = "https://www.company.example"
    )

    object Help : AboutUsLinks(
        titleRes = R.string.help,
        url = "https://help.product.example/new/en/admission.html"
    )
}
