/*
 * Maps the settings screen layout onto typed, final view references, so callers can reach each
 * switch, text view and container without repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or hands an already inflated
 * tree straight to bind. bind looks up each child view by id in a fixed order. It stops at the
 * first one that is absent and reports it by resource name in a NullPointerException. Only when
 * all are found does it call the constructor, which just stores the references, and getRoot then
 * hands back the top-level LinearLayout for attaching to the screen.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

/**
 * Implements ViewBinding, whose contract getRoot fulfils. Every field is public and final and is
 * assigned once in the constructor, so a binding reflects only the view tree it was built from and
 * has to be rebuilt whenever that layout is inflated again.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts the passed root to LinearLayout, so the layout's
     * outermost element has to be a LinearLayout, or binding fails with a ClassCastException after
     * every child lookup has already succeeded.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The SwitchCompat fields from here through cbVibrate are each found by bind under the id of
     * the same name. Each one is a descendant of rootView, never rootView itself.
     */
    @NonNull
    public final SwitchCompat cbAlphaNumKeyboard;

    @NonNull
    public final SwitchCompat cbAppTracing;

    @NonNull
    public final SwitchCompat cbAskDevluation;

    @NonNull
    public final SwitchCompat cbBatterySaver;

    @NonNull
    public final SwitchCompat cbExtrnlScan;

    @NonNull
    public final SwitchCompat cbHolidayCal;

    @NonNull
    public final SwitchCompat cbIgnrReader;

    @NonNull
    public final SwitchCompat cbLog;

    @NonNull
    public final SwitchCompat cbLoginAuth;

    @NonNull
    public final SwitchCompat cbMembershipByReader;

    @NonNull
    public final SwitchCompat cbMltMarkDown;

    @NonNull
    public final SwitchCompat cbReverseHEX;

    @NonNull
    public final SwitchCompat cbRmvInAccGrp;

    @NonNull
    public final SwitchCompat cbSelReader;

    @NonNull
    public final SwitchCompat cbShowExtraInfo;

    @NonNull
    public final SwitchCompat cbShowPic;

    @NonNull
    public final SwitchCompat cbSound;

    @NonNull
    public final SwitchCompat cbVerificationCode;

    @NonNull
    public final SwitchCompat cbVibrate;

    /**
     * The four LinearLayout fields starting here are nested containers distinct from rootView,
     * even though they share its type, so each must carry its own id in the layout.
     */
    @NonNull
    public final LinearLayout layManual;

    @NonNull
    public final LinearLayout llAppTracingMessage;

    @NonNull
    public final LinearLayout llBatterySaver;

    @NonNull
    public final LinearLayout llReverseHEX;

    /**
     * RelativeLayout containers, looked up the same way. The lookup matches by id only, so a view
     * with the right id but an unrelated class fails with a ClassCastException at the assignment
     * inside bind instead of yielding null.
     */
    @NonNull
    public final RelativeLayout rlAppTracing;

    @NonNull
    public final RelativeLayout rlBatterySaver;

    @NonNull
    public final RelativeLayout rlReverseHEX;

    /**
     * bind treats this scroll container as required like every other field, so a layout variant
     * without this id fails binding even if no caller ever reads the field.
     */
    @NonNull
    public final ScrollView scrollSettings;

    /**
     * The CustomTextView fields from here to the end of the list use the project's own text view
     * class. Each id must resolve to that class or a subclass, because findChildViewById returns
     * the match unchecked and the cast happens at the assignment in bind.
     */
    @NonNull
    public final CustomTextView tvAlphaNumKeyboard;

    @NonNull
    public final CustomTextView tvAppTracing;

    @NonNull
    public final CustomTextView tvAskDevluation;

    @NonNull
    public final CustomTextView tvBatterySaver;

    @NonNull
    public final CustomTextView tvChangePin;

    @NonNull
    public final CustomTextView tvConfig;

    @NonNull
    public final CustomTextView tvConnection;

    @NonNull
    public final CustomTextView tvDimScreen;

    @NonNull
    public final CustomTextView tvExtrnlScan;

    @NonNull
    public final CustomTextView tvHolidayCal;

    @NonNull
    public final CustomTextView tvIgnrReader;

    @NonNull
    public final CustomTextView tvLang;

    @NonNull
    public final CustomTextView tvLog;

    @NonNull
    public final CustomTextView tvLoginAuth;

    @NonNull
    public final CustomTextView tvMembershipByReader;

    @NonNull
    public final CustomTextView tvMltMarkDown;

    @NonNull
    public final CustomTextView tvNfcPref;

    @NonNull
    public final CustomTextView tvNfcSelected;

    @NonNull
    public final CustomTextView tvProfileSize;

    @NonNull
    public final CustomTextView tvProfileSizeOptions;

    @NonNull
    public final CustomTextView tvReverseHEX;

    @NonNull
    public final CustomTextView tvRmvInAccGrp;

    @NonNull
    public final CustomTextView tvSelReader;

    @NonNull
    public final CustomTextView tvSelectedConnection;

    @NonNull
    public final CustomTextView tvSelectedDimTimeout;

    @NonNull
    public final CustomTextView tvSelectedLang;

    @NonNull
    public final CustomTextView tvSetCstmKey;

    @NonNull
    public final CustomTextView tvShowExtraInfo;

    @NonNull
    public final CustomTextView tvShowPic;

    @NonNull
    public final CustomTextView tvSound;

    @NonNull
    public final CustomTextView tvSubscriptionUtilization;

    @NonNull
    public final CustomTextView tvVerificationCode;

    @NonNull
    public final CustomTextView tvVibrate;

    public FragmentSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat cbAlphaNumKeyboard, @NonNull SwitchCompat cbAppTracing,
            @NonNull SwitchCompat cbAskDevluation, @NonNull SwitchCompat cbBatterySaver,
            @NonNull SwitchCompat cbExtrnlScan, @NonNull SwitchCompat cbHolidayCal,
            @NonNull SwitchCompat cbIgnrReader, @NonNull SwitchCompat cbLog,
            @NonNull SwitchCompat cbLoginAuth, @NonNull SwitchCompat cbMembershipByReader,
            @NonNull SwitchCompat cbMltMarkDown, @NonNull SwitchCompat cbReverseHEX,
            @NonNull SwitchCompat cbRmvInAccGrp, @NonNull SwitchCompat cbSelReader,
            @NonNull SwitchCompat cbShowExtraInfo, @NonNull SwitchCompat cbShowPic,
            @NonNull SwitchCompat cbSound, @NonNull SwitchCompat cbVerificationCode,
            @NonNull SwitchCompat cbVibrate, @NonNull LinearLayout layManual,
            @NonNull LinearLayout llAppTracingMessage, @NonNull LinearLayout llBatterySaver,
            @NonNull LinearLayout llReverseHEX, @NonNull RelativeLayout rlAppTracing,
            @NonNull RelativeLayout rlBatterySaver, @NonNull RelativeLayout rlReverseHEX,
            @NonNull ScrollView scrollSettings, @NonNull CustomTextView tvAlphaNumKeyboard,
            @NonNull CustomTextView tvAppTracing, @NonNull CustomTextView tvAskDevluation,
            @NonNull CustomTextView tvBatterySaver, @NonNull CustomTextView tvChangePin,
            @NonNull CustomTextView tvConfig, @NonNull CustomTextView tvConnection,
            @NonNull CustomTextView tvDimScreen, @NonNull CustomTextView tvExtrnlScan,
            @NonNull CustomTextView tvHolidayCal, @NonNull CustomTextView tvIgnrReader,
            @NonNull CustomTextView tvLang, @NonNull CustomTextView tvLog,
            @NonNull CustomTextView tvLoginAuth, @NonNull CustomTextView tvMembershipByReader,
            @NonNull CustomTextView tvMltMarkDown, @NonNull CustomTextView tvNfcPref,
            @NonNull CustomTextView tvNfcSelected, @NonNull CustomTextView tvProfileSize,
            @NonNull CustomTextView tvProfileSizeOptions, @NonNull CustomTextView tvReverseHEX,
            @NonNull CustomTextView tvRmvInAccGrp, @NonNull CustomTextView tvSelReader,
            @NonNull CustomTextView tvSelectedConnection, @NonNull CustomTextView tvSelectedDimTimeout,
            @NonNull CustomTextView tvSelectedLang, @NonNull CustomTextView tvSetCstmKey,
            @NonNull CustomTextView tvShowExtraInfo, @NonNull CustomTextView tvShowPic,
            @NonNull CustomTextView tvSound, @NonNull CustomTextView tvSubscriptionUtilization,
            @NonNull CustomTextView tvVerificationCode, @NonNull CustomTextView tvVibrate) {
        // Assignments are one-to-one and have no effect on the views themselves: nothing is
        // registered, attached or measured here.
        this.rootView = rootView;
        this.cbAlphaNumKeyboard = cbAlphaNumKeyboard;
        this.cbAppTracing = cbAppTracing;
        this.cbAskDevluation = cbAskDevluation;
        this.cbBatterySaver = cbBatterySaver;
        this.cbExtrnlScan = cbExtrnlScan;
        this.cbHolidayCal = cbHolidayCal;
        this.cbIgnrReader = cbIgnrReader;
        this.cbLog = cbLog;
        this.cbLoginAuth = cbLoginAuth;
        this.cbMembershipByReader = cbMembershipByReader;
        this.cbMltMarkDown = cbMltMarkDown;
        this.cbReverseHEX = cbReverseHEX;
        this.cbRmvInAccGrp = cbRmvInAccGrp;
        this.cbSelReader = cbSelReader;
        this.cbShowExtraInfo = cbShowExtraInfo;
        this.cbShowPic = cbShowPic;
        this.cbSound = cbSound;
        this.cbVerificationCode = cbVerificationCode;
        this.cbVibrate = cbVibrate;
        this.layManual = layManual;
        this.llAppTracingMessage = llAppTracingMessage;
        this.llBatterySaver = llBatterySaver;
        this.llReverseHEX = llReverseHEX;
        this.rlAppTracing = rlAppTracing;
        this.rlBatterySaver = rlBatterySaver;
        this.rlReverseHEX = rlReverseHEX;
        this.scrollSettings = scrollSettings;
        this.tvAlphaNumKeyboard = tvAlphaNumKeyboard;
        this.tvAppTracing = tvAppTracing;
        this.tvAskDevluation = tvAskDevluation;
        this.tvBatterySaver = tvBatterySaver;
        this.tvChangePin = tvChangePin;
        this.tvConfig = tvConfig;
        this.tvConnection = tvConnection;
        this.tvDimScreen = tvDimScreen;
        this.tvExtrnlScan = tvExtrnlScan;
        this.tvHolidayCal = tvHolidayCal;
        this.tvIgnrReader = tvIgnrReader;
        this.tvLang = tvLang;
        this.tvLog = tvLog;
        this.tvLoginAuth = tvLoginAuth;
        this.tvMembershipByReader = tvMembershipByReader;
        this.tvMltMarkDown = tvMltMarkDown;
        this.tvNfcPref = tvNfcPref;
        this.tvNfcSelected = tvNfcSelected;
        this.tvProfileSize = tvProfileSize;
        this.tvProfileSizeOptions = tvProfileSizeOptions;
        this.tvReverseHEX = tvReverseHEX;
        this.tvRmvInAccGrp = tvRmvInAccGrp;
        this.tvSelReader = tvSelReader;
        this.tvSelectedConnection = tvSelectedConnection;
        this.tvSelectedDimTimeout = tvSelectedDimTimeout;
        this.tvSelectedLang = tvSelectedLang;
        this.tvSetCstmKey = tvSetCstmKey;
        this.tvShowExtraInfo = tvShowExtraInfo;
        this.tvShowPic = tvShowPic;
        this.tvSound = tvSound;
        this.tvSubscriptionUtilization = tvSubscriptionUtilization;
        this.tvVerificationCode = tvVerificationCode;
        this.tvVibrate = tvVibrate;
    }

    /**
     * Returns the LinearLayout stored at construction, narrowing the View return type of
     * ViewBinding.getRoot so callers get the concrete type without a cast. The same instance comes
     * back on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and the
     * caller must attach getRoot to a parent itself.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent together with false keeps the null out of the addView step of the
        // three-argument form.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false,
     * because the attach step calls addView on it directly.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here is passed whatever attachToParent says. Inflating against the parent
        // without attaching still lets the inflater build the root's layout parameters from that
        // parent, and it returns the new root itself rather than the parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // Attachment happens after inflation and before binding. For example, with attachToParent
        // true and a parent already holding two children, the new root becomes its third child and
        // is then bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the inflated root, not on parent, so lookups stay inside this layout's
        // own tree even when the parent holds other views with the same ids.
        return bind(root);
    }

    /**
     * Looks up every view in field order and builds the binding only if all of them are present.
     * It can bind a tree inflated elsewhere, but that tree must match this layout: the root must
     * be a LinearLayout, and every id below must be present with a compatible class.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A labeled block serves as the error path: any break jumps past the return to the
        // exception code, with id still holding the lookup that failed. Control cannot fall off
        // the end of the block, because its last statement returns.
        missingId: {
            // Setting id before each lookup is what makes the error message exact. If a lookup
            // used the constant directly without updating id, a failure would be reported under
            // the previous view's name.
            id = R.id.cbAlphaNumKeyboard;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when nothing matches.
            SwitchCompat cbAlphaNumKeyboard = ViewBindings.findChildViewById(rootView, id);
            // Checks run in sequence and stop at the first gap. With two missing views, only the
            // earlier one in this list is reported, and once it is restored the next bind call
            // reports the second.
            if (cbAlphaNumKeyboard == null) {
                break missingId;
            }

            // The same three steps repeat for every view: set id, look it up, break on null.
            // Adding a view to the layout means adding a block here, a field, a constructor
            // parameter and its assignment, all in matching positions.
            id = R.id.cbAppTracing;
            SwitchCompat cbAppTracing = ViewBindings.findChildViewById(rootView, id);
            if (cbAppTracing == null) {
                break missingId;
            }

            id = R.id.cbAskDevluation;
            SwitchCompat cbAskDevluation = ViewBindings.findChildViewById(rootView, id);
            if (cbAskDevluation == null) {
                break missingId;
            }

            id = R.id.cbBatterySaver;
            SwitchCompat cbBatterySaver = ViewBindings.findChildViewById(rootView, id);
            if (cbBatterySaver == null) {
                break missingId;
            }

            id = R.id.cbExtrnlScan;
            SwitchCompat cbExtrnlScan = ViewBindings.findChildViewById(rootView, id);
            if (cbExtrnlScan == null) {
                break missingId;
            }

            id = R.id.cbHolidayCal;
            SwitchCompat cbHolidayCal = ViewBindings.findChildViewById(rootView, id);
            if (cbHolidayCal == null) {
                break missingId;
            }

            id = R.id.cbIgnrReader;
            SwitchCompat cbIgnrReader = ViewBindings.findChildViewById(rootView, id);
            if (cbIgnrReader == null) {
                break missingId;
            }

            id = R.id.cbLog;
            SwitchCompat cbLog = ViewBindings.findChildViewById(rootView, id);
            if (cbLog == null) {
                break missingId;
            }

            id = R.id.cbLoginAuth;
            SwitchCompat cbLoginAuth = ViewBindings.findChildViewById(rootView, id);
            if (cbLoginAuth == null) {
                break missingId;
            }

            id = R.id.cbMembershipByReader;
            SwitchCompat cbMembershipByReader = ViewBindings.findChildViewById(rootView, id);
            if (cbMembershipByReader == null) {
                break missingId;
            }

            id = R.id.cbMltMarkDown;
            SwitchCompat cbMltMarkDown = ViewBindings.findChildViewById(rootView, id);
            if (cbMltMarkDown == null) {
                break missingId;
            }

            id = R.id.cbReverseHEX;
            SwitchCompat cbReverseHEX = ViewBindings.findChildViewById(rootView, id);
            if (cbReverseHEX == null) {
                break missingId;
            }

            id = R.id.cbRmvInAccGrp;
            SwitchCompat cbRmvInAccGrp = ViewBindings.findChildViewById(rootView, id);
            if (cbRmvInAccGrp == null) {
                break missingId;
            }

            id = R.id.cbSelReader;
            SwitchCompat cbSelReader = ViewBindings.findChildViewById(rootView, id);
            if (cbSelReader == null) {
                break missingId;
            }

            id = R.id.cbShowExtraInfo;
            SwitchCompat cbShowExtraInfo = ViewBindings.findChildViewById(rootView, id);
            if (cbShowExtraInfo == null) {
                break missingId;
            }

            id = R.id.cbShowPic;
            SwitchCompat cbShowPic = ViewBindings.findChildViewById(rootView, id);
            if (cbShowPic == null) {
                break missingId;
            }

            id = R.id.cbSound;
            SwitchCompat cbSound = ViewBindings.findChildViewById(rootView, id);
            if (cbSound == null) {
                break missingId;
            }

            id = R.id.cbVerificationCode;
            SwitchCompat cbVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (cbVerificationCode == null) {
                break missingId;
            }

            id = R.id.cbVibrate;
            SwitchCompat cbVibrate = ViewBindings.findChildViewById(rootView, id);
            if (cbVibrate == null) {
                break missingId;
            }

            // From here the lookups move to container types. Order has no effect on whether
            // binding succeeds, only on which missing id is named first.
            id = R.id.layManual;
            LinearLayout layManual = ViewBindings.findChildViewById(rootView, id);
            if (layManual == null) {
                break missingId;
            }

            id = R.id.llAppTracingMessage;
            LinearLayout llAppTracingMessage = ViewBindings.findChildViewById(rootView, id);
            if (llAppTracingMessage == null) {
                break missingId;
            }

            id = R.id.llBatterySaver;
            LinearLayout llBatterySaver = ViewBindings.findChildViewById(rootView, id);
            if (llBatterySaver == null) {
                break missingId;
            }

            id = R.id.llReverseHEX;
            LinearLayout llReverseHEX = ViewBindings.findChildViewById(rootView, id);
            if (llReverseHEX == null) {
                break missingId;
            }

            id = R.id.rlAppTracing;
            RelativeLayout rlAppTracing = ViewBindings.findChildViewById(rootView, id);
            if (rlAppTracing == null) {
                break missingId;
            }

            id = R.id.rlBatterySaver;
            RelativeLayout rlBatterySaver = ViewBindings.findChildViewById(rootView, id);
            if (rlBatterySaver == null) {
                break missingId;
            }

            id = R.id.rlReverseHEX;
            RelativeLayout rlReverseHEX = ViewBindings.findChildViewById(rootView, id);
            if (rlReverseHEX == null) {
                break missingId;
            }

            id = R.id.scrollSettings;
            ScrollView scrollSettings = ViewBindings.findChildViewById(rootView, id);
            if (scrollSettings == null) {
                break missingId;
            }

            // Text view lookups begin. Like the switches, each must exist somewhere under the
            // root, at any depth.
            id = R.id.tvAlphaNumKeyboard;
            CustomTextView tvAlphaNumKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (tvAlphaNumKeyboard == null) {
                break missingId;
            }

            id = R.id.tvAppTracing;
            CustomTextView tvAppTracing = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTracing == null) {
                break missingId;
            }

            id = R.id.tvAskDevluation;
            CustomTextView tvAskDevluation = ViewBindings.findChildViewById(rootView, id);
            if (tvAskDevluation == null) {
                break missingId;
            }

            id = R.id.tvBatterySaver;
            CustomTextView tvBatterySaver = ViewBindings.findChildViewById(rootView, id);
            if (tvBatterySaver == null) {
                break missingId;
            }

            id = R.id.tvChangePin;
            CustomTextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePin == null) {
                break missingId;
            }

            id = R.id.tvConfig;
            CustomTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvConfig == null) {
                break missingId;
            }

            id = R.id.tvConnection;
            CustomTextView tvConnection = ViewBindings.findChildViewById(rootView, id);
            if (tvConnection == null) {
                break missingId;
            }

            id = R.id.tvDimScreen;
            CustomTextView tvDimScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvDimScreen == null) {
                break missingId;
            }

            id = R.id.tvExtrnlScan;
            CustomTextView tvExtrnlScan = ViewBindings.findChildViewById(rootView, id);
            if (tvExtrnlScan == null) {
                break missingId;
            }

            id = R.id.tvHolidayCal;
            CustomTextView tvHolidayCal = ViewBindings.findChildViewById(rootView, id);
            if (tvHolidayCal == null) {
                break missingId;
            }

            id = R.id.tvIgnrReader;
            CustomTextView tvIgnrReader = ViewBindings.findChildViewById(rootView, id);
            if (tvIgnrReader == null) {
                break missingId;
            }

            id = R.id.tvLang;
            CustomTextView tvLang = ViewBindings.findChildViewById(rootView, id);
            if (tvLang == null) {
                break missingId;
            }

            id = R.id.tvLog;
            CustomTextView tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) {
                break missingId;
            }

            id = R.id.tvLoginAuth;
            CustomTextView tvLoginAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginAuth == null) {
                break missingId;
            }

            id = R.id.tvMembershipByReader;
            CustomTextView tvMembershipByReader = ViewBindings.findChildViewById(rootView, id);
            if (tvMembershipByReader == null) {
                break missingId;
            }

            id = R.id.tvMltMarkDown;
            CustomTextView tvMltMarkDown = ViewBindings.findChildViewById(rootView, id);
            if (tvMltMarkDown == null) {
                break missingId;
            }

            id = R.id.tvNfcPref;
            CustomTextView tvNfcPref = ViewBindings.findChildViewById(rootView, id);
            if (tvNfcPref == null) {
                break missingId;
            }

            id = R.id.tvNfcSelected;
            CustomTextView tvNfcSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvNfcSelected == null) {
                break missingId;
            }

            id = R.id.tvProfileSize;
            CustomTextView tvProfileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileSize == null) {
                break missingId;
            }

            id = R.id.tvProfileSizeOptions;
            CustomTextView tvProfileSizeOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileSizeOptions == null) {
                break missingId;
            }

            id = R.id.tvReverseHEX;
            CustomTextView tvReverseHEX = ViewBindings.findChildViewById(rootView, id);
            if (tvReverseHEX == null) {
                break missingId;
            }

            id = R.id.tvRmvInAccGrp;
            CustomTextView tvRmvInAccGrp = ViewBindings.findChildViewById(rootView, id);
            if (tvRmvInAccGrp == null) {
                break missingId;
            }

            id = R.id.tvSelReader;
            CustomTextView tvSelReader = ViewBindings.findChildViewById(rootView, id);
            if (tvSelReader == null) {
                break missingId;
            }

            id = R.id.tvSelectedConnection;
            CustomTextView tvSelectedConnection = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedConnection == null) {
                break missingId;
            }

            id = R.id.tvSelectedDimTimeout;
            CustomTextView tvSelectedDimTimeout = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDimTimeout == null) {
                break missingId;
            }

            id = R.id.tvSelectedLang;
            CustomTextView tvSelectedLang = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedLang == null) {
                break missingId;
            }

            id = R.id.tvSetCstmKey;
            CustomTextView tvSetCstmKey = ViewBindings.findChildViewById(rootView, id);
            if (tvSetCstmKey == null) {
                break missingId;
            }

            id = R.id.tvShowExtraInfo;
            CustomTextView tvShowExtraInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvShowExtraInfo == null) {
                break missingId;
            }

            id = R.id.tvShowPic;
            CustomTextView tvShowPic = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPic == null) {
                break missingId;
            }

            id = R.id.tvSound;
            CustomTextView tvSound = ViewBindings.findChildViewById(rootView, id);
            if (tvSound == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionUtilization;
            CustomTextView tvSubscriptionUtilization = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionUtilization == null) {
                break missingId;
            }

            id = R.id.tvVerificationCode;
            CustomTextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationCode == null) {
                break missingId;
            }

            // Last required lookup; getting past this check means all sixty child views were
            // found: nineteen switches, eight containers and thirty-three text views.
            id = R.id.tvVibrate;
            CustomTextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
            if (tvVibrate == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all sixty lookups, so a root of
            // another type passes every lookup and then fails with a ClassCastException rather
            // than the missing-view exception. Argument order mirrors the constructor parameters
            // one for one.
            return new FragmentSettingsBinding((LinearLayout) rootView, cbAlphaNumKeyboard,
                    cbAppTracing, cbAskDevluation, cbBatterySaver, cbExtrnlScan, cbHolidayCal,
                    cbIgnrReader, cbLog, cbLoginAuth, cbMembershipByReader, cbMltMarkDown,
                    cbReverseHEX, cbRmvInAccGrp, cbSelReader, cbShowExtraInfo, cbShowPic, cbSound,
                    cbVerificationCode, cbVibrate, layManual, llAppTracingMessage, llBatterySaver,
                    llReverseHEX, rlAppTracing, rlBatterySaver, rlReverseHEX, scrollSettings,
                    tvAlphaNumKeyboard, tvAppTracing, tvAskDevluation, tvBatterySaver, tvChangePin,
                    tvConfig, tvConnection, tvDimScreen, tvExtrnlScan, tvHolidayCal, tvIgnrReader,
                    tvLang, tvLog, tvLoginAuth, tvMembershipByReader, tvMltMarkDown, tvNfcPref,
                    tvNfcSelected, tvProfileSize, tvProfileSizeOptions, tvReverseHEX, tvRmvInAccGrp,
                    tvSelReader, tvSelectedConnection, tvSelectedDimTimeout, tvSelectedLang,
                    tvSetCstmKey, tvShowExtraInfo, tvShowPic, tvSound, tvSubscriptionUtilization,
                    tvVerificationCode, tvVibrate);
        }
        // Reached only through a break, so id is the resource id of the failed lookup.
        // getResourceName returns a full name of the form package:type/entry, for example ending
        // in id/tvLang when that view is the first one absent. It throws
        // Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so code that handles binding errors has
        // to catch that type. concat joins the fixed prefix and the resource name into a single
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
