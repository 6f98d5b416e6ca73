/*
 * Supplies the application-wide dependency graph through an ApplicationComponentManager, whose
 * supplier builds the graph from a ComponentBuilder given this application as its context module.
 * generatedComponent returns that graph, and onCreate uses it to run injection.
 */
package com.melbeto.phonecleaner.app;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import app.di.ComponentBuilder;
import app.di.GlobalAppListener;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Application base that holds the component manager and injects {@link GlobalApp} when it is created.
 */
public abstract class Hilt_GlobalApp extends MultiDexApplication implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The manager calls this supplier when the graph is first requested and then keeps the
      // result, so every later generatedComponent call returns the same graph.
      return new ComponentBuilder().applicationContextModule(new ApplicationContextModule(Hilt_GlobalApp.this)).build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Injection runs before the call up the chain, so a subclass that calls super.onCreate() first
   * has its fields set once that call returns. The cast to GlobalApp requires this object to be a
   * GlobalApp.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((GlobalAppListener) componentManager.generatedComponent()).onAppCreated((GlobalApp) this);
    super.onCreate();
  }
}
