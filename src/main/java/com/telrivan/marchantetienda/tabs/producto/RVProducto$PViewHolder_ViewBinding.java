/*
 * Fills the four view fields of an RVProducto.PViewHolder from its item view. ButterKnife.bind in
 * the holder's constructor triggers this, and unbind clears the fields again. Every lookup is
 * required, so a missing id or a wrong view type throws while the holder is being created. The
 * producto_item layout must therefore contain the name and price text views, the rounded image and
 * the progress bar.
 */
package com.telrivan.marchantetienda.tabs.producto;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrivan.marchantetienda.R;

public class RVProducto$PViewHolder_ViewBinding implements Unbinder {
  private RVProducto.PViewHolder target;

  public RVProducto$PViewHolder_ViewBinding(RVProducto.PViewHolder target, View source) {
    this.target = target;

    target.nombre = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvProductoNombre, "field 'nombre'", TextView.class);
    target.tvCantidad = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDetalleItemCantidad, "field 'tvCantidad'", TextView.class);
    target.mNetworkImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.networkImageView, "field 'mNetworkImageView'", RoundedImageView.class);
    target.pbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'pbar'", ProgressBar.class);
  }

  @Override public void unbind() {
    RVProducto.PViewHolder target = this.target;
    // target is nulled first, so a repeated unbind throws here rather than touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nombre = null;
    target.tvCantidad = null;
    target.mNetworkImageView = null;
    target.pbar = null;
  }
}
