/*
 * Mutable holder of a report as 27 byte scores and time parts plus a short sleep length, each with
 * a plain getter and setter and each defaulting to 0. Callers fill it through the setters, then
 * getParams flattens it into a fixed 29-slot int array of unsigned byte values in declaration
 * order, with the short split across the last two slots. toString prints the same fields as signed
 * Java values, so a byte set to 0xC8 prints as -56 there but appears as 200 in getParams.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

/**
 * @ClassName TcmReportBean
 * @Description 中医报告信息
 */
public class TcmReportBean extends DataBeanBase {
    /**
     * Every field starts at 0x00, so any field a caller never sets is emitted as 0 by getParams.
     */
    private byte status = 0x00;
    private byte comprehensiveScore = 0x00;
    private byte heart = 0x00;
    private byte theLiver = 0x00;
    private byte storageOfKidney = 0x00;
    private byte spleen = 0x00;
    private byte stateOfFever = 0x00;
    private byte lifeEnergy = 0x00;
    private byte internalCoordination = 0x00;
    private byte theQualityOfSleep = 0x00;
    private byte lifeRhythm = 0x00;
    private byte cardiovascularFunction = 0x00;
    private byte stateOfMind = 0x00;
    private byte bodyMassIndex = 0x00;
    private byte sympatheticNerve = 0x00;
    private byte theParasympatheticNerve = 0x00;
    private byte theCerebralVesselsSupplyBlood = 0x00;
    private byte theRiseAndFallOfForm = 0x00;
    private byte upsAndDownsOfTheGas = 0x00;
    private byte viscosityOfBlood = 0x00;
    private byte arterialElasticity = 0x00;
    private byte bloodPressureCompliance = 0x00;
    private byte myocardialContractility = 0x00;
    /**
     * month, day, hour and min are raw bytes with no range check; whatever byte a setter receives
     * is kept as is.
     */
    private byte month = 0x00;
    private byte day = 0x00;
    private byte hour = 0x00;
    private byte min = 0x00;
    /**
     * The only two-byte field; getParams writes it high byte first into the last two slots.
     */
    private short sleepLength = 0x00;

    /**
     * Getters return the stored signed byte; use getParams or mask with 0xFF for the 0 to 255
     * form.
     */
    public byte getStatus() {
        return status;
    }

    /**
     * Setters store the value without validation; a score passed as (byte) 200 is kept as -56 and
     * comes back as 200 through the masking in getParams.
     */
    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getComprehensiveScore() {
        return comprehensiveScore;
    }

    public void setComprehensiveScore(byte comprehensiveScore) {
        this.comprehensiveScore = comprehensiveScore;
    }

    public byte getHeart() {
        return heart;
    }

    public void setHeart(byte heart) {
        this.heart = heart;
    }

    public byte getTheLiver() {
        return theLiver;
    }

    public void setTheLiver(byte theLiver) {
        this.theLiver = theLiver;
    }

    public byte getStorageOfKidney() {
        return storageOfKidney;
    }

    public void setStorageOfKidney(byte storageOfKidney) {
        this.storageOfKidney = storageOfKidney;
    }

    public byte getSpleen() {
        return spleen;
    }

    public void setSpleen(byte spleen) {
        this.spleen = spleen;
    }

    public byte getStateOfFever() {
        return stateOfFever;
    }

    public void setStateOfFever(byte stateOfFever) {
        this.stateOfFever = stateOfFever;
    }

    public byte getLifeEnergy() {
        return lifeEnergy;
    }

    public void setLifeEnergy(byte lifeEnergy) {
        this.lifeEnergy = lifeEnergy;
    }

    public byte getInternalCoordination() {
        return internalCoordination;
    }

    public void setInternalCoordination(byte internalCoordination) {
        this.internalCoordination = internalCoordination;
    }

    public byte getTheQualityOfSleep() {
        return theQualityOfSleep;
    }

    public void setTheQualityOfSleep(byte theQualityOfSleep) {
        this.theQualityOfSleep = theQualityOfSleep;
    }

