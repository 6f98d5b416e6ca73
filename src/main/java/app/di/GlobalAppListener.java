/*
 * Callback taking the GlobalApp instance; LargeFileComponent overrides it with an empty body.
 */
package app.di;

import com.melbeto.phonecleaner.app.GlobalApp;

public interface GlobalAppListener {
    void onAppCreated(GlobalApp app);
}
