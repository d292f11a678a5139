package app.ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space around every row: horizontal on the left and right, vertical above and below.
 */
public class EdgeSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public EdgeSpaceDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
