/*
 * Builds the menu rows in onCreateView from getMenuItems, catches taps on them with a touch
 * listener, and hooks the host's DrawerLayout and toolbar through an ActionBarDrawerToggle in
 * setUp. selectedPosition lives on the fragment, so a selection made before the list exists is
 * applied once the adapter is built. The header setters write through the view binding, so they
 * work only after onCreateView. lockDrawer and unlockDrawer use drawerLayout and drawerToggle
 * without checks, so setUp must run before them.
 */
package com.renvanor.smd.fragment;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvanor.smd.R;
import com.renvanor.smd.activity.TC55HomeActivity;
import com.renvanor.smd.adapter.NavigationDrawerAdapter;
import com.renvanor.smd.databinding.FragmentNavigationDrawerBinding;
import com.renvanor.smd.model.NavDrawerItem;
import com.renvanor.smd.utilities.Prefs;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The side menu of the scanning screens: who is logged in, at which reader and since when, and the
 * menu items. The host hears of a chosen item by its position through FragmentDrawerListener.
 * HomeActivity's menu has a "switch platform" item at position 2; TC55HomeActivity's has none.
 */
public class FragmentDrawer extends Fragment {

    /**
     * Positions passed to onDrawerItemSelected are row indexes from getMenuItems, so the same
     * index means different items on the two hosts.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(int position);

        void onDrawerClosedListener();

        void onDrawerOpenListener();
    }

    /**
     * Null until onCreateView; every header setter writes through it.
     */
    public FragmentNavigationDrawerBinding binding;
    public NavigationDrawerAdapter adapter;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public View containerView;
    public FragmentDrawerListener drawerListener;
    /**
     * Kept here so that onCreateView can hand a position chosen earlier to the new adapter.
     */
    public int selectedPosition = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNavigationDrawerBinding.inflate(inflater, container, false);

