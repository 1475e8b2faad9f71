/*
 * Shows a paged list of the invalid subscriptions for the person id saved in preferences. onStart
 * wires the RecyclerView, the apply button and a pagination scroll listener, and each of these
 * ends in callFindSubscription. That request reads the shared pageNumber and the static PAGE_SIZE,
 * and its callback passes successful results to handleFindSubscriptionCall. That method turns each
 * subscription into a SubscriptionData and works out its reasons through the state held on the
 * InvalidReasons enum constants. It keeps only subscriptions with a failing reason, then re-sorts
 * every accumulated row by the utilization preference before handing them to the adapter. Taps go
 * to the hosting activity's listener together with the latest mark-down count from the adapter.
 */
package com.renvanor.smd.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvanor.smd.R;
import com.renvanor.smd.adapter.SubscriptionDataAdapter;
import com.renvanor.smd.apimanager.FindSubscriptionsCallManager;
import com.renvanor.smd.controls.PaginationScrollListener;
import com.renvanor.smd.databinding.FragmentInvalidResultBinding;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.DateUtils;
import com.renvanor.smd.utilities.KotlinUtils;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.SubscriptionUtilization;
import com.renvanor.smd.webservicecalls.response.FindSubscriptionResult;
import com.renvanor.smd.webservicecalls.response.entities.InvalidReasons;
import com.renvanor.smd.webservicecalls.response.entities.InvalidSubscriptionReasonsData;
import com.renvanor.smd.webservicecalls.response.entities.Subscription;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the click listener and the mark-down listener of its own adapter; onStart registers
 * it on each newly built adapter.
 */
public class InvalidSubscriptionFragment extends Fragment implements SubscriptionDataAdapter.SubscriptionDataClickListener, SubscriptionDataAdapter.MarkDownChangeListener{
    /**
     * Argument key for the display-only flag; newInstance writes it, onCreate reads it, and
     * onStart passes it to the adapter.
     */
    public static final String ARG_PARAM3 = "is_display";
    public SubscriptionDataAdapter subscriptionDataAdapter;
    public String mTabType;
    /**
     * Rows gathered across every loaded page. It is created in onCreate, and only the apply button
     * empties it, so later pages add to what earlier pages left.
     */
    public List<SubscriptionData> parentList;
    public List<Integer> indexList;
    public List<Integer> fakeList;
    /**
     * True from the moment a request is sent until its response or failure arrives; the scroll
     * listener reads it through isLoading().
     */
    public boolean isLoading = false;
    /**
     * Set once a successful page comes back with no subscriptions; the scroll listener reads it
     * through isLastPage().
     */
    public boolean isLastPage = false;
    public ValidSubscriptionFragment.OnFragmentInteractionListener mListener;
    public Dialog progressDialog;
    public String personId;
    /**
     * Zero-based page index sent with the next request. It moves up by one on each successful
     * response, and the apply button sets it back to 0.
     */
    public int pageNumber;
    /**
     * When true, requests show the blocking progress dialog; when false, they show the inline
     * loading text. loadMoreItems sets it to false.
     */
    public boolean isFirstLoad;
    /**
     * Static, so every instance shares it, and a value entered through the apply button carries
     * over to later requests and instances.
     */
    public static int PAGE_SIZE = 1000; //loading for 1000 items at once
    public LinearLayoutManager mLayoutManager;
    public FragmentInvalidResultBinding binding;
    public Context context;
    public boolean IsDisplayOnly;
    public boolean isSelectionApplied;
    /**
     * Last count reported by the adapter through onMarkDownChangeListener; it is passed on with
     * every item tap.
     */
    public int markDownCount;
    public InvalidSubscriptionFragment() {
        // Required empty public constructor
    }

