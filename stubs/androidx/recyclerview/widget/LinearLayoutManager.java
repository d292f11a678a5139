// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: holds the orientation the
// RecyclerView lays its rows out in. m(int) = setOrientation; the (int, boolean) constructor is the
// form the code calls without a Context (the layout needs none). Reverse layout is not done: every
// caller passes false.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int orientation;
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void m(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}
