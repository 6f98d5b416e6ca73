package app.state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import java.util.Objects;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;

    public RegistryLifecycleObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        SavedStateRegistry registry = this.registry;
        Objects.requireNonNull(registry);
        // f_3 becomes true on ON_START and false on ON_STOP; every other event leaves it
        // unchanged.
        if (event == Lifecycle.Event.ON_START) {
            registry.f_3 = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.f_3 = false;
        }
    }
}
