/*
 * Builds a scrolling form screen from a list of item objects, each inflated from its own layout
 * into a vertical container that sits between optional header and footer views. Items added while
 * the item container is still null are queued, then inflated in setViewsValue; later additions are
 * inflated at once. Each row gets a holder created by reflection from the subclass's holder type,
 * and a tap on the row is mapped back to its index so the item can handle it or pass it to
 * onFormItemClick. Items can also be found by their related key to refresh, hide or show them, and
 * activity results reach the item whose index equals the request code.
 */
package lib.extend.activity.form;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.extend.R;
import lib.extend.activity.ActivityEx;
import lib.extend.adapter.ViewHolderEx;
import lib.extend.adapter.interfaces.IViewHolder;
import lib.extend.form.FormItemEx;
import lib.extend.form.IFormHost;
import lib.extend.form.OnFormViewClickListener;
import lib.extend.util.GenericUtil;
import lib.extend.util.ReflectionUtil;
import lib.extend.util.view.LayoutUtil;
import lib.extend.view.ObservableScrollView;
import lib.extend.view.StayScrollView;

@SuppressWarnings("unchecked")
public abstract class FormActivityEx<T extends FormItemEx<VH>, VH extends ViewHolderEx>
		extends ActivityEx implements OnFormViewClickListener, IFormHost {
	private LinearLayout mLayoutHeader;
	private LinearLayout mLayoutItems;
	private LinearLayout mLayoutFooter;

	/**
	 * Row view to its index in mItems; remove rewrites these indexes so they keep matching the
	 * child order of mLayoutItems.
	 */
	private Map<View, Integer> mMapClick;

	/**
	 * An item whose related value equals one already stored replaces the earlier entry.
	 */
	private Map<Object, T> mMapRelated;

	private View.OnClickListener mItemClickListener;

	private List<T> mItems;

	/**
	 * Items queued by addItem before the item container was found; setViewsValue inflates them.
	 */
	private List<T> mRemandItems;

	private StayScrollView mSv;

	private Class<VH> mVHClass;

	public FormActivityEx() {
	}

	protected View createHeaderView() {
		return null;
	}

	protected View createFooterView() {
		return null;
	}

	@Override
	public int getContentViewId() {
		return R.layout.layout_form_items;
	}

	@Override
	public void initData() {
		// Must be set before any row is built, because addItemView instantiates this class for
		// every row.
		mVHClass = GenericUtil.getClassType(getClass(), IViewHolder.class);
		this.mItems = new ArrayList<>();
		this.mMapClick = new HashMap<>();
		this.mMapRelated = new HashMap<>();
		mRemandItems = new ArrayList<>();
		mItemClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The position is the one stored when the row was added, or rewritten by remove.
				onItemClick(v, mMapClick.get(v));
			}

		};
	}

	@Override
	public void findViews() {
		mLayoutHeader = (LinearLayout) findView(R.id.base_form_layout_header);
		mLayoutItems = (LinearLayout) findView(R.id.base_form_layout_items);
		mLayoutFooter = (LinearLayout) findView(R.id.base_form_layout_footer);
		mSv = (StayScrollView) findView(R.id.base_form_scroll_view);
		View vHeader = createHeaderView();
		if (vHeader != null) {
			mLayoutHeader.addView(vHeader,
					LayoutUtil.getLinearParams(-1, -2));
			fit(vHeader);
		}
		View vFooter = createFooterView();
		if (vFooter != null) {
			mLayoutFooter.addView(vFooter,
					LayoutUtil.getLinearParams(-1, -2));
			fit(vFooter);
		}
	}

	@Override
	public void setViewsValue() {
		for (T item : mRemandItems) {
			mItems.add(item);
			Object related = item.getObject(FormItemEx.TFormElem.related);
			if (related != null) {
				mMapRelated.put(related, item);
			}
			View v = getLayoutInflater().inflate(
					item.getContentViewResId(), null);
			// Called after the item is appended, so this is the new item's index: the third item
			// gives count 3, position 2.
			addItemView(item, v, getLastItemPosition());
		}
		// 设置焦点
		ViewGroup v = (ViewGroup) mSv.getParent();
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		v.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
	}
	
	protected void addHeaderView(View v) {
		mLayoutHeader.addView(v);
	}
	
	protected void addHeaderView(View v,int index) {
		mLayoutHeader.addView(v,index);
	}
	
	protected void showHeaderView(){
		showView(mLayoutHeader);
	}
	
	protected void goneHeaderView(){
		goneView(mLayoutHeader);
	}

	/**
	 * When the holder can't be built, the row is still shown but gets no attributes, no click
	 * listener and no mMapClick entry.
	 */
	private void addItemView(T item, View view, int position) {
		if (view == null) {
			return;
		}
		mLayoutItems.addView(view,
				LayoutUtil.getLinearParams(-1, -2));
		fit(view);
		VH vh = ReflectionUtil.newInst(mVHClass, view);
		if (vh != null) {
			item.setAttrs(vh, position, this);
			view.setOnClickListener(mItemClickListener);
			mMapClick.put(view, position);
		}
	}

	/**
	 * Same as addItemView, but the row is centred horizontally and given a white background.
	 */
	private void addItemView2(T item, View view, int position) {
		if (view == null) {
			return;
		}
		LinearLayout.LayoutParams params = LayoutUtil.getLinearParams(-1, -2);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		view.setBackgroundColor(Color.parseColor("#ffffff"));
		mLayoutItems.addView(view, params);
		fit(view);
		VH vh = ReflectionUtil.newInst(mVHClass, view);
		if (vh != null) {
			item.setAttrs(vh, position, this);
			view.setOnClickListener(mItemClickListener);
			mMapClick.put(view, position);
		}
	}

	protected int getCount() {
		if (mItems == null) {
			return 0;
		}
		return mItems.size();
	}

	protected boolean isEmpty() {
		return getCount() == 0;
	}

	@Override
	public T getRelatedItem(Object relatedObj) {
		return mMapRelated.get(relatedObj);
	}

	@Override
	public T getItem(int index) {
		return mItems.get(index);
	}

	protected List<T> getData() {
		return mItems;
	}

	protected final View getHeaderView() {
		return mLayoutHeader;
	}

	protected final View getFooterView() {
		return mLayoutFooter;
	}

	/**
	 * Also empties the pending queue, so the new list replaces everything; items go back into the
	 * queue if the container isn't ready yet.
	 */
	public void setItems(List<T> items) {
		mItems.clear();
		mRemandItems.clear();
		mMapRelated.clear();
		removeAllItem();
		for (T item : items) {
			addItem(item);
		}
	}

	public final T addItem(T item) {
		// A null item or one with a non-positive layout id is returned unchanged and never shown.
		if (item == null || item.getContentViewResId() <= 0) {
			return item;
		}
		item.put(FormItemEx.TFormElem.host, this);
		Object related = item.getObject(FormItemEx.TFormElem.related);
		if (mLayoutItems == null) {// 当form布局还没有做好初始化时，让控件等待后面再去添加
			mRemandItems.add(item);
			return item;
		}
		mItems.add(item);
		if (related != null) {
			mMapRelated.put(related, item);
		}
		View v = getLayoutInflater().inflate(
				item.getContentViewResId(), null);
		addItemView(item, v, getLastItemPosition());
		return item;
	}

	/**
	 * Items queued here before the container exists are later inflated by setViewsValue through
	 * addItemView, not addItemView2.
	 */
	public final T addItem2(T item) {
		if (item == null || item.getContentViewResId() <= 0) {
			return item;
		}
		item.put(FormItemEx.TFormElem.host, this);
		Object related = item.getObject(FormItemEx.TFormElem.related);
		if (mLayoutItems == null) {// 当form布局还没有做好初始化时，让控件等待后面再去添加
			mRemandItems.add(item);
			return item;
		}
		mItems.add(item);
		if (related != null) {
			mMapRelated.put(related, item);
		}
		View v = getLayoutInflater().inflate(
				item.getContentViewResId(), null);
		addItemView2(item, v, getLastItemPosition());
		return item;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is read as an item index: a result for code 2 goes to the third item,
		// then that item is refreshed. Non-OK results and codes at or past the item count are
		// ignored.
		if (resultCode == Activity.RESULT_OK && requestCode < getCount()) {
			T item = getItem(requestCode);
			item.onActivityResult(requestCode, resultCode, data);
			refreshItem(requestCode);
		}
	}

	protected void refreshItem(int index) {
		getItem(index).refresh();
	}

	protected void refreshRelatedItem(Object relatedObj) {
		T item;
		if ((item = getRelatedItem(relatedObj)) != null){
			item.refresh();
		}
	}

	protected void refreshItem(T... items) {
		for (T item : items){
			item.refresh();
		}
	}
	
	protected void hideItem(int index){
		getItem(index).hide();
	}
	
	protected void showItem(int index){
		getItem(index).show();
	}
	
	protected void hideItem(T...items){
		for (T item : items){
			item.hide();
		}
	}
	
	protected void showItem(T...items){
		for (T item : items){
			item.show();
		}
	}
	
	protected void hideRelatedItem(Object relatedObj){
		T item;
		if ((item = getRelatedItem(relatedObj)) != null){
			item.hide();
		}
	}
	
	protected void showRelatedItem(Object relatedObj){
		T item;
		if ((item = getRelatedItem(relatedObj)) != null){
			item.show();
		}
	}
	
	/**
	 * Finds the item with equals; an item not in the list is ignored.
	 */
	protected void remove(T item){
		int pos = this.mItems.indexOf(item);
		if (pos >= 0) {
			remove(pos);
		}
	}
	
	/**
	 * Assumes child index in mLayoutItems equals index in mItems. Removing index 1 of four rows
	 * shifts the rows at 2 and 3 down, and their click positions are re-recorded as 1 and 2; rows
	 * without a map entry stay unmapped.
	 */
	protected void remove(int pos){
		this.mItems.remove(pos);
		mMapClick.remove(mLayoutItems.getChildAt(pos));
		mLayoutItems.removeViewAt(pos);
		for (int i = pos; i < mLayoutItems.getChildCount(); i++) {
			View child = mLayoutItems.getChildAt(i);
			if (mMapClick.containsKey(child)) {
				mMapClick.put(child, i);
			}
		}
	}

	/**
	 * Clamped so an empty form also gives 0, the same as a form with one item.
	 */
	protected int getLastItemPosition() {
		int index = getCount() - 1;
		return index < 0 ? 0 : index;
	}

	public void removeAllItem() {
		mItems.clear();
		if (mLayoutItems != null) {
			mLayoutItems.removeAllViews();
		}
	}

	protected ViewHolderEx getViewHolder(int pos) {
		T item = getItem(pos);
		return item.getHolder();
	}

	protected ViewHolderEx getViewHolder(Object relatedObj) {
		T item = getRelatedItem(relatedObj);
		return item.getHolder();
	}

	/**
	 * An item returning true from its own onItemClick consumes the click; otherwise the
	 * activity-level hook runs.
	 */
	protected final void onItemClick(View v, int pos) {
		T item = getItem(pos);
		if (!item.onItemClick(this, v)){
			onFormItemClick(v,pos);
		}
	}

	public void onFormItemClick(View v, int pos) {

	}

	/**
	 * Routes view clicks reported through the listener interface to the overridable
	 * onFormViewClick.
	 */
	@Override
	public final void onViewClick(View v, int pos, Object tag) {
		onFormViewClick(v, pos, tag);
	}

	protected void onFormViewClick(View v, int pos, Object viewTag) {
		
	}

	public void scrollToTop() {
		mSv.scrollTo(0, 0);
	}

	/**
	 * Posted through runOnUIThread; fullScroll with FOCUS_UP scrolls to the top and moves focus
	 * there.
	 */
	public void smoothScrollToTop() {
		runOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				mSv.fullScroll(ScrollView.FOCUS_UP);
			}
		});
	}

	public void smoothScrollToBottom() {
		runOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				mSv.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}
	
	public StayScrollView getSv() {
		return mSv;
	}

	/**
	 * An empty form never passes. An item that fails its own check blocks the form only while its
	 * visible flag is true.
	 */
	protected boolean check() {
		if (isEmpty()) {
			return false;
		}
		for (T item : getData()) {
			if (!item.check() && item.getBoolean(FormItemEx.TFormElem.visible)){
				return false;
			}
		}
		return true;
	}
	
	protected void setScrollViewBgColor(int color){
		mSv.setBackgroundColor(color);
	}
	
	/**
	 * Clamped above at 1 but not below 0. Scrolling 50 against a threshold of 200 gives 0.25; a
	 * zero threshold with a positive scroll divides to Infinity and clamps to 1.
	 */
	private float computeAlphaRate(float scrollY, float theshod) {
		float rate = scrollY / theshod;
		return rate > 1 ? 1 : rate;
	}

	/**
	 * The fade threshold is scrollY minus the view's height: scrollY 300 and height 100 give 200.
	 * A view that isn't gone but has no height yet is measured first in a pre-draw pass.
	 */
	protected void smoothSetTransparency(final int scrollY, final View v, final int style) {
		final int height = v.getHeight(); 
		if (height == 0 && v.getVisibility() != View.GONE){
			//控件的宽高无值
			addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				
				@Override
				public boolean onPreDraw() {
					int nowHeight = v.getHeight();
					// Returning true lets the frame draw while the listener stays registered until
					// a frame reports a real height.
					if (nowHeight == 0) {
						return true;
					}
					int realTheshod = scrollY - nowHeight;
					bindScrollListener(v, style,realTheshod);
					removeOnPreDrawListener(this);
					return true;
				}
			});
		}else {
			int realTheshod = scrollY - height; 
			bindScrollListener(v, style,realTheshod);
		}
	}
	
	private void bindScrollListener(final View v,final int style,final int realTheshod){
		mSv.setOnScrollListener(new ObservableScrollView.OnScrollViewListener() {

			@Override
			public void onScrollChanged(int x, int y, int oldx, int oldy) {
				float rate = computeAlphaRate(y, realTheshod);
				if (style == 0) {//背景颜色异变
					// Style 0 fades only the background, scaling the rate to 0–255 (rate 0.5 gives
					// 127); any other style fades the whole view.
					v.getBackground().setAlpha((int) (rate * 0xff));
				}else {//控件透明度渐变
					v.setAlpha(rate);
				}
			}

		});
	}

	/**
	 * After this, getCount returns 0 because mItems is null.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mMapRelated != null) {
			mMapRelated.clear();
			mMapRelated = null;
		}
		if (mMapClick != null) {
			mMapClick.clear();
			mMapClick = null;
		}
		if (mItems != null) {
			mItems.clear();
			mItems = null;
		}
		if (mRemandItems != null) {
			mRemandItems.clear();
			mRemandItems = null;
		}
	}

}
