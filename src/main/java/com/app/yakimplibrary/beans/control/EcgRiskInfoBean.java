/*
 * Reports ECG risk findings as 32 int fields, one for each condition, covering rhythm, premature
 * beats, flutter and fibrillation, escape beats, infarction and ischemia, hypertrophy and
 * conduction blocks. Nothing in the class writes the fields, so an instance that nobody fills
 * reports 0 for every finding. Each getter returns its field unchanged, and toString lists all 32.
 * The class adds no logic, so what a given int value means is decided by whatever fills it.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

/**
 * The fields follow no strict grouping: related findings, such as the infarction stages and the
 * block degrees, are spread through the list, so read every related getter rather than one.
 */
public class EcgRiskInfoBean extends DataBeanBase {

    /**
     * 停搏
     */
    private int arrest;

    /**
     * 不规则心跳
     */
    private int irregularHeartbeat;

    /**
     * 心跳过缓
     */
    private int bradycardia;

    /**
     * 心跳过快
     */
    private int tachycardia;

    /**
     * 房性早搏
     */
    private int prematureAtrialContractions;
    /**
     * 三联律
     */
    private int triptych;

    /**
     * 二联律
     */
    private int bigeminy;
    /**
     * 室早
     */
    private int prematureVentricularContractions;

    /**
     * 心房扑动
     */
    private int atrialFlutter;

    /**
     * 阵发性室速
     */
    private int paroxysmalVentricularTachycardia;

    /**
     * 阵发性室上速
     */
    private int paroxysmalSupraventricularTachycardia;

    /**
     * 房室交界性早搏
     */
    private int junctionalPrematureBeats;

    /**
     * 心房肥大
     */
    private int atrialHypertrophy;
    /**
     * 室颤
     */
    private int ventricularFibrillation;

    /**
     * 室扑
     */
    private int ventricularFlutter;

    /**
     * 心房颤动
     */
    private int atrialFibrillation;


    /**
     * 心梗过程-损伤
     */
    private int myocardialInfarction_damageType;


    /**
     * 心梗过程-缺血
     */
    private int myocardialInfarction_ischemicType;

    /**
     * 心肌缺血
     */
    private int myocardialIschemia;

    /**
     * 心室肥厚
     */
    private int ventricularHypertrophy;

    /**
     * 房性逸搏
     */
    private int atrialEscaping;

    /**
     * 室性逸搏
     */
    private int ventricularEscapeBeat;

    /**
     * 房室交接处逸搏
     */
    private int junctionalEscapeStroke;

    /**
     * 心梗
     */
    private int myocardialInfarction;

    /**
     * 三度房室传导阻滞
     */
    private int thirdDegreeAtrioventricularBlock;

    /**
     * 房室传导阻滞
     */
    private int atrioventricularBlock;

    /**
     * 二度房室传导阻滞
     */
    private int secondDegreeAtrioventricularBlock;

    /**
     * 一度房室传导阻滞
     */
    private int firstdegreeAtrioventricularBlock;

    /**
     * 预激综合征
     */
    private int preExcitationSyndrome;

    /**
     * 左前分支传导阻滞
     */
    private int leftAnteriorFascicularBlock;

    /**
     * 右束支传导阻滞
     */
    private int rightEastBranchBlock;

    /**
     * 左束支传导阻滞
     */
    private int leftEastBranchBlock;

    /**
     * Getters for cardiac arrest and for irregular, slow and fast heartbeat; none of them
     * converts, clamps or checks the value.
     */
    public int getArrest() {
        return arrest;
    }

    public int getIrregularHeartbeat() {
        return irregularHeartbeat;
    }

    public int getBradycardia() {
        return bradycardia;
    }

    public int getTachycardia() {
        return tachycardia;
    }

    /**
     * Premature atrial beats; triptych and bigeminy follow as separate fields, so a caller
     * gathering all ectopic patterns should also read the ventricular and junctional premature
     * getters.
     */
    public int getPrematureAtrialContractions() {
        return prematureAtrialContractions;
    }

    public int getTriptych() {
        return triptych;
    }

    public int getBigeminy() {
        return bigeminy;
    }

    public int getPrematureVentricularContractions() {
        return prematureVentricularContractions;
    }

    /**
     * Atrial flutter is kept apart from ventricular flutter and atrial fibrillation, which are
     * declared later as their own fields.
     */
    public int getAtrialFlutter() {
        return atrialFlutter;
    }

    /**
     * Paroxysmal ventricular and supraventricular tachycardia are distinct from the plain
     * tachycardia getter above; a nonzero value in one says nothing about the others.
     */
    public int getParoxysmalVentricularTachycardia() {
        return paroxysmalVentricularTachycardia;
    }

    public int getParoxysmalSupraventricularTachycardia() {
        return paroxysmalSupraventricularTachycardia;
    }

    public int getJunctionalPrematureBeats() {
        return junctionalPrematureBeats;
    }

