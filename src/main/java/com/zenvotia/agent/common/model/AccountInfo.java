/*
 * Serializable account record whose fields are public and also reachable through a getter and
 * setter for each one. The accessors only read or assign the field, so code may use either form.
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding, removing or retyping a field makes previously serialized instances fail to load.
 * Serializing an instance also needs currentStatus to be null or of a serializable type.
 */
package com.zenvotia.agent.common.model;

import java.io.Serializable;

/**
 * 账号信息
 *
 */


public class AccountInfo implements Serializable {

    /**
     * The int fields default to 0 when never set, so a 0 here cannot be told apart from a value
     * that was never filled in.
     */
    public int userId;
    public String employeeCode;
    public int userType;
    public String mobile;
    public String avatar;
    public String nickname;
    public String realName;
    public String idCode;
    public String gradeName;
    public String cardNO;
    public String bankName;
    public String branch;
    public String workplace;
    public String verifyReasonCode;
    public String verifyReason;
    public int verifyStatus;
    public String manageGradeName;
    public int roleType;
    /**
     * Serialized along with this object; a non-null value whose class is not Serializable makes
     * writeObject throw NotSerializableException.
     */
    public CurrentStatus currentStatus;

    /**
     * Getters return the stored reference as is, with no copy or null check, so a String field
     * never set comes back as null.
     */
    public String getAvatar() {
        return avatar;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranch() {
        return branch;
    }

    public String getCardNO() {
        return cardNO;
    }

    public CurrentStatus getCurrentStatus() {
        return currentStatus;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getManageGradeName() {
        return manageGradeName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealName() {
        return realName;
    }

    public int getRoleType() {
        return roleType;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getVerifyReason() {
        return verifyReason;
    }

    public String getVerifyReasonCode() {
        return verifyReasonCode;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public String getWorkplace() {
        return workplace;
    }

    /**
     * Setters take any value, including null or any int, without validation, and overwrite the
     * field immediately.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public void setCurrentStatus(CurrentStatus currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setManageGradeName(String manageGradeName) {
        this.manageGradeName = manageGradeName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVerifyReason(String verifyReason) {
        this.verifyReason = verifyReason;
    }

    public void setVerifyReasonCode(String verifyReasonCode) {
        this.verifyReasonCode = verifyReasonCode;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    /**
     * Like every setter here, this changes the same public field that outside code may also write
     * directly.
     */
    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

}
