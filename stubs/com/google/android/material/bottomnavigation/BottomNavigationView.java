// Stand-in for Material's BottomNavigationView: the menu named by the layout attribute app:menu
// (read by name) becomes a row of items, one checked at a time. A tap asks the
// OnNavigationItemSelectedListener and checks the item only when it returns true; items checked
// through getMenu() show as checked the next time the bar draws. The active/inactive text
// appearances style the checked and the other items.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final List<TextView> itemViews = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;
    private int activeAppearance, inactiveAppearance;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) menuRes = attrs.getAttributeResourceValue(i, 0);
        }
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, menu);
        int padding = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            menu.setGroupCheckable(item.getGroupId(), true, true);
            TextView view = new TextView(context);
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, padding, 0, padding);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null || listener.onNavigationItemSelected(item)) item.setChecked(true);
                    syncItems();
                }
            });
            itemViews.add(view);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0) menu.getItem(0).setChecked(true);
        syncItems();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemTextAppearanceActive(int resId) {
        activeAppearance = resId;
        syncItems();
    }

    public void setItemTextAppearanceInactive(int resId) {
        inactiveAppearance = resId;
        syncItems();
    }

    // Shows each item's checked state; a view is touched only when its state changed.
    private void syncItems() {
        for (int i = 0; i < itemViews.size(); i++) {
            TextView view = itemViews.get(i);
            boolean checked = menu.getItem(i).isChecked();
            int appearance = checked ? activeAppearance : inactiveAppearance;
            Object shown = view.getTag();
            if (shown != null && shown.equals(checked + ":" + appearance)) continue;
            view.setTag(checked + ":" + appearance);
            view.setSelected(checked);
            view.setAlpha(checked ? 1f : 0.6f);
            if (appearance != 0) view.setTextAppearance(appearance);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        syncItems();
        super.dispatchDraw(canvas);
    }
}
