/*
 * Serializable pair of strings, an object name and a full name, with plain getters and setters.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

public class TableObject implements Serializable {
    private static final long serialVersionUID = 1998360141L;
    /**
     * Both annotations set only displayName and order, leaving nullability and lengths unset here.
     */
    @FeildAttribute(displayName = "对象名称", order = 1)
    private String objectName;
    @FeildAttribute(displayName = "对象他名称", order = 2)
    private String objectFullName;

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectFullName() {
        return objectFullName;
    }

    public void setObjectFullName(String objectFullName) {
        this.objectFullName = objectFullName;
    }
}
