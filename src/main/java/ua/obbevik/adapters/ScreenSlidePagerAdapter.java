/*
 * Base pager adapter whose subclasses supply each page's fragment and arguments. getItem asks the
 * subclass for a new bundle built from the one given at construction, lets it fill that bundle for
 * the position, and attaches it to the fragment. The page count is a plain field that
 * setCountPages overwrites.
 */
package ua.obbevik.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class ScreenSlidePagerAdapter  extends FragmentPagerAdapter {

    private int countPages;
    private Bundle bundle;


    public ScreenSlidePagerAdapter(FragmentManager fm, Bundle bundle, int countPages) {
        super(fm);
        this.countPages = countPages;
        this.bundle = bundle;
    }

    public void setCountPages(int countPages) {
        this.countPages = countPages;
    }

    @Override
    public Fragment getItem(int position) {
        // getNewBundle receives the constructor bundle on every call, so each page's arguments
        // start from that same base.
        Bundle bundle = getNewBundle(this.bundle);
        Fragment f = getFragment(position);
        populateBundle(bundle, position);
        // A null fragment is returned as it is, without arguments.
        if( f != null)
            f.setArguments(bundle);
        return f;
    }

    @Override
    public int getCount() {
        return countPages;
    }

    protected abstract Fragment getFragment(int position);

    protected abstract void populateBundle(Bundle bundle, int position);

    protected abstract Bundle getNewBundle(Bundle bundle);


}
