package com.dallatro.smartsdk.contstant;

//常量
public interface Constants {
    //http 返回码
    int HTTP_ERROR_CODE = 10001;
    //http 返回错误信息
    String HTTP_ERROR = "网络连接失败";
    //数据解析错误
    String PARSE_ERROR = "数据解析失败";
    //数据解码错误
    String ENCODE_ERROR = "数据异常";
    //数据解析错误
    int PARSE_ERROR_CODE = 10002;
    //数据解码错误
    int ENCODE_ERROR_CODE = 10004;
    //BASE服务器版本
    String BASE_SERVER_VERSION = "1";
    //角色创建
    int UPDATE_ROLE_TYPE_CREATE = 1;
    //登录游戏
    int UPDATE_ROLE_TYPE_ENTER_GAME = 2;
    //升级
    int UPDATE_ROLE_TYPE_LEVEL_UP = 3;
    //2g,3g,4g,wifi,unknown
    int NET_TYPE_UNKNOWN = 100;
    /**
     * Network codes run from 100 to 104 in the order of the comment above, with unknown first.
     */
    int NET_TYPE_WIFI = 101;
    int NET_TYPE_2G = 102;
    int NET_TYPE_3G = 103;
    int NET_TYPE_4G = 104;
    //CP服务器验证回调url
    String CALLBACK_URL = "";
}
