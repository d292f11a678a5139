package app.ui.adapter;

import androidx.fragment.app.Fragment;

import b.m.a.i;
import b.m.a.o;

import java.util.List;

/**
 * Keeps the caller's fragment list without copying it; a() returns its size and b(position) its
 * element, so list order is page order.
 */
public final class FragmentListPagerAdapter extends o {
    public List<Fragment> fragments;

    public FragmentListPagerAdapter(List<Fragment> fragments, i fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public Fragment b(int position) {
        return fragments.get(position);
    }
}
