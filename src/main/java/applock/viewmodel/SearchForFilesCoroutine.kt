/*
 * Runs a file search through the scan repository with the view model's root and extra file lists,
 * capped by limit, and then publishes the outcome to the view model's scanState. A thrown
 * exception is turned into an ErrorState carrying the search_error text.
 */
package applock.viewmodel

import android.content.Context
import app.scan.ScanState
import app.scan.WalkerType
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.viewmodels.ScanLargeFileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchForFilesCoroutine(
    private val viewModel: ScanLargeFileViewModel,
    private val context: Context,
    private val options: WalkerType,
    private val limit: Int
) {

    suspend fun run() {
        val searchState = try {
            viewModel.scanFileRepository.getSearchResult(
                context,
                viewModel,
                options,
                viewModel.rootFiles,
                viewModel.extraFiles,
                limit
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            ScanState.ErrorState(context.getString(R.string.search_error))
        }

        withContext(Dispatchers.Main) {
            // A successful search with no items becomes an ErrorState with the search_no_files
            // text, so both an empty result and a failure arrive as errors, and any other state is
            // passed through unchanged.
            if (searchState is ScanState.SuccessState && searchState.items.isEmpty())
                viewModel.scanState.value =
                    ScanState.ErrorState(context.getString(R.string.search_no_files))
            else viewModel.scanState.value = searchState
        }
    }
}
