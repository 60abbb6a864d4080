/*
 * Holds one project's full settings in a single record: identity and names, API address, web root
 * and port, database driver class, connection string, user, password and type, code-generation
 * options, release file name, stop and start scripts, a remark and a creation time. Twenty fields
 * carry FeildAttribute with orders 1 to 20, and projectAlias, projectName and createTime are the
 * ones marked isNull = false. Every accessor only stores or returns its field, so none of these
 * values is parsed, checked or combined here, and any relation between them is kept by the code
 * that uses the record.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * <p>summary: 项目表对象</p>
 **/

public class SysProject implements Serializable {

	/**
	 * The serialVersionUID is declared explicitly, so adding a compatible field keeps previously
	 * serialized instances loadable, while editing this number makes them unreadable.
	 */
	private static final long serialVersionUID = 1125658540L;

	/** 项目ID */
	@FeildAttribute(displayName = "项目ID", isNull = true, length = 19, decimalLength = 0, order = 1)
	private Long projectId;
	/** 项目别名 */
	@FeildAttribute(displayName = "项目别名", isNull = false, length = 50, decimalLength = 0, order = 2)
	private String projectAlias;
	/** 项目名称 */
	@FeildAttribute(displayName = "项目名称", isNull = false, length = 100, decimalLength = 0, order = 3)
	private String projectName;
	/** 接口访问地址 */
	@FeildAttribute(displayName = "接口访问地址", isNull = true, length = 500, decimalLength = 0, order = 4)
	private String apiUrl;
	/** Http根目录 */
	@FeildAttribute(displayName = "Http根目录", isNull = true, length = 150, decimalLength = 0, order = 5)
	private String webRootName;
	/** http绑定端口 */
	@FeildAttribute(displayName = "http绑定端口", isNull = true, length = 10, decimalLength = 0, order = 6)
	private Integer webBindPort;
	/** 数据驱动类 */
	@FeildAttribute(displayName = "数据驱动类", isNull = true, length = 200, decimalLength = 0, order = 7)
	private String dbDriverClass;
	/** 数据库连接串 */
	@FeildAttribute(displayName = "数据库连接串", isNull = true, length = 200, decimalLength = 0, order = 8)
	private String dbDriverUrl;
	/** 数据库用户名 */
	@FeildAttribute(displayName = "数据库用户名", isNull = true, length = 50, decimalLength = 0, order = 9)
	private String dbUser;
	/** 数据库登录密码 */
	@FeildAttribute(displayName = "数据库登录密码", isNull = true, length = 50, decimalLength = 0, order = 10)
	private String dbPassword;
	/** 数据库类型名称 */
	@FeildAttribute(displayName = "数据库类型名称", isNull = true, length = 3, decimalLength = 0, order = 11)
	private Integer dbType;
	/** 生成基础包名 */
	@FeildAttribute(displayName = "生成基础包名", isNull = true, length = 100, decimalLength = 0, order = 12)
	private String generatorBasePackage;
	/** 类名起始位置 */
	@FeildAttribute(displayName = "类名起始位置", isNull = true, length = 3, decimalLength = 0, order = 13)
	private Integer generatorBeginIndex;
	/** 生成基础控制类 */
	@FeildAttribute(displayName = "生成基础控制类", isNull = true, length = 50, decimalLength = 0, order = 14)
	private String generatorBaseController;
	/** 集成Spring */
	@FeildAttribute(displayName = "集成Spring", isNull = true, length = 3, decimalLength = 0, order = 15)
	private Integer generatorUseSpring;
	/** 发布文件名 */
	@FeildAttribute(displayName = "发布文件名", isNull = true, length = 200, decimalLength = 0, order = 16)
	private String releaseFileName;
	/** 服务停止脚本 */
	@FeildAttribute(displayName = "服务停止脚本", isNull = true, length = 1000, decimalLength = 0, order = 17)
	private String stopCmdScript;
	/** 服务启动脚本 */
	@FeildAttribute(displayName = "服务启动脚本", isNull = true, length = 1000, decimalLength = 0, order = 18)
	private String startCmdScript;
	/** 备注 */
	@FeildAttribute(displayName = "备注", isNull = true, length = 50, decimalLength = 0, order = 19)
	private String remark;
	/** 创建时间 */
	@FeildAttribute(displayName = "创建时间", isNull = false, length = 19, decimalLength = 0, order = 20)
	private Long createTime;

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getProjectId() {
		return this.projectId;
	}

