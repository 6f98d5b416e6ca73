package app.ads.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import k.a.b0
import k.a.e0
import k.a.j2.o_2
import k.a.q0
import k.a.q1
import k.a.s
import k.a.z1

open class ScopedViewModel : ViewModel() {
    val supervisorJob: s = z1(null)
    val uiDispatcher: q1 = o_2.b
    val defaultDispatcher: b0 = q0.b_3
    val backgroundDispatcher: b0 = q0.a
    val uiScope: e0 = f.i.b.c.a.b(uiDispatcher + supervisorJob)
    val defaultScope: e0 = f.i.b.c.a.b(defaultDispatcher + supervisorJob)
    val loading = MutableLiveData<Boolean>(false)

    public override fun onCleared() {
        loading.k(false)
        f.i.b.c.a.m(supervisorJob, null, 1, null)
        f.i.b.c.a.n(uiScope.m(), null, 1, null)
        f.i.b.c.a.n(defaultScope.m(), null, 1, null)
    }
}
