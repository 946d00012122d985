package com.telrivan.marchantetienda.tabs.cliente;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tabs.ClientesContainerFragment;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.RecyclerItemTouchListener;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

/**
 * Screen that lists clientes. The presenter pushes query results in through showClientes, and row
 * taps go back out through the presenter.
 */
public class Cliente extends android.support.v4.app.Fragment implements ClienteView {

	@BindView(R.id.rvCliente) RecyclerView recyclerView;
	ClienteAdapter adapter;
	ClientePresenter presenter;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.rvclientes, container, false);
		ButterKnife.bind(this, rootView);

		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// A tap and a long tap both select the cliente at that position.
		recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new AppUtils.ItemClickListener() {
			@Override public void onItemClick(int position) {
				presenter.onClienteSelected(position);
			}

			@Override public void onItemLongClick(int position) {
				presenter.onClienteSelected(position);
			}
		}));

		return rootView;
	}

	// Injects the dependencies before attaching
	@Override public void onAttach(Context context) {
		// Injection has to run before anything else here, because the adapter and presenter are
		// used as soon as the view is built.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	// Attaches this view to the presenter
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The presenter keeps this view until onDestroy() clears it. The cursor handler calls back
		// into it through the presenter.
		presenter.view = this;
	}

	@Override public void showClientes(List<ClienteModel> clientes) {
		// A null list empties the adapter, the same as an empty result.
		if (clientes != null) {
			adapter.clientes.clear();
			adapter.clientes.addAll(clientes);
		} else {
			adapter.clientes.clear();
		}
		// Posting to the adapter's Handler runs the refresh on the thread whose Looper that
		// handler was created on.
		adapter.handler.sendEmptyMessage(0);
	}

	@Override public void onClienteClick(int position) {
		// The position must be inside the current list, or get throws IndexOutOfBoundsException.
		ClienteModel cliente = adapter.clientes.get(position);
		presenter.eventBus.post(new ClientesContainerFragment.ClienteDetalleEvent(cliente.getNombre(), cliente.getEmail(), cliente.getTelefono(),
				cliente.getIdServer()));
	}

	// Starts the clientes query when none is running
	@Override public void onResume() {
		super.onResume();
		// The null check keeps repeated onResume() calls from starting a second query. onPause()
		// resets it to null.
		if (presenter.queryDisposable == null) {
			presenter.briteResolver = new com.squareup.sqlbrite2.SqlBrite.Builder().build().wrapContentProvider(presenter.contentResolver, io.reactivex.schedulers.Schedulers.io());
			presenter.queryDisposable = presenter.briteResolver.createQuery(MarchanteProvider.clienteUri, null, null, null, "nombre ASC", false)
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new ClienteCursorHandler(presenter));
		}
	}

	// Stops the running query
	@Override public void onPause() {
		// Precondition: onResume() has run since the last onPause(), so queryDisposable is non-null.
		presenter.queryDisposable.dispose();
		presenter.queryDisposable = null;
		super.onPause();
	}

	// Releases the presenter's references
	@Override public void onDestroy() {
		presenter.view = null;
		presenter.briteResolver = null;
		presenter.eventBus = null;
		super.onDestroy();
	}
}
