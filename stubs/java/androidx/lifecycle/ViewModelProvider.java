// Stand-in for androidx.lifecycle.ViewModelProvider; the work is in v6.p_2.
package androidx.lifecycle;

import android.app.Application;

public class ViewModelProvider extends v6.p_2 {
    public interface Factory {
        /** create */
        ViewModel a(Class modelClass);
    }

    public ViewModelProvider(g0_2 owner) {
        super(owner.g(), owner instanceof j ? ((j) owner).c() : AndroidViewModelFactory.a, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        return modelClass.cast(g(j8.q_2.a(modelClass), "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName()));
    }

    /** Stand-in for ViewModelProvider.AndroidViewModelFactory: builds the class through its (Application) or no-argument constructor. */
    public static class AndroidViewModelFactory implements Factory {
        public static final AndroidViewModelFactory a = new AndroidViewModelFactory(null);
        public final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public ViewModel a(Class modelClass) {
            try {
                try {
                    // With a null application, as in the shared instance a, this constructor still
                    // runs and receives null; the library refuses to build an AndroidViewModel
                    // without an Application.
                    return (ViewModel) modelClass.getConstructor(Application.class).newInstance(application);
                } catch (NoSuchMethodException e) {
                    return (ViewModel) modelClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
