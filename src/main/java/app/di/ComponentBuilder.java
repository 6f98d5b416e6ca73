/*
 * Fluent builder for LargeFileComponent. applicationContextModule stores the module and returns
 * the same builder, and build passes that module and the builder itself to the new component.
 * build checks nothing, so calling it first passes a null module.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application's LargeFileComponent from the application context module.
 */
public final class ComponentBuilder {
    public ApplicationContextModule applicationContextModule;

    public ComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        return this;
    }

    public LargeFileComponent build() {
        return new LargeFileComponent(applicationContextModule, this);
    }
}
