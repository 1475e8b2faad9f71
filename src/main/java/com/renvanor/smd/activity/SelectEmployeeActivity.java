/*
 * Shows employees in a searchable RecyclerView with sticky headers and returns the one the user
 * confirms. onCreate takes the list from ManagerApplication and defaults to the first employee.
 * initViews then finds any employee already flagged selected, to preselect it and scroll to it.
 * Taps only move selectedItem. The done icon makes sendResultBack rewrite every employee's
 * selected flag to match, put the id and position into the result and finish, while the close icon
 * finishes with no result.
 */
package com.renvanor.smd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvanor.smd.R;
import com.renvanor.smd.adapter.EmployeeHeaderAdapter;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.webservicecalls.response.entities.Employee;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

public class SelectEmployeeActivity extends BaseActivity implements EmployeeHeaderAdapter.EmployeeDataClickListener, View.OnClickListener {

    public ArrayList<Employee> employees;
    public ImageView ivClose, ivDone;

    public EditText etSearch;

    public EmployeeHeaderAdapter selectEmployeeAdapter;

    /**
     * Id handed to the adapter; it starts as the first employee's id and is replaced by a flagged
     * employee's id in setSelectedPosition.
     */
    public String selectedId;
    /**
     * Index into employees of the current choice; sendResultBack uses it to pick both result
     * extras.
     */
    public int selectedItem = 0;
    public RecyclerView rvEmployee;
    public RecyclerView.LayoutManager mLayoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        setContentView(R.layout.activity_select_employee);

        employees = ManagerApplication.getIntance().getEmployeeData();
        // Requires a non-empty list, since get(0) throws on an empty one.
        selectedId = employees.get(0).getId();
        initViews();
    }

    public final void initViews() {
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(getResources().getString(R.string.select_employee));

        ivClose = (ImageView) findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);

        ivDone = (ImageView) findViewById(R.id.ivDone);
        ivDone.setOnClickListener(this);

        etSearch = (EditText) findViewById(R.id.etSearch);
        etSearch.setHint(getResources().getString(R.string.search_employee));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit and filters by the whole current text, including when the
                // field is emptied.
                selectEmployeeAdapter.filterList(editable.toString());
            }
        });


        rvEmployee = (RecyclerView) findViewById(R.id.rvEmployee);
        rvEmployee.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rvEmployee.setLayoutManager(mLayoutManager);

        // Must run before the adapter is built because it settles selectedId, which the adapter
        // receives.
        setSelectedPosition();

        selectEmployeeAdapter = new EmployeeHeaderAdapter(this, employees, selectedId);

        rvEmployee.setAdapter(selectEmployeeAdapter);

        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(selectEmployeeAdapter);
        rvEmployee.addItemDecoration(headersDecor);

        selectEmployeeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the closing slide here, paired with the opening slide set in onCreate.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
        Utility.hideKeyboard(this);
        Utility.stopForegroundDispatch(this);
    }

    @Override
    public void onItemClick(int position, View v) {
        selectedItem = position;
        // The shared selection flag is only updated when the choice is confirmed in sendResultBack.
    }

    public final void setSelectedPosition(){
        // The loop does not stop early, so if several employees are flagged the last one wins;
        // with none flagged the defaults stay.
        for (int i = 0; i < employees.size(); i++) {
            if (employees.get(i).isSelected()){
                selectedItem = i;
                selectedId = employees.get(i).getId();
            }
        }
        // Aims three rows above the selection so it is not pinned to the top, e.g. selectedItem 10
        // scrolls to row 7.
        rvEmployee.scrollToPosition(selectedItem - 3);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Finishes without setResult, so the caller sees a cancelled result and the
                // selected flags stay as they were.
                finish();
                break;
            case R.id.ivDone:
                sendResultBack();
                break;
        }
    }

    public final void sendResultBack() {
        Intent intent = getIntent();
        for (int i = 0; i < employees.size(); i++) {
            // Leaves exactly one employee flagged, the one at selectedItem, which is the flag
            // setSelectedPosition looks for.
            employees.get(i).setSelected(i == selectedItem);
        }
        // Returns both the employee id and its index in employees.
        intent.putExtra("selected_employee", employees.get(selectedItem).getId());
        intent.putExtra("selected_employee_position", selectedItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logged with code 4 on start and code 5 in onDestroy.
        EventLogManager.getInstance().addLog(4, getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());
    }
}
