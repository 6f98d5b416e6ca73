/*
 * Debounces the search box: each edit cancels the pending search and schedules a new
 * AppLockSearchTask 500 ms later, so fast typing leads to one search.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import com.melbeto.phonecleaner.ui.AppLockActivity
import java.util.Timer

internal class AppLockSearchWatcher(private val activity: AppLockActivity) : TextWatcher {
    private var timer = Timer()

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        timer.cancel()
        // A cancelled Timer cannot schedule new tasks, so a new Timer is made for every edit.
        timer = Timer()
        timer.schedule(AppLockSearchTask(s, activity), 500)
    }
}
