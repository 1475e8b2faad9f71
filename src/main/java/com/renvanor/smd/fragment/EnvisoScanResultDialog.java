/*
 * Shows one scan result as a bottom sheet, built entirely in onCreateDialog from its arguments:
 * validity, ticket text and a serialized EnvisoScanResponse. It fills the status, name, article,
 * product and picture views the same way the scan fragment's panel does, and lets the header
 * expand the detail list. The user cannot cancel the sheet. When it is dismissed, onDismiss tells
 * the DialogDismissedListener given to the constructor, if there is one.
 */
package com.renvanor.smd.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renvanor.smd.R;
import com.renvanor.smd.databinding.DialogEnvisoScanResultDialogBinding;
import com.renvanor.smd.listeners.DialogDismissedListener;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.EnvisoEnvironmentValues;
import com.renvanor.smd.webservicecalls.request.entities.EnvisoScanResponse;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class EnvisoScanResultDialog extends BottomSheetDialogFragment {

    public DialogEnvisoScanResultDialogBinding binding;
    /**
     * These fields are filled from the arguments in onCreateDialog; the defaults stay when no
     * arguments are set.
     */
    public boolean isValid;
    public String message = "";
    public String qrString = "";
    public EnvisoScanResponse envisoScanResponse;

    /**
     * Null when the no-argument constructor was used, in which case onDismiss notifies nobody.
     */
    public DialogDismissedListener dismissedListener;

    public EnvisoScanResultDialog(DialogDismissedListener dismissedListener) {
        this.dismissedListener = dismissedListener;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, for example after a
     * configuration change; an instance built that way has no dismissedListener.
     */
    public EnvisoScanResultDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before onCreateDialog builds the dialog, for the custom
        // bottom-sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The back key and touches outside the sheet cannot close it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        // Clearing FLAG_DIM_BEHIND leaves the screen behind undimmed, and FLAG_WATCH_OUTSIDE_TOUCH
        // delivers ACTION_OUTSIDE events for touches elsewhere. The transparent background lets
        // the layout's own shape show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The binding is inflated without a parent and set as the dialog's content, because this
        // class builds its view here rather than in onCreateView.
        binding = DialogEnvisoScanResultDialogBinding.inflate(LayoutInflater.from(getActivity()));
        dialog.setContentView(binding.getRoot());

        // The detail list starts collapsed, and header taps open it.
        binding.layoutScanResult.layResult.setVisibility(View.GONE);

        if (getArguments() != null) {
            isValid = getArguments().getBoolean("IS_SCAN_VALID", false);
            message = getArguments().getString("SCAN_MESSAGE", "");
            qrString = getArguments().getString("QR_STRING", "");
            // The response is read as a Serializable. Its fields are used below without a null
            // check, so the arguments have to carry one.
            envisoScanResponse = (EnvisoScanResponse) getArguments().getSerializable("ENVISO_SCAN_RESPONSE");
        }
        binding.layHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only when both a name and a product name are present; the handle turns
                // from 0 to 180 degrees each time.
                if (envisoScanResponse.name != null && envisoScanResponse.productName != null) {

                    if (binding.layoutScanResult.layResult.getVisibility() == View.VISIBLE) {
                        rotateView(binding.ivHandle, 0, 180);
                        binding.layoutScanResult.layResult.setVisibility(View.GONE);
                    } else {
                        binding.layoutScanResult.layResult.setVisibility(View.VISIBLE);
                        rotateView(binding.ivHandle, 0, 180);
                    }
                }
            }
        });


        binding.layoutScanResult.layExtraInfo1.setVisibility(View.GONE);
        binding.layoutScanResult.layExtraInfo2.setVisibility(View.GONE);
        binding.layoutScanResult.layExtraInfo3.setVisibility(View.GONE);

        binding.tvStatus.setText(getString(isValid ? R.string.access_granted : R.string.access_denied));

        if (isValid) {
            binding.layHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorValid));
            binding.layHandle.setBackgroundResource(R.drawable.semicircle_valid);
            binding.layHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorValid));
            binding.tvReasons.setVisibility(View.GONE);
        } else {
            binding.layHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorInvalid));
            binding.layHandle.setBackgroundResource(R.drawable.semicircle_invalid);
            binding.layHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorInvalid));
            // The denial text here comes only from the response's accessDeniedReason.
            if (envisoScanResponse.accessDeniedReason != null)
                binding.tvReasons.setText(envisoScanResponse.accessDeniedReason.toString());
        }
        if (envisoScanResponse.holderName != null)
            binding.tvName.setText(envisoScanResponse.holderName.toString());

        if (envisoScanResponse.name != null) {
            binding.layoutScanResult.tvArticleName.setText(envisoScanResponse.name);
        } else {
            binding.layoutScanResult.layArticle.setVisibility(View.GONE);
        }

        if (envisoScanResponse.productName != null) {
            binding.layoutScanResult.tvPriceGroup.setText(envisoScanResponse.productName);
            binding.layoutScanResult.lblPriceGroup.setText(getString(R.string.product_name));
        } else {
            binding.layoutScanResult.layPriceGroup.setVisibility(View.GONE);
        }

        binding.layoutScanResult.layScanDate.setVisibility(View.GONE);
        binding.layoutScanResult.layDate.setVisibility(View.GONE);
        binding.layoutScanResult.layTurn.setVisibility(View.GONE);

        // The ticket text is shown as the card number only when it is non-empty.
        if (!TextUtils.isEmpty(qrString))
            binding.tvCardNumber.setText(qrString);

        int envId = Prefs.getInt("ENVISO_ENVIRONMENT");
        String hostUrl = EnvisoEnvironmentValues.Companion.getProfileUrlFromId(envId);

        // The initial is shown and the picture hidden until Picasso succeeds. Example: holder name
        // "Kim" gives "K".
        binding.txtNameInitial.setVisibility(View.VISIBLE);
        binding.ivProfilePic.setVisibility(View.GONE);

        binding.txtNameInitial.setText(envisoScanResponse.holderName != null && !envisoScanResponse.holderName.toString().isEmpty() ? String.valueOf(envisoScanResponse.holderName.toString().charAt(0)) : "");
        String urlImg = "";
        if (envisoScanResponse.holderPictureKey != null) {
            urlImg = hostUrl + envisoScanResponse.holderPictureKey;
        } else {
            urlImg = "drawable://2131231061";
        }

        Picasso.get().load(urlImg).placeholder(R.drawable.icn_profile_default).into(binding.ivProfilePic, new Callback() {
            @Override
            public void onSuccess() {
                binding.ivProfilePic.setVisibility(View.VISIBLE);
                binding.txtNameInitial.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                binding.txtNameInitial.setVisibility(View.VISIBLE);
                binding.ivProfilePic.setVisibility(View.GONE);
                binding.txtNameInitial.setText(envisoScanResponse.holderName != null && !envisoScanResponse.holderName.toString().isEmpty() ? String.valueOf(envisoScanResponse.holderName.toString().charAt(0)) : "");
            }
        });
        return dialog;
   }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super.onDismiss runs first, then the listener's onClose.
        super.onDismiss(dialog);
        if (dismissedListener != null)
            dismissedListener.onClose();
    }
    /**
     * Turns the view about its centre over 250 ms and keeps the final angle through setFillAfter.
     */
    public void rotateView(View view, float degree1, float degree2) {
        RotateAnimation rotateEnter = new RotateAnimation(degree1, degree2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateEnter.setFillAfter(true);
        rotateEnter.setDuration(250);
        view.startAnimation(rotateEnter);
    }
}
