package com.amap.api.col._3l;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.BackgroundGridActivity;
import com.wellevo.j_style.entitys.BackgroundInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.ActionClickListener;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 * Here: list adapters, chosen by kind. Kind 0: the skin grid of BackgroundGridActivity
 * (b = the BackgroundInfo list, d = the activity); "use" on an item stores it as the skin
 * (ActionClickListener action 1). Kind 1: the bands a scan found on DeviceActivity.
 */
public class t3 extends BaseAdapter {
    public final int kind;
    public List b;
    public Object c;
    public Object d;

    /** Skin grid (kind 0). */
    public t3(BackgroundGridActivity activity, ArrayList<BackgroundInfo> list) {
        this.kind = 0;
        this.d = activity;
        this.b = list != null ? list : new ArrayList();
    }

    /**
     * Bands found by a scan (kind 1) on DeviceActivity: b = the BluetoothDevice list, c = RSSI by
     * address (the activity fills it), d = the activity. A row shows name, address and RSSI.
     */
    public t3(ArrayList<BluetoothDevice> list, Context context) {
        this.kind = 1;
        this.b = list;
        this.c = new HashMap<String, Integer>();
        this.d = context;
    }

    @Override
    public int getCount() {
        return b.size();
    }

    @Override
    public Object getItem(int position) {
        return b.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            case 1: {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from((Context) d).inflate(R.layout.scan_list_item, parent, false);
                }
                BluetoothDevice device = (BluetoothDevice) b.get(position);
                Integer rssi = ((HashMap<String, Integer>) c).get(device.getAddress());
                ((TextView) view.findViewById(R.id.tv_device_name)).setText(device.getName());
                ((TextView) view.findViewById(R.id.tv_device_mac)).setText(device.getAddress());
                ((TextView) view.findViewById(R.id.tv_device_rssi)).setText(rssi != null ? String.valueOf(rssi) : "");
                return view;
            }
            default: {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from((BackgroundGridActivity) d).inflate(R.layout.gridview_item, parent, false);
                }
                BackgroundInfo info = (BackgroundInfo) b.get(position);
                ((ImageView) view.findViewById(R.id.background_img)).setImageResource(info.getImgId());
                view.findViewById(R.id.background_img_enabled).setVisibility(info.isEnabled() ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.background_btn_apply).setOnClickListener(new ActionClickListener(position, 1, this));
                return view;
            }
        }
    }
}
