/*
 * Builds the settings screen: initViews wires each row of the bound layout to a debounced click
 * handler that closes the screen, opens the premium screen, or hands off to another app through an
 * implicit Intent (browser, store, mail client, share chooser). onContentReady then observes the
 * billing manager's purchase-status LiveData and updates the premium card and the subscription row
 * to match. initViews dereferences binding with !!, so binding must be set before it runs.
 */
package com.misalio.imageconverter.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import app.zennoto.BaseActivity
import app.billing.BillingManager
import com.misalio.imageconverter.R
import com.misalio.imageconverter.ImageConverterApplication
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import config.AppRemoteParams
import dagger.hilt.android.AndroidEntryPoint
import binding.ActivitySettingsBinding
import extensions.setOnDebouncedClickListener

@AndroidEntryPoint
class SettingActivity : BaseActivity<ActivitySettingsBinding>() {

    // The Application creates the managers (no Hilt processor in this build).
    val billingManager: BillingManager get() = (application as ImageConverterApplication).billingManager

    override val layoutId: Int
        get() = R.layout.activity_settings

    override fun initViews() {
        binding!!.apply {
            ivBack.setOnDebouncedClickListener {
                finish()
            }
            lnPrivacy.setOnDebouncedClickListener {
                // The URL comes from AppRemoteParams.PRIVACY_POLICY and is opened with a plain
                // ACTION_VIEW intent.
                startActivity(Intent(Intent.ACTION_VIEW, AppRemoteParams.PRIVACY_POLICY.toUri()))
            }
            cvPro.setOnDebouncedClickListener {
                startActivity(Intent(this@SettingActivity, ZennoToActivity::class.java))
            }
            lnManageSubscription.setOnDebouncedClickListener {
                startActivity(Intent(Intent.ACTION_VIEW,
                    "https://play.google.com/store/account/subscriptions".toUri()))
            }
            lnEmail.setOnDebouncedClickListener {
                val email = AppRemoteParams.APP_EMAIL
                val subject = "Feedback for app: ${applicationInfo.loadLabel(packageManager)}"
                val body = "Describe your feedback or issue here..."
                val uri = "mailto:$email".toUri()
                // ACTION_SENDTO with a mailto: Uri limits matches to mail apps; the subject and
                // body travel as extras.
                val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, body)
                }
                // resolveActivity returns null when no installed app handles the intent, so the
                // toast replaces the start call.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(this@SettingActivity,
                        "No email app found", Toast.LENGTH_SHORT).show()
                }
            }
            lnReview.setOnDebouncedClickListener {
                val packageName = packageName
                val uri = "market://details?id=$packageName".toUri()
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The market: scheme is tried first; if no store app handles it,
                // ActivityNotFoundException falls back to the web listing for the same package.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$packageName".toUri()))
                }
            }
            lnShare.setOnDebouncedClickListener {
                // The string resource is joined directly to the URL, so any separator must be part
                // of the string itself.
                val shareText = getString(R.string.share_app_string) +
                        "https://play.google.com/store/apps/details?id=$packageName"
                val intent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(intent, "Share App via"))
            }
        }
    }

    override fun onContentReady() {
        // The observer follows this activity's lifecycle, and binding?. skips updates while
        // binding is null. Only a true value changes the card, so a later false leaves the label
        // and disabled state as they were, while the manage row toggles both ways.
        billingManager.purchaseStatusLiveData.observe(this) { isPurchased ->
            binding?.apply {
                if (isPurchased) {
                    buyPro.text = getString(R.string.you_are_pro)
                    cvPro.isEnabled = false
                }
                lnManageSubscription.visibility = if (isPurchased) View.VISIBLE
                else View.GONE
            }
        }
    }
}
