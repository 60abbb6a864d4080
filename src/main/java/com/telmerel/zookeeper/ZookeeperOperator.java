/*
 * Keeps one process-wide ZooKeeper client, built in the static initializer from the hosts and
 * sesssionTimeOut keys of the "zk" resource bundle, and offers node creation and update on it.
 * createNode walks the path segment by segment, creating missing ancestors; updateNode sets data
 * on an existing node or falls back to createNode. Both return false after printing the exception,
 * and both return false at once when zk is null because the client could not be built.
 */
package com.telmerel.zookeeper;

import java.io.IOException;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.data.ACL;
import org.apache.zookeeper.data.Stat;

/**
 * zookeeper操作
 *
 */
public class ZookeeperOperator {
    static String hosts = null;
    static int timeout;
    static ZooKeeper zk = null;

    static {
        ResourceBundle bundle = ResourceBundle.getBundle("zk");
        if (bundle != null) {
            hosts = bundle.getString("hosts");
            timeout = Integer.valueOf(bundle.getString("sesssionTimeOut"));
        }
        try {
            // The timeout is a session timeout in milliseconds, and the client connects
            // asynchronously after the constructor returns.
            zk = new ZooKeeper(hosts, timeout, new DefaultWatcher());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取实例
     *
     * @return
     */
    static public ZooKeeper getZookeeper() {
        return zk;
    }

    /**
     * createMode  创建类型
     * <p>
     * PERSISTENT (0, false, false),
     * PERSISTENT_SEQUENTIAL (2, false, true),
     * EPHEMERAL (1, true, false),
     * EPHEMERAL_SEQUENTIAL (3, true, true);
     */
    public static boolean createNode(String nodeFullName, byte[] datas, List<ACL> acl, CreateMode createMode) {
        if (zk == null) return false;

        // "/a/b/c" splits to "", "a", "b", "c"; the empty first segment is skipped. /a and /a/b
        // are created persistent with null data, and /a/b/c gets datas and createMode.
        String[] nodeNames = nodeFullName.split("/");
        StringBuilder sb = new StringBuilder();
        Stat stat = null;

        byte[] tempDatas = null;
        try {
            for (int i = 0; i < nodeNames.length; i++) {
                if (nodeNames[i].trim().length() == 0) continue;

                sb.append("/" + nodeNames[i]);

                stat = zk.exists(sb.toString(), false);

                // Nodes that already exist are skipped, including the last one, which keeps its
                // old data while the method still returns true.
                if (stat == null) {
                    if (i == nodeNames.length - 1) tempDatas = datas;

                    zk.create(sb.toString(), tempDatas, acl, i == nodeNames.length - 1 ? createMode : CreateMode.PERSISTENT); // 父节点只能是持久节点
                }
            }

            return true;
        } catch (KeeperException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // The interrupt flag is restored so callers can still see it.
            Thread.currentThread().interrupt();
        }

        return false;
    }

    public static boolean updateNode(String nodeFullName, byte[] datas, int version) {
        boolean isSuccess = false;
        if (zk == null) return isSuccess;

        try {
            Stat stat = zk.exists(nodeFullName, false);
            if (stat == null) {
                // A missing node is created persistent with an open ACL, and version is ignored;
                // otherwise setData fails when version is neither the node's current version nor
                // -1.
                return createNode(nodeFullName, datas, ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
            }

            zk.setData(nodeFullName, datas, version);
            return true;
        } catch (KeeperException | InterruptedException e) {
            e.printStackTrace();
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
        }
        return false;
    }
}
