package app.ui.listeners;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.melbeto.phonecleaner.ui.MainActivity;
import j.m.b.j_2;

/**
 * Lifecycle owner that returns MainActivity's q field as its Lifecycle.
 */
public final class MainLifecycleOwner implements LifecycleOwner {
    public final MainActivity activity;

    public MainLifecycleOwner(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Lifecycle getLifecycle() {
        ComponentActivity activity = MainLifecycleOwner.this.activity;
        int initialValue = MainActivity.INITIAL_VALUE;
        j_2.d(activity, "this$0");
        return activity.q;
    }
}
