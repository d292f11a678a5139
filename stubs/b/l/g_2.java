// Stand-in for androidx.databinding.DataBindingUtil (obfuscated b.l.g_2): binds a layout's views through the
// app's generated mapper, <app package>.DataBinderMapperImpl.
package b.l;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class g_2 {
    public static f_2 b;
    private static DataBinderMapper mapper;

    public static ViewDataBinding a(f_2 component, View root, int layoutId) {
        return mapper(root.getContext()).getDataBinder(component, root, layoutId);
    }

    public static ViewDataBinding a(f_2 component, View[] roots, int layoutId) {
        return mapper(roots[0].getContext()).getDataBinder(component, roots, layoutId);
    }

    private static synchronized DataBinderMapper mapper(Context context) {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binding mapper for " + context.getPackageName(), e);
            }
        }
        return mapper;
    }
}
