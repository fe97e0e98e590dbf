/*
 * Builds a title bar from R.layout.common_head_view, with a centred title and optional icon and
 * description, plus left and right click areas. The constructors set layoutId, the title source
 * and the background color first, then call initView. initView inflates, finds the child views,
 * applies the color and title, and picks which side controls are shown from layoutId. wrapBody
 * places this bar and a content view into R.layout.common_view. Clicks on the two side layouts are
 * routed to leftListener.onClickLeft and rightListener.onClickRight.
 */
package com.wellevo.j_style.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevo.j_style.R;

import ui.ViewFinder;

import listeners.ChartDataCallback;
import listeners.WidgetClickListener;

public class CommonHeadView extends LinearLayout implements View.OnClickListener {
	public Context context;
	/** 区分布局*/
	public final int layoutId;
	/** 标题资源 */
	public int titleRes;
	/** 标题文字 */
	public String titleText;
	/** 背景色 */
	public int bgColor;
	/** 是否有标题文字资源 */
	public final boolean hasTitleRes;
	/** 背景布局 */
	public RelativeLayout headLayout;
	/** 标题描述icon */
	public ImageView titleIcon;
	/** 标题TextView */
	public TextView title;
	/** 标题描述 */
	public TextView describeTv;
	/** 左边布局 */
	public LinearLayout leftLayout;
	/** 标题右边布局 */
	public LinearLayout rightLayout;
	/** 左边按钮 */
	public Button leftButton;
	/** 左边文字 */
	public TextView leftTV;
	/** 右边按钮 */
	public Button rightButton;
	/** 右边文字 */
	public TextView rightTV;
	/** 左边监听 */
	public WidgetClickListener leftListener;
	/** 右边监听 */
	public ChartDataCallback rightListener;

	/**
	 * Uses layoutId 1 (back button on the left, right side hidden) with an empty title. The third
	 * argument is not read.
	 */
	public CommonHeadView(Context context, int bgColor, Object object) {
		super(context);
		this.bgColor = bgColor;
		layoutId = 1;
		titleText = "";
		hasTitleRes = false;
		initView(context);
	}

	/**
	 * Shows an empty title; bgColor stays 0, so the layout's own background is kept.
	 */
	public CommonHeadView(Context context, int layoutId) {
		super(context);
		this.layoutId = layoutId;
		titleText = "";
		hasTitleRes = false;
		initView(context);
	}

	/**
	 * hasTitleRes makes initView load the title from the titleRes string resource.
	 */
	public CommonHeadView(Context context, int layoutId, int titleRes) {
		super(context);
		this.layoutId = layoutId;
		this.titleRes = titleRes;
		hasTitleRes = true;
		initView(context);
	}

	public CommonHeadView(Context context, int layoutId, int titleRes, int bgColor) {
		super(context);
		this.layoutId = layoutId;
		this.titleRes = titleRes;
		this.bgColor = bgColor;
		this.hasTitleRes = true;
		initView(context);
	}

