// Stand-in for androidx.viewpager.widget.ViewPager: shows one page of its
// adapter at a time. Pages within the offscreen limit of the current one are kept; each page's view
// is laid out one pager width per position away from the current page, so only the current page
// is inside the pager's bounds. setCurrentItem jumps (no swipe) and tells the page-change listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    private static class Item {
        Object object;
        int position;
    }

    private final List<Item> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private PagerAdapter adapter;
    private int current;
    private int offscreenLimit = 1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            for (Item item : items) adapter.destroyItem(this, item.position, item.object);
            adapter.finishUpdate(this);
            items.clear();
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * Jumps straight to the page where androidx would scroll smoothly, and never reports
     * onPageScrollStateChanged; listeners get onPageSelected, then one onPageScrolled with zero
     * offset.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) return;
        current = item;
        populate();
        requestLayout();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrolled(item, 0f, 0);
    }

    public void setOffscreenPageLimit(int limit) {
        limit = Math.max(1, limit);
        if (limit == offscreenLimit) return;
        offscreenLimit = limit;
        populate();
    }

    /**
     * Pages already held keep their positions; androidx instead asks the adapter's getItemPosition
     * for each, which this stub adapter does not offer.
     */
    private void dataSetChanged() {
        int count = adapter.getCount();
        current = Math.max(0, Math.min(current, count - 1));
        populate();
        requestLayout();
    }

    private Item itemAt(int position) {
        for (Item item : items) if (item.position == position) return item;
        return null;
    }

    private Item itemFor(View child) {
        for (Item item : items) if (adapter.isViewFromObject(child, item.object)) return item;
        return null;
    }

    // Destroys the pages out of reach of the current one and instantiates the missing ones.
    private void populate() {
        // Unlike androidx, no startUpdate or setPrimaryItem call reaches the adapter around these
        // changes, only finishUpdate at the end, so the adapter never learns which page is
        // primary.
        if (adapter == null) return;
        int count = adapter.getCount();
        int first = Math.max(0, current - offscreenLimit);
        int last = Math.min(count - 1, current + offscreenLimit);
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            if (item.position < first || item.position > last) {
                adapter.destroyItem(this, item.position, item.object);
                it.remove();
            }
        }
        for (int position = first; position <= last; position++) {
            if (itemAt(position) != null) continue;
            Item item = new Item();
            item.position = position;
            item.object = adapter.instantiateItem(this, position);
            items.add(item);
        }
        adapter.finishUpdate(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) child.measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Item item = adapter == null ? null : itemFor(child);
            if (item == null || child.getVisibility() == GONE) continue;
            int left = getPaddingLeft() + (item.position - current) * width;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
