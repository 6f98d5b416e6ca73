package app.di;

/**
 * LargeFileComponent extends this, and GlobalAppListener adds onAppCreated.
 */
public abstract class ActivityRetainedComponent
        implements
        GlobalAppListener,
        g.a.a.c.c.c_2.a,
        g.a.b.a {
}
