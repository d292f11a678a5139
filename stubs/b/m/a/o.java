// Stand-in for androidx.fragment.app.FragmentPagerAdapter (obfuscated b.m.a.o): each page is the
// fragment b(position), added to the manager with its view in the pager; a destroyed page's
// fragment is detached (view gone, fragment kept) and attached again when the page returns.
package b.m.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

public abstract class o extends PagerAdapter {
    private final i manager;

    public o(i manager) {
        this.manager = manager;
    }

    public abstract Fragment b(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = b(position);
        manager.add(fragment, container, null);
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        manager.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        manager.executePendingTransactions();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
