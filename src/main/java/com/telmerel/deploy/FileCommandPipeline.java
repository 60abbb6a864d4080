/*
 * Writes each piped line plus CommonConst.newLine to the given FileWriter, echoes it to standard
 * output and keeps a copy for getOutputText, while a constructor thread disconnects the channel
 * from setChannel once the sleep time has passed.
 */
package com.telmerel.deploy;

import com.telmerel.inter.ICommandPipeline;
import com.telmerel.util.CommonConst;
import com.jcraft.jsch.ChannelExec;

import java.io.FileWriter;
import java.io.IOException;

public class FileCommandPipeline implements ICommandPipeline {
	static long defaultSleepTime = 5000;
	FileWriter writer;
	StringBuilder output = new StringBuilder();
	
	public FileCommandPipeline(FileWriter fw)
	{
		this(defaultSleepTime, fw);
	}
	
	public FileCommandPipeline(long sleepTime, FileWriter fw)
	{
		this.writer = fw;
		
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
		try {
			writer.write(output + CommonConst.newLine);
			// Lines are appended without separators, so getOutputText returns them run together; a
			// failed file write skips both this append and the echo.
			this.output.append(output);
			System.out.println(output);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	ChannelExec channel;
	@Override
	public void setChannel(ChannelExec channel) {
		this.channel = channel;
	}
	
	public String getOutputText()
	{
		return output.toString();
	}
}