    public byte getLifeRhythm() {
        return lifeRhythm;
    }

    public void setLifeRhythm(byte lifeRhythm) {
        this.lifeRhythm = lifeRhythm;
    }

    public byte getCardiovascularFunction() {
        return cardiovascularFunction;
    }

    public void setCardiovascularFunction(byte cardiovascularFunction) {
        this.cardiovascularFunction = cardiovascularFunction;
    }

    public byte getStateOfMind() {
        return stateOfMind;
    }

    public void setStateOfMind(byte stateOfMind) {
        this.stateOfMind = stateOfMind;
    }

    public byte getBodyMassIndex() {
        return bodyMassIndex;
    }

    public void setBodyMassIndex(byte bodyMassIndex) {
        this.bodyMassIndex = bodyMassIndex;
    }

    public byte getSympatheticNerve() {
        return sympatheticNerve;
    }

    public void setSympatheticNerve(byte sympatheticNerve) {
        this.sympatheticNerve = sympatheticNerve;
    }

    public byte getTheParasympatheticNerve() {
        return theParasympatheticNerve;
    }

    public void setTheParasympatheticNerve(byte theParasympatheticNerve) {
        this.theParasympatheticNerve = theParasympatheticNerve;
    }

    public byte getTheCerebralVesselsSupplyBlood() {
        return theCerebralVesselsSupplyBlood;
    }

    public void setTheCerebralVesselsSupplyBlood(byte theCerebralVesselsSupplyBlood) {
        this.theCerebralVesselsSupplyBlood = theCerebralVesselsSupplyBlood;
    }

    public byte getTheRiseAndFallOfForm() {
        return theRiseAndFallOfForm;
    }

    public void setTheRiseAndFallOfForm(byte theRiseAndFallOfForm) {
        this.theRiseAndFallOfForm = theRiseAndFallOfForm;
    }

    public byte getUpsAndDownsOfTheGas() {
        return upsAndDownsOfTheGas;
    }

    public void setUpsAndDownsOfTheGas(byte upsAndDownsOfTheGas) {
        this.upsAndDownsOfTheGas = upsAndDownsOfTheGas;
    }

    public byte getViscosityOfBlood() {
        return viscosityOfBlood;
    }

    public void setViscosityOfBlood(byte viscosityOfBlood) {
        this.viscosityOfBlood = viscosityOfBlood;
    }

    public byte getArterialElasticity() {
        return arterialElasticity;
    }

    public void setArterialElasticity(byte arterialElasticity) {
        this.arterialElasticity = arterialElasticity;
    }

    public byte getBloodPressureCompliance() {
        return bloodPressureCompliance;
    }

    public void setBloodPressureCompliance(byte bloodPressureCompliance) {
        this.bloodPressureCompliance = bloodPressureCompliance;
    }

    public byte getMyocardialContractility() {
        return myocardialContractility;
    }

    public void setMyocardialContractility(byte myocardialContractility) {
        this.myocardialContractility = myocardialContractility;
    }

    public byte getMonth() {
        return month;
    }

    public void setMonth(byte month) {
        this.month = month;
    }

    public byte getDay() {
        return day;
    }

    public void setDay(byte day) {
        this.day = day;
    }

    public byte getHour() {
        return hour;
    }

    public void setHour(byte hour) {
        this.hour = hour;
    }

    public byte getMin() {
        return min;
    }

    public void setMin(byte min) {
        this.min = min;
    }

    public short getSleepLength() {
        return sleepLength;
    }

    /**
     * A short holds at most 32767 as a positive value; a larger count such as 40000 is passed as
     * (short) 40000, which getParams still splits into 0x9C and 0x40.
     */
    public void setSleepLength(short sleepLength) {
        this.sleepLength = sleepLength;
    }

