// Stand-in for the data binding library's R.id: the view-tag key comes from the app's ids.
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static int dataBinding = com.peldelin.todolist.task.R.id.dataBinding;
    }
}
