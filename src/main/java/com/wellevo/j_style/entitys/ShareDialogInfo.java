/*
 * Pairs a drawable or other resource id with a display name for one entry in a share prompt, and
 * is Serializable for passing between components.
 */
package com.wellevo.j_style.entitys;

import java.io.Serializable;

/** 分享 提示框 */
public class ShareDialogInfo implements Serializable{
	private int resId;
	private String name;

	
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
