/*
 * Abstract activity-level component combining the large-file scan hook, Hilt's view model factory
 * entry point and Hilt's activity component.
 */
package app.di;

import app.ui.listeners.ScanLargeFileListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent
        implements
        ScanLargeFileListener,
        DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent {
}
