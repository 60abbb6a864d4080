/*
 * Handles ZooKeeper events by printing each event's type to standard output.
 */
package com.telmerel.zookeeper;

import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;

/**
 * 监控器
 *
 */
public class DefaultWatcher implements Watcher {
    public void process(WatchedEvent event) {
        // Only the type is printed, not the event's state or path.
        System.out.println("------------------监听到:" + event.getType() + "事件！");
    }
}
