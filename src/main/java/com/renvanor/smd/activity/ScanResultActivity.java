/*
 * Shows the outcome of a card scan: a customer header, then either a valid/invalid tab pager or
 * one subscription list, as the presenter decides. onCreate must hand the presenter the intent's
 * list and copy its fields before initViews, because initViews calls addTabLayout or
 * addSimpleLayout, which set the content view, and then addCommonLayoutComponents, which finds the
 * toolbar in that view. Item taps and the continue button pass selectedPosition and markDownCount
 * to the presenter, which sends the devaluation request. The outcome comes back through the
 * ScanResultView callbacks, and the presenter's bundle is returned by sendResultBack, which sets
 * RESULT_OK and finishes.
 */
package com.renvanor.smd.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvanor.smd.R;
import com.renvanor.smd.adapter.SubscriptionDataAdapter;
import com.renvanor.smd.fragment.InvalidSubscriptionFragment;
import com.renvanor.smd.fragment.ValidSubscriptionFragment;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.ServiceUrlManager;
import com.renvanor.smd.webservicecalls.response.entities.DevaluateSubResultData;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;
import com.renvanor.smd.widget.CustomTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ScanResultActivity extends BaseActivity implements ValidSubscriptionFragment.OnFragmentInteractionListener
        , ScanResultView
        ,SubscriptionDataAdapter.MarkDownChangeListener
        ,SubscriptionDataAdapter.SubscriptionDataClickListener{

    /**
     * Index into subscriptionParentList, not into a tab's own list; tab changes and item taps
     * convert to this index before a request is made.
     */
    public int selectedPosition = 0;
    /**
     * Markdowns requested by the continue button; loaded from preferences with a default of 1, and
     * stored again by the presenter when continue sends 1 or more.
     */
    public int markDownCount = 1;
    public boolean isOpenedForReason;
    public ArrayList<SubscriptionData> subscriptionParentList;
    public ScanResultPresenter scanResultPresenter;
    public Dialog progressDialog = null;

    /**
     * The presenter is built from the intent extras and given the list before any field is read
     * from it, so subscriptionParentList and isOpenedForReason are set before the layout callbacks
     * run inside initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markDownCount =  Prefs.getInt(getResources().getString(R.string.pref_mark_down_count),1);
        scanResultPresenter= new ScanResultPresenter(this,getIntent().getExtras());
        scanResultPresenter.setSubscriptionParentList((ArrayList<SubscriptionData>) getIntent().getSerializableExtra("parent_array"));
        if (progressDialog == null)
            progressDialog = Utility.getInstance(ScanResultActivity.this).initDialog();
        subscriptionParentList=scanResultPresenter.getSubscriptionParentList();
        isOpenedForReason=scanResultPresenter.isOpenedForReason();
        scanResultPresenter.initViews();

    }

    /**
     * Runs after the tab or list layout has been set, so the toolbar, header and continue button
     * exist in the current content view.
     */
    @Override
    public void addCommonLayoutComponents(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        TextView title = findViewById(R.id.title);
        title.setText(getResources().getString(R.string.scan_result));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        addInfoLayout();

        TextView ctnScan = findViewById(R.id.tvCtnScan);
        // The continue button only appears in devaluation mode; the same preference adds a 50dp
        // bottom margin to the pager or list.
        boolean isDevaluation = Prefs.getBoolean(getResources().getString(R.string.pref_deval), false);
        if (isDevaluation)
            ctnScan.setVisibility(View.VISIBLE);
        else
            ctnScan.setVisibility(View.GONE);
        ctnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When opened only to show a reason, continue just closes the screen without
                // setting a result. Otherwise it needs a connection, shows the progress dialog,
                // and requests markDownCount markdowns for the current selectedPosition.
                if (isOpenedForReason)
                    finish();
                else{
                    if (!Utility.isConnectedToInternet(ScanResultActivity.this))
                        return;
                    progressDialog.show();
                    scanResultPresenter.onContinueScanning(markDownCount,selectedPosition,ScanResultActivity.this);
                }
            }
        });
    }

    /**
     * Used only when there are several items, the screen was not opened for a reason, and both the
     * valid and the invalid lists are non-empty.
     */
    @Override
    public void addTabLayout() {
        setContentView(R.layout.activity_scan_result_tab);
        ViewPager viewPager =  findViewById(R.id.viewPager);
        viewPager.setVisibility(View.VISIBLE);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        TabLayout tabLayout =  findViewById(R.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        boolean isDevaluation = Prefs.getBoolean(getResources().getString(R.string.pref_deval), false);
        // Leaves 50dp below the pager so the continue button, shown in the same mode, does not
        // cover the content.
        if (isDevaluation){
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) viewPager.getLayoutParams();
            params.bottomMargin = (int)Utility.convertDpToPixel(50f,this);
            viewPager.invalidate();
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs moves the selection to the parent-list index of that tab's first
                // item, so continue acts on something visible in the chosen tab.
                if (tab.getPosition()==0){
                    selectedPosition=scanResultPresenter.getInitialSelectedPositionForTab("valid");
                }else{
                    selectedPosition=scanResultPresenter.getInitialSelectedPositionForTab("invalid");
                }
                if (getCurrentFocus()!= null){
                    Utility.hideKb(getCurrentFocus());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (getCurrentFocus()!= null){
                    Utility.hideKb(getCurrentFocus());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (getCurrentFocus()!= null){
                    Utility.hideKb(getCurrentFocus());
                }
            }
        });
        // Sets the starting selection to the first valid item, because the pager opens on tab 0.
        selectedPosition=scanResultPresenter.getInitialSelectedPositionForTab("valid");
        if (getCurrentFocus()!= null)
            getCurrentFocus().clearFocus();
    }

    /**
     * Single-list layout: the first item is marked selected, which matches selectedPosition's
     * starting value of 0. In display-only mode (opened for a reason) the adapter is told not to
     * act on taps.
     */
    @Override
    public void addSimpleLayout() {
        setContentView(R.layout.activity_scan_result_list);
        RecyclerView rvSubscriptionData = findViewById(R.id.rvSubscriptionData);
        rvSubscriptionData.setVisibility(View.VISIBLE);
        rvSubscriptionData.setLayoutManager(new LinearLayoutManager(this));
        subscriptionParentList.get(0).setSelected(true);

        boolean isDevaluation = Prefs.getBoolean(getResources().getString(R.string.pref_deval), false);
        if (isDevaluation){
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) rvSubscriptionData.getLayoutParams();
            params.bottomMargin = (int)Utility.convertDpToPixel(50f,this);
            rvSubscriptionData.invalidate();
        }

        SubscriptionDataAdapter subscriptionDataAdapter = new SubscriptionDataAdapter(this,subscriptionParentList);
        subscriptionDataAdapter.setOnItemClickListener(this);
        subscriptionDataAdapter.setListener(this);
        subscriptionDataAdapter.isDisplayOnly(isOpenedForReason);
        rvSubscriptionData.setAdapter(subscriptionDataAdapter);
        if (getCurrentFocus()!= null)
            getCurrentFocus().clearFocus();
    }

    /**
     * With clickContinue set, the tap only moves the selection and sends no request. Otherwise it
     * requests exactly one markdown for that item; markDownCount is not used on this path.
     */
    @Override
    public void onItemClick(int position, View itemView,boolean isDevaluate, boolean clickContinue) {  //CLICK OF A ITEM
        selectedPosition= position;
        if (clickContinue)
            return;
        scanResultPresenter.makeDevaluateSubCall(1,this, position);
        Log.e("TAG", "onItemClick: makeDevaluateSubCall");
    }

    /**
     * Keeps the adapter's markdown choice so the continue button sends it.
     */
    @Override
    public void onMarkDownChangeListener(int changedMarkdown) {
        markDownCount=changedMarkdown;
    }

    /**
     * The result is built from the first entry of the returned list and marked valid, together
     * with the service's devaluation data.
     */
    @Override
    public void devaluationSuccessListener(ArrayList<SubscriptionData> parentList, DevaluateSubResultData devaluateSubResultData) {
        Log.e("TAG", "devaluationSuccessListener: ");
        scanResultPresenter.prepareResultToSendBack(parentList.get(0),true,null,devaluateSubResultData);
    }

    /**
     * Hides the progress dialog first. A message is shown in a non-cancelable dialog whose OK
     * button sends the result; without a message, an invalid result for the selected item is sent
     * at once.
     */
    @Override
    public void devaluationFailureListener(String message) {
        progressDialog.hide();
        if (message!=null){
            if (!isFinishing())
                showErrorDialog(message);
        }

        else
            scanResultPresenter.prepareResultToSendBack(subscriptionParentList.get(selectedPosition),false,null,null);
    }

    /**
     * Reuses the launching intent, so its original extras stay unless the result bundle replaces
     * the same keys. The screen then finishes with RESULT_OK.
     */
    @Override
    public void sendResultBack(Bundle bundle) {
        progressDialog.hide();
        Intent resultIntent = getIntent();
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK,resultIntent);
        finish();
    }

    /**
     * Foreground dispatch is set up here and stopped in onPause, so it runs only while the screen
     * is in front.
     */
    @Override
    public void onResume() {
        super.onResume();

        Utility.setupForegroundDispatch(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        Utility.stopForegroundDispatch(this);
    }

    /**
     * Used for devaluation failures: the cancel button is hidden and the dialog cannot be
     * dismissed by back or outside taps. OK is the only way out, and it returns an invalid result
     * with the message attached.
     */
    public void showErrorDialog(final String message) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_logout, null);
        final AlertDialog dialogConfig = new AlertDialog.Builder(this).setView(dialogView).create();
        dialogConfig.setCancelable(false);
        TextView dialogMsg = (TextView) dialogView.findViewById(R.id.dialogMsg);
        dialogMsg.setText(message);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancelTv);
        cancelTv.setVisibility(View.GONE);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFinishing()) {
                    if (dialogConfig.isShowing())
                        dialogConfig.dismiss();
                }
            }
        });
        TextView okTv = (TextView) dialogView.findViewById(R.id.okTv);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogConfig.dismiss();
                scanResultPresenter.prepareResultToSendBack(subscriptionParentList.get(selectedPosition),false,message,null);
            }
        });

        dialogConfig.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventLogManager.getInstance().addLog(4, this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getCurrentFocus()!= null)
            Utility.hideKb(getCurrentFocus());
        EventLogManager.getInstance().addLog(5,this.getClass().getSimpleName());
    }


    /**
     * Tab 0 gets the valid list; tab 1 gets only the reason flag. getCount and getPageTitle use
     * the same two positions.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return ValidSubscriptionFragment.newInstance(scanResultPresenter.getValidList(),isOpenedForReason);
            } else if (i == 1) {
                return InvalidSubscriptionFragment.newInstance(isOpenedForReason);
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getResources().getString(R.string.valid);
            }else  if (position == 1) {
                return getResources().getString(R.string.invalid);
            }

            return null;
        }
    }

    public interface ScanningListener
    {

    }

    /**
     * Fills the header with name and card number. The picture's base path is the visitors service
     * URL cut before its first "/json", matched case-insensitively, so "host/app/Json/Visitors"
     * gives "host/app". If the URL has no such part, the path is empty.
     */
    public final void addInfoLayout(){
        TextView tvCardNumber = findViewById(R.id.tvCardNumber);
        TextView tvCustomerName = findViewById(R.id.tvName);
        ImageView ivProfilePic = findViewById(R.id.ivProfilePic);
        final CustomTextView txtNameInitial = findViewById(R.id.txtNameInitial);

        final String customer_name = scanResultPresenter.getCustomerName();
        String card_number = scanResultPresenter.getCardNumber();
        String customer_pic_url = scanResultPresenter.getCustomerPictureUrl();

        tvCustomerName.setText(customer_name);
        tvCardNumber.setText(card_number);

        if (Prefs.getBoolean(getResources().getString(R.string.pref_pic), true)){
            String url = ServiceUrlManager.getInstance().getServiceUrl(RequestType.GET_TODAYS_VISITORS);
            String path = "";
            if (url!=null && url.toLowerCase().contains("/json")){
                path = url.substring(0,url.toLowerCase().indexOf("/json"));
            }
            String picUrl = "";
            if (customer_pic_url!=null && customer_pic_url.length()>0){
                // The picture name is appended after the image service segment; with no picture
                // name, a fixed drawable URI string is loaded instead.
                picUrl = path+"/WebShopImageService.svc/"+customer_pic_url;
            }else{
                picUrl = "drawable://2131231061";
            }
            // The initial letter is shown until Picasso reports success. Null or empty names show
            // "U", so "Anna" shows "A".
            txtNameInitial.setVisibility(View.VISIBLE);
            ivProfilePic.setVisibility(View.GONE);

            txtNameInitial.setText(customer_name!=null&&!customer_name.isEmpty()?String.valueOf(customer_name.charAt(0)):"U");

            Picasso.get().load(picUrl).placeholder(R.drawable.icn_profile_default).into(ivProfilePic, new Callback() {
                @Override
                public void onSuccess() {
                    txtNameInitial.setVisibility(View.GONE);
                    ivProfilePic.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    txtNameInitial.setVisibility(View.VISIBLE);
                    ivProfilePic.setVisibility(View.GONE);
                    txtNameInitial.setText(customer_name!=null&&!customer_name.isEmpty()?String.valueOf(customer_name.charAt(0)):"U");
                }
            });

        }else{
            ivProfilePic.setVisibility(View.GONE);
        }

    }

    /**
     * Finds the tapped item's position in the full list by sub id, ignoring case. If no id
     * matches, position 0 is used. For example, sub id "b2" in a list [A1, B2] gives position 1.
     * The passed markDownCount replaces the stored one before the tap is handled.
     */
    @Override
    public void onScanResultItemTap(SubscriptionData subscriptionData, String tabType, boolean isDevaluate, boolean clickContinue, int markDownCount) {
        int pos = 0;
        for (int i = 0; i < subscriptionParentList.size(); i++) {
            if (subscriptionParentList.get(i).getSubId().equalsIgnoreCase(subscriptionData.getSubId())) {
                pos = i;
                break;
            }
        }
        this.markDownCount = markDownCount;
        onItemClick(pos,null,isDevaluate,clickContinue);
    }
}
