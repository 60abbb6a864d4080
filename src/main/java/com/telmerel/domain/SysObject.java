/*
 * Describes a configured business object that belongs to a project: its alias and name, a type
 * name, the names of its display and parent fields, a key-generation setting, a user field and
 * creation and update times. Eleven fields carry FeildAttribute with orders 1 to 11, and projectId
 * is the only one marked isNull = false. The accessors are plain stores and reads with no
 * cross-field rules, so nothing here keeps updateTime at or after createTime.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * <p>summary: 业务对象配置表对象</p>
 **/

public class SysObject implements Serializable {

	private static final long serialVersionUID = 2070962252L;

	/** 对象ID */
	@FeildAttribute(displayName = "对象ID", isNull = true, length = 19, decimalLength = 0, order = 1)
	private Long objectId;
	/** 所属项目 */
	@FeildAttribute(displayName = "所属项目", isNull = false, length = 19, decimalLength = 0, order = 2)
	private Long projectId;
	/** 对象别名 */
	@FeildAttribute(displayName = "对象别名", isNull = true, length = 64, decimalLength = 0, order = 3)
	private String alias;
	/** 对象名称 */
	@FeildAttribute(displayName = "对象名称", isNull = true, length = 128, decimalLength = 0, order = 4)
	private String name;
	/** 对象类型 */
	@FeildAttribute(displayName = "对象类型", isNull = true, length = 50, decimalLength = 0, order = 5)
	private String typeName;
	/** 显示字段 */
	@FeildAttribute(displayName = "显示字段", isNull = true, length = 64, decimalLength = 0, order = 6)
	private String displayFieldId;
	/** 主键生成 */
	@FeildAttribute(displayName = "主键生成", isNull = true, length = 3, decimalLength = 0, order = 7)
	private Integer idGenerator;
	/** 父级字段 */
	@FeildAttribute(displayName = "父级字段", isNull = true, length = 64, decimalLength = 0, order = 8)
	private String parentFieldId;
	/** 所属用户 */
	@FeildAttribute(displayName = "所属用户", isNull = true, length = 150, decimalLength = 0, order = 9)
	private String userIdFiled;
	/** 创建时间 */
	@FeildAttribute(displayName = "创建时间", isNull = true, length = 19, decimalLength = 0, order = 10)
	private Long createTime;
	/** 更新时间 */
	@FeildAttribute(displayName = "更新时间", isNull = true, length = 19, decimalLength = 0, order = 11)
	private Long updateTime;

	public void setObjectId(Long objectId) {
		this.objectId = objectId;
	}

	public Long getObjectId() {
		return this.objectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getProjectId() {
		return this.projectId;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getAlias() {
		return this.alias;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return this.typeName;
	}

	/**
	 * Despite the Id suffix, displayFieldId and parentFieldId are Strings annotated with length
	 * 64, not Long keys like objectId, so code comparing them must use equals rather than ==.
	 */
	public void setDisplayFieldId(String displayFieldId) {
		this.displayFieldId = displayFieldId;
	}

	public String getDisplayFieldId() {
		return this.displayFieldId;
	}

	public void setIdGenerator(Integer idGenerator) {
		this.idGenerator = idGenerator;
	}

	/**
	 * idGenerator is a boxed Integer whose values this class does not define; an unset value comes
	 * back as null, which throws NullPointerException if unboxed to int.
	 */
	public Integer getIdGenerator() {
		return this.idGenerator;
	}

	public void setParentFieldId(String parentFieldId) {
		this.parentFieldId = parentFieldId;
	}

	public String getParentFieldId() {
		return this.parentFieldId;
	}

	/**
	 * The property is spelled userIdFiled in the field, the setter and the getter, so anything
	 * that maps it by name, such as reflection over accessors, must use that exact spelling; its
	 * annotated length is 150.
	 */
	public void setUserIdFiled(String userIdFiled) {
		this.userIdFiled = userIdFiled;
	}

	public String getUserIdFiled() {
		return this.userIdFiled;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getCreateTime() {
		return this.createTime;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public Long getUpdateTime() {
		return this.updateTime;
	}
}
