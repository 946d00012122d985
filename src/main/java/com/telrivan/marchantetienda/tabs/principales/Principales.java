/*
 * Hosts a swipeable ViewPager of product pages fed by a ProductosLoader presenter, and shares the
 * visible page's image when the button is tapped. Subclasses implement loadItems, which runs from
 * onCreate; this class never assigns pagerAdapter or presenter, yet later callbacks read both.
 * onViewCreated points presenter.view at this fragment and subscribes to the presenter's event
 * bus. onResume opens a content-provider query whose results go to LoaderResultListener, and
 * showProductos passes a page list to uiHandler, which swaps the pager's pages and scrolls to the
 * given item. onPause reports the current page through the event bus, and onDestroy clears the
 * adapter caches and the presenter's references.
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.AppUtils;

import java.util.List;

public abstract class Principales extends Fragment implements
		ProductosView {

	@BindView(R.id.pager)
	ViewPager mPager;
	@BindView(R.id.fabPrincipales)
	FloatingActionButton abCompartir;

	protected PrincipalesPagerAdapter pagerAdapter;
	protected ProductosLoader presenter;
	public int currentPage;
	
	/**
	 * Bound to the main Looper, so showProductos can be called from any thread while pages and
	 * pager position change only on the main thread.
	 */
	Handler uiHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			@SuppressWarnings("unchecked")
			List<PrincipalesDataModel> items =
					(List<PrincipalesDataModel>) (msg.obj);
			// A null list leaves the pager empty instead of throwing from addAll.
			if (items != null) {
				pagerAdapter.pages.clear();
				pagerAdapter.pages.addAll(items);
			} else {
				pagerAdapter.pages.clear();
			}
			// Tell the pager that its pages changed
			pagerAdapter.notifyDataSetChanged();
			// arg1 carries the itemId passed to showProductos, and true animates the scroll.
			mPager.setCurrentItem(msg.arg1, true);
		}
	};

	public abstract void loadItems();

	@Override
	public void showProductos(List<PrincipalesDataModel> items, int itemId) {
		// The list goes into obj by reference and is only copied when the handler runs addAll, so
		// changes made to it before then still reach the pager.
		Message msg = uiHandler.obtainMessage(0, itemId,0, items);
		uiHandler.sendMessage(msg);
	}

	final void shareCurrentPage() {
		int currentItem = mPager.getCurrentItem();
		// presenter.view is this fragment once the view exists, so this reaches sharePage.
		presenter.view.sharePage(currentItem);
	}
	
	public Principales() {}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.principales, container, false);
		ButterKnife.bind(this, v);
		
		abCompartir.setOnClickListener(new FabClickListener(this));
		mPager.setAdapter(pagerAdapter);
		ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
		// Install the page transformer, drawing pages in reverse order
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mPager.setPageTransformer(true, transformer);
		}
		
		return v;  
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is null for a fragment created without a bundle, and the page index then
		// starts at 0.
		currentPage = getArguments() != null ?
				getArguments().getInt("item", 0) : 0;
		// onCreateView reads pagerAdapter and onViewCreated reads presenter, and both run after
		// this call.
		loadItems();
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {      
		super.onViewCreated(view, savedInstanceState);

		// shareCurrentPage reaches sharePage through presenter.view, so it depends on this
		// assignment; onDestroy sets it back to null.
		presenter.view = this;
		
		// The previous container is cleared and dropped before a new one is made. Re-creating
		// the view therefore keeps a single bus observer.
		presenter.uri = presenter.getUri();
		if (presenter.subscriptions != null) {
			presenter.subscriptions.clear();
			presenter.subscriptions = null;
		}
		presenter.subscriptions = new io.reactivex.disposables.CompositeDisposable();
		// The bus observer lives in subscriptions and the query in subscription, so each can be
		// dropped on its own: the query in onResume and onDestroy, the bus in onViewCreated and
		// onDestroy.
		presenter.subscriptions.add(presenter.eventBus.bus.subscribe(new LoaderChangeListener(presenter)));
		
    } 
	@Override
	public void sharePage(int position) {
		// When the adapter's cache holds no fragment for position, the null check skips sharing.
		Fragment fragment =
				pagerAdapter.fragments.get(position);		
		if (fragment != null) {
			// Each cached page must be a Principal_Producto, or this cast throws
			// ClassCastException.
			Principal_Producto f = (Principal_Producto) fragment;
			final ImageView iv = f.mNetworkImageView;
			final String shareText =
					" - " + f.productName;
			
			// saveShareImage runs on the io scheduler so the image write stays off the main
			// thread. ShareImageListener gets the result on the main thread together with the
			// share text built above.
			io.reactivex.Single.fromCallable(
					() ->
					AppUtils.saveShareImage(iv)).
				subscribeOn(io.reactivex.schedulers.Schedulers.io()).
				observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
				subscribe(
						new ShareImageListener(this, shareText));
        }
	}
	
	@Override
	public Context getHostContext() {
		// getActivity returns null once the fragment is detached.
		return getActivity();
	}


	@Override
	public void onResume() {
		super.onResume();
		// Any previous query is disposed, so each resume leaves one live query built on a fresh
		// SqlBrite wrapper over presenter.resolver.
		if (presenter.subscription != null) {
			presenter.subscription.dispose();
			presenter.subscription = null;
		}
		if (presenter.subscription == null) {
			String[] columns = presenter.getProjection();
			String selection = presenter.getSelection();
			String sortOrder = presenter.getSortOrder();
			// wrapContentProvider runs the queries on the io scheduler. createQuery re-runs the
			// query when the content at presenter.uri changes, and false limits that to the exact
			// uri, not its descendants.
			presenter.briteResolver = new com.squareup.sqlbrite2.SqlBrite.Builder().build().wrapContentProvider(presenter.resolver, io.reactivex.schedulers.Schedulers.io());
			presenter.subscription = presenter.briteResolver.createQuery(presenter.uri, columns, selection, null, sortOrder, false)
					.subscribe(new LoaderResultListener(presenter));
		}
	}
	
	@Override
    public void onPause() {
		// Saved before super.onPause so the event posted next carries the page that was showing
		// when the fragment left the screen.
		currentPage = mPager.getCurrentItem();
		presenter.selectedIndex =
				currentPage;
		presenter.eventBus.post(new ProductosLoader.ProductoItem(presenter.selectedIndex));
		super.onPause();
    }
	
	@Override
	public void onDestroy() {
		// Adapter caches, listeners, presenter view, subscriptions and presenter references are
		// released before super.onDestroy().
		pagerAdapter.fragments.clear();
		pagerAdapter.pages.clear();
		// Drop the pager's page change listeners
		mPager.clearOnPageChangeListeners();
		presenter.view = null;
		if (presenter.subscriptions != null) {
			presenter.subscriptions.clear();
			presenter.subscriptions = null;
		}
		if (presenter.subscription != null) {
			presenter.subscription.dispose();
			presenter.subscription = null;
		}
		presenter.eventBus = null;
		presenter.briteResolver = null;
		presenter.resolver = null;

		super.onDestroy();
	}
	
	/**
	 * Worked example: at position 0.5 the page gets alpha 0.5 and scale 0.75 + 0.25 × 0.5 = 0.875,
	 * and a translationX of minus half its width cancels the slide, so the page fades and shrinks
	 * in place.
	 */
	public final class ZoomOutPageTransformer implements ViewPager.PageTransformer {
		/**
		 * Smallest scale, reached when a page sits a full width to the right (position 1).
		 */
		private static final float MIN_SCALE = 0.75f;
	
		@Override
		public void transformPage(View view, float position) {
			int pageWidth = view.getWidth();
	
			if (position < -1) { // [-Infinity,-1)
				// This page is way off-screen to the left.
				view.setAlpha(0);
	
			} else if (position <= 0) { // [-1,0]
				// Use the default slide transition when moving to the left page
				view.setAlpha(1);
				view.setTranslationX(0);
				view.setScaleX(1);
				view.setScaleY(1);
	
			} else if (position <= 1) { // (0,1]
				// Fade the page out.
				view.setAlpha(1 - position);
	
				// Counteract the default slide transition
				view.setTranslationX(pageWidth * -position);
	
				// Scale the page down (between MIN_SCALE and 1)
				float scaleFactor = MIN_SCALE
						+ (1 - MIN_SCALE) * (1 - Math.abs(position));
				view.setScaleX(scaleFactor);
				view.setScaleY(scaleFactor);
	
			} else { // (1,+Infinity]
				// This page is way off-screen to the right.
				view.setAlpha(0);
			}
		}
	}
}
