/*
 * Mutable order data passed from the game through SmartUnionSdk.pay to the channel. Every String
 * field starts as "", count starts at 1 and isConsume starts as true, so getGoodsDes adds no count
 * prefix unless setCount changes it. SmartUnionSdk.pay overwrites extraParam with the channel's
 * getPayParam value, so any value the caller set there is lost. The setters accept null and any
 * int without checks.
 */
package com.dallatro.smartsdk.union;

public class OrderInfo {
    private String cpOrderId = "";           //cp订单号
    private String cpToken = "";                 //用户token
    private String productId = "";             //商品id
    private int productSum = 0;                   //商品价格
    private String productName = "";             //商品名称
    /**
     * BaseChannelUnionSdk.getGoodsDes reads this: 1 adds no prefix, and 0 or a negative value is
     * prefixed as is.
     */
    private int count = 1;                  //数量
    private String extraParam = "";          //SDK获取的额外参数
    private String sdkToken = "";            //SDK的token
    private boolean isConsume = true;

    public boolean isConsume() {
        return isConsume;
    }

    public void setConsume(boolean consume) {
        isConsume = consume;
    }

    public String getExtraParam() {
        return extraParam;
    }

    /**
     * SmartUnionSdk.pay replaces this value before the channel's pay runs.
     */
    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductSum() {
        return productSum;
    }

    public void setProductSum(int productSum) {
        this.productSum = productSum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }

}
