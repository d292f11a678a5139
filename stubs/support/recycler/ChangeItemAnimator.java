// Stand-in for androidx.recyclerview.widget.SimpleItemAnimator, under the name the code casts
// RecyclerView.getItemAnimator() to; the stand-in RecyclerView's default animator is one. Rows change
// at once here (nothing is animated), so supportsChangeAnimations is only kept.
package support.recycler;

import androidx.recyclerview.widget.RecyclerView;

public class ChangeItemAnimator extends RecyclerView.ItemAnimator {
    public boolean supportsChangeAnimations = true;
}
