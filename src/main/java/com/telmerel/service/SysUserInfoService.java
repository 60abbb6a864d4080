/*
 * Handles login and access tokens for system users, and looks users up. login checks the account
 * and the MD5 of the password, then issues a random token. It stores that token in SysCache in
 * both directions, userId to token and token to userId, and caches it in the static
 * tokenToSysUserMap. getUserIdByAccessToken checks the map first and falls back to the token-keyed
 * SysCache row, refilling the map, so a token keeps resolving as long as its row remains.
 */
package com.telmerel.service;

import com.base.id.generator.IDGenerator;
import com.base.util.Md5;
import com.data.access.core.StatementFactory;
import com.data.access.inter.IDataField;
import com.data.access.statement.SelectStatement;
import com.data.access.statement.SqlStatement;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysCache;
import com.telmerel.domain.SysUserInfo;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.binary.Base64;
import org.springframework.stereotype.Service;

@Service("sysUserInfoService")
public class SysUserInfoService {

    /**
     * Maps an access token to a user id and is shared by every instance; entries are added on
     * login and on cache misses, and a user's previous token is removed when that user logs in
     * again.
     */
    static Map<String, Long> tokenToSysUserMap = new ConcurrentHashMap<>();

    /**
     * 用户登录
     *
     * @param account 用户名
     * @param pwd     明文密码
     */
    public String login(String account, String pwd) throws NoSuchAlgorithmException {
        // The password is hashed with MD5 and matched against loginPwd in the query, so a row
        // matches only when both the account and the hash agree; no match returns null.
        String pwdMd5 = Md5.getMD5(pwd);
        List<SysUserInfo> users = DBContext.SysUserInfo.selectList(
                DBContext.DataObjects.SysUserInfo.loginName.eq(account)
                        .and(DBContext.DataObjects.SysUserInfo.loginPwd.eq(pwdMd5)));
        if (users == null || users.size() == 0) {
            return null;
        }
        String accessToken = randomToken();
        // A cache row keyed by the user id means an earlier login, and its value is that login's
        // token.
        SysCache cache = DBContext.SysCache.selectById(users.get(0).getUserId().toString());
        if (cache != null) {
            // The old token is dropped from the map and its token-keyed row is deleted, so it no
            // longer resolves; the user-keyed row is then pointed at the new token and a new
            // token-keyed row is added.
            tokenToSysUserMap.remove(cache.getDataValue());
            DBContext.SysCache.deleteById(cache.getDataValue());
            SysCache cache1 = new SysCache();
            cache1.setDataKey(users.get(0).getUserId().toString());
            cache1.setDataValue(accessToken);
            cache1.setUpdateTime(System.currentTimeMillis());
            DBContext.SysCache.updateById(cache1);
            SysCache cache2 = new SysCache();
            cache2.setDataKey(accessToken);
            cache2.setDataValue(users.get(0).getUserId().toString());
            cache2.setCreateTime(System.currentTimeMillis());
            DBContext.SysCache.insert(cache2);
        } else {
            // On a first login, both rows are inserted together in one batch.
            SysCache cache1 = new SysCache();
            cache1.setDataKey(users.get(0).getUserId().toString());
            cache1.setDataValue(accessToken);
            cache1.setCreateTime(System.currentTimeMillis());
            SysCache cache2 = new SysCache();
            cache2.setDataKey(accessToken);
            cache2.setDataValue(users.get(0).getUserId().toString());
            cache2.setCreateTime(System.currentTimeMillis());
            DBContext.SysCache.batchInsert(Arrays.asList(cache1, cache2));
        }
        // The map is filled only after the rows have been written.
        tokenToSysUserMap.put(accessToken, users.get(0).getUserId());
        return accessToken;
    }

    /**
     * 通过token获取用户ID
     */
    public Long getUserIdByAccessToken(String accessToken) {
        // On a map miss, the SysCache row keyed by the token gives the user id, which is parsed
        // and cached so later calls skip the database; an unknown token returns null.
        Long userId = tokenToSysUserMap.get(accessToken);
        if (userId == null) {
            SysCache cache = DBContext.SysCache.selectById(accessToken);
            if (cache == null) {
                return null;
            }
            userId = Long.parseLong(cache.getDataValue());
            tokenToSysUserMap.put(accessToken, userId);
        }
        return userId;
    }

    /**
     * 获取用户信息
     */
    public SysUserInfo getUserInfo(Long userId) {
        return DBContext.SysUserInfo.selectById(userId);
    }

    /**
     * 判断用户是否管理员
     */
    public boolean isAdmin(Long userId) {
        // Selects only the isAdmin column of the row with this userId.
        SelectStatement statement = StatementFactory.select(DBContext.DataObjects.SysUserInfo,
                DBContext.DataObjects.SysUserInfo.userId.eqValue(userId), new IDataField[]{DBContext.DataObjects.SysUserInfo.isAdmin});
        SqlStatement sql = statement.build();
        SysUserInfo user = (SysUserInfo) DBContext.SysUserInfo.select(sql);
        // Only an isAdmin value of exactly 1 counts; a missing user or a null flag gives false.
        if (user != null && user.getIsAdmin() != null && user.getIsAdmin() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds an object with only the id and the new password and returns the result of
     * updateSelectiveById; newPwd is written exactly as passed in.
     */
    public int modifyPwd(Long userId, String newPwd) {
        SysUserInfo userInfo = new SysUserInfo();
        userInfo.setUserId(userId);
        userInfo.setLoginPwd(newPwd);
        return DBContext.SysUserInfo.updateSelectiveById(userInfo);
    }

    /**
     * 生成随机token
     */
    public static String randomToken() {
        // The token is a random UUID string joined with an IDGenerator id, then Base64-encoded
        // from its bytes in the platform default charset.
        String tempStr = UUID.randomUUID().toString();
        tempStr += IDGenerator.newId("");
        return Base64.encodeBase64String(tempStr.getBytes());
    }
}
