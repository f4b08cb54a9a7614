/*
 * Holds one city's weather report as public String fields that callers read and write directly,
 * with no accessors or checks. Every value, including temperatures and dates, stays as raw text.
 */
package com.solranex.neighbors.vo;

public class WeatherBean {
    public String city;//城市
    public String savedate_weather;//日期

    /**
     * Fields come in pairs, suffixed 1 and 2 or _l and _s, and each member of a pair is set
     * independently.
     */
    public String status1;//天气
    public String status2;

    public String temperature1;//温度
    public String temperature2;

    public String figure1;
    public String figure2;

    public String direction1;//风向
    public String direction2;

    public String chy_l;//穿衣指数
    public String chy_shuoming;

    public String ssd_l;//舒适度
    public String ssd_s;

    public String yd_l;//运动指数
    public String yd_s;

    public String ktk_l;
    public String ktk_s;

    public String xcz_l;//洗车指数
    public String xcz_s;

    public String zwx_l;//紫外线指数
    public String zwx_s;

    public String gm_l;//感冒指数
    public String gm_s;

    public String pollution_l;//污染指数
    public String pollution_s;

    public String ssd;
    public String tgd1;
    public String tgd2;


    public String power1;
    public String power2;
}
