/*
 * Shows a tour of three full-screen images in a ViewPager, choosing the images by the stored
 * language preference. onCreateView refills the static helpScreens list and sets a HelpAdapter
 * that reads it for page count and content. The skip button forwards to a listener that the host
 * must register through setOnHelpSkipListener. Building the view also stores the pref_help flag as
 * true.
 */
package com.renvanor.smd.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;

import java.util.ArrayList;

/**
 * Shows the app tour screens for the selected language in a pager.
 */
public class AppTourFragment extends Fragment {
    /**
     * Static, so every instance and its adapter share one list. Each onCreateView clears and
     * refills it, which means the most recently built view decides what every adapter shows.
     */
    public static ArrayList<Integer> helpScreens = new ArrayList<>();
    public ViewPager help;
    public int currentLang;
    /**
     * Must be set before the skip button is tapped; if it is still null, the click handler throws
     * NullPointerException.
     */
    public OnHelpSkipListener onHelpSkipListener;
    public SharedPreferences sharedPreferences;

    public static AppTourFragment newInstance() {
        return new AppTourFragment();
    }

    /**
     * Performing some initial actions when the fragment is created.
     *
     * @param savedInstanceState The saved instance state of the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records event 8 with the simple class name through the shared EventLogManager.
        EventLogManager.getInstance().addLog(8, this.getClass().getSimpleName());
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container          The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState The saved instance state of the fragment.
     * @return The View for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_tour, container, false);
        help = view.findViewById(R.id.help);
        // Opens the private "settings" preferences file; getActivity() is expected to be non-null
        // while the view is being created.
        sharedPreferences = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Clearing first stops repeats from piling up: without it, a second view creation would
        // leave six entries instead of three.
        helpScreens.clear();
        view.findViewById(R.id.fbSkipOrClose).setOnClickListener(v -> {
            onHelpSkipListener.onSkipButtonClicked();
        });
        // English is the default when no language is stored. An ID that matches none of the five
        // branches leaves the list empty, so the pager shows zero pages.
        currentLang = Prefs.getInt(getResources().getString(R.string.pref_lang), Language.ENGLISH.getId());
        if (currentLang == Language.ENGLISH.getId()) {
            helpScreens.add(R.drawable.en_screen_1);
            helpScreens.add(R.drawable.en_screen_2);
            helpScreens.add(R.drawable.en_screen_3);
        } else if (currentLang == Language.DUTCH.getId()) {
            helpScreens.add(R.drawable.nl_screen_1);
            helpScreens.add(R.drawable.nl_screen_2);
            helpScreens.add(R.drawable.nl_screen_3);
        } else if (currentLang == Language.FRENCH.getId()) {
            helpScreens.add(R.drawable.fr_screen_1);
            helpScreens.add(R.drawable.fr_screen_2);
            helpScreens.add(R.drawable.fr_screen_3);
        } else if (currentLang == Language.GERMAN.getId()) {
            helpScreens.add(R.drawable.de_screen_1);
            helpScreens.add(R.drawable.de_screen_2);
            helpScreens.add(R.drawable.de_screen_3);
        } else if (currentLang == Language.POLISH.getId()) {
            helpScreens.add(R.drawable.pl_screen_1);
            helpScreens.add(R.drawable.pl_screen_2);
            helpScreens.add(R.drawable.pl_screen_3);
        }
        // The adapter is set only after the list is filled, because getCount reads its size
        // directly.
        help.setAdapter(new HelpAdapter());
        // The tour is marked as shown as soon as its view is built, whether or not the user pages
        // through it.
        Prefs.putBoolean(getResources().getString(R.string.pref_help), true);
        return view;
    }


    /**
     * Registers the host's skip callback; call it before the skip button can be used.
     */
    public void setOnHelpSkipListener(OnHelpSkipListener onHelpSkipListener) {
        this.onHelpSkipListener = onHelpSkipListener;
    }

    /**
     * Each page is a new ImageView that shows the drawable at the same index in helpScreens.
     */
    public class HelpAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return helpScreens.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object is the ImageView itself, as returned by instantiateItem, so a
            // reference comparison matches a page to its view.
            return (view == (ImageView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getActivity());
            // position runs from 0 to size minus 1; with three screens, page 2 shows the third
            // drawable that was added.
            imageView.setImageResource(helpScreens.get(position));
            // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // The adapter must add the page to the container itself before returning it as the
            // key.
            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so pages dropped by the pager do
            // not pile up in the container.
            container.removeView((ImageView) object);
        }
    }

    /**
     * Callback that the host implements to react when the user taps skip or close.
     */
    public interface OnHelpSkipListener {
        void onSkipButtonClicked();
    }
}
