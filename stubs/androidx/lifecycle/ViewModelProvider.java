// Stand-in for androidx.lifecycle.ViewModelProvider (the code reaches it only through
// ViewModelProviders.of(owner)): get(cls) keeps one instance per owner's store and class, made
// through the class's no-argument constructor.
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.util.Map;

public class ViewModelProvider {
    private final Map<String, ViewModel> store;

    public ViewModelProvider(Map<String, ViewModel> store) {
        this.store = store;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = store.get(modelClass.getName());
        if (modelClass.isInstance(model)) return modelClass.cast(model);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T created = constructor.newInstance();
            store.put(modelClass.getName(), created);
            return created;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
