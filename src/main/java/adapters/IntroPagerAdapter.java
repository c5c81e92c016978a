/*
 * Supplies the pages of the onboarding pager from two parallel lists, holding one image resource
 * and one title per index.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The onboarding pages: one IntroPageFragment per image, titled by the title at the same index.
 */
public final class IntroPagerAdapter extends FragmentPagerAdapter {
    private final List<Integer> images;
    private final List<String> titles;

    public IntroPagerAdapter(FragmentManager fragmentManager, List<Integer> images, List<String> titles) {
        // With this behaviour only the page on screen is resumed; the other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.images = images;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from images alone, so titles needs at least as many entries or
        // getItem throws IndexOutOfBoundsException.
        return images.size();
    }

    @Override
    public Fragment getItem(int position) {
        return IntroPageFragment.newInstance(images.get(position), titles.get(position));
    }
}
