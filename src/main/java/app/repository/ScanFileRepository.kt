/*
 * Scans two sets of root folders in parallel on the IO dispatcher and returns the files found as a
 * SuccessState. Each non-empty set gets its own SetWalker with the same walker, scan type and file
 * count, and an empty set is skipped. The results are merged, sorted with QuickSort only when both
 * walkers ran, and cut to the last numbOfFiles entries.
 */
package app.repository

import android.content.Context
import app.scan.FileWalker
import app.scan.ScanState
import app.scan.SetWalker
import app.scan.WalkerType
import app.search.model.SavedFile
import app.search.sort.QuickSort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

class ScanFileRepository {

    private var scope: CoroutineScope? = null

    suspend fun getSearchResult(
        context: Context, walker: FileWalker,
        scanType: WalkerType, scanPaths1: Set<File>,
        scanPaths2: Set<File>, numbOfFiles: Int,
    ): ScanState {
        // A new scope is created on each call and replaces the previous one in the field.
        scope = CoroutineScope(Dispatchers.IO)
        val fileTreeWalker1: Deferred<List<SavedFile>?>? =
            if (scanPaths1.isNotEmpty()) {
                scope?.async {
                    SetWalker(scanPaths1, numbOfFiles, walker).scan(context, scanType)
                }
            } else null

        val fileTreeWalker2: Deferred<List<SavedFile>?>? =
            if (scanPaths2.isNotEmpty()) {
                scope?.async {
                    SetWalker(scanPaths2, numbOfFiles, walker).scan(context, scanType)
                }
            } else null
        // Initial capacity only: for example, 3 paths and 50 files reserve 300 slots, and the list
        // grows if more results arrive.
        val answer = ArrayList<SavedFile>(scanPaths1.size * numbOfFiles * 2)

        if (fileTreeWalker2 != null) {
            fileTreeWalker2.await()?.let { answer.addAll(it) }
        }
        fileTreeWalker1?.await()?.let { answer.addAll(it) }

        // results of both walkers are merged, so they need sorting
        if (fileTreeWalker2 != null && fileTreeWalker1 != null) {
            QuickSort.quickSort(answer, 0, answer.size - 1)
        }
        // Keeps the last numbOfFiles entries: 120 results with 50 requested gives from = 70 and
        // items 70 to 119. With fewer results, from is negative and the whole list, possibly
        // empty, is kept.
        val from = answer.size - numbOfFiles
        return ScanState.SuccessState(
            answer.subList(if (from >= 0) from else 0, answer.size).toMutableList()
        )
    }

}
