package app.ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space above the first row and below the last row of a vertical list.
 */
public class FirstLastSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int first;
    private final int last;

    public FirstLastSpaceDecoration(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position == 0 ? first : 0, 0, position == state.getItemCount() - 1 ? last : 0);
    }
}
