/*
 * Shows a dialog with no title and six radio choices for the today's-visitor time filter, with the
 * choice saved under pref_todays_vis_filter checked (LAST_12_HOUR when nothing is saved). Clicks
 * go to the RadioClickListener passed to the adapter when the dialog is built, so
 * registerForListener must be called before the dialog is created. It uses the platform
 * DialogFragment and Activity-based onAttach.
 */
package com.renvanor.smd.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvanor.smd.R;
import com.renvanor.smd.adapter.RadioAdapter;
import com.renvanor.smd.model.TitleData;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.TodaysVisitorFilterValue;

import java.util.ArrayList;

public class RadioButtonCustomDialogFragment extends DialogFragment {

    public ArrayList<TitleData> titleArray;
    public RadioAdapter.RadioClickListener listener;
    /**
     * Saved in onAttach and used as the context for both the Dialog and the adapter;
     * onCreateDialog runs after attach, so it is set by then.
     */
    public Activity activity;
    public RadioAdapter radioAdapter;
    public ListView listView;
    public static RadioButtonCustomDialogFragment newInstance() {

        return new RadioButtonCustomDialogFragment();
    }

    /**
     * Must be called before the dialog is created; setting the listener later does not reach the
     * adapter that was already built.
     */
    public void registerForListener(RadioAdapter.RadioClickListener listener) {
        this.listener = listener;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes straight to the superclass; the dialog's content comes from onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_radio_button_custom);
        dialog.setCancelable(false);


        titleArray = new ArrayList<>();

        listView = dialog.findViewById(R.id.listView);

        // The saved id is compared with each option's id below. An id that matches none of the six
        // leaves every option unchecked.
        int savedValue = Prefs.getInt(getResources().getString(R.string.pref_todays_vis_filter), TodaysVisitorFilterValue.LAST_12_HOUR.getId());

         // Each option holds its enum id as text, its label string resource and whether it matches
         // the saved choice.
         TitleData prodOne = new TitleData(String.valueOf(TodaysVisitorFilterValue.LAST_1_HOUR.getId()),
                 getResources().getString(TodaysVisitorFilterValue.LAST_1_HOUR.getValue()),
                 savedValue == TodaysVisitorFilterValue.LAST_1_HOUR.getId());
         TitleData prodTwo = new TitleData(String.valueOf(TodaysVisitorFilterValue.LAST_2_HOUR.getId()),
                 getResources().getString(TodaysVisitorFilterValue.LAST_2_HOUR.getValue()),
                 savedValue == TodaysVisitorFilterValue.LAST_2_HOUR.getId());
        TitleData prodThree = new TitleData(String.valueOf(TodaysVisitorFilterValue.LAST_3_HOUR.getId()),
                getResources().getString(TodaysVisitorFilterValue.LAST_3_HOUR.getValue()),
                savedValue == TodaysVisitorFilterValue.LAST_3_HOUR.getId());
        TitleData prodFour = new TitleData(String.valueOf(TodaysVisitorFilterValue.LAST_12_HOUR.getId()),
                getResources().getString(TodaysVisitorFilterValue.LAST_12_HOUR.getValue()),
                savedValue == TodaysVisitorFilterValue.LAST_12_HOUR.getId());
        TitleData prodFive = new TitleData(String.valueOf(TodaysVisitorFilterValue.ONE_DAY.getId()),
                getResources().getString(TodaysVisitorFilterValue.ONE_DAY.getValue()),
                savedValue == TodaysVisitorFilterValue.ONE_DAY.getId());
        TitleData prodSix = new TitleData(String.valueOf(TodaysVisitorFilterValue.CUSTOM.getId()),
                getResources().getString(TodaysVisitorFilterValue.CUSTOM.getValue()),
                savedValue == TodaysVisitorFilterValue.CUSTOM.getId());





        // The options are shown in the order they are added.
        titleArray.add(prodOne);
        titleArray.add(prodTwo);
        titleArray.add(prodThree);
        titleArray.add(prodFour);
        titleArray.add(prodFive);
        titleArray.add(prodSix);

        // The adapter receives the listener here, at dialog creation.
        radioAdapter = new RadioAdapter(activity, titleArray, listener);
        listView.setAdapter(radioAdapter);


        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
