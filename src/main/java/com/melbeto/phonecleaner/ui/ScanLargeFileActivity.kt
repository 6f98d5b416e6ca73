/*
 * Scans device storage for files, sorts the results by file extension into five categories shown
 * in an expandable list, and lets the user delete the ones they select. onCreate first checks
 * storage access (all-files access from Android R, WRITE_EXTERNAL_STORAGE below it) and either
 * calls startSearch or starts a permission flow. startSearch launches the view model's search on
 * the IO dispatcher and observes its scanState, handing a SuccessState to populateResults, which
 * rebuilds parentItems and the adapter's visible rows. onRequestPermissionsResult and onResume
 * re-enter startSearch once permission arrives, using the shared requestCode and permissionPending
 * fields.
 */
package com.melbeto.phonecleaner.ui

import android.Manifest
import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melbeto.phonecleaner.R
import app.ui.binding.FileScanBinding
import app.ads.AdViewUtils.hideView
import app.scan.addNonOverlapping
import app.scan.ScanState
import app.scan.WalkerType
import app.scan.filelist.FileScanAdapter
import app.model.header.HeaderModel
import app.search.model.FileUI
import app.search.model.SavedFile
import app.ads.setViewSizeDefaults
import app.ads.AdViewUtils.showView
import app.ui.dialog.DeleteFileDialog
import app.ui.listeners.*
import com.melbeto.phonecleaner.viewmodels.ScanLargeFileViewModel
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper
import dagger.hilt.android.AndroidEntryPoint
import ui.listener.DialogClickListener
import lib.permission.PermissionCancelListener
import lib.permission.PermissionDialogs
import lib.permission.PermissionHelper
import lib.permission.PermissionRequest
import app.util.attachTouchHandler
import app.util.AppUtilsKt.getDataDirectory
import app.util.getStorageVolume
import app.util.AppUtilsKt.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.random.Random

@AndroidEntryPoint
class ScanLargeFileActivity : Hilt_ScanLargeFileActivity(), DialogClickListener {

    /**
     * Assigned in onCreate; populateResults reads it directly, so it must not run before onCreate
     * has set the content view.
     */
    lateinit var mBinding: FileScanBinding
    private val viewModel by lazy {
        ViewModelProvider(this)[ScanLargeFileViewModel::class.java]
    }
    /**
     * Stays null until onCreate builds it; populateResults only refreshes rows when it is
     * non-null.
     */
    private var adapter: FileScanAdapter? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds the five category headers in a fixed order; it is cleared at the start of every
     * populateResults call.
     */
    private val parentItems: ArrayList<HeaderModel> = arrayListOf()
    /**
     * This class only reads it: the clean-now action deletes whatever it holds.
     */
    val selectedFiles: ArrayList<SavedFile> = arrayListOf()
    @JvmField val fileItems = ArrayList<SavedFile>()

    /**
     * Stays -1 until a permission result arrives; onResume only retries the search once it equals
     * 1.
     */
    var requestCode = -1
    /**
     * Only read here: onResume uses it to decide whether to re-check permission.
     */
    @JvmField var permissionPending = false
    /**
     * Current millis followed by a random int, e.g. 1234 and -5 give "1234-5"; the same id goes to
     * loadBannerAd and showAd.
     */
    private val sessionId = "${System.currentTimeMillis()}${Random.nextInt()}"

