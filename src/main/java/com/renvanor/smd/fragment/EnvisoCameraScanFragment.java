/*
 * Drives a camera barcode scanner that reads one QR or Code 39 code at a time. It sends the
 * decoded text as a ticket number to a remote check and shows the outcome in a result dialog
 * before re-arming the scanner. Decodes arrive through the BarcodeCallback or through
 * handleResult, and both set ticketNumber and call processResult. Each callback decode, and each
 * tap on the power-saver overlay, restarts a 30-second timer; when the timer fires, the camera
 * pauses and the overlay shows until tapped. setScanningView re-arms a single decode and resumes
 * the camera, so every result path must reach it or the scanner stays idle.
 */
package com.renvanor.smd.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.renvanor.smd.R;
import com.renvanor.smd.activity.EnvisoScanActivity;
import com.renvanor.smd.apimanager.EnvisoAPICallback;
import com.renvanor.smd.apimanager.EnvisoScanManager;
import com.renvanor.smd.barcode.Result;
import com.renvanor.smd.barcode.ZBarScannerView;
import com.renvanor.smd.core.CameraUtils;
import com.renvanor.smd.databinding.FragmentEnvisoScanBinding;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.webservicecalls.request.entities.EnvisoScanResponse;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Arrays;
import java.util.List;

@AndroidEntryPoint
public class EnvisoCameraScanFragment extends Hilt_EnvisoCameraScanFragment implements ZBarScannerView.ResultHandler {

    public FragmentEnvisoScanBinding binding;
    /**
     * Milliseconds (30 s) without a callback decode before the power saver pauses the camera.
     */
    public static final long POWER_SAVE_TIME = 30000l;
    public Handler powerSaveHandler;
    public String ticketNumber;
    public EnvisoScanResultDialog scanDialog;
    public EnvisoScanResponse envisoScanResponse;
    /**
     * Static cache used by getInstance, so the same fragment object is handed out on every call
     * after the first.
     */
    public static EnvisoCameraScanFragment fragment = null;
    public boolean isTorchOn;

    public Dialog progressDialog = null;

    public static EnvisoCameraScanFragment getInstance() {
        if (fragment == null) {
            fragment = new EnvisoCameraScanFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentEnvisoScanBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    public ManagerApplication application;

    @Override
    public void onStart() {
        super.onStart();
        progressDialog = Utility.getInstance(getActivity()).initDialog();
        application = (ManagerApplication) getActivity().getApplicationContext();
        // Restricts decoding to QR and Code 39 and arms the first decode; without decodeSingle the
        // callback never fires.
        if (hasCamera() && getActivity() != null) {
            List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
            binding.barScannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
            binding.barScannerView.initializeFromIntent(getActivity().getIntent());
            binding.barScannerView.getViewFinder().setMaskColor(Color.TRANSPARENT);
            binding.barScannerView.getViewFinder().setLaserVisibility(false);
            // decodeSingle delivers one result and then stops decoding, so later scans depend on
            // setScanningView arming it again.
            binding.barScannerView.decodeSingle(callback);
        }

        // Keeps isTorchOn matching the torch state; toggleFlash and setFlashIcon both read this
        // flag.
        binding.barScannerView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                isTorchOn = true;
            }

            @Override
            public void onTorchOff() {
                isTorchOn = false;
            }
        });

        binding.barScannerView.setStatusText("");

