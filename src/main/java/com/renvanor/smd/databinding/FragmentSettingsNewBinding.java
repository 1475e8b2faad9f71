/*
 * Holds typed references to the 77 identified child views of the fragment_settings_new layout plus
 * its NestedScrollView root, so calling code reads fields instead of searching the tree itself. A
 * binding comes from inflate, which builds the view tree from R.layout.fragment_settings_new and
 * passes it to bind, or from bind called directly on a tree that already exists. bind looks up
 * every child id in a fixed alphabetical order and throws on the first id it cannot find, so an
 * instance exists only when all 77 views were found. Every field is final and set once in the
 * constructor. Apart from optionally adding the new root to a parent in inflate, nothing here
 * changes the views.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.renvanor.smd.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Meets the ViewBinding contract by returning the NestedScrollView root from getRoot. Each field
 * is public and final, so code holding the binding can use the views but cannot replace them.
 */
public final class FragmentSettingsNewBinding implements ViewBinding {
    /**
     * The top view of the layout, taken from the View passed to bind and cast there. It is the
     * only field not found through a child-id lookup, so its own id is never checked.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * The btn fields mix LinearLayoutCompat containers and AppCompatTextView labels. Each declared
     * type must match the class the layout uses for that id, or a superclass of it, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat btnChangePin;

    @NonNull
    public final AppCompatTextView btnDefaultScanner;

    @NonNull
    public final LinearLayoutCompat btnDeveloper;

    @NonNull
    public final AppCompatTextView btnDimDisplayTimer;

    @NonNull
    public final LinearLayoutCompat btnGeneral;

    @NonNull
    public final AppCompatTextView btnLanguage;

    @NonNull
    public final LinearLayoutCompat btnMembership;

    @NonNull
    public final LinearLayoutCompat btnNfc;

    @NonNull
    public final LinearLayoutCompat btnScanning;

    /**
     * The 16 SwitchCompat fields with the cb prefix start here and run through cbVibrate. All
     * fields sit in alphabetical order by name, which is also the order in which bind checks them
     * and the order of the constructor's parameters.
     */
    @NonNull
    public final SwitchCompat cbActiveMembership;

    @NonNull
    public final SwitchCompat cbAlphaNumKeyboard;

    @NonNull
    public final SwitchCompat cbAppTracing;

    @NonNull
    public final SwitchCompat cbAskDevluation;

    @NonNull
    public final SwitchCompat cbBatterySaver;

    @NonNull
    public final SwitchCompat cbHolidayCal;

    @NonNull
    public final SwitchCompat cbHttpTracing;

    @NonNull
    public final SwitchCompat cbLoginAuth;

    @NonNull
    public final SwitchCompat cbMltMarkDown;

    @NonNull
    public final SwitchCompat cbReverseHEX;

    @NonNull
    public final SwitchCompat cbRmvInAccGrp;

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
     * Two MaterialDivider views. Like every other child they are required, so a layout without
     * them fails in bind rather than leaving a null in this field.
     */
    @NonNull
    public final MaterialDivider divNfc;

    @NonNull
    public final MaterialDivider divScanning;

    /**
     * Five ExpandableLayout sections from the net.cachapa.expandablelayout library. This class
     * only holds them; any expand or collapse calls are made by the code that uses the binding.
     */
    @NonNull
    public final ExpandableLayout exDeveloper;

    @NonNull
    public final ExpandableLayout exGeneral;

    @NonNull
    public final ExpandableLayout exMembership;

    @NonNull
    public final ExpandableLayout exNfc;

    @NonNull
    public final ExpandableLayout exScanning;

    /**
     * Declared only as FrameLayout, so bind accepts any view with this id whose class is
     * FrameLayout or a subclass of it.
     */
    @NonNull
    public final FrameLayout frm;

    @NonNull
    public final AppCompatImageView ivActiveMembershipConfig;

    @NonNull
    public final AppCompatImageView ivDeveloperArrow;

    @NonNull
    public final AppCompatImageView ivEnvisoInputFormatConfig;

    @NonNull
    public final AppCompatImageView ivGeneralArrow;

    @NonNull
    public final AppCompatImageView ivLoginAuthConfig;