	/**
	 * Reads bgColor, hasTitleRes, titleRes, titleText and layoutId, so these must be set before it
	 * runs, as every constructor does. bgColor is treated as a color resource id, and 0 means no
	 * override.
	 */
	public final void initView(Context context) {
		this.context = context;
		View.inflate(context, R.layout.common_head_view, this);
		headLayout = (RelativeLayout) findViewById(R.id.common_head_view_layout);
		if (bgColor != 0) {
			headLayout.setBackgroundColor(ViewFinder.getColor(context, bgColor));
		}
		TextView line = (TextView) findViewById(R.id.common_head_view_line);
		titleIcon = (ImageView) findViewById(R.id.head_view_title_icon);
		title = (TextView) findViewById(R.id.head_view_title_tv);
		if (hasTitleRes) {
			title.setText(getResources().getText(titleRes));
		} else {
			title.setText(titleText);
		}
		describeTv = (TextView) findViewById(R.id.head_view_describe);
		leftLayout = (LinearLayout) findViewById(R.id.head_view_left_layout);
		rightLayout = (LinearLayout) findViewById(R.id.head_view_right_layout);
		leftButton = (Button) findViewById(R.id.head_view_left_btn);
		leftTV = (TextView) findViewById(R.id.head_view_left_tv);
		rightButton = (Button) findViewById(R.id.head_view_right_btn);
		rightTV = (TextView) findViewById(R.id.head_view_right_tv);
		leftLayout.setOnClickListener(this);
		rightLayout.setOnClickListener(this);
		// Layout ids: -1 hides the whole bar; 0 hides both sides; 1–3 use the left side only (back
		// button, text, or both); 4–6 use the right side only (back button, text, or both). 7
		// shows back buttons on both sides without text, and 8 shows text on both sides without
		// buttons. Other values leave the inflated defaults.
		switch (layoutId) {
		case -1:
			setVisibility(View.GONE);
			break;
		case 0:
			leftLayout.setVisibility(View.GONE);
			rightLayout.setVisibility(View.GONE);
			break;
		case 1:
			leftButton.setBackgroundResource(R.drawable.btn_back);
			leftTV.setVisibility(View.GONE);
			rightLayout.setVisibility(View.GONE);
			break;
		case 2:
			leftButton.setVisibility(View.GONE);
			leftTV.setVisibility(View.VISIBLE);
			rightLayout.setVisibility(View.GONE);
			break;
		case 3:
			leftButton.setBackgroundResource(R.drawable.btn_back);
			leftTV.setVisibility(View.VISIBLE);
			rightLayout.setVisibility(View.GONE);
			break;
		case 4:
			leftLayout.setVisibility(View.GONE);
			rightButton.setBackgroundResource(R.drawable.btn_back);
			rightTV.setVisibility(View.GONE);
			break;
		case 5:
			leftLayout.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			rightTV.setVisibility(View.VISIBLE);
			break;
		case 6:
			leftLayout.setVisibility(View.GONE);
			rightButton.setBackgroundResource(R.drawable.btn_back);
			rightTV.setVisibility(View.VISIBLE);
			break;
		case 7:
			leftButton.setBackgroundResource(R.drawable.btn_back);
			leftTV.setVisibility(View.GONE);
			rightButton.setBackgroundResource(R.drawable.btn_back);
			rightTV.setVisibility(View.GONE);
			break;
		case 8:
			leftButton.setVisibility(View.GONE);
			leftTV.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.GONE);
			rightTV.setVisibility(View.VISIBLE);
		default:
			break;
		}
	}

	public final View wrapBody(View body) {
		// A fresh container is inflated on each call, and this header is added to it. Since a view
		// can have only one parent, a header can be wrapped once.
		View view = View.inflate(context, R.layout.common_view, null);
		FrameLayout body2 = (FrameLayout) view.findViewById(R.id.common_view_body);
		body2.addView(body);
		FrameLayout framelayout = (FrameLayout) view.findViewById(R.id.common_view_title);
		framelayout.addView(this);
		// Brings the title frame to the front so the header draws over the body where they
		// overlap.
		framelayout.bringToFront();
		return view;
	}

	public RelativeLayout getHeadLayout() {
		return headLayout;
	}

	public TextView getTitle() {
		return title;
	}

	public void setTitleIcon(int drawable) {
		// Resource ids are positive, so 0 or below is ignored and the icon keeps its current
		// visibility.
		if (drawable <= 0) {
			return;
		}
		if (titleIcon != null) {
			titleIcon.setVisibility(View.VISIBLE);
			titleIcon.setImageResource(drawable);
		}
	}

	public ImageView getTitleIcon() {
		return titleIcon;
	}

	public TextView getDescribeTv() {
		return describeTv;
	}

	public void setTxtColor(int color) {
		// color is a color resource id resolved through ViewFinder.getColor; 0 or below leaves all
		// three text colors unchanged.
		if (color <= 0) {
			return;
		}
		if (leftTV != null) {
			leftTV.setTextColor(ViewFinder.getColor(context, color));
		}
		if (title != null) {
			title.setTextColor(ViewFinder.getColor(context, color));
		}
		if (rightTV != null) {
			rightTV.setTextColor(ViewFinder.getColor(context, color));
		}
	}

	public void setTitleDescribe(String describe) {
		// Setting any description, even an empty string, makes the description view visible.
		if (describeTv != null) {
			describeTv.setVisibility(View.VISIBLE);
			describeTv.setText(describe);
		}
	}

	public LinearLayout getLeftLayout() {
		return leftLayout;
	}

	public LinearLayout getRightLayout() {
		return rightLayout;
	}

	public Button getLeftButton() {
		return leftButton;
	}

	public TextView getLeftTV() {
		return leftTV;
	}

	public Button getRightButton() {
		return rightButton;
	}

	public TextView getRightTV() {
		return rightTV;
	}

	public void setOnClickLeftListener(WidgetClickListener listener) {
		this.leftListener = listener;
	}

	public void setOnClickRightListener(ChartDataCallback listener) {
		this.rightListener = listener;
	}

	@Override
	public final void onClick(View v) {
		// Only the two side layouts register this listener in initView. The matching listener must
		// be set before that side can be clicked, because it is called without a null check.
		switch (v.getId()) {
		case R.id.head_view_left_layout:
			leftListener.onClickLeft();
			break;
		case R.id.head_view_right_layout:
			rightListener.onClickRight();
			break;
		default:
			break;
		}
	}
}
