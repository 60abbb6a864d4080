/*
 * Reports SFTP upload progress. JSch calls count with each chunk size, and the first call starts a
 * Timer that runs this task every second; each run reports the byte total and percentage to the
 * progress pipeline, or to standard output when none is given. The total and the end flag sit
 * behind synchronized accessors because count and run are called on different threads. Reaching
 * the file size or calling end sets the flag, and the next timer run then cancels the timer.
 */
package com.telmerel.deploy;

import com.telmerel.inter.IProgressPipeline;
import com.jcraft.jsch.SftpProgressMonitor;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class FileProgressMonitor extends TimerTask implements SftpProgressMonitor {
    private long progressInterval = 1000;
    private boolean isEnd = false; //记录传输是否结束
    private long transfered; //记录已传输的数据总大小
    private long fileSize; //本次传输文件的总大小
    private Timer timer;
    private boolean isScheduled = false;
    private IProgressPipeline progressPipeline;

    public FileProgressMonitor(long fileSize, IProgressPipeline _progressPipeline) {
        this.fileSize = fileSize;

        if (_progressPipeline == null) {
            progressPipeline = new IProgressPipeline() {
                @Override
                public void piping(String output) {
                    System.out.println(output);
                }
            };
        } else {
            progressPipeline = _progressPipeline;
        }
    }

    public FileProgressMonitor(long fileSize) {
        this(fileSize, null);
    }

    @Override
    public void run() {
        if (!this.isEnd()) {
            long transfered = this.getTransfered();
            progressPipeline.piping("当前上传数据: [" + transfered + "] 字节...");
            sendProgressMessage(transfered);

            //如果当前的已传输数据大小的大小等于文件大小，说明已经上传完成
            if (transfered == fileSize) {
                this.setEnd(true);
            }
        } else stop();
    }

    public void stop() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
            this.isScheduled = false;
        }
    }

    public void start() {
        this.progressPipeline.piping("文件开始上传：");

        if (this.timer == null) {
            this.timer = new Timer();
        }

        // Delay 0 gives an immediate first report, then one every progressInterval ms; a TimerTask
        // can be scheduled only once, so this monitor cannot be started again after stop.
        this.timer.schedule(this, 0, this.progressInterval);
        this.isScheduled = true;
    }

    private void sendProgressMessage(long transfered) {
        if (fileSize != 0) {
            // For example, 512 of 2048 bytes gives 25 and prints 25%; the pattern #.## keeps up to
            // two decimals, so 1 of 3 bytes prints 33.33%.
            double d = ((double) transfered * 100) / fileSize;
            DecimalFormat df = new DecimalFormat("#.##");
            this.progressPipeline.piping("当前上传进度: " + df.format(d) + "%");
        } else {
            this.progressPipeline.piping("当前上传进度: " + transfered);
        }
    }

    public boolean count(long count) {
        // Returning false tells JSch to cancel the transfer, so any chunk that arrives after end
        // or after a full-size tick aborts the upload.
        if (isEnd()) return false;

        if (!isScheduled) {
            this.start();
        }

        add(count);

        return true;
    }

    //设置进程完毕
    public void end() {
        try {
            // Sleeping one interval first usually lets the timer report the last total before the
            // flag stops it.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        setEnd(true);
        this.progressPipeline.piping("文件上传完毕！");
    }

    private synchronized void add(long count) {
        transfered = transfered + count;
    }

    private synchronized long getTransfered() {
        return transfered;
    }

    public synchronized void setTransfered(long transfered) {
        this.transfered = transfered;
    }

    @Override
    public void init(int op, String src, String dest, long max) {
    }

    private synchronized void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    private synchronized boolean isEnd() {
        return isEnd;
    }
}
