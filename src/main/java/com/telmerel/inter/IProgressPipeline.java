/*
 * Sink that receives progress output one string at a time.
 */
package com.telmerel.inter;

/**
 * 进度输出管道
 */
public interface IProgressPipeline {
	void piping(String output);
}