        adapter = new NavigationDrawerAdapter(requireActivity(), getMenuItems());
        adapter.setSelection(selectedPosition);
        binding.drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.drawerList.setAdapter(adapter);
        addItemClickListener(binding.drawerList);
        return binding.getRoot();
    }

    /**
     * The order of the rows fixes the positions the host receives. With the switch item there are
     * 8 rows, with settings at 3 and logout at 7. On TC55HomeActivity there are 7 rows, with
     * settings at 2 and logout at 6.
     */
    public final ArrayList<NavDrawerItem> getMenuItems() {
        ArrayList<NavDrawerItem> items = new ArrayList<>();
        items.add(new NavDrawerItem(false, getString(R.string.landing_scanning), android.R.drawable.ic_menu_camera));
        items.add(new NavDrawerItem(false, getString(R.string.todays_visitors), android.R.drawable.ic_menu_agenda));
        // A detached fragment gets null from getActivity, and instanceof is false for null, so it
        // would add the switch item.
        if (!(getActivity() instanceof TC55HomeActivity)) {
            items.add(new NavDrawerItem(false, getString(R.string.switch_platform), android.R.drawable.ic_menu_rotate));
        }
        items.add(new NavDrawerItem(false, getString(R.string.settings), android.R.drawable.ic_menu_preferences));
        items.add(new NavDrawerItem(false, getString(R.string.about_us), android.R.drawable.ic_menu_info_details));
        items.add(new NavDrawerItem(false, getString(R.string.app_tour), android.R.drawable.ic_menu_gallery));
        items.add(new NavDrawerItem(false, getString(R.string.help), android.R.drawable.ic_menu_help));
        items.add(new NavDrawerItem(false, getString(R.string.logout), android.R.drawable.ic_lock_power_off));
        return items;
    }

    /**
     * A tap on a menu row marks it, closes the menu and tells the host.
     */
    public final void addItemClickListener(final RecyclerView recyclerView) {
        // Because onSingleTapUp returns true, onTouchEvent reports true only for a finished tap.
        // Presses, drags and flings fall through, so the list still scrolls.
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // Only a tap that lands on a row is taken; touches on empty space are left to the
                // list.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                    // NO_POSITION comes when the tapped row has no adapter position yet, as during
                    // a pending layout update; the tap is still consumed but nothing is selected.
                    if (position != RecyclerView.NO_POSITION) {
                        // Marks the row first, then closes the drawer, then tells the host;
                        // closeDrawer does nothing before setUp.
                        setSelection(position);
                        closeDrawer();
                        if (drawerListener != null) {
                            drawerListener.onDrawerItemSelected(position);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Ties the menu to the host's drawer layout and toolbar; fragmentId is this fragment's view
     * id in the host's layout.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        // isDrawerOpen and closeDrawer need this view; until setUp runs it is null and they do
        // nothing.
        containerView = requireActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        // On a repeated setUp the old toggle is detached, so open and close events are not
        // delivered twice.
        if (drawerToggle != null) {
            drawerLayout.removeDrawerListener(drawerToggle);
        }
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (drawerListener != null) {
                    drawerListener.onDrawerOpenListener();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (drawerListener != null) {
                    drawerListener.onDrawerClosedListener();
                }
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        // Posting delays syncState until after layout, so the toolbar icon matches the drawer's
        // real open or closed state.
        drawerLayout.post(() -> drawerToggle.syncState());
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    /**
     * Marks the menu item at position as the current one.
     */
    public void setSelection(int position) {
        selectedPosition = position;
        if (adapter != null) {
            adapter.setSelection(position);
        }
    }

    public void setProfileName(String name) {
        binding.tvName.setText(name);
    }

    /**
     * An empty name hides the reader line.
     */
    public void setReaderName(String readerName) {
        binding.tvReaderName.setText(readerName);
        // A null or empty name hides both the reader text and its icon; any other text shows both.
        int visibility = readerName == null || readerName.isEmpty() ? View.GONE : View.VISIBLE;
        binding.tvReaderName.setVisibility(visibility);
        binding.ivReader.setVisibility(visibility);
    }

    public void setLoginTime(String loginTime) {
        binding.tvLoginTime.setText(loginTime);
    }

    /**
     * Shows the picture at pictureUrl; the name's initial stands in for it while it loads, when
     * there is none, when it cannot be loaded and when pictures are switched off.
     */
    public void setProfilePic(String pictureUrl, String name) {
        // The first character is used as it is, not upper-cased; a null or empty name shows "U".
        binding.txtNameInitial.setText(name != null && !name.isEmpty() ? String.valueOf(name.charAt(0)) : "U");
        binding.txtNameInitial.setVisibility(View.VISIBLE);
        binding.ivProfilePic.setVisibility(View.GONE);
        // The picture preference defaults to true, so pictures load unless turned off; on every
        // early return the initial stays visible.
        if (pictureUrl == null || pictureUrl.isEmpty()
                || !Prefs.getBoolean(getResources().getString(R.string.pref_pic), true)) {
            return;
        }
        // On success the initial gives way to the picture; on failure the initial stays.
        Picasso.get().load(pictureUrl).into(binding.ivProfilePic, new Callback() {
            @Override
            public void onSuccess() {
                binding.txtNameInitial.setVisibility(View.GONE);
                binding.ivProfilePic.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
                binding.txtNameInitial.setVisibility(View.VISIBLE);
                binding.ivProfilePic.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Keeps the drawer shut against swipes and hides the toolbar's menu icon; setUp must have run.
     */
    public void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle.setDrawerIndicatorEnabled(false);
    }

    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerToggle.setDrawerIndicatorEnabled(true);
        // Redraws the re-enabled indicator to match the drawer's current state.
        drawerToggle.syncState();
    }

    public boolean isDrawerOpen() {
        // False until setUp has set both the layout and the container view.
        return drawerLayout != null && containerView != null && drawerLayout.isDrawerOpen(containerView);
    }

    public void closeDrawer() {
        if (drawerLayout != null && containerView != null) {
            drawerLayout.closeDrawer(containerView);
        }
    }
}