    @Override
    public String toString() {
        // Bytes and the short are printed signed here, unlike getParams, so a logged -56
        // corresponds to 200 in the array.
        return "TcmReportBean{" +
                "status=" + status +
                ", comprehensiveScore=" + comprehensiveScore +
                ", heart=" + heart +
                ", theLiver=" + theLiver +
                ", storageOfKidney=" + storageOfKidney +
                ", spleen=" + spleen +
                ", stateOfFever=" + stateOfFever +
                ", lifeEnergy=" + lifeEnergy +
                ", internalCoordination=" + internalCoordination +
                ", theQualityOfSleep=" + theQualityOfSleep +
                ", lifeRhythm=" + lifeRhythm +
                ", cardiovascularFunction=" + cardiovascularFunction +
                ", stateOfMind=" + stateOfMind +
                ", bodyMassIndex=" + bodyMassIndex +
                ", sympatheticNerve=" + sympatheticNerve +
                ", theParasympatheticNerve=" + theParasympatheticNerve +
                ", theCerebralVesselsSupplyBlood=" + theCerebralVesselsSupplyBlood +
                ", theRiseAndFallOfForm=" + theRiseAndFallOfForm +
                ", upsAndDownsOfTheGas=" + upsAndDownsOfTheGas +
                ", viscosityOfBlood=" + viscosityOfBlood +
                ", arterialElasticity=" + arterialElasticity +
                ", bloodPressureCompliance=" + bloodPressureCompliance +
                ", myocardialContractility=" + myocardialContractility +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", min=" + min +
                ", sleepLength=" + sleepLength +
                ", commandType=" + commandType +
                '}';
    }

    // 各字段按无符号字节输出，sleepLength 拆为高低两个字节
    public int[] getParams() {
        // The length is fixed: 27 byte fields take one slot each and sleepLength takes two, so 27
        // + 2 = 29; adding a field means raising this count and appending its slots.
        int len = 29;
        // Slot order follows field declaration order, and anything reading this array by position
        // depends on it, so reordering these assignments changes the output layout.
        int[] result = new int[len];
        // Masking with 0xFF undoes the sign extension that happens when a byte widens to int, for
        // example byte -56 gives 200 instead of -56.
        result[0] = status & 0xFF;
        result[1] = comprehensiveScore & 0xFF;
        result[2] = heart & 0xFF;
        result[3] = theLiver & 0xFF;
        result[4] = storageOfKidney & 0xFF;
        result[5] = spleen & 0xFF;
        result[6] = stateOfFever & 0xFF;
        result[7] = lifeEnergy & 0xFF;
        result[8] = internalCoordination & 0xFF;
        result[9] = theQualityOfSleep & 0xFF;
        result[10] = lifeRhythm & 0xFF;
        result[11] = cardiovascularFunction & 0xFF;
        result[12] = stateOfMind & 0xFF;
        result[13] = bodyMassIndex & 0xFF;
        result[14] = sympatheticNerve & 0xFF;
        result[15] = theParasympatheticNerve & 0xFF;
        result[16] = theCerebralVesselsSupplyBlood & 0xFF;
        result[17] = theRiseAndFallOfForm & 0xFF;
        result[18] = upsAndDownsOfTheGas & 0xFF;
        result[19] = viscosityOfBlood & 0xFF;
        result[20] = arterialElasticity & 0xFF;
        result[21] = bloodPressureCompliance & 0xFF;
        result[22] = myocardialContractility & 0xFF;
        // Slots 23 to 26 carry month, day, hour and min in that order, after the 23 values in
        // slots 0 to 22.
        result[23] = month & 0xFF;
        result[24] = day & 0xFF;
        result[25] = hour & 0xFF;
        result[26] = min & 0xFF;
        // Shifting right by 8 moves the high byte down, and the mask drops the sign bits an
        // arithmetic shift copies in for a negative short; for 480, which is 0x01E0, this slot
        // gets 1.
        result[27] = (sleepLength >> 8) & 0xFF;
        // The mask keeps only the low byte, so 480 gives 0xE0, which is 224; slots 27 and 28 then
        // read back as 1 × 256 + 224 = 480.
        result[28] = sleepLength & 0xFF;
        // A new array is built on every call, so callers may change it without affecting this
        // bean.
        return result;
    }
}
