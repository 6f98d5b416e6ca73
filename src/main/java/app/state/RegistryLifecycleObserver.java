package app.state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import java.lang.reflect.Field;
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
        // mAllowingSavingState becomes true on ON_START and false on ON_STOP; every other event
        // leaves it unchanged.
        if (event == Lifecycle.Event.ON_START) {
            setAllowingSavingState(registry, true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            setAllowingSavingState(registry, false);
        }
    }

    // The registry's flag is package-private in androidx.savedstate: it is set by its name.
    private static void setAllowingSavingState(SavedStateRegistry registry, boolean value) {
        try {
            Field field = SavedStateRegistry.class.getDeclaredField("mAllowingSavingState");
            field.setAccessible(true);
            field.setBoolean(registry, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
