package com.renvanor.smd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.admission.ui.scan.browser.model.AboutUsLinks;
import com.renvanor.smd.databinding.FragmentHelpBinding;
import com.renvanor.smd.manager.EventLogManager;

/**
 * Shows the online help pages (the same help as the current app's About us link) inside the app.
 */
public class HelpFragment extends Fragment {

    public FragmentHelpBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entries are logged under the class's simple name, so renaming the class changes the log
        // entries.
        EventLogManager.getInstance().addLog(8, this.getClass().getSimpleName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHelpBinding.inflate(inflater, container, false);
        // Links inside the help stay in this view instead of opening a browser.
        binding.wvHelp.setWebViewClient(new WebViewClient());
        binding.wvHelp.loadUrl(AboutUsLinks.Help.INSTANCE.getUrl());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView can run several times per onCreate, for example when the fragment goes to
        // the back stack, so this entry may repeat.
        EventLogManager.getInstance().addLog(9, this.getClass().getSimpleName());
    }
}
