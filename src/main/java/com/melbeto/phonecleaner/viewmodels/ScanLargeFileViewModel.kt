package com.melbeto.phonecleaner.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ScanFileRepository
import app.scan.FileWalker
import app.scan.ScanState
import app.scan.WalkerType
import app.search.model.FileUI
import applock.viewmodel.SearchForFilesCoroutine
import common.utils.AppLog
import java.io.File

/**
 * State of the large-file screen: the directories to search, and the scan's state. It is the
 * walker that the scan reports each searched root to.
 */
class ScanLargeFileViewModel(val scanFileRepository: ScanFileRepository) : ViewModel(), FileWalker {

    /** Root path of the removable SD card; null until the screen looks it up. */
    var sdCardRoot: String? = null

    /** Directories searched on the SD card side, none under another. */
    val rootFiles: MutableSet<File> = LinkedHashSet()

    /** Directories searched besides the roots, none under another. */
    val extraFiles: MutableSet<File> = LinkedHashSet()

    /** The searched directories as the screen lists them, roots first. */
    val fileUiItems: MutableList<FileUI> = ArrayList()

    val scanState = MutableLiveData<ScanState>(ScanState.IdleState)

    /**
     * Searches [rootFiles] and [extraFiles] for the [limit] largest files; the result is set on
     * [scanState] on the main thread.
     */
    suspend fun searchForFiles(context: Context, walkerType: WalkerType, limit: Int) {
        SearchForFilesCoroutine(this, context, walkerType, limit).run()
    }

    override suspend fun walk(path: String) {
        AppLog.debug("ScanLargeFileViewModel", "searching $path")
    }

    override suspend fun walkAll() {
        AppLog.debug("ScanLargeFileViewModel", "search done")
    }
}
