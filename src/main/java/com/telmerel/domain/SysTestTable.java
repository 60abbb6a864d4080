/*
 * Serializable bean holding an address name, a longitude and a latitude as Doubles, a user type
 * and a user id, plus an unannotated id. Each field is reached through a plain getter/setter pair.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * 模块的实体对象
 */
public class SysTestTable  implements Serializable {
    /**
     * Fixed serialization id; changing it stops instances serialized before the change from being
     * read back.
     */
    private static final long serialVersionUID = -869917137L;

    /**
     * The id has no FeildAttribute, so the annotated order numbers begin at 2 and run to 6.
     */
    private Long id;

    @FeildAttribute(displayName = "地址名称", isNull = true, length = 250, decimalLength = 0,order = 2)

    private String addressName;

    @FeildAttribute(displayName = "地址经度", isNull = true, length = 22, decimalLength = 0,order = 3)

    private Double addressLng;

    @FeildAttribute(displayName = "地址纬度", isNull = true, length = 22, decimalLength = 0,order = 4)

    private Double addressLat;

    @FeildAttribute(displayName = "用户类型", isNull = true, length = 10, decimalLength = 0,order = 5)

    private Integer userType;

    /**
     * userId is the only field here annotated isNull = false; every other annotated field is
     * isNull = true.
     */
    @FeildAttribute(displayName = "用户ID", isNull = false, length = 19, decimalLength = 0,order = 6)

    private Long userId;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressLng(Double addressLng) {
        this.addressLng = addressLng;
    }

    public Double getAddressLng() {
        return addressLng;
    }

    public void setAddressLat(Double addressLat) {
        this.addressLat = addressLat;
    }

    public Double getAddressLat() {
        return addressLat;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

}
