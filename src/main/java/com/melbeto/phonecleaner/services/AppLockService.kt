/*
 * Runs a long-lived service that covers locked apps with a full-screen pattern-lock overlay and
 * can also start a fingerprint prompt. onCreate registers two receivers, starts a foreground
 * notification on Android O and later, loads the locked-app list on a background coroutine, adds
 * the overlay window once and schedules updateTask every 500 ms. Each tick reads recent usage
 * events to find the foreground package and broadcasts PACKAGENAME with a LOCK flag.
 * broadcastReceiver then shows or hides the overlay's container, using unlockMode, patternState
 * and backgroundCount as state shared with the tick. The overlay stays attached for the service's
 * whole life and is only shown or hidden, so onDestroy must remove it, unregister both receivers
 * and cancel the timer.
 */
package com.melbeto.phonecleaner.services

import android.Manifest
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.os.IBinder
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.andrognito.patternlockview.PatternLockView
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.app.GlobalApp
import com.melbeto.phonecleaner.databases.AppDatabase
import com.melbeto.phonecleaner.models.AppModel
import com.melbeto.phonecleaner.receivers.ScreenReceiver
import com.melbeto.phonecleaner.ui.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.ads.config.AdIdStrings
import app.dao.AppDao
import app.ads.AdViewUtils.hideView
import app.lock.service.AppLockAdListener
import app.lock.service.AppLockAdViewListener
import app.lock.service.AppLockPatternListener
import app.notification.FingerprintHandler
import app.ads.AdViewUtils.showView
import app.util.AppUtilsKt.drawableToBitmap
import app.util.AppUtilsKt.getPreferenceBoolean
import app.util.AppUtilsKt.getSystemDisplayMetrics
import app.util.isBlankString
import app.util.AppUtilsKt.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException
import java.util.Timer
import java.util.TimerTask
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class AppLockService : Service() {
    @JvmField var overlayView: View? = null
    /**
     * Drives updateTask on its own background thread. onDestroy cancels it and sets it to null.
     */
    var timer: Timer? = null
    var windowManager: WindowManager? = null
    /**
     * Full-screen translucent overlay parameters, built once and passed again on every
     * updateViewLayout call.
     */
    var layoutParams: WindowManager.LayoutParams? = null
    var adView: AdView? = null
    private var screenReceiver: ScreenReceiver? = null
    /**
     * 0 means the status text, icon and label have not yet been filled for the current lock
     * episode; 1 means they have.
     */
    var patternState = 0
    /**
     * AES/CBC cipher bound to the Keystore key under keyAlias. It is wrapped in the CryptoObject
     * handed to fingerprint authentication.
     */
    private var fingerprintCipher: Cipher? = null
    /**
     * Grows in the tick loop by one for each locked app checked up to and including a match, while
     * the foreground package is not this app's own. Nothing in this class resets it, and the
     * overlay is shown only once it is above zero. Example: with locked apps [A, B] and B in
     * front, A and B are both checked, so it grows by 2.
     */
    var backgroundCount = 0
    var keyStore: KeyStore? = null
    /**
     * Last package seen moving to the foreground. The tick sets it to a single space, not an empty
     * string, whenever no locked app is in front.
     */
    var foregroundPackage = ""
    /**
     * Replaced whole by coroutines on Dispatchers.Default and read by the timer thread on each
     * tick.
     */
    var lockedApps = ArrayList<AppModel>()
    /**
     * Package unlocked by the last FINGER broadcast, or empty. A PACKAGENAME false broadcast
     * clears it.
     */
    var unlockMode = ""
    /**
     * Alias under which the AES key is generated and then read back in the fingerprint path.
     */
    val keyAlias = "androidHive"
    /**
     * Resolved when the service object is constructed, using the application-wide context rather
     * than the service itself.
     */
    var lockedAppDao: AppDao =  AppDatabase.getInstance(GlobalApp.context).appDao()
    /**
     * Returning null means the service cannot be bound; it only runs when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Listens for the system's screen on and off broadcasts for the service's lifetime.
        // onDestroy unregisters it.
        screenReceiver = ScreenReceiver()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        registerReceiver(screenReceiver, filter)
        // The foreground notification is posted only on O and later; on older versions the service
        // runs without startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val i = Intent(this, SplashActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            var pendingIntent:PendingIntent? = null
            // From Android S every PendingIntent must declare mutability, so FLAG_IMMUTABLE is
            // added there. That branch also uses the application context and a different request
            // code than the older branch.
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    GlobalApp.context,
                    200,
                    i,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            val channelName = getString(R.string.app_name)
            val description = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The channel id literal must match the id passed to the builder below. Creating a
            // channel that already exists does not create a second one.
            val channel = NotificationChannel("NOTIFICATION_CHANNEL_ID", channelName, importance)
            channel.description = description
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            val builder = NotificationCompat.Builder(this, "NOTIFICATION_CHANNEL_ID")
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.text_lock_app_running))
                .setContentIntent(pendingIntent)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setColor(NotificationCompat.COLOR_DEFAULT)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setLargeIcon(drawableToBitmap(resources.getDrawable(R.drawable.icon_app, null)))
            val notification = builder.build()
            // Promotes the service to the foreground with the ongoing notification, which must
            // happen soon after a foreground start on O and later.
            startForeground(12, notification)
        }
        // Custom actions dispatched in broadcastReceiver. PACKAGENAME is sent by updateTask
        // itself.
        val intentFilter = IntentFilter().apply {
            addAction("LOCKED")
            addAction("LOCKEDAPP")
            addAction("PACKAGENAME")
            addAction("CHANGE")
            addAction("FINGER")
            addAction("FINGER_ERROR")
            addAction("DARK")
        }
        // On Tiramisu and later a receiver for non-system broadcasts must declare whether it is
        // exported; RECEIVER_NOT_EXPORTED keeps it to broadcasts from this app and the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else registerReceiver(broadcastReceiver, intentFilter)
        // Loads the locked apps off the main thread. Until it finishes, lockedApps is empty, so
        // every tick reports LOCK false.
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Default) {
            lockedApps = lockedAppDao.apps as ArrayList<AppModel>
        }
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // TYPE_APPLICATION_OVERLAY is required from O on and needs the draw-over-other-apps
        // permission; older versions use TYPE_SYSTEM_ERROR. FLAG_NOT_FOCUSABLE keeps key input
        // with the app underneath. Touches still reach the overlay because FLAG_NOT_TOUCHABLE is
        // not set, so the pattern can be drawn.
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    or WindowManager.LayoutParams.FLAG_SPLIT_TOUCH),
            PixelFormat.TRANSLUCENT
        )
        layoutParams!!.gravity = Gravity.CENTER
        layoutParams!!.x = -1
        layoutParams!!.y = -1
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        overlayView = layoutInflater.inflate(R.layout.layout_lock, null)
        // The window is added once here. Later code only toggles rl_container and calls
        // updateViewLayout, so the view must stay attached until onDestroy.
        windowManager?.addView(overlayView, layoutParams)
        if (overlayView != null) {
            val tvPassStatus: TextView = overlayView!!.findViewById(R.id.tv_pass_status)
            tvPassStatus.text = overlayView!!.resources.getString(R.string.text_draw_pattern)
            val mPatternLockView: PatternLockView = overlayView!!.findViewById(R.id.pattern_lock_view)
            // A 3 by 3 grid. Sizes come from dimension resources and are truncated to whole
            // pixels.
            mPatternLockView.dotCount = 3
            mPatternLockView.dotNormalSize =
                resources.getDimension(R.dimen.pattern_lock_dot_size).toInt()
            mPatternLockView.dotSelectedSize =
                resources.getDimension(R.dimen.pattern_lock_dot_selected_size).toInt()
            mPatternLockView.pathWidth =
                resources.getDimension(R.dimen.pattern_lock_path_width).toInt()
            mPatternLockView.isAspectRatioEnabled = true
            mPatternLockView.aspectRatio = PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS
            mPatternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT)
            mPatternLockView.dotAnimationDuration = 150
            mPatternLockView.pathEndAnimationDuration = 100
            mPatternLockView.setCorrectStateColor(ContextCompat.getColor(this, R.color.white))
            mPatternLockView.isInStealthMode = false
            mPatternLockView.isTactileFeedbackEnabled = true
            mPatternLockView.isInputEnabled = true
            // The listener gets both the service and the overlay view, so its pattern results can
            // act on this same overlay.
            val patternListener = AppLockPatternListener(this@AppLockService, overlayView!!)
            mPatternLockView.addPatternLockListener(patternListener)
        }
        // The banner is requested only if the network is available when the service is created.
        if (isNetworkAvailable(this)) {
            if (overlayView != null) {
                val llContainerAds: LinearLayout = overlayView!!.findViewById(R.id.ll_container_ads)
                val mAdListener = AppLockAdListener()
                adView = AdView(this)
                val adViewWidthPixels: Float
                val adSize: AdSize
                val newDisplayMetrics = getSystemDisplayMetrics()
                adViewWidthPixels = newDisplayMetrics.widthPixels.toFloat()
                val density = newDisplayMetrics.density
                // Adaptive banner width in dp; in landscape the shorter screen side is used
                val adWidth = adViewWidthPixels.let {
                    val isLandscape=resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    if (isLandscape){
                        // In landscape the shorter side is used. Example: 2340 by 1080 px at
                        // density 2.75 gives 1080 / 2.75 ≈ 392.7 dp, and toInt below truncates
                        // that to 392.
                        Math.min(newDisplayMetrics.heightPixels,newDisplayMetrics.widthPixels).toFloat()/density
                    }else{
                        it/density
                    }
                }
                // Asks the ads library for an anchored adaptive banner fitting that width in the
                // current orientation.
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth.toInt())
                adView!!.setAdSize(adSize)
                adView!!.adUnitId = AdIdStrings.ADMOB_BANNER_ID
                // The listener gets the ad view and the ads container, so loading results can be
                // reflected in the overlay.
                adView!!.adListener = AppLockAdViewListener(
                    mAdListener,
                    adView!!,
                    this,
                    llContainerAds
                )
                val adRequest = AdRequest.Builder().build()
                adView!!.loadAd(adRequest)

            }
        }
        timer = Timer("LockServices")
        // No initial delay, then every 500 ms. Each run happens on the timer's thread, which is
        // why the UI work is passed on by broadcast.
        timer!!.schedule(updateTask, 0, 500)
    }

    /**
     * The order is: destroy the ad, unregister both receivers, stop the timer, then remove the
     * overlay. The overlay is removed only when it has a window token, meaning it is still
     * attached.
     */
    override fun onDestroy() {
        adView?.destroy()
        unregisterReceiver(screenReceiver)
        unregisterReceiver(broadcastReceiver)
        timer?.cancel()
        timer = null
        if (overlayView?.windowToken != null) {
            windowManager?.removeViewImmediate(overlayView)
        }
        windowManager = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system recreate the service after killing it. onCreate then runs
        // again with fresh state: an empty list, patternState 0 and backgroundCount 0.
        return START_STICKY
    }

    // Polls the foreground app and broadcasts whether it is one of the locked apps
    private val updateTask = object : TimerTask() {
        // Runs on the timer thread every 500 ms. It changes foregroundPackage and backgroundCount
        // but touches no views.
        override fun run() {
            val bID = Intent("PACKAGENAME")
            var currentApp: String = ""
            var lockedAppInForeground = false
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            am.getRunningTasks(5)
            val mUsageStatsManager =
                applicationContext.getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager
            val time = System.currentTimeMillis()
            // Reads the last 10 seconds of usage events, which needs usage access. The last
            // MOVE_TO_FOREGROUND wins: events A then B give currentApp = B.
            val appList = mUsageStatsManager.queryEvents(time - 1000 * 10, time)
            val event = UsageEvents.Event()
            while (appList.hasNextEvent()) {
                appList.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    currentApp = event.packageName
                }
            }
            // With no foreground event in the window, the previous foregroundPackage is kept. A
            // locked app opened more than 10 s ago and still in front therefore stays detected.
            if (!TextUtils.isEmpty(currentApp)) {
                foregroundPackage = currentApp
            }
            Log.e("AppLockService",  "isConcernedAppIsInForeground: $currentApp -- $foregroundPackage -- $packageName")
            // Compares the foreground package with each locked app, stopping at the first match.
            for (m in lockedApps) {
                if (foregroundPackage != packageName) {
                    backgroundCount++
                }
                if (foregroundPackage == m.packageName) {
                    lockedAppInForeground = true
                    break
                }
            }
            if (!lockedAppInForeground) {
                Log.d("AppLockService", "isConcernedAppIsInForeground:$foregroundPackage")
            }
            if (lockedAppInForeground) {
                bID.putExtra("LOCK", true)
                Log.e("AppLockService", "updateTask: true")
            } else {
                // Set to a single space so later ticks without new events cannot match a locked
                // app again.
                foregroundPackage = " "
                bID.putExtra("LOCK", false)
                Log.e("AppLockService", "updateTask: false",)
            }
            // Sent through the application context. broadcastReceiver gets it on the main thread,
            // where the overlay views can be changed.
            applicationContext.sendBroadcast(bID)
        }
    }

    /**
     * Handles the service's custom actions on the main thread. The only actions handled are
     * PACKAGENAME, LOCKED/LOCKEDAPP and FINGER.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @RequiresApi
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            if (action != null) {
                when {
                    action.equals("PACKAGENAME", ignoreCase = true) -> {
                        // A missing extras bundle gives null, and then nothing is done.
                        val lock = intent?.extras?.getBoolean("LOCK")
                        if (lock != null) {
                            if (lock) {
                                // An unlock sets unlockMode to the unlocked package, which is
                                // left unlocked while it stays in the foreground; another locked
                                // app is covered, and a non-locked app clears it.
                                if (unlockMode != foregroundPackage) {
                                    // The fingerprint path runs only on M and later when the
                                    // "finger" preference is true. It runs again on every LOCK
                                    // true tick until the app is marked unlocked.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getPreferenceBoolean(
                                            "finger",
                                            false
                                        )
                                    ) {
                                        val keyguardManager =
                                            getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                                        val fingerprintManager =
                                            getSystemService(FINGERPRINT_SERVICE) as FingerprintManager
                                        // Each empty branch skips fingerprint authentication,
                                        // leaving only the pattern: no fingerprint hardware or
                                        // permission, no enrolled fingerprints, or no secure lock
                                        // screen.
                                        if (!fingerprintManager.isHardwareDetected || ContextCompat.checkSelfPermission(
                                                this@AppLockService,
                                                Manifest.permission.USE_FINGERPRINT
                                            ) != PackageManager.PERMISSION_GRANTED
                                        ) {
                                        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                                        } else if (!keyguardManager.isKeyguardSecure) {
                                        } else {
                                            try {
                                                // If this throws, the trace is printed, keyStore
                                                // keeps its previous value, and the following steps
                                                // go on.
                                                keyStore = KeyStore.getInstance("AndroidKeyStore")
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            val keyGenerator: KeyGenerator
                                            try {
                                                keyGenerator = KeyGenerator.getInstance(
                                                    KeyProperties.KEY_ALGORITHM_AES,
                                                    "AndroidKeyStore"
                                                )
                                            } catch (e: NoSuchAlgorithmException) {
                                                // Missing AES support or a missing Keystore provider
                                                // ends the receiver with an unchecked exception.
                                                throw RuntimeException(
                                                    "Failed to get KeyGenerator instance",
                                                    e
                                                )
                                            } catch (e: NoSuchProviderException) {
                                                throw RuntimeException(
                                                    "Failed to get KeyGenerator instance",
                                                    e
                                                )
                                            }
                                            var cipherInitialized = false
                                            try {
                                                keyStore?.load(null)
                                                // The key is for encryption and decryption with CBC
                                                // and PKCS7 and requires user authentication. A
                                                // cipher using it can therefore only be used through
                                                // the authentication below.
                                                keyGenerator.init(
                                                    KeyGenParameterSpec.Builder(
                                                        keyAlias,
                                                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                                                    ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                                        .setUserAuthenticationRequired(true)
                                                        .setEncryptionPaddings(
                                                            KeyProperties.ENCRYPTION_PADDING_PKCS7
                                                        )
                                                        .build()
                                                )
                                                keyGenerator.generateKey()
                                            } catch (e: NoSuchAlgorithmException) {
                                                throw RuntimeException(e)
                                            } catch (e: InvalidAlgorithmParameterException) {
                                                throw RuntimeException(e)
                                            } catch (e: CertificateException) {
                                                throw RuntimeException(e)
                                            } catch (e: IOException) {
                                                throw RuntimeException(e)
                                            }
                                            try {
                                                // The transformation matches the key's block mode
                                                // and padding; the key rejects any other combination
                                                // at init.
                                                fingerprintCipher =
                                                    Cipher.getInstance("AES/CBC/PKCS7Padding")
                                            } catch (e: NoSuchAlgorithmException) {
                                                throw RuntimeException(
                                                    "Failed to get Cipher",
                                                    e
                                                )
                                            } catch (e: NoSuchPaddingException) {
                                                throw RuntimeException(
                                                    "Failed to get Cipher",
                                                    e
                                                )
                                            }
                                            try {
                                                // Reads the key generated above back under keyAlias
                                                // and starts the cipher in encrypt mode. Any
                                                // exception here leaves cipherInitialized false, so
                                                // no fingerprint prompt is started.
                                                keyStore!!.load(null)
                                                val key =
                                                    keyStore!!.getKey(
                                                        keyAlias,
                                                        null
                                                    ) as SecretKey
                                                fingerprintCipher!!.init(
                                                    Cipher.ENCRYPT_MODE,
                                                    key
                                                )
                                                cipherInitialized = true
                                            } catch (e: Exception) {
                                            }
                                            if (cipherInitialized) {
                                                val cryptoObject =
                                                    FingerprintManager.CryptoObject(
                                                        fingerprintCipher!!
                                                    )
                                                // A new handler and cancellation signal are made for
                                                // each attempt. The handler gets this service as its
                                                // context and receives the authentication callbacks.
                                                val helper = FingerprintHandler(this@AppLockService)
                                                helper.cancellationSignal = CancellationSignal()
                                                if (ContextCompat.checkSelfPermission(
                                                        this@AppLockService,
                                                        Manifest.permission.USE_FINGERPRINT
                                                    ) == PackageManager.PERMISSION_GRANTED
                                                ) {
                                                    // Flags 0 and a null handler, so callbacks are
                                                    // delivered on the main looper.
                                                    fingerprintManager.authenticate(
                                                        cryptoObject,
                                                        helper.cancellationSignal,
                                                        0,
                                                        helper,
                                                        null
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // patternState is 0 at the start of each lock episode; the
                                    // status text, icon and label are filled once, then skipped on
                                    // the following 500 ms ticks until a LOCK false or an unlock
                                    // resets it.
                                    if (patternState == 0) {
                                        patternState = 1
                                        val tvPassStatus: TextView? = overlayView?.findViewById(R.id.tv_pass_status)
                                        tvPassStatus?.text = resources.getString(R.string.text_draw_pattern)
                                        // Fills the app icon and name only for a non-blank
                                        // package. The lookups use the package recorded by the
                                        // last tick.
                                        if (!foregroundPackage.isBlankString()) {
                                            var icon =packageManager.getApplicationIcon(foregroundPackage);
                                            overlayView?.findViewById<ImageView?>(R.id.iv_icon_app)?.setImageDrawable(icon)
                                            val applicationInfo = packageManager.getApplicationInfo(foregroundPackage,PackageManager.GET_META_DATA)
                                            val applicationLabel = packageManager.getApplicationLabel(applicationInfo).toString()
                                            overlayView?.findViewById<TextView?>(R.id.tv_name_app)?.text = applicationLabel

                                        }
                                    }
                                    // The container is shown only after backgroundCount has risen
                                    // above zero. Reapplying the same layout params asks the
                                    // window manager to update the overlay.
                                    if (backgroundCount > 0) {
                                        overlayView?.findViewById<RelativeLayout>(R.id.rl_container)
                                            ?.let { it1 -> showView(it1) }
                                        windowManager?.updateViewLayout(
                                            overlayView,
                                            layoutParams
                                        )
                                    }
                                }
                            } else {
                                // Leaving locked apps ends the episode: the next LOCK true refills
                                // the overlay, and clearing unlockMode means an app unlocked
                                // earlier is covered again when reopened. Example: unlock A, go to
                                // the launcher, reopen A, and the overlay returns.
                                patternState = 0
                                unlockMode = ""
                                overlayView?.findViewById<RelativeLayout>(R.id.rl_container)?.let { it1 ->
                                    hideView(it1)
                                }
                                windowManager?.updateViewLayout(overlayView, layoutParams)
                            }
                        }
                    }
                    action.equals("LOCKED", ignoreCase = true) ||
                            action.equals("LOCKEDAPP", ignoreCase = true) -> {
                        Log.e("AppLockService", "onReceive: LOCKEDAPP", )
                        // Reloads the list when the set of locked apps changes, off the main
                        // thread. Ticks keep using the old list until the new one is assigned.
                        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Default) {
                           lockedApps = lockedAppDao.apps as ArrayList<AppModel>
                        }
                    }
                    action.equals("FINGER", ignoreCase = true) -> {
                        // Marks the current app as unlocked so the following LOCK true ticks for
                        // it do not show the overlay again.
                        unlockMode = foregroundPackage
                        // Resetting patternState means the next lock episode fills the status
                        // text, icon and name again.
                        patternState = 0
                        overlayView?.findViewById<RelativeLayout>(R.id.rl_container)?.let { it1 ->
                            hideView(it1)
                        }
                        windowManager?.updateViewLayout(
                            overlayView,
                            layoutParams
                        )
                    }

                }
            }
        }
    }
}
