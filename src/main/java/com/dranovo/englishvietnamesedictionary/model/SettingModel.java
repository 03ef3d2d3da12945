/*
 * Holds a single public boolean flag, isSetting, given at construction.
 */
package com.dranovo.englishvietnamesedictionary.model;

public class SettingModel {
    public boolean isSetting;

    public SettingModel(boolean isSetting) {
        this.isSetting = isSetting;
    }
}
