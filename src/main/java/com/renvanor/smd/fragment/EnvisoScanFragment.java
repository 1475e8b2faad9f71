/*
 * Takes a ticket number typed or scanned into the text field, sends it through EnvisoScanManager
 * and shows the outcome in an expandable result panel inside the fragment. Pressing Enter or Done
 * stores the text in ticketNumber and runs processResult. That method hides the prompt lines,
 * shows the progress dialog and sends the request, and each callback plays a tone, vibrates,
 * clears the field and calls setResultView. A 401 reply goes instead through renewTokenAndRetry,
 * which stores a new token on the application object and runs processResult again. The last
 * response shown is kept in envisoScanResponse, which the panel's header toggle and later failures
 * both read.
 */
package com.renvanor.smd.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.renvanor.smd.R;
import com.renvanor.smd.apimanager.EnvisoAPICallback;
import com.renvanor.smd.apimanager.EnvisoScanManager;
import com.renvanor.smd.apimanager.EnvisoTokenManager;
import com.renvanor.smd.databinding.FragmentEnvisoScan2Binding;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.EnvisoEnvironmentValues;
import com.renvanor.smd.webservicecalls.request.entities.EnvisoScanResponse;
import com.renvanor.smd.webservicecalls.response.EnvisoRenewTokenResponse;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class EnvisoScanFragment extends Fragment {

    public FragmentEnvisoScan2Binding binding;
    /**
     * Cached instance handed out by getInstance; once it is created, every later call returns this
     * same object.
     */
    public static EnvisoScanFragment fragment=null;

    public EnvisoScanResponse envisoScanResponse;

    public static EnvisoScanFragment getInstance() {
        if (fragment == null) {
            fragment = new EnvisoScanFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEnvisoScan2Binding.inflate(LayoutInflater.from(getActivity()), container, false);
        return binding.getRoot();
    }

    public Dialog progressDialog = null;
    /**
     * Dismissed by processResult when there is no network connection.
     */
    public EnvisoScanResultDialog scanDialog;
    /**
     * Set from the field before each request and reused by the retry after a token renewal, so the
     * retried scan sends the same number even though the field has already been cleared.
     */
    public String ticketNumber;
    public ManagerApplication application;

    @Override
    public void onStart() {
        super.onStart();

        // A new progress dialog is built on every start, and the request callbacks show and hide
        // it.
        progressDialog = Utility.getInstance(getActivity()).initDialog();
        application = (ManagerApplication) getActivity().getApplicationContext();
        // Focus is requested through post so it happens once the view is on screen, and typed or
        // scanned input goes straight into the field.
        binding.edtTicketNo.post(() -> binding.edtTicketNo.requestFocus());
        binding.edtTicketNo.setOnEditorActionListener((textView, actionId, event) -> {
            // A hardware Enter key arrives with a KeyEvent, while the soft keyboard's Done action
            // may pass a null event; the null check lets the Done path through without throwing.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    String txt=binding.edtTicketNo.getText().toString();
                binding.edtTicketNo.post(() ->binding.edtTicketNo.clearFocus());
                ticketNumber = txt;
                processResult();
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        });

        // Tapping this frame hides the result panel again; only setResultView makes it visible.
        binding.frameLayout2.setOnClickListener(view -> {
            binding.resultPanelView2.setVisibility(View.GONE);
        });
        Utility.hideKb(binding.edtTicketNo);
    }

    /**
     * Called after every answer so that the next ticket starts in an empty, focused field.
     */
    public void clearCardNumberFromEditText() {
        binding.edtTicketNo.setText("");
        binding.edtTicketNo.post(() -> binding.edtTicketNo.requestFocus());
    }

    public void processResult() {

        // When offline, the field is cleared and no request is made; no tone plays and no result
        // is shown.
        if (!Utility.isConnectedToInternet(getActivity())) {
            clearCardNumberFromEditText();
            if (scanDialog != null)
                scanDialog.dismiss();
            return;
        }
        // An empty ticket number does nothing at all: no progress dialog and no request.
        if (!TextUtils.isEmpty(ticketNumber)) {
            // The prompt lines stay hidden while the request runs. Each callback restores them
            // with setScanView(true), except the 401 branch, which leaves that to the renewal
            // path.
            setScanView(false);
            EnvisoScanManager.EnvisoScanBuilder envisoScanBuilder = new EnvisoScanManager.EnvisoScanBuilder();
            // The API key and tenant key come from Prefs. The token comes from the application
            // object, which renewTokenAndRetry replaces after a 401.
            EnvisoScanManager manager = envisoScanBuilder
                    .setAPIKey(Prefs.getString("ENVISO_KEY"))
                    .setTenantKey(Prefs.getString("TENANT_KEY"))
                    .setToken(application.getToken())
                    .setTicketNumber(ticketNumber)
                    .build();

            if (progressDialog != null) {
                progressDialog.show();
            }

            manager.request(new EnvisoAPICallback<EnvisoScanResponse>() {
                @Override
                public void onSuccess(EnvisoScanResponse response) {
                    // If the fragment is detached when the reply arrives, getActivity returns null
                    // and the callback returns without touching views or playing a tone.
                    if (getActivity() == null) {
                        return;
                    }
                    Utility.getInstance(getActivity()).playTone(R.raw.success_beep, getActivity());
                    vibrate();
                    progressDialog.hide();
                    clearCardNumberFromEditText();
                    // message is passed as null, so a denied result falls back to the response's
                    // own accessDeniedReason in setResultView.
                    setResultView(response.accessGranted, null, ticketNumber, response);
                    setScanView(true);
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    if (getActivity() == null) {
                        return;
                    }
                    Utility.getInstance(getActivity()).playTone(R.raw.failure_sound, getActivity());
                    vibrate();
                    clearCardNumberFromEditText();
                    // The server's text is used unless the code below maps to a local string.
                    String message = errorMessage;
                    // Example: code 7002 shows the local barcode_already_scanned text, while an
                    // unlisted code such as 500 keeps errorMessage from the server.
                    switch (errorCode) {
                        case 401:
                            // Token rejected: renew it and retry the scan, which shows the result
                            renewTokenAndRetry();
                            // The return skips hiding the progress dialog, so it stays on screen
                            // through the renewal. Either the renewal's failure path or the
                            // repeated scan's callbacks hide it later.
                            return;
                        case 403:
                            message = getString(R.string.no_permission);
                            break;
                        case 7001:
                            message = getString(R.string.barcode_not_exists);
                            break;
                        case 7002:
                            message = getString(R.string.barcode_already_scanned);
                            break;
                        case 7003:
                            message = getString(R.string.qr_from_future);
                            break;
                        case 7004:
                            message = getString(R.string.qr_passed);
                            break;
                    }

                    // Passes the response stored from the previous result, so the panel shows the
                    // details of the last scan (an empty one when there is none yet) with this
                    // failure's message as the reason.
                    setResultView(false, message, ticketNumber, envisoScanResponse != null ? envisoScanResponse : new EnvisoScanResponse());
                    progressDialog.hide();

                    setScanView(true);

                }
            });
        }
    }

    /**
     * Renews the token with the refresh token of the login and scans the ticket again; if the
     * renewal is refused, the server's message is shown.
     */
    public final void renewTokenAndRetry() {
        // The new token is stored before processResult runs again, so the retried request picks it
        // up through application.getToken().
        new EnvisoTokenManager.EnvisoTokenBuilder().setRefreshToken(application.getRefreshToken())
                .setToken(application.getToken())
                .setAPIKey(Prefs.getString("ENVISO_KEY"))
                .build().request(new EnvisoAPICallback<EnvisoRenewTokenResponse>() {
                    @Override
                    public void onSuccess(EnvisoRenewTokenResponse renewed) {
                        application.setToken(renewed.getToken());
                        application.initRenewTokenHandler();
                        // The retry runs only while the fragment is still attached, because
                        // processResult needs getActivity for its connectivity check.
                        if (getActivity() != null)
                            processResult();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        // A refused renewal shows no result panel: the progress dialog is hidden,
                        // the prompt is restored and the server's message is toasted.
                        progressDialog.hide();
                        setScanView(true);
                        Utility.showToast(errorMessage);
                    }
                });
    }

    public final void vibrate() {
        // Vibration pattern: wait 0 ms, vibrate 500 ms, pause 200 ms, vibrate 500 ms. A repeat
        // index of -1 plays it once.
        long[] pattern = {0, 500, 200, 500};
        ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(pattern, -1);
    }

    /**
     * true shows the two prompt lines; false sets them to GONE so they take no space.
     */
    public final void setScanView(boolean isScan) {

        binding.tvCardLine1.setVisibility(isScan ? View.VISIBLE : View.GONE);
        binding.tvCardLine2.setVisibility(isScan ? View.VISIBLE : View.GONE);
    }

    /**
     * isValid picks the status text and colours, and a non-null message replaces the response's
     * denial reason. cardNumber is written only if it is non-empty, and response becomes the
     * stored envisoScanResponse.
     */
    public final void setResultView(boolean isValid, String message, String cardNumber, EnvisoScanResponse response) {
        // Stored first because the header listener below and later failures in processResult read
        // this field rather than the parameter.
        envisoScanResponse = response;
        binding.resultPanelView2.setVisibility(View.VISIBLE);

        binding.layHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail list toggles only when the response has both a name and a product
                // name; otherwise header taps do nothing. The handle rotates from 0 to 180 degrees
                // on each toggle.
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


        binding.tvStatus.setText(getString(isValid ? R.string.access_granted : R.string.access_denied));
        // The extra-info rows are always hidden here, and no response field fills them.
        binding.layoutScanResult.layExtraInfo1.setVisibility(View.GONE);
        binding.layoutScanResult.layExtraInfo2.setVisibility(View.GONE);
        binding.layoutScanResult.layExtraInfo3.setVisibility(View.GONE);
        if (isValid) {
            binding.layHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorValid));
            binding.layHandle.setBackgroundResource(R.drawable.semicircle_valid);
            binding.layHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorValid));
            binding.tvReasons.setVisibility(View.GONE);
        } else {
            binding.layHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorInvalid));
            binding.layHandle.setBackgroundResource(R.drawable.semicircle_invalid);
            binding.layHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorInvalid));
            binding.tvReasons.setVisibility(View.VISIBLE);
            if (message != null)
                binding.tvReasons.setText(message);
            else if (envisoScanResponse.accessDeniedReason != null)
                binding.tvReasons.setText(envisoScanResponse.accessDeniedReason.toString());
        }
        // A missing holder name clears the name left over from an earlier scan.
        binding.tvName.setText(envisoScanResponse.holderName != null ? envisoScanResponse.holderName.toString() : "");

        if (envisoScanResponse.name != null) {
            binding.layoutScanResult.tvArticleName.setText(envisoScanResponse.name);
            binding.layoutScanResult.layArticle.setVisibility(View.VISIBLE);
        } else {
            binding.layoutScanResult.layArticle.setVisibility(View.GONE);
        }

        if (envisoScanResponse.productName != null) {
            binding.layoutScanResult.tvPriceGroup.setText(envisoScanResponse.productName);
            binding.layoutScanResult.lblPriceGroup.setText(getString(R.string.product_name));
            binding.layoutScanResult.layPriceGroup.setVisibility(View.VISIBLE);
        } else {
            binding.layoutScanResult.layPriceGroup.setVisibility(View.GONE);
        }

        binding.layoutScanResult.layScanDate.setVisibility(View.GONE);
        binding.layoutScanResult.layDate.setVisibility(View.GONE);
        binding.layoutScanResult.layTurn.setVisibility(View.GONE);

        // An empty cardNumber leaves the previous number on screen.
        if (!TextUtils.isEmpty(cardNumber))
            binding.tvCardNumber.setText(cardNumber);

        // The picture host depends on the environment id saved in Prefs, so the same picture key
        // resolves to a different URL in each environment.
        int envId = Prefs.getInt("ENVISO_ENVIRONMENT");
        String hostUrl = EnvisoEnvironmentValues.Companion.getProfileUrlFromId(envId);

        // The initial is shown and the picture hidden until a load succeeds. Example: holder name
        // "Kim" gives "K", while a missing or empty name gives an empty initial.
        binding.txtNameInitial.setVisibility(View.VISIBLE);
        binding.ivProfilePic.setVisibility(View.GONE);

        binding.txtNameInitial.setText(envisoScanResponse.holderName != null && !envisoScanResponse.holderName.toString().isEmpty() ? String.valueOf(envisoScanResponse.holderName.toString().charAt(0)) : "");
        String urlImg = "";
        // With a picture key, the URL is the host followed by the key; without one, the fixed
        // drawable string below is handed to Picasso instead.
        if (envisoScanResponse.holderPictureKey != null) {
            urlImg = hostUrl + envisoScanResponse.holderPictureKey;
        } else {
            urlImg = "drawable://2131231061";
        }

        // Picasso loads asynchronously. On success the picture replaces the initial; on error the
        // initial stays and is written again.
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
    }

    /**
     * Rotates around the view's centre (0.5 of its width and height) over 250 ms. setFillAfter
     * keeps the end angle; without it the handle would snap back.
     */
    public void rotateView(View view, float degree1, float degree2) {
        RotateAnimation rotateEnter = new RotateAnimation(degree1, degree2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateEnter.setFillAfter(true);
        rotateEnter.setDuration(250);
        view.startAnimation(rotateEnter);
    }
}
