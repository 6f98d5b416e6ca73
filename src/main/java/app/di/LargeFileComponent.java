/*
 * Hand-written component graph that lets Hilt build ScanLargeFileViewModel. The root component
 * creates retained components through ServiceBuilderImpl, and each retained component owns one
 * lifecycle and creates activity components. An activity component builds the view model factory
 * with the class-name key set and a ViewModelBuilderImpl. Through that builder each view model
 * creation gets a fresh ViewModelComponentImpl, whose provider map yields the view model together
 * with a repository cached for that component.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.melbeto.phonecleaner.app.GlobalApp;
import app.repository.ScanFileRepository;
import com.melbeto.phonecleaner.ui.ScanLargeFileActivity;
import com.melbeto.phonecleaner.viewmodels.ScanLargeFileViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public final class LargeFileComponent extends ActivityRetainedComponent {
    /**
     * Passed to every builder, so all nested components point back to this one root.
     */
    public final LargeFileComponent self = this;
    /**
     * Read only by ActivityComponentImpl, which uses it to reach the Application.
     */
    public final ApplicationContextModule applicationModule;

    public LargeFileComponent(ApplicationContextModule applicationModule, ComponentBuilder builder) {
        this.applicationModule = applicationModule;
    }

    @Override
    public void onAppCreated(GlobalApp app) {

    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each build gives a new RetainedComponentImpl with
        // its own cached lifecycle.
        return new ServiceBuilderImpl(self, null);
    }

    public static final class ServiceBuilderImpl implements ActivityRetainedComponentBuilder {
        public final LargeFileComponent outerComponent;

        public ServiceBuilderImpl(LargeFileComponent outerComponent, ComponentBuilder builder) {
            this.outerComponent = outerComponent;
        }

        @Override
        public RetainedComponentImpl build() {
            return new RetainedComponentImpl(outerComponent, null);
        }

    }

    /**
     * savedStateHandle must be called before build; otherwise null is passed to the new component.
     */
    public static final class ViewModelBuilderImpl implements ViewModelComponentBuilder {
        public final LargeFileComponent outerComponent;

        public final RetainedComponentImpl retainedComponent;

        public SavedStateHandle savedStateHandle;

        public ViewModelBuilderImpl(LargeFileComponent outerComponent, RetainedComponentImpl retainedComponent,
                                     ComponentBuilder builder) {
            this.outerComponent = outerComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ViewModelBuilderImpl savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentImpl build() {
            return new ViewModelComponentImpl(outerComponent, retainedComponent, savedStateHandle, null);
        }

    }

    /**
     * One instance per view model creation. The repository is cached per instance, so view models
     * from separate instances never share one.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponent {
        public final LargeFileComponent outerComponent;

        public final RetainedComponentImpl retainedComponent;

        public final ViewModelComponentImpl self = this;

        /**
         * Read lazily by the id 0 provider inside get, so it only has to be assigned before the
         * first view model is requested.
         */
        public Provider<ScanFileRepository> helperProvider;

        public Provider<ScanLargeFileViewModel> scanLargeFileViewModelProvider;

        public ViewModelComponentImpl(LargeFileComponent outerComponent, RetainedComponentImpl retainedComponent,
                                       SavedStateHandle savedStateHandle, ComponentBuilder builder) {
            this.outerComponent = outerComponent;
            this.retainedComponent = retainedComponent;

            this.helperProvider = new ViewModelProvider2<>(outerComponent, retainedComponent, this, 1);
            // Wrapped in DoubleCheck unless it already is one. scanLargeFileViewModelProvider stays
            // unwrapped, so each get constructs a new ScanLargeFileViewModel.
            this.helperProvider = DoubleCheck.provider(helperProvider);


            this.scanLargeFileViewModelProvider = new ViewModelProvider2<>(outerComponent,
                    retainedComponent, this, 0);
        }

        /**
         * The raw cast is needed because Provider<ScanLargeFileViewModel> is not a
         * Provider<ViewModel> under Java's generics.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // The key is the view model's fully qualified name and must match the set returned
            // from ActivityComponentImpl.getHiltInternalFactoryFactory.
            return Collections.singletonMap("com.melbeto.phonecleaner.viewmodels.ScanLargeFileViewModel", ((Provider) (scanLargeFileViewModelProvider)));
        }

        /**
         * Chooses what to build by id: 0 gives the view model, 1 the repository, and any other id
         * throws AssertionError. Of its arguments it keeps only the view model component.
         */
        public static final class ViewModelProvider2<T> implements Provider<T> {
            public final ViewModelComponentImpl outerComponent1;

            public final int id;

            public ViewModelProvider2(LargeFileComponent outerComponent, RetainedComponentImpl retainedComponent,
                               ViewModelComponentImpl viewModelComponent, int id) {
                this.outerComponent1 = viewModelComponent;
                this.id = id;
            }


            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                    switch (id) {
                        case 0:
                            // Through the DoubleCheck on helperProvider, view models built from
                            // the same component share one ScanFileRepository.
                            return (T) (new ScanLargeFileViewModel(outerComponent1.helperProvider.get()));
                        case 1:
                            return (T) (new ScanFileRepository());
                    }
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Keeps the root and retained components; the activity argument is not stored.
     */
    public static final class ActivityComponentImpl extends ActivityComponent {
        public final LargeFileComponent outerComponent;

        public final RetainedComponentImpl retainedComponent;

        public ActivityComponentImpl(LargeFileComponent outerComponent, RetainedComponentImpl retainedComponent,
                                      Activity activity) {
            this.outerComponent = outerComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public void onScanLargeFile(ScanLargeFileActivity activity) {

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The context comes from the root's module and is turned into its Application by
            // Contexts.getApplication.
            Application application = Contexts.getApplication(
                    ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.applicationModule));
            Objects.requireNonNull(application, "Cannot return null from a non" +
                    "-@Nullable @Provides method");
            // Each call creates a new factory whose view model builder shares this activity's
            // retained component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, Collections.singleton
                    ("com.melbeto.phonecleaner.viewmodels.ScanLargeFileViewModel"), new ViewModelBuilderImpl(outerComponent,
                    retainedComponent, null));
        }
    }

    /**
     * activity must be set before build; ActivityComponentImpl receives whatever value the field
     * holds.
     */
    public static final class ActivityBuilderImpl implements ActivityComponentBuilder {
        public final LargeFileComponent outerComponent;

        public final RetainedComponentImpl retainedComponent;

        public Activity activity;

        public ActivityBuilderImpl(LargeFileComponent outerComponent, RetainedComponentImpl retainedComponent,
                                    ComponentBuilder builder) {
            this.outerComponent = outerComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityBuilderImpl activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponentImpl build() {
            return new ActivityComponentImpl(outerComponent, retainedComponent, activity);
        }

    }

    /**
     * Retained-scope component; every activity component it builds shares its lifecycle provider.
     */
    public static final class RetainedComponentImpl extends FragmentComponent {
        public final LargeFileComponent outerComponent;

        public final RetainedComponentImpl self = this;

        /**
         * Raw type, so getActivityRetainedLifecycle casts the result.
         */
        public Provider singletonProvider;

        public RetainedComponentImpl(LargeFileComponent outerComponent, ComponentBuilder builder
        ) {
            this.outerComponent = outerComponent;

            this.singletonProvider = new SingletonProvider<>(outerComponent,
                    this, 0);
            // Same wrapping as helperProvider. SingletonProvider ignores its arguments and builds
            // a new retained lifecycle on each get.
            this.singletonProvider = DoubleCheck.provider(singletonProvider);

        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The DoubleCheck wrapper means repeated calls on one retained component return the
            // same lifecycle.
            return (ActivityRetainedLifecycle) singletonProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {

            // Passing self ties each activity component, and so each view model builder, to this
            // retained scope.
            return new ActivityBuilderImpl(outerComponent, self, null);
        }

        public static final class SingletonProvider<T> implements Provider<T> {
            public SingletonProvider(LargeFileComponent outerComponent, RetainedComponentImpl retainedComponent, int id) {
            }


            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }
}
