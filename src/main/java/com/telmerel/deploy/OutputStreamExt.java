/*
 * Buffers every written byte as a char while echoing it to standard output; flush marks the stream
 * as ended, reset clears both the buffer and the flag, and isWaitInput is true unless the trimmed
 * buffer ends with #.
 */
package com.telmerel.deploy;

import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamExt extends OutputStream {
    volatile boolean isEnd = false;
    StringBuilder sb = new StringBuilder();

    public boolean isEnd(String userName) {return isEnd;}
    public synchronized void reset() { sb = new StringBuilder(); isEnd = false; }
    public synchronized boolean isWaitInput() {return !sb.toString().trim().endsWith("#");}

    @Override
    public synchronized void write(int b) throws IOException {
        sb.append((char)b);
        System.out.write(b);
    }
    @Override
    public void flush() throws IOException { System.out.flush();
        isEnd = true;
    }
}
