/*
 * Lists the cards from a GetFullCardResponse passed in the arguments under "full_card_list", and
 * the host activity handles card selection through CustomerSelectionListener. The host is cast to
 * that listener on attach; the same listener goes to the adapter and is told when the view is
 * destroyed. The event log gets entry 8 when the view is built and entry 9 when it is torn down.
 */
package com.renvanor.smd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvanor.smd.R;
import com.renvanor.smd.adapter.CustomerSelectionAdapter;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.webservicecalls.response.GetFullCardResponse;

public class MultipleCardsFragment extends Fragment {

    public RecyclerView rvCards;

    public CustomerSelectionAdapter.CustomerSelectionListener listener;

    @Override
    public void onAttach(@NonNull Activity activity) {
      super.onAttach(activity);
      try {
          // A host that does not implement the listener fails on attach with a ClassCastException
          // that names the missing interface.
          listener = (CustomerSelectionAdapter.CustomerSelectionListener) activity;

      } catch (ClassCastException e) {

          throw new ClassCastException(activity.toString() + " must implement CustomerSelectionListener");
      }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple_cards, container, false);

        EventLogManager.getInstance().addLog(8,this.getClass().getSimpleName());
        // The title view comes from the activity's layout, not from this fragment's view, so the
        // host layout must contain R.id.title.
        TextView tvTitle = getActivity().findViewById(R.id.title);
        tvTitle.setText(getResources().getString(R.string.manual));
        rvCards = view.findViewById(R.id.rvCards);
        // The caller must put the response into the arguments under this key before adding the
        // fragment.
        GetFullCardResponse cardResponse = (GetFullCardResponse) getArguments().getSerializable("full_card_list");
        rvCards.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvCards.setLayoutManager(layoutManager);
        CustomerSelectionAdapter adapter = new CustomerSelectionAdapter(cardResponse.getCards(), listener);
        rvCards.setAdapter(adapter);
        rvCards.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs each time the view is destroyed, so the host learns the card list has closed.
        listener.onFragmentClosed();
        EventLogManager.getInstance().addLog(9,this.getClass().getSimpleName());
    }
}
