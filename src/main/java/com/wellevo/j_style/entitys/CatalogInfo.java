/*
 * Serializable holder pairing a layout resource id with a name for one page, with no behaviour
 * beyond getters, setters and toString.
 */
package com.wellevo.j_style.entitys;

import java.io.Serializable;

/**
 * 主页ViewPager对应Fragment类实体类
 */
public class CatalogInfo implements Serializable {
    private int resId;  //界面layout布局文件ID
    private String name;    //界面名字

    @Override
    public String toString() {
        return "ShareDialogInfo [resId=" + resId + ", name=" + name + "]";
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