    @NonNull
    public final AppCompatImageView ivMembershipArrow;

    @NonNull
    public final AppCompatImageView ivNfcArrow;

    @NonNull
    public final AppCompatImageView ivNfcConfig;

    @NonNull
    public final AppCompatImageView ivScanningArrow;

    @NonNull
    public final AppCompatImageView ivScanningConfig;

    @NonNull
    public final AppCompatImageView ivShowExtraInfoConfig;

    /**
     * This group holds both LinearLayoutCompat and plain LinearLayout fields. Each field must keep
     * a type the layout's view can be cast to, or binding fails with ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat llActiveMembership;

    @NonNull
    public final LinearLayout llAppTracingMessage;

    @NonNull
    public final LinearLayoutCompat llEnvisoInputFormat;

    @NonNull
    public final LinearLayoutCompat llLoginAuth;

    @NonNull
    public final LinearLayout llSettings;

    @NonNull
    public final LinearLayoutCompat llShowExtraInfo;

    /**
     * The field name is the camelCase form of the resource id ln_main, which is the id bind
     * searches for. It is the only field whose id is spelled differently from the field.
     */
    @NonNull
    public final LinearLayout lnMain;

    /**
     * The 26 AppCompatTextView fields from here to tvVibrate complete the list. tvProfileSize and
     * tvProfileSizeOptions are separate views with separate ids, and each is looked up on its own.
     */
    @NonNull
    public final AppCompatTextView tvActiveMembership;

    @NonNull
    public final AppCompatTextView tvAlphaNumKeyboard;

    @NonNull
    public final AppCompatTextView tvAppTracing;

    @NonNull
    public final AppCompatTextView tvAppUpdate;

    @NonNull
    public final AppCompatTextView tvAskDevluation;

    @NonNull
    public final AppCompatTextView tvBatterySaver;

    @NonNull
    public final AppCompatTextView tvChangePin;

    @NonNull
    public final AppCompatTextView tvConnection;

    @NonNull
    public final AppCompatTextView tvDefaultScanner;

    @NonNull
    public final AppCompatTextView tvDimScreen;

    @NonNull
    public final AppCompatTextView tvDown;

    @NonNull
    public final AppCompatTextView tvEnvisoInputFormat;

    @NonNull
    public final AppCompatTextView tvHolidayCal;

    @NonNull
    public final AppCompatTextView tvHttpTracing;

    @NonNull
    public final AppCompatTextView tvLang;

    @NonNull
    public final AppCompatTextView tvLoginAuth;

    @NonNull
    public final AppCompatTextView tvNfcPref;

    @NonNull
    public final AppCompatTextView tvProfileSize;

    @NonNull
    public final AppCompatTextView tvProfileSizeOptions;

    @NonNull
    public final AppCompatTextView tvReverseHEX;

    @NonNull
    public final AppCompatTextView tvRmvInAccGrp;

    @NonNull
    public final AppCompatTextView tvShowExtraInfo;

    @NonNull
    public final AppCompatTextView tvShowPic;

    @NonNull
    public final AppCompatTextView tvSound;

    @NonNull
    public final AppCompatTextView tvVerificationCode;

    /**
     * Last of the 77 child-view fields. The field list, bind's chain of lookups and the
     * constructor's parameter list must stay in the same order, because the constructor call is
     * positional. Many neighbouring fields share a type, so swapping two same-typed arguments
     * would still compile and would quietly store each view in the other's field.
     */
    @NonNull
    public final AppCompatTextView tvVibrate;

