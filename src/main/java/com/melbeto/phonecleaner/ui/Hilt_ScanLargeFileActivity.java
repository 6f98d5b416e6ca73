/*
 * Activity base class that registers a HiltContextListener at construction, so it runs once a
 * context becomes available. It creates its ActivityComponentManager lazily under componentLock
 * and sends default view-model creation through Hilt's activity factory.
 */
package com.melbeto.phonecleaner.ui;

import androidx.lifecycle.ViewModelProvider;

import com.melbeto.phonecleaner.base.BaseActivity;
import app.ui.listeners.HiltContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ScanLargeFileActivity extends BaseActivity implements
        GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ScanLargeFileActivity() {
    addOnContextAvailableListener(
        new HiltContextListener(this));
  }

  /**
   * The volatile field and the second null check inside the lock make sure racing callers share
   * one manager instead of each creating their own.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The graph's ActivityEntryPoint builds a HiltViewModelFactory over the intent's extras, which
    // hands the view models the graph knows to it and every other one to defaultFactory.
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }
}
