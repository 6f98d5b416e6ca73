/*
 * ViewModel base that gives subclasses a main-thread scope, a default-dispatcher scope and a
 * loading flag, all torn down in onCleared.
 */
package app.ads.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class ScopedViewModel : ViewModel() {
    /**
     * Both scopes share this SupervisorJob, so one failing child does not cancel its siblings, and
     * cancelling the job stops every coroutine in either scope.
     */
    val supervisorJob: CompletableJob = SupervisorJob(null)
    val uiDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
    val uiScope: CoroutineScope = CoroutineScope(uiDispatcher + supervisorJob)
    val defaultScope: CoroutineScope = CoroutineScope(defaultDispatcher + supervisorJob)
    val loading = MutableLiveData<Boolean>(false)

    /**
     * Public, so it can also be called directly; it resets loading to false before cancelling.
     */
    public override fun onCleared() {
        loading.value = false
        supervisorJob.cancel()
        uiScope.coroutineContext.cancel()
        defaultScope.coroutineContext.cancel()
    }
}
