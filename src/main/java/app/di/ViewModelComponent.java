package app.di;

/**
 * ViewModelComponentImpl extends this and supplies the map of view model providers.
 */
public abstract class ViewModelComponent implements g.a.a.c.b.c_2.b, g.a.b.a {
}
