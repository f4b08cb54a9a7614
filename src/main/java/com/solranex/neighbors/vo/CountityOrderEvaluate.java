package com.solranex.neighbors.vo;

/**
 * 订单评价（订单中可为空，没有代码读取其内容）
 */
public class CountityOrderEvaluate {
}
