/*
 * Shows a fixed set of help images in a swipeable pager, with a button that acts as a back press.
 * getInstance caches a single instance, and the pager returns to the first page on each resume.
 */
package com.renvanor.smd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.renvanor.smd.R;
import com.renvanor.smd.databinding.FragmentEnvisoHelpBinding;

public class EnvisoHelpFragment extends Fragment {

    /**
     * Array order is page order; the adapter's page count is this array's length.
     */
    public int[] helpScreens = {R.drawable.help_1, R.drawable.help_2, R.drawable.help_3};

    public FragmentEnvisoHelpBinding binding;
    public static EnvisoHelpFragment fragment = null;

    public static EnvisoHelpFragment getInstance() {
        if (fragment == null) {
            fragment = new EnvisoHelpFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEnvisoHelpBinding.inflate(LayoutInflater.from(getActivity()), container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, so each start installs a fresh adapter and listener on the current
        // binding.
        binding.fbSkipOrClose2.setOnClickListener(v -> getActivity().onBackPressed());
        binding.helpPager.setAdapter(new HelpAdapter());

    }

    @Override
    public void onResume() {
        super.onResume();
        binding.helpPager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone; onStart and onResume use it only while a view
        // exists.
        binding = null;
    }

    public class HelpAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return helpScreens.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, as returned by instantiateItem.
            return view == (ImageView) object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is a new ImageView stretched with FIT_XY and added to the container;
            // destroyItem removes that same view.
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(helpScreens[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }
    }

}
