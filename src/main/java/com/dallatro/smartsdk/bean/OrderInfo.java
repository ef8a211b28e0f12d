/*
 * Holds one purchase order as mutable fields with non-null defaults, so the getters return empty
 * strings or numbers unless a setter is passed null. InternalSdk.pay fills channelParam from the
 * channel and then passes the whole object to the platform layer.
 */
package com.dallatro.smartsdk.bean;

//订单信息
public class OrderInfo {
    private String cpOrderId = "";      //CP侧产生订单号
    /**
     * Defaults to one item, so an order built without setCount still asks for a single item.
     */
    private int count = 1;      //购买道具数量
    private String cpToken = "";
    private String goodsId = "";      //购买的道具ID
    private String goodsName = "";      //购买的道具名称
    /**
     * Defaults to 0 and is only stored, never checked against count here.
     */
    private int goodsSum = 0;      //购买道具所需总金额
    private String sdkToken = "";
    /**
     * Any value the caller sets is replaced by InternalSdk.pay, which writes the platform's pay
     * parameter here before paying.
     */
    private String channelParam = "";       //接入渠道相关参数
    public String getChannelParam() {
        return channelParam;
    }

    public void setChannelParam(String channelParam) {
        this.channelParam = channelParam;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getCpToken() {
        return cpToken;
    }

    public void setCpToken(String cpToken) {
        this.cpToken = cpToken;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsSum(int goodsSum) {
        this.goodsSum = goodsSum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }
}