        // Tapping the overlay hides it, re-arms scanning and restarts the countdown. It also marks
        // the host activity's scan fragment as active and rebuilds its options menu.
        binding.layPowerSaver.setOnClickListener(view -> {
            binding.layPowerSaver.setVisibility(View.GONE);
            setScanningView();
            initPowerSaver();
            ((EnvisoScanActivity) getActivity()).isScanFragmentActive = true;
            getActivity().invalidateOptionsMenu();
        });
        binding.imgFlash.setOnClickListener(v -> {
            toggleFlash();
            setFlashIcon();
        });
        Utility.hideKb(binding.imgFlash);
    }

    /**
     * The icon shows the action the next tap performs: flash_off while the torch is lit, flash_on
     * while it is dark.
     */
    public final void setFlashIcon() {
        if (isTorchOn) {
            binding.imgFlash.setImageResource(R.drawable.flash_off);
        } else {
            binding.imgFlash.setImageResource(R.drawable.flash_on);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasCamera()) {
            binding.barScannerView.resume();
            initPowerSaver();
        }
        setFlashIcon();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasCamera()) {
            binding.barScannerView.pause();
        }
    }

    /**
     * Only asks the view to switch; isTorchOn itself is changed by the torch listener set in
     * onStart.
     */
    public void toggleFlash() {
        if (isTorchOn) {
            binding.barScannerView.setTorchOff();
        } else {
            binding.barScannerView.setTorchOn();
        }
    }

    /**
     * Reuses one Handler and removes any pending run before posting, so only one countdown is
     * live. For example, a scan at 20 s moves the pause from 30 s to 50 s.
     */
    public final void initPowerSaver() {
        if (powerSaveHandler == null) {
            powerSaveHandler = new Handler();
        } else {
            powerSaveHandler.removeCallbacks(powerSaverRunnable);
        }
        powerSaveHandler.postDelayed(powerSaverRunnable, POWER_SAVE_TIME);
    }

    /**
     * Restarting the countdown on each decode keeps an active session from being paused mid-use.
     */
    public final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            initPowerSaver();
            ticketNumber = result.getText();
            processResult();
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        if (hasCamera()) {
            binding.barScannerView.pause();
        }
        // Cancels the pending power-saver run so it cannot touch the views or the activity after
        // the fragment stops.
        if (powerSaveHandler != null) {
            powerSaveHandler.removeCallbacks(powerSaverRunnable);
        }
    }

    /**
     * Reports no camera when there is no default camera id (-1) or the device model matches the
     * listed string; if the lookup throws, the camera counts as present.
     */
    public boolean hasCamera() {
        try {
            return CameraUtils.getDefaultCameraId() != -1 && !Build.MODEL.contains("Joya Touch A6");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void processResult() {

            // Offline, the camera pauses and any open result dialog closes. Scanning re-arms after
            // 1 s without contacting the server.
            if (!Utility.isConnectedToInternet(getActivity())) {
                binding.barScannerView.pause();
                if (scanDialog != null) {
                    scanDialog.dismiss();
                }

                new Handler().postDelayed(() -> setScanningView(), 1000);
                return;
            }
        if (!TextUtils.isEmpty(ticketNumber)) {
            binding.barScannerView.pause();
            // The request uses the stored API and tenant keys plus the application's token; the
            // camera is paused first so no new frames are decoded while it is pending.
            EnvisoScanManager scanManager = new EnvisoScanManager.EnvisoScanBuilder()
                    .setAPIKey(Prefs.getString("ENVISO_KEY"))
                    .setTenantKey(Prefs.getString("TENANT_KEY"))
                    .setToken(application.getToken())
                    .setTicketNumber(ticketNumber)
                    .build();
            if (null != progressDialog) {
                progressDialog.show();
            }
            scanManager.request(new EnvisoAPICallback<EnvisoScanResponse>() {
                @Override
                public void onSuccess(EnvisoScanResponse envisoScanResponse) {
                    // The reply can arrive after the fragment has left its activity; returning
                    // early skips the sound, vibration and dialog then.
                    if (getActivity() == null) {
                        return;
                    }
                    Utility.getInstance(getActivity()).playTone(R.raw.success_beep, getActivity());
                    vibrate();
                    progressDialog.hide();
                    // A successful reply opens the dialog with accessGranted as its validity flag
                    // and no message.
                    showDialog(envisoScanResponse.accessGranted, null, ticketNumber, envisoScanResponse);
                }

                @Override
                public void onFailed(int code, String message) {
                    if (getActivity() == null) {
                        return;
                    }
                    Utility.getInstance(getActivity()).playTone(R.raw.failure_sound, getActivity());
                    vibrate();
                    progressDialog.hide();
                    // A failed call shows no dialog; the scanner simply re-arms after 1 s.
                    new Handler().postDelayed(() -> setScanningView(), 1000);
                }
            });
        }

    }

    public final void vibrate() {
        /*
         *  Pattern: no delay, vibrate 500 ms, pause 200 ms, vibrate 500 ms.
         *  A repeat index of -1 plays the pattern once.
         * */
        long[] mVibratePattern = new long[]{0, 500, 200, 500};
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(mVibratePattern, -1);
    }

    /**
     * Packs the scan outcome into the dialog's arguments and closes any earlier dialog without a
     * state check. It then pauses the camera, hides the two prompt lines and schedules re-arming
     * after 1 s, so scanning resumes while the new dialog is still open.
     */
    public final void showDialog(boolean isScanValid, String message, String qrString, EnvisoScanResponse envisoScanResponse) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SCAN_VALID", isScanValid);
        bundle.putString("SCAN_MESSAGE", message);
        bundle.putString("QR_STRING", qrString);
        bundle.putSerializable("ENVISO_SCAN_RESPONSE", envisoScanResponse);
        if (scanDialog != null) {
            scanDialog.dismissAllowingStateLoss();
        }
        binding.barScannerView.pause();
        binding.tvCameraLine1.setVisibility(View.GONE);
        binding.customTextView4.setVisibility(View.GONE);
        new Handler().postDelayed(() -> setScanningView(), 1000);

        // The dialog receives a callback that does nothing.
        scanDialog = new EnvisoScanResultDialog(() -> {
        });
        scanDialog.setArguments(bundle);
        scanDialog.show(getChildFragmentManager(), "scan");
    }

    /**
     * Arms one decode before resuming the camera and shows the prompt lines that showDialog hid.
     */
    public final void setScanningView() {
        binding.barScannerView.decodeSingle(callback);
        binding.barScannerView.resume();
        binding.tvCameraLine1.setVisibility(View.VISIBLE);
        binding.customTextView4.setVisibility(View.VISIBLE);
    }

    /**
     * Power-saver action: pauses the camera, shows the overlay, clears isManualScan and sets
     * isScanFragmentActive. The casts require the host to be an EnvisoScanActivity.
     */
    public final Runnable powerSaverRunnable = () -> {
        binding.barScannerView.pause();
        binding.layPowerSaver.setVisibility(View.VISIBLE);
        ((EnvisoScanActivity) getActivity()).isManualScan = false;
        ((EnvisoScanActivity) getActivity()).isScanFragmentActive = true;
        getActivity().invalidateOptionsMenu();

    };

    /**
     * Same path as the BarcodeCallback, except that it does not restart the power-saver countdown.
     */
    @Override
    public void handleResult(Result rawResult) {
        ticketNumber = rawResult.getContents();
        processResult();
    }

    public void pauseScanning() {
        // The null checks let this be called before the view is created.
        if (binding != null && binding.barScannerView != null) {
            binding.barScannerView.pause();
        }
    }
}
