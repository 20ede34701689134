/*
 * Serves pages to a ViewPager from a list of fragments, with an optional parallel list of titles.
 * The two lists are matched by position, and addFragment appends to both at once.
 */
package renvoria.lemihou.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mFragmentTitles = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);

    }

    public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        // Stores the given list itself, so addFragment later appends to the caller's list.
        this.mFragments = list;
    }

    public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> list, List<String> titles) {
        super(fm);
        this.mFragments = list;
        this.mFragmentTitles = titles;
    }

    public void addFragment(Fragment fragment, String title) {
        this.mFragments.add(fragment);
        this.mFragmentTitles.add(title);
    }

    public List<String> getmFragmentTitles() {
        return mFragmentTitles;
    }

    public void setmFragmentTitles(List<String> mFragmentTitles) {
        this.mFragmentTitles = mFragmentTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list, possible through the setter or the three-argument constructor,
        // yields no title rather than an exception.
        if (mFragmentTitles == null) {
            return null;
        }
        return mFragmentTitles.get(position);
    }
}
