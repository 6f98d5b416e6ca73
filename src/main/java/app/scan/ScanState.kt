/*
 * Models scan progress: idle, loading, cancelled, success carrying saved files, or an error.
 */
package app.scan

import app.search.model.SavedFile

sealed class ScanState {
    object IdleState : ScanState()
    object LoadingState : ScanState()
    object CancelledState : ScanState()
    class SuccessState(val items: List<SavedFile>) : ScanState()
    class ErrorState(error: String) : ScanState()
}
