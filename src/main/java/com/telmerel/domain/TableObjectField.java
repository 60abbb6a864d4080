/*
 * Serializable pair of a field's name and its display name, each annotated with FeildAttribute in
 * that order.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

public class TableObjectField implements Serializable {
    private static final long serialVersionUID = 1998360142L;
    /**
     * Only displayName and order are set here, so the annotation's other attributes fall back to
     * their defaults.
     */
    @FeildAttribute(displayName = "字段名称", order = 1)
    private String fieldName;
    @FeildAttribute(displayName = "字段显示名称", order = 2)
    private String fieldDisplayName;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldDisplayName() {
        return fieldDisplayName;
    }

    public void setFieldDisplayName(String fieldDisplayName) {
        this.fieldDisplayName = fieldDisplayName;
    }
}
