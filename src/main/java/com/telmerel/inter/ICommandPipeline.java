/*
 * Callback contract: receives an exec channel, and command output as strings.
 */
package com.telmerel.inter;

import com.jcraft.jsch.ChannelExec;

/**
 * 命令输出管道：逐行接收远程命令的输出
 */
public interface ICommandPipeline {
	void piping(String output);

	void setChannel(ChannelExec channel);
}
