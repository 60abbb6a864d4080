/*
 * Serializable score record linking a user id and user name to a subject name and an integer
 * score. FeildAttribute metadata numbers the four fields in declaration order.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * <p>summary: 用户成绩数据对象</p>
 **/

public class TestUserScore implements Serializable {

	/**
	 * Serialization id; changing it stops instances serialized under the current value from
	 * deserializing.
	 */
	private static final long serialVersionUID = 1095577031L;

	/** 用户ID */
	@FeildAttribute(displayName = "用户ID", isNull = true, length = 19, decimalLength = 0, order = 1)
	private Long userId;
	/** 用户名称 */
	@FeildAttribute(displayName = "用户名称", isNull = true, length = 100, decimalLength = 0, order = 2)
	private String userName;
	/** 学科名称 */
	@FeildAttribute(displayName = "学科名称", isNull = true, length = 100, decimalLength = 0, order = 3)
	private String userCouseName;
	/** 成绩 */
	@FeildAttribute(displayName = "成绩", isNull = true, length = 10, decimalLength = 0, order = 4)
	private Integer score;

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserCouseName(String userCouseName) {
		this.userCouseName = userCouseName;
	}

	public String getUserCouseName() {
		return userCouseName;
	}

	/**
	 * The score is a boxed Integer, so null means no score was recorded, which is distinct from a
	 * score of zero. Its annotation declares length 10 with no decimals.
	 */
	public void setScore(Integer score) {
		this.score = score;
	}

	public Integer getScore() {
		return score;
	}
}
