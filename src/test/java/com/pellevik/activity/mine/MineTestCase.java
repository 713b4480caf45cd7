/*
 * Base for mine-tab tests that reaches the tab as the app does: signIn, then a MainActivity built
 * and set up, the mine radio button clicked and the main looper idled. The controller is kept in
 * main, which openTile and subclasses use as the starting screen, so mineTab must run before
 * openTile. binding returns the data binding of an activity's content root.
 */
package com.pellevik.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.StandInTestCase;
import com.pellevik.activity.databinding.MineHeadBinding;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Reaches the mine tab as the app does: sign in, main screen, the mine tab. */
abstract class MineTestCase extends StandInTestCase {

    /**
     * Set by mineTab and null until it runs; openTile and subclasses start from main.get().
     */
    protected ActivityController<MainActivity> main;

    /** Signs the user in and opens the mine tab; returns its header. */
    protected MineHeadBinding mineTab(String username, String password) {
        signIn(username, password, false);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.radio_mine).performClick();
        // Idling lets the fragment switch and the list layout finish; before that the mine
        // fragment or its header row may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                // The header is the first child of the fragment's RecyclerView, and its binding is
                // returned.
                RecyclerView rows = fragment.getView().findViewById(R.id.recyclerView);
                return DataBindingUtil.getBinding(rows.getChildAt(0));
            }
        }
        // Reached when no attached fragment is a MineFragment.
        throw new AssertionError("no mine tab");
    }

    /** Taps the grid tile with this title and starts the screen it asked for. */
    protected <T extends Activity> T openTile(MineHeadBinding head, String title, Class<T> expected) {
        // Titles must match exactly and the first match wins; each grid child is cast to TextView,
        // so any other child type throws ClassCastException.
        for (int i = 0; i < head.grid.getChildCount(); i++) {
            TextView tile = (TextView) head.grid.getChildAt(i);
            if (tile.getText().toString().equals(title)) {
                tile.performClick();
                return next(main.get(), expected);
            }
        }
        throw new AssertionError("no tile " + title);
    }

    protected static <B extends ViewDataBinding> B binding(Activity activity) {
        // The layout root is the single child of android.R.id.content; the caller's type argument
        // decides the cast, so a wrong binding class fails at the caller's assignment.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
