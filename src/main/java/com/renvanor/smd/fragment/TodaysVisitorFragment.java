/*
 * Shows a paged list of subscription log entries for a time window, along with a reader visitor
 * summary, client-side sorting, search and access filtering. Creation stores a window start 24
 * hours back in preferences. onCreateView then resets the paging fields and calls
 * getTodaysVisitors, which fetches 50 rows per page into subscriptionLogs, and getVisitorCount,
 * which fetches the zone total on a worker thread. Scrolling near the end loads further pages
 * through PaginationScrollListener, guarded by isLoading and isLastPage, and after every page the
 * whole accumulated list is annotated, handed to the adapter and re-sorted by current_sort. The
 * radio and time picker callbacks, and some filter choices, clear the adapter, reset paging and
 * reload from page zero.
 */
package com.renvanor.smd.fragment;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.net.ParseException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvanor.smd.R;
import com.renvanor.smd.adapter.RadioAdapter;
import com.renvanor.smd.adapter.TodaysVisitorsListAdapter;
import com.renvanor.smd.apimanager.ApiClient;
import com.renvanor.smd.apimanager.ApiInterface;
import com.renvanor.smd.apimanager.GetReaderSummaryCallManager;
import com.renvanor.smd.controls.PaginationScrollListener;
import com.renvanor.smd.databinding.FragmentTodaysVisitorBinding;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.TodaysVisitorFilterValue;
import com.renvanor.smd.utilities.enums.VisitorSort;
import com.renvanor.smd.webservicecalls.ServiceUrlManager;
import com.renvanor.smd.webservicecalls.async.NetworkManager;
import com.renvanor.smd.webservicecalls.request.GetTodaysVisitorsRequest;
import com.renvanor.smd.webservicecalls.request.Paging;
import com.renvanor.smd.webservicecalls.request.TodaysVisitorFilterModel;
import com.renvanor.smd.webservicecalls.request.entities.Criteria;
import com.renvanor.smd.webservicecalls.request.entities.Includes;
import com.renvanor.smd.webservicecalls.response.GenericResult;
import com.renvanor.smd.webservicecalls.response.GetReaderSummaryResult;
import com.renvanor.smd.webservicecalls.response.GetTodaysVisitorsResponse;
import com.renvanor.smd.webservicecalls.response.SubscriptionLog;
import com.renvanor.smd.webservicecalls.response.entities.ZoneSummary;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the adapter's filter-count callback, the time picker listener, the radio dialog
 * listener and the filter dialog listener.
 */
public class TodaysVisitorFragment extends Fragment implements View.OnClickListener, TodaysVisitorsListAdapter.FilterCallback, TimePickerDialogFragment.TimePickerListener, RadioAdapter.RadioClickListener, FilterDialogFragment.Checklistner {
    /**
     * Accumulates every page fetched since the last reset. The adapter receives this same list at
     * construction and again through addAll after each page, and every sort method reorders it in
     * place.
     */
    public List<SubscriptionLog> subscriptionLogs = new ArrayList<>();
    public ApiInterface apiInterface;
    public GetTodaysVisitorsResponse visitorsResponse;
    public TodaysVisitorsListAdapter listAdapter;
    public Dialog progressDialog = null;
    /**
     * Holds one VisitorSort id. setSorting reapplies it after each page, and onClick toggles it.
     */
    public int current_sort = VisitorSort.TIMEWISE_UP.getId();
    public ImageView imgNamewise, imgTimewise;
    public LinearLayout layData, layNoData, layNoConnection;
    /**
     * Pattern without milliseconds, used for the window bounds sent to the server and stored in
     * preferences. The sort comparators build their own formats because creation dates may carry
     * milliseconds.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    public SearchView searchView;
    /**
     * Set by any query change or submit and cleared when the search view closes. It is passed to
     * the adapter's addAll and checked by radioClick before clearing the query.
     */
    public boolean isSearchViewOpen = false;
    public Menu menu;
    public TodaysVisitorListener todaysVisitorListener;

    /**
     * Zero-based page index for the next request. It is incremented only after a response with a
     * body, so it also counts the pages loaded, which getTotalPageCount reports.
     */
    public int pageNumber = 0;
    public LinearLayoutManager mLayoutManager;
    /**
     * isLoading blocks overlapping page requests while one is in flight, and isLastPage is set
     * once a page comes back empty. isFirstLoad chooses between the blocking progress dialog and
     * the inline loading text.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public boolean isFirstLoad = true;
    public TextView tvReaderVisitors, tvZoneVisitors;
    /**
     * Holds one of the three access string resources. getTodaysVisitors maps it to the
     * subscription log type in the request.
     */
    public String accessState = "All";
    public FragmentTodaysVisitorBinding binding;
    public FilterDialogFragment filterDialogFragment;
    public RadioButtonCustomDialogFragment filterDialog;
    public TextView txtLoading;
    /**
     * Last filter chosen in the filter dialog; it is passed to FilterDialogFragment.newInstance
     * when the dialog is reopened.
     */
    public TodaysVisitorFilterModel model;

