/*
 * Holds one API record as fourteen boxed fields, each with a plain setter and getter and a
 * FeildAttribute giving a display name, an isNull flag, a length, a decimal length and an order
 * from 1 to 14. Every setter only assigns and every getter only returns, so the annotation limits
 * are metadata for whatever code reads them and are not enforced by the class itself. Any value,
 * including null or an over-long string, is stored as handed in. Because the class implements
 * Serializable, all fourteen fields travel together under Java serialization.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

public class SysApi implements Serializable
{

    /**
     * Fixed serialization id; the int literal -1803509715 is widened to long. Changing it makes
     * streams written with the current value fail to deserialize with InvalidClassException.
     */
    private  static  final  long  serialVersionUID = -1803509715;


    /**
     * apiId carries isNull = true while projectId below carries false. Length 19 matches the digit
     * count of Long.MAX_VALUE, 9223372036854775807.
     */
    @FeildAttribute(displayName = "主键ID" , isNull = true , length = 19 , decimalLength = 0 , order=1)
    private Long apiId;

    @FeildAttribute(displayName = "项目ID" , isNull = false , length = 19 , decimalLength = 0 , order=2)
    private Long projectId;

    @FeildAttribute(displayName = "父级ID" , isNull = true , length = 19 , decimalLength = 0 , order=3)
    private Long parentId;

    @FeildAttribute(displayName = "映射名称" , isNull = false , length = 100 , decimalLength = 0 , order=4)
    private String apiName;

    @FeildAttribute(displayName = "显示名称" , isNull = false , length = 250 , decimalLength = 0 , order=5)
    private String  apiDisplayName;

    @FeildAttribute(displayName = "备注" , isNull = true , length = 500 , decimalLength = 0 , order=6)
    private String apiRemark;

    /**
     * apiParamJson is kept as raw text; nothing here parses it, so malformed JSON is stored
     * unchanged. The setter does not check the length of 2000.
     */
    @FeildAttribute(displayName = "参数列表" , isNull = true , length = 2000 , decimalLength = 0 , order=7)
    private String apiParamJson;

    /**
     * apiReturn has length 8000, the largest in this class, yet setApiReturn does not truncate, so
     * a longer string stays whole in the object.
     */
    @FeildAttribute(displayName = "返回值" , isNull = true , length = 8000 , decimalLength = 0 , order=8)
    private String apiReturn;

    /**
     * apiStatus and apiVersionStatus are Integers of length 3, and the class defines no allowed
     * codes, so any int or null can be set.
     */
    @FeildAttribute(displayName = "对接状态" , isNull = false , length = 3 , decimalLength = 0 , order=9)
    private Integer apiStatus;

    @FeildAttribute(displayName = "版本号" , isNull = true , length = 50 , decimalLength = 0 , order=10)
    private String apiVersion;

    @FeildAttribute(displayName = "版本变更" , isNull = true , length = 3 , decimalLength = 0 , order=11)
    private Integer apiVersionStatus;

    @FeildAttribute(displayName = "创建时间" , isNull = false , length = 19 , decimalLength = 0 , order=12)
    private Long createTime;

    @FeildAttribute(displayName = "最后更新时间" , isNull = true , length = 19 , decimalLength = 0 , order=13)
    private Long updateTime;

    @FeildAttribute(displayName = "数据状态" , isNull = true , length = 3 , decimalLength = 0 , order=14)
    private Integer dataStatus;



    public void setApiId(Long apiId)
    {
        this.apiId=apiId;
    }
    public Long getApiId()
    {
        return this.apiId;
    }
    public void setProjectId(Long projectId)
    {
        this.projectId=projectId;
    }
    public Long getProjectId()
    {
        return this.projectId;
    }
    public void setParentId(Long parentId)
    {
        this.parentId=parentId;
    }
    public Long getParentId()
    {
        return this.parentId;
    }
    public void setApiName(String apiName)
    {
        this.apiName=apiName;
    }
    public String getApiName()
    {
        return this.apiName;
    }
    public void setApiDisplayName(String apiDisplayName)
    {
        this.apiDisplayName=apiDisplayName;
    }
    public String getApiDisplayName()
    {
        return this.apiDisplayName;
    }
    public void setApiRemark(String apiRemark)
    {
        this.apiRemark=apiRemark;
    }
    public String getApiRemark()
    {
        return this.apiRemark;
    }
    public void setApiParamJson(String apiParamJson)
    {
        this.apiParamJson=apiParamJson;
    }
    public String getApiParamJson()
    {
        return this.apiParamJson;
    }
    public void setApiReturn(String apiReturn)
    {
        this.apiReturn=apiReturn;
    }
    public String getApiReturn()
    {
        return this.apiReturn;
    }
    public void setApiStatus(Integer apiStatus)
    {
        this.apiStatus=apiStatus;
    }
    /**
     * This returns a boxed Integer; if the field was never set, assigning the result to an int
     * throws NullPointerException on unboxing.
     */
    public Integer getApiStatus()
    {
        return this.apiStatus;
    }
    public void setApiVersion(String apiVersion)
    {
        this.apiVersion=apiVersion;
    }
    public String getApiVersion()
    {
        return this.apiVersion;
    }
    public void setApiVersionStatus(Integer apiVersionStatus)
    {
        this.apiVersionStatus=apiVersionStatus;
    }
    public Integer getApiVersionStatus()
    {
        return this.apiVersionStatus;
    }
    /**
     * createTime carries isNull = false, yet as a boxed Long it starts null, and only
     * setCreateTime gives it a value.
     */
    public void setCreateTime(Long createTime)
    {
        this.createTime=createTime;
    }
    public Long getCreateTime()
    {
        return this.createTime;
    }
    public void setUpdateTime(Long updateTime)
    {
        this.updateTime=updateTime;
    }
    public Long getUpdateTime()
    {
        return this.updateTime;
    }
    public void setDataStatus(Integer dataStatus)
    {
        this.dataStatus=dataStatus;
    }
    /**
     * dataStatus stays null until set, so unboxing it to int before then throws
     * NullPointerException.
     */
    public Integer getDataStatus()
    {
        return this.dataStatus;
    }

}
