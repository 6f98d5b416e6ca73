package app.di;

import app.ui.listeners.ScanLargeFileListener;

/**
 * ActivityComponentImpl extends this, so it must also handle the large-file scan callback.
 */
public abstract class ActivityComponent
        implements
        ScanLargeFileListener,
        g.a.a.c.b.a,
        g.a.b.a {
}
