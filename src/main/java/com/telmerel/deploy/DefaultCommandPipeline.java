/*
 * Prints each piped line to standard output, while a thread started by the constructor sleeps for
 * the given milliseconds and then disconnects the channel passed to setChannel.
 */
package com.telmerel.deploy;

import com.telmerel.inter.ICommandPipeline;
import com.jcraft.jsch.ChannelExec;

public class DefaultCommandPipeline implements ICommandPipeline {

	static long defaultSleepTime = 5000;
	
	public DefaultCommandPipeline()
	{
		this(defaultSleepTime);
	}
	
	/**
	 * The countdown starts here and not in setChannel, so setChannel has to be called before
	 * sleepTime milliseconds pass.
	 */
	public DefaultCommandPipeline(long sleepTime)
	{
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					Thread.sleep(sleepTime);
					channel.disconnect();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	@Override
	public void piping(String output) {
		System.out.println(output);
	}

	ChannelExec channel;
	@Override
	public void setChannel(ChannelExec channel) {
		this.channel = channel;
	}
}