    /**
     * Runs its checks in sequence, and each may re-sort subscriptionLogs, so a later check
     * overrides the order an earlier one left. For example, name ascending with duration latest
     * and filter-by-duration none runs sortNamewiseUp, then latestAndAscending, then
     * sortTimewiseUp, ending newest first. Only the within-the-last choice with a nonzero date, or
     * the between choice, clears the adapter and resets paging. Otherwise the final fetch requests
     * the next page and appends it.
     */
    @Override
    public void onFilterSelected(TodaysVisitorFilterModel filterModel) {
        model = filterModel;

        // An access value matching none of the three strings leaves accessState unchanged.
        if (filterModel.getAccess().equals(getResources().getString(R.string.all))) {
            accessState = getResources().getString(R.string.all);
        } else if (filterModel.getAccess().equals(getResources().getString(R.string.access_granted_only))) {
            accessState = getResources().getString(R.string.access_granted_only);
        } else if (filterModel.getAccess().equals(getResources().getString(R.string.access_denied_only))) {
            accessState = getResources().getString(R.string.access_denied_only);
        }

        if (filterModel.getSortByName().equals(getResources().getString(R.string.default_))) {
            sortTimewiseUp();
        } else if (filterModel.getSortByName().equals(getResources().getString(R.string.ascending))) {
            sortNamewiseUp();
        } else if (filterModel.getSortByName().equals(getResources().getString(R.string.descending))) {
            sortNamewiseDown();
        }


        if (filterModel.getSortByDuration().equals(getResources().getString(R.string.default_))) {
            sortTimewiseUp();
        }

        // Latest combined with a name order sorts by name first and then by time. Because
        // Collections.sort is stable, rows with equal creation times keep their name order.
        if (filterModel.getSortByDuration().equals(getResources().getString(R.string.latest)) && filterModel.getSortByName().equals(getResources().getString(R.string.ascending))) {
            latestAndAscending();
        } else if (filterModel.getSortByDuration().equals(getResources().getString(R.string.latest)) && filterModel.getSortByName().equals(getResources().getString(R.string.descending))) {
            latestAndDescending();
        } else if (filterModel.getSortByDuration().equals(getResources().getString(R.string.latest))) {
            sortTimewiseUp();
        }


        // Same pairing for older, giving oldest first with name as the tie-breaker.
        if (filterModel.getSortByDuration().equals(getResources().getString(R.string.older)) && filterModel.getSortByName().equals(getResources().getString(R.string.ascending))) {
            oldestAndAscending();
        } else if (filterModel.getSortByDuration().equals(getResources().getString(R.string.older)) && filterModel.getSortByName().equals(getResources().getString(R.string.descending))) {
            oldestAndDescending();
        } else if (filterModel.getSortByDuration().equals(getResources().getString(R.string.older))) {
            sortTimewiseDown();
        }

        // Runs after all the sort checks, so none here puts the order back to newest first
        // whatever the sort fields said.
        if (filterModel.getFilterByDuration().equals(getResources().getString(R.string.none))) {
            sortTimewiseUp();
        } else if (filterModel.getFilterByDuration().equals(getResources().getString(R.string.within_the_last))) {
            // With a zero date nothing is cleared, so the fetch below appends the next page to the
            // current rows.
            if (filterModel.getDate() != 0) {
                listAdapter.clearAdapter();
                isLoading = false;
                isLastPage = false;
                isFirstLoad = true;
                pageNumber = 0;
            }
        } else if (filterModel.getFilterByDuration().equals(getResources().getString(R.string.between))) {
            listAdapter.clearAdapter();
            isLoading = false;
            isLastPage = false;
            isFirstLoad = true;
            pageNumber = 0;
        }

        // Both calls read the time window from preferences, not from filterModel.
        getTodaysVisitors();
        getVisitorCount();
    }

    /**
     * The host activity must implement this, because onCreateView casts getActivity() to it and
     * the cast throws ClassCastException otherwise.
     */
    public interface TodaysVisitorListener {
        void onAppTracingWarningClicked();
    }

    public TodaysVisitorFragment() {
        // Required empty public constructor
    }


