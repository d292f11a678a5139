// Stand-in for androidx.recyclerview.widget.RecyclerView: a scrolling ViewGroup that makes one holder
// per adapter item, binds it and lays the rows out in a line (per its LinearLayoutManager) with the
// decorations' offsets. Holders stay with their position; every adapter notification binds again
// (while the view is attached to a window; attaching binds what changed meanwhile).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    LinearLayoutManager layoutManager;
    private Adapter adapter;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    /**
     * Nothing is animated, whereas the library's default animator is a DefaultItemAnimator that
     * animates item changes.
     */
    private final ItemAnimator itemAnimator = new SimpleItemAnimator();
    private final State state = new State();
    private int contentLength;
    private float lastTouch;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            sync();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count && i < holders.size() && isAttachedToWindow(); i++) {
                bind(i);
            }
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            // Any insertion or removal rebinds every holder, where the library binds only inserted
            // items and keeps the rest.
            sync();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            sync();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        sync();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    public void scrollToPosition(int position) {
        // A position with no child yet is dropped, whereas the library remembers it and scrolls
        // after the next layout.
        View child = getChildAt(position);
        if (child == null) return;
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (vertical()) {
            scrollTo(0, child.getTop() - lp.topMargin - lp.decor.top - getPaddingTop());
        } else {
            scrollTo(child.getLeft() - lp.leftMargin - lp.decor.left - getPaddingLeft(), 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sync();
    }

    // Makes or drops holders so there is one per item, then binds every one.
    private void sync() {
        if (!isAttachedToWindow()) return;
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            holder.position = -1;
            removeView(holder.itemView);
        }
        while (holders.size() < count) {
            // Every item gets its own holder, all measured and laid out, and the view type is
            // always 0 since this Adapter has no getItemViewType; the library makes holders only
            // for visible rows and recycles them by type.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = holders.size();
            holders.add(holder);
            addView(holder.itemView);
        }
        for (int i = 0; i < count; i++) {
            bind(i);
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    private void bind(int position) {
        adapter.onBindViewHolder(holders.get(position), position);
        requestLayout();
    }

    private boolean vertical() {
        // With no layout manager the rows still lay out vertically, whereas the library skips
        // layout and shows nothing.
        return layoutManager == null || layoutManager.orientation == VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        state.itemCount = adapter == null ? 0 : adapter.getItemCount();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        int along = 0, across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.decor.set(0, 0, 0, 0);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, child, this, state);
                lp.decor.left += offsets.left;
                lp.decor.top += offsets.top;
                lp.decor.right += offsets.right;
                lp.decor.bottom += offsets.bottom;
                offsets.setEmpty();
            }
            int marginH = lp.leftMargin + lp.rightMargin + lp.decor.left + lp.decor.right;
            int marginV = lp.topMargin + lp.bottomMargin + lp.decor.top + lp.decor.bottom;
            child.measure(getChildMeasureSpec(vertical ? widthSpec : unspecified, padH + marginH, lp.width),
                    getChildMeasureSpec(vertical ? unspecified : heightSpec, padV + marginV, lp.height));
            along += vertical ? child.getMeasuredHeight() + marginV : child.getMeasuredWidth() + marginH;
            across = Math.max(across, vertical ? child.getMeasuredWidth() + marginH : child.getMeasuredHeight() + marginV);
        }
        contentLength = along;
        setMeasuredDimension(resolveSize((vertical ? across : along) + padH, widthSpec),
                resolveSize((vertical ? along : across) + padV, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int pos = vertical ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = (vertical ? getPaddingLeft() : pos) + lp.leftMargin + lp.decor.left;
            int top = (vertical ? pos : getPaddingTop()) + lp.topMargin + lp.decor.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            pos = vertical ? child.getBottom() + lp.bottomMargin + lp.decor.bottom
                    : child.getRight() + lp.rightMargin + lp.decor.right;
        }
        scrollTo(getScrollX(), getScrollY());
    }

    private int maxScroll() {
        int viewport = vertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, contentLength - viewport);
    }

    @Override
    public void scrollTo(int x, int y) {
        // The library's scrollTo ignores absolute positions and only logs, while this one clamps
        // to 0..maxScroll and scrolls; with 1000 px of rows in a 400 px viewport, y = 900 becomes
        // 600.
        int max = maxScroll();
        if (vertical()) {
            super.scrollTo(0, Math.max(0, Math.min(y, max)));
        } else {
            super.scrollTo(Math.max(0, Math.min(x, max)), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float touch = vertical() ? e.getY() : e.getX();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = touch;
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && maxScroll() > 0
                && Math.abs(touch - lastTouch) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float touch = vertical() ? e.getY() : e.getX();
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int delta = (int) (lastTouch - touch);
            // Drags scroll by the finger's movement and stop on release, with no fling or nested
            // scrolling as in the library.
            scrollTo(getScrollX() + delta, getScrollY() + delta);
        }
        lastTouch = touch;
        return maxScroll() > 0;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final Observers observers = new Observers();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers.list()) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int start, int count) {
            for (AdapterDataObserver o : observers.list()) o.onItemRangeChanged(start, count);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            for (AdapterDataObserver o : observers.list()) o.onItemRangeInserted(start, count);
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            for (AdapterDataObserver o : observers.list()) o.onItemRangeRemoved(start, count);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.unregisterObserver(observer);
        }
    }

    // Registering twice or unregistering an unknown observer throws, as android.database.Observable does.
    static class Observers extends android.database.Observable<AdapterDataObserver> {
        ArrayList<AdapterDataObserver> list() {
            synchronized (mObservers) {
                return new ArrayList<>(mObservers);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        final Rect decor = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public abstract static class ItemAnimator {
    }
}
