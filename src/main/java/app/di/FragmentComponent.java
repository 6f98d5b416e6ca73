package app.di;

/**
 * RetainedComponentImpl extends this. It declares no members beyond its interfaces.
 */
public abstract class FragmentComponent
        implements
        g.a.a.b.a,
        g.a.a.c.c.a.a_2,
        g.a.a.c.c.c_2.c_3,
        g.a.b.a {
}
