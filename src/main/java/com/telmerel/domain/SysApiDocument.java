/*
 * Carries one document record as eight boxed fields: ids for the document, project and user, a
 * name, content text, two Long times and a data status. Each field has a FeildAttribute ordered 1
 * to 8 and a setter and getter that only assign and return. No length, nullability or id rule is
 * enforced here.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

public class SysApiDocument implements Serializable
{

    /**
     * Fixed serialization id; altering it breaks deserialization of streams written with this
     * value.
     */
    private  static  final  long  serialVersionUID = 555702376;


    @FeildAttribute(displayName = "文档ID" , isNull = true , length = 19 , decimalLength = 0 , order=1)
    private Long documentId;

    @FeildAttribute(displayName = "项目ID" , isNull = false , length = 19 , decimalLength = 0 , order=2)
    private Long projectId;

    @FeildAttribute(displayName = "文档名称" , isNull = false , length = 200 , decimalLength = 0 , order=3)
    private String  documentName;

    /**
     * documentContent has length 65535, far above the 200 of documentName. setDocumentContent does
     * not cut longer text.
     */
    @FeildAttribute(displayName = "文档内容" , isNull = true , length = 65535 , decimalLength = 0 , order=4)
    private String  documentContent;

    @FeildAttribute(displayName = "创建时间" , isNull = false , length = 19 , decimalLength = 0 , order=5)
    private Long createTime;

    @FeildAttribute(displayName = "更新时间" , isNull = true , length = 19 , decimalLength = 0 , order=6)
    private Long updateTime;

    /**
     * userId, like documentId, carries isNull = true, while projectId carries false. The setters
     * accept null for all three.
     */
    @FeildAttribute(displayName = "用户ID" , isNull = true , length = 19 , decimalLength = 0 , order=7)
    private Long userId;

    @FeildAttribute(displayName = "是否有效" , isNull = true , length = 3 , decimalLength = 0 , order=8)
    private Integer dataStatus;



    public void setDocumentId(Long documentId)
    {
        this.documentId=documentId;
    }
    public Long getDocumentId()
    {
        return this.documentId;
    }
    public void setProjectId(Long projectId)
    {
        this.projectId=projectId;
    }
    public Long getProjectId()
    {
        return this.projectId;
    }
    public void setDocumentName(String documentName)
    {
        this.documentName=documentName;
    }
    public String getDocumentName()
    {
        return this.documentName;
    }
    public void setDocumentContent(String documentContent)
    {
        this.documentContent=documentContent;
    }
    public String getDocumentContent()
    {
        return this.documentContent;
    }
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
    public void setUserId(Long userId)
    {
        this.userId=userId;
    }
    public Long getUserId()
    {
        return this.userId;
    }
    public void setDataStatus(Integer dataStatus)
    {
        this.dataStatus=dataStatus;
    }
    /**
     * This returns a boxed Integer that is null until setDataStatus runs, and unboxing that null
     * to int throws NullPointerException.
     */
    public Integer getDataStatus()
    {
        return this.dataStatus;
    }

}
