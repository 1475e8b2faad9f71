/*
 * Settings screen for the scan mode with a tracing switch, a language row and a configuration
 * link. The switch reads and writes the pref_app_tracing flag in Prefs and starts or stops
 * EventLogManager tracking. The language row opens ChangeLangActivity with request code 13 and
 * recreates the activity when it returns RESULT_OK. The configuration link, after confirmation,
 * opens EnvisoConfigActivity and finishes the current activities, and setLanguage labels the
 * stored language.
 */
package com.renvanor.smd.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvanor.smd.R;
import com.renvanor.smd.activity.ChangeLangActivity;
import com.renvanor.smd.activity.EnvisoConfigActivity;
import com.renvanor.smd.databinding.FragmentEnvisoSettingBinding;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;

public class EnvisoSettingFragment extends Fragment {

    public static EnvisoSettingFragment fragment=null;

    public static EnvisoSettingFragment getInstance() {
        if (fragment == null) {
            fragment = new EnvisoSettingFragment();
        }
        return fragment;
    }

    public FragmentEnvisoSettingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= FragmentEnvisoSettingBinding.inflate(LayoutInflater.from(getActivity()),container,false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The stored state is applied before the listener is attached, so restoring it does not
        // open the tracing dialog.
        binding.switchAppTracing.setChecked(Prefs.getBoolean(getString(R.string.pref_app_tracing),false));

        binding.switchAppTracing.setOnCheckedChangeListener((compoundButton,b)->{
            handleEventTracing(b);
        });

        binding.rlLang.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), ChangeLangActivity.class);
            intent.putExtra("IS_ENVISO", true);
            // Request code 13 is matched in onActivityResult.
            startActivityForResult(intent, 13);
        });

        binding.txtConfigSettings.setOnClickListener(v->{
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.alert))
                    .setMessage(getString(R.string.alert_config))
                    .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                        startActivity(new Intent(getActivity(),EnvisoConfigActivity.class));
                        // finishAffinity closes this activity and those below it with the same
                        // affinity, so the configuration screen starts with no older screens
                        // behind it.
                        getActivity().finishAffinity();
                    })
                    .setNegativeButton(getString(R.string.cancel_caps), (dialog, whichButton) -> {
                    }).create().show();
        });

        setLanguage();
    }

    public final void setLanguage()
    {
        // Falls back to English's id when nothing is stored. An id that matches none of the four
        // languages leaves the label unchanged.
        int defLang = Prefs.getInt("ENVISO_LANGUAGE",Language.ENGLISH.getId());

        if (defLang == Language.ENGLISH.getId()) {
            binding.tvSelectedLang.setText(getResources().getString(R.string.eng));
        } else if (defLang == Language.DUTCH.getId()) {
            binding.tvSelectedLang.setText(getResources().getString(R.string.dutch));
        } else if (defLang == Language.FRENCH.getId()) {
            binding.tvSelectedLang.setText(getResources().getString(R.string.french));
        } else if (defLang == Language.GERMAN.getId()) {
            binding.tvSelectedLang.setText(getResources().getString(R.string.german));
        }

    }

    /**
     * Turning tracing on needs confirmation: the flag is saved and tracking starts only when OK is
     * pressed, in a dialog that cannot be cancelled. Turning it off takes effect at once.
     */
    public final void handleEventTracing(boolean b) {
        if(b) {
            LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog_logout layout is reused only for its message and buttons; its message is
            // replaced and its cancel button hidden below.
            final View view = factory.inflate(R.layout.dialog_logout, null);
            final AlertDialog dialogConfig = new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .create();
            dialogConfig.setCancelable(false);
            TextView messageTv = (TextView) view.findViewById(R.id.dialogMsg);
            messageTv.setText(getResources().getString(R.string.alert_app_tracking));
            TextView cancelTv = view.findViewById(R.id.cancelTv);
            cancelTv.setVisibility(View.GONE);
            TextView okTv = (TextView) view.findViewById(R.id.okTv);
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogConfig.dismiss();
                    Prefs.putBoolean(getResources().getString(R.string.pref_app_tracing), true);
                    EventLogManager.getInstance().startTracking();
                }
            });
            dialogConfig.show();
        }else {
            Prefs.putBoolean(getResources().getString(R.string.pref_app_tracing), false);
            EventLogManager.getInstance().stopTracking();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 13:
                if (resultCode == Activity.RESULT_OK) {
                    // recreate rebuilds the activity so its screens are set up again after a
                    // language was chosen.
                    getActivity().recreate();
                }
        }
    }

}
