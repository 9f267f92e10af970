/*
 * Holds one check item: project name, result text, reading value, error code and an integer result
 * code.
 */
package com.ixvafen.cowl.bean;

/**
 * vehicle/getVehiclePhyExamina 列表的一项：体检项目，resultCode 1 为异常
 */
public class GetVehiclePhyExamina {

    /**
     * projectName and reValue have getters only.
     */
    private String projectName;
    private String result;
    private String reValue;
    private String errorCode;
    /**
     * Reads 0 when unset, so an item with no code set looks like code 0.
     */
    private int resultCode;

    public String getProjectName() {
        return projectName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getReValue() {
        return reValue;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
