package com.melbeto.phonecleaner.app;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import app.di.GlobalAppListener;

import g.a.a.c.c.d_2;
import g.a.a.c.c.e_2;
import g.a.b.b;

/**
 * Application base that holds the component manager and injects {@link GlobalApp} when it is created.
 */
public abstract class Hilt_GlobalApp extends MultiDexApplication implements b {
  /**
   * Injection goes through the interface the component returns, cast to GlobalAppListener in
   * onCreate.
   */
  public final d_2 componentManager = new d_2(new e_2() {
  });

  @Override
  public final Object f() {
    return componentManager.f();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((GlobalAppListener) componentManager.f()).onAppCreated((GlobalApp) this);
    // Injection runs before super.onCreate(), so anything the base class starts there already sees
    // injected fields set.
    super.onCreate();
  }
}
