/*
 * Shows clientes in a RecyclerView, one row per entry in the clientes list, with the name rendered
 * from HTML. Callers replace the list contents directly and then send a message to handler. Its
 * handleMessage calls notifyDataSetChanged on the Looper of the thread that built the adapter, so
 * the refresh runs after the current message finishes.
 */
package com.telrivan.marchantetienda.tabs.cliente;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrivan.marchantetienda.R;

import java.util.ArrayList;
import java.util.List;

public final class ClienteAdapter extends RecyclerView.Adapter {
	/**
	 * Built in the field initializer, so it binds to the constructing thread's Looper. The
	 * no-argument Handler constructor throws if that thread has none.
	 */
	ClienteAdapterHandler handler = new ClienteAdapterHandler(this);

	private LayoutInflater inflater;
	List<ClienteModel> clientes;

	ClienteAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		clientes = new ArrayList<>();
	}

	// Number of clientes shown
	@Override
	public int getItemCount() {
		// A null list is reported as empty rather than throwing.
		return (clientes != null) ? clientes.size() : 0;
	}

	// Stable id of the cliente at the given position
	@Override
	public long getItemId(int position) {
		// The int local _id is widened to the long id.
		return clientes.get(position).getId();
	}

	// Creates the holder for a cliente row
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.cliente_item, parent, false);
		return new ClienteViewHolder(view);
	}

	// Shows the cliente's name in the row
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final ClienteViewHolder vh = (ClienteViewHolder) holder;

		// From API 24 (N) the overload with a mode flag is used and given legacy mode, while older
		// versions use the one-argument call. Either way, markup in a name is rendered, so
		// <b>Ana</b> shows as bold text.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			vh.nombreView.setText(Html.fromHtml(clientes.get(position).getNombre(), Html.FROM_HTML_MODE_LEGACY));
		} else {
			vh.nombreView.setText(Html.fromHtml(clientes.get(position).getNombre()));
		}
	}

	final class ClienteViewHolder extends RecyclerView.ViewHolder {
		TextView nombreView;

		ClienteViewHolder(View itemView) {
			super(itemView);
			// The TextView is looked up once per holder, so binding a row does no view search.
			nombreView = (TextView) itemView.findViewById(R.id.tvNombreCliente);
		}
	}

	/**
	 * Static nested class, so it keeps only the explicit adapter reference. Every message triggers
	 * a refresh, whatever its contents.
	 */
	static final class ClienteAdapterHandler extends Handler {
		private ClienteAdapter adapter;

		ClienteAdapterHandler(ClienteAdapter adapter) {
			this.adapter = adapter;
		}

		// Tells the adapter's observers that the data changed
		@Override public void handleMessage(Message msg) {
			adapter.notifyDataSetChanged();
		}
	}
}
