// Stand-in for the databinding library's R.id (obfuscated b.l.n.a_2): the view-tag key comes from the app's ids.
package b.l.n;

public class a_2 {
    public static int dataBinding = com.peldelin.todolist.task.R.id.dataBinding;
}