    companion object {

        const val INITIAL_STATE = 0

        /**
         * Takes the activity as an argument so it can be called without an instance. With an empty
         * list it only clears parentItems, leaving fileItems, the views and the adapter as they
         * were.
         */
        @JvmStatic fun populateResults(activity: ScanLargeFileActivity, items: ArrayList<SavedFile>) {
            activity.parentItems.clear()
            val videoFiles = ArrayList<SavedFile>()
            val soundFiles = ArrayList<SavedFile>()
            val imageFiles = ArrayList<SavedFile>()
            val apkFiles = ArrayList<SavedFile>()
            val otherFiles = ArrayList<SavedFile>()

            if (items.isNotEmpty()) {
                activity.fileItems.clear()
                activity.fileItems.addAll(items)

                var videoSz = 0L
                var soundSz = 0L
                var imageSz = 0L
                var apkSz = 0L
                var otherSz = 0L

                for (item in items) {
                    // Items with no path are skipped and counted in no category.
                    val path = item.path ?: continue
                    // The first matching suffix wins and the match is case-sensitive, so
                    // "clip.MP4" falls through to the other-files branch.
                    when {
                        path.endsWith(".mp3") -> {
                            soundSz += item.size
                            soundFiles.add(item)
                        }

                        path.endsWith(".mov") -> {
                            videoSz += item.size
                            videoFiles.add(item)
                        }

                        path.endsWith(".flac") -> {
                            soundSz += item.size
                            soundFiles.add(item)
                        }

                        path.endsWith(".aac") -> {
                            soundSz += item.size
                            soundFiles.add(item)
                        }

                        path.endsWith("ogg") -> {
                            soundSz += item.size
                            soundFiles.add(item)
                        }

                        path.endsWith(".3gp") -> {
                            soundSz += item.size
                            soundFiles.add(item)
                        }

                        path.endsWith(".wav") -> {
                            soundSz += item.size
                            soundFiles.add(item)
                        }

                        path.endsWith(".mp4") -> {
                            videoSz += item.size
                            videoFiles.add(item)
                        }

                        path.endsWith(".png") -> {
                            imageSz += item.size
                            imageFiles.add(item)
                        }

                        path.endsWith(".jpg") -> {
                            imageSz += item.size
                            imageFiles.add(item)
                        }

                        path.endsWith(".jpeg") -> {
                            imageSz += item.size
                            imageFiles.add(item)
                        }

                        path.endsWith(".apk") -> {
                            apkSz += item.size
                            apkFiles.add(item)
                        }

                        else -> {
                            otherSz += item.size
                            otherFiles.add(item)
                        }
                    }
                }
                // Replaces the scanning screen with the result list and stops the scanning
                // animation loop.
                hideView(activity.mBinding.rlContainerScan)
                showView(activity.mBinding.rlContainerList)
                activity.mBinding.iconSecond.clearAnimation()
                // Sizes are shown in whole MiB using integer division: 5,242,880 bytes / 1024 /
                // 1024 = 5, and anything under 1,048,576 bytes shows as 0.
                val videoModel = HeaderModel(
                    activity.resources.getString(R.string.text_file_video),
                    videoFiles,
                    videoSz / 1024 / 1024
                )
                val soundModel = HeaderModel(
                    activity.resources.getString(R.string.text_file_sound),
                    soundFiles,
                    soundSz / 1024 / 1024
                )
                val imageModel =
                    HeaderModel(
                        activity.resources.getString(R.string.text_file_image),
                        imageFiles,
                        imageSz / 1024 / 1024
                    )
                val apkModel = HeaderModel(
                    activity.resources.getString(R.string.text_file_apk),
                    apkFiles,
                    apkSz / 1024 / 1024
                )
                val otherModel = HeaderModel(
                    activity.resources.getString(R.string.text_file_other),
                    otherFiles,
                    otherSz / 1024 / 1024
                )

                // All five headers are added even when a category is empty, so the list always has
                // exactly five parent rows.
                activity.parentItems.add(videoModel)
                activity.parentItems.add(soundModel)
                activity.parentItems.add(imageModel)
                activity.parentItems.add(apkModel)
                activity.parentItems.add(otherModel)
                val adapter = activity.adapter
                adapter?.let {
                    val parentItemList = activity.parentItems
                    // The adapter's own parent list is replaced instead of being shared with the
                    // activity's list.
                    it.parentItems.clear()
                    it.parentItems.addAll(parentItemList)
                    it.visibleItems.clear()
                    // Flatten the parents into the visible list, adding the children of expanded ones
                    val updatedVisibleItems = ArrayList<Any>()
                    for (parentItem in parentItemList) {
                        val wrapper = ParentWrapper(parentItem)
                        updatedVisibleItems.add(wrapper)
                        // Only wrappers flagged as initially expanded are marked expanded and have
                        // their children inserted straight after the parent row.
                        if (wrapper.isInitiallyExpanded) {
                            wrapper.isExpanded = true
                            for (child in wrapper.childItemList) {
                                if (child != null) {
                                    updatedVisibleItems.add(child)
                                }
                            }
                        }
                    }
                    it.visibleItems.addAll(updatedVisibleItems)
                    // A full rebind, because the whole visible list was rebuilt.
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    private fun startSearch() {
        val externalDir = File(Environment.getExternalStorageDirectory().path)
        // The SD-card root is cached in the view model, so this lookup runs only while it is still
        // null.
        if (viewModel.sdCardRoot == null) {
            // Returns one app-specific directory per storage volume; the first one on removable
            // storage is treated as the SD card, and sdCardRoot stays null if there is none.
            val dirs = getExternalFilesDirs(Environment.DIRECTORY_PICTURES)
            val extSdDir = dirs.firstOrNull {
                Environment.isExternalStorageRemovable(it)
            }
            viewModel.sdCardRoot = extSdDir?.let {
                // Converts the volume name into a root path: "primary" becomes the external
                // storage directory, "data" becomes the data directory, and any other name such as
                // "1A2B-3C4D" becomes "/storage/1A2B-3C4D".
                when (val volume = it.getStorageVolume(this)) {
                    "primary" -> Environment.getExternalStorageDirectory().absolutePath
                    "data" -> getDataDirectory(this).path
                    "" -> ""
                    else -> "/storage/$volume"
                }
            }

        }
        // The primary external directory goes into rootFiles only when its path starts with the
        // SD-card root; otherwise addNonOverlapping tries extraFiles instead.
        var added = if (viewModel.sdCardRoot != null) {
            externalDir.absolutePath.startsWith(
                viewModel.sdCardRoot!!
            ) && addNonOverlapping(viewModel.rootFiles, externalDir)
        } else false
        if (!added) {
            added = addNonOverlapping(viewModel.extraFiles, externalDir)
        }
        if (added) {
            // Rebuilt from both lists, with sdCard set to true only for entries from rootFiles.
            viewModel.fileUiItems.clear()
            viewModel.rootFiles.forEach { file ->
                viewModel.fileUiItems.add(FileUI(sdCard = true, file.absolutePath))
            }
            viewModel.extraFiles.forEach { file ->
                viewModel.fileUiItems.add(FileUI(sdCard = false, file.absolutePath))
            }
            viewModel.scanState.value = ScanState.LoadingState
        } else {
            viewModel.scanState.value = ScanState.CancelledState
        }
        Log.e("ScanLargeFileActivity", "onStartSearch: ")
        val model = viewModel
        val walkerType = WalkerType.WalkerApache
        model.scanState.value = ScanState.IdleState
        // Runs in viewModelScope on the IO dispatcher, so the search is not tied to this activity
        // instance and stays off the main thread.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.searchForFiles(this@ScanLargeFileActivity, walkerType, 500)
        }

        // The observer is bound to this activity's lifecycle, so states are delivered only once it
        // is started, which is after onCreate has assigned the adapter.
        viewModel.scanState.observe(
            this
        ) {
            when (it) {
                is ScanState.IdleState -> {
                    Log.e("ScanLargeFileActivity", "onChanged: START")

                }

                is ScanState.LoadingState -> {

                }


                is ScanState.SuccessState -> {
                    // The items are cast to ArrayList because populateResults requires that type.
                    populateResults(this, it.items as ArrayList<SavedFile>)
                }


                is ScanState.ErrorState -> {
                    Log.e("ScanLargeFileActivity", "onChanged: ERROR")
                    showToast(resources.getString(R.string.text_scan_file_error))
                }


                is ScanState.CancelledState -> {

                }
            }
        }

    }

    override fun onBackPressed() {
        // Routes back navigation through an interstitial ad with a confirm listener instead of
        // calling super here.
        showInterstitialAd(ScanLargeFileConfirmListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan_large_file)
        loadBannerAd(mBinding.llContainerAds, sessionId)
        // From Android R the app needs all-files access, which is granted in system settings;
        // below R it asks for WRITE_EXTERNAL_STORAGE at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                startSearch()
            } else {
                PermissionHelper.requestOrOpenSettings(
                    this,
                    ScanLargeFileSettingsClickListener(this),
                    ScanLargeFileCloseClickListener(this),
                    false
                )
            }
        } else {
            if (PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startSearch()
            } else {
                // Request code 1 is the value onRequestPermissionsResult and onResume check for.
                PermissionHelper.requestPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    1
                )
            }
        }

        mBinding.fileList.setHasFixedSize(true)
        mBinding.fileList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val scanAdapter = FileScanAdapter()
        adapter = scanAdapter
        scanAdapter.expandCollapseListener = NoOpExpandCollapseListener()
        mBinding.fileList.adapter = adapter
        adapter?.clickListener = ScanLargeFileSelectionListener(this)

        // The icon moves 1000 px down over 3 s and the second animation brings it back; each
        // listener is given the other animation, and populateResults clears the icon's animation
        // once results arrive.
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, 1000f)
        translateAnimation.duration = 3000
        translateAnimation.repeatCount = 0
        translateAnimation.interpolator = LinearInterpolator()
        translateAnimation.fillAfter = true

