package com.dallatro.smartsdk.union;

/**
 * 游戏角色信息实体类
 */
public class RoleInfo {
}