    /**
     * Atrial hypertrophy here and ventricular hypertrophy further down are two independent fields.
     */
    public int getAtrialHypertrophy() {
        return atrialHypertrophy;
    }

    public int getVentricularFibrillation() {
        return ventricularFibrillation;
    }

    public int getVentricularFlutter() {
        return ventricularFlutter;
    }

    public int getAtrialFibrillation() {
        return atrialFibrillation;
    }

    /**
     * The damage and ischemic infarction stage fields are independent of the overall
     * myocardialInfarction field below, so each must be read on its own.
     */
    public int getMyocardialInfarction_damageType() {
        return myocardialInfarction_damageType;
    }

    public int getMyocardialInfarction_ischemicType() {
        return myocardialInfarction_ischemicType;
    }

    /**
     * Myocardial ischemia is a separate field from the ischemic infarction stage just above.
     */
    public int getMyocardialIschemia() {
        return myocardialIschemia;
    }

    public int getVentricularHypertrophy() {
        return ventricularHypertrophy;
    }

    /**
     * Atrial, ventricular and junctional escape beats each have their own field and getter.
     */
    public int getAtrialEscaping() {
        return atrialEscaping;
    }

    public int getVentricularEscapeBeat() {
        return ventricularEscapeBeat;
    }

    public int getJunctionalEscapeStroke() {
        return junctionalEscapeStroke;
    }

    public int getMyocardialInfarction() {
        return myocardialInfarction;
    }

    /**
     * Block severity is spread over four fields, a general atrioventricular block plus first,
     * second and third degree, and they are declared out of severity order.
     */
    public int getThirdDegreeAtrioventricularBlock() {
        return thirdDegreeAtrioventricularBlock;
    }

    public int getAtrioventricularBlock() {
        return atrioventricularBlock;
    }

    public int getSecondDegreeAtrioventricularBlock() {
        return secondDegreeAtrioventricularBlock;
    }

    public int getFirstdegreeAtrioventricularBlock() {
        return firstdegreeAtrioventricularBlock;
    }

    /**
     * Pre-excitation syndrome has a single field with no subtypes.
     */
    public int getPreExcitationSyndrome() {
        return preExcitationSyndrome;
    }

    /**
     * The fascicular and two branch block getters close the list; a new finding added after them
     * also needs its own getter and its own toString entry.
     */
    public int getLeftAnteriorFascicularBlock() {
        return leftAnteriorFascicularBlock;
    }

    public int getRightEastBranchBlock() {
        return rightEastBranchBlock;
    }

    public int getLeftEastBranchBlock() {
        return leftEastBranchBlock;
    }

    /**
     * Prints every field under its declared name in declaration order and leaves out the inherited
     * commandType.
     */
    @Override
    public String toString() {
        return "EcgRiskInfoBean{" +
                "arrest=" + arrest +
                ", irregularHeartbeat=" + irregularHeartbeat +
                ", bradycardia=" + bradycardia +
                ", tachycardia=" + tachycardia +
                ", prematureAtrialContractions=" + prematureAtrialContractions +
                ", triptych=" + triptych +
                ", bigeminy=" + bigeminy +
                ", prematureVentricularContractions=" + prematureVentricularContractions +
                ", atrialFlutter=" + atrialFlutter +
                ", paroxysmalVentricularTachycardia=" + paroxysmalVentricularTachycardia +
                ", paroxysmalSupraventricularTachycardia=" + paroxysmalSupraventricularTachycardia +
                ", junctionalPrematureBeats=" + junctionalPrematureBeats +
                ", atrialHypertrophy=" + atrialHypertrophy +
                ", ventricularFibrillation=" + ventricularFibrillation +
                ", ventricularFlutter=" + ventricularFlutter +
                ", atrialFibrillation=" + atrialFibrillation +
                ", myocardialInfarction_damageType=" + myocardialInfarction_damageType +
                ", myocardialInfarction_ischemicType=" + myocardialInfarction_ischemicType +
                ", myocardialIschemia=" + myocardialIschemia +
                ", ventricularHypertrophy=" + ventricularHypertrophy +
                ", atrialEscaping=" + atrialEscaping +
                ", ventricularEscapeBeat=" + ventricularEscapeBeat +
                ", junctionalEscapeStroke=" + junctionalEscapeStroke +
                ", myocardialInfarction=" + myocardialInfarction +
                ", thirdDegreeAtrioventricularBlock=" + thirdDegreeAtrioventricularBlock +
                ", atrioventricularBlock=" + atrioventricularBlock +
                ", secondDegreeAtrioventricularBlock=" + secondDegreeAtrioventricularBlock +
                ", firstdegreeAtrioventricularBlock=" + firstdegreeAtrioventricularBlock +
                ", preExcitationSyndrome=" + preExcitationSyndrome +
                ", leftAnteriorFascicularBlock=" + leftAnteriorFascicularBlock +
                ", rightEastBranchBlock=" + rightEastBranchBlock +
                ", leftEastBranchBlock=" + leftEastBranchBlock +
                '}';
    }
}
