/*
 * Binds the Cliente fragment's RecyclerView field to the rvCliente view found in source, which
 * throws if that view is missing or has the wrong type. unbind() clears the field, and calling it
 * a second time throws IllegalStateException.
 */
package com.telrivan.marchantetienda.tabs.cliente;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

public class Cliente_ViewBinding implements Unbinder {
	private Cliente target;

	public Cliente_ViewBinding(Cliente target, View source) {
		this.target = target;

		target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvCliente, "field 'recyclerView'", RecyclerView.class);
	}

	@Override public void unbind() {
		Cliente target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
