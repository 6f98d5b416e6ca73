package app.notification

import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import androidx.annotation.RequiresApi

/**
 * Fingerprint callback of AppLockService: a match sends "FINGER", on which the service unlocks the
 * current app; an error sends "FINGER_ERROR". cancellationSignal is the one handed to authenticate.
 */
@RequiresApi(23)
class FingerprintHandler(private val context: Context) : FingerprintManager.AuthenticationCallback() {
    var cancellationSignal: CancellationSignal? = null

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        context.sendBroadcast(Intent("FINGER"))
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        context.sendBroadcast(Intent("FINGER_ERROR"))
    }
}
