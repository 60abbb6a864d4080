/*
 * Four release states: ready 0, working 1, success 2 and fail -2. value() converts the int to text
 * on each call, so fail yields "-2", while getIntValue returns the raw int.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

/**
 * 发布状态
 */
public enum DeployStatus implements IEnumDataSource {

    ready(0, "未发布"), working(1, "发布中"), success(2, "发布成功"), fail(-2, "发布失败");
    ;
    private int value;
    private String displayName;

    private DeployStatus(int _value, String _displayName) {
        this.value = _value;
        this.displayName = _displayName;
    }

    public String value() {
        return this.value + "";
    }

    public String displayName() {
        return this.displayName;
    }

    public int getIntValue() {
        return value;
    }
}