    /**
     * Takes no arguments and sets nothing, so all state comes from preferences and the field
     * defaults.
     */
    public static TodaysVisitorFragment newInstance() {
        return new TodaysVisitorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventLogManager.getInstance().addLog(8, getClass().getSimpleName());
        Calendar calendar = Calendar.getInstance();
        // Overwrites any earlier window start with the time 24 hours before now each time the
        // fragment is created. getCreatedFromDate reads it back for both the list request and the
        // summary request.
        calendar.add(Calendar.HOUR, -24);
        Prefs.putString(getResources().getString(R.string.pref_todays_vis_from), format.format(calendar.getTime()));
        Log.e("TAG", "onCreate: " + Prefs.getString(getResources().getString(R.string.pref_todays_vis_from), format.format(calendar.getTime())));
        // Needed for onCreateOptionsMenu to run, which creates menu and searchView; later code
        // dereferences both.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTodaysVisitorBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        ((TextView) getActivity().findViewById(R.id.title)).setText(getResources().getString(R.string.todays_visitors));

        // Created once per fragment instance and reused when the view is recreated. onStop
        // dismisses it, and the response handlers hide it.
        if (progressDialog == null) {
            progressDialog = Utility.getInstance(getActivity()).initDialog();
        }
        // The Retrofit client is built from the stored config preference every time the view is
        // created.
        apiInterface = ApiClient.getClient(Prefs.getString(ManagerApplication.getAppContext().getResources().getString(R.string.pref_config), "")).create(ApiInterface.class);
        todaysVisitorListener = (TodaysVisitorListener) getActivity();
        initViews(view);
        // Reset before the first fetch so that getTodaysVisitors shows the progress dialog and
        // requests page zero.
        isLoading = false;
        isLastPage = false;
        isFirstLoad = true;
        pageNumber = 0;
        accessState = getResources().getString(R.string.all);
        getTodaysVisitors();
        getVisitorCount();
        return view;
    }

    /**
     * Wires the RecyclerView to the adapter and the pagination listener, looks up the state
     * layouts and summary text views, and attaches the two sort headers.
     */
    public final void initViews(View view) {
        final RecyclerView rvData = view.findViewById(R.id.lvTodaysVisitors);
        subscriptionLogs = new ArrayList<>();
        listAdapter = new TodaysVisitorsListAdapter(getActivity(), subscriptionLogs, this);
        rvData.setAdapter(listAdapter);
        rvData.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvData.setLayoutManager(mLayoutManager);
        // The listener calls loadMoreItems when the user nears the end of the list, unless
        // isLoading or isLastPage holds it back.
        rvData.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            public void loadMoreItems() {
                // Later pages use the inline loading text instead of the dialog. All three access
                // branches make the same call, and an accessState matching none of them loads
                // nothing.
                isFirstLoad = false;
                if (accessState.equals(getString(R.string.all))) {
                    getTodaysVisitors();
                } else if (accessState.equals(getString(R.string.access_granted_only))) {
                    getTodaysVisitors();
                } else if (accessState.equals(getString(R.string.access_denied_only))) {
                    getTodaysVisitors();
                }
            }

            @Override
            public int getTotalPageCount() {
                return pageNumber;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });


        final LinearLayout layNameSort = view.findViewById(R.id.layNameSort);
        final LinearLayout layTimeSort = view.findViewById(R.id.layTimeSort);
        imgNamewise = view.findViewById(R.id.imgNamewise);
        imgTimewise = view.findViewById(R.id.imgTimewise);
        layData = view.findViewById(R.id.layData);
        layNoData = view.findViewById(R.id.layNoData);
        layNoConnection = view.findViewById(R.id.layNoConnection);
        tvReaderVisitors = view.findViewById(R.id.tvReaderVisitors);
        tvZoneVisitors = view.findViewById(R.id.tvZoneVisitors);
        txtLoading = view.findViewById(R.id.txtLoading);

        layNameSort.setOnClickListener(this);
        layTimeSort.setOnClickListener(this);
        // Both alternative views start hidden; getTodaysVisitors and onFilterApplied switch them
        // later.
        layNoData.setVisibility(View.GONE);
        layNoConnection.setVisibility(View.GONE);

