// Stand-in for androidx.databinding.ViewDataBinding: finds the layout's views by tag and id,
// observes ObservableFields and re-runs the subclass's bindings on the main thread when they change.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final Observable[] registrations;
    private final Observable.OnPropertyChangedCallback[] callbacks;
    private boolean pendingRebind;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * The component argument is dropped here. The library keeps it and throws if the creating
     * thread has no Looper.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
        this.registrations = new Observable[localFieldCount];
        this.callbacks = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    /** The binding of a layout's inflated root. */
    public static ViewDataBinding bind(DataBindingComponent component, View view, int layoutId) {
        return DataBindingUtil.bind(component, view, layoutId);
    }

    /**
     * Slot 0 is the root; a view tagged "binding_N" goes to slot N; a view whose id is in
     * viewsWithIds goes to the mapped slot.
     */
    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int getColorFromResource(View view, int colorRes) {
        return view.getContext().getColor(colorRes);
    }

    public static Drawable getDrawableFromResource(View view, int drawableRes) {
        return view.getContext().getDrawable(drawableRes);
    }

    /** Nothing observes the bindings themselves. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Observes the field for local id localFieldId, dropping the one observed before. */
    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        if (registrations[localFieldId] == observable) {
            return false;
        }
        if (registrations[localFieldId] != null) {
            registrations[localFieldId].removeOnPropertyChangedCallback(callbacks[localFieldId]);
        }
        registrations[localFieldId] = observable;
        callbacks[localFieldId] = null;
        if (observable != null) {
            // This callback holds the binding strongly, whereas the library registers through a
            // listener that references the binding weakly.
            callbacks[localFieldId] = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int fieldId) {
                    if (ViewDataBinding.this.onFieldChange(localFieldId, sender, fieldId)) {
                        requestRebind();
                    }
                }
            };
            observable.addOnPropertyChangedCallback(callbacks[localFieldId]);
        }
        return true;
    }

    /** Runs the pending bindings on the main thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // Posts through a plain main-thread Handler. The library uses a Choreographer frame
        // callback and skips the rebind while its lifecycle owner is below STARTED.
        MAIN.post(rebind);
    }

    public void executePendingBindings() {
        // Has no guard for a call made while bindings are running and no handoff to an enclosing
        // binding, both of which the library has.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);
}
