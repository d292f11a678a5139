package app.ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a list along its direction: space between neighbours, start before the first
 * and end after the last; cross is put on both sides across the direction.
 */
public class OrientedSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int cross;
    private final int start;
    private final int end;
    private final boolean horizontal;

    public OrientedSpaceDecoration(int space, int cross, int start, int end, boolean horizontal) {
        this.space = space;
        this.cross = cross;
        this.start = start;
        this.end = end;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int before = position == 0 ? start : 0;
        int after = position == state.getItemCount() - 1 ? end : space;
        if (horizontal) {
            outRect.set(before, cross, after, cross);
        } else {
            outRect.set(cross, before, cross, after);
        }
    }
}
