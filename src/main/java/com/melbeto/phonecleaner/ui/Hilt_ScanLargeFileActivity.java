package com.melbeto.phonecleaner.ui;

import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.melbeto.phonecleaner.base.BaseActivity;
import app.ui.listeners.HiltContextListener;

import g.a.a.c.b.c_2;
import g.a.a.c.c.a;
import g.a.b.b;

import java.util.Objects;

public abstract class Hilt_ScanLargeFileActivity extends BaseActivity implements
        b {
  public volatile a componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ScanLargeFileActivity() {
    p(
        new HiltContextListener(this));
  }

  @Override
  public final Object f() {
    // Lazy, double-checked creation under componentLock. The volatile field keeps a half-built
    // manager from being seen by another thread.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new a(this);
        }
      }
    }
    return componentManager.f();
  }

  @Override
  public ViewModelProvider.Factory j() {
    ViewModelProvider.Factory defaultFactory = super.j();
    g.a.a.c.b.b component = f.i.b.c.a.G(this, g.a.a.c.b.a.class).b();
    Objects.requireNonNull(component);
    // getIntent() may return null, in which case the extras passed on are null as well.
    Bundle intentExtras = (getIntent() != null) ? getIntent().getExtras() : null;
    ViewModelProvider.Factory factory = defaultFactory;
    // The saved-state factory is built only when the base class supplies none.
    if (defaultFactory == null) {
      factory =
          new SavedStateViewModelFactory(component.a, this,
              intentExtras);
    }
    return new c_2(this, intentExtras, component.b, factory, component.c);
  }
}
