/*
 * Contract for running a full deployment or deploying only named jars.
 */
package com.telmerel.inter;

/**
 * 布署任务：返回1表示成功，负数表示停于第n步(-n)
 */
public interface IDeploy {
	int publish();

	int publishJars(String... jars);
}