	public void setProjectAlias(String projectAlias) {
		this.projectAlias = projectAlias;
	}

	public String getProjectAlias() {
		return this.projectAlias;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectName() {
		return this.projectName;
	}

	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
	}

	public String getApiUrl() {
		return this.apiUrl;
	}

	public void setWebRootName(String webRootName) {
		this.webRootName = webRootName;
	}

	public String getWebRootName() {
		return this.webRootName;
	}

	/**
	 * webBindPort is a boxed Integer annotated with length 10; this setter accepts null and any
	 * int, including negatives or values outside the TCP port range 0 to 65535.
	 */
	public void setWebBindPort(Integer webBindPort) {
		this.webBindPort = webBindPort;
	}

	public Integer getWebBindPort() {
		return this.webBindPort;
	}

	public void setDbDriverClass(String dbDriverClass) {
		this.dbDriverClass = dbDriverClass;
	}

	public String getDbDriverClass() {
		return this.dbDriverClass;
	}

	/**
	 * dbDriverClass, dbDriverUrl, dbUser and dbPassword are held as separate Strings; nothing here
	 * checks that the URL suits the driver class or that dbType agrees with either.
	 */
	public void setDbDriverUrl(String dbDriverUrl) {
		this.dbDriverUrl = dbDriverUrl;
	}

	public String getDbDriverUrl() {
		return this.dbDriverUrl;
	}

	public void setDbUser(String dbUser) {
		this.dbUser = dbUser;
	}

	public String getDbUser() {
		return this.dbUser;
	}

	public void setDbPassword(String dbPassword) {
		this.dbPassword = dbPassword;
	}

	public String getDbPassword() {
		return this.dbPassword;
	}

	public void setDbType(Integer dbType) {
		this.dbType = dbType;
	}

	/**
	 * dbType is a boxed Integer annotated with length 3, not a name string; an unset value returns
	 * null, so unboxing it needs a guard.
	 */
	public Integer getDbType() {
		return this.dbType;
	}

	public void setGeneratorBasePackage(String generatorBasePackage) {
		this.generatorBasePackage = generatorBasePackage;
	}

	public String getGeneratorBasePackage() {
		return this.generatorBasePackage;
	}

	/**
	 * generatorBeginIndex and generatorUseSpring are boxed Integers rather than int or Boolean, so
	 * each can be null and must be checked before it is unboxed.
	 */
	public void setGeneratorBeginIndex(Integer generatorBeginIndex) {
		this.generatorBeginIndex = generatorBeginIndex;
	}

	public Integer getGeneratorBeginIndex() {
		return this.generatorBeginIndex;
	}

	public void setGeneratorBaseController(String generatorBaseController) {
		this.generatorBaseController = generatorBaseController;
	}

	public String getGeneratorBaseController() {
		return this.generatorBaseController;
	}

	public void setGeneratorUseSpring(Integer generatorUseSpring) {
		this.generatorUseSpring = generatorUseSpring;
	}

	public Integer getGeneratorUseSpring() {
		return this.generatorUseSpring;
	}

	public void setReleaseFileName(String releaseFileName) {
		this.releaseFileName = releaseFileName;
	}

	public String getReleaseFileName() {
		return this.releaseFileName;
	}

	public void setStopCmdScript(String stopCmdScript) {
		this.stopCmdScript = stopCmdScript;
	}

	public String getStopCmdScript() {
		return this.stopCmdScript;
	}

	/**
	 * startCmdScript and stopCmdScript each hold up to 1000 characters of text exactly as given;
	 * this class neither splits nor runs them.
	 */
	public void setStartCmdScript(String startCmdScript) {
		this.startCmdScript = startCmdScript;
	}

	public String getStartCmdScript() {
		return this.startCmdScript;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return this.remark;
	}

	/**
	 * createTime is marked isNull = false but is a Long with no default, so a new instance reads
	 * null here until this setter is called.
	 */
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getCreateTime() {
		return this.createTime;
	}
}
