/*
 * Lets code that needs a LifecycleOwner use MainActivity. Each call reads the activity's Lifecycle
 * afresh instead of caching it, and a null activity throws in checkNotNullParameter.
 */
package app.ui.listeners;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.melbeto.phonecleaner.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle owner that returns MainActivity's Lifecycle.
 */
public final class MainLifecycleOwner implements LifecycleOwner {
    public final MainActivity activity;

    public MainLifecycleOwner(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Lifecycle getLifecycle() {
        ComponentActivity activity = MainLifecycleOwner.this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        return activity.getLifecycle();
    }
}
