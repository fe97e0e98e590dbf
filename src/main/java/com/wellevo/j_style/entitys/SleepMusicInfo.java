/*
 * Describes one sleep-music list entry: icons for the normal and selected states, a name, a file
 * path, a playback progress and a selection flag. xUtils maps only the fields annotated with
 * @Column to tb_musicinfo, so just id and progess are saved and read back. The icons, name, path
 * and selection must be filled in again after loading. The column keeps the spelling progess, and
 * queries must use it.
 */
package com.wellevo.j_style.entitys;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/** 睡眠音乐 */
@Table(name="tb_musicinfo")
public class SleepMusicInfo {
	
	@Column(name="id",isId=true,autoGen=true)
    private int id;
	/** 图标未选中 */
    private int iconNormal;
    /** 图标选中 */
    private int iconSelected;
    /** 音乐名称 */
    private String name;
    /** 播放进度 */
    @Column(name = "progess")
    private int progess;
    /** 是否选中 */
    private boolean isSelected;
    
    /** 音乐路径 */
    private String path;
    
	@Override
	public String toString() {
		return "SleepMusicInfo [id=" + id + ", iconNormal=" + iconNormal
				+ ", iconSelected=" + iconSelected + ", name=" + name
				+ ", progess=" + progess + ", isSelected=" + isSelected
				+ ", path=" + path + "]";
	}
	public int getIconNormal() {
		return iconNormal;
	}
	public int getIconSelected() {
		return iconSelected;
	}
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPath() {
		return path;
	}
	public int getProgess() {
		return progess;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setIconNormal(int iconNormal) {
		this.iconNormal = iconNormal;
	}
	public void setIconSelected(int iconSelected) {
		this.iconSelected = iconSelected;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setProgess(int progess) {
		this.progess = progess;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
    
    
}
