package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.melbeto.phonecleaner.app.GlobalApp;
import app.repository.ScanFileRepository;
import com.melbeto.phonecleaner.ui.ScanLargeFileActivity;
import com.melbeto.phonecleaner.viewmodels.ScanLargeFileViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Hand-wired graph for the large-file scan screen. Nested components and builders keep a reference
 * back to this one.
 */
public final class LargeFileComponent extends ActivityRetainedComponent {
    public final LargeFileComponent self = this;
    public final g.a.a.c.d.a applicationModule;

    public LargeFileComponent(g.a.a.c.d.a applicationModule, ComponentBuilder builder) {
        this.applicationModule = applicationModule;
    }

    @Override
    public void onAppCreated(GlobalApp app) {

    }

    @Override
    public g.a.a.c.a.b b() {
        // A new builder is made on every call, and nothing is cached.
        return new ServiceBuilderImpl(self, null);
    }

    public static final class ServiceBuilderImpl implements g.a.a.c.a.b {
        public final LargeFileComponent outerComponent;

        public ServiceBuilderImpl(LargeFileComponent outerComponent, ComponentBuilder builder) {
            this.outerComponent = outerComponent;
        }


    }

    public static final class ViewModelBuilderImpl implements g.a.a.c.a.c_2 {
        public final LargeFileComponent outerComponent;

        public final RetainedComponentImpl retainedComponent;

        public SavedStateHandle savedStateHandle;

        public ViewModelBuilderImpl(LargeFileComponent outerComponent, RetainedComponentImpl retainedComponent,
                                     ComponentBuilder builder) {
            this.outerComponent = outerComponent;
            this.retainedComponent = retainedComponent;
        }


    }

    public static final class ViewModelComponentImpl extends ViewModelComponent {
        public final LargeFileComponent outerComponent;

        public final RetainedComponentImpl retainedComponent;

        public final ViewModelComponentImpl self = this;

        public i.a.a<ScanFileRepository> helperProvider;

        public i.a.a<ScanLargeFileViewModel> scanLargeFileViewModelProvider;

        public ViewModelComponentImpl(LargeFileComponent outerComponent, RetainedComponentImpl retainedComponent,
                                       SavedStateHandle savedStateHandle, ComponentBuilder builder) {
            this.outerComponent = outerComponent;
            this.retainedComponent = retainedComponent;

            // This provider must exist before scanLargeFileViewModelProvider, because id 0 reads
            // helperProvider when building the view model.
            this.helperProvider = new ViewModelProvider2<>(outerComponent, retainedComponent, this, 1);
            Object ob = g.b.a.a;
            // Wrapped in g.b.a unless it already is one. scanLargeFileViewModelProvider stays
            // unwrapped, so each get constructs a new ScanLargeFileViewModel.
            this.helperProvider = !(helperProvider instanceof g.b.a) ? new g.b.a<>
                    (helperProvider) : helperProvider;


            this.scanLargeFileViewModelProvider = new ViewModelProvider2<>(outerComponent,
                    retainedComponent, this, 0);
        }

        @Override
        public Map<String, i.a.a<ViewModel>> a() {
            // The key is the view model's fully qualified name and must match the set returned
            // from ActivityComponentImpl.b.
            return Collections.singletonMap("com.melbeto.phonecleaner.viewmodels.ScanLargeFileViewModel", ((i.a.a) (scanLargeFileViewModelProvider)));
        }

        /**
         * id selects what get builds, with 0 for the view model and 1 for the repository. Any
         * other id throws AssertionError. Only the view model component argument is kept.
         */
        public static final class ViewModelProvider2<T> implements i.a.a<T> {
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
                            return (T) (new ScanLargeFileViewModel(outerComponent1.helperProvider.get()));
                        case 1:
                            return (T) (new ScanFileRepository());
                    }
                throw new AssertionError(id);
            }
        }
    }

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
        public g.a.a.c.b.b b() {
            Application application = f.i.b.c.a.H(this.outerComponent.applicationModule.a);
            // A null application from the module fails here with a NullPointerException.
            Objects.requireNonNull(application, "Cannot return null from a non" +
                    "-@Nullable @Provides method");
            // The view model builder is passed with no SavedStateHandle set.
            return new g.a.a.c.b.b(application, Collections.singleton
                    ("com.melbeto.phonecleaner.viewmodels.ScanLargeFileViewModel"), new ViewModelBuilderImpl(outerComponent,
                    retainedComponent, null));
        }
    }

    public static final class ActivityBuilderImpl implements g.a.a.c.a.a {
        public final LargeFileComponent outerComponent;

        public final RetainedComponentImpl retainedComponent;

        public Activity activity;

        public ActivityBuilderImpl(LargeFileComponent outerComponent, RetainedComponentImpl retainedComponent,
                                    ComponentBuilder builder) {
            this.outerComponent = outerComponent;
            this.retainedComponent = retainedComponent;
        }


    }

    public static final class RetainedComponentImpl extends FragmentComponent {
        public final LargeFileComponent outerComponent;

        public final RetainedComponentImpl self = this;

        public i.a.a singletonProvider;

        public RetainedComponentImpl(LargeFileComponent outerComponent, ComponentBuilder builder
        ) {
            this.outerComponent = outerComponent;

            this.singletonProvider = new SingletonProvider<>(outerComponent,
                    this, 0);
            Object ob = g.b.a.a;
            // Same wrapping as helperProvider. SingletonProvider ignores its arguments and builds
            // a new g.a.a.c.c.c_2.d_2 on each get.
            this.singletonProvider = !(singletonProvider instanceof g.b.a) ? new g.b.a<>(singletonProvider) : singletonProvider;

        }

        @Override
        public g.a.a.a b() {
            return (g.a.a.a) singletonProvider.get();
        }

        @Override
        public g.a.a.c.a.a a() {

            // A new activity builder is made on every call.
            return new ActivityBuilderImpl(outerComponent, self, null);
        }

        public static final class SingletonProvider<T> implements i.a.a<T> {
            public SingletonProvider(LargeFileComponent outerComponent, RetainedComponentImpl retainedComponent, int id) {
            }


            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) (new g.a.a.c.c.c_2.d_2());
            }
        }
    }
}
