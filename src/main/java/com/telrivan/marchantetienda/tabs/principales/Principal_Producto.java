/*
 * Shows one product page inside the Principales pager: its name, description, retail price and
 * network image. onCreate copies the texts and the image URL out of the fragment arguments.
 * onCreateView renders them, reads the price argument and passes the URL to Volley's ImageLoader,
 * and ImageLayoutListener hides the progress bar once the image has a drawable.
 * Principales.sharePage reads productName and mNetworkImageView to build the share text and image.
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.CustomNetworkImageView;
import com.telrivan.marchantetienda.tools.VolleyManager;

import java.util.Locale;

public class Principal_Producto extends Fragment {
	
	/**
	 * Read by Principales.sharePage to build the share text.
	 */
	public String productName;
	private String description;
	private String imageUrl;
	private String nameHtml;
	@BindView(R.id.ivPrincipal)
	CustomNetworkImageView mNetworkImageView;
	@BindView(R.id.tvNombre)
	TextView tvNombre;
	@BindView(R.id.tvDescripcion)
	TextView tvDescripcion;
	@BindView(R.id.tvPreciomen)
	TextView tvPreciomen;
	@BindView(R.id.progressBar2)
	ProgressBar pbar;

	io.reactivex.disposables.Disposable loadDisposable;
	
	public Principal_Producto() {}

	@Override	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		ViewGroup v = (ViewGroup) inflater.inflate(R.layout.principal_producto, container, false);
		ButterKnife.bind(this, v);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			tvNombre.setText(Html.fromHtml(nameHtml,Html.FROM_HTML_MODE_LEGACY));
			tvDescripcion.setText(Html.fromHtml(description,Html.FROM_HTML_MODE_LEGACY));
		} else {
			tvNombre.setText(Html.fromHtml(nameHtml));
			tvDescripcion.setText(Html.fromHtml(description));
		}
		
		float price = getArguments().getFloat("pmenudeo");
		// Locale.US fixes the decimal point, so a price of 12.5 shows as "$12.50". A missing
		// "pmenudeo" argument reads as 0 and shows "$0.00".
		tvPreciomen.setText(String.format(Locale.US,"$%.2f", price));
		
		mNetworkImageView.addOnLayoutChangeListener(new ImageLayoutListener(this));
		
		VolleyManager instance = VolleyManager.getInstance(getActivity().getApplicationContext());
		ImageLoader loader = instance.imageLoader;
		mNetworkImageView.setImageUrl(imageUrl, loader);
		return v;        
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "" defaults keep description and name non-null when their keys are absent, but
		// imagenurl has no default and can be null. The name comes from the "nobmre" key, and
		// nameHtml is a copy of it.
		description = getArguments().getString("descripcion", "");
		imageUrl = getArguments().getString("imagenurl");
		productName = getArguments().getString("nobmre","");
		nameHtml = productName;
	}
	
	@Override
    public void setUserVisibleHint(final boolean visible) {
        // A value that differs from getUserVisibleHint() is replaced by true, so a false reaches
        // super.setUserVisibleHint only when the hint is already false.
        if (getUserVisibleHint() == visible) {
            super.setUserVisibleHint(visible);
        }
        else {
            super.setUserVisibleHint(true);
        }
    }
	
	@Override
	public void onDestroy() {
		
		// Released before super.onDestroy(). It stays null unless it was assigned.
		if (loadDisposable != null) {
			loadDisposable.dispose();
		}

		super.onDestroy();
	}
}
