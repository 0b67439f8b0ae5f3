/*
 * Test helper that finds a RecyclerView by its adapter's class inside MainActivity's pager. list()
 * idles the main looper, searches with find, and then measures and lays out the list so that its
 * rows exist as children.
 */
package com.sytatia.animal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/** Finds the lists of MainActivity's pages. */
class Pages {

    /** The laid-out list whose adapter is of that class, on the page that is shown or beside it. */
    static RecyclerView list(MainActivity activity, Class<?> adapter) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(activity.findViewById(R.id.main_vp), adapter);
        // Exact 1080 by 1920 specs give the list a size without a window, so it creates child
        // views for the rows that fit. If no such list exists, find returns null and this call
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static RecyclerView find(View view, Class<?> adapter) {
        // The search is depth-first in child order and the first match wins. isInstance is false
        // for a null adapter, so lists without one are passed over.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
