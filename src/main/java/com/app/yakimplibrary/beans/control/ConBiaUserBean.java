/*
 * Holds height, weight, age and sex as ints, with height and weight stored in tenths and scaled
 * down by the F getters and by toString.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConBiaUserBean extends DataBeanBase {
    /**
     * 身高
     */
    private int height;
    /**
     * 体重
     */
    private int weight;
    /**
     * 年龄
     */
    private int age;
    /**
     * 性别
     */
    private int sex;

    public int getHeight() {
        return height;
    }

    /**
     * Casts before dividing so the tenth survives: a height of 1755 gives 175.5, where integer
     * division would give 175.
     */
    public double getHeightF() {

        return (double) height / 10;

    }

    public int getWeight() {
        return weight;
    }

    public double getWeightF() {

        return (double) weight / 10;

    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Prints height and weight already divided by 10, so logged values differ from what getHeight
     * and getWeight return.
     */
    @Override
    public String toString() {
        return "ConBiaUserBean{" +
                "height=" + (double) height / 10 +
                ", weight=" + (double) weight / 10 +
                ", age=" + age +
                ", sex=" + sex +
                ", commandType=" + commandType +
                '}';
    }
}
