/*
 * Rate-dialog callbacks for the main screen. The feedback path opens a mail compose intent with a
 * subject built from a string resource and the app name. The rate path first records
 * IS_SUBMIT_RATE as true and then opens the store page, falling back to a web URL.
 */
package app.ui.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.app.GlobalApp
import com.melbeto.phonecleaner.ui.MainActivity
import app.ui.dialog.RateDialog
import app.util.AppUtilsKt.openUrl
import app.util.AppUtilsKt.setPreferenceBoolean

class FeedbackRateListener(val activity: MainActivity) : RateDialog.RateListener() {

    override fun onFeedback() {
        val context: Context = activity
        // The format string's placeholder is filled with the app name, and the result is used as
        // the subject.
        val subject = String.format(
            GlobalApp.context.getString(R.string.email_feedback_body), GlobalApp.context.getString(
                R.string.app_name
            )
        )
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, "")
            intent.type = "message/rfc822"
            // The intent is restricted to a single mail app package. If that app is missing,
            // startActivity throws, and the catch below only prints the error.
            intent.setPackage("com.google.android.gm")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRateStore() {
        // The flag is stored before the store launch, so it stays set even if neither the store
        // nor the browser opens.
        setPreferenceBoolean("IS_SUBMIT_RATE", true)

        val appPackageName = activity.packageName
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                ).apply {
                    // NEW_TASK opens the store page in its own task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
        } catch (anfe: ActivityNotFoundException) {
            openUrl(
                activity,
                "https://play.google.com/store/apps/details?id=$appPackageName"
            )
        }
    }
}
