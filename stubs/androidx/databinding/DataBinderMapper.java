// Stand-in for androidx.databinding.DataBinderMapper: maps a layout id to its binding class.
package androidx.databinding;

import android.view.View;

import b.l.f_2;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(f_2 component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(f_2 component, View[] views, int layoutId);
}
