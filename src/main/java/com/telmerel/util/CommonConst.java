/*
 * Shares the platform line separator as a constant.
 */
package com.telmerel.util;

/**
 * 常量类
 *
 */
public class CommonConst {
    /**
     * Uses "\n" when the property is unset.
     */
    public static final String newLine = System.getProperty("line.separator", "\n");
}