        val translateAnimation2nd = TranslateAnimation(0f, 0f, 1000f, 0f)
        translateAnimation2nd.duration = 3000
        translateAnimation2nd.repeatCount = 0
        translateAnimation2nd.interpolator = LinearInterpolator()
        translateAnimation2nd.fillAfter = true

        translateAnimation.setAnimationListener(
            ScanLargeFileAnimationListener(
                this,
                translateAnimation2nd
            )
        )

        translateAnimation2nd.setAnimationListener(
            ScanLargeFileAnimationEndListener(
                this,
                translateAnimation
            )
        )

        mBinding.iconSecond.startAnimation(translateAnimation)

        // Cannot be cancelled by the back key or by touching outside, so it stays up until dismiss
        // is called after deletion.
        progressDialog = ProgressDialog(this)
        progressDialog?.apply {
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
            this.setMessage(resources.getString(R.string.text_delete))
        }
        mBinding.ivBack.setViewSizeDefaults(64)
        // Both views send their touches to onClick(view, event) below.
        mBinding.ivBack.attachTouchHandler(this)
        mBinding.tvCleanNow.attachTouchHandler(this)
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            R.id.tv_clean_now -> {
                // Nothing happens when no file is selected; otherwise deletion waits for the
                // dialog's confirm callback.
                if (selectedFiles.isNotEmpty()) {
                    val deleteDialog = DeleteFileDialog(
                        this
                    ) {
                        val files = selectedFiles
                        progressDialog?.show()
                        var i = 0
                        val cnt = files.size
                        if (cnt > 0) {
                            do {
                                // i is incremented as the element is read, so selectedFiles[i - 1]
                                // below refers to the same element.
                                val path = selectedFiles[i++].path
                                if (path != null) {
                                    val file = File(path)
                                    // Files that no longer exist are skipped and their entries
                                    // stay in fileItems.
                                    if (file.exists()) {
                                        fileItems.remove(selectedFiles[i - 1])
                                        file.delete()
                                    }
                                }
                            } while (i < cnt)
                        }
                        progressDialog?.dismiss()
                        hideView(mBinding.tvCleanNow)
                        // Posts the success handling, which runs after the deletion loop and the
                        // dialog dismissal.
                        runOnUiThread(DeleteSuccessRunnable(this))
                    }
                    deleteDialog.show()
                }
            }
        }
    }

    override fun onDestroy() {
        // Shows the session's ad before the activity is torn down.
        showAd(sessionId)
        super.onDestroy()
    }

    @RequiresApi
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Stored so onResume can tell that the storage request has already come back.
        this.requestCode = requestCode
        if (requestCode == 1) {
            if (PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startSearch()
            } else {
                // A false rationale after a denial usually means the user chose not to be asked
                // again, so the user is sent to app settings instead of being asked again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionHelper.requestOrOpenSettings(
                        this,
                        AppSettingsClickListener(this, this),
                        EmptyDialogClickListener.instance,
                        false
                    )
                    return
                }
                // The retry action asks for the same permission with the same request code 1, so a
                // new result comes back through this method.
                val retryAction = PermissionRequest(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    1
                )
                val dialogListener = PermissionCancelListener(false, this)

                PermissionDialogs.get().show(
                    this,
                    R.string.message_permission_denied,
                    R.string.text_button_retry,
                    R.string.text_button_cancel,
                    false,
                    retryAction,
                    dialogListener,
                )
            }
        }
    }

    @RequiresApi
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Resuming from the settings screen re-checks all-files access only when a request
            // with code 1 is still pending.
            if (permissionPending && requestCode == 1) {
                if (Environment.isExternalStorageManager()) {
                    startSearch()
                } else {
                    PermissionHelper.requestOrOpenSettings(
                        this,
                        ScanLargeFileSettingsClickListener(this),
                        ScanLargeFileCloseClickListener(this),
                        false
                    )
                }
            }
        } else {
            if (permissionPending) {
                // Replays the result handler with empty arrays, which is enough because that
                // method checks the permission itself rather than reading grantResults.
                onRequestPermissionsResult(requestCode, emptyArray(), IntArray(0))
            }
        }
    }
}