    public FragmentSettingsNewBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayoutCompat btnChangePin, @NonNull AppCompatTextView btnDefaultScanner,
            @NonNull LinearLayoutCompat btnDeveloper, @NonNull AppCompatTextView btnDimDisplayTimer,
            @NonNull LinearLayoutCompat btnGeneral, @NonNull AppCompatTextView btnLanguage,
            @NonNull LinearLayoutCompat btnMembership, @NonNull LinearLayoutCompat btnNfc,
            @NonNull LinearLayoutCompat btnScanning, @NonNull SwitchCompat cbActiveMembership,
            @NonNull SwitchCompat cbAlphaNumKeyboard, @NonNull SwitchCompat cbAppTracing,
            @NonNull SwitchCompat cbAskDevluation, @NonNull SwitchCompat cbBatterySaver,
            @NonNull SwitchCompat cbHolidayCal, @NonNull SwitchCompat cbHttpTracing,
            @NonNull SwitchCompat cbLoginAuth, @NonNull SwitchCompat cbMltMarkDown,
            @NonNull SwitchCompat cbReverseHEX, @NonNull SwitchCompat cbRmvInAccGrp,
            @NonNull SwitchCompat cbShowExtraInfo, @NonNull SwitchCompat cbShowPic,
            @NonNull SwitchCompat cbSound, @NonNull SwitchCompat cbVerificationCode,
            @NonNull SwitchCompat cbVibrate, @NonNull MaterialDivider divNfc,
            @NonNull MaterialDivider divScanning, @NonNull ExpandableLayout exDeveloper,
            @NonNull ExpandableLayout exGeneral, @NonNull ExpandableLayout exMembership,
            @NonNull ExpandableLayout exNfc, @NonNull ExpandableLayout exScanning,
            @NonNull FrameLayout frm, @NonNull AppCompatImageView ivActiveMembershipConfig,
            @NonNull AppCompatImageView ivDeveloperArrow,
            @NonNull AppCompatImageView ivEnvisoInputFormatConfig,
            @NonNull AppCompatImageView ivGeneralArrow,
            @NonNull AppCompatImageView ivLoginAuthConfig,
            @NonNull AppCompatImageView ivMembershipArrow, @NonNull AppCompatImageView ivNfcArrow,
            @NonNull AppCompatImageView ivNfcConfig, @NonNull AppCompatImageView ivScanningArrow,
            @NonNull AppCompatImageView ivScanningConfig,
            @NonNull AppCompatImageView ivShowExtraInfoConfig,
            @NonNull LinearLayoutCompat llActiveMembership,
            @NonNull LinearLayout llAppTracingMessage,
            @NonNull LinearLayoutCompat llEnvisoInputFormat,
            @NonNull LinearLayoutCompat llLoginAuth, @NonNull LinearLayout llSettings,
            @NonNull LinearLayoutCompat llShowExtraInfo, @NonNull LinearLayout lnMain,
            @NonNull AppCompatTextView tvActiveMembership,
            @NonNull AppCompatTextView tvAlphaNumKeyboard, @NonNull AppCompatTextView tvAppTracing,
            @NonNull AppCompatTextView tvAppUpdate, @NonNull AppCompatTextView tvAskDevluation,
            @NonNull AppCompatTextView tvBatterySaver, @NonNull AppCompatTextView tvChangePin,
            @NonNull AppCompatTextView tvConnection, @NonNull AppCompatTextView tvDefaultScanner,
            @NonNull AppCompatTextView tvDimScreen, @NonNull AppCompatTextView tvDown,
            @NonNull AppCompatTextView tvEnvisoInputFormat,
            @NonNull AppCompatTextView tvHolidayCal, @NonNull AppCompatTextView tvHttpTracing,
            @NonNull AppCompatTextView tvLang, @NonNull AppCompatTextView tvLoginAuth,
            @NonNull AppCompatTextView tvNfcPref, @NonNull AppCompatTextView tvProfileSize,
            @NonNull AppCompatTextView tvProfileSizeOptions,
            @NonNull AppCompatTextView tvReverseHEX, @NonNull AppCompatTextView tvRmvInAccGrp,
            @NonNull AppCompatTextView tvShowExtraInfo, @NonNull AppCompatTextView tvShowPic,
            @NonNull AppCompatTextView tvSound, @NonNull AppCompatTextView tvVerificationCode,
            @NonNull AppCompatTextView tvVibrate) {
        // Plain one-to-one assignments. No view is copied or altered, so each field refers to the
        // same object that sits in the live view tree.
        this.rootView = rootView;
        this.btnChangePin = btnChangePin;
        this.btnDefaultScanner = btnDefaultScanner;
        this.btnDeveloper = btnDeveloper;
        this.btnDimDisplayTimer = btnDimDisplayTimer;
        this.btnGeneral = btnGeneral;
        this.btnLanguage = btnLanguage;
        this.btnMembership = btnMembership;
        this.btnNfc = btnNfc;
        this.btnScanning = btnScanning;
        this.cbActiveMembership = cbActiveMembership;
        this.cbAlphaNumKeyboard = cbAlphaNumKeyboard;
        this.cbAppTracing = cbAppTracing;
        this.cbAskDevluation = cbAskDevluation;
        this.cbBatterySaver = cbBatterySaver;
        this.cbHolidayCal = cbHolidayCal;
        this.cbHttpTracing = cbHttpTracing;
        this.cbLoginAuth = cbLoginAuth;
        this.cbMltMarkDown = cbMltMarkDown;
        this.cbReverseHEX = cbReverseHEX;
        this.cbRmvInAccGrp = cbRmvInAccGrp;
        this.cbShowExtraInfo = cbShowExtraInfo;
        this.cbShowPic = cbShowPic;
        this.cbSound = cbSound;
        this.cbVerificationCode = cbVerificationCode;
        this.cbVibrate = cbVibrate;
        this.divNfc = divNfc;
        this.divScanning = divScanning;
        this.exDeveloper = exDeveloper;
        this.exGeneral = exGeneral;
        this.exMembership = exMembership;
        this.exNfc = exNfc;
        this.exScanning = exScanning;
        this.frm = frm;
        this.ivActiveMembershipConfig = ivActiveMembershipConfig;
        this.ivDeveloperArrow = ivDeveloperArrow;
        this.ivEnvisoInputFormatConfig = ivEnvisoInputFormatConfig;
        this.ivGeneralArrow = ivGeneralArrow;
        this.ivLoginAuthConfig = ivLoginAuthConfig;
        this.ivMembershipArrow = ivMembershipArrow;
        this.ivNfcArrow = ivNfcArrow;
        this.ivNfcConfig = ivNfcConfig;
        this.ivScanningArrow = ivScanningArrow;
        this.ivScanningConfig = ivScanningConfig;
        this.ivShowExtraInfoConfig = ivShowExtraInfoConfig;
        this.llActiveMembership = llActiveMembership;
        this.llAppTracingMessage = llAppTracingMessage;
        this.llEnvisoInputFormat = llEnvisoInputFormat;
        this.llLoginAuth = llLoginAuth;
        this.llSettings = llSettings;
        this.llShowExtraInfo = llShowExtraInfo;
        this.lnMain = lnMain;
        // The text-view parameters are stored the same way. Each parameter is assigned exactly
        // once, and no field is derived from another.
        this.tvActiveMembership = tvActiveMembership;
        this.tvAlphaNumKeyboard = tvAlphaNumKeyboard;
        this.tvAppTracing = tvAppTracing;
        this.tvAppUpdate = tvAppUpdate;
        this.tvAskDevluation = tvAskDevluation;
        this.tvBatterySaver = tvBatterySaver;
        this.tvChangePin = tvChangePin;
        this.tvConnection = tvConnection;
        this.tvDefaultScanner = tvDefaultScanner;
        this.tvDimScreen = tvDimScreen;
        this.tvDown = tvDown;
        this.tvEnvisoInputFormat = tvEnvisoInputFormat;
        this.tvHolidayCal = tvHolidayCal;
        this.tvHttpTracing = tvHttpTracing;
        this.tvLang = tvLang;
        this.tvLoginAuth = tvLoginAuth;
        this.tvNfcPref = tvNfcPref;
        this.tvProfileSize = tvProfileSize;
        this.tvProfileSizeOptions = tvProfileSizeOptions;
        this.tvReverseHEX = tvReverseHEX;
        this.tvRmvInAccGrp = tvRmvInAccGrp;
        this.tvShowExtraInfo = tvShowExtraInfo;
        this.tvShowPic = tvShowPic;
        this.tvSound = tvSound;
        this.tvVerificationCode = tvVerificationCode;
        this.tvVibrate = tvVibrate;
    }

    /**
     * Returns the NestedScrollView given at construction. This narrows ViewBinding's View return
     * type, so callers get the scroll container without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false. The root is created without layout params
     * from a parent and is not added anywhere, so the caller must attach it.
     */
    @NonNull
    public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree from R.layout.fragment_settings_new and binds it. parent may be null only
     * when attachToParent is false, because attaching calls parent.addView.
     */
    @NonNull
    public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given. Passing parent still
        // lets LayoutInflater apply the parent's layout params to the new root, and doing the
        // attach separately below keeps the returned view as the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_settings_new, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws NullPointerException
        // before bind runs. For example, inflate(inflater, container, true) adds the scroll view
        // as the last child of container and then binds it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if an id is missing the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each of the 77 required children under rootView by id, in alphabetical field order,
     * and builds the binding only if every lookup succeeds. rootView must itself be a
     * NestedScrollView, or the cast in the final return throws ClassCastException.
     */
    @NonNull
    public static FragmentSettingsNewBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It is declared outside the labelled block so
        // that after a break it still names the view that was not found, which the error message
        // below needs.
        int id;
        // The labelled block acts as a forward jump. Any failed lookup breaks out to the code
        // after the block, and the only normal exit is the return at its end, so reaching the
        // throw always means some lookup returned null.
        missingId: {
            // Each step assigns id before it searches, so the error path reports the right view.
            // If the assignment came after the lookup, a miss would report the previous view's id
            // instead. For example, a missing btnChangePin leaves id equal to R.id.btnChangePin
            // when the break fires.
            id = R.id.btnChangePin;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when none carries the id. Its generic result is cast to the declared type at this
            // assignment, so a view of some other class throws ClassCastException here instead of
            // producing null.
            LinearLayoutCompat btnChangePin = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePin == null) {
                break missingId;
            }

            // Lookups stop at the first miss. If btnChangePin is found but btnDefaultScanner is
            // not, id holds R.id.btnDefaultScanner when the break fires and no later id is
            // checked, so each call reports only one missing view.
            id = R.id.btnDefaultScanner;
            AppCompatTextView btnDefaultScanner = ViewBindings.findChildViewById(rootView, id);
            if (btnDefaultScanner == null) {
                break missingId;
            }

            id = R.id.btnDeveloper;
            LinearLayoutCompat btnDeveloper = ViewBindings.findChildViewById(rootView, id);
            if (btnDeveloper == null) {
                break missingId;
            }

            id = R.id.btnDimDisplayTimer;
            AppCompatTextView btnDimDisplayTimer = ViewBindings.findChildViewById(rootView, id);
            if (btnDimDisplayTimer == null) {
                break missingId;
            }

            id = R.id.btnGeneral;
            LinearLayoutCompat btnGeneral = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneral == null) {
                break missingId;
            }

            id = R.id.btnLanguage;
            AppCompatTextView btnLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
                break missingId;
            }

            id = R.id.btnMembership;
            LinearLayoutCompat btnMembership = ViewBindings.findChildViewById(rootView, id);
            if (btnMembership == null) {
                break missingId;
            }

            id = R.id.btnNfc;
            LinearLayoutCompat btnNfc = ViewBindings.findChildViewById(rootView, id);
            if (btnNfc == null) {
                break missingId;
            }

            id = R.id.btnScanning;
            LinearLayoutCompat btnScanning = ViewBindings.findChildViewById(rootView, id);
            if (btnScanning == null) {
                break missingId;
            }

            // The switch lookups start here. A view with this id that is some other
            // CompoundButton, not a SwitchCompat or a subclass of it, fails the cast on this line.
            id = R.id.cbActiveMembership;
            SwitchCompat cbActiveMembership = ViewBindings.findChildViewById(rootView, id);
            if (cbActiveMembership == null) {
                break missingId;
            }

            id = R.id.cbAlphaNumKeyboard;
            SwitchCompat cbAlphaNumKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (cbAlphaNumKeyboard == null) {
                break missingId;
            }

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

            id = R.id.cbHolidayCal;
            SwitchCompat cbHolidayCal = ViewBindings.findChildViewById(rootView, id);
            if (cbHolidayCal == null) {
                break missingId;
            }

            id = R.id.cbHttpTracing;
            SwitchCompat cbHttpTracing = ViewBindings.findChildViewById(rootView, id);
            if (cbHttpTracing == null) {
                break missingId;
            }

            id = R.id.cbLoginAuth;
            SwitchCompat cbLoginAuth = ViewBindings.findChildViewById(rootView, id);
            if (cbLoginAuth == null) {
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

            // Divider and section lookups follow the same pattern. A duplicated id in the layout
            // is not detected, because the search returns whichever matching view findViewById
            // reaches first in child order.
            id = R.id.divNfc;
            MaterialDivider divNfc = ViewBindings.findChildViewById(rootView, id);
            if (divNfc == null) {
                break missingId;
            }

            id = R.id.divScanning;
            MaterialDivider divScanning = ViewBindings.findChildViewById(rootView, id);
            if (divScanning == null) {
                break missingId;
            }

            id = R.id.exDeveloper;
            ExpandableLayout exDeveloper = ViewBindings.findChildViewById(rootView, id);
            if (exDeveloper == null) {
                break missingId;
            }

            id = R.id.exGeneral;
            ExpandableLayout exGeneral = ViewBindings.findChildViewById(rootView, id);
            if (exGeneral == null) {
                break missingId;
            }

            id = R.id.exMembership;
            ExpandableLayout exMembership = ViewBindings.findChildViewById(rootView, id);
            if (exMembership == null) {
                break missingId;
            }

            id = R.id.exNfc;
            ExpandableLayout exNfc = ViewBindings.findChildViewById(rootView, id);
            if (exNfc == null) {
                break missingId;
            }

            id = R.id.exScanning;
            ExpandableLayout exScanning = ViewBindings.findChildViewById(rootView, id);
            if (exScanning == null) {
                break missingId;
            }

            // Any FrameLayout subclass with this id passes the cast, because the local is declared
            // as the base class.
            id = R.id.frm;
            FrameLayout frm = ViewBindings.findChildViewById(rootView, id);
            if (frm == null) {
                break missingId;
            }

            // The eleven image-view lookups follow. Each one has the same stop-at-first-miss rule
            // as the lookups above it.
            id = R.id.ivActiveMembershipConfig;
            AppCompatImageView ivActiveMembershipConfig = ViewBindings.findChildViewById(rootView, id);
            if (ivActiveMembershipConfig == null) {
                break missingId;
            }

            id = R.id.ivDeveloperArrow;
            AppCompatImageView ivDeveloperArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDeveloperArrow == null) {
                break missingId;
            }

            id = R.id.ivEnvisoInputFormatConfig;
            AppCompatImageView ivEnvisoInputFormatConfig = ViewBindings.findChildViewById(rootView, id);
            if (ivEnvisoInputFormatConfig == null) {
                break missingId;
            }

            id = R.id.ivGeneralArrow;
            AppCompatImageView ivGeneralArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGeneralArrow == null) {
                break missingId;
            }

            id = R.id.ivLoginAuthConfig;
            AppCompatImageView ivLoginAuthConfig = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginAuthConfig == null) {
                break missingId;
            }

            id = R.id.ivMembershipArrow;
            AppCompatImageView ivMembershipArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMembershipArrow == null) {
                break missingId;
            }

            id = R.id.ivNfcArrow;
            AppCompatImageView ivNfcArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNfcArrow == null) {
                break missingId;
            }

            id = R.id.ivNfcConfig;
            AppCompatImageView ivNfcConfig = ViewBindings.findChildViewById(rootView, id);
            if (ivNfcConfig == null) {
                break missingId;
            }

            id = R.id.ivScanningArrow;
            AppCompatImageView ivScanningArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivScanningArrow == null) {
                break missingId;
            }

            id = R.id.ivScanningConfig;
            AppCompatImageView ivScanningConfig = ViewBindings.findChildViewById(rootView, id);
            if (ivScanningConfig == null) {
                break missingId;
            }

            id = R.id.ivShowExtraInfoConfig;
            AppCompatImageView ivShowExtraInfoConfig = ViewBindings.findChildViewById(rootView, id);
            if (ivShowExtraInfoConfig == null) {
                break missingId;
            }

            // LinearLayoutCompat does not extend LinearLayout, so each ll lookup must be declared
            // as the exact type the layout uses for that id.
            id = R.id.llActiveMembership;
            LinearLayoutCompat llActiveMembership = ViewBindings.findChildViewById(rootView, id);
            if (llActiveMembership == null) {
                break missingId;
            }

            id = R.id.llAppTracingMessage;
            LinearLayout llAppTracingMessage = ViewBindings.findChildViewById(rootView, id);
            if (llAppTracingMessage == null) {
                break missingId;
            }

            id = R.id.llEnvisoInputFormat;
            LinearLayoutCompat llEnvisoInputFormat = ViewBindings.findChildViewById(rootView, id);
            if (llEnvisoInputFormat == null) {
                break missingId;
            }

            id = R.id.llLoginAuth;
            LinearLayoutCompat llLoginAuth = ViewBindings.findChildViewById(rootView, id);
            if (llLoginAuth == null) {
                break missingId;
            }

            id = R.id.llSettings;
            LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
            if (llSettings == null) {
                break missingId;
            }

            id = R.id.llShowExtraInfo;
            LinearLayoutCompat llShowExtraInfo = ViewBindings.findChildViewById(rootView, id);
            if (llShowExtraInfo == null) {
                break missingId;
            }

            // The id searched is ln_main, while the local and the field are named lnMain. A text
            // search of this file for the field name will not find the resource id.
            id = R.id.ln_main;
            LinearLayout lnMain = ViewBindings.findChildViewById(rootView, id);
            if (lnMain == null) {
                break missingId;
            }

            // The text-view lookups run to the end of the chain. Every one is required, including
            // those whose text nothing in this class ever reads.
            id = R.id.tvActiveMembership;
            AppCompatTextView tvActiveMembership = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveMembership == null) {
                break missingId;
            }

            id = R.id.tvAlphaNumKeyboard;
            AppCompatTextView tvAlphaNumKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (tvAlphaNumKeyboard == null) {
                break missingId;
            }

            id = R.id.tvAppTracing;
            AppCompatTextView tvAppTracing = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTracing == null) {
                break missingId;
            }

            id = R.id.tvAppUpdate;
            AppCompatTextView tvAppUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvAppUpdate == null) {
                break missingId;
            }

            id = R.id.tvAskDevluation;
            AppCompatTextView tvAskDevluation = ViewBindings.findChildViewById(rootView, id);
            if (tvAskDevluation == null) {
                break missingId;
            }

            id = R.id.tvBatterySaver;
            AppCompatTextView tvBatterySaver = ViewBindings.findChildViewById(rootView, id);
            if (tvBatterySaver == null) {
                break missingId;
            }

            id = R.id.tvChangePin;
            AppCompatTextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePin == null) {
                break missingId;
            }

            id = R.id.tvConnection;
            AppCompatTextView tvConnection = ViewBindings.findChildViewById(rootView, id);
            if (tvConnection == null) {
                break missingId;
            }

            id = R.id.tvDefaultScanner;
            AppCompatTextView tvDefaultScanner = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultScanner == null) {
                break missingId;
            }

            id = R.id.tvDimScreen;
            AppCompatTextView tvDimScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvDimScreen == null) {
                break missingId;
            }

            id = R.id.tvDown;
            AppCompatTextView tvDown = ViewBindings.findChildViewById(rootView, id);
            if (tvDown == null) {
                break missingId;
            }

            id = R.id.tvEnvisoInputFormat;
            AppCompatTextView tvEnvisoInputFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvisoInputFormat == null) {
                break missingId;
            }

            id = R.id.tvHolidayCal;
            AppCompatTextView tvHolidayCal = ViewBindings.findChildViewById(rootView, id);
            if (tvHolidayCal == null) {
                break missingId;
            }

            id = R.id.tvHttpTracing;
            AppCompatTextView tvHttpTracing = ViewBindings.findChildViewById(rootView, id);
            if (tvHttpTracing == null) {
                break missingId;
            }

            id = R.id.tvLang;
            AppCompatTextView tvLang = ViewBindings.findChildViewById(rootView, id);
            if (tvLang == null) {
                break missingId;
            }

            id = R.id.tvLoginAuth;
            AppCompatTextView tvLoginAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginAuth == null) {
                break missingId;
            }

            id = R.id.tvNfcPref;
            AppCompatTextView tvNfcPref = ViewBindings.findChildViewById(rootView, id);
            if (tvNfcPref == null) {
                break missingId;
            }

            id = R.id.tvProfileSize;
            AppCompatTextView tvProfileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileSize == null) {
                break missingId;
            }

            // This id is separate from tvProfileSize, checked just above. Each is required, and a
            // layout that has only one of them fails on the other.
            id = R.id.tvProfileSizeOptions;
            AppCompatTextView tvProfileSizeOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileSizeOptions == null) {
                break missingId;
            }

            id = R.id.tvReverseHEX;
            AppCompatTextView tvReverseHEX = ViewBindings.findChildViewById(rootView, id);
            if (tvReverseHEX == null) {
                break missingId;
            }

            id = R.id.tvRmvInAccGrp;
            AppCompatTextView tvRmvInAccGrp = ViewBindings.findChildViewById(rootView, id);
            if (tvRmvInAccGrp == null) {
                break missingId;
            }

            id = R.id.tvShowExtraInfo;
            AppCompatTextView tvShowExtraInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvShowExtraInfo == null) {
                break missingId;
            }

            id = R.id.tvShowPic;
            AppCompatTextView tvShowPic = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPic == null) {
                break missingId;
            }

            id = R.id.tvSound;
            AppCompatTextView tvSound = ViewBindings.findChildViewById(rootView, id);
            if (tvSound == null) {
                break missingId;
            }

            id = R.id.tvVerificationCode;
            AppCompatTextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationCode == null) {
                break missingId;
            }

            // Last lookup. Passing its null check means all 77 children were found.
            id = R.id.tvVibrate;
            AppCompatTextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
            if (tvVibrate == null) {
                break missingId;
            }

            // rootView is cast to NestedScrollView here and not before, so a root of any other
            // type throws ClassCastException only after every child lookup has succeeded. The
            // arguments follow the field order exactly.
            return new FragmentSettingsNewBinding((NestedScrollView) rootView, btnChangePin,
                    btnDefaultScanner, btnDeveloper, btnDimDisplayTimer, btnGeneral, btnLanguage,
                    btnMembership, btnNfc, btnScanning, cbActiveMembership, cbAlphaNumKeyboard,
                    cbAppTracing, cbAskDevluation, cbBatterySaver, cbHolidayCal, cbHttpTracing,
                    cbLoginAuth, cbMltMarkDown, cbReverseHEX, cbRmvInAccGrp, cbShowExtraInfo,
                    cbShowPic, cbSound, cbVerificationCode, cbVibrate, divNfc, divScanning,
                    exDeveloper, exGeneral, exMembership, exNfc, exScanning, frm,
                    ivActiveMembershipConfig, ivDeveloperArrow, ivEnvisoInputFormatConfig,
                    ivGeneralArrow, ivLoginAuthConfig, ivMembershipArrow, ivNfcArrow, ivNfcConfig,
                    ivScanningArrow, ivScanningConfig, ivShowExtraInfoConfig, llActiveMembership,
                    llAppTracingMessage, llEnvisoInputFormat, llLoginAuth, llSettings,
                    llShowExtraInfo, lnMain, tvActiveMembership, tvAlphaNumKeyboard, tvAppTracing,
                    tvAppUpdate, tvAskDevluation, tvBatterySaver, tvChangePin, tvConnection,
                    tvDefaultScanner, tvDimScreen, tvDown, tvEnvisoInputFormat, tvHolidayCal,
                    tvHttpTracing, tvLang, tvLoginAuth, tvNfcPref, tvProfileSize,
                    tvProfileSizeOptions, tvReverseHEX, tvRmvInAccGrp, tvShowExtraInfo, tvShowPic,
                    tvSound, tvVerificationCode, tvVibrate);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so a missing tvSound gives a name ending in id/tvSound and the
        // message names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller that catches that type also catches a
        // missing view. No partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
