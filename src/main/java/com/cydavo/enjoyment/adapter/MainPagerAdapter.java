/*
 * Supplies the six top-level pages of a ViewPager2 hosted by a FragmentActivity, creating a new
 * fragment instance each time the pager asks for a position.
 */
package com.cydavo.enjoyment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cydavo.enjoyment.ui.HomeFragment;
import com.cydavo.enjoyment.ui.MineFragment;
import com.cydavo.enjoyment.ui.MoneyFragment;
import com.cydavo.enjoyment.ui.MoodFragment;
import com.cydavo.enjoyment.ui.RecordFragment;
import com.cydavo.enjoyment.ui.WishFragment;

public class MainPagerAdapter extends FragmentStateAdapter {

    /**
     * Must match the positions createFragment handles, 0 through 5.
     */
    public static final int PAGE_COUNT = 6;

    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions 1 to 5 each map to one fragment. Position 0, and any other value, falls
        // through to HomeFragment.
        if (position == 1) {
            return new RecordFragment();
        }
        if (position == 2) {
            return new WishFragment();
        }
        if (position == 3) {
            return new MoneyFragment();
        }
        if (position == 4) {
            return new MoodFragment();
        }
        if (position == 5) {
            return new MineFragment();
        }
        return new HomeFragment();
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