    /**
     * The flag is kept in the arguments Bundle so onCreate can read it back, including when the
     * system recreates the fragment.
     */
    public static InvalidSubscriptionFragment newInstance(boolean IsDisplayOnly) {
        InvalidSubscriptionFragment fragment = new InvalidSubscriptionFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM3,IsDisplayOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab type, the row list and the display flag are set only when arguments are present,
        // as they are for instances built by newInstance.
        if (getArguments() != null) {
            mTabType = "invalid";
            parentList = new ArrayList<>();
            IsDisplayOnly = getArguments().getBoolean(ARG_PARAM3);
        }

        // Application context; handleFindSubscriptionCall uses it for string and preference-key
        // lookups.
        context = ManagerApplication.getAppContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInvalidResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host makes attach fail with a
        // RuntimeException.
        if (context instanceof ValidSubscriptionFragment.OnFragmentInteractionListener) {
            mListener = (ValidSubscriptionFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is built once and reused across onStart calls, because onStop only dismisses
        // it.
        if(progressDialog == null) {
            progressDialog = Utility.getInstance(getActivity()).initDialog();
        }
        // onStart runs each time the fragment becomes visible, so the layout manager, the
        // listeners and the adapter are rebuilt every time, and a request goes out for the current
        // pageNumber.
        indexList = new ArrayList<>();
        fakeList = new ArrayList<>();
        personId = Prefs.getString(getString(R.string.person_id));
        mLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvInvalidSubscriptionData.setLayoutManager(mLayoutManager);
        // The request is sent before the adapter is built further down, so this order relies on
        // the callback running after onStart returns, when subscriptionDataAdapter already exists.
        callFindSubscription();
        indexList.add(0);

        // A value such as "20" passes the checks, clears the gathered rows, resets the page to 0,
        // empties the adapter and reloads page 0 with 20 items. An empty field only shows an
        // error.
        binding.btnApply.setOnClickListener(view -> {
            String SubscriptionPageSize = binding.edtPageNo.getText().toString();
            if (TextUtils.isEmpty(SubscriptionPageSize)) {
                binding.edtPageNo.setError("enter valid value");
            } else if ((PAGE_SIZE = Integer.parseInt(SubscriptionPageSize)) < 5) {
                binding.edtPageNo.setError("enter at least 5");
            } else {
                parentList.clear();
                pageNumber = 0;
                subscriptionDataAdapter.setNewList(new ArrayList<>());
                callFindSubscription();
            }
        });

        // The base listener decides when loadMoreItems fires; the overrides below give it this
        // fragment's paging state.
        binding.rvInvalidSubscriptionData.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {

            @Override
            public void loadMoreItems() {
                isFirstLoad = false;
                callFindSubscription();
            }

            @Override
            public int getTotalPageCount() {
                // The number of pages requested so far. It goes up on every successful result,
                // even when the result is empty.
                return pageNumber;
            }

            @Override
            public boolean isLastPage() {
                return InvalidSubscriptionFragment.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return InvalidSubscriptionFragment.this.isLoading;
            }
        });

        // The adapter starts on parentList itself; each later response replaces its list with the
        // sorted list built in handleFindSubscriptionCall.
        subscriptionDataAdapter = new SubscriptionDataAdapter(getActivity(), parentList);
        subscriptionDataAdapter.setOnItemClickListener(InvalidSubscriptionFragment.this);
        subscriptionDataAdapter.setListener(InvalidSubscriptionFragment.this);
        subscriptionDataAdapter.isDisplayOnly(IsDisplayOnly);
        binding.rvInvalidSubscriptionData.setAdapter(subscriptionDataAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing on stop keeps the dialog window from staying on screen after the fragment is
        // no longer visible.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a loading indicator, marks the fragment as loading, and asks for page pageNumber of
     * size PAGE_SIZE for personId. For example, after two successful pages the next call asks for
     * page 2.
     */
    public void callFindSubscription() {
        if (isFirstLoad) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            binding.txtLoading.setVisibility(View.VISIBLE);
        }
        isLoading = true;
        new FindSubscriptionsCallManager.FindSubscriptionsCallBuilder()
                .prepareContext()
                .prepareCriteria(personId, pageNumber, PAGE_SIZE, true)
                .getRequest()
                .build()
                .request(new Callback<FindSubscriptionResult>() {
                    @Override
                    public void onResponse(@NonNull Call<FindSubscriptionResult> call, @NonNull Response<FindSubscriptionResult> response) {
                        // The page counter moves forward only for a successful result. Loading
                        // ends for every response.
                        if (response.body() != null && response.body().isSuccess()) {
                            pageNumber = pageNumber + 1;
                            handleFindSubscriptionCall(response.body());
                            if (response.body().getSubscriptions().size() <= 0)
                                isLastPage = true;
                        }
                        isLoading = false;
                        // hide rather than dismiss, so the same dialog object can be shown again
                        // on the next request.
                        progressDialog.hide();
                        binding.txtLoading.setVisibility(View.GONE);
                    }

                    // On failure pageNumber stays the same, so the next load asks for the same
                    // page again.
                    @Override
                    public void onFailure(@NonNull Call<FindSubscriptionResult> call, @NonNull Throwable t) {
                        progressDialog.hide();
                        isLoading = false;
                        binding.txtLoading.setVisibility(View.GONE);
                    }
                });
    }

    @SuppressLint("SimpleDateFormat")
    public final void handleFindSubscriptionCall(FindSubscriptionResult findSubscriptionResult) {

        SubscriptionData data = null;
        List<Subscription> subscriptionList = findSubscriptionResult.getSubscriptions();
        int size = subscriptionList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {

                Subscription subscription = subscriptionList.get(i);

                // The reason flags live on the shared InvalidReasons constants, so resetEnum runs
                // for each subscription before the loop below marks that subscription's reasons.
                InvalidReasons.resetEnum();

                ArrayList<InvalidSubscriptionReasonsData> invalidSubscriptionReasonsDataArrayList = new ArrayList<>();

                String articleName = subscription.getArticle().getName();
                String id = subscription.getId();
                String lastEntryDateText = subscription.getLastEntryDate();
                String endDateText = (String) subscription.getEndDate();
                // endDate is parsed from the raw text before endDateText is reformatted below.
                Date endDate = DateUtils.getDate(endDateText);
                String priceGroupText;

                if (subscription.getPriceGroup() != null) {
                    priceGroupText = subscription.getPriceGroup().getCode() + " - " + subscription.getPriceGroup().getName();
                } else {
                    priceGroupText = "";
                }

                // Only the first ten characters, the yyyy-MM-dd part, are kept and rewritten as
                // dd/MM/yyyy. If parsing fails, endDateText stays as those ten characters.
                if (endDateText != null) {
                    DateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd");
                    endDateText = endDateText.substring(0, 10); //extract the yyyy-MM-dd format
                    Date date;
                    try {
                        date = readFormat.parse(endDateText);
                        DateFormat writeFormat = new SimpleDateFormat("dd/MM/yyyy");
                        endDateText = writeFormat.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // checkTurn decides whether remaining turns are shown, and checkPeriod sets the
                // second flag. With period only and no end date, the first-time activation text
                // replaces the date; with neither flag, the no_addition_info text is shown. Branch
                // pairs that differ only in checkTurnPerPeriod build the same row.
                boolean checkTurn = subscription.getCheckTurns();
                boolean checkPeriod = subscription.getCheckPeriod();
                boolean checkTurnPerPeriod = subscription.getArticle().getCheckTurnsPerPeriod();

                if (checkTurn && !checkPeriod && !checkTurnPerPeriod) {
                    data = new SubscriptionData(id, articleName, String.valueOf(subscription.getRemainTurns()), endDateText, priceGroupText, true, false, endDate, lastEntryDateText, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                } else if (checkTurn && !checkPeriod && checkTurnPerPeriod) {
                    data = new SubscriptionData(id, articleName, String.valueOf(subscription.getRemainTurns()), endDateText, priceGroupText, true, false, endDate, lastEntryDateText, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                } else if (!checkTurn && checkPeriod && !checkTurnPerPeriod) {
                    if (endDateText != null) {
                        data = new SubscriptionData(id, articleName, null, endDateText, priceGroupText, false, true, endDate, lastEntryDateText, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                    } else {
                        data = new SubscriptionData(id, articleName, null, context.getString(R.string.first_time_activation), priceGroupText, false, true, endDate, lastEntryDateText, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                    }
                } else if (!checkTurn && checkPeriod && checkTurnPerPeriod) {
                    if (endDateText != null) {
                        data = new SubscriptionData(id, articleName, null, endDateText, priceGroupText, false, true, endDate, lastEntryDateText, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                    } else {
                        data = new SubscriptionData(id, articleName, null, context.getString(R.string.first_time_activation), priceGroupText, false, true, endDate, lastEntryDateText, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                    }
                } else if (checkTurn && checkPeriod && !checkTurnPerPeriod) {
                    data = new SubscriptionData(id, articleName, String.valueOf(subscription.getRemainTurns()), endDateText, priceGroupText, true, true, endDate, lastEntryDateText, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                } else if (checkTurn && checkPeriod && checkTurnPerPeriod) {
                    data = new SubscriptionData(id, articleName, String.valueOf(subscription.getRemainTurns()), endDateText, priceGroupText, true, true, endDate, lastEntryDateText, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                } else if (!checkTurn && !checkPeriod && checkTurnPerPeriod) {
                    data = new SubscriptionData(id, articleName, null, context.getString(R.string.no_addition_info), priceGroupText, false, false, endDate, lastEntryDateText, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                } else if (!checkTurn && !checkPeriod && !checkTurnPerPeriod) {
                    data = new SubscriptionData(id, articleName, null, context.getString(R.string.no_addition_info), priceGroupText, false, false, endDate, lastEntryDateText, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                }

                // These values are set on whichever row the branches above built.
                data.setRemainingDays(subscription.getRemainingDays());
                data.setRemainingTurns(subscription.getRemainTurns());
                data.setExtraInfo1(subscription.getExtraInfo1());
                data.setExtraInfo2(subscription.getExtraInfo2());
                data.setExtraInfo3(subscription.getExtraInfo3());

                // Each reason id is looked up in InvalidReasons, and ids without a match are
                // skipped. A matched reason is marked failing, except that id 5 passes when
                // pref_holiday is on and id 6 passes when pref_acc_group is on.
                List<Integer> invalidValues = subscription.getInvalidityReasons();
                int invalidCount = invalidValues.size();
                for (int k = 0; k < invalidCount; k++) {
                    InvalidReasons invalidReasons = InvalidReasons.getInvalidReasonForId(invalidValues.get(k));
                    if (invalidReasons != null) {
                        invalidReasons.setReasonValid(false);
                        if(invalidValues.get(k) == 5) {
                            if(Prefs.getBoolean(context.getString(R.string.pref_holiday), false)) {
                                invalidReasons.setReasonValid(true);
                            }else {
                                invalidReasons.setReasonValid(false);
                            }
                        }else if(invalidValues.get(k) == 6) {
                            if(Prefs.getBoolean(context.getString(R.string.pref_acc_group), false)) {
                                invalidReasons.setReasonValid(true);
                            }else {
                                invalidReasons.setReasonValid(false);
                            }
                        }
                    }
                }

                // isValid stays true only if every constant passes. The state of each constant is
                // still copied into the row's reason list, so the row holds every reason. For
                // example, reasons [5] with pref_holiday on and nothing else failing give isValid
                // true, and that subscription is not listed.
                InvalidReasons[] reasons = InvalidReasons.values();
                boolean isValid = true;
                for (InvalidReasons rs : reasons) {
                    invalidSubscriptionReasonsDataArrayList.add(new InvalidSubscriptionReasonsData(rs.getReasonId(), rs.getReasonNameId(), rs.isReasonValid()));
                    if (!rs.isReasonValid())
                        isValid = false;
                }

                // only invalid subscriptions are listed here
                if (!isValid) {
                    Collections.sort(Arrays.asList(InvalidReasons.values()), new Comparator<InvalidReasons>() {
                        @Override
                        public int compare(InvalidReasons lhs, InvalidReasons rhs) {
                            boolean lValid = lhs.isReasonValid();
                            boolean rValid = rhs.isReasonValid();

                            if (lValid && !rValid)
                                return 1;
                            else if (!lValid && rValid)
                                return -1;
                            return 0;
                        }
                    });

                    data.setInvalidSubReasonData(invalidSubscriptionReasonsDataArrayList);

                    data.setValid(isValid);
                    // A detached fragment skips adding the row, because requireContext below would
                    // throw.
                    if (getActivity() == null || !isAdded()) {
                        continue;
                    }
                    // When pref_select_reader (default true) and pref_membership_by_reader are
                    // both on, rows whose reasons include the InactiveSetting id are left out.
                    // Otherwise every invalid row is added.
                    if(Prefs.getBoolean(requireContext().getString(R.string.pref_select_reader), true) &&
                            Prefs.getBoolean(requireContext().getString(R.string.pref_membership_by_reader), false)) {
                        if (!invalidValues.contains(InvalidReasons.InactiveSetting.getReasonId())) {
                            parentList.add(data);
                        }
                    }else {
                        parentList.add(data);
                    }
                }
            }
            // The sort covers the whole parentList, so each new page re-sorts every row gathered
            // so far.
            List<SubscriptionData> listSubscriptions = sortSubscriptionsAccordingToUtilization(parentList);
            // Marks the first row of the unsorted parentList as selected, which is not necessarily
            // the first sorted row. If parentList is still empty, nothing is marked.
            if (!parentList.isEmpty()) {
                parentList.get(0).setSelected(true);
            }
            subscriptionDataAdapter.setNewList(listSubscriptions);
        }
    }

    /**
     * Picks the sort key from the pref_subscription_utilization integer. It passes the sorter a
     * boolean stored under that constant's string form, with a default of false. Any other
     * utilization value returns the list unchanged.
     */
    public final List<SubscriptionData> sortSubscriptionsAccordingToUtilization(List<SubscriptionData> sbscriptions){
        SubscriptionUtilization sutilized = SubscriptionUtilization.getSubscription(Prefs.getInt(ManagerApplication.getAppContext().
                getString(R.string.pref_subscription_utilization)));

        switch (sutilized) {
            case END_DATE:
                sbscriptions = KotlinUtils.INSTANCE.sortByEndDateSubData(sbscriptions, Prefs.getBoolean(SubscriptionUtilization.END_DATE.toString(),
                        false));
                break;
            case REMAINING_DAYS:
                sbscriptions = KotlinUtils.INSTANCE.sortByRemainingDaysSubData(sbscriptions, Prefs.getBoolean(SubscriptionUtilization.REMAINING_DAYS.toString(),
                        false));
                break;
            case REMAINING_TURNS:
                sbscriptions = KotlinUtils.INSTANCE.sortByRemainingTurnsSubData(sbscriptions, Prefs.getBoolean(SubscriptionUtilization.REMAINING_TURNS.toString(),
                        false));
                break;
            case CREATION_DATE:
                sbscriptions = KotlinUtils.INSTANCE.sortByCreationDateSubData(sbscriptions, Prefs.getBoolean(SubscriptionUtilization.CREATION_DATE.toString(),
                        false));
                break;
        }

        return sbscriptions;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the activity once the fragment is detached.
        mListener = null;
    }

    @Override
    public void onItemClick(int position, View v, boolean isDevaluate, boolean invalidClickContinue) {
        // Forwards the row at this position in parentList, the "invalid" tab type, both flags and
        // the latest markDownCount.
        mListener.onScanResultItemTap(parentList.get(position), mTabType, isDevaluate, invalidClickContinue, markDownCount);
    }

    @Override
    public void onMarkDownChangeListener(int markDownVisitors) {
        markDownCount = markDownVisitors;
    }
}
