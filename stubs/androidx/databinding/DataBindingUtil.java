// Stand-in for androidx.databinding.DataBindingUtil: binds a layout's views through the app's generated mapper,
// <app package>.DataBinderMapperImpl.
package androidx.databinding;

import android.content.Context;
import android.view.View;

public class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent;
    private static DataBinderMapper mapper;

    public static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        return mapper(root.getContext()).getDataBinder(component, root, layoutId);
    }

    public static ViewDataBinding bind(DataBindingComponent component, View[] roots, int layoutId) {
        return mapper(roots[0].getContext()).getDataBinder(component, roots, layoutId);
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    private static synchronized DataBinderMapper mapper(Context context) {
        if (mapper == null) {
            try {
                // The mapper is found from the first caller's package name and then cached,
                // whereas the library builds androidx.databinding.DataBinderMapperImpl.
                mapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binding mapper for " + context.getPackageName(), e);
            }
        }
        return mapper;
    }
}
