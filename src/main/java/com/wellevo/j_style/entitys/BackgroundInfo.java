package com.wellevo.j_style.entitys;

import java.io.Serializable;

/** 背景 (skin) shown in the background grid; handed to BackgroundInfoActivity as extra "background". */
public class BackgroundInfo implements Serializable {
	private int imgId;
	private String name;
	private boolean enabled;

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
