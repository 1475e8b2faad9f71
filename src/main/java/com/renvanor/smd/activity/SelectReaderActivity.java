/*
 * Lets the user choose one reader from a list passed in the launching intent, shown alphabetically
 * in a searchable RecyclerView with sticky headers. onCreate sorts the readers by short name and
 * records where the first reader received ended up, as the default. initViews then prefers any
 * reader already flagged selected and scrolls to it. Taps update selectedItem. The done icon
 * returns the chosen reader's id and finishes, and the close icon finishes with no result.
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
import com.renvanor.smd.adapter.ReaderHeaderAdapter;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.webservicecalls.response.entities.Reader;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SelectReaderActivity extends BaseActivity implements ReaderHeaderAdapter.ReaderDataClickListener, View.OnClickListener {

    public ArrayList<Reader> readers;
    public ImageView ivClose, ivDone;

    public EditText etSearch;

    public ReaderHeaderAdapter readerHeaderAdapter;

    public String selectedId;
    public int selectedItem = 0;
    /**
     * Keeps the name from the layout this screen shares with the employee picker.
     */
    public RecyclerView rvEmployee;
    public RecyclerView.LayoutManager mLayoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        setContentView(R.layout.activity_select_employee);

        // Expects a non-null, non-empty ArrayList under reader_data; get(0) below throws on an
        // empty list.
        readers = (ArrayList<Reader>) getIntent().getSerializableExtra("reader_data");
        // Captured before sorting, so the default is the first reader as sent by the caller, not
        // the first alphabetically.
        Reader firstReader = readers.get(0);
        selectedId = firstReader.getId();

        Collections.sort(readers, new Comparator<Reader>() {
            @Override
            public int compare(Reader reader1, Reader reader2) {
                // Uses plain String compareTo, so the order is case-sensitive and every reader
                // needs a non-null short name.
                return reader1.getShortName().compareTo(reader2.getShortName());
            }
        });
        // Finds the default's index after sorting, e.g. if it sorted into third place,
        // selectedItem becomes 2.
        selectedItem = readers.indexOf(firstReader);

        initViews();
    }

    public final void initViews() {
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(getResources().getString(R.string.select_reader));

        ivClose = (ImageView) findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);

        ivDone = (ImageView) findViewById(R.id.ivDone);
        ivDone.setOnClickListener(this);

        etSearch = (EditText) findViewById(R.id.etSearch);
        etSearch.setHint(getResources().getString(R.string.search_reader));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on each change using the whole current text.
                readerHeaderAdapter.filterList(editable.toString());
            }
        });


        rvEmployee = (RecyclerView) findViewById(R.id.rvEmployee);
        rvEmployee.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rvEmployee.setLayoutManager(mLayoutManager);

        // Runs before the adapter is created because it may replace selectedId, which the adapter
        // is built with.
        setSelectedPosition();

        readerHeaderAdapter = new ReaderHeaderAdapter(this, readers, selectedId);

        rvEmployee.setAdapter(readerHeaderAdapter);

        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(readerHeaderAdapter);
        rvEmployee.addItemDecoration(headersDecor);

        readerHeaderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
        Utility.hideKeyboard(this);
        // Stops the dispatch that onResume starts.
        Utility.stopForegroundDispatch(this);
    }

    @Override
    public void onItemClick(int position, View v) {
        // The position is used as an index into readers, and sendResultBack reads it directly.
        selectedItem = position;
        readers.get(position).setSelected(true);
    }

    public final void setSelectedPosition(){
        for (int i = 0; i < readers.size(); i++) {
            // If more than one reader is flagged, the last one wins; with none flagged, the
            // default chosen in onCreate stays.
            if (readers.get(i).isSelected()){
                selectedItem = i;
                selectedId = readers.get(i).getId();
            }
        }
        // Scrolls to three rows above the selection, e.g. selectedItem 8 scrolls to row 5.
        rvEmployee.scrollToPosition(selectedItem - 3);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Closing sets no result, so the caller sees a cancelled result.
                finish();
                break;
            case R.id.ivDone:
                sendResultBack();
                break;
        }
    }

    public final void sendResultBack() {
        Intent intent = getIntent();
        // Only the id is returned; an index would refer to this screen's sorted order.
        intent.putExtra("selected_reader", readers.get(selectedItem).getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utility.setupForegroundDispatch(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventLogManager.getInstance().addLog(4, getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());
    }

}
