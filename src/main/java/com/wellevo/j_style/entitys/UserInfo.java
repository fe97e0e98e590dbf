/*
 * Holds the user's profile as a Serializable bean that xUtils maps to the table tb_userinfo
 * through its @Column annotations. Each field is read and written through a plain getter and
 * setter, with no checks.
 */
package com.wellevo.j_style.entitys;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The user's profile, one row. unit packs the four unit choices one digit each:
 * height unit × 1000 + weight unit × 100 + distance unit × 10 + time format.
 */
@Table(name = "tb_userinfo")
public class UserInfo implements Serializable {
    /**
     * autoGen lets the xUtils database generate id when the row is inserted.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "imgUrl")
    private String imgUrl;
    @Column(name = "name")
    private String name;
    @Column(name = "sex")
    private int sex;
    @Column(name = "age")
    private int age;
    /** "year-month-day" */
    @Column(name = "birthday")
    private String birthday;
    @Column(name = "height")
    private int height;
    @Column(name = "weight")
    private int weight;
    /**
     * Example: 1101 reads back as height unit 1, weight unit 1, distance unit 0 and time format 1;
     * a part above 9 would spill into the next digit.
     */
    @Column(name = "unit")
    private int unit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getUnit() {
        return unit;
    }

    /**
     * No range check is made here, so callers must keep each packed part a single digit for it to
     * decode.
     */
    public void setUnit(int unit) {
        this.unit = unit;
    }
}
