/*
 * onCreateView wires three pieces around one DealerTujuanAdapter: the loader, the search box and
 * the list's tap handler. The loader subclass overrides onLoadSucces to push each delivered batch
 * into the adapter, the text watcher re-filters on every change, and a tap hands the adapter's
 * item at that position to the listener given through setListener.
 */
package com.jalraro.ktb.page.testdrive;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;

import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.DealerTujuanAdapter;
import com.jalraro.ktb.dao.Dealer;
import com.jalraro.ktb.loader.MapMarkerDealerLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The test-drive form's dealer picker: the dealers that offer test drives, stored ones at once and
 * the server's as they are paged in, searchable by name. A tap hands the dealer to the listener.
 */
public class DealerTujuanFragment extends Fragment {

	public interface DealerTujuanListener {
		public void onSelectedDealer(Dealer dealer);
	}

	/**
	 * Read only when a row is tapped, so it has to be set before the user can tap.
	 */
	private DealerTujuanListener listener;

	private DealerTujuanAdapter adapter;

	public static DealerTujuanFragment newInstance() {
		return new DealerTujuanFragment();
	}

	public void setListener(DealerTujuanListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_dealer_tujuan, container, false);
		final EditText inpSearch = (EditText) v.findViewById(R.id.inpSearch);
		ListView listDealer = (ListView) v.findViewById(R.id.listDealerTujuan);

		adapter = new DealerTujuanAdapter(getActivity());
		listDealer.setAdapter(adapter);
		// An anonymous subclass, so results arrive through the overridden onLoadSucces, which can
		// run once per delivered batch.
		new MapMarkerDealerLoader(getActivity()) {
			@Override
			protected void onLoadSucces(List<Dealer> listData) {
				// The cast needs the delivered list to be an ArrayList; any other List type would
				// throw ClassCastException here.
				adapter.push((ArrayList<Dealer>) listData);
			}
		}.loadDealersAll();

		inpSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every change with the box's whole current text, not just the changed
				// characters.
				adapter.getFilter().filter(inpSearch.getText().toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		listDealer.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the adapter's current rows, so getItem returns the dealer the
				// list shows at that row.
				listener.onSelectedDealer(adapter.getItem(position));
			}
		});
		return v;
	}
}
