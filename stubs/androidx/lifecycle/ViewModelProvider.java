// Stand-in for androidx.lifecycle.ViewModelProvider (the code reaches it only through
// a.a.a.a.a_2.a(owner)): a(cls) = get, one instance per owner's store and class, made through the
// class's no-argument constructor.
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.util.Map;

import b.p.u;

public class ViewModelProvider {
    private final Map<String, u> store;

    public ViewModelProvider(Map<String, u> store) {
        this.store = store;
    }

    public <T extends u> T a(Class<T> modelClass) {
        u model = store.get(modelClass.getName());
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
