/*
 * Lists saved location records whose total column is true in a RecyclerView and prepares a
 * one-entry popup menu for deleting them. createContentView requires the recycler view and wraps
 * it under a header. initData builds the popup by hand, then queries the database and attaches the
 * adapter. Item clicks, item long clicks and the popup's menu action all go to
 * OutdoorHistoryItemListener instances. dispatchTouchEvent keeps the raw screen position of the
 * latest press in touchPoint.
 */
package com.wellevo.j_style.activitys.outdoor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionClickListener;
import app.ui.AnchorPopupWindow;
import app.ui.MenuItem2;

import com.amap.api.col.holder.BleHolder;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.BaseActivity;
import com.wellevo.j_style.adapters.OutdoorHistoryAdapter;
import com.wellevo.j_style.entitys.LocationInfo;
import com.wellevo.j_style.views.CommonHeadView;

import app.outdoor.ui.OutdoorHistoryItemListener;

import java.util.ArrayList;
import java.util.List;

import app.storage.DbHolder;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import ui.ViewFinder;

import listeners.WidgetClickListener;

public final class OutdoorHistoryActivity extends BaseActivity implements WidgetClickListener {
  public static final int DEFAULT_FLAG = 0;

  public BleHolder binding;

  public final ArrayList<LocationInfo> locations = new ArrayList<>();

  public OutdoorHistoryAdapter adapter;

  /** 删除菜单弹窗 */
  public AnchorPopupWindow menuPopup;

  public int viewState;

  /**
   * Raw screen coordinates of the most recent ACTION_DOWN; it stays null until initData runs.
   */
  public Point touchPoint;

  @Override
  public final View createContentView() {
    // 隐藏标题栏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    View root = getLayoutInflater().inflate(R.layout.activity_outdoor_history, null, false);
    int id = R.id.outdoor_history_recyclerview;
    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, id);
    if (recyclerView == null) {
      // A missing recycler view fails fast, naming its full resource name.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    binding = new BleHolder((RelativeLayout) root, recyclerView);
    // 头部视图
    CommonHeadView view = new CommonHeadView(this, 1, R.string.outdoor_history_title_tv,
      R.color.outdoor_title_color);
    view.setOnClickLeftListener(this);
    return view.wrapBody((RelativeLayout) binding.root);
  }

  @Override
  public final void initData() {
    touchPoint = new Point();
    // 删除提示框
    AnchorPopupWindow popup = new AnchorPopupWindow(this);
    menuPopup = popup;
    String[] titles = {getString(R.string.outdoor_history_delete)};
    // The popup's item list is cleared first, so the delete entry is its only item.
    ArrayList items = popup.items;
    items.clear();
    MenuItem2 deleteItem = new MenuItem2();
    deleteItem.title = titles[0];
    items.add(deleteItem);
    Context context = popup.context;
    popup.container = new LinearLayout(context);
    popup.container.setBackground(ViewFinder.getDrawable(context, R.drawable.menu_shadow_bg));
    popup.container.setOrientation(LinearLayout.VERTICAL);
    // 12dp 转像素
    int padding = (int) (12.0F * context.getResources().getDisplayMetrics().density + 0.5F);
    for (int i = 0; i < items.size(); i++) {
      TextView itemView = new TextView(context);
      itemView.setClickable(true);
      itemView.setBackground(ViewFinder.getDrawable(context, R.drawable.dialog_list_center_selector));
      itemView.setPadding(padding, padding, padding, padding);
      itemView.setWidth(popup.popupWidth);
      itemView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      itemView.setTextSize(15.0F);
      itemView.setTextColor(Color.BLACK);
      MenuItem2 item = (MenuItem2) items.get(i);
      itemView.setText(item.title);
      // Listeners are attached here only if the popup already has a callback; the loop further
      // down attaches them after the callback is assigned.
      if (popup.callback != null) {
        itemView.setOnClickListener(new ActionClickListener(i, 0, popup));
      }
      popup.container.addView(itemView);
    }
    // UNSPECIFIED specs let the container measure at its natural size; the measured width and
    // height become the popup's size.
    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    popup.container.measure(widthSpec, heightSpec);
    popup.anchorX = popup.container.getMeasuredWidth();
    popup.anchorY = popup.container.getMeasuredHeight();
    popup.setContentView(popup.container);
    popup.setWidth(popup.anchorX);
    popup.setHeight(popup.anchorY);
    menuPopup.callback = new OutdoorHistoryItemListener(this);
    // Each child gets an ActionClickListener whose index i matches its item position, now that the
    // callback is set.
    for (int i = 0; i < menuPopup.container.getChildCount(); i++) {
      menuPopup.container.getChildAt(i).setOnClickListener(new ActionClickListener(i, 0, menuPopup));
    }
    // 查询历史数据
    DbManager db = DbHolder.getDb();
    List<LocationInfo> list;
    try {
      // On a DbException the stack trace is printed and list is set to null; the null check then
      // leaves locations empty instead of failing.
      list = db.selector(LocationInfo.class).where("total", "=", Boolean.TRUE).findAll();
    } catch (DbException e) {
      e.printStackTrace();
      list = null;
    }
    if (list != null) {
      locations.addAll(list);
    }
    // 适配盒子
    adapter = new OutdoorHistoryAdapter(locations);
    // 布局管理器
    LinearLayoutManager manager = new LinearLayoutManager(this);
    // recyclerView
    ((RecyclerView) binding.outdoorHistoryRecyclerview).setLayoutManager(manager);
    ((RecyclerView) binding.outdoorHistoryRecyclerview).setAdapter(adapter);
    // 监听事件
    adapter.setOnItemClickListener(new OutdoorHistoryItemListener(this));
    // Click and long click each get their own listener instance, both built around this activity.
    adapter.setOnItemLongClickListener(new OutdoorHistoryItemListener(this));
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN updates the point, and super is always called, so normal touch handling is
    // unchanged.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      touchPoint.x = (int) ev.getRawX();
      touchPoint.y = (int) ev.getRawY();
    }
    return super.dispatchTouchEvent(ev);
  }
}
