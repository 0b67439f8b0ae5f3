/*
 * Serves a fixed list of ready-made views as ViewPager pages, adding a view to the container when
 * it is instantiated and removing it when it is destroyed.
 */
package app.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewListAdapter extends PagerAdapter {

    List<View> views = new ArrayList<>();

    public ViewListAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
