/*
 * Shows a list of SubscriptionData in a RecyclerView and passes taps on it to the host activity.
 * newInstance puts the list and the display flag into the arguments. onCreate reads them back,
 * together with the stored markdown count, and onCreateView builds the adapter from those values.
 * The adapter reports taps through onItemClick and count changes through onMarkDownChangeListener.
 * The host must implement OnFragmentInteractionListener, which onAttach checks; after onDetach,
 * taps are dropped.
 */
package com.renvanor.smd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvanor.smd.R;
import com.renvanor.smd.adapter.SubscriptionDataAdapter;
import com.renvanor.smd.databinding.FragmentValidResultBinding;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;

import java.util.ArrayList;

/**
 * The valid tab of the scan result: the valid subscriptions it is given. A tap on one is handed
 * to the host, which devaluates it.
 */
public class ValidSubscriptionFragment extends Fragment implements SubscriptionDataAdapter.SubscriptionDataClickListener, SubscriptionDataAdapter.MarkDownChangeListener {

    public static final String ARG_VALID_LIST = "valid_list";
    public static final String ARG_IS_DISPLAY = "is_display";

    /**
     * Implemented by the activity that shows the scan result tabs.
     */
    public interface OnFragmentInteractionListener {
        /**
         * tabType is the fragment's mTabType, and markDownCount is the count in effect when the
         * item was tapped.
         */
        void onScanResultItemTap(SubscriptionData subscriptionData, String tabType, boolean isDevaluate, boolean clickContinue, int markDownCount);
    }

    public FragmentValidResultBinding binding;
    public SubscriptionDataAdapter subscriptionDataAdapter;
    /**
     * Starts empty, so the adapter still gets a list when the arguments carry none.
     */
    public ArrayList<SubscriptionData> validList = new ArrayList<>();
    public String mTabType = "valid";
    public boolean isDisplayOnly;
    public int markDownCount;
    public OnFragmentInteractionListener mListener;

    public ValidSubscriptionFragment() {
        // Required empty public constructor
    }

    /**
     * isDisplayOnly: the result is only shown (opened for its reasons), nothing is devaluated.
     */
    public static ValidSubscriptionFragment newInstance(ArrayList<SubscriptionData> validList, boolean isDisplayOnly) {
        ValidSubscriptionFragment fragment = new ValidSubscriptionFragment();
        Bundle args = new Bundle();
        // The list goes in as Serializable, so each SubscriptionData in it must be serializable
        // for the arguments to be saved.
        args.putSerializable(ARG_VALID_LIST, validList);
        args.putBoolean(ARG_IS_DISPLAY, isDisplayOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast; a missing or null entry leaves validList as the empty default.
            ArrayList<SubscriptionData> list = (ArrayList<SubscriptionData>) getArguments().getSerializable(ARG_VALID_LIST);
            if (list != null) {
                validList = list;
            }
            // A missing flag reads as false, meaning items can be devaluated.
            isDisplayOnly = getArguments().getBoolean(ARG_IS_DISPLAY);
        }
        // Starts from the stored count, default 1. The adapter may change it later, but nothing in
        // this class writes it back to Prefs.
        markDownCount = Prefs.getInt(getString(R.string.pref_mark_down_count), 1);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time rather than silently losing taps later.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentValidResultBinding.inflate(inflater, container, false);
        binding.rvSubscriptionData.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets validList itself, so the positions it reports index this same list.
        subscriptionDataAdapter = new SubscriptionDataAdapter(requireActivity(), validList);
        subscriptionDataAdapter.setOnItemClickListener(this);
        subscriptionDataAdapter.setListener(this);
        subscriptionDataAdapter.isDisplayOnly(isDisplayOnly);
        binding.rvSubscriptionData.setAdapter(subscriptionDataAdapter);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so taps arriving after detach never reach a host that has gone.
        mListener = null;
    }

    @Override
    public void onItemClick(int position, View v, boolean isDevaluate, boolean clickContinue) {
        if (mListener != null) {
            // validList.get throws if the adapter reports a position outside the list.
            mListener.onScanResultItemTap(validList.get(position), mTabType, isDevaluate, clickContinue, markDownCount);
        }
    }

    @Override
    public void onMarkDownChangeListener(int markDownCount) {
        // Only stored here; the new count goes to the host with the next tap.
        this.markDownCount = markDownCount;
    }
}
