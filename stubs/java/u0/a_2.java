// Stand-in for androidx.lifecycle's default ViewModel factory: builds the class through its (Application) or no-argument constructor.
package u0;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public class a_2 implements ViewModelProvider.Factory {
    public static final a_2 a = new a_2(null);
    public final Application b;

    public a_2(Application application) {
        b = application;
    }

    @Override
    public ViewModel a(Class modelClass) {
        try {
            try {
                return (ViewModel) modelClass.getConstructor(Application.class).newInstance(b);
            } catch (NoSuchMethodException e) {
                return (ViewModel) modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