        // Hides the keyboard on any touch of the list. Returning false leaves the event to the
        // RecyclerView, so scrolling still works.
        rvData.setOnTouchListener((v, event) -> {

            if (getActivity().getCurrentFocus() != null)
                Utility.hideKb(getActivity().getCurrentFocus());
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the paging fields and refreshes the summary count without fetching a list page.
        isLoading = false;
        isLastPage = false;
        isFirstLoad = true;
        pageNumber = 0;
        getVisitorCount();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Stores the menu for getSearchMenuItem and configures the search view. Everything that
        // uses menu or searchView depends on this method having run.
        inflater.inflate(R.menu.menu_todays_visitors, menu);
        this.menu = menu;
        final MenuItem menuSearch = getSearchMenuItem();
        searchView = (SearchView) menuSearch.getActionView();
        searchView.setQueryHint(getActivity().getResources().getString(R.string.search_by_customer_name));
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Both listeners filter through the adapter using the trimmed text. Returning false from
        // submit lets the SearchView carry out its default submit handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listAdapter.filterList(query.trim());
                isSearchViewOpen = true;
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                isSearchViewOpen = true;
                if (newText == null || newText.length() < 0) {
                    return false;
                }
                listAdapter.filterList(newText.trim());
                return false;
            }
        });
        // Closing clears the adapter filter and marks the search as closed, so later addAll calls
        // receive false.
        searchView.setOnCloseListener(() -> {
            listAdapter.clearFilter();
            isSearchViewOpen = false;
            return false;
        });
        // The warning item is visible only when the app-tracing preference is true; it defaults to
        // hidden.
        if (this.menu.findItem(R.id.action_warning) != null) {
            this.menu.findItem(R.id.action_warning).setVisible(Prefs.getBoolean(getResources().getString(R.string.pref_app_tracing), false));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opening the filter dialog passes the last model and registers this fragment to receive
        // onFilterSelected. Only the search item returns true.
        switch (item.getItemId()) {

            case R.id.action_filter:
                filterDialogFragment = FilterDialogFragment.newInstance(model);
                filterDialogFragment.setListener(this);
                filterDialogFragment.show(getChildFragmentManager(), "FILTER_DIALOG");
                break;
            case R.id.action_search:
                return true;
            case R.id.action_warning:
                todaysVisitorListener.onAppTracingWarningClicked();
                break;
            default:
                break;
        }

        return false;
    }


    public final void getVisitorCount() {
        // Runs getReaderSummary on a new thread, which is why that method posts its view changes
        // with runOnUiThread.
        Thread t = new Thread(this::getReaderSummary);
        t.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the progress dialog so it is not left showing once the fragment stops.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /* These method call api for get list todays/today visitors */
    public final void getTodaysVisitors() {
        // The first load shows the blocking progress dialog, and later pages show the inline
        // loading text. isLoading stays true until a response or failure arrives, which keeps the
        // scroll listener from starting a second request.
        if (isFirstLoad) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            txtLoading.setVisibility(View.VISIBLE);
        }
        isLoading = true;

        // The server orders rows by CreatedUntil ascending, but setSorting re-sorts the
        // accumulated list on the client after each page.
        Paging.Sorting sorting = new Paging.Sorting();
        sorting.setIsAscending(true);
        sorting.setPropertyName("CreatedUntil");

        // Page size is fixed at 50. For example, after three successful pages pageNumber is 3, and
        // the next request asks for the fourth page.
        Paging paging = new Paging(pageNumber, 50);
        paging.setSorting(sorting);

        // Requests person base data without the full person and without images; setAllWholeName
        // and setPictureUrl read only the person base.
        Includes includes = new Includes();
        includes.setPerson(false);
        includes.setPersonBase(true);


        Criteria criteria = new Criteria();
        // Both bounds come from preferences and fall back to the current time when unset.
        criteria.setCreatedFrom(getCreatedFromDate());
        criteria.setCreatedUntil(getCreatedUntil());
        criteria.setPaging(paging);
        criteria.setIncludeDetail(includes);
        criteria.setIncludeImage(false);
        criteria.setEmployeeId(Prefs.getString("employeeId", ""));
        // The reader restriction applies only when the select-reader preference is true, which is
        // its default, and a reader id is stored.
        if (Prefs.getBoolean(getActivity().getResources().getString(R.string.pref_select_reader), true)) {
            if (!Prefs.getString("SELECTED_READER_ID").equalsIgnoreCase("")) {
                criteria.setReaderId(Prefs.getString("SELECTED_READER_ID", Prefs.getString("SELECTED_READER_ID")));
            }
        }
        // Maps accessState to the log type sent to the server: empty for all, and Access or
        // NoAccess for the two restricted choices.
        if (accessState.equals(getString(R.string.all))) {
            criteria.setSubscriptionLogType("");
        } else if (accessState.equals(getString(R.string.access_granted_only))) {
            criteria.setSubscriptionLogType("Access");
        } else if (accessState.equals(getString(R.string.access_denied_only))) {
            criteria.setSubscriptionLogType("NoAccess");
        }

        GetTodaysVisitorsRequest request = new GetTodaysVisitorsRequest();
        request.setCriteria(criteria);
        request.setContext(ServiceUrlManager.getInstance().getServiceContext());

        Utility.showLog("Admission", "Request (FindSubscriptionLogs) : " +
                NetworkManager.getInstance().getJsonStringFromObject(request));

        Call<GetTodaysVisitorsResponse> call = apiInterface.getSubscriptionLogs(request);
        EventLogManager.getInstance().addLog(0, "FindSubscriptionLogs");

        // Retrofit on Android delivers these callbacks on the main thread, so they touch views
        // directly.
        call.enqueue(new Callback<GetTodaysVisitorsResponse>() {
            @Override
            public void onResponse(Call<GetTodaysVisitorsResponse> call, Response<GetTodaysVisitorsResponse> response) {
                // A response without a body ends the loading state without advancing pageNumber,
                // so the next scroll asks for the same page again.
                if (response.body() == null) {
                    progressDialog.hide();
                    txtLoading.setVisibility(View.GONE);
                    isLoading = false;
                    return;
                }
                // Advanced before the row check, so an empty page still counts. That empty page
                // also sets isLastPage, which stops further scroll loads.
                pageNumber++;
                isLoading = false;
                EventLogManager.getInstance().addLog(1, "FindSubscriptionLogs");
                visitorsResponse = response.body();

                if (visitorsResponse.getSubscriptionLogs().size() <= 0) {
                    isLastPage = true;
                }
                // Appends to the accumulated list. The checks below use the total rather than this
                // page, so the no-data view appears only when nothing has loaded since the last
                // reset.
                subscriptionLogs.addAll(visitorsResponse.getSubscriptionLogs());
                if (subscriptionLogs.size() == 0) {
                    progressDialog.hide();
                    layData.setVisibility(View.GONE);
                    layNoData.setVisibility(View.VISIBLE);
                    layNoConnection.setVisibility(View.GONE);
                    // The search item is hidden while there is nothing to search and shown again
                    // once rows exist. getSearchMenuItem needs menu to be set.
                    if (getSearchMenuItem() != null)
                        getSearchMenuItem().setVisible(false);
                } else {
                    if (getSearchMenuItem() != null)
                        getSearchMenuItem().setVisible(true);

                    txtLoading.setVisibility(View.GONE);
                    // Annotates the whole accumulated list, earlier pages included, before the
                    // adapter gets it. setSorting then reorders it and reapplies the search query.
                    // The progress dialog is not hidden in this branch; getReaderSummary's
                    // callbacks hide it.
                    setAllWholeName();
                    setPictureUrl();
                    setListAdapter();
                    setSorting();
                }

            }

            @Override
            public void onFailure(Call<GetTodaysVisitorsResponse> call, Throwable t) {
                // A failure leaves pageNumber unchanged, so a later scroll retries the same page.
                Utility.showLog("Error:subscription log", "" + t.getLocalizedMessage());
                EventLogManager.getInstance().addLog(2, "FindSubscriptionLogs");
                progressDialog.hide();
                txtLoading.setVisibility(View.GONE);
                isLoading = false;

            }
        });
    }

    /**
     * Runs on the worker thread started by getVisitorCount, so it posts view changes through
     * runOnUiThread. When the select-reader preference is on, it shows the count layout and
     * requests the summary for the stored reader over the same window as the list; otherwise it
     * hides the layout. The response, failure and preference-off paths all hide the progress
     * dialog.
     */
    public final void getReaderSummary() {
        if (Prefs.getBoolean(getActivity().getResources().getString(R.string.pref_select_reader), true)) {
            getActivity().runOnUiThread(() -> binding.layoutCount.setVisibility(View.VISIBLE));
            new GetReaderSummaryCallManager.GetReaderSummaryCallBuilder()
                    .prepareContext()
                    .setCriteria(Prefs.getString("SELECTED_READER_ID", Prefs.getString("SELECTED_READER_ID")),
                            getCreatedFromDate(), getCreatedUntil())
                    .build().request(new Callback<GenericResult<GetReaderSummaryResult>>() {

                @Override
                public void onResponse(Call<GenericResult<GetReaderSummaryResult>> call, Response<GenericResult<GetReaderSummaryResult>> response) {
                    progressDialog.hide();

                    GetReaderSummaryResult getReaderSummaryResult = null;
                    if (response.body() != null) {
                        getReaderSummaryResult = response.body().getT();
                    }
                    // A missing body or result leaves both text views unchanged.
                    if (getReaderSummaryResult != null) {
                        tvReaderVisitors.setText(Prefs.getString("SELECTED_READER_SHORTNAME", ""));
                        List<ZoneSummary> list = getReaderSummaryResult.getZoneSummaries();
                        if (list != null && !list.isEmpty()) {
                            // Sums visitors over all zones. For example, zones reporting 3 and 5
                            // show 8, and a null or empty list shows 0.
                            int count = 0;
                            for (ZoneSummary summary : list) {
                                count += summary.getZoneVisitors();
                            }
                            tvZoneVisitors.setText(String.valueOf(count));
                        } else {
                            tvZoneVisitors.setText("0");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GenericResult<GetReaderSummaryResult>> call, Throwable t) {
                    progressDialog.hide();
                }
            });
        } else {
            getActivity().runOnUiThread(() -> {
                progressDialog.hide();
                binding.layoutCount.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Returns the stored window start, or the current time in format when the stored value is
     * blank. radioClick blanks it, so after a preset choice this returns the current time.
     */
    public final String getCreatedFromDate() {
        Calendar calendar = Calendar.getInstance();
        if (!Prefs.getString(getResources().getString(R.string.pref_todays_vis_from), "").equals("")) {
            return Prefs.getString(getResources().getString(R.string.pref_todays_vis_from), format.format(calendar.getTime()));
        } else
            return format.format(calendar.getTime());
    }

    /**
     * Shifts now by filter hours, so a filter of -24 gives the time 24 hours ago. A filter of 0
     * returns the stored window start instead, with the current time as the default passed to
     * Prefs.
     */
    public final String getFilteredDate(int filter) {

        Calendar calendar = Calendar.getInstance();

        if (filter != 0) {
            calendar.add(Calendar.HOUR, filter);
            Utility.showLog("Admission", "Created date" + format.format(calendar.getTime()));
            return format.format(calendar.getTime());
        } else {
            return Prefs.getString(getResources().getString(R.string.pref_todays_vis_from), format.format(calendar.getTime()));

        }

    }

    /**
     * Same fallback rule as getCreatedFromDate, applied to the window end preference.
     */
    public final String getCreatedUntil() {
        Calendar calendar = Calendar.getInstance();
        if (!Prefs.getString(getResources().getString(R.string.pref_todays_vis_until), "").equals("")) {
            return Prefs.getString(getResources().getString(R.string.pref_todays_vis_until), format.format(calendar.getTime()));
        } else
            return format.format(calendar.getTime());
    }

    /**
     * Builds each whole name as first name, a space, then last name, trimmed, so an empty last
     * name leaves no trailing space. Logs without a person base are skipped, and wholeNameOf
     * treats them as having an empty name.
     */
    public final void setAllWholeName() {
        for (SubscriptionLog subscriptionLog : subscriptionLogs) {
            if (subscriptionLog.getPersonBase() != null) {
                String libName = subscriptionLog.getPersonBase().getName().getFirst() + " " + subscriptionLog.getPersonBase().getName().getLast();
                subscriptionLog.getPersonBase().setWholeName(libName.trim());
            }
        }
    }

    /**
     * Gives each person base a relative picture path made of the PERSON prefix, the shop id and
     * the person id.
     */
    public final void setPictureUrl() {
        for (SubscriptionLog data : subscriptionLogs) {
            if (data.getPersonBase() != null) {
                String pictureUrl = "PERSON/" + ManagerApplication.SHOP_ID + "/" + data.getPersonBase().getId();
                data.getPersonBase().setPictureUrl(pictureUrl.trim());
            }
        }
    }

    /**
     * Passes the whole accumulated list, not only the latest page, together with the search state.
     */
    public final void setListAdapter() {
        listAdapter.addAll(subscriptionLogs, isSearchViewOpen);
    }

    /**
     * An id matching none of the four VisitorSort values leaves the order unchanged and skips
     * filterList.
     */
    public final void setSorting() {

        if (current_sort == VisitorSort.NAMEWISE_UP.getId()) {
            sortNamewiseUp();
        } else if (current_sort == VisitorSort.NAMEWISE_DOWN.getId()) {
            sortNamewiseDown();
        } else if (current_sort == VisitorSort.TIMEWISE_UP.getId()) {
            sortTimewiseUp();
        } else if (current_sort == VisitorSort.TIMEWISE_DOWN.getId()) {
            sortTimewiseDown();
        }
    }

    /**
     * Newest first: the lambda names its first argument o2 and its second o1, then compares o1
     * with o2, which reverses natural date order. For two rows created earlier and later, the
     * later row sorts first.
     */
    public final void sortTimewiseUp() {

        Collections.sort(subscriptionLogs, (o2, o1) -> {
            DateFormat df1;
            DateFormat df2;
            // A creation date containing a dot is parsed with milliseconds; otherwise it is parsed
            // without them.
            if (o2.getCreationDate().contains(".")) {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }
            if (o1.getCreationDate().contains(".")) {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }
            try {
                return df1.parse(o1.getCreationDate()).compareTo(df2.parse(o2.getCreationDate()));
            } catch (ParseException | java.text.ParseException e) {
                // A date that fails to parse compares as equal to the other row rather than
                // stopping the sort.
                e.printStackTrace();
                return 0;
            }
        });

        // Reapplies the current search text to the new order.
        filterList();
    }

    /**
     * Compares the first argument's date with the second's, giving oldest first, the reverse of
     * sortTimewiseUp. Parse handling matches that method.
     */
    public final void sortTimewiseDown() {

        Collections.sort(subscriptionLogs, (o2, o1) -> {
            DateFormat df1;
            DateFormat df2;
            if (o2.getCreationDate().contains(".")) {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }
            if (o1.getCreationDate().contains(".")) {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }
            try {
                return df2.parse(o2.getCreationDate()).compareTo(df1.parse(o1.getCreationDate()));
            } catch (ParseException | java.text.ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        filterList();
    }

    /**
     * Null-safe name lookup for the name sorts. A missing person base or whole name counts as an
     * empty string, which comes before any other name in ascending order.
     */
    private static String wholeNameOf(SubscriptionLog log) {
        return log.getPersonBase() == null || log.getPersonBase().getWholeName() == null ? "" : log.getPersonBase().getWholeName();
    }

    /**
     * Ascending String.compareTo order on whole names. This is case-sensitive, so uppercase
     * initials sort before lowercase ones.
     */
    public final void sortNamewiseUp() {
        Collections.sort(subscriptionLogs, (o1, o2) -> {
            try {
                return wholeNameOf(o1).compareTo(wholeNameOf(o2));
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        filterList();
    }

    /**
     * Descending order by swapping the arguments to compareTo.
     */
    public final void sortNamewiseDown() {
        Collections.sort(subscriptionLogs, (o1, o2) -> {
            try {
                return wholeNameOf(o2).compareTo(wholeNameOf(o1));
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        filterList();
    }

    /**
     * Sorts by name ascending, then by time newest first. Collections.sort is stable, so the name
     * order survives only as a tie-breaker among equal creation times. Unlike sortNamewiseUp, it
     * reads the whole name directly and expects every log to have a person base with a whole name.
     */
    public final void latestAndAscending() {
        Collections.sort(subscriptionLogs, (o1, o2) -> {
            try {
                return o1.getPersonBase().getWholeName().compareTo(o2.getPersonBase().getWholeName());
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        Collections.sort(subscriptionLogs, (o2, o1) -> {
            DateFormat df1;
            DateFormat df2;
            if (o2.getCreationDate().contains(".")) {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }
            if (o1.getCreationDate().contains(".")) {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }

            try {
                return df1.parse(o1.getCreationDate()).compareTo(df2.parse(o2.getCreationDate()));
            } catch (ParseException | java.text.ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        filterList();
    }

    /**
     * Name descending as the tie-breaker, newest first, with the same expectation on person base
     * and whole name.
     */
    public final void latestAndDescending() {
        Collections.sort(subscriptionLogs, (o1, o2) -> {
            try {
                return o2.getPersonBase().getWholeName().compareTo(o1.getPersonBase().getWholeName());
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        Collections.sort(subscriptionLogs, (o2, o1) -> {
            DateFormat df1;
            DateFormat df2;
            if (o2.getCreationDate().contains(".")) {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }
            if (o1.getCreationDate().contains(".")) {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }

            try {
                return df1.parse(o1.getCreationDate()).compareTo(df2.parse(o2.getCreationDate()));
            } catch (ParseException | java.text.ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        filterList();
    }

    /**
     * Name ascending as the tie-breaker, oldest first; the second comparator compares its first
     * argument's date with its second's.
     */
    public final void oldestAndAscending() {
        Collections.sort(subscriptionLogs, (o1, o2) -> {
            try {
                return o1.getPersonBase().getWholeName().compareTo(o2.getPersonBase().getWholeName());
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        Collections.sort(subscriptionLogs, (o2, o1) -> {
            DateFormat df1;
            DateFormat df2;
            if (o2.getCreationDate().contains(".")) {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }
            if (o1.getCreationDate().contains(".")) {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }

            try {
                return df2.parse(o2.getCreationDate()).compareTo(df1.parse(o1.getCreationDate()));
            } catch (ParseException | java.text.ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        filterList();
    }

    /**
     * Name descending as the tie-breaker, oldest first.
     */
    public final void oldestAndDescending() {
        Collections.sort(subscriptionLogs, (o1, o2) -> {
            try {
                return o2.getPersonBase().getWholeName().compareTo(o1.getPersonBase().getWholeName());
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        Collections.sort(subscriptionLogs, (o2, o1) -> {
            DateFormat df1;
            DateFormat df2;
            if (o2.getCreationDate().contains(".")) {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }
            if (o1.getCreationDate().contains(".")) {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            } else {
                df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            }

            try {
                return df2.parse(o2.getCreationDate()).compareTo(df1.parse(o1.getCreationDate()));
            } catch (ParseException | java.text.ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
        filterList();
    }

    /**
     * Shows only logs whose subtype is null. It replaces the adapter's list with a new one and
     * leaves subscriptionLogs unchanged.
     */
    public final void sortAccessGranted() {
        ArrayList<SubscriptionLog> list = new ArrayList<>();
        for (SubscriptionLog subscriptionLog : subscriptionLogs) {
            if (subscriptionLog.getSubType() == null) {
                list.add(subscriptionLog);
            }
        }
        listAdapter.setList(list);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Complement of sortAccessGranted: keeps only logs with a non-null subtype.
     */
    public final void sortAccessDenied() {
        ArrayList<SubscriptionLog> list = new ArrayList<>();
        for (SubscriptionLog subscriptionLog : subscriptionLogs) {
            if (subscriptionLog.getSubType() != null) {
                list.add(subscriptionLog);
            }
        }
        listAdapter.setList(list);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Each header toggles its own direction. Tapping the time header while a name sort is
        // active starts at TIMEWISE_UP, and the name header likewise starts at NAMEWISE_UP.
        switch (v.getId()) {

            case R.id.layNameSort:
                if (current_sort == VisitorSort.NAMEWISE_UP.getId()) {
                    // Resets both icons so only the header just tapped is highlighted. The value
                    // resetSortLayout writes to current_sort is overwritten on the next line.
                    resetSortLayout();
                    current_sort = VisitorSort.NAMEWISE_DOWN.getId();
                    sortNamewiseDown();
                    imgNamewise.setImageResource(R.drawable.ic_sortin_alph_des_highlighted);
                } else {
                    resetSortLayout();
                    current_sort = VisitorSort.NAMEWISE_UP.getId();
                    sortNamewiseUp();
                    imgNamewise.setImageResource(R.drawable.ic_sortin_alph_asc_highlighted);

                }
                break;
            case R.id.layTimeSort:
                if (current_sort == VisitorSort.TIMEWISE_UP.getId()) {
                    resetSortLayout();
                    current_sort = VisitorSort.TIMEWISE_DOWN.getId();
                    sortTimewiseDown();
                    imgTimewise.setImageResource(R.drawable.ic_sortin_time_des_highlighted);
                } else {
                    resetSortLayout();
                    current_sort = VisitorSort.TIMEWISE_UP.getId();
                    sortTimewiseUp();
                    imgTimewise.setImageResource(R.drawable.ic_sortin_time_asc_highlighted);

                }
                break;
        }
    }

    public final void resetSortLayout() {
        current_sort = VisitorSort.TIMEWISE_UP.getId();
        imgNamewise.setImageResource(R.drawable.ic_sortin_alph);
        imgTimewise.setImageResource(R.drawable.ic_sortin_time);
    }

    @Override
    public void onFilterApplied(int count) {
        // The adapter calls this with the number of rows left after filtering. Zero swaps in the
        // no-data view, and in every case the no-connection view is hidden.
        if (count == 0) {
            layData.setVisibility(View.GONE);
            layNoData.setVisibility(View.VISIBLE);
        } else {
            layData.setVisibility(View.VISIBLE);
            layNoData.setVisibility(View.GONE);
        }
        layNoConnection.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Logs the view teardown, pairing with the entry logged in onCreate.
        EventLogManager.getInstance().addLog(9, getClass().getSimpleName());

    }

    @Override
    public void radioClick(int radio) {// temp flag for know which timer's you want to display.... 0 for Custom To Time & 1 for Custom From Time.

        // A preset choice stores its id and blanks both window preferences, so the date getters
        // fall back to the current time. It then resets paging and the access filter and reloads.
        // The custom choice instead opens the time picker in flag 0 mode, and reloading waits for
        // onTimeSet.
        filterDialog.dismiss();
        if (radio != TodaysVisitorFilterValue.CUSTOM.getId()) {
            Prefs.putInt(getResources().getString(R.string.pref_todays_vis_filter), radio);
            Prefs.putString(getResources().getString(R.string.pref_todays_vis_until), "");
            Prefs.putString(getResources().getString(R.string.pref_todays_vis_from), "");
            listAdapter.clearAdapter();
            isLoading = false;
            isLastPage = false;
            isFirstLoad = true;
            pageNumber = 0;
            accessState = getResources().getString(R.string.all);
            getTodaysVisitors();
            getVisitorCount();
        } else {
            TimePickerDialogFragment td = new TimePickerDialogFragment();
            td.setListener(this);
            td.setFlag(0);
            td.show(getFragmentManager(), "timePicker");
        }
        // Clears the search text, which reaches onQueryTextChange and filters the adapter with
        // empty text.
        if (isSearchViewOpen)
            searchView.setQuery("", true);
    }

    public final MenuItem getSearchMenuItem() {
        // Requires onCreateOptionsMenu to have stored menu; before that, menu is null.
        return this.menu.findItem(R.id.action_search);
    }

    public final void filterList() {
        // Reapplies the search view's current text after a sort, so the reordered list stays
        // filtered by the same query. Requires searchView to exist.
        listAdapter.filterList(searchView.getQuery().toString().trim());
    }

    @Override
    public void onTimeSet() {
        // Reloads from page zero with the access filter back to all, after the custom window has
        // been chosen.
        listAdapter.clearAdapter();
        isLoading = false;
        isLastPage = false;
        isFirstLoad = true;
        pageNumber = 0;
        accessState = getResources().getString(R.string.all);
        getTodaysVisitors();
        getVisitorCount();
    }

    @Override
    public void setFromTime() {
        // Opens a time picker in flag 1 mode and registers this fragment for its callbacks.
        TimePickerDialogFragment td = new TimePickerDialogFragment();
        td.setListener(this);
        td.setFlag(1);
        td.show(getFragmentManager(), "timePicker");
    }
}
