// Stand-in for com.andrognito.rxpatternlockview.RxPatternLockView (rxpatternlockview, not served by the
// registries here): a PatternLockView's events as RxJava 2 Observables. Each subscription adds a
// listener to the view and removes it when disposed.
package com.andrognito.rxpatternlockview;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.rxpatternlockview.events.PatternLockCompleteEvent;
import com.andrognito.rxpatternlockview.events.PatternLockCompoundEvent;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class RxPatternLockView {
    private RxPatternLockView() {
    }

    /** Emits each completed pattern. */
    public static Observable<PatternLockCompleteEvent> patternComplete(PatternLockView view) {
        return Observable.create(emitter -> listen(view, emitter, new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                emitter.onNext(new PatternLockCompleteEvent(pattern));
            }

            @Override
            public void onCleared() {
            }
        }));
    }

    /** Emits started, progress, complete and cleared events. */
    public static Observable<PatternLockCompoundEvent> patternChanges(PatternLockView view) {
        return Observable.create(emitter -> listen(view, emitter, new PatternLockViewListener() {
            @Override
            public void onStarted() {
                emitter.onNext(new PatternLockCompoundEvent(PatternLockCompoundEvent.EVENT_STARTED,
                        Collections.emptyList()));
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
                emitter.onNext(new PatternLockCompoundEvent(PatternLockCompoundEvent.EVENT_PROGRESS, progressPattern));
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                emitter.onNext(new PatternLockCompoundEvent(PatternLockCompoundEvent.EVENT_COMPLETE, pattern));
            }

            @Override
            public void onCleared() {
                emitter.onNext(new PatternLockCompoundEvent(PatternLockCompoundEvent.EVENT_CLEARED,
                        Collections.emptyList()));
            }
        }));
    }

    private static void listen(PatternLockView view, ObservableEmitter<?> emitter, PatternLockViewListener listener) {
        view.addPatternLockListener(listener);
        emitter.setCancellable(() -> view.removePatternLockListener(listener));
    }
}
